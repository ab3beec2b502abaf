/*
 * Shows one received message and sends a typed reply back to its sender. The caller fills the
 * dialog through setNumber and setMsg_body. Pressing Send reads the reply area and the number
 * field, then passes both to Message_Manager.text_send as a one-element recipient list. The dialog
 * closes only when text_send answers "ok"; on an error it stays open with the reply intact, so the
 * user can send again. Cancel and the window's close box both dispose the dialog without sending.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import lanrito.Message_Manager;

/**
 * Dialog for replying to a message received on the virtual number. It shows the sender's number
 * and the received message, and sends the typed reply to that number through the SMS gateway.
 */
public class Virtual_msg_reply_form extends javax.swing.JDialog
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private javax.swing.JButton btn_cancel_reply;
    private javax.swing.JButton btn_send_reply;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea textarea_received_msg;
    private javax.swing.JTextArea textarea_reply;
    private javax.swing.JTextField text_reply_number;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Virtual_msg_reply_form(java.awt.Frame parent, boolean modal)
    {
        // The parent frame and the modal flag go straight to JDialog; with modal true, setVisible
        // blocks the caller until the dialog is disposed.
        super(parent, modal);
        // The components must exist before anything else touches them, since setNumber and
        // setMsg_body write into fields that initComponents creates.
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
    }

    /**
     * Sets the number the reply goes to.
     */
    public void setNumber(String number)
    {
        // The field is read again when Send is pressed, so this must be called before the user can
        // send; otherwise the reply goes to an empty number.
        text_reply_number.setText(number);
    }

    /**
     * Sets the received message shown above the reply.
     */
    public void setMsg_body(String msg_body)
    {
        // The received message is display-only.
        textarea_received_msg.setText(msg_body);
        // setText on a JTextArea can leave the caret at the end of the new text, which scrolls a
        // long message to its last lines; moving the caret to 0 keeps the view at the start.
        textarea_received_msg.setCaretPosition(0);
    }

    /**
     * Builds the widgets, wires the two buttons and lays everything out at fixed sizes. Nothing
     * else is added to the content pane.
     */
    private void initComponents()
    {

        jLabel1 = new javax.swing.JLabel();
        text_reply_number = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textarea_received_msg = new javax.swing.JTextArea();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        textarea_reply = new javax.swing.JTextArea();
        btn_send_reply = new javax.swing.JButton();
        btn_cancel_reply = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog just as Cancel does, so nothing is
        // sent.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Reply to Message");
        // Every component has a fixed preferred size in the layout below, so a resizable window
        // would only add empty space.
        setResizable(false);

        jLabel1.setText("Reply to");

        // Read-only, so the reply can only go to the number given through setNumber.
        text_reply_number.setEditable(false);

        jLabel2.setText("Received message");

        // Word wrapping keeps long messages inside the 360-pixel-wide scroll pane instead of
        // scrolling sideways.
        textarea_received_msg.setEditable(false);
        textarea_received_msg.setColumns(20);
        textarea_received_msg.setLineWrap(true);
        textarea_received_msg.setWrapStyleWord(true);
        textarea_received_msg.setRows(4);
        jScrollPane1.setViewportView(textarea_received_msg);

        jLabel3.setText("Reply");

        textarea_reply.setColumns(20);
        textarea_reply.setLineWrap(true);
        textarea_reply.setWrapStyleWord(true);
        textarea_reply.setRows(4);
        jScrollPane2.setViewportView(textarea_reply);

        btn_send_reply.setText("Send");
        btn_send_reply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_send_replyActionPerformed(evt);
            }
        });

        btn_cancel_reply.setText("Cancel");
        btn_cancel_reply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel_replyActionPerformed(evt);
            }
        });

        // Components are stacked top to bottom in a single column: number row, received message,
        // reply, then the two buttons side by side. The widths (70, 200, 360, 100) and the
        // 80-pixel pane heights are fixed, and pack sizes the window to fit them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text_reply_number, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn_send_reply, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btn_cancel_reply, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(text_reply_number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_send_reply)
                    .addComponent(btn_cancel_reply))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Runs on the Swing event thread, so the gateway call below blocks the dialog until text_send
     * returns.
     */
    private void btn_send_replyActionPerformed(java.awt.event.ActionEvent evt)
    {
        String reply=textarea_reply.getText();
        // trim makes a reply of only spaces or newlines count as empty, so nothing is sent for it.
        // The untrimmed text is what gets sent otherwise.
        if(reply.trim().equals(""))
        {
            JOptionPane.showMessageDialog(this, "Please enter a reply to send",
                    "Empty reply", JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            //the reply goes to the one number it answers
            ArrayList<String> recipients_obj=new ArrayList<String>();
            recipients_obj.add(text_reply_number.getText());

            // A new Message_Manager is made for each send. "ok" in lower case is the success
            // value; any other string is shown as the error.
            String result=new Message_Manager().text_send(reply, recipients_obj);
            if(result.equals("ok"))
            {
                JOptionPane.showMessageDialog(this, "Reply sent to "+text_reply_number.getText(),
                        "Reply sent", JOptionPane.INFORMATION_MESSAGE);
                // Disposed only after the success message is dismissed, so an error leaves the
                // dialog open for another try.
                this.dispose();
            }
            else
            {
                //text_send returns the error text to show the user
                JOptionPane.showMessageDialog(this, result, "Sending error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Discards the typed reply without sending.
     */
    private void btn_cancel_replyActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.dispose();
    }
}
