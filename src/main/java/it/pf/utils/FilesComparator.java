package it.pf.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Orders names found under path: directories before files, then same-kind names
 * case-insensitively, so "B" sorts after "a".
 */
public class FilesComparator implements Comparator
{
  private String path;

  public FilesComparator(String p)
  {
    path = p;
  }
  
  public int compare(Object o1, Object o2)
  {
    File f1 = new File(path + "/" + (String)o1);
    File f2 = new File(path + "/" + (String)o2);

    if ( (f1.isFile() && f2.isFile()) || (f1.isDirectory() && f2.isDirectory()) )
    {
      // stessa categoria (file o directory): confronto per nome, senza maiuscole
      String s1 = (String) o1;
      String s2 = (String) o2;
      return s1.toLowerCase().compareTo(s2.toLowerCase());
    }
    else
    {
      // mettiamo prima le directory rispetto ai file
      if ( (f1.isFile()) && (f2.isDirectory()) )
        return 1;
      else
        return -1;
    }
  }
}
