/*
 * Gathers the messaging operations behind one class. Sending, status lookup, the virtual inbox,
 * scheduling and WAP sending are forwarded to a new Url_Connection. Message history, templates and
 * the virtual number go to their own database access classes. No fields are kept, and text_send
 * does not record history; that takes a separate insert_msg_history call.
 */
package lanrito;

import java.util.ArrayList;

import msg_pck.Msg_history_db_access;
import msg_pck.Template_db_access;
import msg_pck.Virtual_msg_db_access;

import url_conn_pck.Url_Connection;

import user_pck.User;

public class Message_Manager
    {

        public String text_send(String message,ArrayList<String> recipients)
            {
                return (new Url_Connection()).text_send(message, recipients);
            }



        public String[] get_msg_status(String exetel_reference_no)
            {
                return (new Url_Connection()).get_msg_status(exetel_reference_no);
            }

        public ArrayList<String[]> get_all_history()
            {
                return (new Msg_history_db_access()).get_all_msg_history();
            }

        public void clear_msg_history()
            {
                (new Msg_history_db_access()).delete_all();
            }

        public void delete_msg(String ref_id)
            {
                (new Msg_history_db_access()).delete_msg(ref_id);
            }

        public ArrayList<String[]> get_virtual_inbox()
            {
                return (new Url_Connection()).get_virtual_inbox();
            }

        public boolean remove_virt_msg(String vir_msg_id)
            {
                return (new Url_Connection()).remove_virtual_msg(vir_msg_id);
            }

        public String virtual_no_availability(User user)
            {
                return (new Virtual_msg_db_access()).availability(user);
            }

        /**
         * Writes the new number into the shared User from get_instance before the insert, so the
         * change stays on that object even if insert_virtual_no returns false.
         * virtual_no_availability, by contrast, gets its user from the caller.
         */
        public boolean insert_vir_no(String new_vir_no)
            {
                User user=User.get_instance();
                user.setVirtual_no(new_vir_no);
                return (new Virtual_msg_db_access()).insert_virtual_no(user);
            }

        /**
         * The date and time parts are passed on as separate strings and are not checked here.
         */
        public String schedule_sms_send(String message,ArrayList<String> recipients,String scheduledday,String scheduledmonth,String scheduledyear,String scheduledhour,String scheduledminute)
            {
                return (new Url_Connection()).schedule_sms_send(message, recipients, scheduledday, scheduledmonth, scheduledyear, scheduledhour, scheduledminute);
            }

        public String schedule_modify(String schedule_id,String scheduledday,String scheduledmonth,String scheduledyear,String scheduledhour,String scheduledminute)
            {
                return (new Url_Connection()).schedule_modify(schedule_id, scheduledday, scheduledmonth, scheduledyear, scheduledhour, scheduledminute);
            }

        public String delete_schedule_msg(String schedule_id)
            {
                return (new Url_Connection()).delete_schedule_msg(schedule_id);
            }

        public ArrayList<String[]> all_pending_schedule_msgs()
            {
                return (new Url_Connection()).all_pending_schedule_msgs();
            }

        public ArrayList<String[]> all_sent_schedule_msg()
            {
                return (new Url_Connection()).all_sent_schedule_msg();
            }

        public void insert_msg_history(String ref_id,String recipient,String message,String sender,String date)
            {
                (new Msg_history_db_access()).insert_history(ref_id, recipient, message, sender, date);
            }

       public boolean insert_template(String message)
            {
                return (new Template_db_access()).insert_template(message);
            }

       public void delete_template(String id)
           {
                // The id arrives as text and must be a plain decimal integer: "12" becomes 12,
                // while "abc" or " 12" throws NumberFormatException before the database is
                // reached.
                int temp_id=Integer.parseInt(id);
                 (new Template_db_access()).delete_template(temp_id);
           }

       public ArrayList<String[]> get_templates()
           {
                return (new Template_db_access()).get_templates();
           }

        public String send_wap_message(String msg_url,String caption,ArrayList<String> recipients)
           {
                return (new Url_Connection()).send_wap_message(msg_url, caption, recipients);
           }
    }
