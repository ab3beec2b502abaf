/*
 * Runs the main window of a desktop SMS client on Swing, with tabs for sending text and WAP
 * messages to one number, a recipient list or a contact group, a virtual inbox, an address book
 * with groups, message history and settings. Handlers read the widgets, call Message_Manager,
 * Contact_Manager, Group_Manager or User_Manager, and rebuild tables from the arrays these return.
 * Sender descriptions must be loaded before the sender combo is filled, because each selection
 * reads arr_sender_descrip at the combo's index and stores the sender in the User singleton.
 * Tables reload when their tab is shown and when the window regains focus, until deleting the
 * profile clears all_delete.
 */
package src;

import contact_pck.Contact;
import contact_pck.Contact_File_Handler;

import privazo.DatabaseInitialize;
import privazo.StopDatabaseThread;

import java.awt.Toolkit;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import lanrito.Contact_Manager;
import lanrito.Group_Manager;
import lanrito.Message_Manager;
import lanrito.User_Manager;

import user_pck.User;

/**
 * Top-level frame of the client. This frame is passed to Address_book_display_form, Template_form,
 * Virtual_msg_reply_form and each Status_bar_thread. Its public methods setRecipient_number,
 * set_message_ss, set_message_bs, set_message_gs, updateStatus and openURL are the only ways code
 * outside the class can change what it shows, since every widget field is private.
 */
public class Main_GUI extends JFrame {

    /**
     * The list most recently passed to setRecipient_number, stored as the same reference the
     * caller gave, not a copy.
     */
    private ArrayList<String> arr_selected_numbers;
    /**
     * Sender descriptions, read by the position of the selected item in combo_sender_sms. Both
     * combo_sender_smsActionPerformed and panel_message_serviceComponentShown call get(index) on
     * it, so it must be loaded before any sender is added to the combo, and it must list
     * descriptions in the same order that User_Manager.get_senders lists sender names. It is null
     * until load_sender_descrip first runs.
     */
    private ArrayList<String> arr_sender_descrip;
    /**
     * Entries from Message_Manager.get_virtual_inbox. A message entry holds the id at index 0, the
     * sender at 1, the sent time at 2 and the body at 3, as the table fill, reply and display code
     * read them. It is null until the first load_virtual_inbox. Handlers take the entry at the
     * table's selected row index, so table rows and list entries must stay in the same order.
     */
    private ArrayList<String[]> virtual_msg_list;
    /**
     * Static flag that starts at 1 and is set to 0 only after the user profile is deleted.
     * formWindowGainedFocus and panel_settingsComponentShown test it, so once the deletion has
     * closed the database connection, the dialog shown before the program exits cannot trigger
     * reloads that query the closed connection.
     */
    private static int all_delete = 1;

    /**
     * The order of these calls matters. arr_sender_descrip must exist before init calls
     * load_senders, because adding the first sender to the empty combo selects it and fires
     * combo_sender_smsActionPerformed, which reads the description list at index 0. initComponents
     * must run before init, because init replaces the models of tables that initComponents
     * creates.
     */
    public Main_GUI() {
        load_sender_descrip();
        initComponents();
        // The window icon is read from the ICON folder on the classpath, like the tab icons and
        // logo in initComponents.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        // Runs last, once every component exists, since it sets models on tables and fills the
        // sender combo.
        init();
    }

    /**
     * Replaces the models that initComponents installed with empty read-only models carrying the
     * real column names, hides the id columns, and fills the sender combo. Every isCellEditable
     * override here returns false, so table contents change only through the handlers and reload
     * methods, never by editing a cell in place.
     */
    private void init() {
        // Single selection matters because the delete, edit, reply, status and remove handlers act
        // on getSelectedRow alone, which reports only one row.
        table_address_book.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_sending_no.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_msg_history.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_virtual_msg.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_bulk_wap_sms.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Starting with no rows matters here: the bulk send and bulk schedule handlers treat every
        // model row as a recipient, so the two null rows that initComponents put in this table
        // would otherwise be collected as recipients.
        table_recipients_bs.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
                    "Number"
                }) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        // Model columns are ref id, sent, sender, recipient and message, which is the order of the
        // arrays from get_all_history; the reload methods add each array whole as one row. The
        // delete and status handlers read the ref id from model column 0.
        table_msg_history.setModel(new DefaultTableModel(new Object[][]{
                }, new String[]{
                    "Ref ID", "Sent", "Sender", "Recipient", "Message"
                }) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        // the reference id column stays in the model but is hidden from view
        DefaultTableColumnModel model_obj_column_history = (DefaultTableColumnModel) table_msg_history.getColumnModel();
        // Once removed, view column 0 becomes "Sent", so any code that needs the ref id must ask
        // the model for column 0, as the handlers do, and must not ask the JTable.
        TableColumn column_history = model_obj_column_history.getColumn(0);
        model_obj_column_history.removeColumn(column_history);

        // Rows are the sender arrays from User_Manager.get_senders, added whole by
        // load_user_config. btn_del_sending_no and btn_add_sending_no read the sender name from
        // column 0.
        table_sending_no.setModel(new DefaultTableModel(new Object[][]{
                }, new String[]{
                    "Sender Name", "Description"
                }) {

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        // Filled by load_virtual_inbox with id, sender and sent time. btn_del_virtual_msg reads
        // the message id from model column 0 of the selected row.
        table_virtual_msg.setModel(new DefaultTableModel(new Object[][]{
                }, new String[]{
                    "ID", "Sender", "Sent"
                }) {

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        // Filled by update_group_table with the first two elements of each group array.
        // btn_edit_group and btn_del_group read name and description through the JTable from
        // columns 0 and 1, which match the model because no column is hidden in this table.
        table_group_settings.setModel(new DefaultTableModel(new Object[][]{
                }, new String[]{
                    "Name", "Description"
                }) {

            public boolean isCellEditable(int row, int column) {

                return false;
            }
        });

        // Model column order is name, group, number, type and contact id;
        // update_address_book_table builds each row in that order from contact arrays whose
        // element 0 is the id. btn_del_contact reads the number from column 2 and the id from
        // column 4, and btn_edit_contact reads the name from column 0 and the id from column 4.
        table_address_book.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
                    "Name", "Group", "Number", "Type", "Contact Id"
                }) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        // the contact id column stays in the model but is hidden from view
        DefaultTableColumnModel model_obj_column_contact_id = (DefaultTableColumnModel) table_address_book.getColumnModel();
        // Removing column 4 from the column model hides it from the view only. Model column 4
        // still holds the id as a string, which the delete and edit handlers read and parse with
        // Integer.parseInt.
        TableColumn column_contact_id = model_obj_column_contact_id.getColumn(4);
        model_obj_column_contact_id.removeColumn(column_contact_id);


        // Starts empty so that btn_sendmsg_single_wap_send, which reads every row as a recipient,
        // sends only to numbers added through setRecipient_number in mode 3.
        table_bulk_wap_sms.setModel(new DefaultTableModel(new Object[][]{
                }, new String[]{
                    "Number"
                }) {

            public boolean isCellEditable(int row, int column) {

                return false;
            }
        });

        // Filling the combo last means its selection listener already finds the description list
        // and the description label in place.
        load_senders();
    }

    /**
     * Replaces the whole single-SMS text. The characters-left and message-count labels change only
     * in the keyTyped handlers, so they keep their previous values until the next key is typed in
     * that area.
     */
    public void set_message_ss(String message) {
        textarea_message_ss.setText(message);
    }

    /**
     * Same as set_message_ss, for the bulk message area and its counter labels.
     */
    public void set_message_bs(String message) {
        textarea_msg_bs.setText(message);
    }

    /**
     * Same as set_message_ss, for the group message area and its counter labels.
     */
    public void set_message_gs(String message) {
        textarea_message_gs.setText(message);
    }

    /**
     * Creates every component, connects each listener to one of the handler methods further down,
     * lays out the panels with GroupLayout and packs the frame. Some models and items set here are
     * replaced later: table models by init, the group combos by update_sms_combo_group and
     * update_wap_combo_group, and the sender combo by load_senders.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        file_chooser_export = new javax.swing.JFileChooser();
        file_chooser_import = new javax.swing.JFileChooser();
        tabbedpane_main = new javax.swing.JTabbedPane();
        panel_message_service = new javax.swing.JPanel();
        panel_all_sms = new javax.swing.JTabbedPane();
        panel_single_sms = new javax.swing.JPanel();
        label_mobileno_ss = new javax.swing.JLabel();
        text_mobileno_ss = new javax.swing.JTextField();
        btn_address_book_ss = new javax.swing.JButton();
        label_message_ss = new javax.swing.JLabel();
        scroll_ss = new javax.swing.JScrollPane();
        textarea_message_ss = new javax.swing.JTextArea();
        btn_clear_ss = new javax.swing.JButton();
        btn_schedule_ss = new javax.swing.JButton();
        btn_sendmsg_ss = new javax.swing.JButton();
        separator_ss = new javax.swing.JSeparator();
        bt_template_ss = new javax.swing.JButton();
        label_ss_count = new javax.swing.JLabel();
        lable_ss_msg_count = new javax.swing.JLabel();
        panel_bulk_sms = new javax.swing.JPanel();
        btn_clear_bs = new javax.swing.JButton();
        btn_schedule_bs = new javax.swing.JButton();
        btn_sendmsg_bs = new javax.swing.JButton();
        panel_msg_bs = new javax.swing.JPanel();
        scrollpane_msg_bs = new javax.swing.JScrollPane();
        textarea_msg_bs = new javax.swing.JTextArea();
        panel_recipients_bs = new javax.swing.JPanel();
        scrollpane_recipients_bs = new javax.swing.JScrollPane();
        table_recipients_bs = new javax.swing.JTable();
        btn_add_recipients_bs = new javax.swing.JButton();
        btn_remove_recipients_bs = new javax.swing.JButton();
        bt_template_bs = new javax.swing.JButton();
        label_bs_count = new javax.swing.JLabel();
        lable_bs_msg_count = new javax.swing.JLabel();
        panel_group_sms = new javax.swing.JPanel();
        label_group_gs = new javax.swing.JLabel();
        combo_group_gs = new javax.swing.JComboBox();
        scrollpane_message_gs = new javax.swing.JScrollPane();
        textarea_message_gs = new javax.swing.JTextArea();
        label_message_gs = new javax.swing.JLabel();
        btn_clear_gs = new javax.swing.JButton();
        btn_schedule_gs = new javax.swing.JButton();
        btn_sendmsg_gs = new javax.swing.JButton();
        bt_template_gs = new javax.swing.JButton();
        separator_gs = new javax.swing.JSeparator();
        label_gs_count = new javax.swing.JLabel();
        lable_gs_msg_count = new javax.swing.JLabel();
        label_sms_group_count = new javax.swing.JLabel();
        panel_wap_sms = new javax.swing.JPanel();
        tabbedpane_wap = new javax.swing.JTabbedPane();
        panel_wap_single = new javax.swing.JPanel();
        label_single_url = new javax.swing.JLabel();
        txtfield_single_url = new javax.swing.JTextField();
        label_single_caption = new javax.swing.JLabel();
        txtfield_single_caption = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_bulk_wap_sms = new javax.swing.JTable();
        btn_add_recipients_single_wap = new javax.swing.JButton();
        btn_remove_recipients_single_wap = new javax.swing.JButton();
        jSeparator6 = new javax.swing.JSeparator();
        btn_sendmsg_single_wap_send = new javax.swing.JButton();
        btn_clear_single_wap = new javax.swing.JButton();
        panel_wap_group = new javax.swing.JPanel();
        txtfield_group_wap_url = new javax.swing.JTextField();
        label_group_url = new javax.swing.JLabel();
        label_group_caption = new javax.swing.JLabel();
        txtfield_group_caption = new javax.swing.JTextField();
        jSeparator5 = new javax.swing.JSeparator();
        combo_group_wap = new javax.swing.JComboBox();
        btn_sendmsg_group_wap = new javax.swing.JButton();
        btn_clear_group_wap = new javax.swing.JButton();
        label_group = new javax.swing.JLabel();
        label_wap_group_count = new javax.swing.JLabel();
        label_sender_sms = new javax.swing.JLabel();
        combo_sender_sms = new javax.swing.JComboBox();
        label_sender_descrip = new javax.swing.JLabel();
        panel_virtual_inbox = new javax.swing.JPanel();
        scrollpane_virtual_inbox = new javax.swing.JScrollPane();
        table_virtual_msg = new javax.swing.JTable();
        btn_del_virtual_msg = new javax.swing.JButton();
        btn_update_virtual_msg = new javax.swing.JButton();
        scrollpane_virtual_msg = new javax.swing.JScrollPane();
        textarea_virtual_msg = new javax.swing.JTextArea();
        btn_reply_virtual_msg = new javax.swing.JButton();
        panel_address_book = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        table_address_book = new javax.swing.JTable();
        btn_new_contact = new javax.swing.JButton();
        btn_edit_contact = new javax.swing.JButton();
        btn_del_contact = new javax.swing.JButton();
        panel_group_settings = new javax.swing.JPanel();
        scroll_group_settings = new javax.swing.JScrollPane();
        table_group_settings = new javax.swing.JTable();
        btn_add_group = new javax.swing.JButton();
        btn_edit_group = new javax.swing.JButton();
        btn_del_group = new javax.swing.JButton();
        label_search_contact = new javax.swing.JLabel();
        text_search_contact = new javax.swing.JTextField();
        panel_message_history = new javax.swing.JPanel();
        scrollpane_msg_history = new javax.swing.JScrollPane();
        table_msg_history = new javax.swing.JTable();
        btn_del_entry_msg_history = new javax.swing.JButton();
        label_search_msg_history = new javax.swing.JLabel();
        text_search_msg_history = new javax.swing.JTextField();
        label_msg_count = new javax.swing.JLabel();
        btn_recheck_status = new javax.swing.JButton();
        panel_settings = new javax.swing.JPanel();
        tabbedpane_settings = new javax.swing.JTabbedPane();
        panel_user_config = new javax.swing.JPanel();
        panel_api_authentication = new javax.swing.JPanel();
        label_username = new javax.swing.JLabel();
        text_username = new javax.swing.JTextField();
        label_password = new javax.swing.JLabel();
        passwordfield_password = new javax.swing.JPasswordField();
        panel_sending_no = new javax.swing.JPanel();
        scrollpane_sending_no = new javax.swing.JScrollPane();
        table_sending_no = new javax.swing.JTable();
        btn_add_sending_no = new javax.swing.JButton();
        btn_del_sending_no = new javax.swing.JButton();
        panel_virtual_inbox_settings = new javax.swing.JPanel();
        panel_virtual_mobile_details = new javax.swing.JPanel();
        label_virtual_mobile_no = new javax.swing.JLabel();
        text_virtual_mobile_no = new javax.swing.JTextField();
        btn_cancel_virtual_mobile_details = new javax.swing.JButton();
        btn_save_virtual_mobile_details = new javax.swing.JButton();
        checkbox_enable_virtual_inbox = new javax.swing.JCheckBox();
        panel_clear_data = new javax.swing.JPanel();
        label_clear_history = new javax.swing.JLabel();
        btn_clear_history = new javax.swing.JButton();
        label_clear_addressbook = new javax.swing.JLabel();
        bt_clear_all_address_book = new javax.swing.JButton();
        label_clear_all = new javax.swing.JLabel();
        bt_clear_all_details = new javax.swing.JButton();
        label_main_status_bar = new javax.swing.JLabel();
        label_exetel_logo = new javax.swing.JLabel();
        menubar_main = new javax.swing.JMenuBar();
        menu_file = new javax.swing.JMenu();
        menu_export = new javax.swing.JMenu();
        menu_item_export_xml = new javax.swing.JMenuItem();
        menu_item_export_csv = new javax.swing.JMenuItem();
        menu_import = new javax.swing.JMenu();
        menu_item_import_xml = new javax.swing.JMenuItem();
        menu_item_import_csv = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        menu_item_remaining_credits = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        menu_item_logout = new javax.swing.JMenuItem();
        menu_item_exit = new javax.swing.JMenuItem();
        menu_edit = new javax.swing.JMenu();
        menu_scheduling = new javax.swing.JMenu();
        menu_item_schedule_management = new javax.swing.JMenuItem();
        menu_item_sent_schedules = new javax.swing.JMenuItem();
        menu_help = new javax.swing.JMenu();
        jSeparator3 = new javax.swing.JSeparator();
        menu_item_sms_site = new javax.swing.JMenuItem();
        menu_item_exetel_site = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();

        // The windowClosing listener added below runs before this default close action, so the
        // database shutdown in formWindowClosing has been started before the program exits.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Exetel - eXeSMS");
        // The zero-sized bounds are replaced by pack at the end of this method. The frame is not
        // resizable, in keeping with the fixed sizes used in many layout groups.
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        setResizable(false);
        // Regaining focus, for example after any child form or dialog closes, reloads user
        // settings, address book, groups and history, so changes made in those forms appear here
        // without a manual refresh.
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }

            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });
        // Closing the window goes through formWindowClosing, which closes the database connection
        // and starts the database stop thread.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        tabbedpane_main.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Tabs sit on the left; each main tab is added further down with an icon and an empty
        // title.
        tabbedpane_main.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        tabbedpane_main.setDoubleBuffered(true);
        tabbedpane_main.setOpaque(true);

        // componentShown fires each time this tab becomes visible, and the handler then reloads
        // senders and both group combos.
        panel_message_service.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_message_serviceComponentShown(evt);
            }
        });

        panel_single_sms.setBackground(new java.awt.Color(255, 255, 255));

        label_mobileno_ss.setText("Recipient Mobile Number:");

        // Filters each character typed into the recipient number; see text_mobileno_ssKeyTyped.
        text_mobileno_ss.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                text_mobileno_ssKeyTyped(evt);
            }
        });

        btn_address_book_ss.setText("Address Book");
        btn_address_book_ss.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_address_book_ssActionPerformed(evt);
            }
        });

        label_message_ss.setText("Message:");

        // No horizontal bar is needed: with line wrapping on, long text wraps inside the area
        // instead of scrolling sideways.
        scroll_ss.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        textarea_message_ss.setColumns(20);
        textarea_message_ss.setLineWrap(true);
        textarea_message_ss.setRows(5);
        // Recomputes the characters-left and message-count labels on each typed key.
        textarea_message_ss.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textarea_message_ssKeyTyped(evt);
            }
        });
        scroll_ss.setViewportView(textarea_message_ss);

        btn_clear_ss.setText("Clear");
        btn_clear_ss.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_ssActionPerformed(evt);
            }
        });

        btn_schedule_ss.setText("Schedule");
        btn_schedule_ss.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_schedule_ssActionPerformed(evt);
            }
        });

        btn_sendmsg_ss.setText("Send Message");
        btn_sendmsg_ss.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_sendmsg_ssActionPerformed(evt);
            }
        });

        bt_template_ss.setText("Template");
        bt_template_ss.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_template_ssActionPerformed(evt);
            }
        });

        // Starting texts for an empty area; the counter handler overwrites them from the first key
        // typed.
        label_ss_count.setText("160 characters left");

        lable_ss_msg_count.setText("(1 message)");

        GroupLayout panel_single_smsLayout = new GroupLayout(panel_single_sms);
        panel_single_sms.setLayout(panel_single_smsLayout);
        panel_single_smsLayout.setHorizontalGroup(
            panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_single_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(scroll_ss, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                    .addComponent(separator_ss, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, panel_single_smsLayout.createSequentialGroup()
                        .addComponent(label_mobileno_ss)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text_mobileno_ss, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_address_book_ss))
                    .addGroup(GroupLayout.Alignment.LEADING, panel_single_smsLayout.createSequentialGroup()
                        .addComponent(btn_clear_ss, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btn_schedule_ss)
                        .addGap(18, 18, 18)
                        .addComponent(bt_template_ss, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(btn_sendmsg_ss))
                    .addGroup(GroupLayout.Alignment.LEADING, panel_single_smsLayout.createSequentialGroup()
                        .addComponent(label_message_ss)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 164, Short.MAX_VALUE)
                        .addComponent(label_ss_count)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lable_ss_msg_count)))
                .addContainerGap())
        );
        panel_single_smsLayout.setVerticalGroup(
            panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_single_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_mobileno_ss)
                    .addComponent(text_mobileno_ss, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_address_book_ss))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator_ss, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_message_ss)
                    .addComponent(lable_ss_msg_count)
                    .addComponent(label_ss_count))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scroll_ss, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                .addGroup(panel_single_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_clear_ss)
                    .addComponent(btn_schedule_ss)
                    .addComponent(btn_sendmsg_ss)
                    .addComponent(bt_template_ss))
                .addGap(9, 9, 9))
        );

        // Message service sub-tabs in order: single, bulk, group, then WAP.
        panel_all_sms.addTab("     Single SMS     ", panel_single_sms);

        btn_clear_bs.setText("Clear");
        btn_clear_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_bsActionPerformed(evt);
            }
        });

        btn_schedule_bs.setText("Schedule");
        btn_schedule_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_schedule_bsActionPerformed(evt);
            }
        });

        btn_sendmsg_bs.setText("Send Message");
        btn_sendmsg_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_sendmsg_bsActionPerformed(evt);
            }
        });

        panel_msg_bs.setBorder(javax.swing.BorderFactory.createTitledBorder("Message"));
        textarea_msg_bs.setColumns(20);
        textarea_msg_bs.setLineWrap(true);
        textarea_msg_bs.setRows(5);
        textarea_msg_bs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textarea_msg_bsKeyTyped(evt);
            }
        });
        scrollpane_msg_bs.setViewportView(textarea_msg_bs);

        GroupLayout panel_msg_bsLayout = new GroupLayout(panel_msg_bs);
        panel_msg_bs.setLayout(panel_msg_bsLayout);
        panel_msg_bsLayout.setHorizontalGroup(
            panel_msg_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollpane_msg_bs, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
        );
        panel_msg_bsLayout.setVerticalGroup(
            panel_msg_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollpane_msg_bs, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
        );

        panel_recipients_bs.setBorder(javax.swing.BorderFactory.createTitledBorder("Recipients"));
        // The two null rows and blank title set here are replaced in init by an empty model titled
        // Number.
        table_recipients_bs.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null},
                {null}
            },
            new String [] {
                ""
            }
        )
        {
            boolean[] canEdit = new boolean []
            {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
        table_recipients_bs.setGridColor(new java.awt.Color(255, 255, 255));
        scrollpane_recipients_bs.setViewportView(table_recipients_bs);

        btn_add_recipients_bs.setText("+");
        // Opens the address book in mode 2, which appends the chosen numbers to this table.
        btn_add_recipients_bs.setToolTipText("To add recipients");
        btn_add_recipients_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_recipients_bsActionPerformed(evt);
            }
        });

        btn_remove_recipients_bs.setText("-");
        // Removes only the selected row; nothing happens when no row is selected.
        btn_remove_recipients_bs.setToolTipText("To remove recipients");
        btn_remove_recipients_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_remove_recipients_bsActionPerformed(evt);
            }
        });

        GroupLayout panel_recipients_bsLayout = new GroupLayout(panel_recipients_bs);
        panel_recipients_bs.setLayout(panel_recipients_bsLayout);
        panel_recipients_bsLayout.setHorizontalGroup(
            panel_recipients_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_recipients_bsLayout.createSequentialGroup()
                .addContainerGap(61, Short.MAX_VALUE)
                .addComponent(btn_add_recipients_bs, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_remove_recipients_bs, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29))
            .addGroup(panel_recipients_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollpane_recipients_bs, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE))
        );
        panel_recipients_bsLayout.setVerticalGroup(
            panel_recipients_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_recipients_bsLayout.createSequentialGroup()
                .addGroup(panel_recipients_bsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_remove_recipients_bs)
                    .addComponent(btn_add_recipients_bs))
                .addContainerGap(107, Short.MAX_VALUE))
            .addGroup(panel_recipients_bsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, panel_recipients_bsLayout.createSequentialGroup()
                    .addContainerGap(24, Short.MAX_VALUE)
                    .addComponent(scrollpane_recipients_bs, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)))
        );

        bt_template_bs.setText("Template");
        bt_template_bs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_template_bsActionPerformed(evt);
            }
        });

        label_bs_count.setText("160 characters left");

        lable_bs_msg_count.setText("(1 message)");

        GroupLayout panel_bulk_smsLayout = new GroupLayout(panel_bulk_sms);
        panel_bulk_sms.setLayout(panel_bulk_smsLayout);
        panel_bulk_smsLayout.setHorizontalGroup(
            panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_bulk_smsLayout.createSequentialGroup()
                .addGroup(panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_bulk_smsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panel_bulk_smsLayout.createSequentialGroup()
                                .addComponent(panel_msg_bs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(panel_recipients_bs, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(panel_bulk_smsLayout.createSequentialGroup()
                                .addComponent(btn_clear_bs, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btn_schedule_bs)
                                .addGap(18, 18, 18)
                                .addComponent(bt_template_bs, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btn_sendmsg_bs))))
                    .addGroup(panel_bulk_smsLayout.createSequentialGroup()
                        .addGap(82, 82, 82)
                        .addComponent(label_bs_count)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lable_bs_msg_count)))
                .addContainerGap())
        );
        panel_bulk_smsLayout.setVerticalGroup(
            panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_bulk_smsLayout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .addGroup(panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lable_bs_msg_count)
                    .addComponent(label_bs_count))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel_recipients_bs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(panel_msg_bs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_bulk_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_clear_bs)
                    .addComponent(btn_schedule_bs)
                    .addComponent(btn_sendmsg_bs)
                    .addComponent(bt_template_bs))
                .addGap(15, 15, 15))
        );

        panel_all_sms.addTab("     Bulk SMS     ", panel_bulk_sms);

        panel_group_sms.setBackground(new java.awt.Color(255, 255, 255));
        // Showing the Group SMS tab refreshes its group list from the database.
        panel_group_sms.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_group_smsComponentShown(evt);
            }
        });

        label_group_gs.setText("Send to Group:");

        // Replaced by update_sms_combo_group. Every selection change, including those caused by
        // emptying and refilling the combo, runs combo_group_gsActionPerformed.
        combo_group_gs.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_group_gs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo_group_gsActionPerformed(evt);
            }
        });

        textarea_message_gs.setColumns(20);
        textarea_message_gs.setLineWrap(true);
        textarea_message_gs.setRows(5);
        textarea_message_gs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textarea_message_gsKeyTyped(evt);
            }
        });
        scrollpane_message_gs.setViewportView(textarea_message_gs);

        label_message_gs.setText("Message:");

        btn_clear_gs.setText("Clear");
        btn_clear_gs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_gsActionPerformed(evt);
            }
        });

        btn_schedule_gs.setText("Schedule");
        btn_schedule_gs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_schedule_gsActionPerformed(evt);
            }
        });

        btn_sendmsg_gs.setText("Send Message");
        btn_sendmsg_gs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_sendmsg_gsActionPerformed(evt);
            }
        });

        bt_template_gs.setText("Template");
        bt_template_gs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_template_gsActionPerformed(evt);
            }
        });

        label_gs_count.setText("160 characters left");

        lable_gs_msg_count.setText("(1 message)");

        // Shows the member count once combo_group_gsActionPerformed has run for a selected group.
        label_sms_group_count.setText("jLabel2");

        GroupLayout panel_group_smsLayout = new GroupLayout(panel_group_sms);
        panel_group_sms.setLayout(panel_group_smsLayout);
        panel_group_smsLayout.setHorizontalGroup(
            panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_group_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(scrollpane_message_gs, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, panel_group_smsLayout.createSequentialGroup()
                        .addComponent(btn_clear_gs, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btn_schedule_gs)
                        .addGap(18, 18, 18)
                        .addComponent(bt_template_gs, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(btn_sendmsg_gs))
                    .addGroup(GroupLayout.Alignment.LEADING, panel_group_smsLayout.createSequentialGroup()
                        .addComponent(label_group_gs)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_group_gs, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label_sms_group_count, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                    .addComponent(separator_gs, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, panel_group_smsLayout.createSequentialGroup()
                        .addComponent(label_message_gs)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 164, Short.MAX_VALUE)
                        .addComponent(label_gs_count)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lable_gs_msg_count)))
                .addContainerGap())
        );
        panel_group_smsLayout.setVerticalGroup(
            panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_group_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_group_gs)
                    .addComponent(combo_group_gs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_sms_group_count))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator_gs, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addGroup(panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_message_gs)
                    .addComponent(lable_gs_msg_count)
                    .addComponent(label_gs_count))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollpane_message_gs, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(panel_group_smsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_clear_gs)
                    .addComponent(btn_schedule_gs)
                    .addComponent(btn_sendmsg_gs)
                    .addComponent(bt_template_gs))
                .addContainerGap())
        );

        panel_all_sms.addTab("     Group SMS     ", panel_group_sms);

        // The outer WAP tab, its inner tabbed pane and the group WAP panel each refresh
        // combo_group_wap when shown, so whichever of them becomes visible, the group list is
        // current.
        panel_wap_sms.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_wap_smsComponentShown(evt);
            }
        });

        tabbedpane_wap.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tabbedpane_wapComponentShown(evt);
            }
        });

        label_single_url.setText("Web URL:");

        label_single_caption.setText("Caption:");

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // The two null rows set here are replaced in init by an empty read-only Number model.
        table_bulk_wap_sms.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null},
                {null}
            },
            new String [] {
                "Number"
            }
        )
        {
            boolean[] canEdit = new boolean []
            {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
        jScrollPane1.setViewportView(table_bulk_wap_sms);

        btn_add_recipients_single_wap.setText("+");
        btn_add_recipients_single_wap.setToolTipText("To add recipients");
        // Opens the address book in mode 3, which adds numbers to table_bulk_wap_sms and skips
        // those already listed.
        btn_add_recipients_single_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_recipients_single_wapActionPerformed(evt);
            }
        });

        btn_remove_recipients_single_wap.setText("-");
        btn_remove_recipients_single_wap.setToolTipText("To remove recipients");
        btn_remove_recipients_single_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_remove_recipients_single_wapActionPerformed(evt);
            }
        });

        btn_sendmsg_single_wap_send.setText("Send");
        btn_sendmsg_single_wap_send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_sendmsg_single_wap_sendActionPerformed(evt);
            }
        });

        btn_clear_single_wap.setText("Clear");
        btn_clear_single_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_single_wapActionPerformed(evt);
            }
        });

        GroupLayout panel_wap_singleLayout = new GroupLayout(panel_wap_single);
        panel_wap_single.setLayout(panel_wap_singleLayout);
        panel_wap_singleLayout.setHorizontalGroup(
            panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_singleLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_wap_singleLayout.createSequentialGroup()
                        .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSeparator6, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                            .addGroup(panel_wap_singleLayout.createSequentialGroup()
                                .addComponent(label_single_url)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtfield_single_url, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE))
                            .addGroup(panel_wap_singleLayout.createSequentialGroup()
                                .addComponent(label_single_caption)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtfield_single_caption, GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(panel_wap_singleLayout.createSequentialGroup()
                        .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btn_remove_recipients_single_wap, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btn_add_recipients_single_wap, GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btn_sendmsg_single_wap_send, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btn_clear_single_wap, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                        .addGap(23, 23, 23))))
        );
        panel_wap_singleLayout.setVerticalGroup(
            panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_singleLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtfield_single_url, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_single_url))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_single_caption)
                    .addComponent(txtfield_single_caption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_wap_singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(panel_wap_singleLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(btn_add_recipients_single_wap)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btn_remove_recipients_single_wap))
                    .addGroup(panel_wap_singleLayout.createSequentialGroup()
                        .addComponent(btn_sendmsg_single_wap_send)
                        .addGap(17, 17, 17)
                        .addComponent(btn_clear_single_wap))
                    .addComponent(jScrollPane1, 0, 0, Short.MAX_VALUE))
                .addGap(39, 39, 39))
        );

        tabbedpane_wap.addTab("Single/Bulk WAP SMS", panel_wap_single);

        panel_wap_group.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_wap_groupComponentShown(evt);
            }
        });

        label_group_url.setText("Web URL:");

        label_group_caption.setText("Caption:");

        // Placeholder items. update_wap_combo_group replaces them whenever a WAP container or the
        // message panel is shown.
        combo_group_wap.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_group_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo_group_wapActionPerformed(evt);
            }
        });

        btn_sendmsg_group_wap.setText("Send");
        btn_sendmsg_group_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_sendmsg_group_wapActionPerformed(evt);
            }
        });

        btn_clear_group_wap.setText("Clear");
        btn_clear_group_wap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_group_wapActionPerformed(evt);
            }
        });

        label_group.setText("Group:");

        label_wap_group_count.setText("jLabel2");

        GroupLayout panel_wap_groupLayout = new GroupLayout(panel_wap_group);
        panel_wap_group.setLayout(panel_wap_groupLayout);
        panel_wap_groupLayout.setHorizontalGroup(
            panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_groupLayout.createSequentialGroup()
                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_wap_groupLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSeparator5, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                            .addGroup(panel_wap_groupLayout.createSequentialGroup()
                                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(label_group_url)
                                    .addComponent(label_group_caption))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(txtfield_group_caption, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                                    .addComponent(txtfield_group_wap_url, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)))))
                    .addGroup(panel_wap_groupLayout.createSequentialGroup()
                        .addGap(82, 82, 82)
                        .addComponent(btn_clear_group_wap, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addGap(27, 27, 27)
                        .addComponent(btn_sendmsg_group_wap, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panel_wap_groupLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(label_group)
                        .addGap(28, 28, 28)
                        .addComponent(combo_group_wap, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label_wap_group_count, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        panel_wap_groupLayout.setVerticalGroup(
            panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_groupLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtfield_group_wap_url, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_group_url))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_group_caption)
                    .addComponent(txtfield_group_caption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_group)
                    .addComponent(combo_group_wap, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_wap_group_count))
                .addGap(18, 18, 18)
                .addGroup(panel_wap_groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_clear_group_wap)
                    .addComponent(btn_sendmsg_group_wap))
                .addGap(26, 26, 26))
        );

        tabbedpane_wap.addTab("Group WAP SMS", panel_wap_group);

        GroupLayout panel_wap_smsLayout = new GroupLayout(panel_wap_sms);
        panel_wap_sms.setLayout(panel_wap_smsLayout);
        panel_wap_smsLayout.setHorizontalGroup(
            panel_wap_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedpane_wap, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                .addContainerGap())
        );
        panel_wap_smsLayout.setVerticalGroup(
            panel_wap_smsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_wap_smsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedpane_wap, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .addContainerGap())
        );

        panel_all_sms.addTab("WAP SMS     ", panel_wap_sms);

        label_sender_sms.setText("Sender :");

        // Selecting a sender updates the description label and stores the sender in the User
        // singleton.
        combo_sender_sms.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo_sender_smsActionPerformed(evt);
            }
        });

        // Overwritten with the selected sender's description once a sender is selected.
        label_sender_descrip.setText("jLabel1");

        GroupLayout panel_message_serviceLayout = new GroupLayout(panel_message_service);
        panel_message_service.setLayout(panel_message_serviceLayout);
        panel_message_serviceLayout.setHorizontalGroup(
            panel_message_serviceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_message_serviceLayout.createSequentialGroup()
                .addGroup(panel_message_serviceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_message_serviceLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(label_sender_sms, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_sender_sms, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label_sender_descrip))
                    .addGroup(panel_message_serviceLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(panel_all_sms, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panel_message_serviceLayout.setVerticalGroup(
            panel_message_serviceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_message_serviceLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(panel_message_serviceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_sender_sms)
                    .addComponent(combo_sender_sms, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(label_sender_descrip))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panel_all_sms, GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE))
        );

        // Main tab order: message service, virtual inbox, address book, message history, settings.
        tabbedpane_main.addTab("", new javax.swing.ImageIcon(getClass().getResource("/ICON/message service.PNG")), panel_message_service);

        panel_virtual_inbox.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_virtual_inboxComponentShown(evt);
            }
        });

        scrollpane_virtual_inbox.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Replaced in init by an empty read-only model with the same three columns.
        table_virtual_msg.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "ID", "Sender", "Sent"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        // A click or a released key both show the selected message body. A key listener runs
        // before the table's own key handling, so keyReleased is used: by then arrow-key
        // navigation has moved the selection and the body read matches the highlighted row.
        table_virtual_msg.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                table_virtual_msgMouseClicked(evt);
            }
        });
        table_virtual_msg.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                table_virtual_msgKeyReleased(evt);
            }
        });
        scrollpane_virtual_inbox.setViewportView(table_virtual_msg);

        btn_del_virtual_msg.setText("Delete");
        btn_del_virtual_msg.setPreferredSize(new java.awt.Dimension(67, 23));
        btn_del_virtual_msg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_del_virtual_msgActionPerformed(evt);
            }
        });

        btn_update_virtual_msg.setText("Update");
        btn_update_virtual_msg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_update_virtual_msgActionPerformed(evt);
            }
        });

        scrollpane_virtual_msg.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        textarea_virtual_msg.setColumns(20);
        textarea_virtual_msg.setLineWrap(true);
        textarea_virtual_msg.setRows(3);
        // Disabled so the body is display only; virtual_inbox_display_text fills it.
        textarea_virtual_msg.setEnabled(false);
        scrollpane_virtual_msg.setViewportView(textarea_virtual_msg);

        btn_reply_virtual_msg.setText("Reply");
        btn_reply_virtual_msg.setPreferredSize(new java.awt.Dimension(67, 23));
        btn_reply_virtual_msg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_reply_virtual_msgActionPerformed(evt);
            }
        });

        GroupLayout panel_virtual_inboxLayout = new GroupLayout(panel_virtual_inbox);
        panel_virtual_inbox.setLayout(panel_virtual_inboxLayout);
        panel_virtual_inboxLayout.setHorizontalGroup(
            panel_virtual_inboxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_virtual_inboxLayout.createSequentialGroup()
                .addGroup(panel_virtual_inboxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_virtual_inboxLayout.createSequentialGroup()
                        .addGap(95, 95, 95)
                        .addComponent(btn_update_virtual_msg, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btn_reply_virtual_msg, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btn_del_virtual_msg, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panel_virtual_inboxLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panel_virtual_inboxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(scrollpane_virtual_msg, GroupLayout.PREFERRED_SIZE, 438, GroupLayout.PREFERRED_SIZE)
                            .addComponent(scrollpane_virtual_inbox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        panel_virtual_inboxLayout.setVerticalGroup(
            panel_virtual_inboxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_virtual_inboxLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollpane_virtual_inbox, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_virtual_inboxLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_update_virtual_msg)
                    .addComponent(btn_reply_virtual_msg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_del_virtual_msg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollpane_virtual_msg, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedpane_main.addTab("", new javax.swing.ImageIcon(getClass().getResource("/ICON/v_inbox2.PNG")), panel_virtual_inbox);

        panel_address_book.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_address_bookComponentShown(evt);
            }
        });

        jScrollPane5.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Replaced in init; the column order the handlers rely on is the one set there, not this
        // one.
        table_address_book.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Name", "Number", "Group", "Title 4", "Title 5"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Integer.class, java.lang.String.class, java.lang.Object.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane5.setViewportView(table_address_book);

        btn_new_contact.setText("New Contact");
        btn_new_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_new_contactActionPerformed(evt);
            }
        });

        btn_edit_contact.setText("Edit Contact");
        btn_edit_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_edit_contactActionPerformed(evt);
            }
        });

        btn_del_contact.setText("Delete Contact");
        btn_del_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_del_contactActionPerformed(evt);
            }
        });

        panel_group_settings.setBorder(javax.swing.BorderFactory.createTitledBorder("Group Settings"));
        scroll_group_settings.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Replaced in init by an empty Name and Description model.
        table_group_settings.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "", ""
            }
        ) {
            boolean[] canEdit = new boolean []
            {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
        scroll_group_settings.setViewportView(table_group_settings);

        btn_add_group.setText("Add");
        btn_add_group.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_groupActionPerformed(evt);
            }
        });

        btn_edit_group.setText("Edit");
        btn_edit_group.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_edit_groupActionPerformed(evt);
            }
        });

        btn_del_group.setText("Delete");
        btn_del_group.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_del_groupActionPerformed(evt);
            }
        });

        GroupLayout panel_group_settingsLayout = new GroupLayout(panel_group_settings);
        panel_group_settings.setLayout(panel_group_settingsLayout);
        panel_group_settingsLayout.setHorizontalGroup(
            panel_group_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_group_settingsLayout.createSequentialGroup()
                .addComponent(scroll_group_settings, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(panel_group_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btn_add_group, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btn_edit_group, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btn_del_group))
                .addContainerGap())
        );
        panel_group_settingsLayout.setVerticalGroup(
            panel_group_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_group_settingsLayout.createSequentialGroup()
                .addGroup(panel_group_settingsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(scroll_group_settings, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                    .addGroup(panel_group_settingsLayout.createSequentialGroup()
                        .addComponent(btn_add_group)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btn_edit_group)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_del_group)))
                .addContainerGap())
        );

        label_search_contact.setText("Search:");

        // keyReleased is used because by then the typed character is in the field and getText
        // includes it; a keyTyped listener would still see the text before the change.
        text_search_contact.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                text_search_contactKeyReleased(evt);
            }
        });

        GroupLayout panel_address_bookLayout = new GroupLayout(panel_address_book);
        panel_address_book.setLayout(panel_address_bookLayout);
        panel_address_bookLayout.setHorizontalGroup(
            panel_address_bookLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_address_bookLayout.createSequentialGroup()
                .addGroup(panel_address_bookLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(panel_address_bookLayout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(label_search_contact)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text_search_contact, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panel_address_bookLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane5))
                    .addGroup(panel_address_bookLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(panel_group_settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(14, GroupLayout.PREFERRED_SIZE))
            .addGroup(panel_address_bookLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(btn_new_contact, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addComponent(btn_edit_contact, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33)
                .addComponent(btn_del_contact, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                .addGap(42, 42, 42))
        );
        panel_address_bookLayout.setVerticalGroup(
            panel_address_bookLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_address_bookLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_address_bookLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_search_contact)
                    .addComponent(text_search_contact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_address_bookLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_new_contact)
                    .addComponent(btn_del_contact)
                    .addComponent(btn_edit_contact))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_group_settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedpane_main.addTab("", new javax.swing.ImageIcon(getClass().getResource("/ICON/address book.PNG")), panel_address_book);

        panel_message_history.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_message_historyComponentShown(evt);
            }
        });

        scrollpane_msg_history.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Replaced in init by the five-column model whose ref id column is hidden.
        table_msg_history.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Sent", "Recipient", "Message", "Status"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        scrollpane_msg_history.setViewportView(table_msg_history);

        btn_del_entry_msg_history.setText("Delete");
        btn_del_entry_msg_history.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_del_entry_msg_historyActionPerformed(evt);
            }
        });

        label_search_msg_history.setText("Search:");

        // As with the contact search, keyReleased lets getText include the latest key.
        text_search_msg_history.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                text_search_msg_historyKeyReleased(evt);
            }
        });

        btn_recheck_status.setText("Check Status");
        // Shows delivery details for the selected history entry; see
        // btn_recheck_statusActionPerformed.
        btn_recheck_status.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_recheck_statusActionPerformed(evt);
            }
        });

        GroupLayout panel_message_historyLayout = new GroupLayout(panel_message_history);
        panel_message_history.setLayout(panel_message_historyLayout);
        panel_message_historyLayout.setHorizontalGroup(
            panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_message_historyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, panel_message_historyLayout.createSequentialGroup()
                        .addComponent(btn_recheck_status)
                        .addGap(34, 34, 34)
                        .addComponent(btn_del_entry_msg_history)
                        .addGap(37, 37, 37))
                    .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_message_historyLayout.createSequentialGroup()
                            .addComponent(scrollpane_msg_history, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(panel_message_historyLayout.createSequentialGroup()
                            .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(panel_message_historyLayout.createSequentialGroup()
                                    .addGap(103, 103, 103)
                                    .addComponent(label_msg_count))
                                .addGroup(panel_message_historyLayout.createSequentialGroup()
                                    .addComponent(label_search_msg_history)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(text_search_msg_history, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                            .addGap(269, 269, 269)))))
        );
        panel_message_historyLayout.setVerticalGroup(
            panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_message_historyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_search_msg_history)
                    .addComponent(text_search_msg_history, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(scrollpane_msg_history, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_message_historyLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label_msg_count))
                    .addGroup(panel_message_historyLayout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addGroup(panel_message_historyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(btn_del_entry_msg_history)
                            .addComponent(btn_recheck_status))))
                .addGap(24, 24, 24))
        );

        tabbedpane_main.addTab("", new javax.swing.ImageIcon(getClass().getResource("/ICON/msg history.PNG")), panel_message_history);

        panel_settings.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panel_settingsComponentShown(evt);
            }
        });

        panel_api_authentication.setBorder(javax.swing.BorderFactory.createTitledBorder("API Authentication"));
        label_username.setText("Username:");

        // The username and password fields are disabled because they only show values from the
        // User singleton, written by load_user_config.
        text_username.setEnabled(false);

        label_password.setText("Password:");

        passwordfield_password.setEnabled(false);

        GroupLayout panel_api_authenticationLayout = new GroupLayout(panel_api_authentication);
        panel_api_authentication.setLayout(panel_api_authenticationLayout);
        panel_api_authenticationLayout.setHorizontalGroup(
            panel_api_authenticationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_api_authenticationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_api_authenticationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_username, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                    .addComponent(text_username, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 71, Short.MAX_VALUE)
                .addGroup(panel_api_authenticationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_password)
                    .addComponent(passwordfield_password, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                .addGap(31, 31, 31))
        );
        panel_api_authenticationLayout.setVerticalGroup(
            panel_api_authenticationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_api_authenticationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_api_authenticationLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(panel_api_authenticationLayout.createSequentialGroup()
                        .addComponent(label_password)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(passwordfield_password, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panel_api_authenticationLayout.createSequentialGroup()
                        .addComponent(label_username)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text_username, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        panel_sending_no.setBorder(javax.swing.BorderFactory.createTitledBorder("Default Alias Settings"));
        scrollpane_sending_no.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Replaced in init by an empty read-only model titled Sender Name and Description.
        table_sending_no.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Sending Number", "Description"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        scrollpane_sending_no.setViewportView(table_sending_no);

        btn_add_sending_no.setText("+");
        btn_add_sending_no.setToolTipText("Click to add senders");
        btn_add_sending_no.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_sending_noActionPerformed(evt);
            }
        });

        btn_del_sending_no.setText("-");
        btn_del_sending_no.setToolTipText("Click to remove existing senders");
        btn_del_sending_no.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_del_sending_noActionPerformed(evt);
            }
        });

        GroupLayout panel_sending_noLayout = new GroupLayout(panel_sending_no);
        panel_sending_no.setLayout(panel_sending_noLayout);
        panel_sending_noLayout.setHorizontalGroup(
            panel_sending_noLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_sending_noLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollpane_sending_no, GroupLayout.PREFERRED_SIZE, 338, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_sending_noLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn_del_sending_no, GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE)
                    .addComponent(btn_add_sending_no, GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE))
                .addContainerGap())
        );
        panel_sending_noLayout.setVerticalGroup(
            panel_sending_noLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_sending_noLayout.createSequentialGroup()
                .addGroup(panel_sending_noLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_sending_noLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btn_add_sending_no)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_del_sending_no))
                    .addComponent(scrollpane_sending_no, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout panel_user_configLayout = new GroupLayout(panel_user_config);
        panel_user_config.setLayout(panel_user_configLayout);
        panel_user_configLayout.setHorizontalGroup(
            panel_user_configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_user_configLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_user_configLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(panel_api_authentication, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_sending_no, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        panel_user_configLayout.setVerticalGroup(
            panel_user_configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_user_configLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(panel_api_authentication, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_sending_no, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );

        tabbedpane_settings.addTab("User Configuration", panel_user_config);

        panel_virtual_mobile_details.setBorder(javax.swing.BorderFactory.createTitledBorder("Virtual Mobile Details"));
        // Disabling a JPanel does not disable its children, so the number field is disabled
        // separately below and enabled only through the checkbox, while the Save and Cancel
        // buttons stay usable.
        panel_virtual_mobile_details.setEnabled(false);
        label_virtual_mobile_no.setText("Virtual Mobile Number:");

        text_virtual_mobile_no.setEnabled(false);

        btn_cancel_virtual_mobile_details.setText("Cancel");
        btn_cancel_virtual_mobile_details.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_virtual_mobile_detailsActionPerformed(evt);
            }
        });

        btn_save_virtual_mobile_details.setText("Save");
        btn_save_virtual_mobile_details.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_save_virtual_mobile_detailsActionPerformed(evt);
            }
        });

        GroupLayout panel_virtual_mobile_detailsLayout = new GroupLayout(panel_virtual_mobile_details);
        panel_virtual_mobile_details.setLayout(panel_virtual_mobile_detailsLayout);
        panel_virtual_mobile_detailsLayout.setHorizontalGroup(
            panel_virtual_mobile_detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_virtual_mobile_detailsLayout.createSequentialGroup()
                .addContainerGap(57, Short.MAX_VALUE)
                .addComponent(label_virtual_mobile_no)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(text_virtual_mobile_no, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(panel_virtual_mobile_detailsLayout.createSequentialGroup()
                .addGap(101, 101, 101)
                .addComponent(btn_cancel_virtual_mobile_details, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33)
                .addComponent(btn_save_virtual_mobile_details, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(65, Short.MAX_VALUE))
        );
        panel_virtual_mobile_detailsLayout.setVerticalGroup(
            panel_virtual_mobile_detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_virtual_mobile_detailsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_virtual_mobile_detailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label_virtual_mobile_no)
                    .addComponent(text_virtual_mobile_no, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addGroup(panel_virtual_mobile_detailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_cancel_virtual_mobile_details)
                    .addComponent(btn_save_virtual_mobile_details))
                .addContainerGap())
        );

        checkbox_enable_virtual_inbox.setText("Enable Virtual Inbox");
        // Toggling the checkbox only enables or disables the number field; nothing is stored until
        // Save is pressed.
        checkbox_enable_virtual_inbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkbox_enable_virtual_inboxActionPerformed(evt);
            }
        });

        GroupLayout panel_virtual_inbox_settingsLayout = new GroupLayout(panel_virtual_inbox_settings);
        panel_virtual_inbox_settings.setLayout(panel_virtual_inbox_settingsLayout);
        panel_virtual_inbox_settingsLayout.setHorizontalGroup(
            panel_virtual_inbox_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_virtual_inbox_settingsLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(panel_virtual_inbox_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel_virtual_mobile_details, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkbox_enable_virtual_inbox))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        panel_virtual_inbox_settingsLayout.setVerticalGroup(
            panel_virtual_inbox_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_virtual_inbox_settingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(checkbox_enable_virtual_inbox)
                .addGap(7, 7, 7)
                .addComponent(panel_virtual_mobile_details, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(102, 102, 102))
        );

        tabbedpane_settings.addTab("Virtual Inbox", panel_virtual_inbox_settings);

        label_clear_history.setText("Delete Message History:");

        btn_clear_history.setText("Delete");
        btn_clear_history.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clear_historyActionPerformed(evt);
            }
        });

        label_clear_addressbook.setText("Delete Address Book:");

        bt_clear_all_address_book.setText("Delete");
        bt_clear_all_address_book.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_clear_all_address_bookActionPerformed(evt);
            }
        });

        label_clear_all.setText("Delete All Details:");

        bt_clear_all_details.setText("Delete");
        bt_clear_all_details.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_clear_all_detailsActionPerformed(evt);
            }
        });

        GroupLayout panel_clear_dataLayout = new GroupLayout(panel_clear_data);
        panel_clear_data.setLayout(panel_clear_dataLayout);
        panel_clear_dataLayout.setHorizontalGroup(
            panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_clear_dataLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_clear_history)
                    .addComponent(label_clear_addressbook)
                    .addComponent(label_clear_all))
                .addGap(46, 46, 46)
                .addGroup(panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bt_clear_all_details, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
                    .addComponent(bt_clear_all_address_book, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
                    .addComponent(btn_clear_history, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE))
                .addGap(134, 134, 134))
        );
        panel_clear_dataLayout.setVerticalGroup(
            panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_clear_dataLayout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addGroup(panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(label_clear_history)
                    .addComponent(btn_clear_history))
                .addGap(27, 27, 27)
                .addGroup(panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(label_clear_addressbook)
                    .addComponent(bt_clear_all_address_book))
                .addGap(32, 32, 32)
                .addGroup(panel_clear_dataLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(label_clear_all)
                    .addComponent(bt_clear_all_details))
                .addContainerGap(96, Short.MAX_VALUE))
        );

        tabbedpane_settings.addTab("Clear data", panel_clear_data);

        GroupLayout panel_settingsLayout = new GroupLayout(panel_settings);
        panel_settings.setLayout(panel_settingsLayout);
        panel_settingsLayout.setHorizontalGroup(
            panel_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_settingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedpane_settings, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                .addContainerGap())
        );
        panel_settingsLayout.setVerticalGroup(
            panel_settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_settingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedpane_settings, GroupLayout.PREFERRED_SIZE, 312, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
        );

        tabbedpane_main.addTab("", new javax.swing.ImageIcon(getClass().getResource("/ICON/settings.PNG")), panel_settings);

        label_main_status_bar.setBackground(new java.awt.Color(204, 204, 204));
        label_main_status_bar.setFont(new java.awt.Font("Tahoma", 0, 13));
        // Starting status text; updateStatus and btn_del_sending_noActionPerformed overwrite it.
        label_main_status_bar.setText("Exetel stand-alone SMS application");

        label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg")));

        menu_file.setText("File");

        menu_export.setText("Export..");

        menu_item_export_xml.setText("Export to .xml file");
        // XML export writes the whole address book to a chosen file; CSV export below opens a
        // field selection form instead.
        menu_item_export_xml.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_export_xmlActionPerformed(evt);
            }
        });
        menu_export.add(menu_item_export_xml);

        menu_item_export_csv.setText("Export to .csv file");
        menu_item_export_csv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_export_csvActionPerformed(evt);
            }
        });
        menu_export.add(menu_item_export_csv);

        menu_file.add(menu_export);

        menu_import.setText("Import..");

        menu_item_import_xml.setText("Import from .xml file");
        menu_item_import_xml.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_import_xmlActionPerformed(evt);
            }
        });
        menu_import.add(menu_item_import_xml);

        menu_item_import_csv.setText("Import from .csv file");
        menu_item_import_csv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_import_csvActionPerformed(evt);
            }
        });
        menu_import.add(menu_item_import_csv);

        menu_file.add(menu_import);
        menu_file.add(jSeparator1);

        menu_item_remaining_credits.setText("Remaining Credits");
        menu_item_remaining_credits.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_remaining_creditsActionPerformed(evt);
            }
        });
        menu_file.add(menu_item_remaining_credits);
        menu_file.add(jSeparator2);

        menu_item_logout.setText("Logout");
        menu_item_logout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_logoutActionPerformed(evt);
            }
        });
        menu_file.add(menu_item_logout);

        menu_item_exit.setText("Exit");
        menu_item_exit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_exitActionPerformed(evt);
            }
        });
        menu_file.add(menu_item_exit);

        menubar_main.add(menu_file);

        menu_edit.setText("Schedule");

        menu_scheduling.setText("Scheduling Options");

        menu_item_schedule_management.setText("Schedule Management");
        menu_item_schedule_management.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_schedule_managementActionPerformed(evt);
            }
        });
        menu_scheduling.add(menu_item_schedule_management);

        menu_item_sent_schedules.setText("View Sent Scheduled messages");
        menu_item_sent_schedules.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_sent_schedulesActionPerformed(evt);
            }
        });
        menu_scheduling.add(menu_item_sent_schedules);

        menu_edit.add(menu_scheduling);

        menubar_main.add(menu_edit);

        menu_help.setText("Help");
        menu_help.add(jSeparator3);

        menu_item_sms_site.setText("eXeSMS Website");
        menu_item_sms_site.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_sms_siteActionPerformed(evt);
            }
        });
        menu_help.add(menu_item_sms_site);

        menu_item_exetel_site.setText("Exetel Website");
        menu_item_exetel_site.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_item_exetel_siteActionPerformed(evt);
            }
        });
        menu_help.add(menu_item_exetel_site);
        menu_help.add(jSeparator4);

        menubar_main.add(menu_help);

        setJMenuBar(menubar_main);

        // The main tab pane has a fixed height of 350, with the status label and the logo in one
        // row beneath it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedpane_main, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_main_status_bar, GroupLayout.PREFERRED_SIZE, 530, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(470, 470, 470)
                        .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tabbedpane_main, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(label_main_status_bar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
        );

        // pack sizes the frame from the preferred sizes of the layouts, replacing the zero bounds
        // set earlier.
        pack();
    }

    // </editor-fold>//GEN-END:initComponents

    private void btn_add_recipients_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_add_recipients_bsActionPerformed
        // Mode 2 makes setRecipient_number append the chosen numbers to table_recipients_bs.
        new Address_book_display_form(this, 2).setVisible(true);
    }//GEN-LAST:event_btn_add_recipients_bsActionPerformed

    private void btn_new_contactActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_new_contactActionPerformed
        // The new contact appears once this frame regains focus and formWindowGainedFocus reloads
        // the address book.
        Add_contact_form add_contact_frame_obj = new Add_contact_form(this);
        add_contact_frame_obj.setVisible(true);
    }//GEN-LAST:event_btn_new_contactActionPerformed

    private void panel_address_bookComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_address_bookComponentShown
        // The thread is given this frame and a message. Both tables then reload unfiltered,
        // ignoring any text in the search field until the next focus reload applies it again.
        Status_bar_thread thread_obj = new Status_bar_thread(this, "Address Book and Group Details are displayed...");
        thread_obj.start();

        update_address_book_table();
        update_group_table();
    }//GEN-LAST:event_panel_address_bookComponentShown

    private void btn_add_groupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_add_groupActionPerformed
        String choices[] = {"Add new group", "Add contact to group", "Cancel"};
        // With custom choices, showOptionDialog returns the index of the chosen button, or -1 when
        // the dialog is closed. YES_OPTION is 0 and NO_OPTION is 1, so they match the first two
        // choices; Cancel returns 2 and, like closing, opens no form.
        int response = JOptionPane.showOptionDialog(this,
                "How do you want to change group details?",
                "Add group details",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                choices,
                choices[0]);
        if (response == JOptionPane.YES_OPTION) {
            Add_group_form frm_obj = new Add_group_form();
            frm_obj.setVisible(true);
        } else if (response == JOptionPane.NO_OPTION) {
            Add_contact_to_group_form frm_obj = new Add_contact_to_group_form();
            frm_obj.setVisible(true);
        }
    }//GEN-LAST:event_btn_add_groupActionPerformed

    private void panel_message_historyComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_message_historyComponentShown
        // The history table reloads unfiltered here, like the address book on its tab.
        Status_bar_thread thread_obj = new Status_bar_thread(this, "Your message history details are displayed...");
        thread_obj.start();

        update_msg_history_table();
    }//GEN-LAST:event_panel_message_historyComponentShown

    private void panel_message_serviceComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_message_serviceComponentShown
        // Both lists are reloaded each time the tab shows. Refilling the combo fires its selection
        // listener while the old descriptions are still loaded, so the label and stored sender are
        // set again below from the fresh list.
        load_senders();
        load_sender_descrip();

        Status_bar_thread thread_obj = new Status_bar_thread(this, "Exetel messaging service...");
        thread_obj.start();

        int index = combo_sender_sms.getSelectedIndex();

        // The index is -1 when no senders exist; the label and stored sender are then left
        // unchanged.
        if (index != -1) {
            String sender_description = arr_sender_descrip.get(index);
            this.label_sender_descrip.setText(sender_description);
            User.get_instance().setSender(combo_sender_sms.getSelectedItem().toString());
        }

        // Both group combos are refreshed here as well as in their own panels' shown handlers.
        update_wap_combo_group();
        update_sms_combo_group();
    }//GEN-LAST:event_panel_message_serviceComponentShown

    private void btn_address_book_ssActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_address_book_ssActionPerformed
        // Mode 1 copies only the first chosen number into text_mobileno_ss.
        new Address_book_display_form(this, 1).setVisible(true);
    }//GEN-LAST:event_btn_address_book_ssActionPerformed

    private void btn_remove_recipients_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_remove_recipients_bsActionPerformed
        // The view row is used directly as a model row, which holds because no sorter is installed
        // on the table.
        int row_selected = table_recipients_bs.getSelectedRow();

        if (row_selected != -1) {
            DefaultTableModel model_obj = (DefaultTableModel) table_recipients_bs.getModel();
            model_obj.removeRow(row_selected);
        }
    }//GEN-LAST:event_btn_remove_recipients_bsActionPerformed

    private void btn_sendmsg_ssActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_sendmsg_ssActionPerformed

        // Checks run in order sender, recipient, body; the first failure shows its own error
        // dialog and nothing is sent.
        String sender = combo_sender_sms.getSelectedItem().toString();

        if (!sender.equals("")) {
            String myoutput = "";
            ArrayList<String> list = new ArrayList<String>();

            // The list holds exactly one element, the trimmed field text, so list.get(0) below is
            // "" when the field is blank and the send is refused.
            list.add(text_mobileno_ss.getText().trim());

            Message_Manager message_mgr_obj = new Message_Manager();
            String body_of_message = this.textarea_message_ss.getText();

            if (list.get(0).equals("")) {
                JOptionPane.showMessageDialog(this, "Please enter the recipient number first to send a message", "Sending Error", JOptionPane.ERROR_MESSAGE);
            } else if (!body_of_message.equals("")) {
                // The sender is not passed: the combo listener has already stored the selection in
                // the User singleton. text_send returns "ok" on success; any other text is shown
                // to the user as the error.
                myoutput = message_mgr_obj.text_send(body_of_message, list);
                if (myoutput.equals("ok")) {
                    Status_bar_thread thread_obj = new Status_bar_thread(this, "Sending of message successful");
                    thread_obj.start();

                    // Inputs are cleared only after a successful send, so a failed message stays
                    // in place to be sent again.
                    textarea_message_ss.setText("");
                    text_mobileno_ss.setText("");

                    JOptionPane.showMessageDialog(this, "Message Sent successfully", "Sending Successful", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, myoutput, "Sending error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Empty Message", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Sender cannot be empty", "Sending Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_sendmsg_ssActionPerformed

    private void btn_sendmsg_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_sendmsg_bsActionPerformed

        // Any ArrayIndexOutOfBoundsException raised inside this block ends the handler with no
        // message shown.
        try {
            String sender = this.combo_sender_sms.getSelectedItem().toString();

            if (!sender.equals("")) {
                String myoutput = "";
                ArrayList<String> list = new ArrayList<String>();

                DefaultTableModel model_table_recipients_bs = (DefaultTableModel) table_recipients_bs.getModel();
                int row_count = model_table_recipients_bs.getRowCount();

                // Every model row's column 0 becomes a recipient, in table order, duplicates
                // included.
                for (int i = 0; i < row_count; i++) {
                    String single_recipient = (String) model_table_recipients_bs.getValueAt(i, 0);
                    list.add(single_recipient);
                }

                Message_Manager message_mgr_obj = new Message_Manager();
                // The body is trimmed, so a body of only spaces counts as empty, and the trimmed
                // text is what is sent.
                String body_of_message = this.textarea_msg_bs.getText().trim();

                if (!body_of_message.equals("")) {
                    if (list.size() > 0) {
                        myoutput = message_mgr_obj.text_send(body_of_message, list);
                        if (myoutput.equals("ok")) {
                            Status_bar_thread thread_obj = new Status_bar_thread(this, "Sending of message successful");
                            thread_obj.start();

                            JOptionPane.showMessageDialog(this, "Message Sent successfully", "Sending Successful", JOptionPane.INFORMATION_MESSAGE);

                            this.textarea_msg_bs.setText("");
                            // Removing row 0 until none remain empties the table, since the rows
                            // below shift up after each removal.
                            while (model_table_recipients_bs.getRowCount() > 0) {
                                model_table_recipients_bs.removeRow(0);
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, myoutput, "Sending error", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Need at least 1 recipient", "Sending Error", JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Empty Message", "Sending Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Sender cannot be empty", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
        }
    }//GEN-LAST:event_btn_sendmsg_bsActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // The connection is closed and the database stop thread is started while holding this
        // frame's monitor, and the frame is then disposed. menu_item_exitActionPerformed calls
        // this method with a null event, which is never read.
        synchronized (this) {
            DatabaseInitialize.get_instance().closeConnection();
            new StopDatabaseThread().start();
        }
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    private void btn_del_contactActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_del_contactActionPerformed
        // The full-contact path needs only the id; the single-number path also needs the number
        // from model column 2 of the same row.
        Contact_Manager mgr_obj = new Contact_Manager();
        DefaultTableModel model_obj = (DefaultTableModel) table_address_book.getModel();
        int row = table_address_book.getSelectedRow();
        boolean result = false;


        if (row == -1) {
            JOptionPane.showMessageDialog(this, "Please select a row to delete", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            String[] choices = {"Delete full contact", "Delete selected number", "Cancel Delete"};
            // Choice index 0 deletes every number of the contact, index 1 deletes only the number
            // on the selected row, and Cancel (2) or closing the dialog (-1) deletes nothing.
            int response = JOptionPane.showOptionDialog(this,
                    "How do you want to delete the contact?",
                    "Delete contact",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.PLAIN_MESSAGE,
                    null,
                    choices,
                    "Exetel Communication");

            if (response == JOptionPane.YES_OPTION) {

                String contact_id = (String) model_obj.getValueAt(row, 4);
                // The id is kept as a string in hidden model column 4 and parsed to an int for the
                // manager.
                int contact_id_int = Integer.parseInt(contact_id);
                result = mgr_obj.delete_all_contacts(contact_id_int);

                if (result == true) {
                    // The table is reloaded only after a successful deletion, so a failure leaves
                    // the previous rows visible.
                    update_address_book_table();
                    JOptionPane.showMessageDialog(this, "The contact has been removed permanently", "Successful", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Deletion failure. Retry again", "Deletion failed", JOptionPane.ERROR_MESSAGE);
                }
            } else if (response == JOptionPane.NO_OPTION) {
                String contact_id = (String) model_obj.getValueAt(row, 4);
                String number = (String) model_obj.getValueAt(row, 2);
                int contact_id_int = Integer.parseInt(contact_id);

                // Deletes by contact id and number together, so other numbers of the same contact
                // stay.
                result = mgr_obj.delete_specific_number_info(contact_id_int, number);

                if (result == true) {
                    update_address_book_table();
                    JOptionPane.showMessageDialog(this, "The number information of specified contact removed permanently", "Successful", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Deletion failure. Retry again", "Deletion failed", JOptionPane.ERROR_MESSAGE);
                }


            }
        }
    }//GEN-LAST:event_btn_del_contactActionPerformed

    private void btn_del_sending_noActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_del_sending_noActionPerformed
        DefaultTableModel model_obj = (DefaultTableModel) table_sending_no.getModel();
        int row_no = table_sending_no.getSelectedRow();

        // At least one sender must remain: with one row or none the button only writes a status
        // message and deletes nothing.
        if (table_sending_no.getRowCount() > 1) {
            if (row_no != -1) {
                String sender_name = (String) model_obj.getValueAt(row_no, 0);
                User_Manager user_man = new User_Manager();
                // After deleting, the combo and the settings table are refilled from the database
                // rather than edited in place. Refilling the combo reruns its listener, so the
                // stored sender becomes the first remaining one.
                user_man.delete_sender(sender_name);
                this.combo_sender_sms.removeAllItems();
                load_senders();
                load_user_config();
            }
        } else {
            this.label_main_status_bar.setText("You need at least one Sender !!!");
        }
    }//GEN-LAST:event_btn_del_sending_noActionPerformed

    private void btn_clear_historyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_historyActionPerformed
        // Without an option type the confirm dialog offers Yes, No and Cancel; only Yes clears the
        // history.
        int response = JOptionPane.showConfirmDialog(this, "Do you want to clear history?");

        if (response == JOptionPane.YES_OPTION) {
            Message_Manager msg_man = new Message_Manager();
            msg_man.clear_msg_history();
        }
    }//GEN-LAST:event_btn_clear_historyActionPerformed

    private void btn_del_entry_msg_historyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_del_entry_msg_historyActionPerformed
        DefaultTableModel model_obj = (DefaultTableModel) table_msg_history.getModel();
        int row_no = table_msg_history.getSelectedRow();

        if (row_no != -1) {
            // The ref id comes from model column 0, which is hidden from the view.
            String ref_id = (String) model_obj.getValueAt(row_no, 0);
            Message_Manager msg_man = new Message_Manager();
            msg_man.delete_msg(ref_id);
            update_msg_history_table();
        }
    }//GEN-LAST:event_btn_del_entry_msg_historyActionPerformed

    private void btn_edit_contactActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_edit_contactActionPerformed
        DefaultTableModel model_obj = (DefaultTableModel) table_address_book.getModel();
        int selected_row = table_address_book.getSelectedRow();

        if (selected_row != -1) {
            String contact_name = (String) model_obj.getValueAt(selected_row, 0);
            int contact_id = Integer.parseInt((String) model_obj.getValueAt(selected_row, 4));
            // The edit form receives the contact id and the displayed name; this table refreshes
            // on the next focus reload.
            new Edit_contact_form(contact_id, contact_name).setVisible(true);
        }
    }//GEN-LAST:event_btn_edit_contactActionPerformed

    private void btn_recheck_statusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_recheck_statusActionPerformed
        DefaultTableModel model_obj = (DefaultTableModel) table_msg_history.getModel();
        int row_no = table_msg_history.getSelectedRow();
        String ref_id;
        String[] result;

        if (row_no != -1) {
            ref_id = (String) model_obj.getValueAt(row_no, 0);
            Message_Manager msg_man = new Message_Manager();
            // The returned array is read as sender, delivered date, status and cost at indexes 0
            // to 3 and shown in one dialog, with the cost after a dollar sign.
            result = msg_man.get_msg_status(ref_id);
            String stat_msg = "Sender:" + result[0] + "    Delivered Date:" + result[1] + " \n Status:" + result[2] + "    Cost:$" + result[3];
            JOptionPane.showMessageDialog(this, stat_msg, "Message Status", JOptionPane.INFORMATION_MESSAGE);
        }
    }//GEN-LAST:event_btn_recheck_statusActionPerformed

    private void checkbox_enable_virtual_inboxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkbox_enable_virtual_inboxActionPerformed
        if (this.checkbox_enable_virtual_inbox.isSelected()) {
            // The field is enabled exactly when the checkbox is selected.
            this.text_virtual_mobile_no.setEnabled(true);
        } else {
            this.text_virtual_mobile_no.setEnabled(false);
        }
    }//GEN-LAST:event_checkbox_enable_virtual_inboxActionPerformed

    private void panel_settingsComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_settingsComponentShown
        Status_bar_thread thread_obj = new Status_bar_thread(this, "Exetel Application Settings...");
        thread_obj.start();

        // Skipped once the profile has been deleted, because the connection is then closed.
        if (all_delete != 0) {
            load_senders();
            load_sender_descrip();

            load_user_config();
        }
    }//GEN-LAST:event_panel_settingsComponentShown

    private void btn_clear_gsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_gsActionPerformed
        this.textarea_message_gs.setText("");
    }//GEN-LAST:event_btn_clear_gsActionPerformed

    private void btn_sendmsg_gsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_sendmsg_gsActionPerformed
        // Member numbers are fetched by the group name shown in the combo, before the message text
        // is checked.
        ArrayList<String> arr_list = new Contact_Manager().get_numbers_per_group((String) this.combo_group_gs.getSelectedItem());
        String choices[] = {"OK", "Cancel"};

        // The body must be non-blank after trimming, but the untrimmed text is what is sent.
        if (!this.textarea_message_gs.getText().trim().equals("")) {

            int group_count = arr_list.size();
            if (group_count > 0) {
                // The choices are OK (0) and Cancel (1). Only 0, equal to YES_OPTION, sends;
                // Cancel or closing the dialog (-1) sends nothing.
                int response = JOptionPane.showOptionDialog(this,
                        "There are " + group_count + " recipients in group. Do you want to proceed?",
                        "Group Message Sending",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        choices,
                        "");
                if (response == JOptionPane.YES_OPTION) {
                    Message_Manager msg_mgr_obj = new Message_Manager();
                    String myoutput = msg_mgr_obj.text_send(this.textarea_message_gs.getText(), arr_list);

                    if (myoutput.equals("ok")) {
                        Status_bar_thread thread_obj = new Status_bar_thread(this, "Sending of message successful");
                        thread_obj.start();

                        JOptionPane.showMessageDialog(this, "Message Sent successfully", "Sending Successful", JOptionPane.INFORMATION_MESSAGE);
                        // Only the message is cleared on success; the chosen group stays selected.
                        this.textarea_message_gs.setText("");
                    } else {
                        JOptionPane.showMessageDialog(this, myoutput, "Sending error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "Group must have at least 1 member", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Empty Message", "Sending Error", JOptionPane.ERROR_MESSAGE);
        }

    }//GEN-LAST:event_btn_sendmsg_gsActionPerformed

    private void btn_add_sending_noActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_add_sending_noActionPerformed

        // Collects the sender names in column 0 of the settings table and hands the list to
        // Add_sender_form before showing it. The table shows any new sender once focus returns and
        // load_user_config runs.
        ArrayList<String> curr_sender_list = new ArrayList<String>();
        String temp_sender_st;

        int current_rows = table_sending_no.getRowCount();

        if (current_rows > 0) {
            DefaultTableModel model_obj = (DefaultTableModel) table_sending_no.getModel();
            for (int i = 0; i < current_rows; i++) {
                temp_sender_st = (String) model_obj.getValueAt(i, 0);
                curr_sender_list.add(temp_sender_st);
            }
        }

        Add_sender_form add_sen_frm = new Add_sender_form();
        add_sen_frm.setCurrent_sender_list(curr_sender_list);
        add_sen_frm.setVisible(true);

    }//GEN-LAST:event_btn_add_sending_noActionPerformed

    private void formWindowGainedFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowGainedFocus
        // The current search texts are applied, so a filtered view stays filtered across the
        // reload.
        if (all_delete != 0) {
            load_user_config();
            update_address_book_table(this.text_search_contact.getText());
            update_group_table();
            update_msg_history_table(this.text_search_msg_history.getText());
        }
    }//GEN-LAST:event_formWindowGainedFocus

    private void btn_edit_groupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_edit_groupActionPerformed

        int rows = table_group_settings.getSelectedRow();
        Edit_group_form frm_edit_grp;

        if (rows != -1) {
            // The name and description of the selected row are passed to the edit form; the group
            // table refreshes on the next focus reload.
            String group_name = this.table_group_settings.getValueAt(rows, 0).toString();
            String group_descp = this.table_group_settings.getValueAt(rows, 1).toString();

            frm_edit_grp = new Edit_group_form(group_name, group_descp);
            frm_edit_grp.setVisible(true);
        }
    }//GEN-LAST:event_btn_edit_groupActionPerformed

    private void btn_del_groupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_del_groupActionPerformed

        int rows = table_group_settings.getSelectedRow();
        Contact_Manager mgr_obj;
        boolean result;

        if (rows != -1) {

            String group_name = this.table_group_settings.getValueAt(rows, 0).toString();

            mgr_obj = new Contact_Manager();
            // The group is deleted by name. Only if that succeeds are its numbers reassigned to
            // the group "none", which update_address_book_table shows as a blank group. The
            // success dialog needs both steps to return true.
            result = mgr_obj.delete_group(group_name);

            if (result == true) {
                result = mgr_obj.edit_number_info_group(group_name, "none");
            }

            if (result == true) {
                JOptionPane.showMessageDialog(this, "Group has been successfully deleted", "Successful", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this, "Deletion failure. Retry again", "Deletion failed", JOptionPane.ERROR_MESSAGE);
            }

        }
    }//GEN-LAST:event_btn_del_groupActionPerformed

    private void btn_cancel_virtual_mobile_detailsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_cancel_virtual_mobile_detailsActionPerformed
        // Clears only the text field; a number already saved is left as stored.
        this.text_virtual_mobile_no.setText("");
    }//GEN-LAST:event_btn_cancel_virtual_mobile_detailsActionPerformed

    private void btn_update_virtual_msgActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_update_virtual_msgActionPerformed
        // The inbox is fetched only by this button, not when the tab is shown.
        load_virtual_inbox();
    }//GEN-LAST:event_btn_update_virtual_msgActionPerformed

    private void btn_del_virtual_msgActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_del_virtual_msgActionPerformed

        int selected_row = table_virtual_msg.getSelectedRow();

        // The selected row is tested first, and the table has rows only after load_virtual_inbox
        // has set virtual_msg_list, so the size check never meets a null list.
        if (selected_row != -1 && this.virtual_msg_list.size() > 0) {

            int selection = JOptionPane.showConfirmDialog(this, "Are You sure want to delete this message?", "Delete Message", JOptionPane.OK_CANCEL_OPTION);
            if (selection == JOptionPane.OK_OPTION) {
                // The message id is read from model column 0 of the selected row.
                String vir_msg_id = (String) table_virtual_msg.getModel().getValueAt(selected_row, 0);
                Message_Manager msg_man = new Message_Manager();
                msg_man.remove_virt_msg(vir_msg_id);
            }

            // The text area is cleared and the inbox reloaded whether or not the deletion was
            // confirmed.
            this.textarea_virtual_msg.setText("");
            load_virtual_inbox();
        }

    }//GEN-LAST:event_btn_del_virtual_msgActionPerformed

    private void btn_reply_virtual_msgActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_reply_virtual_msgActionPerformed
        int selected_row = table_virtual_msg.getSelectedRow();
        String[] single_virtual_msg;
        String sender, msg_body;
        Virtual_msg_reply_form vir_msg_rep_frm;

        if (selected_row != -1 && this.virtual_msg_list.size() > 0) {

            // Takes the list entry at the table row index, then passes element 1 as the number to
            // reply to and element 3 as the original body.
            single_virtual_msg = this.virtual_msg_list.get(selected_row);
            sender = single_virtual_msg[1];
            msg_body = single_virtual_msg[3];

            vir_msg_rep_frm = new Virtual_msg_reply_form(this, true);
            vir_msg_rep_frm.setNumber(sender);
            vir_msg_rep_frm.setMsg_body(msg_body);
            vir_msg_rep_frm.setVisible(true);
        }
    }//GEN-LAST:event_btn_reply_virtual_msgActionPerformed

    private void btn_save_virtual_mobile_detailsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_save_virtual_mobile_detailsActionPerformed

        // The number is trimmed and must be non-empty; the boolean from insert_vir_no decides
        // which dialog appears.
        String virtual_no = this.text_virtual_mobile_no.getText().trim();

        if (!virtual_no.equals("")) {

            Message_Manager msg = new Message_Manager();
            boolean result = msg.insert_vir_no(virtual_no);

            if (result == true) {
                JOptionPane.showMessageDialog(this, "Virtual number updated", "Updated", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this, "Error on updating Virtual Mobile Number", "Saving Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Please enter a virtual number to save", "Saving Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_save_virtual_mobile_detailsActionPerformed

    private void btn_schedule_gsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_schedule_gsActionPerformed
        // Same checks and confirmation as btn_sendmsg_gsActionPerformed, but a confirmed choice
        // hands sender, body and member numbers to a Schedule_form instead of sending.
        ArrayList<String> arr_list = new Contact_Manager().get_numbers_per_group((String) this.combo_group_gs.getSelectedItem());
        String choices[] = {"OK", "Cancel"};

        if (!this.textarea_message_gs.getText().trim().equals("")) {
            int group_count = arr_list.size();
            if (group_count > 0) {
                int response = JOptionPane.showOptionDialog(this,
                        "There are " + group_count + " recipients in group. Do you want to proceed?",
                        "Group Message Scheduling",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        choices,
                        "None of your business");
                JOptionPane.showMessageDialog(this, response);

                if (response == JOptionPane.YES_OPTION) {

                    // Schedule_form receives the same constructor argument, 1, as in the single
                    // and bulk schedule handlers.
                    Schedule_form sch_frm = new Schedule_form(1);
                    sch_frm.setSender(this.combo_sender_sms.getSelectedItem().toString());
                    sch_frm.setMsg_body(this.textarea_message_gs.getText());
                    sch_frm.setRecipients(arr_list);
                    sch_frm.setVisible(true);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Group must have at least 1 member", "Scheduling Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Empty Message", "Scheduling Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_schedule_gsActionPerformed

    private void text_search_contactKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_text_search_contactKeyReleased

        // Each released key queries every contact again and filters the list by the field text.
        update_address_book_table(this.text_search_contact.getText());
    }//GEN-LAST:event_text_search_contactKeyReleased

    private void btn_clear_ssActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_ssActionPerformed

        // Clears only the single-SMS inputs; the counter labels keep their last values.
        this.textarea_message_ss.setText("");
        this.text_mobileno_ss.setText("");
    }//GEN-LAST:event_btn_clear_ssActionPerformed

    private void btn_clear_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_bsActionPerformed

        // Empties the bulk message and removes every recipient row.
        this.textarea_msg_bs.setText("");

        DefaultTableModel model_table_recipients_bs = (DefaultTableModel) table_recipients_bs.getModel();


        while (model_table_recipients_bs.getRowCount() > 0) {
            model_table_recipients_bs.removeRow(0);
        }
    }//GEN-LAST:event_btn_clear_bsActionPerformed

    private void btn_schedule_ssActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_schedule_ssActionPerformed

        // The recipient is checked before the sender here, the reverse of the send handler, and
        // the number is trimmed only when it is added to the list.
        if (!this.text_mobileno_ss.getText().equals("")) {
            String sender = combo_sender_sms.getSelectedItem().toString();

            if (!sender.equals("")) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(this.text_mobileno_ss.getText().trim());

                String body_of_message = this.textarea_message_ss.getText();

                if (!body_of_message.equals("")) {

                    Schedule_form schdule_frm = new Schedule_form(1);
                    schdule_frm.setSender(sender);
                    schdule_frm.setMsg_body(body_of_message);
                    schdule_frm.setRecipients(list);
                    schdule_frm.setVisible(true);

                } else {
                    JOptionPane.showMessageDialog(this, "Empty message body", "Sending Error", JOptionPane.ERROR_MESSAGE);
                }

            } else {
                JOptionPane.showMessageDialog(this, "Sender cannot be empty", "Scheduling Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Please enter the recipient number first to schedule a message", "Scheduling Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_schedule_ssActionPerformed

    private void btn_schedule_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_schedule_bsActionPerformed

        // Builds the recipient list in the same way as the bulk send handler, then passes it with
        // the sender and the trimmed body to a Schedule_form.
        String sender = this.combo_sender_sms.getSelectedItem().toString();

        if (!sender.equals("")) {
            ArrayList<String> list = new ArrayList<String>();

            DefaultTableModel model_table_recipients_bs = (DefaultTableModel) table_recipients_bs.getModel();
            int row_count = model_table_recipients_bs.getRowCount();

            for (int i = 0; i < row_count; i++) {
                String single_recipient = (String) model_table_recipients_bs.getValueAt(i, 0);
                list.add(single_recipient);
            }

            String body_of_message = this.textarea_msg_bs.getText().trim();

            if (!body_of_message.equals("")) {
                // row_count equals list.size(), since exactly one element was added per row.
                if (row_count > 0) {

                    Schedule_form sch_frm = new Schedule_form(1);
                    sch_frm.setSender(sender);
                    sch_frm.setRecipients(list);
                    sch_frm.setMsg_body(body_of_message);
                    sch_frm.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(this, "There are no any recipients", "Sending Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Empty message body", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(this, "Sender cannot be empty", "Sending Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_schedule_bsActionPerformed

    private void bt_clear_all_detailsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bt_clear_all_detailsActionPerformed

        // With OK_CANCEL_OPTION only OK deletes; Cancel or closing the dialog leaves the profile.
        int option = JOptionPane.showConfirmDialog(this, "Do you want to clear your user profile? \n This includes : \n -Address book \n -Message History \n -Sender information", "Delete User Details", JOptionPane.OK_CANCEL_OPTION);

        if (option == JOptionPane.OK_OPTION) {
            User_Manager user_man = new User_Manager();
            boolean result = user_man.delete_user();

            if (result == true) {
                // The flag is cleared before the connection closes, so the focus and settings
                // handlers that may run while the dialog below is open no longer query the
                // database. The program then ends with System.exit instead of disposing the frame.
                all_delete = 0;
                //close connection
                DatabaseInitialize.get_instance().closeConnection();
                //close database
                synchronized (this) {
                    // Started while holding this frame's monitor, as in formWindowClosing.
                    new StopDatabaseThread().start();
                }

                JOptionPane.showMessageDialog(this, "Successfully deleted your user profile \n The application will close... \n Please log-in again for further use..", "Successfully Removed", JOptionPane.INFORMATION_MESSAGE);
                System.exit(0);
            }
        }
    }//GEN-LAST:event_bt_clear_all_detailsActionPerformed

    private void bt_template_ssActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bt_template_ssActionPerformed
        // The single, bulk and group template buttons pass 1, 2 and 3 respectively, together with
        // this frame.
        new Template_form(this, 1).setVisible(true);
    }//GEN-LAST:event_bt_template_ssActionPerformed

    private void bt_template_bsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bt_template_bsActionPerformed
        new Template_form(this, 2).setVisible(true);

    }//GEN-LAST:event_bt_template_bsActionPerformed

    private void bt_template_gsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bt_template_gsActionPerformed
        new Template_form(this, 3).setVisible(true);
    }//GEN-LAST:event_bt_template_gsActionPerformed

    private void menu_item_schedule_managementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_schedule_managementActionPerformed
        // Opens the schedule management form; nothing from this frame is passed.
        new Schedule_Msg_form().setVisible(true);
    }//GEN-LAST:event_menu_item_schedule_managementActionPerformed

    private void menu_item_sent_schedulesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_sent_schedulesActionPerformed
        new Sent_schedule_form().setVisible(true);
    }//GEN-LAST:event_menu_item_sent_schedulesActionPerformed

    private void bt_clear_all_address_bookActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bt_clear_all_address_bookActionPerformed
        int response = JOptionPane.showConfirmDialog(this, "Do you want to delete all the contacts in your address book?", "Delete all contacts", JOptionPane.YES_NO_OPTION);

        // No or closing the dialog deletes nothing.
        if (response == JOptionPane.YES_OPTION) {
            // The address book table is not reloaded here; the next focus reload shows the emptied
            // book.
            boolean result = new Contact_Manager().delete_all_contacts();
            if (result == true) {
                JOptionPane.showMessageDialog(this, "All contacts have been removed permanently", "Information deleted", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this, "Deletion failure. Retry again", "Deletion failed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }//GEN-LAST:event_bt_clear_all_address_bookActionPerformed

    private void text_mobileno_ssKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_text_mobileno_ssKeyTyped
        char character = evt.getKeyChar();
        // only digits may be typed into the recipient number
        if (!Character.isDigit(character)) {
            // A consumed keyTyped event never inserts its character. Backspace and Delete still
            // work because the field handles them on key press, and pasted text produces no
            // keyTyped event, so it is not filtered.
            evt.consume();
        }
    }//GEN-LAST:event_text_mobileno_ssKeyTyped

    private void menu_item_exitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_exitActionPerformed
        // the same shutdown as closing the window: connection closed, database stopped, frame disposed
        formWindowClosing(null);
    }//GEN-LAST:event_menu_item_exitActionPerformed

    private void panel_virtual_inboxComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_virtual_inboxComponentShown
        // This tab only posts a status message; its table is loaded by the Update button.
        Status_bar_thread thread_obj = new Status_bar_thread(this, "Exetel Virtual Box Service...");
        thread_obj.start();
    }//GEN-LAST:event_panel_virtual_inboxComponentShown

    private void menu_item_export_xmlActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_export_xmlActionPerformed

        file_chooser_export.addChoosableFileFilter(new Text_filter_for_xml());

        // Only an approved save dialog exports; cancelling does nothing.
        if (file_chooser_export.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String chosen = file_chooser_export.getSelectedFile().toString();
            Contact_Manager mgr_obj = new Contact_Manager();

            // A missing extension is appended, so a chosen name "contacts" is saved as
            // "contacts.xml", while "book.xml" is kept unchanged.
            if (!chosen.endsWith(".xml")) {
                chosen = chosen.concat(".xml");
            }

            // add_to_file returns false on failure and only then is an error shown; success shows
            // no dialog.
            if (!mgr_obj.add_to_file(chosen)) {
                JOptionPane.showMessageDialog(this, "The address book could not be exported to\n" + chosen, "Export failed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }//GEN-LAST:event_menu_item_export_xmlActionPerformed

    private void menu_item_export_csvActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_export_csvActionPerformed
        new Select_fields_export_address_book_form().setVisible(true);
    }//GEN-LAST:event_menu_item_export_csvActionPerformed

    private void menu_item_import_xmlActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_import_xmlActionPerformed

        file_chooser_import.addChoosableFileFilter(new Text_filter_for_xml());
        file_chooser_import.setFileSelectionMode(JFileChooser.FILES_ONLY);

        if (file_chooser_import.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            String chosen = file_chooser_import.getSelectedFile().toString();
            // The chosen path is shown in a dialog before the extension is checked.
            JOptionPane.showMessageDialog(null, chosen);

            // Only names ending in ".xml" are imported; any other name gets the wrong-format
            // error.
            if (chosen.endsWith(".xml")) {
                Contact_File_Handler xml_access = new Contact_File_Handler(chosen);
                Vector<Contact> vector_obj = xml_access.getAllContacts();

                Contact_Manager mgr_obj = new Contact_Manager();
                // Each contact read from the file is added through add_contact with its first
                // name, other name and number info; nothing here checks for contacts already in
                // the book.
                for (Contact contact_obj : vector_obj) {
                    mgr_obj.add_contact(contact_obj.getFirst_name(), contact_obj.getOther_name(), contact_obj.getNumber_info_obj());
                }
            } else {
                JOptionPane.showMessageDialog(this, "Sorry file is of the wrong format..\n Please select a correct file..", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }//GEN-LAST:event_menu_item_import_xmlActionPerformed

    private void menu_item_import_csvActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_import_csvActionPerformed

        file_chooser_import.addChoosableFileFilter(new Text_filter_for_csv());
        file_chooser_import.setFileSelectionMode(JFileChooser.FILES_ONLY);

        if (file_chooser_import.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            String chosen = file_chooser_import.getSelectedFile().toString();

            if (chosen.endsWith(".csv")) {
                Contact_Manager mgr_obj = new Contact_Manager();
                // retrieve_from_file reports failure as false, which is shown as an
                // invalid-content error; success shows nothing.
                boolean success = mgr_obj.retrieve_from_file(chosen);
                if (!success) {
                    JOptionPane.showMessageDialog(this, "Sorry, the file does not contain valid information..\n Terminating importing..", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Sorry file is of the wrong format..\n Please select a correct file..", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }

    }//GEN-LAST:event_menu_item_import_csvActionPerformed

    private void menu_item_remaining_creditsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_remaining_creditsActionPerformed

        // The text from credit_check is shown exactly as returned.
        String remain_credit = new User_Manager().credit_check();
        JOptionPane.showMessageDialog(this, remain_credit, "Remaining Amount", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_menu_item_remaining_creditsActionPerformed

    /**
     * Ends the session through User_Manager, then resets every field of the shared User singleton
     * so the login form starts from an empty user. This frame is then disposed.
     */
    private void menu_item_logoutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_logoutActionPerformed

        // The session is ended through User_Manager before the singleton fields are reset.
        new User_Manager().log_out();



        User user = User.get_instance();
        user.setPassword("");
        user.setRemember('N');
        user.setSender("");
        user.setSenders(null);
        user.setUser_id(0);
        user.setUsername("");
        user.setVirtual_no("0");

        // The login form is opened before this frame is disposed.
        new Login_Form().setVisible(true);
        this.dispose();

    }//GEN-LAST:event_menu_item_logoutActionPerformed

    private void textarea_message_ssKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textarea_message_ssKeyTyped

        // keyTyped fires before a typed character reaches the document, so one is added to count
        // it; a control key such as backspace has already changed the document and adds nothing.
        // Messages are 160 characters each. An empty area typed into gives 1, 0 further messages
        // and 159 left, shown as "(1 message)"; 160 characters give 0 left and "(1 message)".
        // 200 existing characters give 201, 1 further message and 320 - 201 = 119 left, shown as
        // "(2 messages)".
        int no = textarea_message_ss.getText().length() + (Character.isISOControl(evt.getKeyChar()) ? 0 : 1);
        // Integer division by 160 turns the length into the number of further messages beyond the
        // first.
        int msg_count = Math.max(no - 1, 0) / 160;
        no = 160 * (msg_count + 1) - no;

        label_ss_count.setText(no + " characters left");
        String message = "message";
        if (msg_count > 0) {
            message = "messages";
        }
        lable_ss_msg_count.setText("(" + (msg_count + 1) + " " + message + ")");
    }//GEN-LAST:event_textarea_message_ssKeyTyped

    private void textarea_msg_bsKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textarea_msg_bsKeyTyped

        // Same counting as the single SMS area: current length plus the character being typed, in
        // 160-character parts. For example, 350 existing characters give 351, 2 further messages
        // and 480 - 351 = 129 left, shown as "(3 messages)".
        int no = textarea_msg_bs.getText().length() + (Character.isISOControl(evt.getKeyChar()) ? 0 : 1);
        // Same split into 160-character parts as the single SMS counter.
        int msg_count = Math.max(no - 1, 0) / 160;
        no = 160 * (msg_count + 1) - no;

        label_bs_count.setText(no + " characters left");
        String message = "message";
        if (msg_count > 0) {
            message = "messages";
        }
        lable_bs_msg_count.setText("(" + (msg_count + 1) + " " + message + ")");
    }//GEN-LAST:event_textarea_msg_bsKeyTyped

    private void textarea_message_gsKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textarea_message_gsKeyTyped

        // Same counting as the other message areas. For example, 300 existing characters give 301,
        // 1 further message and 320 - 301 = 19 left, shown as "(2 messages)".
        int no = textarea_message_gs.getText().length() + (Character.isISOControl(evt.getKeyChar()) ? 0 : 1);
        // Same split into 160-character parts as the single SMS counter.
        int msg_count = Math.max(no - 1, 0) / 160;
        no = 160 * (msg_count + 1) - no;

        label_gs_count.setText(no + " characters left");
        String message = "message";
        if (msg_count > 0) {
            message = "messages";
        }
        lable_gs_msg_count.setText("(" + (msg_count + 1) + " " + message + ")");
    }//GEN-LAST:event_textarea_message_gsKeyTyped

    private void combo_sender_smsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_sender_smsActionPerformed

        // This fires on every selection change, including those caused while refilling the combo;
        // removeAllItems leaves no selection, giving index -1, which is skipped.
        int index = combo_sender_sms.getSelectedIndex();
        if (index != -1) {
            String sender_description = arr_sender_descrip.get(index);
            this.label_sender_descrip.setText(sender_description);
            // The stored sender is what the send handlers depend on, since they pass only the body
            // and the recipients to the manager.
            User.get_instance().setSender(combo_sender_sms.getSelectedItem().toString());
        }


    }//GEN-LAST:event_combo_sender_smsActionPerformed

    private void btn_add_recipients_single_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_add_recipients_single_wapActionPerformed
        // Mode 3 adds only numbers not already in table_bulk_wap_sms.
        new Address_book_display_form(this, 3).setVisible(true);
    }//GEN-LAST:event_btn_add_recipients_single_wapActionPerformed

    private void btn_remove_recipients_single_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_remove_recipients_single_wapActionPerformed
        // The view row is used as the model row, which holds because no sorter is installed.
        int row_selected = table_bulk_wap_sms.getSelectedRow();

        if (row_selected != -1) {
            DefaultTableModel model_obj = (DefaultTableModel) table_bulk_wap_sms.getModel();
            model_obj.removeRow(row_selected);
        }
    }//GEN-LAST:event_btn_remove_recipients_single_wapActionPerformed

    private void btn_sendmsg_single_wap_sendActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_sendmsg_single_wap_sendActionPerformed

        // Any ArrayIndexOutOfBoundsException raised inside this block ends the handler with no
        // message shown.
        try {
            String sender = this.combo_sender_sms.getSelectedItem().toString();

            if (!sender.equals("")) {
                String myoutput = "";
                ArrayList<String> list = new ArrayList<String>();

                DefaultTableModel model_table_bulk_wap_sms = (DefaultTableModel) table_bulk_wap_sms.getModel();
                int row_count = model_table_bulk_wap_sms.getRowCount();

                for (int i = 0; i < row_count; i++) {
                    String single_recipient = (String) model_table_bulk_wap_sms.getValueAt(i, 0);
                    list.add(single_recipient);
                }

                Message_Manager message_mgr_obj = new Message_Manager();
                String url = this.txtfield_single_url.getText().trim();
                String caption = this.txtfield_single_caption.getText().trim();

                // Checks run recipients, URL, caption; each failure stops the send with its own
                // dialog. URL and caption are trimmed before the check and sent trimmed.
                if (list.size() > 0) {
                    if (!url.equals("")) {
                        if (!caption.equals("")) {
                            // send_wap_message follows the same rule as text_send: "ok" means
                            // success, any other text is shown as the error.
                            myoutput = message_mgr_obj.send_wap_message(url, caption, list);

                            if (myoutput.equals("ok")) {
                                Status_bar_thread thread_obj = new Status_bar_thread(this, "Sending of message successful");
                                thread_obj.start();

                                JOptionPane.showMessageDialog(this, "Message Sent successfully", "Sending Successful", JOptionPane.INFORMATION_MESSAGE);

                                // On success the caption, the URL and every recipient row are
                                // cleared.
                                this.txtfield_single_caption.setText("");
                                this.txtfield_single_url.setText("");
                                while (model_table_bulk_wap_sms.getRowCount() > 0) {
                                    model_table_bulk_wap_sms.removeRow(0);
                                }
                            } else {
                                JOptionPane.showMessageDialog(this, myoutput, "Sending error", JOptionPane.ERROR_MESSAGE);
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, "Empty Caption", "Sending Error", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Empty Web URL", "Sending Error", JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Need at least 1 recipient", "Sending Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Sender cannot be empty", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
        }
    }//GEN-LAST:event_btn_sendmsg_single_wap_sendActionPerformed

    private void btn_clear_single_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_single_wapActionPerformed
        DefaultTableModel model_obj = (DefaultTableModel) table_bulk_wap_sms.getModel();
        // The loop tests the JTable's row count, which equals the model's because no filter is
        // installed.
        while (table_bulk_wap_sms.getRowCount() > 0) {
            model_obj.removeRow(0);
        }
        this.txtfield_single_caption.setText("");
        this.txtfield_single_url.setText("");
    }//GEN-LAST:event_btn_clear_single_wapActionPerformed

    private void btn_sendmsg_group_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_sendmsg_group_wapActionPerformed
        // Member numbers are fetched for the group selected in combo_group_wap before the URL and
        // caption are checked.
        ArrayList<String> arr_list = new Contact_Manager().get_numbers_per_group((String) this.combo_group_wap.getSelectedItem());
        String choices[] = {"OK", "Cancel"};

        if (!this.txtfield_group_wap_url.getText().trim().equals("")) {
            if (!this.txtfield_group_caption.getText().trim().equals("")) {
                int group_count = arr_list.size();
                if (group_count > 0) {
                    // OK (0) sends; Cancel or closing the dialog sends nothing.
                    int response = JOptionPane.showOptionDialog(this,
                            "There are " + group_count + " recipients in group. Do you want to proceed?",
                            "Group Message Sending",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,
                            choices,
                            "None of your business");
                    JOptionPane.showMessageDialog(this, response);

                    if (response == JOptionPane.YES_OPTION) {

                        Message_Manager msg_mgr_obj = new Message_Manager();
                        String myoutput = msg_mgr_obj.send_wap_message(this.txtfield_group_wap_url.getText().trim(), this.txtfield_group_caption.getText().trim(), arr_list);

                        if (myoutput.equals("ok")) {
                            Status_bar_thread thread_obj = new Status_bar_thread(this, "Sending of message successful");
                            thread_obj.start();
                            JOptionPane.showMessageDialog(this, "Message Sent successfully", "Sending Successful", JOptionPane.INFORMATION_MESSAGE);

                            // Only URL and caption are cleared; the selected group stays.
                            this.txtfield_group_caption.setText("");
                            this.txtfield_group_wap_url.setText("");

                        } else {
                            JOptionPane.showMessageDialog(this, myoutput, "Sending error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Group must have at least 1 member", "Sending Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Empty Caption", "Sending Error", JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(this, "Empty Web URL", "Sending Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btn_sendmsg_group_wapActionPerformed

    private void btn_clear_group_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clear_group_wapActionPerformed
        this.txtfield_group_caption.setText("");
        this.txtfield_group_wap_url.setText("");

    }//GEN-LAST:event_btn_clear_group_wapActionPerformed

    private void panel_wap_groupComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_wap_groupComponentShown
        // Showing the group WAP panel refreshes its group list.
        update_wap_combo_group();
    }//GEN-LAST:event_panel_wap_groupComponentShown

    private void menu_item_sms_siteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_sms_siteActionPerformed
        // Opens the service web page through openURL.
        openURL("http://sms-portal.example/");
    }//GEN-LAST:event_menu_item_sms_siteActionPerformed

    private void menu_item_exetel_siteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_item_exetel_siteActionPerformed
        // Opens the provider's web page through openURL.
        openURL("http://www.exetel.com.au");

    }//GEN-LAST:event_menu_item_exetel_siteActionPerformed

    private void text_search_msg_historyKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_text_search_msg_historyKeyReleased

        // Each released key reloads every history entry and filters by the field text.
        update_msg_history_table(this.text_search_msg_history.getText());
    }//GEN-LAST:event_text_search_msg_historyKeyReleased

    private void tabbedpane_wapComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_tabbedpane_wapComponentShown
        update_wap_combo_group();
    }//GEN-LAST:event_tabbedpane_wapComponentShown

    private void panel_wap_smsComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_wap_smsComponentShown
        update_wap_combo_group();
    }//GEN-LAST:event_panel_wap_smsComponentShown

    private void panel_group_smsComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panel_group_smsComponentShown
        update_sms_combo_group();
    }//GEN-LAST:event_panel_group_smsComponentShown

    private void table_virtual_msgMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_table_virtual_msgMouseClicked
        // A click shows the body of the selected message.
        virtual_inbox_display_text();
    }//GEN-LAST:event_table_virtual_msgMouseClicked

    private void table_virtual_msgKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_table_virtual_msgKeyReleased
        // A released key shows the body of the newly selected message.
        virtual_inbox_display_text();
    }//GEN-LAST:event_table_virtual_msgKeyReleased

    private void combo_group_gsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_group_gsActionPerformed
        // The index is -1 while the combo is emptied during a refill. Otherwise the label shows
        // the size of the member list for the selected name, so a group with 12 numbers gives "12
        // contacts in group".
        int index = this.combo_group_gs.getSelectedIndex();
        ArrayList<String> arr_list;

        if (index != -1) {
            arr_list = new Contact_Manager().get_numbers_per_group((String) this.combo_group_gs.getSelectedItem());
            String label = arr_list.size() + " contacts in group";
            this.label_sms_group_count.setText(label);
        }
    }//GEN-LAST:event_combo_group_gsActionPerformed

    private void combo_group_wapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_group_wapActionPerformed
        // Same as combo_group_gsActionPerformed, for the WAP group combo and its label.
        int index = this.combo_group_wap.getSelectedIndex();
        ArrayList<String> arr_list;

        if (index != -1) {
            arr_list = new Contact_Manager().get_numbers_per_group((String) this.combo_group_wap.getSelectedItem());
            String label = arr_list.size() + " contacts in group";
            this.label_wap_group_count.setText(label);
        }
    }//GEN-LAST:event_combo_group_wapActionPerformed

    /**
     * Opens a specified URL
     *
     * @param url Text representation of URL to be launched.
     */
    public void openURL(String url) {
        // os.name decides how the browser is launched. Any exception, or finding none of the
        // listed browsers, ends in one error dialog.
        String osName = System.getProperty("os.name");
        try {
            if (osName.startsWith("Mac OS")) {
                // The class is loaded by name through reflection, so this code compiles and runs
                // where that class is absent. openURL is invoked as a static method, hence the
                // null target.
                Class<?> fileMgr = Class.forName("com.apple.eio.FileManager");
                Method openURL = fileMgr.getDeclaredMethod("openURL", String.class);
                openURL.invoke(null, url);
            } else if (osName.startsWith("Windows")) {
                // On Windows the URL is handed to the url.dll protocol handler through rundll32,
                // which opens it in the default browser.
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
            } else { //assume Unix or Linux
                String[] browsers = {
                    "mozilla", "firefox", "opera", "konqueror", "epiphany", "seamonkey", "galeon", "kazehakase", "chrome"
                };
                // Browsers are tried in array order. `which` exiting with 0 means the name is on
                // the path; only the first one found is started, because found then stays true for
                // the rest of the loop.
                boolean found = false;
                for (String browser : browsers) {
                    if (!found) {
                        found = Runtime.getRuntime().exec(new String[]{"which", browser}).waitFor() == 0;
                        if (found) {
                            Runtime.getRuntime().exec(new String[]{browser, url});
                        }
                    }
                }
                if (!found) {
                    // Throwing reaches the catch below, so a missing browser gives the same dialog
                    // as a failed launch.
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error attempting to launch web browser", "Web Launch terminated", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void update_msg_history_table() {

        DefaultTableModel model_obj = (DefaultTableModel) table_msg_history.getModel();

        // Rows are removed from the top one at a time until the table is empty.
        while (table_msg_history.getRowCount() > 0) {
            model_obj.removeRow(0);
        }

        // Each history array is added whole, so its elements fill the five model columns: ref id,
        // sent, sender, recipient, message.
        ArrayList<String[]> msg_list = new Message_Manager().get_all_history();

        if (msg_list.size() > 0) {
            String[] temp_arr;
            for (int i = 0; i < msg_list.size(); i++) {
                temp_arr = msg_list.get(i);
                model_obj.addRow(temp_arr);
            }
        }
    }

    /**
     * Filtered reload. Matching is a case-sensitive substring test on elements 2, 3 and 4: sender,
     * recipient and message. An empty criteria string keeps every row; "Hi" matches a message "Hi
     * there" but not "hi there".
     */
    private void update_msg_history_table(String search_criteria) {
        DefaultTableModel model_obj = (DefaultTableModel) table_msg_history.getModel();

        while (table_msg_history.getRowCount() > 0) {
            model_obj.removeRow(0);
        }
        ArrayList<String[]> msg_list = new Message_Manager().get_all_history();

        if (msg_list.size() > 0) {
            String[] temp_arr;
            for (int i = 0; i < msg_list.size(); i++) {
                temp_arr = msg_list.get(i);
                if (search_criteria.equals("")
                        || temp_arr[2].contains(search_criteria)
                        || temp_arr[3].contains(search_criteria)
                        || temp_arr[4].contains(search_criteria)) {
                    model_obj.addRow(temp_arr);
                }
            }
        }
    }

    /**
     * Reloads every contact unfiltered. Each array holds id, name, group, number and type at
     * indexes 0 to 4, and is reordered into the model's column order with the id last.
     */
    private void update_address_book_table() {

        Vector<String[]> vector_all_contacts = new Contact_Manager().get_all_contacts();
        DefaultTableModel model_obj = (DefaultTableModel) table_address_book.getModel();

        while (model_obj.getRowCount() > 0) {
            model_obj.removeRow(0);
        }

        // A null result from get_all_contacts leaves the table empty.
        if (vector_all_contacts != null) {
            String[] ct_details;
            for (int count_contacts = 0; count_contacts < vector_all_contacts.size(); count_contacts++) {
                ct_details = vector_all_contacts.get(count_contacts);
                // The group "none" marks a number without a group, as set by btn_del_group, and is
                // shown blank. The array from the manager is changed in place.
                if (ct_details[2].equals("none")) {
                    ct_details[2] = "";
                }
                model_obj.addRow(new Object[]{ct_details[1], ct_details[2], ct_details[3], ct_details[4], ct_details[0]});
            }
        }
    }

    /**
     * Same reload with a filter: a contact is kept when the trimmed, lowercased criteria occurs in
     * its trimmed, lowercased name or group. For example " Ann " matches the name "Joanna". Since
     * "none" is blanked before the test, searching "none" does not list ungrouped numbers.
     */
    private void update_address_book_table(String criteria_to_filter) {

        Vector<String[]> vector_all_contacts = new Contact_Manager().get_all_contacts();
        DefaultTableModel model_obj = (DefaultTableModel) table_address_book.getModel();

        while (model_obj.getRowCount() > 0) {
            model_obj.removeRow(0);
        }

        if (vector_all_contacts != null) {
            String[] ct_details;
            for (int count_contacts = 0; count_contacts < vector_all_contacts.size(); count_contacts++) {
                ct_details = vector_all_contacts.get(count_contacts);

                if (ct_details[2].equals("none")) {
                    ct_details[2] = "";
                }

                if (criteria_to_filter.equals("") || ct_details[1].trim().toLowerCase().contains(criteria_to_filter.toLowerCase().trim())
                        || ct_details[2].trim().toLowerCase().contains(criteria_to_filter.toLowerCase().trim())) {
                    model_obj.addRow(new Object[]{ct_details[1], ct_details[2], ct_details[3], ct_details[4], ct_details[0]});
                }
            }
        }
    }

    /**
     * Reloads the group table. Element 0 of each array is the name and element 1 the description;
     * a null result leaves the table empty.
     */
    private void update_group_table() {

        DefaultTableModel model_obj = (DefaultTableModel) table_group_settings.getModel();

        while (model_obj.getRowCount() > 0) {
            model_obj.removeRow(0);
        }


        Vector<String[]> vector_all_groups = new Group_Manager().get_all_groups();
        String[] arr;

        if (vector_all_groups != null) {
            for (int i = 0; i < vector_all_groups.size(); i++) {
                arr = vector_all_groups.get(i);
                model_obj.addRow(new Object[]{arr[0], arr[1]});
            }
        }
    }

    /**
     * Receives numbers chosen in the address book form. The mode selects the target. Mode 1 puts
     * only the first number into the single SMS field. Mode 2 appends every number to the bulk
     * recipient table without checking for duplicates. Mode 3 appends to the WAP recipient table
     * and skips numbers already listed. An empty list, or any other mode, changes no table.
     */
    public void setRecipient_number(ArrayList<String> arr_recipient_number, int mode) {
        // The bulk model is fetched before the mode is known; only mode 2 uses it.
        DefaultTableModel model_obj_table = (DefaultTableModel) table_recipients_bs.getModel();
        this.arr_selected_numbers = arr_recipient_number;

        if (mode == 1 && arr_recipient_number.size() > 0) {
            text_mobileno_ss.setText(arr_recipient_number.get(0));
        } else if (mode == 2 && arr_recipient_number.size() > 0) {
            for (int count = 0; count < arr_recipient_number.size(); count++) {
                model_obj_table.addRow(new Object[]{arr_recipient_number.get(count)});
            }
        } else if (mode == 3 && arr_recipient_number.size() > 0) {
            for (int count = 0; count < arr_recipient_number.size(); count++) {

                // Each incoming number is compared with all current rows, including rows added
                // earlier in this same call, so a number repeated in the incoming list is also
                // added only once.
                DefaultTableModel model_obj_wap_sms = (DefaultTableModel) table_bulk_wap_sms.getModel();

                // skip numbers already listed for the WAP message
                boolean check = true;
                for (int i = 0; i < model_obj_wap_sms.getRowCount(); i++) {
                    String content_of_row = (String) model_obj_wap_sms.getValueAt(i, 0);
                    // The incoming number is the receiver of equals, so a null cell compares as
                    // different instead of throwing.
                    if (arr_recipient_number.get(count).equals(content_of_row)) {
                        check = false;
                    }
                }
                if (check) {
                    model_obj_wap_sms.addRow(new Object[]{arr_recipient_number.get(count)});
                }
            }
        }

        arr_recipient_number = null;
    }

    /**
     * Clears the combo, then adds element 0 of each sender array. Each selection change fires
     * combo_sender_smsActionPerformed, so the first name added becomes the selected and stored
     * sender; an empty sender list leaves the combo empty with index -1.
     */
    private void load_senders() {
        this.combo_sender_sms.removeAllItems();

        User_Manager user_man = new User_Manager();
        ArrayList<String[]> sender_list = user_man.get_senders();

        for (int i = 0; i < sender_list.size(); i++) {
            String[] sender = sender_list.get(i);
            this.combo_sender_sms.addItem(sender[0]);
        }
    }

    /**
     * Shows username and password from the User singleton, blanking both when either is null, then
     * rebuilds the sender table from get_senders.
     */
    private void load_user_config() {
        User user = User.get_instance();
        String username = user.getUsername();
        String password = user.getPassword();

        if (username != null && password != null) {
            this.text_username.setText(username);
            this.passwordfield_password.setText(password);
        } else {
            this.text_username.setText("");
            this.passwordfield_password.setText("");
        }


        DefaultTableModel model_obj = (DefaultTableModel) table_sending_no.getModel();

        while (table_sending_no.getRowCount() > 0) {
            model_obj.removeRow(0);
        }

        User_Manager user_man = new User_Manager();
        ArrayList<String[]> sender_list = user_man.get_senders();

        if (sender_list.size() > 0) {
            String[] temp_arr;
            for (int i = 0; i < sender_list.size(); i++) {
                temp_arr = sender_list.get(i);
                model_obj.addRow(temp_arr);
            }
        }
    }

    private void load_sender_descrip() {
        // Replaces the whole list; nothing else keeps it in step with the combo, so callers reload
        // it next to load_senders.
        arr_sender_descrip = new User_Manager().get_sender_description();
    }

    private void load_virtual_inbox() {
        // The list is replaced before the table is rebuilt, so the selection handlers see entries
        // that match the new rows.
        this.virtual_msg_list = new Message_Manager().get_virtual_inbox();
        DefaultTableModel model_obj = (DefaultTableModel) table_virtual_msg.getModel();

        // cleared also when the inbox is now empty, so a deleted last message leaves the table
        while (table_virtual_msg.getRowCount() > 0) {
            model_obj.removeRow(0);
        }
        if (virtual_msg_list.size() > 0) {

            String[] virtual_msg_element;

            for (int i = 0; i < virtual_msg_list.size(); i++) {
                virtual_msg_element = this.virtual_msg_list.get(i);
                // a single-element entry carries an error message instead of a message row
                if (virtual_msg_element.length > 1) {
                    model_obj.addRow(new String[]{virtual_msg_element[0], virtual_msg_element[1], virtual_msg_element[2]});
                } else {
                    // An error entry is shown as a dialog and gets no table row.
                    JOptionPane.showMessageDialog(this, virtual_msg_element[0], "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Rebuilds the WAP group combo. It is enabled first so that a combo disabled earlier becomes
     * usable once groups exist; with no groups it holds one "No groups" item and is disabled.
     */
    private void update_wap_combo_group() {
        this.combo_group_wap.setEnabled(true);
        Vector<String[]> vector_obj = new Group_Manager().get_all_groups();
        this.combo_group_wap.removeAllItems();
        if (vector_obj.size() == 0) {
            this.combo_group_wap.addItem("No groups");
            this.combo_group_wap.setEnabled(false);
        } else {
            for (int i = 0; i < vector_obj.size(); i++) {
                this.combo_group_wap.addItem(vector_obj.get(i)[0]);
            }
        }
    }

    /**
     * Same as update_wap_combo_group, for the Group SMS combo.
     */
    private void update_sms_combo_group() {
        this.combo_group_gs.setEnabled(true);
        Vector<String[]> vector_obj = new Group_Manager().get_all_groups();
        this.combo_group_gs.removeAllItems();

        if (vector_obj.size() == 0) {
            this.combo_group_gs.addItem("No groups");
            this.combo_group_gs.setEnabled(false);
        } else {
            for (int i = 0; i < vector_obj.size(); i++) {
                this.combo_group_gs.addItem(vector_obj.get(i)[0]);
            }
        }
    }

    private void virtual_inbox_display_text() {
        int selected_row = table_virtual_msg.getSelectedRow();
        String[] single_virtual_msg;

        // The null check covers a click on the table before any inbox load. Element 3 of the
        // selected entry is the message body.
        if (virtual_msg_list != null && virtual_msg_list.size() > 0 && selected_row != -1) {
            single_virtual_msg = this.virtual_msg_list.get(selected_row);
            textarea_virtual_msg.setText(single_virtual_msg[3]);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Method to set the text of the status bar message">
    /**
     * Method to set the text of the status bar message
     *
     * @param message to be set in the main frame status bar
     */
    public void updateStatus(String message) {
        // Sets the status label text; public so objects outside this frame can post status
        // messages.
        this.label_main_status_bar.setText(message);
    }
    // </editor-fold>
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bt_clear_all_address_book;
    /**
     * Deletes the profile after confirmation and then ends the program.
     */
    private javax.swing.JButton bt_clear_all_details;
    private javax.swing.JButton bt_template_bs;
    private javax.swing.JButton bt_template_gs;
    private javax.swing.JButton bt_template_ss;
    private javax.swing.JButton btn_add_group;
    private javax.swing.JButton btn_add_recipients_bs;
    private javax.swing.JButton btn_add_recipients_single_wap;
    /**
     * Opens Add_sender_form with the sender names currently listed.
     */
    private javax.swing.JButton btn_add_sending_no;
    private javax.swing.JButton btn_address_book_ss;
    private javax.swing.JButton btn_cancel_virtual_mobile_details;
    private javax.swing.JButton btn_clear_bs;
    private javax.swing.JButton btn_clear_gs;
    private javax.swing.JButton btn_clear_history;
    private javax.swing.JButton btn_clear_single_wap;
    private javax.swing.JButton btn_clear_ss;
    private javax.swing.JButton btn_clear_group_wap;
    private javax.swing.JButton btn_del_contact;
    private javax.swing.JButton btn_del_entry_msg_history;
    private javax.swing.JButton btn_del_group;
    /**
     * Refuses to delete the last remaining sender.
     */
    private javax.swing.JButton btn_del_sending_no;
    private javax.swing.JButton btn_del_virtual_msg;
    private javax.swing.JButton btn_edit_contact;
    private javax.swing.JButton btn_edit_group;
    private javax.swing.JButton btn_new_contact;
    private javax.swing.JButton btn_recheck_status;
    private javax.swing.JButton btn_remove_recipients_bs;
    private javax.swing.JButton btn_remove_recipients_single_wap;
    private javax.swing.JButton btn_reply_virtual_msg;
    private javax.swing.JButton btn_save_virtual_mobile_details;
    private javax.swing.JButton btn_schedule_bs;
    private javax.swing.JButton btn_schedule_gs;
    private javax.swing.JButton btn_schedule_ss;
    private javax.swing.JButton btn_sendmsg_bs;
    private javax.swing.JButton btn_sendmsg_gs;
    private javax.swing.JButton btn_sendmsg_single_wap_send;
    private javax.swing.JButton btn_sendmsg_ss;
    /**
     * Sends the WAP message to every member of the group chosen in combo_group_wap.
     */
    private javax.swing.JButton btn_sendmsg_group_wap;
    private javax.swing.JButton btn_update_virtual_msg;
    private javax.swing.JCheckBox checkbox_enable_virtual_inbox;
    /**
     * Holds group names from update_sms_combo_group; the selected name chooses recipients for
     * group send and schedule.
     */
    private javax.swing.JComboBox combo_group_gs;
    /**
     * Holds group names from update_wap_combo_group; the selected name chooses recipients for
     * group WAP sends.
     */
    private javax.swing.JComboBox combo_group_wap;
    /**
     * Sender names in get_senders order; its selected index is also used to read
     * arr_sender_descrip.
     */
    private javax.swing.JComboBox combo_sender_sms;
    /**
     * A single chooser kept for the frame, so each export dialog opens in the folder used last
     * time.
     */
    private javax.swing.JFileChooser file_chooser_export;
    /**
     * Shared by the XML and CSV imports, which both set files-only mode before showing it.
     */
    private javax.swing.JFileChooser file_chooser_import;
    private javax.swing.JMenu menu_scheduling;
    private javax.swing.JMenu menu_export;
    private javax.swing.JMenu menu_import;
    private javax.swing.JMenuItem menu_item_remaining_credits;
    private javax.swing.JMenuItem menu_item_logout;
    private javax.swing.JMenuItem menu_item_schedule_management;
    private javax.swing.JMenuItem menu_item_sent_schedules;
    private javax.swing.JMenuItem menu_item_exit;
    private javax.swing.JMenuItem menu_item_export_xml;
    private javax.swing.JMenuItem menu_item_export_csv;
    private javax.swing.JMenuItem menu_item_import_xml;
    private javax.swing.JMenuItem menu_item_import_csv;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JTabbedPane tabbedpane_wap;
    private javax.swing.JLabel label_bs_count;
    private javax.swing.JLabel label_clear_addressbook;
    private javax.swing.JLabel label_clear_all;
    private javax.swing.JLabel label_clear_history;
    private javax.swing.JLabel label_exetel_logo;
    private javax.swing.JLabel label_group;
    private javax.swing.JLabel label_group_caption;
    private javax.swing.JLabel label_group_gs;
    private javax.swing.JLabel label_group_url;
    private javax.swing.JLabel label_gs_count;
    /**
     * Status text written by updateStatus and by btn_del_sending_noActionPerformed.
     */
    private javax.swing.JLabel label_main_status_bar;
    private javax.swing.JLabel label_message_gs;
    private javax.swing.JLabel label_message_ss;
    private javax.swing.JLabel label_mobileno_ss;
    private javax.swing.JLabel label_msg_count;
    private javax.swing.JLabel label_password;
    private javax.swing.JLabel label_search_contact;
    private javax.swing.JLabel label_search_msg_history;
    private javax.swing.JLabel label_sender_descrip;
    private javax.swing.JLabel label_sender_sms;
    private javax.swing.JLabel label_single_caption;
    private javax.swing.JLabel label_single_url;
    private javax.swing.JLabel label_sms_group_count;
    /**
     * Characters left in the current 160-character part of the single message.
     */
    private javax.swing.JLabel label_ss_count;
    private javax.swing.JLabel label_username;
    private javax.swing.JLabel label_virtual_mobile_no;
    private javax.swing.JLabel label_wap_group_count;
    /**
     * Message count for the bulk text, written by textarea_msg_bsKeyTyped.
     */
    private javax.swing.JLabel lable_bs_msg_count;
    /**
     * Message count for the group text, written by textarea_message_gsKeyTyped.
     */
    private javax.swing.JLabel lable_gs_msg_count;
    /**
     * Message count for the single text, written by textarea_message_ssKeyTyped.
     */
    private javax.swing.JLabel lable_ss_msg_count;
    private javax.swing.JMenu menu_edit;
    private javax.swing.JMenu menu_file;
    private javax.swing.JMenu menu_help;
    private javax.swing.JMenuItem menu_item_exetel_site;
    private javax.swing.JMenuItem menu_item_sms_site;
    private javax.swing.JMenuBar menubar_main;
    private javax.swing.JPanel panel_address_book;
    private javax.swing.JTabbedPane panel_all_sms;
    private javax.swing.JPanel panel_api_authentication;
    private javax.swing.JPanel panel_bulk_sms;
    private javax.swing.JPanel panel_group_settings;
    private javax.swing.JPanel panel_group_sms;
    private javax.swing.JPanel panel_clear_data;
    private javax.swing.JPanel panel_wap_sms;
    private javax.swing.JPanel panel_message_history;
    private javax.swing.JPanel panel_message_service;
    private javax.swing.JPanel panel_msg_bs;
    private javax.swing.JPanel panel_recipients_bs;
    private javax.swing.JPanel panel_sending_no;
    private javax.swing.JPanel panel_settings;
    private javax.swing.JPanel panel_single_sms;
    private javax.swing.JPanel panel_user_config;
    private javax.swing.JPanel panel_virtual_inbox;
    private javax.swing.JPanel panel_virtual_inbox_settings;
    private javax.swing.JPanel panel_virtual_mobile_details;
    private javax.swing.JPanel panel_wap_group;
    private javax.swing.JPanel panel_wap_single;
    /**
     * Disabled display of the password held by the User singleton.
     */
    private javax.swing.JPasswordField passwordfield_password;
    private javax.swing.JScrollPane scroll_group_settings;
    private javax.swing.JScrollPane scroll_ss;
    private javax.swing.JScrollPane scrollpane_message_gs;
    private javax.swing.JScrollPane scrollpane_msg_bs;
    private javax.swing.JScrollPane scrollpane_msg_history;
    private javax.swing.JScrollPane scrollpane_recipients_bs;
    private javax.swing.JScrollPane scrollpane_sending_no;
    private javax.swing.JScrollPane scrollpane_virtual_inbox;
    private javax.swing.JScrollPane scrollpane_virtual_msg;
    private javax.swing.JSeparator separator_ss;
    private javax.swing.JSeparator separator_gs;
    private javax.swing.JTabbedPane tabbedpane_main;
    private javax.swing.JTabbedPane tabbedpane_settings;
    /**
     * Address book; model column 4, hidden from view, holds the contact id.
     */
    private javax.swing.JTable table_address_book;
    private javax.swing.JTable table_bulk_wap_sms;
    private javax.swing.JTable table_group_settings;
    /**
     * Message history; model column 0, hidden from view, holds the ref id.
     */
    private javax.swing.JTable table_msg_history;
    /**
     * Bulk recipients; every row is sent to or scheduled.
     */
    private javax.swing.JTable table_recipients_bs;
    /**
     * Senders of the current user, one per row, rebuilt by load_user_config.
     */
    private javax.swing.JTable table_sending_no;
    /**
     * Virtual inbox rows, kept in the same order as virtual_msg_list.
     */
    private javax.swing.JTable table_virtual_msg;
    /**
     * Recipient number for a single message; only digits can be typed into it.
     */
    private javax.swing.JTextField text_mobileno_ss;
    private javax.swing.JTextField text_search_contact;
    private javax.swing.JTextField text_search_msg_history;
    private javax.swing.JTextField text_username;
    private javax.swing.JTextField text_virtual_mobile_no;
    private javax.swing.JTextArea textarea_message_gs;
    private javax.swing.JTextArea textarea_message_ss;
    private javax.swing.JTextArea textarea_msg_bs;
    private javax.swing.JTextArea textarea_virtual_msg;
    private javax.swing.JTextField txtfield_group_caption;
    private javax.swing.JTextField txtfield_group_wap_url;
    private javax.swing.JTextField txtfield_single_caption;
    private javax.swing.JTextField txtfield_single_url;
    // End of variables declaration//GEN-END:variables
}
