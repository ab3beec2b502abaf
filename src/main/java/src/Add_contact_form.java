/*
 * A Swing window that collects one new contact: a first and last name plus up to five phone
 * numbers, each tagged with a type (Home, Office or Mobile) and an optional group, and hands them
 * to Contact_Manager.add_contact. Numbers are staged in a three-column read-only table. The add
 * and remove handlers keep that table, the row_count counter and the arr_list_nos list in step, so
 * duplicates and the five-number cap are checked without scanning the table. The group list is
 * read from Group_Manager at construction and again each time the window gains focus, so groups
 * created through the right-click Add_group_form appear. On a successful save the form starts a
 * Status_bar_thread with the Main_GUI it was given, then disposes itself.
 */
package src;

import contact_pck.NumberInfo;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import lanrito.Contact_Manager;
import lanrito.Group_Manager;

/**
 * A standalone top-level frame; the close operation set in initComponents disposes only this
 * window and leaves the Main_GUI that opened it alone.
 */
public class Add_contact_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES  
    private Main_GUI main_gui_obj;                      //holds a reference to the main Main_GUI class object, needed
                                                        //to start the status bar thread once a contact is added
    private int row_count;                              //keeps track of the row count of the JTable whenever a number is 
                                                        //added or deleted...
    private ArrayList<String> arr_list_nos;             //keeps track of the numbers already entered during a current session...
                                                        //this is required to check if one number is to be entered twice
                                                        //during that session...
    private javax.swing.JButton btn_add_contact;
    private javax.swing.JButton btn_add_number_addcontact;
    private javax.swing.JButton btn_exit_addcontact;
    /**
     * Holds the group names; init_group_combo always puts a blank entry first, and the add-number
     * handler stores that blank choice as the literal "none".
     */
    private javax.swing.JComboBox combo_group_addcontact;
    private javax.swing.JComboBox combo_type_addcontact;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel label_exetel_logo;
    private javax.swing.JButton remove_number_addcontact;
    /**
     * Shared hint line; each mouse-entered handler below writes a hint here and the matching
     * exited handler blanks it, so the latest hover event decides the text.
     */
    private javax.swing.JLabel status_add_contact;
    /**
     * Both display and storage for staged numbers: after the constructor its model has the columns
     * Number, Type and Group, and the save handler reads rows straight from it to build NumberInfo
     * objects.
     */
    private javax.swing.JTable table_view_numbers_addcontact;
    private javax.swing.JTextField text_first_name_addcontact;
    /**
     * Keyboard input here passes through text_number_addcontactKeyTyped, so only characters
     * accepted by Character.isDigit are typed into it.
     */
    private javax.swing.JTextField text_number_addcontact;
    private javax.swing.JTextField text_other_name_addcontact;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS    
    public Add_contact_form(Main_GUI main_gui_obj)
    {
        // Must run first, because the steps below use combo_type_addcontact,
        // combo_group_addcontact and the table, which stay null until initComponents has created
        // them.
        initComponents();
        
        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
        
        //init the types of contact types ie Home, Office, Mobile
        combo_type_addcontact.removeAllItems();
        // Replaces the builder's placeholder items; the selected label is copied verbatim into the
        // Type column, so these three strings are what reach NumberInfo.setType.
        combo_type_addcontact.addItem("Home");
        combo_type_addcontact.addItem("Office");
        combo_type_addcontact.addItem("Mobile");
        
        //init the group combo
        combo_group_addcontact.removeAllItems();
        // init_group_combo clears the combo again itself, then adds the blank entry followed by
        // one entry per group that Group_Manager returns.
        init_group_combo();
        
        // Kept only to be passed to Status_bar_thread after a successful save.
        this.main_gui_obj=main_gui_obj;
        // Starts at zero to match the empty model installed below; the five-number cap is right
        // only while this equals the number of table rows.
        row_count=0;                                    //the row of the table
        // Starts empty; each number added to the table is appended here and each removed row takes
        // its number out, so contains() answers the duplicate check.
        arr_list_nos=new ArrayList<String>();
        
        //init the table display to have no rows and non-editable cells...but should be able to show
        //number,type,group columns
        DefaultTableModel model_obj=new DefaultTableModel(new Object[][]{},new String[]{"Number","Type","Group"})
                {
                    // Returning false for every cell makes the table read-only, so a staged number
                    // can change only through Remove Number and Add Number, which keeps
                    // arr_list_nos matching the Number column.
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                };
        // Replaces the two-column, four-null-row model set in initComponents. The save handler
        // reads column 2, which only this model has, and it relies on this zero-row start so that
        // getValueAt(0,0) throws when no number was added.
        table_view_numbers_addcontact.setModel(model_obj);
    }

    /**
     * Creates every widget, wires each listener to its named handler method, and lays out the
     * panels with GroupLayout using fixed pixel sizes; the constructor later overwrites the
     * placeholder combo and table models set here.
     */
    private void initComponents() 
    {

        jPanel2 = new javax.swing.JPanel();
        text_first_name_addcontact = new javax.swing.JTextField();
        text_other_name_addcontact = new javax.swing.JTextField();
        btn_exit_addcontact = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        text_number_addcontact = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        combo_type_addcontact = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        btn_add_number_addcontact = new javax.swing.JButton();
        remove_number_addcontact = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_view_numbers_addcontact = new javax.swing.JTable();
        combo_group_addcontact = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btn_add_contact = new javax.swing.JButton();
        label_exetel_logo = new javax.swing.JLabel();
        status_add_contact = new javax.swing.JLabel();

        // A title-bar close fires windowClosing (running formWindowClosing) and then disposes just
        // this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add New Contact");
        setResizable(false);
        // Runs on every focus gain, including the first after the window is shown, so the group
        // combo is reloaded each time.
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });
        // windowClosing fires only for a window-close request such as the title-bar button; the
        // Exit button calls dispose() directly and does not reach this listener.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Add Contact details"));

        btn_exit_addcontact.setText("Exit");
        btn_exit_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exit_addcontactActionPerformed(evt);
            }
        });

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Number Details"));

        // keyTyped is the event that carries the typed character, so consuming it in the handler
        // keeps that character out of the field.
        text_number_addcontact.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                text_number_addcontactKeyTyped(evt);
            }
        });

        jLabel1.setText("Number");

        // Placeholder items; the constructor clears them and adds Home, Office and Mobile.
        combo_type_addcontact.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel5.setText("Contact type");

        btn_add_number_addcontact.setText("Add Number");
        // Hover hints only; the actual add happens in the action listener registered next.
        btn_add_number_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btn_add_number_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btn_add_number_addcontactMouseExited(evt);
            }
        });
        btn_add_number_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_number_addcontactActionPerformed(evt);
            }
        });

        remove_number_addcontact.setText("Remove Number");
        remove_number_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                remove_number_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                remove_number_addcontactMouseExited(evt);
            }
        });
        remove_number_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remove_number_addcontactActionPerformed(evt);
            }
        });

        // Placeholder two-column model with four empty rows; the constructor swaps it for the
        // three-column, zero-row, read-only model.
        table_view_numbers_addcontact.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Number", "Contact Type"
            }
        ));
        table_view_numbers_addcontact.setGridColor(new java.awt.Color(255, 255, 255));
        jScrollPane1.setViewportView(table_view_numbers_addcontact);

        // Placeholder items; init_group_combo replaces them with the blank entry and the stored
        // group names.
        combo_group_addcontact.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // A click opens the group form only for the right button, checked in the handler; entered
        // and exited only change the hint text.
        combo_group_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseExited(evt);
            }
        });

        jLabel4.setText("Group");

        // Inputs in the Number Details panel line up at one x position: text and combo fields sit
        // after a 90-pixel gap, and the Group row reaches the same offset with a 60-pixel label
        // plus a 30-pixel gap (60 + 30 = 90). The table gets 290 by 110 pixels.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(text_number_addcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(combo_type_addcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(combo_group_addcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(btn_add_number_addcontact, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(remove_number_addcontact, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(text_number_addcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel1)))
                .addGap(13, 13, 13)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(combo_type_addcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(combo_group_addcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn_add_number_addcontact)
                    .addComponent(remove_number_addcontact))
                .addGap(11, 11, 11)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
        );

        jLabel2.setText("First Name");

        jLabel3.setText("Last Name");

        btn_add_contact.setText("Add Contact");
        btn_add_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_contactActionPerformed(evt);
            }
        });

        // Both name fields start 114 pixels in: 14 + 80 + 20 for the First Name row and 24 + 90
        // for the Last Name row.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(text_first_name_addcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(text_other_name_addcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(44, 44, 44)
                .addComponent(btn_add_contact, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                .addGap(31, 31, 31)
                .addComponent(btn_exit_addcontact, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The Number Details panel has a fixed 310-pixel height between the name rows and the two
        // buttons.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(text_first_name_addcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(text_other_name_addcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(3, 3, 3)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn_exit_addcontact)
                    .addComponent(btn_add_contact))
                .addContainerGap())
        );

        // The logo is loaded from the classpath, so the image must be present under /ICON for
        // construction to succeed.
        label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg")));

        status_add_contact.setFont(new java.awt.Font("Tahoma", 0, 13));

        // The outer panel is fixed at 458 pixels and the status line at 25; the stretchable gap
        // before the 30-pixel logo absorbs any extra height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(status_add_contact, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 458, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(status_add_contact, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to its preferred layout; setResizable(false) above keeps it at that
        // size.
        pack();
    }

    /**
     * Clears the combo, adds a blank first entry meaning no group, then adds element 0 of each
     * String[] row from Group_Manager.get_all_groups in the order returned. Because the combo was
     * emptied, the blank entry becomes the selected item, so callers that want to keep a choice
     * must restore it afterwards, as formWindowGainedFocus does.
     */
    private void init_group_combo()
    {
        combo_group_addcontact.removeAllItems();
        // A new Group_Manager is created on every call; only the first element of each returned
        // row is shown.
        Vector<String[]> vector_obj=new Group_Manager().get_all_groups();
        combo_group_addcontact.addItem("");
        for(int i=0;i<vector_obj.size();i++)
        {
            String[] group_info=vector_obj.get(i);
            combo_group_addcontact.addItem(group_info[0]);
        }
    }
    
    /**
     * dispose() closes the window without a windowClosing event, so formWindowClosing does not run
     * on this path.
     */
    private void btn_exit_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {
        this.dispose();            
    }

    /**
     * Validates the typed number and stages it as a table row. Three checks run in order: the
     * field is not empty, the number is not already in arr_list_nos, and row_count is below five.
     * Example: with four rows staged, a new number is added and row_count becomes 5; the next
     * distinct number gets the maximum-numbers dialog instead.
     */
    private void btn_add_number_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {        
        //the number field must not be empty
        if(!text_number_addcontact.getText().equals(""))
        {
            //check if the number exists in the arr_list
            if(arr_list_nos.contains(text_number_addcontact.getText()))
            {
                //this means the same number cannot be entered again
                JOptionPane.showMessageDialog(this, "Sorry same number cannot be entered",
                        "Identical numbers", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                // Rows 0 to 4 are accepted, so the fifth add is the last one that succeeds.
                if(row_count<5)
                {
                    //checking if rows are below 5
                    DefaultTableModel model_obj = (DefaultTableModel)table_view_numbers_addcontact.getModel();
                    // The combo always holds at least the blank entry, so a selection exists here;
                    // a blank choice becomes "none" so that every row carries a non-empty group
                    // string.
                    String entered_group=combo_group_addcontact.getSelectedItem().toString();
                    if(entered_group.equals(""))
                        entered_group="none";
                    // Column order must stay Number, Type, Group, because the remove handler reads
                    // column 0 and the save handler reads columns 0, 1 and 2 by index.
                    model_obj.addRow(new Object[]{text_number_addcontact.getText(),
                                                                                combo_type_addcontact.getSelectedItem().toString(),entered_group});                    
                    // Recorded in the same step as the row, so the list and the table stay in step
                    // for the duplicate check.
                    arr_list_nos.add(text_number_addcontact.getText());  
                    row_count++;
                }
                else
                {
                    JOptionPane.showMessageDialog(this, "Sorry maximum of five numbers can be entered per user",
                            "Maximum numbers reached", JOptionPane.ERROR_MESSAGE);
                }
            }           
            // Cleared after every non-empty attempt, whether the number was added, refused as a
            // duplicate or refused by the cap.
            text_number_addcontact.setText("");
        }
        else
        {
            JOptionPane.showMessageDialog(this, "The Number field cannot be empty",
                    "Empty number field", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes the one row that getSelectedRow reports (the first selected row if several are
     * selected) and updates row_count and arr_list_nos to match.
     */
    private void remove_number_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {
        //remove from the table display selected rows..
        //get the index of the selected row
        int selected_index=table_view_numbers_addcontact.getSelectedRow();
        // A value of -1 means nothing is selected; the click is then ignored without a message.
        if(selected_index!=-1)
        {
            //means that a row is selected
            //get a reference to the default table model
            DefaultTableModel model_obj=(DefaultTableModel)table_view_numbers_addcontact.getModel();

            //get the number present at the selected_index
            String selected_number=(String)model_obj.getValueAt(selected_index,0);

            //delete the row from table display
            model_obj.removeRow(selected_index);
            // The number was read before removeRow, so the list entry can still be found;
            // ArrayList.remove(Object) drops that string, which appears only once because the add
            // handler refuses duplicates.
            row_count--;                                //decrement the row_count
            arr_list_nos.remove(selected_number);            //remove selected number from array list      
        }
    }

    /**
     * Runs only for a title-bar close, just before this frame is disposed, and drops the
     * staged-number list.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) 
    {
        //make the ArrayList null
        arr_list_nos=null;
    }

    /**
     * Turns the form into one Contact_Manager.add_contact call. getValueAt(0,0) runs before the
     * name check, so with no staged rows the zero-row model throws ArrayIndexOutOfBoundsException
     * and the catch shows "Numbers not entered", even when a name is also blank. With rows
     * present, both trimmed names must be non-empty, and then every table row becomes a NumberInfo
     * in table order. Example: names "  A  " and "B" with one row (0412, Mobile, none) give
     * add_contact("A", "B", [one NumberInfo]).
     */
    private void btn_add_contactActionPerformed(java.awt.event.ActionEvent evt) 
    {
        //adds all the information to the database tables...
        //the table display may be empty ie no numbers present in table, which is caught below
                 
        try
        {
            Contact_Manager manager_obj=new Contact_Manager();
            
            //get reference to default table model
            DefaultTableModel model_obj=(DefaultTableModel)table_view_numbers_addcontact.getModel();

            //if the first cell is empty then definitely the number fields are empty...
            String table_first_entry=(String)model_obj.getValueAt(0,0);
            
            // Taken from the JTable; no sorter or filter is installed here, so it equals the model
            // row count that the loop indexes.
            int count_table=table_view_numbers_addcontact.getRowCount();

            if(!(text_first_name_addcontact.getText().trim().equals(""))&&!(text_other_name_addcontact.getText().trim().equals("")))
            {
                if(table_first_entry.equals(""))   
                {
                    //this is to check that contact numbers exist
                    JOptionPane.showMessageDialog(this, "Sufficient Information is not present", "Insuffient information", JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    //now proceed to create an arraylist of NumberInfo objects
                    ArrayList<NumberInfo> arr_obj=new ArrayList<NumberInfo>();
                    // Names are passed on trimmed, as the emptiness check above reads them.
                    String first_name=text_first_name_addcontact.getText().trim();
                    String other_name=text_other_name_addcontact.getText().trim();

                    for(int i=0;i<count_table;i++)
                    {
                        NumberInfo number_info_obj=new NumberInfo();
                        number_info_obj.setNumber((String)model_obj.getValueAt(i,0));
                        number_info_obj.setType((String)model_obj.getValueAt(i, 1));
                        number_info_obj.setGroup((String)model_obj.getValueAt(i,2));
                        arr_obj.add(number_info_obj);
                    }
                    // Reached only when both names and at least one row are present; the status
                    // thread and dispose below come after it, so they are skipped if it throws.
                    manager_obj.add_contact(first_name,other_name,arr_obj);

                    //start a thread to update the status bar in the Main_GUI
                    Status_bar_thread thread_obj=new Status_bar_thread(main_gui_obj,"New contact added to address book");
                    thread_obj.start();                      
                    // The form closes only on this success path; on every rejection above it stays
                    // open with its entries kept.
                    this.dispose();
                }
            } 
            else
            {
                //this is to check that both names are entered
                JOptionPane.showMessageDialog(this, "Sufficient Information is not present", "Insuffient information", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(ArrayIndexOutOfBoundsException ex)
        {
            // Reached when getValueAt(0,0) finds no rows, meaning no number was added or every
            // added number was removed.
            JOptionPane.showMessageDialog(this, "Numbers not entered", "Insuffient information", JOptionPane.ERROR_MESSAGE);
        }
    }
  
    /**
     * This runs on every focus gain, not only once. A group added through the right-click
     * Add_group_form window therefore appears here when this form is focused again. A group already
     * picked stays selected.
     */
    private void formWindowGainedFocus(java.awt.event.WindowEvent evt) 
    {
        //init the combo of groups
        Object selected_group=combo_group_addcontact.getSelectedItem();
        init_group_combo();
        // For this non-editable combo, setSelectedItem ignores a value that is no longer in the
        // list, so if the chosen group disappeared the blank entry selected by init_group_combo
        // stays selected.
        combo_group_addcontact.setSelectedItem(selected_group);
    }

    /**
     * Lets through only characters for which Character.isDigit is true, which includes non-ASCII
     * digits; consumed events never insert text, so characters such as '+' or a space cannot be
     * typed.
     */
    private void text_number_addcontactKeyTyped(java.awt.event.KeyEvent evt) 
    {
        //check if the Key equals an integer ie if digit typed
        char character = evt.getKeyChar();
        if (!Character.isDigit(character)) 
        {
          evt.consume();
        }
    }

    /**
     * BUTTON3 is the right mouse button. Each right click opens a fresh Add_group_form and no
     * reference to it is kept, so several can be open at once.
     */
    private void combo_group_addcontactMouseClicked(java.awt.event.MouseEvent evt) 
    {
        //checking if right mouse button was clicked
        if(evt.getButton()==MouseEvent.BUTTON3)
        {
            //instantiating a add group form to add groups
            Add_group_form frm_obj=new Add_group_form();
            frm_obj.setVisible(true);
        }
    }

    /**
     * The entered and exited handlers from here to the end come in pairs: one writes a hint into
     * status_add_contact and the other clears it.
     */
    private void btn_add_number_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {        
        status_add_contact.setText("Press to add a number to contact details...");
    }

    private void btn_add_number_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {
        status_add_contact.setText("");
    }

    private void remove_number_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {
        status_add_contact.setText("Select a row and press to remove an already added number...");
    }

    private void remove_number_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {
        status_add_contact.setText("");
    }

    private void combo_group_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {
        status_add_contact.setText("Right click to enter new group...");
    }

    private void combo_group_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {
        status_add_contact.setText("");
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
