/*
 * Lists the direct entries of one directory, sorted by name, as absolute paths split into a folder
 * list and a file list, and provides a static routine that deletes a whole directory tree without
 * recursion. The lists are filled once in the constructor, and the getters return the list objects
 * themselves. rmDir keeps pending folders on a stack and removes each one only after its contents
 * are gone.
 */
package it.pf.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;



public class DirUtil {
    /**
     * Absolute paths of the subfolders and files found by populate, in name order.
     */
    private ArrayList files = new ArrayList();
    private ArrayList dirs = new ArrayList();

    public DirUtil(String dir) {
        populate(dir);
    }

    /**
     * A null path or one that is not a directory leaves both lists empty. Entries are joined to
     * the absolute path after backslashes become forward slashes, and isDirectory decides which
     * list each goes into.
     */
    private void populate(String dir_to_list) {
        if (dir_to_list != null) {
            File dir = new File(dir_to_list);
            if (dir.isDirectory()) {
                String abspath = dir.getAbsolutePath();
                String[] fns = sortedFileList(dir);
                abspath = abspath.replace('\\','/');
                for (int i = 0; i<fns.length; i++){
                    String fpath = abspath+ "/"+fns[i];
                    File f = new File(fpath);
                    if (f.isDirectory()){
                        dirs.add(f.getAbsolutePath());
                    }
                    else {
                        files.add(f.getAbsolutePath());
                    }
                }
            }
        }
    }

    private String[] sortedFileList(File dir) {
        String[] f = dir.list();
        if (f == null) return new String[0];    // a folder that cannot be read lists nothing
        Arrays.sort(f);
        return f;
    }

    public ArrayList getFiles() {
        return files;
    }

    public ArrayList getDirs() {
        return dirs;
    }

    /**
     * Deletes dir and everything below it, returning true when dir is gone or never existed. The
     * first entry that cannot be deleted stops the work and returns false, and whatever was
     * removed before stays deleted.
     */
    public static boolean rmDir(File dir) {
        if(!dir.exists()){
            return true;
        }
        Stack dirStack = new Stack();
        dirStack.push(dir);
        // A folder stays on top of the stack while it has subfolders; it is listed again once
        // those have been emptied and popped, then deleted and popped when no subfolder remains.
        while(!dirStack.isEmpty()){
            File currDir = (File)dirStack.peek();
            boolean containsSubFolder = false;
            String[] fileArray = currDir.list();
            if (fileArray == null) return false;    // not a folder, or not readable
            for (int i=0; i<fileArray.length; i++){
                String fileName = currDir.getAbsolutePath() + File.separator
                        + fileArray[i];
                File file = new File(fileName);
                // a link to a folder is removed as a link; what it points at stays
                if(file.isDirectory() && !java.nio.file.Files.isSymbolicLink(file.toPath())){
                    dirStack.push(file);
                    containsSubFolder = true;
                } else {
                    boolean deleted = file.delete();
                    if(!deleted){
                        return false;
                    }
                }
            }
            // a directory is removed only once it has no subfolders left
            if(!containsSubFolder){
                dirStack.pop();
                boolean deleted = currDir.delete();
                if(!deleted){
                    return false;
                }
            }
        }
        return true;
    }

}
