/*
 * Shows every stored contact number in a read-only table. On Add selected, it reads the Number
 * column of each selected row and hands those numbers, with the mode given at construction, back
 * to the opening Main_GUI through setRecipient_number, then closes. The constructor sets the
 * table's selection mode from that mode before loading, so a single-SMS caller gets at most one
 * number. Contacts are read once in the constructor, so the table does not follow changes made
 * elsewhere while the window is open.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import lanrito.Contact_Manager;

/**
 * Window listing every contact number of the address book, from which the numbers selected are
 * handed to the main window as recipients. Mode 1 (single SMS) allows one row to be selected,
 * modes 2 (bulk SMS) and 3 (WAP) several.
 */
public class Address_book_display_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private Main_GUI main_gui_obj;                      //the main window that receives the selected numbers
    private int mode;                                   //1 single SMS, 2 bulk SMS, 3 WAP, as setRecipient_number expects
    private javax.swing.JButton btn_add_selected_addressbook;
    private javax.swing.JButton btn_cancel_addressbook;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table_contacts_addressbook;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Address_book_display_form(Main_GUI main_gui_obj, int mode)
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        this.main_gui_obj=main_gui_obj;
        this.mode=mode;

        // Only the value 1 gives single-row selection; any other value, including 2 and 3, allows
        // several separate ranges to be picked with Ctrl and Shift.
        if(mode==1)
            table_contacts_addressbook.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        else
            table_contacts_addressbook.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Loading comes after initComponents, which creates the table model the rows are added to.
        load_contacts();
    }

    private void initComponents()
    {
        jScrollPane1 = new javax.swing.JScrollPane();
        table_contacts_addressbook = new javax.swing.JTable();
        btn_add_selected_addressbook = new javax.swing.JButton();
        btn_cancel_addressbook = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Address Book");
        setResizable(false);

        // non-editable cells: the table is only for choosing numbers
        table_contacts_addressbook.setModel(new DefaultTableModel(new Object[][]{},new String[]{"Name","Number","Type","Group"})
                {
                    // Returning false for every cell keeps a double-click from starting an edit,
                    // so a number cannot be changed before Add selected reads it back.
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                });
        jScrollPane1.setViewportView(table_contacts_addressbook);

        btn_add_selected_addressbook.setText("Add selected");
        btn_add_selected_addressbook.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_selected_addressbookActionPerformed(evt);
            }
        });

        btn_cancel_addressbook.setText("Cancel");
        btn_cancel_addressbook.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_addressbookActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Trailing alignment places the two buttons against the right edge of the 460-pixel table.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 460, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn_add_selected_addressbook, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btn_cancel_addressbook, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_add_selected_addressbook)
                    .addComponent(btn_cancel_addressbook))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Fills the table with one row per contact number. Rows come as {contact_id, name, group,
     * number, type}; the group "none" is shown as an empty cell.
     */
    private void load_contacts()
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_contacts_addressbook.getModel();
        // A null result is treated as no contacts: the table stays empty, and Add selected will
        // then report that nothing is selected.
        Vector<String[]> vector_obj=new Contact_Manager().get_all_contacts();
        if(vector_obj!=null)
        {
            // Each number is its own row, so a contact with three numbers appears three times
            // under the same name.
            for(int i=0;i<vector_obj.size();i++)
            {
                String[] ct_details=vector_obj.get(i);
                String group=ct_details[2].equals("none")?"":ct_details[2];
                // Only name, number, type and the mapped group are shown; the contact_id in
                // position 0 is dropped, so the table holds no key back to the contact.
                model_obj.addRow(new Object[]{ct_details[1],ct_details[3],ct_details[4],group});
            }
        }
    }

    private void btn_add_selected_addressbookActionPerformed(java.awt.event.ActionEvent evt)
    {
        // getSelectedRows returns view indices; no sorter or filter is set on this table, so they
        // match the model rows read below.
        int[] selected_rows=table_contacts_addressbook.getSelectedRows();
        if(selected_rows.length==0)
        {
            JOptionPane.showMessageDialog(this, "Please select a number first",
                    "Nothing selected", JOptionPane.ERROR_MESSAGE);
            return;
        }

        DefaultTableModel model_obj=(DefaultTableModel)table_contacts_addressbook.getModel();
        ArrayList<String> arr_list_nos=new ArrayList<String>();
        for(int i=0;i<selected_rows.length;i++)
        {
            // Column 1 is Number; numbers are collected in selected-row order, so selecting rows 0
            // and 2 yields the first and third numbers listed.
            arr_list_nos.add((String)model_obj.getValueAt(selected_rows[i],1));
        }
        // The main window receives the list before this window is disposed, so the hand-over
        // completes even though closing follows at once.
        main_gui_obj.setRecipient_number(arr_list_nos, mode);
        this.dispose();
    }

    private void btn_cancel_addressbookActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
