/*
 * Handles the account of the person using the client, held both in the User singleton and in
 * user_tab. log_in first asks Url_Connection to check the account, then finds or creates the
 * user_tab row, updates the remember flag and fills User through load_user. check_remember fills
 * User the same way from a row flagged 'Y', without contacting the gateway. The sender, delete and
 * log-out methods act on the user id that User currently holds, so they depend on load_user having
 * set it.
 */
package lanrito;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import msg_pck.Virtual_msg_db_access;

import privazo.DatabaseInitialize;

import url_conn_pck.Url_Connection;

import user_pck.User;

/**
 * The account of the SMS client: log-in against the SMS gateway, the remembered user, the
 * senders and the user's row in user_tab.
 */
public class User_Manager
    {
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * Checks the account with the SMS gateway, then stores or updates its user_tab row and
         * loads it into User. Returns "ok" or the text to show the user.
         */
        public String log_in(String username,String password,char remember)
            {
                // The singleton receives the new name and password before the gateway check, and
                // keeps them even when the check fails and the method returns early.
                User user=User.get_instance();
                user.setUsername(username);
                user.setPassword(password);
                String result=(new Url_Connection()).check_account();
                // Any answer other than "ok" is passed to the caller unchanged, and nothing is
                // written to user_tab.
                if(!result.equals("ok"))
                    {
                        return result;
                    }
                try
                    {
                        int user_id=0;
                        try(PreparedStatement stat_obj=db_obj.prepare_query("select userid from user_tab where username=?",username))
                            {
                                ResultSet res=stat_obj.executeQuery();
                                if(res.next())
                                    {
                                        user_id=res.getInt(1);
                                    }
                            }
                        // 0 stands for no row with that username: the row is then inserted and its
                        // generated key becomes the id, otherwise the stored password and remember
                        // flag are overwritten.
                        if(user_id==0)
                            {
                                // The char flag is stored as a one-character string, so 'Y'
                                // becomes "Y".
                                try(PreparedStatement stat_obj=db_obj.prepare_query("insert into user_tab(username,password,remember) values(?,?,?)",username,password,String.valueOf(remember)))
                                    {
                                        stat_obj.executeUpdate();
                                        ResultSet keys=stat_obj.getGeneratedKeys();
                                        keys.next();
                                        user_id=keys.getInt(1);
                                    }
                            }
                        else
                            {
                                try(PreparedStatement stat_obj=db_obj.prepare_query("update user_tab set password=?,remember=? where userid=?",password,String.valueOf(remember),user_id))
                                    {
                                        stat_obj.executeUpdate();
                                    }
                            }
                        // This user's own row has its flag set first, and the update below
                        // excludes user_id, so this row is left as the one marked 'Y'.
                        if(remember=='Y')
                            {
                                // only one user is remembered for the next start
                                try(PreparedStatement stat_obj=db_obj.prepare_query("update user_tab set remember='N' where userid<>?",user_id))
                                    {
                                        stat_obj.executeUpdate();
                                    }
                            }
                        // Reached only after all writes succeed; an SQLException before this
                        // leaves User holding the new name and password without an updated id.
                        load_user(user_id,username,password,remember);
                        return "ok";
                    }
                catch(SQLException ex)
                    {
                        return "Error in storing the user: "+ex.getMessage();
                    }
            }

        public boolean check_remember()
            {
                // Takes the first row returned when several are flagged, and makes no gateway
                // check.
                try(PreparedStatement stat_obj=db_obj.prepare_query("select userid,username,password from user_tab where remember='Y'"))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        if(res.next())
                            {
                                load_user(res.getInt(1),res.getString(2),res.getString(3),'Y');
                                return true;
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading the remembered user "+ex.getMessage());
                    }
                // Reached both when no row is flagged and after a read error, so the caller cannot
                // tell the two apart.
                return false;
            }

        private void load_user(int user_id,String username,String password,char remember)
            {
                User user=User.get_instance();
                // The id is set before get_senders runs, because get_senders reads it from User to
                // pick the sender rows.
                user.setUser_id(user_id);
                user.setUsername(username);
                user.setPassword(password);
                user.setRemember(remember);
                ArrayList<String[]> senders=get_senders();
                user.setSenders(senders);
                // The first sender by name becomes the default sender, or "" when the user has
                // none.
                user.setSender(senders.size()>0?senders.get(0)[0]:"");
                // Runs last, when User is already filled in, and passes it to
                // Virtual_msg_db_access.
                user.setVirtual_no((new Virtual_msg_db_access()).availability(user));
            }

        public boolean sender_availability()
            {
                // Runs a fresh query on every call.
                return get_senders().size()>0;
            }

        /**
         * The user's senders as {sender name, description}, ordered by name.
         */
        public ArrayList<String[]> get_senders()
            {
                ArrayList<String[]> sender_list=new ArrayList<String[]>();
                try(PreparedStatement stat_obj=db_obj.prepare_query("select sender_name,description from sender_tab where userid=? order by sender_name",User.get_instance().getUser_id()))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        while(res.next())
                            {
                                sender_list.add(new String[]{res.getString(1),res.getString(2)});
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading senders "+ex.getMessage());
                    }
                return sender_list;
            }

        /**
         * The descriptions in the order of get_senders.
         */
        public ArrayList<String> get_sender_description()
            {
                ArrayList<String> descrip_list=new ArrayList<String>();
                for(String[] sender:get_senders())
                    {
                        // Example: senders {"A","first"} and {"B","second"} give
                        // ["first","second"].
                        descrip_list.add(sender[1]);
                    }
                return descrip_list;
            }

        public boolean add_sender(String sender_name,String description)
            {
                // Returns false only when the SQL fails.
                try(PreparedStatement stat_obj=db_obj.prepare_query("insert into sender_tab(userid,sender_name,description) values(?,?,?)",User.get_instance().getUser_id(),sender_name,description))
                    {
                        stat_obj.executeUpdate();
                        return true;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in adding sender "+ex.getMessage());
                        return false;
                    }
            }

        public void delete_sender(String sender_name)
            {
                // Failures are only printed, and the caller gets no result.
                try(PreparedStatement stat_obj=db_obj.prepare_query("delete from sender_tab where userid=? and sender_name=?",User.get_instance().getUser_id(),sender_name))
                    {
                        stat_obj.executeUpdate();
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in deleting sender "+ex.getMessage());
                    }
            }

        /**
         * Removes the user's row; the schema removes everything that belongs to it.
         */
        public boolean delete_user()
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query("delete from user_tab where userid=?",User.get_instance().getUser_id()))
                    {
                        // True only when a row was deleted, so an id with no row gives false.
                        return stat_obj.executeUpdate()>0;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in deleting user "+ex.getMessage());
                        return false;
                    }
            }

        public String credit_check()
            {
                // Each check opens a new Url_Connection and returns its answer unchanged.
                return (new Url_Connection()).credit_check();
            }

        public void log_out()
            {
                // Only the stored flag is cleared; User itself is not reset, so the account stays
                // loaded for the rest of the session.
                try(PreparedStatement stat_obj=db_obj.prepare_query("update user_tab set remember='N' where userid=?",User.get_instance().getUser_id()))
                    {
                        stat_obj.executeUpdate();
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in logging out "+ex.getMessage());
                    }
            }
    }
