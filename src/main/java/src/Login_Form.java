/*
 * Drives sign-in: the Log in handler checks that both fields are filled, then passes them with a
 * Y/N remember flag to User_Manager.log_in. The returned text is either ok or the message to show.
 * On ok, a second User_Manager's sender_availability picks the next window, Main_GUI for true and
 * AddNewUser for false, and this window is disposed. On failure the window stays open with its
 * password field cleared. The close box and the Exit button both end the process.
 */
package src;

import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

import lanrito.User_Manager;

/**
 * Log-in window of the SMS client. Takes the SMS gateway username and password, logs the user in
 * through User_Manager and then opens the main window, or the first-sender window when the user
 * has no sender yet. Closing this window ends the program.
 */
public class Login_Form extends javax.swing.JFrame
{
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //VARIABLES
    private javax.swing.JButton btn_exit_login;
    private javax.swing.JButton btn_login;
    private javax.swing.JCheckBox check_remember_login;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField passwordfield_login;
    private javax.swing.JTextField text_username_login;
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHODS
    public Login_Form()
    {
        initComponents();

        //setting the icon of the window
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
    }

    /**
     * Builds the fixed-size form: username and password rows, a Remember me check box, and Log in
     * and Exit buttons wired to the handlers below. It must run before any field is read.
     */
    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        text_username_login = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        passwordfield_login = new javax.swing.JPasswordField();
        check_remember_login = new javax.swing.JCheckBox();
        btn_login = new javax.swing.JButton();
        btn_exit_login = new javax.swing.JButton();

        // Closing the log-in window ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Log In");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Log in details"));

        jLabel1.setText("Username");

        jLabel2.setText("Password");

        check_remember_login.setText("Remember me");

        btn_login.setText("Log in");
        btn_login.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_loginActionPerformed(evt);
            }
        });

        btn_exit_login.setText("Exit");
        btn_exit_login.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exit_loginActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels take a fixed 90 px and fields 200 px. The check box and button rows start with a
        // 90 px gap, so they line up under the fields rather than under the labels.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addComponent(text_username_login, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addComponent(passwordfield_login, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(check_remember_login))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(btn_login, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btn_exit_login, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows from top to bottom: username, password 13 px below, check box 8 px below, buttons
        // 13 px below. Each label shares a baseline with its field.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(text_username_login, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(passwordfield_login, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addComponent(check_remember_login)
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_login)
                    .addComponent(btn_exit_login))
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

        // The window size comes from the preferred sizes set above and stays fixed because the
        // window is not resizable.
        pack();
    }

    private void btn_loginActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Only the username is trimmed: '  user1 ' is sent as 'user1', while spaces in the
        // password are kept and sent as typed.
        String username=text_username_login.getText().trim();
        // The password is copied out of the field's char array into a String so it can be tested
        // for emptiness and passed to log_in.
        String password=new String(passwordfield_login.getPassword());

        // Checked after trimming, so a username of only spaces is rejected here. A password of
        // only spaces is not empty and goes on to User_Manager.
        if(username.equals("")||password.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Please enter both username and password",
                    "Insufficient information", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The check box becomes a one-character flag, 'Y' when ticked and 'N' otherwise, passed to
        // log_in with the credentials.
        char remember=check_remember_login.isSelected() ? 'Y' : 'N';
        // log_in returns the text ok on success; any other returned text is treated as the failure
        // message to display.
        String result=new User_Manager().log_in(username, password, remember);

        if(result.equals("ok"))
        {
            //a user without any sender has to add one before using the main window
            if(new User_Manager().sender_availability())
                new Main_GUI().setVisible(true);
            else
                new AddNewUser().setVisible(true);
            // A programmatic dispose does not run the EXIT_ON_CLOSE operation, which acts only
            // when the user tries to close the window. The program therefore keeps running with
            // the window just opened.
            this.dispose();
        }
        else
        {
            //the result is the error text to show the user
            JOptionPane.showMessageDialog(this, result, "Log in failed", JOptionPane.ERROR_MESSAGE);
            // Only the password is cleared, so the username stays filled in for the next attempt.
            passwordfield_login.setText("");
        }
    }

    /**
     * Exits at once with status 0, without disposing this window first.
     */
    private void btn_exit_loginActionPerformed(java.awt.event.ActionEvent evt)
    {
        //same as closing the window: ends the program
        System.exit(0);
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
