package privazo;

import java.net.InetAddress;

import org.apache.derby.drda.NetworkServerControl;

/**
 * Starts the Derby network server inside the SMS client on localhost, port 37294, the port
 * DatabaseInitialize connects to. The thread is a daemon, and so are the server threads it
 * starts, so the program ends when its last window goes.
 */
public class StartDatabaseThread extends Thread
    {
        public static final int PORT=37294;
        private static StartDatabaseThread start_db_thread_obj=null;

        private StartDatabaseThread()
            {
                setDaemon(true);
            }

        public static StartDatabaseThread get_instance()
            {
                if(start_db_thread_obj==null)
                    {
                        start_db_thread_obj=new StartDatabaseThread();
                    }
                return start_db_thread_obj;
            }

        /**
         * Returns only once the server answers, so the connection opened right after it finds
         * the server ready.
         */
        public synchronized void start()
            {
                super.start();
                try
                    {
                        join();
                    }
                catch(InterruptedException ex)
                    {
                        System.out.println("Thread Interrupted Exception...");
                    }
            }

        public void run()
            {
                try
                    {
                        NetworkServerControl server_obj=new NetworkServerControl(InetAddress.getByName("localhost"),PORT);
                        server_obj.start(null);
                        // the server binds its port in a thread of its own: wait until it answers
                        for(int tries=0;tries<300;tries++)
                            {
                                try
                                    {
                                        server_obj.ping();
                                        return;
                                    }
                                catch(Exception ex)
                                    {
                                        Thread.sleep(100);
                                    }
                            }
                        System.out.println("Database server does not answer");
                    }
                catch(Exception ex)
                    {
                        System.out.println("Error in starting the database server "+ex.getMessage());
                    }
            }
    }
