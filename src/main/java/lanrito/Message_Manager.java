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
                String result=(new Url_Connection()).text_send(message, recipients);
                return result;
            }



        public String[] get_msg_status(String exetel_reference_no)
            {
                String[] result=(new Url_Connection()).get_msg_status(exetel_reference_no);
                return result;
            }

        public ArrayList<String[]> get_all_history()
            {
                ArrayList<String[]> result_list=(new Msg_history_db_access()).get_all_msg_history();
                return result_list;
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
                ArrayList<String[]> result_list=(new Url_Connection()).get_virtual_inbox();
                return result_list;
            }

        public boolean remove_virt_msg(String vir_msg_id)
            {
                boolean result=(new Url_Connection()).remove_virtual_msg(vir_msg_id);
                return result;
            }

        public String virtual_no_availability(User user)
            {
                String virtual_no=(new Virtual_msg_db_access()).availability(user);
                return virtual_no;
            }

        public boolean insert_vir_no(String new_vir_no)
            {
                User user=User.get_instance();
                user.setVirtual_no(new_vir_no);
                boolean result=(new Virtual_msg_db_access()).insert_virtual_no(user);
                return result;
            }

        public String schedule_sms_send(String message,ArrayList<String> recipients,String scheduledday,String scheduledmonth,String scheduledyear,String scheduledhour,String scheduledminute)
            {
                String result=(new Url_Connection()).schedule_sms_send(message, recipients, scheduledday, scheduledmonth, scheduledyear, scheduledhour, scheduledminute);
                return result;
            }

        public String schedule_modify(String schedule_id,String scheduledday,String scheduledmonth,String scheduledyear,String scheduledhour,String scheduledminute)
            {
                String result=(new Url_Connection()).schedule_modify(schedule_id, scheduledday, scheduledmonth, scheduledyear, scheduledhour, scheduledminute);
                return result;
            }

        public String delete_schedule_msg(String schedule_id)
            {
                String result=(new Url_Connection()).delete_schedule_msg(schedule_id);
                return result;
            }

        public ArrayList<String[]> all_pending_schedule_msgs()
            {
                ArrayList<String[]> result_list=(new Url_Connection()).all_pending_schedule_msgs();
                return result_list;
            }

        public ArrayList<String[]> all_sent_schedule_msg()
            {
                ArrayList<String[]> result_list=(new Url_Connection()).all_sent_schedule_msg();
                return result_list;
            }

        public void insert_msg_history(String ref_id,String recipient,String message,String sender,String date)
            {
                (new Msg_history_db_access()).insert_history(ref_id, recipient, message, sender, date);
            }

       public boolean insert_template(String message)
            {
                boolean result=(new Template_db_access()).insert_template(message);
                return result;
            }

       public void delete_template(String id)
           {
                int temp_id=Integer.parseInt(id);
                 (new Template_db_access()).delete_template(temp_id);
           }

       public ArrayList<String[]> get_templates()
           {
                ArrayList<String[]> result_list=(new Template_db_access()).get_templates();
                return result_list;
           }

        public String send_wap_message(String msg_url,String caption,ArrayList<String> recipients)
           {
                String result=(new Url_Connection()).sent_wap_message(msg_url, caption, recipients);
                return result;
           }
    }
