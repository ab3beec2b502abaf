package contact_pck;

import java.util.ArrayList;

/**
 * A contact of the address book with its numbers. contact_tab keeps first and other name in one
 * column, joined by a space.
 */
public class Contact
    {
        private String first_name;
        private String other_name;
        private ArrayList<NumberInfo> number_info_obj;

        public String getFirst_name()
            {
                return first_name;
            }

        public void setFirst_name(String first_name)
            {
                this.first_name=first_name;
            }

        public String getOther_name()
            {
                return other_name;
            }

        public void setOther_name(String other_name)
            {
                this.other_name=other_name;
            }

        public ArrayList<NumberInfo> getNumber_info_obj()
            {
                return number_info_obj;
            }

        public void setNumber_info_obj(ArrayList<NumberInfo> number_info_obj)
            {
                this.number_info_obj=number_info_obj;
            }
    }
