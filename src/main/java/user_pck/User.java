package user_pck;

import java.util.ArrayList;

/**
 * The account signed in to the SMS client: its row id in user_tab, the SMS gateway user name and
 * password, the remember-me flag, the sender chosen in the main window, all its senders and its
 * virtual number ("0" when none is saved). One instance is shared by the whole program.
 */
public class User
    {
        private static User user_obj=null;
        private int user_id;
        private String username;
        private String password;
        private char remember='N';
        private String sender;
        private ArrayList<String[]> senders;
        private String virtual_no="0";

        private User()
            {

            }

        public static User get_instance()
            {
                if(user_obj==null)
                    {
                        user_obj=new User();
                    }
                return user_obj;
            }

        public int getUser_id()
            {
                return user_id;
            }

        public void setUser_id(int user_id)
            {
                this.user_id=user_id;
            }

        public String getUsername()
            {
                return username;
            }

        public void setUsername(String username)
            {
                this.username=username;
            }

        public String getPassword()
            {
                return password;
            }

        public void setPassword(String password)
            {
                this.password=password;
            }

        public void setRemember(char remember)
            {
                this.remember=remember;
            }

        public String getSender()
            {
                return sender;
            }

        public void setSender(String sender)
            {
                this.sender=sender;
            }

        public void setSenders(ArrayList<String[]> senders)
            {
                this.senders=senders;
            }

        public String getVirtual_no()
            {
                return virtual_no;
            }

        public void setVirtual_no(String virtual_no)
            {
                this.virtual_no=virtual_no;
            }
    }
