/*
 * Forwards listing, creating and editing of groups to a Group_db_access created new for each call.
 * The class keeps no state of its own.
 */
package lanrito;

import contact_pck.Group;
import contact_pck.Group_db_access;

import java.util.Vector;

public class Group_Manager
    {

            public Group_Manager()
                {

                }
            public Vector<String[]> get_all_groups()
                {
                    return new Group_db_access().get_all_groups();
                    
                }			
            /**
             * Packs the name and description into a Group before the insert. Nothing is returned,
             * so the caller gets no result from the insert.
             */
            public void add_group(String group_name,String group_descp)
                 {
                        Group group_obj = new Group();
			group_obj.setGroup_name(group_name);
                        group_obj.setGroup_description(group_descp);
                        Group_db_access group_db = new Group_db_access();
			group_db.add_group(group_obj);
                  }
            public boolean edit_group(String old_group_name,String new_group_name,String group_descp)
                {
                    return (new Group_db_access()).edit_group(old_group_name, new_group_name, group_descp);
                }
			
			
    }
