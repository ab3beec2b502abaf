package src;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the address book XML import and export: shows folders and files whose
 * name ends with ".xml".
 */
public class Text_filter_for_xml extends FileFilter
{
    public boolean accept(File file_obj)
    {
        // Folders stay visible so the user can still move around the file system. The check is
        // case-sensitive, like the ".xml" checks in Main_GUI.
        return file_obj.isDirectory() || file_obj.getName().endsWith(".xml");
    }

    public String getDescription()
    {
        return "XML files (*.xml)";
    }
}
