/*
 * Connects the user interface to the contact storage: each public method creates a new
 * Contact_db_access, or a Contact_File_Handler for files, and forwards the call to it. The class
 * keeps no fields, so no state carries from one call to the next. Beyond plain forwarding it adds
 * three pieces of logic: turning a failed insert into an error dialog, removing a contact once its
 * last number is deleted, and moving contacts between the database and files. Import goes through
 * add_contact, so every imported contact takes the same insert path and error dialog as one
 * entered by hand.
 */
package lanrito;

import contact_pck.Contact;
import contact_pck.Contact_File_Handler;
import contact_pck.Contact_db_access;
import contact_pck.NumberInfo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Contact_Manager
    {
	public Contact_Manager()
            {

            }


        /**
         * Copies the names and the number list into a new Contact and passes it to the database
         * layer in one call. A false result is turned into an SQLException, so a false result and
         * a real SQLException from the insert end in the same error dialog.
         */
        public void add_contact(String first_name,String other_name,ArrayList<NumberInfo> arr_obj)
            {
	            try
                    {
	                	Contact contact_obj=new Contact();
		        contact_obj.setFirst_name(first_name);
                        contact_obj.setOther_name(other_name);
                        contact_obj.setNumber_info_obj(arr_obj);
                        Contact_db_access db_handler=new Contact_db_access();
                        boolean success=db_handler.add_contact(contact_obj);
                        if(success==false)throw new SQLException();
                    }
                    catch(SQLException ex)
                        {
                    	 	// The method returns nothing, so this dialog is the only sign of
                    	 	// failure. The null parent centres it on the screen, and the calling
                    	 	// thread waits until the user closes it.
                    	 	JOptionPane.showMessageDialog(null,"Sorry, Error in insertion of contact. Record by name already exists.\n Change contact name and try again","Error in inserting",JOptionPane.ERROR_MESSAGE);

                    }
	   
			
            }
	/**
	 * Rows come back as string arrays from the database layer. add_to_csv_file reads fixed
	 * positions 1 to 4 of each row, so that method depends on the column order of these rows.
	 */
	public Vector<String[]> get_all_contacts()
		{
			return new Contact_db_access().get_all_contacts();
		}

        public Vector<String[]> get_all_contacts_from_id(int contact_id)
		{
                        return new Contact_db_access().get_all_contacts_from_id(contact_id);
                }


	/**
	 * Removes one contact as a whole by its id. delete_specific_number_info makes the same call
	 * once a contact has no numbers left.
	 */
	public boolean delete_all_contacts(int contact_id)
		{
			return new Contact_db_access().delete_full_contact(contact_id);
				
		}

        /**
         * Deletes one number, then reads the contact's remaining rows again and removes the
         * contact itself when none are left, so no contact stays behind without numbers.
         */
        public boolean delete_specific_number_info(int contact_id,String number)
            {
               Contact_db_access db_handler = new Contact_db_access();
                boolean success=db_handler.delete_specific_number_info(contact_id, number);
                Vector<String[]> vector_obj=db_handler.get_all_contacts_from_id(contact_id);
                // A null result and an empty vector both count as the last number being gone, for
                // example for a contact that had one number before this delete.
                if(vector_obj==null)
                    {
                        db_handler.delete_full_contact(contact_id);
                    }
                else if(vector_obj.size()==0)
                    {
                        db_handler.delete_full_contact(contact_id);
                    }
                
               // Only the outcome of the number deletion is reported; the result of the follow-up
               // contact delete is not checked.
               return success;
            }


        public boolean update_contact_tab(String name,int contact_id)
            {
                return (new Contact_db_access()).update_contact_tab(name, contact_id);
            }

        public boolean update_number_info(String new_number,String old_number,int contact_id,String group,String type)
            {
                return (new Contact_db_access()).update_number_info(new_number, old_number, contact_id, group,type);
            }

        public boolean insert_number_info(String new_number,int contact_id,String group,String type)
            {
                return (new Contact_db_access()).insert_number_info(new_number,contact_id,group,type);
            }
	
	
	public boolean edit_number_info_group(String old_group_name,String new_group_name)
		{
			return new Contact_db_access().edit_number_info_group(old_group_name, new_group_name);
						
		}

       public boolean delete_group(String group_name)
		{
			return new Contact_db_access().delete_group(group_name);

		}

        public boolean edit_number_info_group_by_given_contact_id(String old_group_name,String new_group_name,int contact_id,String contact_number)
		{
			return new Contact_db_access().edit_number_info_group_by_given_contact_id(old_group_name, new_group_name, contact_id,contact_number);

		}


                

	/**
	 * Exports every contact to file_path through Contact_File_Handler. Any existing file is
	 * deleted first, so the handler is built on a path with no old file in place.
	 */
	public boolean add_to_file(String file_path)
		{
	         try
                 {
                       Vector<Contact> vector_of_contacts=new Contact_db_access().retrieve_all_contact_info();
                       File file_obj=new File(file_path);
                       
                       if(file_obj.exists())
                         {
                                file_obj.delete();
                           }
                               
                       
	
		       Contact_File_Handler xml_handler=new Contact_File_Handler(file_path);
                       Iterator<Contact> iterator=vector_of_contacts.iterator();
		       // Contacts are written one at a time, in the order the database layer returned
		       // them. Any exception, whether from the query, the delete or a write, is caught
		       // below, printed and reported as false.
		       while(iterator.hasNext())
                          {
                              Contact contact_obj=iterator.next();
			      xml_handler.add_contact(contact_obj);
                             
                           }
                       return true;
                   }
                 catch(Exception ex)
                     {
                         System.out.println("Error in writing the XML file "+ex.getMessage());
                         return false;
                     }
		}

        /**
         * Writes one line per contact row to file_path and chooses the columns from the labels in
         * arr_list. Any existing file is deleted first.
         */
        public boolean add_to_csv_file(String file_path,ArrayList<String> arr_list)
            {
                boolean success=true;
                File file_obj=new File(file_path);
                     if(file_obj.exists())
                         {
                           file_obj.delete();
                         }
                Vector<String[]> vector_all_contacts=get_all_contacts();
                
                // When the query returns null, the method still returns true, with the old file
                // already deleted.
                if(vector_all_contacts!=null)
                    {
                       for(int count_contacts=0;count_contacts<vector_all_contacts.size();count_contacts++)
                           {
                              String[] ct_details=vector_all_contacts.get(count_contacts);
                               // The branches are tested from the widest label set down and the
                               // first match wins. All four labels write positions 1, 3, 2, 4;
                               // name, number and group write 1, 3, 2; name, number and type write
                               // 1, 3, 4; name and number alone write 1, 3. A list without "name"
                               // or "contact number" matches no branch, writes nothing and still
                               // returns true.
                               if(arr_list.contains("name")&&arr_list.contains("contact type")&&arr_list.contains("contact number")&&arr_list.contains("group"))
                                   {

                                       ArrayList<String> arr_list2 = new ArrayList<String>();
                                       arr_list2.add(ct_details[1]);
                                       arr_list2.add(ct_details[3]);
                                       arr_list2.add(ct_details[2]);
                                       arr_list2.add(ct_details[4]);
                                       // success is combined with &=, so one failed write makes
                                       // the whole result false while the remaining rows are still
                                       // written. A new handler is created for every row.
                                       success&=new Contact_File_Handler(file_path).add_to_file(file_path, arr_list2);
                                   }
                               else if(arr_list.contains("name")&&arr_list.contains("contact number")&&arr_list.contains("group"))
                                   {
                                       ArrayList<String> arr_list2 = new ArrayList<String>();
                                       arr_list2.add(ct_details[1]);
                                       arr_list2.add(ct_details[3]);
                                       arr_list2.add(ct_details[2]);                                       
                                       success&=new Contact_File_Handler(file_path).add_to_file(file_path, arr_list2);
                                   }
                               else if(arr_list.contains("name")&&arr_list.contains("contact number")&&arr_list.contains("contact type"))
                                   {
                                       ArrayList<String> arr_list2 = new ArrayList<String>();
                                       arr_list2.add(ct_details[1]);
                                       arr_list2.add(ct_details[3]);
                                       arr_list2.add(ct_details[4]);
                                       success&=new Contact_File_Handler(file_path).add_to_file(file_path, arr_list2);
                                   }
                               else if(arr_list.contains("name")&&arr_list.contains("contact number"))
                                   {
                                       ArrayList<String> arr_list2 = new ArrayList<String>();
                                       arr_list2.add(ct_details[1]);
                                       arr_list2.add(ct_details[3]);
                                       success&=new Contact_File_Handler(file_path).add_to_file(file_path, arr_list2);
                                   }


                               
                           }
                        
                       
                   }   
                return success;
            }
		

        /**
         * Reads the file's lines through Contact_File_Handler and groups the numbers by name. Each
         * resulting contact is then inserted through add_contact with an empty other name. Returns
         * false if the handler gives null or anything throws, and true otherwise.
         */
        public boolean retrieve_from_file(String file_path)
            {
                boolean success=false;
		try
                    {
			Contact_File_Handler xml_handler=new Contact_File_Handler(file_path);
			ArrayList<String> arr_list=xml_handler.retrieve_from_file();
			if(arr_list!=null)
				{
					// a contact's numbers are on lines of their own: join them back into one contact
					LinkedHashMap<String,ArrayList<NumberInfo>> contacts_map=new LinkedHashMap<String,ArrayList<NumberInfo>>();
					Iterator<String> contacts_iterator=arr_list.iterator();
					while(contacts_iterator.hasNext())
					{
						String each_contact=contacts_iterator.next();
                                                // The number of fields picks the format: 2 means
                                                // name and number, with group "none" and type
                                                // "Home"; 3 adds a group; 4 adds a type as well. Any
                                                // other count is skipped, for example a blank line,
                                                // which splits into one field.
                                                String[] array=each_contact.split(",");
                                                if(array.length==3)
                                                    {
                                                            NumberInfo number_info_obj=new NumberInfo();
                                                            number_info_obj.setNumber(array[1].trim());
                                                            number_info_obj.setGroup(array[2]);
                                                            number_info_obj.setType("Home");
                                                            // Only the name and the number are trimmed; group
                                                            // and type keep any spaces. Example: the lines "Ann,
                                                            // 0400,Work" and "Ann ,0411" both use the key Ann.
                                                            // They give one contact with 0400 in group Work and
                                                            // 0411 in group none, both of type Home.
                                                            contacts_map.computeIfAbsent(array[0].trim(),name->new ArrayList<NumberInfo>()).add(number_info_obj);
						     }
                                                if(array.length==2)
                                                    {
                                                           NumberInfo number_info_obj=new NumberInfo();
                                                           number_info_obj.setNumber(array[1].trim());
                                                           number_info_obj.setGroup("none");
                                                           number_info_obj.setType("Home");
                                                           contacts_map.computeIfAbsent(array[0].trim(),name->new ArrayList<NumberInfo>()).add(number_info_obj);

                                                    }
                                                if(array.length==4)
                                                    {
                                                           NumberInfo number_info_obj=new NumberInfo();
                                                           number_info_obj.setNumber(array[1].trim());
                                                           number_info_obj.setGroup(array[2]);
                                                           number_info_obj.setType(array[3]);
                                                           contacts_map.computeIfAbsent(array[0].trim(),name->new ArrayList<NumberInfo>()).add(number_info_obj);
                                                        }
                                                     }
                                                 for(String name:contacts_map.keySet())
                                                     {
                                                         // Contacts are inserted in first-seen order, which
                                                         // the LinkedHashMap keeps. add_contact shows its own
                                                         // dialog when an insert fails and returns nothing,
                                                         // so success stays true even when some inserts fail.
                                                         this.add_contact(name,"",contacts_map.get(name));
                                                     }
                                                 success=true;
                                              }
			}
                    catch(Exception ex)
                        {
                           success=false;
                        }
                return success;
            }

        public Vector<String[]> get_all_contacts_from_Contact_tab()
            {
		return new Contact_db_access().get_all_contacts_from_Contact_tab();
            }
        
        /**
         * This overload takes no id and calls the delete_full_contact that takes no id, unlike the
         * overload above, which passes one.
         */
        public boolean delete_all_contacts()
                {
                    return new Contact_db_access().delete_full_contact();

                 }

        public ArrayList<String> get_numbers_per_group(String group_name)
                {
                    return new Contact_db_access().get_numbers_per_group(group_name);
                }

	
}
