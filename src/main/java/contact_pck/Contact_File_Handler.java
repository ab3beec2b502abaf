/*
 * Reads and writes the address book as files outside the database: an XML file whose path is fixed
 * at construction, and plain line-based CSV text. add_contact and getAllContacts mirror each
 * other, turning Contact objects with their NumberInfo lists into contact and number elements and
 * back again. Each addition parses the existing XML into DOM and rewrites the whole file. The CSV
 * side handles only raw lines, so splitting and joining of fields is up to the caller. Read
 * failures are printed and give an empty vector or null, while add_contact passes its exceptions
 * to the caller.
 */
package contact_pck;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Address book files of the SMS client. XML: a contacts element holding one contact element per
 * contact (first_name and other_name attributes) with a number element per number (type and
 * group attributes, the number as text). CSV: one line per number, fields joined by commas.
 */
public class Contact_File_Handler
    {
        /**
         * The XML file used by add_contact, getAllContacts and retrieve_from_file; add_to_file
         * writes to the path it is given instead.
         */
        private String file_path;

        public Contact_File_Handler(String file_path)
            {
                this.file_path=file_path;
            }

        /**
         * Appends the contact with its numbers to the XML file, creating the file when missing.
         */
        public void add_contact(Contact contact_obj) throws Exception
            {
                File file_obj=new File(file_path);
                DocumentBuilder builder=DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document doc;
                // An existing file is parsed so the new contact is added after those already
                // stored; otherwise a document with only an empty contacts root is built, so
                // getDocumentElement below always has a root to append to. A file that exists but
                // is not well-formed XML makes parse throw, and nothing is written.
                if(file_obj.exists())
                    {
                        doc=builder.parse(file_obj);
                    }
                else
                    {
                        doc=builder.newDocument();
                        doc.appendChild(doc.createElement("contacts"));
                    }
                Element contact_element=doc.createElement("contact");
                contact_element.setAttribute("first_name",contact_obj.getFirst_name());
                contact_element.setAttribute("other_name",contact_obj.getOther_name());
                // Each number becomes one child element in list order, so a contact with two
                // numbers gets two number elements; the number list must not be null.
                for(NumberInfo number_info_obj:contact_obj.getNumber_info_obj())
                    {
                        Element number_element=doc.createElement("number");
                        number_element.setAttribute("type",number_info_obj.getType());
                        number_element.setAttribute("group",number_info_obj.getGroup());
                        number_element.setTextContent(number_info_obj.getNumber());
                        contact_element.appendChild(number_element);
                    }
                doc.getDocumentElement().appendChild(contact_element);
                // The transformer writes the whole document back over the same file, so the
                // earlier contacts are rewritten along with the new one.
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),new StreamResult(file_obj));
            }

        /**
         * The contacts of the XML file; empty when the file cannot be read.
         */
        public Vector<Contact> getAllContacts()
            {
                Vector<Contact> vector_of_contacts=new Vector<Contact>();
                try
                    {
                        Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file_path));
                        // getElementsByTagName searches the whole tree in document order, so
                        // contacts come back in the order add_contact appended them.
                        NodeList contact_list=doc.getElementsByTagName("contact");
                        for(int i=0;i<contact_list.getLength();i++)
                            {
                                Element contact_element=(Element)contact_list.item(i);
                                Contact contact_obj=new Contact();
                                contact_obj.setFirst_name(contact_element.getAttribute("first_name"));
                                contact_obj.setOther_name(contact_element.getAttribute("other_name"));
                                ArrayList<NumberInfo> arr_obj=new ArrayList<NumberInfo>();
                                // Searching from contact_element finds only this contact's own
                                // number elements.
                                NodeList number_list=contact_element.getElementsByTagName("number");
                                for(int j=0;j<number_list.getLength();j++)
                                    {
                                        Element number_element=(Element)number_list.item(j);
                                        NumberInfo number_info_obj=new NumberInfo();
                                        // Trimming drops any whitespace around the number text in
                                        // the file.
                                        number_info_obj.setNumber(number_element.getTextContent().trim());
                                        number_info_obj.setType(number_element.getAttribute("type"));
                                        number_info_obj.setGroup(number_element.getAttribute("group"));
                                        arr_obj.add(number_info_obj);
                                    }
                                contact_obj.setNumber_info_obj(arr_obj);
                                vector_of_contacts.add(contact_obj);
                            }
                    }
                catch(Exception ex)
                    {
                        // Any failure, such as a missing or malformed file, is only printed, and
                        // the vector read so far is returned; it is empty when parsing itself
                        // fails.
                        System.out.println("Error in reading the XML file "+ex.getMessage());
                    }
                return vector_of_contacts;
            }

        /**
         * Appends one CSV line of the given fields; false when it cannot be written.
         */
        public boolean add_to_file(String file_path,ArrayList<String> fields)
            {
                // The second argument opens the file for appending and creates it when absent, so
                // repeated calls add lines instead of replacing the file; try-with-resources
                // closes the writer on both paths.
                try(FileWriter writer=new FileWriter(file_path,true))
                    {
                        // Example: fields ["Ann","0712","Mobile"] are written as Ann,0712,Mobile
                        // followed by the platform line separator.
                        writer.write(String.join(",",fields)+System.lineSeparator());
                        return true;
                    }
                catch(IOException ex)
                    {
                        System.out.println("Error in writing the CSV file "+ex.getMessage());
                        return false;
                    }
            }

        /**
         * The non-empty lines of the CSV file; null when it cannot be read.
         */
        public ArrayList<String> retrieve_from_file()
            {
                try
                    {
                        ArrayList<String> arr_list=new ArrayList<String>();
                        // readAllLines loads the whole file at once and decodes it as UTF-8; bytes
                        // that are not valid UTF-8 also raise an IOException.
                        for(String line:Files.readAllLines(new File(file_path).toPath()))
                            {
                                // Lines that are empty or hold only whitespace are skipped, so a
                                // trailing blank line adds no entry; kept lines are returned
                                // untrimmed.
                                if(!line.trim().equals(""))
                                    {
                                        arr_list.add(line);
                                    }
                            }
                        return arr_list;
                    }
                catch(IOException ex)
                    {
                        System.out.println("Error in reading the CSV file "+ex.getMessage());
                        // null, unlike the empty list returned for a readable empty file, tells
                        // the caller that the file could not be read.
                        return null;
                    }
            }
    }
