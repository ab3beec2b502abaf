package msg_pck;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import privazo.DatabaseInitialize;

import user_pck.User;

/**
 * The virtual number of a user in virtual_no_tab: one number per user, whose SMS gateway inbox
 * the virtual inbox shows.
 */
public class Virtual_msg_db_access
    {
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * The user's virtual number, or "0" when none is saved.
         */
        public String availability(User user)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query("select virtual_no from virtual_no_tab where userid=?",user.getUser_id()))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        if(res.next())
                            {
                                return res.getString(1);
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading virtual number "+ex.getMessage());
                    }
                return "0";
            }

        /**
         * Stores the user's virtual number, replacing the one saved before.
         */
        public boolean insert_virtual_no(User user)
            {
                try(PreparedStatement del_obj=db_obj.prepare_query("delete from virtual_no_tab where userid=?",user.getUser_id());
                    PreparedStatement stat_obj=db_obj.prepare_query("insert into virtual_no_tab(virtual_no,userid) values(?,?)",user.getVirtual_no(),user.getUser_id()))
                    {
                        del_obj.executeUpdate();
                        stat_obj.executeUpdate();
                        return true;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in saving virtual number "+ex.getMessage());
                        return false;
                    }
            }
    }
