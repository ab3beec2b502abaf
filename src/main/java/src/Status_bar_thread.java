package src;

import javax.swing.SwingUtilities;

/**
 * Shows a text in the status bar of the main window, on the event dispatch thread.
 */
public class Status_bar_thread extends Thread
    {
        private Main_GUI main_gui_obj;
        private String message;

        public Status_bar_thread(Main_GUI main_gui_obj,String message)
            {
                this.main_gui_obj=main_gui_obj;
                this.message=message;
            }

        public void run()
            {
                SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                            {
                                main_gui_obj.updateStatus(message);
                            }
                    });
            }
    }
