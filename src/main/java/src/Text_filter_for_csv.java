package src;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the address book CSV import and export: shows folders and files whose
 * name ends with ".csv".
 */
public class Text_filter_for_csv extends FileFilter
{
    public boolean accept(File file_obj)
    {
        // Folders stay visible so the user can still move around the file system. The check is
        // case-sensitive, like the ".csv" checks in Main_GUI.
        return file_obj.isDirectory() || file_obj.getName().endsWith(".csv");
    }

    public String getDescription()
    {
        return "CSV files (*.csv)";
    }
}
