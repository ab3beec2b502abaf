/*
 * Starts the application. It checks the Java specification version, holds a fixed local port so
 * that only one copy runs, starts the database thread, and opens and initializes the database. It
 * then opens the first window on the event dispatch thread. Two User_Manager checks choose the
 * window: a remembered login with a sender available opens Main_GUI, a remembered login without
 * one opens AddNewUser, and no remembered login opens Login_Form.
 */
package privazo;

import java.net.BindException;
import java.net.ServerSocket;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lanrito.User_Manager;

import src.AddNewUser;
import src.Login_Form;
import src.Main_GUI;

public class StartSolution
    {
        // kept reachable for the whole run: an unreachable socket is closed by the garbage collector
        private static ServerSocket instance_socket;

        public static void main(String[] args)
            {
               String version = System.getProperty("java.specification.version");
               String vendor = System.getProperty("java.vendor");
               // The specification version is read as a number: "1.8" gives 1.8 and passes the 1.6
               // test below, "11" gives 11.0 and passes, and "1.5" gives 1.5 and leads to the
               // upgrade dialog.
               double version_number = Double.parseDouble(version);
               if(version_number>=1.6)
                   {
                       try
                           {
                                 // holding this port keeps a second instance from starting
                                 ServerSocket socket = new ServerSocket(7754);
                                 instance_socket = socket;
                                 if(!socket.isClosed())
                                     {
                                          // The database thread is started, and the connection is
                                          // opened and initialized, before any window exists or
                                          // User_Manager is asked which window to show.
                                          StartDatabaseThread start_db_thread = StartDatabaseThread.get_instance();
                                          start_db_thread.start();
                                          DatabaseInitialize db_obj = DatabaseInitialize.get_instance();
                                          db_obj.open_connection();
                                          db_obj.init();
                                          // the windows are built on the event dispatch thread, the only thread
                                          // that then uses the one database connection
                                          SwingUtilities.invokeAndWait(() -> {
                                          if((new User_Manager()).check_remember())
                                              {
                                                   if((new User_Manager()).sender_availability())
                                                       {
                                                            (new Main_GUI()).setVisible(true);
                                                       }
                                                       else
                                                          {
                                                              (new AddNewUser()).setVisible(true);

                                                          }
                                               }
                                              else
                                                  {
                                                        (new Login_Form()).setVisible(true);
                                                  }
                                          });
                                                
                                                 
                                    }
                            }
                        catch(BindException ex)
                            {
                                // Another process already holds the port, for example a running
                                // copy of the application, so this one exits without a message.
                                System.exit(0);
                            }
                        catch(NullPointerException ex)
                            {

                            }
                        catch(Exception ex)
                            {
                            	// invokeAndWait wraps any exception thrown while the windows are
                            	// built in an InvocationTargetException. Such failures reach this
                            	// dialog rather than the NullPointerException handler above, which
                            	// only catches exceptions thrown on this thread.
                            	JOptionPane.showMessageDialog(null,"Your system is imcompatible with eXeSMS." +
                            			" \n Please refer to the user manual","System Error", JOptionPane.ERROR_MESSAGE);
                            }
                         
                   }
                 else if(version_number<1.6)
                     {
                         JOptionPane.showMessageDialog(null,"Java Runtime Environment being used is obsolete."+
                                 "\n"+" Please upgrade to the latest version. \n eXeSMS application needs JRE 1.6 or"+
                                 " a newer version. \n The version being used is "+version,"Incompatible JRE",JOptionPane.ERROR_MESSAGE);
                         // The application ends only after the user closes the dialog, because
                         // showMessageDialog blocks until then.
                         System.exit(0);
                     }
                  else if(!vendor.contains("Sun Microsystems"))
                     {
                        JOptionPane.showMessageDialog(null,"Java Runtime Environment should be from Sun Microsystems. "+
                        		"\n The vendor of the version being used is "+vendor,"Incompatible JRE",JOptionPane.ERROR_MESSAGE);
                        System.exit(0);
                         
                     }
               
                
            }
       }
