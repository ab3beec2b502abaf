/*
 * Collects a new sender's name and description, runs them through the shared static validator, and
 * rejects names already in the list the opening window passed in. It then asks User_Manager to
 * store the pair. The list starts empty in the constructor and is replaced through
 * setCurrent_sender_list, so the duplicate check only sees existing senders if the setter runs
 * before Add Sender is pressed. The window disposes itself on success or Exit. After any rejection
 * it stays open so the user can correct the fields.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

import lanrito.User_Manager;

/**
 * Window opened from the main window's settings to add another sender: a sender name (up to 15
 * characters) not already in the current sender list and a description (up to 60). The main
 * window reloads its sender table itself when it regains focus.
 */
public class Add_sender_form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private ArrayList<String> current_sender_list;      //the senders the user already has, set by the main window
    private javax.swing.JButton btn_add_sender;
    private javax.swing.JButton btn_exit_add_sender;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField text_description_add_sender;
    private javax.swing.JTextField text_sender_name_add_sender;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Add_sender_form()
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));

        // An empty list rather than null lets the duplicate check in the Add handler run without a
        // null test when the setter is never called; contains then returns false for every name.
        current_sender_list=new ArrayList<String>();
    }

    public void setCurrent_sender_list(ArrayList<String> current_sender_list)
    {
        // Keeps the caller's list reference rather than a copy, so senders the caller adds to that
        // list afterwards are also seen by the duplicate check.
        this.current_sender_list=current_sender_list;
    }

    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        text_sender_name_add_sender = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        text_description_add_sender = new javax.swing.JTextField();
        btn_add_sender = new javax.swing.JButton();
        btn_exit_add_sender = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE releases only this window, so closing it from the title bar behaves
        // like Exit and nothing typed is saved.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add New Sender");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Add Sender details"));

        jLabel1.setText("Sender name");

        jLabel2.setText("Description");

        btn_add_sender.setText("Add Sender");
        btn_add_sender.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_senderActionPerformed(evt);
            }
        });

        btn_exit_add_sender.setText("Exit");
        btn_exit_add_sender.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exit_add_senderActionPerformed(evt);
            }
        });

        // Three rows of fixed widths: each label takes 100 pixels and each field 200, and the
        // button row starts with a 100-pixel gap so Add Sender lines up under the fields.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(text_sender_name_add_sender, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(text_description_add_sender, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(100, 100, 100)
                        .addComponent(btn_add_sender, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btn_exit_add_sender, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(text_sender_name_add_sender, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(text_description_add_sender, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_add_sender)
                    .addComponent(btn_exit_add_sender))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the frame to the preferred sizes set above; since resizing is turned off,
        // this is the final window size.
        pack();
    }

    private void btn_add_senderActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Both inputs are trimmed, so surrounding spaces count neither toward the length limits
        // nor in the duplicate comparison, and a name made only of spaces becomes empty and is
        // rejected.
        String sender_name=text_sender_name_add_sender.getText().trim();
        String description=text_description_add_sender.getText().trim();

        // The validator has already shown its own message, so this handler only returns and leaves
        // the window open with the text in place.
        if(!sender_fields_valid(this, sender_name, description))
        {
            return;
        }
        // contains compares with String.equals, so the check is case-sensitive: "Alpha" is
        // accepted while "alpha" is in the list.
        if(current_sender_list.contains(sender_name))
        {
            JOptionPane.showMessageDialog(this, "Sender already exists",
                    "Duplicate sender", JOptionPane.ERROR_MESSAGE);
        }
        else if(new User_Manager().add_sender(sender_name, description))
        {
            // A true result from add_sender is the only path that closes the window, and it does
            // so after the user dismisses this modal message.
            JOptionPane.showMessageDialog(this, "Sender added",
                    "Sender added", JOptionPane.INFORMATION_MESSAGE);
            this.dispose();
        }
        else
        {
            // The fields keep their text, so the user can retry or press Exit.
            JOptionPane.showMessageDialog(this, "Sender could not be added",
                    "Sender not added", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Checks a sender name and description against the database columns (15 and 60 characters);
     * shows the reason when they fail. Also used by AddNewUser.
     */
    static boolean sender_fields_valid(java.awt.Component parent, String sender_name, String description)
    {
        // Checks run in order and stop at the first failure, so at most one message is shown; an
        // empty name is reported before any length problem.
        if(sender_name.equals(""))
        {
            JOptionPane.showMessageDialog(parent, "The Sender name field cannot be empty",
                    "Empty sender name", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Exactly 15 characters passes and 16 fails; length counts UTF-16 chars, as String.length
        // does.
        if(sender_name.length()>15)
        {
            JOptionPane.showMessageDialog(parent, "Sender name can have at most 15 characters",
                    "Sender name too long", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // An empty description passes, so only the name is required; 60 characters is the longest
        // description accepted.
        if(description.length()>60)
        {
            JOptionPane.showMessageDialog(parent, "Description can have at most 60 characters",
                    "Description too long", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    private void btn_exit_add_senderActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Discards the window without storing anything that was typed.
        this.dispose();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
