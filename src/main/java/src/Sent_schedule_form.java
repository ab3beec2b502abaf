/*
 * Loads the sent scheduled messages once, when the window is built, from
 * Message_Manager.all_sent_schedule_msg. It shows them in a read-only, single-selection table with
 * the columns ID, Recipients, Message and Time. A result made of exactly one single-element array
 * is taken as error text: it is shown in a dialog and the table stays empty. The rows are not
 * reloaded while the window is open; reopening the window fetches them again.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import lanrito.Message_Manager;

/**
 * Window listing the scheduled messages that the SMS gateway has already sent.
 */
public class Sent_schedule_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private javax.swing.JButton btn_close_sent_schedule;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Its model is replaced in the constructor, after initComponents, by the read-only four-column
     * model.
     */
    private javax.swing.JTable table_sent_schedule;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Sent_schedule_form()
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        //read-only table with one row per sent schedule
        DefaultTableModel model_obj=new DefaultTableModel(new Object[][]{},new String[]{"ID","Recipients","Message","Time"})
                {
                    // Returning false for every cell stops double-clicks from starting an edit, so
                    // the shown data cannot be changed.
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                };
        // The model must be installed before load_sent_table, which casts the table's model to
        // DefaultTableModel.
        table_sent_schedule.setModel(model_obj);
        table_sent_schedule.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Runs once, from the constructor; no other method reloads the table.
        load_sent_table();
    }

    private void initComponents()
    {

        jScrollPane1 = new javax.swing.JScrollPane();
        table_sent_schedule = new javax.swing.JTable();
        btn_close_sent_schedule = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Sent Scheduled Messages");
        setResizable(false);

        jScrollPane1.setViewportView(table_sent_schedule);

        btn_close_sent_schedule.setText("Close");
        btn_close_sent_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_close_sent_scheduleActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_close_sent_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addComponent(btn_close_sent_schedule)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Fills the table with the sent schedules from the SMS gateway, or shows the gateway's error
     * text instead.
     */
    private void load_sent_table()
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_sent_schedule.getModel();
        // Each String[] becomes one row whose entries fill ID, Recipients, Message and Time in
        // that order.
        ArrayList<String[]> sent_list=new Message_Manager().all_sent_schedule_msg();

        //a single one-element row is the error text, not a schedule
        if(sent_list.size()==1&&sent_list.get(0).length==1)
        {
            // The method returns after the dialog, so the table keeps its empty model and only the
            // column headers show.
            JOptionPane.showMessageDialog(this, sent_list.get(0)[0], "Loading Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        for(int i=0;i<sent_list.size();i++)
            model_obj.addRow(sent_list.get(i));
    }

    private void btn_close_sent_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closes only this window; the data is fetched again the next time the form is created.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
