/*
 * Brings up, once per JVM, the database server and SMS gateway the client needs, then gives each
 * test a freshly created, logged-in profile. start() wipes the Derby home folder, starts and
 * initialises the database, and launches stubs/SmsGateway.java as a separate java process on a
 * free port. It then waits until that port accepts connections and starts a daemon thread that
 * closes option dialogs. fresh_user() calls start() itself, so tests need no other setup.
 */
package lanrito;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import privazo.DatabaseInitialize;
import privazo.StartDatabaseThread;

import user_pck.User;

/**
 * Starts once per test run what the SMS client runs on: its database server on a fresh folder
 * (StartDatabaseThread and DatabaseInitialize, as StartSolution does) and the SMS gateway stub
 * of stubs/ on a free port. Message dialogs are answered by closing them; their texts are kept.
 */
public class Test_support
    {
        /**
         * Synchronized because the dialog-closing thread adds to it while test threads read and
         * clear it.
         */
        public static final List<String> dialog_messages=Collections.synchronizedList(new ArrayList<String>());
        /**
         * Read and set only inside synchronized start(), so concurrent callers start everything
         * just once.
         */
        private static boolean started=false;

        public static synchronized void start() throws Exception
            {
                if(started)
                    {
                        return;
                    }
                Path db_home=Path.of(System.getProperty("derby.system.home"));
                // Reverse sorted order deletes each file before its folder, since a folder can be
                // deleted only when empty.
                if(Files.exists(db_home))
                    {
                        try(var paths=Files.walk(db_home))
                            {
                                paths.sorted(Comparator.reverseOrder()).forEach(path->path.toFile().delete());
                            }
                    }
                StartDatabaseThread.get_instance().start();
                DatabaseInitialize db_obj=DatabaseInitialize.get_instance();
                db_obj.open_connection();
                db_obj.init();

                int port;
                // Port 0 asks the system for a free port; the socket is closed again so the
                // gateway can bind that port.
                try(ServerSocket socket=new ServerSocket(0))
                    {
                        port=socket.getLocalPort();
                    }
                String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
                // Launches the gateway from source with this JVM's own java binary; its output and
                // errors go to target/gateway.log.
                Process gateway=new ProcessBuilder(java,"stubs/SmsGateway.java",String.valueOf(port))
                        .redirectErrorStream(true).redirectOutput(new File("target/gateway.log")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(gateway::destroy));
                System.setProperty("gateway.url","http://localhost:"+port);
                // The source launch compiles first, so connection attempts repeat every 100 ms;
                // after 301 failures (about 30 s) the last error is thrown.
                for(int tries=0;;tries++)
                    {
                        try(Socket socket=new Socket("localhost",port))
                            {
                                break;
                            }
                        catch(Exception ex)
                            {
                                if(tries>300)
                                    {
                                        throw ex;
                                    }
                                Thread.sleep(100);
                            }
                    }
                Thread dialog_closer=new Thread(Test_support::close_dialogs);
                dialog_closer.setDaemon(true);
                dialog_closer.start();
                started=true;
            }

        private static void close_dialogs()
            {
                try
                    {
                        while(true)
                            {
                                // Every 50 ms, each showing JDialog whose first content component
                                // is a JOptionPane has its message recorded and is disposed on the
                                // event thread, so modal dialogs cannot block a test.
                                for(Window window:Window.getWindows())
                                    {
                                        if(window instanceof JDialog&&window.isShowing()
                                                &&((JDialog)window).getContentPane().getComponent(0) instanceof JOptionPane)
                                            {
                                                dialog_messages.add(String.valueOf(((JOptionPane)((JDialog)window).getContentPane().getComponent(0)).getMessage()));
                                                SwingUtilities.invokeAndWait(window::dispose);
                                            }
                                    }
                                Thread.sleep(50);
                            }
                    }
                catch(Exception ex)
                    {
                        System.out.println("Dialog closer stopped "+ex);
                    }
            }

        /**
         * Logs the account in with an empty profile and one sender, "Tester".
         */
        public static void fresh_user(String username,String password) throws Exception
            {
                start();
                User_Manager user_man=new User_Manager();
                // A successful log-in means a profile exists; it is deleted, and the second log-in
                // must succeed, giving an empty profile.
                if(user_man.log_in(username,password,'N').equals("ok"))
                    {
                        user_man.delete_user();
                    }
                assertEquals("ok",user_man.log_in(username,password,'N'));
                user_man.add_sender("Tester","sender of the tests");
                User.get_instance().setSender("Tester");
                // Cleared last, so only dialogs raised by the test itself are kept.
                dialog_messages.clear();
            }
    }
