package privazo;

import java.net.InetAddress;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.derby.drda.NetworkServerControl;

/**
 * Shuts down the Derby network server that StartDatabaseThread started, then the database
 * engine of the SMS client.
 */
public class StopDatabaseThread extends Thread
    {
        public void run()
            {
                try
                    {
                        new NetworkServerControl(InetAddress.getByName("localhost"),StartDatabaseThread.PORT).shutdown();
                        DriverManager.getConnection("jdbc:derby:;shutdown=true");
                    }
                catch(SQLException ex)
                    {
                        // the engine reports a clean shutdown with this exception
                    }
                catch(Exception ex)
                    {
                        System.out.println("Error in stopping the database server "+ex.getMessage());
                    }
            }
    }
