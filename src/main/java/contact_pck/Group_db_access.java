/*
 * Reads and changes the rows of group_tab that belong to the user held by User, reading the user
 * id afresh on every call. Changes go through execute, which reports an SQL failure as false,
 * while get_all_groups prints errors and returns whatever it read before them.
 */
package contact_pck;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import privazo.DatabaseInitialize;

import user_pck.User;

/**
 * The current user's groups in group_tab.
 */
public class Group_db_access
    {
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * Rows {group name, description}, ordered by name.
         */
        public Vector<String[]> get_all_groups()
            {
                Vector<String[]> vector_obj=new Vector<String[]>();
                try(PreparedStatement stat_obj=db_obj.prepare_query("select group_name,group_descp from group_tab where userid=? order by group_name",User.get_instance().getUser_id()))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        while(res.next())
                            {
                                // The description is read from the group_descp column, so a row
                                // looks like {"Friends","close people"}.
                                vector_obj.add(new String[]{res.getString(1),res.getString(2)});
                            }
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in reading groups "+ex.getMessage());
                    }
                return vector_obj;
            }

        public boolean add_group(Group group_obj)
            {
                // No duplicate check is made first; a second group of the same name is refused
                // only when the database rejects the insert, and then the result is false.
                return execute("insert into group_tab(group_name,group_descp,userid) values(?,?,?)",
                        group_obj.getGroup_name(),group_obj.getGroup_description(),User.get_instance().getUser_id());
            }

        public boolean edit_group(String old_group_name,String new_group_name,String group_descp)
            {
                // Renames the group in group_tab only; numbers filed under the old name keep it
                // until Contact_db_access.edit_number_info_group moves them.
                return execute("update group_tab set group_name=?,group_descp=? where userid=? and group_name=?",
                        new_group_name,group_descp,User.get_instance().getUser_id(),old_group_name);
            }

        private boolean execute(String query,Object... values)
            {
                // Returns true once the statement runs, even when no row matched the old group
                // name.
                try(PreparedStatement stat_obj=db_obj.prepare_query(query,values))
                    {
                        stat_obj.executeUpdate();
                        return true;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in changing groups "+ex.getMessage());
                        return false;
                    }
            }
    }
