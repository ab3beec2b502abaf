/*
 * Lets the user choose optional CSV columns and exports the address book through Contact_Manager.
 * The four check boxes become a list of field names in a fixed order: name, contact number, then
 * contact type and group if ticked. The Export handler asks for a target path with a save dialog
 * and appends .csv when the path lacks it. It then passes the path and field list to
 * add_to_csv_file, reports the boolean outcome and closes the window. Cancelling the save dialog
 * writes nothing and leaves the form open; the Cancel button closes it.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import lanrito.Contact_Manager;

/**
 * Window for choosing which address book fields go into a CSV export. Name and contact number
 * are always exported; contact type and group can be added. Export asks for the file and writes
 * it through Contact_Manager.add_to_csv_file.
 */
public class Select_fields_export_address_book_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private javax.swing.JButton btn_cancel_export;
    private javax.swing.JButton btn_export;
    private javax.swing.JCheckBox check_contact_number;
    private javax.swing.JCheckBox check_contact_type;
    private javax.swing.JCheckBox check_group;
    private javax.swing.JCheckBox check_name;
    /**
     * One chooser lives as long as the form, so the filter added in initComponents stays in place
     * each time Export is pressed.
     */
    private javax.swing.JFileChooser file_chooser_export;
    private javax.swing.JPanel jPanel1;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Select_fields_export_address_book_form()
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
    }

    private void initComponents()
    {

        file_chooser_export = new javax.swing.JFileChooser();
        jPanel1 = new javax.swing.JPanel();
        check_name = new javax.swing.JCheckBox();
        check_contact_number = new javax.swing.JCheckBox();
        check_contact_type = new javax.swing.JCheckBox();
        check_group = new javax.swing.JCheckBox();
        btn_export = new javax.swing.JButton();
        btn_cancel_export = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Address Book to .csv");
        setResizable(false);

        // addChoosableFileFilter adds the csv filter to the chooser's list and makes it the active
        // filter; the All Files choice stays available.
        file_chooser_export.addChoosableFileFilter(new Text_filter_for_csv());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Fields to export"));

        //name and contact number are always exported, so they are ticked and cannot be changed
        check_name.setText("name");
        check_name.setSelected(true);
        check_name.setEnabled(false);

        check_contact_number.setText("contact number");
        check_contact_number.setSelected(true);
        check_contact_number.setEnabled(false);

        // Contact type and group start unticked and are the only fields the user can toggle.
        check_contact_type.setText("contact type");

        check_group.setText("group");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The four check boxes sit in one column, with a trailing gap of at least 120 that gives
        // the panel its width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(check_name)
                    .addComponent(check_contact_number)
                    .addComponent(check_contact_type)
                    .addComponent(check_group))
                .addContainerGap(120, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(check_name)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check_contact_number)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check_contact_type)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check_group)
                .addContainerGap())
        );

        btn_export.setText("Export");
        btn_export.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exportActionPerformed(evt);
            }
        });

        btn_cancel_export.setText("Cancel");
        btn_cancel_export.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_exportActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel stretches across the window, with the Export and Cancel buttons left-aligned
        // below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn_export, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btn_cancel_export, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_export)
                    .addComponent(btn_cancel_export))
                .addContainerGap())
        );

        pack();
    }

    private void btn_exportActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Only APPROVE_OPTION continues. Cancelling or closing the dialog returns here with
        // nothing written and the form still open.
        if(file_chooser_export.showSaveDialog(this)==JFileChooser.APPROVE_OPTION)
        {
            // toString on the chosen File gives its path as typed or picked, which is then checked
            // for the extension.
            String chosen=file_chooser_export.getSelectedFile().toString();

            //adds .csv when it is missing (case-sensitive, as for the .xml export in Main_GUI)
            if(!chosen.endsWith(".csv"))
            {
                // For example, "contacts" becomes "contacts.csv" and "contacts.csv" stays as it
                // is. Because the check is case-sensitive, "contacts.CSV" becomes
                // "contacts.CSV.csv".
                chosen=chosen.concat(".csv");
            }

            // add_to_csv_file matches these exact names with contains(), so the spelling must
            // stay as it is
            ArrayList<String> fields_obj=new ArrayList<String>();
            // Name and contact number are added unconditionally, matching their locked check
            // boxes. The list therefore always has at least these two entries.
            fields_obj.add("name");
            fields_obj.add("contact number");
            // For example, ticking only group gives [name, contact number, group]; ticking both
            // gives all four in this order.
            if(check_contact_type.isSelected())
                fields_obj.add("contact type");
            if(check_group.isSelected())
                fields_obj.add("group");

            // A fresh Contact_Manager is created for each export, and its boolean result alone
            // decides which dialog appears.
            if(new Contact_Manager().add_to_csv_file(chosen, fields_obj))
                JOptionPane.showMessageDialog(this, "The address book has been exported to\n"+chosen,
                        "Export finished", JOptionPane.INFORMATION_MESSAGE);
            else
                JOptionPane.showMessageDialog(this, "The address book could not be exported to\n"+chosen,
                        "Export failed", JOptionPane.ERROR_MESSAGE);
            // The form closes after either outcome, so retrying a failed export means opening the
            // form again.
            this.dispose();
        }
    }

    private void btn_cancel_exportActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closes the form without opening the chooser or writing anything.
        this.dispose();
    }
}
