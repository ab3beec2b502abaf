/*
 * Shows the stored message templates in a table whose model holds an id and a text per row. The id
 * column is removed from the view, so users see only the text while the handlers still read the id
 * from the model. Save trims the input, refuses blank text, calls insert_template and reloads the
 * table. Delete passes the selected row's id to delete_template and reloads. Use copies the
 * selected text into one of three message areas on the Main_GUI given to the constructor, chosen
 * by mode, and then closes the window. Both reloads go through load_templates, which rebuilds
 * every row from get_templates.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import lanrito.Message_Manager;

/**
 * Window listing the user's message templates. A new template can be saved, a selected one
 * deleted, or a selected one copied into the message area of the single, bulk or group SMS tab
 * the window was opened from.
 */
public class Template_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private Main_GUI main_gui_obj;                      //the main window whose message area receives the chosen template
    /**
     * Any value other than 1, 2 or 3 makes Use Selected copy nothing, though the window still
     * closes.
     */
    private int mode;                                   //1 = single SMS, 2 = bulk SMS, 3 = group SMS
    private javax.swing.JButton btn_close_template;
    private javax.swing.JButton btn_delete_template;
    private javax.swing.JButton btn_save_template;
    private javax.swing.JButton btn_use_template;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable table_templates;
    private javax.swing.JTextArea textarea_new_template;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Template_form(Main_GUI main_gui_obj, int mode)
    {
        // The table must exist before the model and column changes below. The two fields are
        // assigned after it, which works because they are read only by button handlers.
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        this.main_gui_obj=main_gui_obj;
        this.mode=mode;

        //model columns are id, message; cells are not editable
        DefaultTableModel model_obj=new DefaultTableModel(new Object[][]{},new String[]{"ID","Template"})
                {
                    // Returning false for every cell keeps the template text from being edited in
                    // place; changes go only through Save and Delete.
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                };
        // Installing the model recreates the table columns from it, so the id column can only be
        // removed after this call.
        table_templates.setModel(model_obj);

        // the id column stays in the model but is hidden from view; the handlers read it
        // through the model
        DefaultTableColumnModel column_model_obj=(DefaultTableColumnModel)table_templates.getColumnModel();
        TableColumn column_id_obj=column_model_obj.getColumn(0);
        // removeColumn changes only the view: model column 0 is still the id and model column 1
        // the text. No row sorter is installed, so a selected view row index is also the model row
        // index, which the handlers rely on.
        column_model_obj.removeColumn(column_id_obj);

        // Fills the table once at start-up; later reloads come from Save and Delete.
        load_templates();
    }

    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_templates = new javax.swing.JTable();
        btn_use_template = new javax.swing.JButton();
        btn_delete_template = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        textarea_new_template = new javax.swing.JTextArea();
        btn_save_template = new javax.swing.JButton();
        btn_close_template = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Message Templates");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Saved templates"));

        // Single selection means getSelectedRow names exactly the one template that Use or Delete
        // acts on.
        table_templates.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(table_templates);

        btn_use_template.setText("Use Selected");
        btn_use_template.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_use_templateActionPerformed(evt);
            }
        });

        btn_delete_template.setText("Delete Selected");
        btn_delete_template.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_delete_templateActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btn_use_template, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btn_delete_template, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_use_template)
                    .addComponent(btn_delete_template))
                .addContainerGap())
        );

        // The 150-character limit appears only in this title and in the save error text; the text
        // area itself accepts longer input.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("New template (at most 150 characters)"));

        textarea_new_template.setColumns(20);
        textarea_new_template.setLineWrap(true);
        // Wrapping at word boundaries keeps the text readable within the fixed 380-wide scroll
        // pane.
        textarea_new_template.setWrapStyleWord(true);
        textarea_new_template.setRows(4);
        jScrollPane2.setViewportView(textarea_new_template);

        btn_save_template.setText("Save");
        btn_save_template.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_save_templateActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_save_template, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_save_template)
                .addContainerGap())
        );

        btn_close_template.setText("Close");
        btn_close_template.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_close_templateActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_close_template, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_close_template)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Clears the table and fills it again from get_templates, one row {id, message} per template.
     */
    private void load_templates()
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_templates.getModel();
        // Clearing to zero rows first keeps a reload after Save or Delete from appending
        // duplicates of the rows already shown.
        model_obj.setRowCount(0);
        // A new Message_Manager is created for each load.
        ArrayList<String[]> templates_obj=new Message_Manager().get_templates();
        for(int i=0;i<templates_obj.size();i++)
        {
            String[] template_info=templates_obj.get(i);
            // Each array must hold the id at index 0 and the text at index 1; any further entries
            // are ignored.
            model_obj.addRow(new Object[]{template_info[0],template_info[1]});
        }
    }

    private void btn_save_templateActionPerformed(java.awt.event.ActionEvent evt)
    {
        // trim turns all-whitespace input into "" so it is refused, and the saved text has no
        // leading or trailing spaces.
        String template_text=textarea_new_template.getText().trim();
        if(template_text.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Please enter the text of the template",
                    "Empty template", JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            // insert_template returns false when the text is over 150 characters or the
            // database reports an error
            boolean success=new Message_Manager().insert_template(template_text);
            // On success the input is cleared and the new template appears after the reload. On
            // failure the text is kept so the user can shorten it.
            if(success)
            {
                textarea_new_template.setText("");
                load_templates();
            }
            else
            {
                JOptionPane.showMessageDialog(this, "The template could not be saved.\nA template can have at most 150 characters.",
                        "Saving error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void btn_delete_templateActionPerformed(java.awt.event.ActionEvent evt)
    {
        // getSelectedRow returns -1 when no row is selected, which leads to the error dialog
        // below.
        int selected_index=table_templates.getSelectedRow();
        if(selected_index!=-1)
        {
            //the hidden id is model column 0
            String template_id=(String)table_templates.getModel().getValueAt(selected_index,0);
            // The table is reloaded right after the call, so it shows what get_templates now
            // returns whether or not the delete took effect.
            new Message_Manager().delete_template(template_id);
            load_templates();
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Please select a template to delete",
                    "No template selected", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_use_templateActionPerformed(java.awt.event.ActionEvent evt)
    {
        int selected_index=table_templates.getSelectedRow();
        if(selected_index!=-1)
        {
            // Model column 1 holds the text. The cast holds because load_templates only stores the
            // String entries of each template array.
            String message=(String)table_templates.getModel().getValueAt(selected_index,1);
            //put the template into the message area of the tab this window was opened from
            if(mode==1)
                main_gui_obj.set_message_ss(message);
            else if(mode==2)
                main_gui_obj.set_message_bs(message);
            else if(mode==3)
                main_gui_obj.set_message_gs(message);
            // The window closes after copying, and also when mode is outside 1 to 3 and nothing
            // was copied.
            this.dispose();
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Please select a template to use",
                    "No template selected", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_close_templateActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closes the window without changing any message area in the main window.
        this.dispose();
    }
}
