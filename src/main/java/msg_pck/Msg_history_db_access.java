/*
 * Stores, lists and deletes the messages the current user has sent, reading the user id from User
 * on every call and using it to tag or filter each row. The insert and delete methods print any
 * SQLException and return nothing, so callers get no sign of failure; get_all_msg_history returns
 * what it read before an error.
 */
package msg_pck;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import privazo.DatabaseInitialize;

import user_pck.User;

/**
 * The current user's sent messages in history_tab, one row per recipient, keyed by the SMS
 * gateway's reference.
 */
public class Msg_history_db_access
    {
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * The date is stored exactly as the caller passes it; a failure is only printed.
         */
        public void insert_history(String ref_id,String recipient,String message,String sender,String date)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query("insert into history_tab(ref_id,userid,recipient,msg_body,sender,send_date) values(?,?,?,?,?,?)",
                        ref_id,User.get_instance().getUser_id(),recipient,message,sender,date))
                    {
                        stat_obj.executeUpdate();
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in inserting history "+ex.getMessage());
                    }
            }

        /**
         * Rows {ref_id, sent, sender, recipient, message}, newest first.
         */
        public ArrayList<String[]> get_all_msg_history()
            {
                ArrayList<String[]> result_list=new ArrayList<String[]>();
                // Rows with the same send date are ordered by ref_id descending, which keeps the
                // order stable for messages sent at the same time.
                try(PreparedStatement stat_obj=db_obj.prepare_query("select ref_id,send_date,sender,recipient,msg_body from history_tab where userid=? order by send_date desc,ref_id desc",
                        User.get_instance().getUser_id()))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        while(res.next())
                            {
                                // The array order differs from the insert's column order: the date
                                // comes second and the message last.
                                result_list.add(new String[]{res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5)});
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading history "+ex.getMessage());
                    }
                return result_list;
            }

        public void delete_all()
            {
                // Removes the user's whole history.
                delete("delete from history_tab where userid=?",User.get_instance().getUser_id());
            }

        public void delete_msg(String ref_id)
            {
                // Removes every row with that reference, so all recipients of one sent message are
                // deleted together.
                delete("delete from history_tab where userid=? and ref_id=?",User.get_instance().getUser_id(),ref_id);
            }

        private void delete(String query,Object... values)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query(query,values))
                    {
                        stat_obj.executeUpdate();
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in deleting history "+ex.getMessage());
                    }
            }
    }
