/*
 * Collects a send time from five combo boxes and hands it to Message_Manager as plain decimal
 * strings. In mode 1 it schedules a new message; in any other mode it moves an existing schedule.
 * The constructor builds the widgets and presets the combos five minutes ahead. The caller then
 * supplies data through the setters: sender, body and recipients for mode 1, or the schedule id
 * for mode 2. The Schedule handler reads only the fields its mode needs. A result of exactly "ok"
 * closes the window; any other result is shown as an error and the window stays open for another
 * try.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import lanrito.Message_Manager;

/**
 * Window for picking the day and time at which the SMS gateway sends a message. Mode 1 schedules
 * a new message whose sender, body and recipients the main window hands over; mode 2 changes the
 * time of a pending schedule chosen in Schedule_Msg_form.
 */
public class Schedule_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private int mode;                                   //1 = schedule a new message, 2 = change a pending schedule
    /**
     * Only update_details_label reads this; btn_scheduleActionPerformed does not pass it to
     * schedule_sms_send.
     */
    private String sender;                              //mode 1, shown in label_details only
    private String msg_body;                            //mode 1
    /**
     * Null until setRecipients is called; update_details_label shows a count of 0 for null.
     */
    private ArrayList<String> recipients;               //mode 1
    /**
     * Passed to schedule_modify when mode is not 1; setSchedule_id also replaces the label text
     * with this id.
     */
    private String schedule_id;                         //mode 2
    private javax.swing.JButton btn_cancel_schedule;
    private javax.swing.JButton btn_schedule;
    private javax.swing.JComboBox<String> combo_day;
    private javax.swing.JComboBox<String> combo_hour;
    private javax.swing.JComboBox<String> combo_minute;
    private javax.swing.JComboBox<String> combo_month;
    private javax.swing.JComboBox<String> combo_year;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel label_details;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Schedule_form(int mode)
    {
        // Only the value 1 selects the new-message path, both for the title and in the Schedule
        // handler. Any other value, not just 2, behaves as "change a pending schedule".
        this.mode=mode;
        // This must run before anything else touches the widgets, because the title,
        // init_time_combos and the setters all use components it creates.
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        if(mode==1)
            setTitle("Schedule Message");
        else
            setTitle("Change Schedule Time");

        // Filling the combos after pack does not resize the window, because the layout gives each
        // combo a fixed width of 60 (75 for the year).
        init_time_combos();
    }

    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        label_details = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        combo_day = new javax.swing.JComboBox<String>();
        combo_month = new javax.swing.JComboBox<String>();
        combo_year = new javax.swing.JComboBox<String>();
        combo_hour = new javax.swing.JComboBox<String>();
        combo_minute = new javax.swing.JComboBox<String>();
        btn_schedule = new javax.swing.JButton();
        btn_cancel_schedule = new javax.swing.JButton();

        // Closing this form releases only this window; the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Send at"));

        jLabel1.setText("Day");

        jLabel2.setText("Month");

        jLabel3.setText("Year");

        jLabel4.setText("Hour");

        jLabel5.setText("Minute");

        btn_schedule.setText("Schedule");
        btn_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_scheduleActionPerformed(evt);
            }
        });

        btn_cancel_schedule.setText("Cancel");
        btn_cancel_schedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_scheduleActionPerformed(evt);
            }
        });

        // Five label-over-combo columns side by side, with a wider gap of 25 between the date
        // group and the time group.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(combo_day, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(combo_month, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(combo_year, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .addGap(25, 25, 25)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(combo_hour, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(combo_minute, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // One row holds the five labels and the row below holds the five combos, each row aligned
        // on the text baseline.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(combo_day, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(combo_month, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(combo_year, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(combo_hour, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(combo_minute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the details label, the time panel and the two buttons; the buttons are aligned to
        // the right edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_details, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(btn_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_cancel_schedule, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label_details, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_schedule)
                    .addComponent(btn_cancel_schedule))
                .addContainerGap())
        );

        // Sizes the frame to the preferred layout; the frame is not resizable, so this size is
        // final.
        pack();
    }

    /**
     * Fills the five combos and selects the time five minutes from now. The year combo offers the
     * current and the next year. Items are plain decimal strings, the form the SMS gateway takes.
     */
    private void init_time_combos()
    {
        // now_obj fixes the range of the year combo, while preset_obj, five minutes later,
        // supplies the initial selection. For example, at 23:58 on the last day of a year,
        // preset_obj rolls to 00:03 on the first day of the next year. The year combo still offers
        // that year, so the selection lands.
        Calendar now_obj=Calendar.getInstance();
        Calendar preset_obj=Calendar.getInstance();
        preset_obj.add(Calendar.MINUTE, 5);

        // Every month gets 31 day items. Items are not zero-padded ("5", not "05"), so the preset
        // strings below must be formatted the same way to match.
        for(int i=1;i<=31;i++)
            combo_day.addItem(String.valueOf(i));
        for(int i=1;i<=12;i++)
            combo_month.addItem(String.valueOf(i));
        // The loop runs exactly twice: the current year and the one after it.
        for(int i=now_obj.get(Calendar.YEAR);i<=now_obj.get(Calendar.YEAR)+1;i++)
            combo_year.addItem(String.valueOf(i));
        // These are 24-hour values from 0 to 23, so they match HOUR_OF_DAY below.
        for(int i=0;i<=23;i++)
            combo_hour.addItem(String.valueOf(i));
        for(int i=0;i<=59;i++)
            combo_minute.addItem(String.valueOf(i));

        // setSelectedItem matches by equals. Each preset value falls inside its combo's range, so
        // every combo ends up with a selection.
        combo_day.setSelectedItem(String.valueOf(preset_obj.get(Calendar.DAY_OF_MONTH)));
        combo_month.setSelectedItem(String.valueOf(preset_obj.get(Calendar.MONTH)+1));      //Calendar months start at 0
        combo_year.setSelectedItem(String.valueOf(preset_obj.get(Calendar.YEAR)));
        // HOUR_OF_DAY runs from 0 to 23. HOUR would give 0 to 11 and select the wrong item in the
        // afternoon.
        combo_hour.setSelectedItem(String.valueOf(preset_obj.get(Calendar.HOUR_OF_DAY)));
        combo_minute.setSelectedItem(String.valueOf(preset_obj.get(Calendar.MINUTE)));
    }

    /**
     * Mode 1: tells the user which sender and how many recipients the message is scheduled for.
     */
    private void update_details_label()
    {
        // Treating null as 0 lets setSender refresh the label before setRecipients has run.
        int count=(recipients==null)?0:recipients.size();
        label_details.setText("Sender: "+sender+"    Recipients: "+count);
    }

    public void setSender(String sender)
    {
        this.sender=sender;
        // Both mode 1 setters refresh the label, so whichever of setSender and setRecipients is
        // called last shows both values.
        update_details_label();
    }

    public void setMsg_body(String msg_body)
    {
        // The body is only stored here for the Schedule handler; the label does not show it.
        this.msg_body=msg_body;
    }

    public void setRecipients(ArrayList<String> recipients)
    {
        // The list is stored by reference, not copied. The label shows its size at this moment,
        // but the handler sends whatever the list holds when Schedule is pressed.
        this.recipients=recipients;
        update_details_label();
    }

    public void setSchedule_id(String schedule_id)
    {
        this.schedule_id=schedule_id;
        // This replaces any text the mode 1 setters wrote into the label.
        label_details.setText("New time for schedule ID "+schedule_id);
    }

    private void btn_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The casts hold because every combo item is a String. Each combo has a selection after
        // init_time_combos, though the user may change it.
        String day=(String)combo_day.getSelectedItem();
        String month=(String)combo_month.getSelectedItem();
        String year=(String)combo_year.getSelectedItem();
        String hour=(String)combo_hour.getSelectedItem();
        String minute=(String)combo_minute.getSelectedItem();

        // Past times and dates that do not exist (e.g. 31/2) are refused by the SMS gateway,
        // whose error text is shown below.
        Message_Manager manager_obj=new Message_Manager();
        // The result counts as success only when it is exactly the string "ok"; any other value is
        // treated as error text.
        String result;
        // Mode 1 sends the body and the recipient list, but not the sender; every other mode sends
        // only the schedule id with the new time.
        if(mode==1)
            result=manager_obj.schedule_sms_send(msg_body, recipients, day, month, year, hour, minute);
        else
            result=manager_obj.schedule_modify(schedule_id, day, month, year, hour, minute);

        // Calling equals on the literal means a null result goes to the error branch instead of
        // throwing.
        if("ok".equals(result))
        {
            String text=(mode==1)?"The message has been scheduled":"The schedule time has been changed";
            JOptionPane.showMessageDialog(this, text, "Scheduled", JOptionPane.INFORMATION_MESSAGE);
            // showMessageDialog is modal, so the form closes only after the user dismisses the
            // confirmation.
            this.dispose();
        }
        else
        {
            //the form stays open so the user can pick another time
            JOptionPane.showMessageDialog(this, result, "Scheduling Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btn_cancel_scheduleActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Cancel closes the form without calling Message_Manager, so nothing is scheduled or
        // changed.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
