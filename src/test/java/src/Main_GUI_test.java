package src;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import lanrito.Test_support;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The main window's recipient picking (job 6) and help links (job 19); needs a display.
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
