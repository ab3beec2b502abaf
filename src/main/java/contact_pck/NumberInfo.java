package contact_pck;

/**
 * One number of a contact: the number, its type (Home, Office, Mobile) and its group ("none"
 * when it belongs to no group).
 */
public class NumberInfo
    {
        private String number;
        private String type;
        private String group;

        public String getNumber()
            {
                return number;
            }

        public void setNumber(String number)
            {
                this.number=number;
            }

        public String getType()
            {
                return type;
            }

        public void setType(String type)
            {
                this.type=type;
            }

        public String getGroup()
            {
                return group;
            }

        public void setGroup(String group)
            {
                this.group=group;
            }
    }
