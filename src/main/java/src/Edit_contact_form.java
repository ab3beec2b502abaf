/*
 * Edits one contact, identified by the contact_id passed in, through Contact_Manager. The name
 * field renames it, while the number field and the type and group combos drive adding, changing
 * and removing its numbers. The table is the local view of those numbers, and number_exists and
 * the five-number limit check against it, so every write is followed by load_numbers to keep it
 * matching the database. Selecting a row copies its values into the fields, which Change selected
 * then sends together with the row's old number. When a removal leaves no numbers, the window
 * reports the contact gone and closes.
 */
package src;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import lanrito.Contact_Manager;
import lanrito.Group_Manager;

/**
 * Window for changing a stored contact: renaming it and adding, changing or removing its numbers
 * (at most five), each with a type and an optional group. Every change is written to the database
 * at once and the table is reloaded from it.
 */
public class Edit_contact_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private int contact_id;                             //the contact being edited
    private javax.swing.JButton btn_add_number_editcontact;
    private javax.swing.JButton btn_change_number_editcontact;
    private javax.swing.JButton btn_close_editcontact;
    private javax.swing.JButton btn_remove_number_editcontact;
    private javax.swing.JButton btn_rename_editcontact;
    private javax.swing.JComboBox combo_group_editcontact;
    private javax.swing.JComboBox combo_type_editcontact;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table_numbers_editcontact;
    private javax.swing.JTextField text_name_editcontact;
    private javax.swing.JTextField text_number_editcontact;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Edit_contact_form(int contact_id, String name)
    {
        // initComponents must run first because the lines below fill the text field, combos and
        // table it creates.
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        this.contact_id=contact_id;
        // The name is only displayed here; nothing is written until Rename is pressed.
        text_name_editcontact.setText(name);

        // These three strings have to equal the stored type values, because selecting a row sets
        // this combo by equal value.
        combo_type_editcontact.addItem("Home");
        combo_type_editcontact.addItem("Office");
        combo_type_editcontact.addItem("Mobile");

        // the leading empty entry means "no group", stored as "none"
        combo_group_editcontact.addItem("");
        // Position 0 of each group row is taken as the group name; a null result leaves only the
        // empty no-group entry.
        Vector<String[]> vector_obj=new Group_Manager().get_all_groups();
        if(vector_obj!=null)
        {
            for(int i=0;i<vector_obj.size();i++)
            {
                combo_group_editcontact.addItem(vector_obj.get(i)[0]);
            }
        }

        // load_numbers empties the model before filling it, so the same call serves for this first
        // fill and for every reload after a change.
        load_numbers();
    }

    private void initComponents()
    {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        text_name_editcontact = new javax.swing.JTextField();
        btn_rename_editcontact = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_numbers_editcontact = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        text_number_editcontact = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        combo_type_editcontact = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        combo_group_editcontact = new javax.swing.JComboBox();
        btn_add_number_editcontact = new javax.swing.JButton();
        btn_change_number_editcontact = new javax.swing.JButton();
        btn_remove_number_editcontact = new javax.swing.JButton();
        btn_close_editcontact = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE closes only this window; changes already written by the buttons stay in
        // the database.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Edit Contact");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Contact name"));

        jLabel1.setText("Name");

        btn_rename_editcontact.setText("Rename");
        btn_rename_editcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_rename_editcontactActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // One baseline-aligned row: a 110-pixel label, a 200-pixel field, a 20-pixel gap and a
        // 100-pixel button.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(text_name_editcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(btn_rename_editcontact, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(text_name_editcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_rename_editcontact))
                .addContainerGap())
        );

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Numbers"));

        // non-editable cells: numbers change only through the buttons below
        table_numbers_editcontact.setModel(new DefaultTableModel(new Object[][]{},new String[]{"Number","Type","Group"})
                {
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                });
        // Single selection matches the handlers, which read only getSelectedRow.
        table_numbers_editcontact.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Listening on the selection model rather than for mouse clicks also catches row changes
        // made with the keyboard.
        table_numbers_editcontact.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                table_numbers_editcontactValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(table_numbers_editcontact);

        jLabel2.setText("Number");

        text_number_editcontact.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                text_number_editcontactKeyTyped(evt);
            }
        });

        jLabel3.setText("Contact type");

        jLabel4.setText("Group");

        btn_add_number_editcontact.setText("Add Number");
        btn_add_number_editcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_number_editcontactActionPerformed(evt);
            }
        });

        btn_change_number_editcontact.setText("Change selected");
        btn_change_number_editcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_change_number_editcontactActionPerformed(evt);
            }
        });

        btn_remove_number_editcontact.setText("Remove selected");
        btn_remove_number_editcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_remove_number_editcontactActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The labels share one 110-pixel column and the inputs one 200-pixel column, so the three
        // form rows line up under the 480-pixel table.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(text_number_editcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(combo_type_editcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(combo_group_editcontact, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(btn_add_number_editcontact, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_change_number_editcontact, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_remove_number_editcontact, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(text_number_editcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(combo_type_editcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(combo_group_editcontact, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_add_number_editcontact)
                    .addComponent(btn_change_number_editcontact)
                    .addComponent(btn_remove_number_editcontact))
                .addContainerGap())
        );

        btn_close_editcontact.setText("Close");
        btn_close_editcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_close_editcontactActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_close_editcontact, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(btn_close_editcontact)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Reloads the table from the database. Rows come as {contact_id, name, group, number, type};
     * the group "none" is shown as an empty cell.
     */
    private void load_numbers()
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_numbers_editcontact.getModel();
        // Clearing before refilling keeps a reload from appending duplicate rows to those already
        // shown.
        model_obj.setRowCount(0);
        // Only this contact's rows are fetched, so the row count afterwards is the contact's
        // number count used by the five-number limit.
        Vector<String[]> vector_obj=new Contact_Manager().get_all_contacts_from_id(contact_id);
        if(vector_obj!=null)
        {
            for(int i=0;i<vector_obj.size();i++)
            {
                String[] ct_details=vector_obj.get(i);
                // The "none" to empty mapping is the reverse of selected_group, so a blank group
                // cell selects the combo's empty first entry when its row is selected.
                String group=ct_details[2].equals("none")?"":ct_details[2];
                model_obj.addRow(new Object[]{ct_details[3],ct_details[4],group});
            }
        }
    }

    /**
     * True when the number is already in the table, the row skip_row aside (-1 checks all rows).
     */
    private boolean number_exists(String number, int skip_row)
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_numbers_editcontact.getModel();
        // Only column 0 is compared, with String.equals, so "0123" and "123" count as different
        // numbers.
        for(int i=0;i<model_obj.getRowCount();i++)
        {
            // Skipping the edited row lets Change selected keep a number while altering its type
            // or group; changing row 1 from 555 to 555 is not reported as a duplicate.
            if(i!=skip_row&&number.equals(model_obj.getValueAt(i,0)))
                return true;
        }
        return false;
    }

    /**
     * The group chosen in the combo as stored in the database: the empty entry is "none".
     */
    private String selected_group()
    {
        // The constructor always adds the empty entry and no code here removes items, so the combo
        // keeps at least one item to select.
        String group=combo_group_editcontact.getSelectedItem().toString();
        if(group.equals(""))
            group="none";
        return group;
    }

    private void btn_rename_editcontactActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Trimming drops surrounding spaces, so a name made only of spaces becomes empty and is
        // rejected before any database call.
        String name=text_name_editcontact.getText().trim();
        if(name.equals(""))
        {
            JOptionPane.showMessageDialog(this, "The name cannot be empty",
                    "Empty name", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The table is not reloaded after a rename; it shows numbers only, with no name column.
        if(new Contact_Manager().update_contact_tab(name, contact_id))
            JOptionPane.showMessageDialog(this, "The contact has been renamed", "Contact renamed", JOptionPane.INFORMATION_MESSAGE);
        else
            JOptionPane.showMessageDialog(this, "Sorry, the contact could not be renamed", "Error in renaming", JOptionPane.ERROR_MESSAGE);
    }

    private void btn_add_number_editcontactActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The text is not trimmed; it comes from the digit-only key filter or from a row copied in
        // by the selection listener.
        String number=text_number_editcontact.getText();
        if(number.equals(""))
        {
            JOptionPane.showMessageDialog(this, "The Number field cannot be empty",
                    "Empty number field", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // -1 checks every row, because a new number may equal any existing one.
        if(number_exists(number, -1))
        {
            JOptionPane.showMessageDialog(this, "Sorry same number cannot be entered",
                    "Identical numbers", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Because the duplicate test runs first, a repeated number is reported even at the limit;
        // with five rows shown, a sixth distinct number is refused before any database call.
        if(table_numbers_editcontact.getRowCount()>=5)
        {
            JOptionPane.showMessageDialog(this, "Sorry maximum of five numbers can be entered per contact",
                    "Maximum numbers reached", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // selected_group turns the empty combo entry into "none" before the insert.
        boolean result=new Contact_Manager().insert_number_info(number, contact_id, selected_group(),
                combo_type_editcontact.getSelectedItem().toString());
        // The reload runs whether or not the insert succeeded, so the table shows what the
        // database holds either way.
        load_numbers();
        if(result)
        {
            // The field is cleared only on success, leaving a failed entry in place to retry.
            text_number_editcontact.setText("");
            JOptionPane.showMessageDialog(this, "The number has been added", "Number added", JOptionPane.INFORMATION_MESSAGE);
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Sorry, the number could not be added", "Error in adding", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_change_number_editcontactActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The selection listener has already copied this row into the fields, so the number field
        // starts from the old number and the user edits it.
        int selected_index=table_numbers_editcontact.getSelectedRow();
        if(selected_index==-1)
        {
            JOptionPane.showMessageDialog(this, "Please select the number to change",
                    "No number selected", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String new_number=text_number_editcontact.getText();
        // An empty field is caught before the duplicate scan and the database call.
        if(new_number.equals(""))
        {
            JOptionPane.showMessageDialog(this, "The Number field cannot be empty",
                    "Empty number field", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Passing selected_index excludes the row being changed from the duplicate test.
        if(number_exists(new_number, selected_index))
        {
            JOptionPane.showMessageDialog(this, "Sorry same number cannot be entered",
                    "Identical numbers", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The old number is read from the table, not the field, since the field already holds the
        // replacement; both are passed so the update receives the stored number and its new value.
        String old_number=(String)table_numbers_editcontact.getModel().getValueAt(selected_index,0);
        boolean result=new Contact_Manager().update_number_info(new_number, old_number, contact_id, selected_group(),
                combo_type_editcontact.getSelectedItem().toString());
        // As with adding, the reload runs on success and failure alike.
        load_numbers();
        if(result)
            JOptionPane.showMessageDialog(this, "The number has been changed", "Number changed", JOptionPane.INFORMATION_MESSAGE);
        else
            JOptionPane.showMessageDialog(this, "Sorry, the number could not be changed", "Error in changing", JOptionPane.ERROR_MESSAGE);
    }

    private void btn_remove_number_editcontactActionPerformed(java.awt.event.ActionEvent evt)
    {
        int selected_index=table_numbers_editcontact.getSelectedRow();
        if(selected_index==-1)
        {
            JOptionPane.showMessageDialog(this, "Please select the number to remove",
                    "No number selected", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The number to delete comes from the selected row, so whatever is in the text field does
        // not affect which number is removed.
        String number=(String)table_numbers_editcontact.getModel().getValueAt(selected_index,0);
        boolean result=new Contact_Manager().delete_specific_number_info(contact_id, number);
        // Reloading before the row-count test below makes that test reflect the database after the
        // delete.
        load_numbers();
        // Contact_Manager deletes the contact itself once its last number is gone
        if(table_numbers_editcontact.getRowCount()==0)
        {
            // The empty-table test comes before result, so this message appears whenever no
            // numbers remain, whatever the delete call returned.
            JOptionPane.showMessageDialog(this, "The last number was removed, so the contact has been deleted",
                    "Contact deleted", JOptionPane.INFORMATION_MESSAGE);
            // The window closes because the contact has no numbers left to edit.
            this.dispose();
        }
        else if(result)
        {
            // The field is cleared so it does not still show the number just removed.
            text_number_editcontact.setText("");
            JOptionPane.showMessageDialog(this, "The number has been removed", "Number removed", JOptionPane.INFORMATION_MESSAGE);
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Sorry, the number could not be removed", "Error in removing", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads the selected row's number, type and group into the fields for Change selected.
     */
    private void table_numbers_editcontactValueChanged(javax.swing.event.ListSelectionEvent evt)
    {
        int selected_index=table_numbers_editcontact.getSelectedRow();
        // getValueIsAdjusting is true while a mouse drag is still changing the selection, so the
        // fields update once it settles; -1 arises when no row is selected.
        if(evt.getValueIsAdjusting()||selected_index==-1)
            return;

        DefaultTableModel model_obj=(DefaultTableModel)table_numbers_editcontact.getModel();
        text_number_editcontact.setText((String)model_obj.getValueAt(selected_index,0));
        // Set by value: for a non-editable combo box, a value not among its items leaves the
        // current choice unchanged.
        combo_type_editcontact.setSelectedItem(model_obj.getValueAt(selected_index,1));
        // An empty group cell selects the leading empty entry, which selected_group maps back to
        // "none" on the next add or change.
        combo_group_editcontact.setSelectedItem(model_obj.getValueAt(selected_index,2));
    }

    private void text_number_editcontactKeyTyped(java.awt.event.KeyEvent evt)
    {
        //only digits may be typed
        if(!Character.isDigit(evt.getKeyChar()))
        {
            // Consuming a typed non-digit keeps it out of the field; Character.isDigit also
            // accepts digits from other scripts, such as Arabic-Indic digits.
            evt.consume();
        }
    }

    private void btn_close_editcontactActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Nothing is pending at close, since each change was written when its button was pressed.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
