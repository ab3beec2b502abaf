/*
 * Tests the address book through Contact_Manager and Group_Manager: adding, editing and deleting
 * contacts and their numbers, group assignment and renaming, and XML and CSV export and re-import.
 * Each test starts with Test_support.fresh_user for user demo. Most tests then build the same
 * fixture with add_two_contacts and compare the whole address book as one string from rows().
 */
package lanrito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import contact_pck.Contact;
import contact_pck.Contact_File_Handler;
import contact_pck.NumberInfo;

/**
 * Address book, groups and address book files through Contact_Manager and Group_Manager.
 */
public class Contact_Manager_test
    {
        /**
         * A new instance for each test, since JUnit Jupiter creates a new test object per test
         * method.
         */
        private Contact_Manager mgr_obj=new Contact_Manager();

        @BeforeEach
        void set_up() throws Exception
            {
                Test_support.fresh_user("demo","demo123");
            }

        /**
         * Builds one number entry; the group "none" marks a number that is in no group.
         */
        private static NumberInfo number(String number,String type,String group)
            {
                NumberInfo number_info_obj=new NumberInfo();
                number_info_obj.setNumber(number);
                number_info_obj.setType(type);
                number_info_obj.setGroup(group);
                return number_info_obj;
            }

        /**
         * The Family group is created before any contact refers to it. The fixture is Ann Lee with
         * two numbers (one in Family) and Bob, with no other name, with one number, which gives
         * three rows.
         */
        private void add_two_contacts()
            {
                new Group_Manager().add_group("Family","close ones");
                mgr_obj.add_contact("Ann","Lee",new ArrayList<NumberInfo>(Arrays.asList(
                        number("0400000001","Home","Family"),number("0400000002","Mobile","none"))));
                mgr_obj.add_contact("Bob","",new ArrayList<NumberInfo>(Arrays.asList(number("0400000003","Office","none"))));
            }

        /** The address book as Main_GUI lists it: name, group, number, type per row. */
        private String rows()
            {
                StringBuilder text=new StringBuilder();
                for(String[] ct_details:mgr_obj.get_all_contacts())
                    {
                        // Columns 1 to 4 of each row are name, group, number and type. Column 0 is
                        // not compared. An empty other name leaves just "Bob".
                        text.append(ct_details[1]+"|"+ct_details[2]+"|"+ct_details[3]+"|"+ct_details[4]+";");
                    }
                return text.toString();
            }

        /**
         * Looks a contact up by its joined name and returns its id, or -1 when no contact has that
         * name.
         */
        private int id_of(String name)
            {
                for(String[] row:mgr_obj.get_all_contacts_from_Contact_tab())
                    {
                        if(row[1].equals(name))
                            {
                                return Integer.parseInt(row[0]);
                            }
                    }
                return -1;
            }

        @Test
        void contacts_are_stored_one_row_per_number_and_names_kept_unique()
            {
                add_two_contacts();
                // One row per number, with the first and other names joined by a space.
                assertEquals("Ann Lee|Family|0400000001|Home;Ann Lee|none|0400000002|Mobile;Bob|none|0400000003|Office;",rows());
                // Adding the same name again is refused: the count stays at 3, and the first
                // recorded dialog message reports the duplicate.
                mgr_obj.add_contact("Ann","Lee",new ArrayList<NumberInfo>(Arrays.asList(number("0400000009","Home","none"))));
                assertEquals(3,mgr_obj.get_all_contacts().size());
                assertTrue(Test_support.dialog_messages.get(0).contains("Record by name already exists"));
            }

        @Test
        void contact_is_edited_and_deleted_number_by_number()
            {
                add_two_contacts();
                int ann=id_of("Ann Lee");
                assertTrue(mgr_obj.update_contact_tab("Ann Smith",ann));
                // The number stays the same while its group and type change.
                assertTrue(mgr_obj.update_number_info("0400000002","0400000002",ann,"Family","Office"));
                assertTrue(mgr_obj.insert_number_info("0400000005",ann,"none","Home"));
                assertEquals(3,mgr_obj.get_all_contacts_from_id(ann).size());
                assertTrue(mgr_obj.delete_specific_number_info(ann,"0400000001"));
                assertTrue(mgr_obj.delete_specific_number_info(ann,"0400000005"));
                assertEquals("Ann Smith|Family|0400000002|Office;Bob|none|0400000003|Office;",rows());
                // Deleting a contact's last number removes the contact itself, which is why its
                // name is no longer found.
                mgr_obj.delete_specific_number_info(ann,"0400000002");
                assertEquals(-1,id_of("Ann Smith"));
                assertTrue(mgr_obj.delete_all_contacts(id_of("Bob")));
                assertEquals("",rows());
            }

        @Test
        void groups_are_assigned_renamed_and_deleted_with_their_members()
            {
                add_two_contacts();
                Group_Manager group_man=new Group_Manager();
                assertEquals("Family",group_man.get_all_groups().get(0)[0]);
                // Moves Bob's one number from "none" into Family, so the group then lists a number
                // from each contact.
                assertTrue(mgr_obj.edit_number_info_group_by_given_contact_id("none","Family",id_of("Bob"),"0400000003"));
                assertEquals(Arrays.asList("0400000001","0400000003"),mgr_obj.get_numbers_per_group("Family"));
                // Renaming the group and moving its members are separate calls; the group table
                // and the number rows are each updated only by their own call.
                assertTrue(group_man.edit_group("Family","Relatives","renamed"));
                assertTrue(mgr_obj.edit_number_info_group("Family","Relatives"));
                assertEquals("Relatives",group_man.get_all_groups().get(0)[0]);
                assertEquals(2,mgr_obj.get_numbers_per_group("Relatives").size());
                // Deleting the group leaves its numbers pointing at it until they are moved to
                // "none", after which all three numbers are in no group.
                assertTrue(mgr_obj.delete_group("Relatives"));
                assertTrue(mgr_obj.edit_number_info_group("Relatives","none"));
                assertEquals(0,group_man.get_all_groups().size());
                assertEquals(3,mgr_obj.get_numbers_per_group("none").size());
            }

        @Test
        void xml_export_then_import_gives_the_same_address_book() throws Exception
            {
                add_two_contacts();
                String before=rows();
                File file=File.createTempFile("contacts",".xml");
                // The XML file is written over the empty temp file, and the address book is then
                // emptied before the import.
                mgr_obj.add_to_file(file.getPath());
                assertTrue(mgr_obj.delete_all_contacts());
                assertEquals("",rows());
                // as File > Import from .xml file does
                for(Contact contact_obj:new Contact_File_Handler(file.getPath()).getAllContacts())
                    {
                        mgr_obj.add_contact(contact_obj.getFirst_name(),contact_obj.getOther_name(),contact_obj.getNumber_info_obj());
                    }
                assertEquals(before,rows());
            }

        @Test
        void csv_export_then_import_gives_the_chosen_fields_back() throws Exception
            {
                add_two_contacts();
                String before=rows();
                File file=File.createTempFile("contacts",".csv");
                mgr_obj.add_to_csv_file(file.getPath(),new ArrayList<String>(Arrays.asList("name","contact number","contact type","group")));
                // The file writes the group before the type, whatever order the field list gives.
                assertEquals("Ann Lee,0400000001,Family,Home",Files.readAllLines(file.toPath()).get(0));
                mgr_obj.delete_all_contacts();
                assertTrue(mgr_obj.retrieve_from_file(file.getPath()));
                assertEquals(before,rows());

                // Exported with only name and number, the re-import fills in group "none" and type
                // "Home" for every number.
                mgr_obj.add_to_csv_file(file.getPath(),new ArrayList<String>(Arrays.asList("name","contact number")));
                mgr_obj.delete_all_contacts();
                assertTrue(mgr_obj.retrieve_from_file(file.getPath()));
                assertEquals("Ann Lee|none|0400000001|Home;Ann Lee|none|0400000002|Home;Bob|none|0400000003|Home;",rows());
            }

        @Test
        void export_to_a_file_that_cannot_be_written_reports_the_failure() throws Exception
            {
                add_two_contacts();
                // The parent folder "missing" doesn't exist, so neither export can create its file
                // and both must return false.
                File missing=new File(Files.createTempDirectory("contacts").toFile(),"missing/contacts");
                assertFalse(mgr_obj.add_to_file(missing.getPath()+".xml"));
                assertFalse(mgr_obj.add_to_csv_file(missing.getPath()+".csv",new ArrayList<String>(Arrays.asList("name","contact number"))));
            }
    }
