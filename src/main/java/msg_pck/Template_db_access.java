package msg_pck;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import privazo.DatabaseInitialize;

import user_pck.User;

/**
 * The current user's message templates in template_tab.
 */
public class Template_db_access
    {
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * False when the template could not be stored, e.g. longer than the 150 characters the
         * table holds.
         */
        public boolean insert_template(String message)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query("insert into template_tab(message,userid) values(?,?)",message,User.get_instance().getUser_id()))
                    {
                        stat_obj.executeUpdate();
                        return true;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in inserting template "+ex.getMessage());
                        return false;
                    }
            }

        public void delete_template(int id)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query("delete from template_tab where id=? and userid=?",id,User.get_instance().getUser_id()))
                    {
                        stat_obj.executeUpdate();
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in deleting template "+ex.getMessage());
                    }
            }

        /**
         * Rows {id, message} in the order they were saved.
         */
        public ArrayList<String[]> get_templates()
            {
                ArrayList<String[]> result_list=new ArrayList<String[]>();
                try(PreparedStatement stat_obj=db_obj.prepare_query("select id,message from template_tab where userid=? order by id",User.get_instance().getUser_id()))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        while(res.next())
                            {
                                result_list.add(new String[]{res.getString(1),res.getString(2)});
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading templates "+ex.getMessage());
                    }
                return result_list;
            }
    }
