/*
 * Drives a real Main_GUI window, built on the Swing event thread before each test and disposed
 * after it. Its private fields and methods are reached by reflection. Database work goes through
 * on_edt, so it runs on the event thread in order with the window's own work. The exit test stops
 * the database server, then starts it again and reopens the connection so later tests can still
 * use it.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import lanrito.Message_Manager;
import lanrito.Test_support;

import org.apache.derby.drda.NetworkServerControl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import privazo.DatabaseInitialize;
import privazo.StartDatabaseThread;
import privazo.StopDatabaseThread;

/**
 * The main window's recipient picking, virtual inbox list, File > Exit and help links; needs a
 * display.
 */
public class Main_GUI_test
    {
        private Main_GUI main_gui;

        @BeforeEach
        void set_up() throws Exception
            {
                // fresh_user touches the database, so it too runs on the event thread.
                on_edt(()->Test_support.fresh_user("demo","demo123"));
                SwingUtilities.invokeAndWait(()->main_gui=new Main_GUI());
            }

        @AfterEach
        void tear_down() throws Exception
            {
                SwingUtilities.invokeAndWait(main_gui::dispose);
            }

        /**
         * Runs database calls on the event dispatch thread, after the events queued before them,
         * since the SMS client uses its one database connection from that thread alone.
         */
        private static void on_edt(Executable call) throws Exception
            {
                // A failure inside the call is wrapped in a RuntimeException, which invokeAndWait
                // rethrows inside an InvocationTargetException, so the test still fails.
                SwingUtilities.invokeAndWait(()->
                    {
                        try
                            {
                                call.execute();
                            }
                        catch(Throwable ex)
                            {
                                throw new RuntimeException(ex);
                            }
                    });
            }

        private Object field(String name) throws Exception
            {
                // getDeclaredField sees only fields declared in Main_GUI itself; setAccessible
                // lets the test read private ones.
                Field field_obj=Main_GUI.class.getDeclaredField(name);
                field_obj.setAccessible(true);
                return field_obj.get(main_gui);
            }

        private static String column(JTable table)
            {
                // Joins column 0 of the model with ";" after each value, so two rows give
                // "0411000001;0411000002;".
                String text="";
                for(int i=0;i<table.getModel().getRowCount();i++)
                    {
                        text+=table.getModel().getValueAt(i,0)+";";
                    }
                return text;
            }

        @Test
        void picked_numbers_land_in_the_field_and_tables_of_each_mode() throws Exception
            {
                ArrayList<String> picked=new ArrayList<String>(Arrays.asList("0411000001","0411000002"));
                SwingUtilities.invokeAndWait(()->
                    {
                        // Mode 1 fills the single-send field, 2 the bulk-send table and 3 the bulk
                        // WAP table; modes 2 and 3 are fed twice to show how repeats are treated.
                        main_gui.setRecipient_number(picked,1);
                        main_gui.setRecipient_number(picked,2);
                        main_gui.setRecipient_number(picked,2);
                        main_gui.setRecipient_number(picked,3);
                        main_gui.setRecipient_number(picked,3);
                    });
                // Single send keeps only the first number. Bulk send appends on every call,
                // duplicates included, giving four rows. Bulk WAP ends with two rows after two
                // calls.
                assertEquals("0411000001",((JTextField)field("text_mobileno_ss")).getText());
                assertEquals("0411000001;0411000002;0411000001;0411000002;",column((JTable)field("table_recipients_bs")));
                assertEquals("0411000001;0411000002;",column((JTable)field("table_bulk_wap_sms")));
            }

        @Test
        void virtual_inbox_table_follows_the_inbox_down_to_empty() throws Exception
            {
                Message_Manager msg_man=new Message_Manager();
                // A prefix different from the one Message_Manager_test uses keeps this inbox apart
                // in the gateway shared by the run.
                String virtual_no="0498"+System.nanoTime()%1000000;
                // load_virtual_inbox is private, so it is invoked by reflection after each inbox
                // change to refresh the table.
                Method load_obj=Main_GUI.class.getDeclaredMethod("load_virtual_inbox");
                load_obj.setAccessible(true);
                JTable table=(JTable)field("table_virtual_msg");
                on_edt(()->
                    {
                        msg_man.insert_vir_no(virtual_no);
                        msg_man.text_send("For the inbox",new ArrayList<String>(Arrays.asList(virtual_no)));
                        load_obj.invoke(main_gui);
                    });
                assertEquals(1,table.getRowCount());
                on_edt(()->
                    {
                        // Column 0 holds the inbox message id that remove_virt_msg expects.
                        msg_man.remove_virt_msg((String)table.getModel().getValueAt(0,0));
                        load_obj.invoke(main_gui);
                    });
                assertEquals(0,table.getRowCount());
            }

        @Test
        void file_exit_closes_the_connection_and_stops_the_database() throws Exception
            {
                // Exit is expected to dispose the window, close the connection and start a
                // StopDatabaseThread; joining that thread waits until the server is stopped before
                // the failing ping is checked.
                SwingUtilities.invokeAndWait(((JMenuItem)field("menu_item_exit"))::doClick);
                assertFalse(main_gui.isDisplayable());
                assertThrows(Exception.class,()->DatabaseInitialize.get_instance().prepare_query("values 1"));
                for(Thread thread:Thread.getAllStackTraces().keySet())
                    {
                        if(thread instanceof StopDatabaseThread)
                            {
                                thread.join();
                            }
                    }
                NetworkServerControl server_obj=new NetworkServerControl(InetAddress.getByName("localhost"),StartDatabaseThread.PORT);
                assertThrows(Exception.class,server_obj::ping);
                // the database again for the tests that follow
                server_obj.start(null);
                // Pings every 100 ms, at most 300 times, until the restarted server answers, then
                // reopens the shared connection for the tests that follow.
                for(int tries=0;tries<300;tries++)
                    {
                        try
                            {
                                server_obj.ping();
                                break;
                            }
                        catch(Exception ex)
                            {
                                Thread.sleep(100);
                            }
                    }
                DatabaseInitialize.get_instance().open_connection();
            }

        @Test
        void help_link_starts_the_first_browser_on_the_path() throws Exception
            {
                // The browser command found first on the path is expected to write the URL it
                // receives to target/browser.txt; the old file is removed so a stale one cannot
                // pass.
                File log=new File("target/browser.txt");
                log.delete();
                main_gui.openURL("http://localhost/help");
                // Waits up to 5 s (50 × 100 ms) for the browser process to write the file.
                for(int tries=0;tries<50&&!log.exists();tries++)
                    {
                        Thread.sleep(100);
                    }
                assertEquals("http://localhost/help",Files.readString(log.toPath()).trim());
            }
    }
