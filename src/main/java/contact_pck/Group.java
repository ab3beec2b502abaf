/*
 * Carries one group's name and description to Group_db_access.add_group, which stores them in the
 * group_name and group_descp columns of group_tab.
 */
package contact_pck;

/**
 * A group of contact numbers: its name and description.
 */
public class Group
    {
        /**
         * Matched together with the user id when a group is edited or deleted.
         */
        private String group_name;
        private String group_description;

        public String getGroup_name()
            {
                return group_name;
            }

        public void setGroup_name(String group_name)
            {
                this.group_name=group_name;
            }

        public String getGroup_description()
            {
                return group_description;
            }

        public void setGroup_description(String group_description)
            {
                this.group_description=group_description;
            }
    }
