/*
 * Edits one group: the constructor shows the group's current name and description in a fixed-size
 * window and keeps the starting name. On Save, the trimmed fields must first pass
 * Add_group_form.group_fields_valid. Only then does Group_Manager.edit_group receive the starting
 * name as the key, plus the new values. If that returns true and the name differs,
 * Contact_Manager.edit_number_info_group follows, so the group update always comes before the
 * contact update. Once validation has passed, Save closes the window whatever the outcome, and
 * Cancel closes it without any change.
 */
package src;

import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

import lanrito.Contact_Manager;
import lanrito.Group_Manager;

/**
 * Window for renaming a group and changing its description. When the name changes, the numbers
 * of the group are moved to the new name.
 */
public class Edit_group_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private String old_group_name;                      //the name the group had when the window was opened
    private javax.swing.JButton btn_cancel_editgroup;
    private javax.swing.JButton btn_save_editgroup;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField text_group_descp_editgroup;
    private javax.swing.JTextField text_group_name_editgroup;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Edit_group_form(String group_name, String group_descp)
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        // Kept apart from the text field because the user may overwrite the name there. Save needs
        // the starting value both to tell Group_Manager which group to edit and to decide whether
        // the contacts' group must change.
        this.old_group_name=group_name;
        text_group_name_editgroup.setText(group_name);
        text_group_descp_editgroup.setText(group_descp);
    }

    /**
     * Builds the fixed-size form: a titled panel of two labelled text fields above Save and
     * Cancel, each button wired to its handler below. It must run before the constructor touches
     * the text fields, which are null until here.
     */
    private void initComponents()
    {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        text_group_name_editgroup = new javax.swing.JTextField();
        text_group_descp_editgroup = new javax.swing.JTextField();
        btn_save_editgroup = new javax.swing.JButton();
        btn_cancel_editgroup = new javax.swing.JButton();

        // Disposing releases only this window, and the rest of the program keeps running. Closing
        // it with the close box saves nothing, like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Edit Group");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Group details"));

        jLabel1.setText("Group name");

        jLabel2.setText("Description");

        btn_save_editgroup.setText("Save");
        btn_save_editgroup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_save_editgroupActionPerformed(evt);
            }
        });

        btn_cancel_editgroup.setText("Cancel");
        btn_cancel_editgroup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_editgroupActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two columns: labels at a fixed 100 px and text fields at a fixed 220 px, so the panel is
        // 320 px plus container gaps wide.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(text_group_name_editgroup, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(text_group_descp_editgroup, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Each label shares a baseline with its field, with 7 px above the first row and 13 px
        // between the rows.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(text_group_name_editgroup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(text_group_descp_editgroup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Trailing alignment pins the two 100 px buttons, 20 px apart, to the right edge of the
        // panel above them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn_save_editgroup, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btn_cancel_editgroup, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_save_editgroup)
                    .addComponent(btn_cancel_editgroup))
                .addContainerGap())
        );

        // Sizes the window from the preferred sizes above; because the window is not resizable,
        // these numbers fix its final size.
        pack();
    }

    private void btn_save_editgroupActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Both values are trimmed before validation and comparison. A name typed as 'Friends ' for
        // a group called 'Friends' therefore counts as unchanged, and no contact update is made.
        String new_group_name=text_group_name_editgroup.getText().trim();
        String group_descp=text_group_descp_editgroup.getText().trim();

        // On false the handler returns before any manager call and before dispose. Nothing is
        // stored, and the window stays open so the user can correct the fields. The validator is
        // given the old name as well as the new values.
        if(!Add_group_form.group_fields_valid(this, new_group_name, group_descp, old_group_name))
        {
            return;
        }

        Group_Manager manager_obj=new Group_Manager();
        // The old name picks the group, and the new name and description are the values to store.
        // A false result takes the error branch and skips the contact update.
        boolean result=manager_obj.edit_group(old_group_name, new_group_name, group_descp);
        if(result)
        {
            // the numbers of the group follow it to the new name
            if(!new_group_name.equals(old_group_name))
            {
                // Runs only after edit_group returned true, so contacts are not moved to a name
                // whose group update failed.
                new Contact_Manager().edit_number_info_group(old_group_name, new_group_name);
            }
            JOptionPane.showMessageDialog(this, "The group has been changed", "Group changed", JOptionPane.INFORMATION_MESSAGE);
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Sorry, the group could not be changed", "Error in changing group", JOptionPane.ERROR_MESSAGE);
        }
        // Reached after both the success and the error message, so a failed save also closes the
        // window and the user must reopen it to try again.
        this.dispose();
    }

    private void btn_cancel_editgroupActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Discards whatever was typed; neither Group_Manager nor Contact_Manager is called.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
