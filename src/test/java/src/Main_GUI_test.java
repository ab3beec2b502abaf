package src;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import lanrito.Message_Manager;
import lanrito.Test_support;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The main window's recipient picking (job 6), virtual inbox list (job 11) and help links (job
 * 19); needs a display.
 */
public class Main_GUI_test
    {
        private Main_GUI main_gui;

        @BeforeEach
        void set_up() throws Exception
            {
                Test_support.fresh_user("demo","demo123");
                SwingUtilities.invokeAndWait(()->main_gui=new Main_GUI());
            }

        @AfterEach
        void tear_down() throws Exception
            {
                SwingUtilities.invokeAndWait(main_gui::dispose);
            }

        private Object field(String name) throws Exception
            {
                Field field_obj=Main_GUI.class.getDeclaredField(name);
                field_obj.setAccessible(true);
                return field_obj.get(main_gui);
            }

        private static String column(JTable table)
            {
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
                        main_gui.setRecipient_number(picked,1);
                        main_gui.setRecipient_number(picked,2);
                        main_gui.setRecipient_number(picked,2);
                        main_gui.setRecipient_number(picked,3);
                        main_gui.setRecipient_number(picked,3);
                    });
                assertEquals("0411000001",((JTextField)field("text_mobileno_ss")).getText());
                assertEquals("0411000001;0411000002;0411000001;0411000002;",column((JTable)field("table_recipients_bs")));
                assertEquals("0411000001;0411000002;",column((JTable)field("table_bulk_wap_sms")));
            }

        @Test
        void virtual_inbox_table_follows_the_inbox_down_to_empty() throws Exception
            {
                Message_Manager msg_man=new Message_Manager();
                String virtual_no="0498"+System.nanoTime()%1000000;
                msg_man.insert_vir_no(virtual_no);
                msg_man.text_send("For the inbox",new ArrayList<String>(Arrays.asList(virtual_no)));
                Method load_obj=Main_GUI.class.getDeclaredMethod("load_virtual_inbox");
                load_obj.setAccessible(true);
                JTable table=(JTable)field("table_virtual_msg");
                SwingUtilities.invokeAndWait(()->invoke(load_obj));
                assertEquals(1,table.getRowCount());
                msg_man.remove_virt_msg((String)table.getModel().getValueAt(0,0));
                SwingUtilities.invokeAndWait(()->invoke(load_obj));
                assertEquals(0,table.getRowCount());
            }

        private void invoke(Method method_obj)
            {
                try
                    {
                        method_obj.invoke(main_gui);
                    }
                catch(Exception ex)
                    {
                        throw new RuntimeException(ex);
                    }
            }

        @Test
        void help_link_starts_the_first_browser_on_the_path() throws Exception
            {
                File log=new File("target/browser.txt");
                log.delete();
                main_gui.openURL("http://localhost/help");
                for(int tries=0;tries<50&&!log.exists();tries++)
                    {
                        Thread.sleep(100);
                    }
                assertEquals("http://localhost/help",Files.readString(log.toPath()).trim());
            }
    }
