/*
 * Maps the address book of whichever user User.get_instance() holds at call time onto two tables:
 * contact_tab, with one row per contact name, and number_info_tab, with one row per number keyed
 * by user id and contact id. Every query includes the user id as a condition. Writes go through
 * execute and reads through select, and both turn an SQLException into a printed message and a
 * false or empty result. retrieve_all_contact_info rebuilds Contact objects from the joined rows
 * of get_all_contacts, undoing the name joining done by add_contact.
 */
package contact_pck;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import privazo.DatabaseInitialize;

import user_pck.User;

/**
 * The current user's address book: contact_tab holds each contact's name, number_info_tab its
 * numbers with their type and group. The boolean results tell whether the SQL worked.
 */
public class Contact_db_access
    {
        /**
         * The inner join gives one row per number, so a contact with no numbers does not appear;
         * the text ends with the userid condition and a space so callers can append more
         * conditions or an order clause.
         */
        private static final String CONTACT_ROWS="select c.contact_id,c.contact_name,n.group_name,n.contact_number,n.contact_type "
                +"from contact_tab c join number_info_tab n on c.userid=n.userid and c.contact_id=n.contact_id where c.userid=? ";
        private DatabaseInitialize db_obj=DatabaseInitialize.get_instance();

        /**
         * Read afresh on every call, so each query uses the user id User holds at that moment.
         */
        private int user_id()
            {
                return User.get_instance().getUser_id();
            }

        /**
         * Stores the contact with its numbers; false when the user already has a contact of that
         * name.
         */
        public boolean add_contact(Contact contact_obj)
            {
                // Example: "Ann" and "Lee" give "Ann Lee", while "Ann" with an empty other name
                // gives "Ann" because trim removes the trailing space.
                String name=(contact_obj.getFirst_name()+" "+contact_obj.getOther_name()).trim();
                try(PreparedStatement find_obj=db_obj.prepare_query("select contact_id from contact_tab where userid=? and contact_name=?",user_id(),name);
                    PreparedStatement stat_obj=db_obj.prepare_query("insert into contact_tab(userid,contact_name) values(?,?)",user_id(),name))
                    {
                        // The duplicate check runs before the insert, so an existing name for this
                        // user means neither the contact nor its numbers are written.
                        if(find_obj.executeQuery().next())
                            {
                                return false;
                            }
                        stat_obj.executeUpdate();
                        // The new contact's id is read from the insert's generated keys and
                        // becomes the contact_id of each number row.
                        ResultSet keys=stat_obj.getGeneratedKeys();
                        keys.next();
                        int contact_id=keys.getInt(1);
                        boolean success=true;
                        // Each number goes through insert_number_info; success turns false if any
                        // insert fails, but later inserts still run and rows already written stay.
                        for(NumberInfo number_info_obj:contact_obj.getNumber_info_obj())
                            {
                                success&=insert_number_info(number_info_obj.getNumber(),contact_id,number_info_obj.getGroup(),number_info_obj.getType());
                            }
                        return success;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in adding contact "+ex.getMessage());
                        return false;
                    }
            }

        /**
         * One row per number: {contact_id, name, group, number, type}.
         */
        public Vector<String[]> get_all_contacts()
            {
                // Ordering by name and then by id keeps each contact's rows together even when two
                // contacts share a name, which retrieve_all_contact_info depends on.
                return select(CONTACT_ROWS+"order by c.contact_name,c.contact_id,n.contact_number",user_id());
            }

        public Vector<String[]> get_all_contacts_from_id(int contact_id)
            {
                // The extra condition follows the trailing space of CONTACT_ROWS; parameters bind
                // in order, user id first and contact_id second.
                return select(CONTACT_ROWS+"and c.contact_id=? order by n.contact_number",user_id(),contact_id);
            }

        /**
         * Rows {contact_id, name}.
         */
        public Vector<String[]> get_all_contacts_from_Contact_tab()
            {
                return select("select contact_id,contact_name from contact_tab where userid=? order by contact_name",user_id());
            }

        public boolean delete_full_contact(int contact_id)
            {
                return execute("delete from contact_tab where userid=? and contact_id=?",user_id(),contact_id);
            }

        /**
         * Without an id, every contact of the current user is removed.
         */
        public boolean delete_full_contact()
            {
                return execute("delete from contact_tab where userid=?",user_id());
            }

        /**
         * Removes every number row of that contact that equals the given number.
         */
        public boolean delete_specific_number_info(int contact_id,String number)
            {
                return execute("delete from number_info_tab where userid=? and contact_id=? and contact_number=?",user_id(),contact_id,number);
            }

        /**
         * Renames without the duplicate check that add_contact makes.
         */
        public boolean update_contact_tab(String name,int contact_id)
            {
                return execute("update contact_tab set contact_name=? where userid=? and contact_id=?",name,user_id(),contact_id);
            }

        /**
         * The row is found by its old number, and group and type are replaced in the same update;
         * for example ("0722","0711",7,"Friends","Mobile") turns number 0711 of contact 7 into
         * 0722 in group Friends.
         */
        public boolean update_number_info(String new_number,String old_number,int contact_id,String group,String type)
            {
                return execute("update number_info_tab set contact_number=?,group_name=?,contact_type=? where userid=? and contact_id=? and contact_number=?",
                        new_number,group,type,user_id(),contact_id,old_number);
            }

        public boolean insert_number_info(String number,int contact_id,String group,String type)
            {
                // The parameter order follows the column list, so contact_id and user id come
                // first and the number comes fourth.
                return execute("insert into number_info_tab(contact_id,userid,group_name,contact_number,contact_type) values(?,?,?,?,?)",
                        contact_id,user_id(),group,number,type);
            }

        /**
         * Moves every number of group old_group_name to new_group_name.
         */
        public boolean edit_number_info_group(String old_group_name,String new_group_name)
            {
                // Applies across all of the user's contacts and changes only number_info_tab, not
                // the group's own row in group_tab.
                return execute("update number_info_tab set group_name=? where userid=? and group_name=?",new_group_name,user_id(),old_group_name);
            }

        public boolean delete_group(String group_name)
            {
                // Only the group_tab row is removed; numbers that still carry that group name in
                // number_info_tab keep it.
                return execute("delete from group_tab where userid=? and group_name=?",user_id(),group_name);
            }

        /**
         * The old group name is part of the match, so nothing changes when that number is
         * currently in another group.
         */
        public boolean edit_number_info_group_by_given_contact_id(String old_group_name,String new_group_name,int contact_id,String contact_number)
            {
                return execute("update number_info_tab set group_name=? where userid=? and contact_id=? and contact_number=? and group_name=?",
                        new_group_name,user_id(),contact_id,contact_number,old_group_name);
            }

        /**
         * Every contact with its numbers; the stored name is split at its first space into first
         * and other name.
         */
        public Vector<Contact> retrieve_all_contact_info()
            {
                Vector<Contact> vector_of_contacts=new Vector<Contact>();
                // Because last_id starts empty, the first row always opens a new Contact; after
                // that a new one starts whenever contact_id changes, so rows with ids 3, 3, 5 give
                // two contacts holding two numbers and one number.
                String last_id="";
                Contact contact_obj=null;
                for(String[] row:get_all_contacts())
                    {
                        if(!row[0].equals(last_id))
                            {
                                last_id=row[0];
                                // The limit of 2 splits only at the first space: "Ann Marie Lee"
                                // gives first name "Ann" and other name "Marie Lee", and "Bob"
                                // gives "Bob" with an empty other name.
                                String[] names=row[1].split(" ",2);
                                contact_obj=new Contact();
                                contact_obj.setFirst_name(names[0]);
                                contact_obj.setOther_name(names.length>1?names[1]:"");
                                contact_obj.setNumber_info_obj(new ArrayList<NumberInfo>());
                                vector_of_contacts.add(contact_obj);
                            }
                        NumberInfo number_info_obj=new NumberInfo();
                        number_info_obj.setGroup(row[2]);
                        number_info_obj.setNumber(row[3]);
                        number_info_obj.setType(row[4]);
                        contact_obj.getNumber_info_obj().add(number_info_obj);
                    }
                return vector_of_contacts;
            }

        public ArrayList<String> get_numbers_per_group(String group_name)
            {
                ArrayList<String> arr_list=new ArrayList<String>();
                // Numbers of every contact in the group are returned, sorted as the database
                // orders the column, and a number stored twice appears twice.
                for(String[] row:select("select contact_number from number_info_tab where userid=? and group_name=? order by contact_number",user_id(),group_name))
                    {
                        arr_list.add(row[0]);
                    }
                return arr_list;
            }

        /**
         * Returns true once executeUpdate completes, even when no row matched, so false means only
         * that the SQL failed.
         */
        private boolean execute(String query,Object... values)
            {
                try(PreparedStatement stat_obj=db_obj.prepare_query(query,values))
                    {
                        stat_obj.executeUpdate();
                        return true;
                    }
                catch(SQLException ex)
                    {
                        System.out.println("Error in changing contacts "+ex.getMessage());
                        return false;
                    }
            }

        private Vector<String[]> select(String query,Object... values)
            {
                Vector<String[]> vector_obj=new Vector<String[]>();
                try(PreparedStatement stat_obj=db_obj.prepare_query(query,values))
                    {
                        ResultSet res=stat_obj.executeQuery();
                        // Every column is read with getString, so contact_id comes back as text
                        // such as "7", and each row array is sized by the query's column count.
                        int columns=res.getMetaData().getColumnCount();
                        while(res.next())
                            {
                                String[] row=new String[columns];
                                for(int i=0;i<columns;i++)
                                    {
                                        row[i]=res.getString(i+1);
                                    }
                                vector_obj.add(row);
                            }
                    }
                catch(SQLException ex)
                    {
                        // A failure is only printed and the rows read before it are returned, so
                        // an empty vector can mean either no rows or an error.
                        System.out.println("Error in reading contacts "+ex.getMessage());
                    }
                return vector_obj;
            }
    }
