/*
 * Lists the regular files of a directory as paths built from the given name, optionally descending
 * into subdirectories and sorting the result. The optional FilenameFilter is applied to every
 * listed name, subdirectories included, so a subdirectory it rejects is never entered.
 */
package it.pf.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.Vector;

public class ScanDir
{
  private boolean inspectSubdirs = false;
  private boolean sortListOfFiles = false;
  private boolean filter;
  private FilenameFilter fileFilter;

  public ScanDir()
  {
    fileFilter = null;
    filter = false;
  }
  
  public ScanDir(FilenameFilter accept)
  {
    fileFilter = accept;
    filter = true;
  }
  
  public Vector getFilesOfDir(String dirname)
  throws Exception
  {
    Vector dirlist = new Vector();

    File hd = new File(dirname);
    // A path that is not a directory returns null rather than an empty Vector.
    if (hd.isDirectory()){

      String[] fns = null;
      if (filter)
        fns = hd.list(fileFilter);
      else
        fns = hd.list();

      for (int i = 0; i < fns.length; i++) {
        File hdt = new File(dirname+File.separator+fns[i]);
        if (inspectSubdirs)
          if ( hdt.isDirectory() ) {
            // The recursive call runs on this same object, so nested levels use the same filter
            // and flags, and their files go in ahead of later entries of this level.
            Vector vf = getFilesOfDir(dirname+File.separator+fns[i]);
            if (vf != null)
              for (int j=0 ; j<vf.size(); j++)
                dirlist.add((String)vf.elementAt(j));
          }
        if ( hdt.isFile() ) {
          dirlist.add(dirname+File.separator+fns[i]);
        }
      }
    }
    else {
      return null;
    }
    // Sorting runs at each level and again over the whole list, which gives plain string order of
    // the full paths.
    if (sortListOfFiles)
      Collections.sort(dirlist);
    return dirlist;
  }

  public boolean isInspectSubdirs()
  {
    return inspectSubdirs;
  }

  public boolean isSortListOfFiles()
  {
    return sortListOfFiles;
  }

  public void setInspectSubdirs(boolean b)
  {
    inspectSubdirs = b;
  }

  public void setSortListOfFiles(boolean b)
  {
    sortListOfFiles = b;
  }

}
