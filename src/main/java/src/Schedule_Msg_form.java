/*
 * Shows the gateway's pending scheduled messages in a read-only, single-selection table. The user
 * can delete one, or hand its ID to a Schedule_form to set a new time. load_schedule_table is the
 * only code that fills the table; it runs at construction, after every confirmed delete, and from
 * the window focus listener. The modify_frm_obj field links the Modify button to that listener:
 * setting it arms focus-driven reloads, and clearing it, once the form is gone or a load fails,
 * disarms them. Column 0 of every row holds the schedule ID that both Modify and Delete pass on.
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
 * Window listing the messages still waiting at the SMS gateway to be sent at their scheduled
 * time. A selected schedule can be given a new time (through Schedule_form in mode 2) or deleted.
 */
public class Schedule_Msg_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private Schedule_form modify_frm_obj;               //the Schedule_form opened by Modify; while it is set, the list
                                                        //is reloaded each time this window regains focus
    private javax.swing.JButton btn_close_schedule;
    private javax.swing.JButton btn_delete_schedule;
    private javax.swing.JButton btn_modify_schedule;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable table_pending_schedule;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Schedule_Msg_form()
    {
        // Must run first: it creates the table that the model and selection mode below are applied
        // to.
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        //read-only table with one row per pending schedule
        DefaultTableModel model_obj=new DefaultTableModel(new Object[][]{},new String[]{"ID","Recipients","Message","Time"})
                {
                    // Returning false for every cell makes the table read-only, so the user cannot
                    // edit the ID in column 0 that Modify and Delete read.
                    public boolean isCellEditable(int row,int column)
                    {
                        return false;
                    }
                };
        table_pending_schedule.setModel(model_obj);
        // Single selection means getSelectedRow names the one schedule the buttons act on.
        table_pending_schedule.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        load_schedule_table();
    }

    /**
     * Builds the fixed-size window and registers the focus listener whose windowGainedFocus drives
     * the reloads; losing focus does nothing.
     */
    private void initComponents()
    {

        jScrollPane1 = new javax.swing.JScrollPane();
        table_pending_schedule = new javax.swing.JTable();
        btn_modify_schedule = new javax.swing.JButton();
        btn_delete_schedule = new javax.swing.JButton();
        btn_close_schedule = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Scheduled Messages");
        setResizable(false);
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });

        jScrollPane1.setViewportView(table_pending_schedule);

        btn_modify_schedule.setText("Modify");
        btn_modify_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_modify_scheduleActionPerformed(evt);
            }
        });

        btn_delete_schedule.setText("Delete");
        btn_delete_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_delete_scheduleActionPerformed(evt);
            }
        });

        btn_close_schedule.setText("Close");
        btn_close_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_close_scheduleActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table is fixed at 600 px wide, and the three 100 px buttons, 10 px apart, are
        // aligned to its right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(btn_modify_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_delete_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_close_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_modify_schedule)
                    .addComponent(btn_delete_schedule)
                    .addComponent(btn_close_schedule))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Replaces the table rows with the pending schedules from the SMS gateway. On error the
     * gateway's text is shown instead and false is returned.
     */
    private boolean load_schedule_table()
    {
        DefaultTableModel model_obj=(DefaultTableModel)table_pending_schedule.getModel();
        // Rows are cleared before the fetch, so an error leaves the table empty rather than
        // showing old schedules.
        model_obj.setRowCount(0);

        ArrayList<String[]> schedule_list=new Message_Manager().all_pending_schedule_msgs();

        //a single one-element row is the error text, not a schedule
        if(schedule_list.size()==1&&schedule_list.get(0).length==1)
        {
            JOptionPane.showMessageDialog(this, schedule_list.get(0)[0], "Loading Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Each String[] becomes one row, in list order, its elements filling the ID, Recipients,
        // Message and Time columns from left to right.
        for(int i=0;i<schedule_list.size();i++)
            model_obj.addRow(schedule_list.get(i));
        return true;
    }

    /**
     * Reloads only while a Modify form is open or has just been closed, so that the new time shows.
     * Other focus gains (e.g. after this window's own message dialogs) do not reload; otherwise an
     * error dialog would trigger a reload, which shows the error again, without end.
     */
    private void formWindowGainedFocus(java.awt.event.WindowEvent evt)
    {
        // Null means no Modify form is being tracked, so focus returning from dialogs or other
        // windows causes no reload.
        if(modify_frm_obj!=null)
        {
            //once the Modify form is closed this is the last reload for it
            if(!modify_frm_obj.isDisplayable())
                modify_frm_obj=null;
            // A failed load also stops tracking, so dismissing the error dialog, which returns
            // focus here, does not start another load.
            if(!load_schedule_table())
                modify_frm_obj=null;
        }
    }

    private void btn_modify_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        int selected_index=table_pending_schedule.getSelectedRow();
        if(selected_index!=-1)
        {
            // Column 0 holds the ID; the cast holds because every row was added from a String[].
            String schedule_id=(String)table_pending_schedule.getValueAt(selected_index, 0);
            // A new form replaces any earlier one in the field, so only the latest Modify form is
            // tracked. Setting the field here is what arms the focus listener.
            modify_frm_obj=new Schedule_form(2);
            // The ID is set before the form is shown, so it is in place before the user can act on
            // the form.
            modify_frm_obj.setSchedule_id(schedule_id);
            modify_frm_obj.setVisible(true);
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Please select a scheduled message to modify", "Nothing selected", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_delete_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        int selected_index=table_pending_schedule.getSelectedRow();
        if(selected_index!=-1)
        {
            String schedule_id=(String)table_pending_schedule.getValueAt(selected_index, 0);
            int response=JOptionPane.showConfirmDialog(this, "Do you want to delete the scheduled message "+schedule_id+"?",
                    "Delete scheduled message", JOptionPane.YES_NO_OPTION);
            // Choosing No, or closing the confirm dialog, leaves both the schedule and the table
            // untouched.
            if(response==JOptionPane.YES_OPTION)
            {
                String result=new Message_Manager().delete_schedule_msg(schedule_id);
                // Written as "ok".equals(result), so a null result takes the error branch instead
                // of throwing.
                if("ok".equals(result))
                    JOptionPane.showMessageDialog(this, "The scheduled message has been deleted", "Deleted", JOptionPane.INFORMATION_MESSAGE);
                else
                    JOptionPane.showMessageDialog(this, result, "Deleting Error", JOptionPane.ERROR_MESSAGE);
                // Reloads after success and failure alike, so the table shows what the gateway now
                // holds; a load error shows its own dialog.
                load_schedule_table();
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Please select a scheduled message to delete", "Nothing selected", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_close_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closes only this window; nothing is sent to the gateway.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
