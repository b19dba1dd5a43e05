/*
 * Extends URLClassLoader so jars can be added to its search path after construction, either one
 * path at a time or every jar directly inside a directory. Each path becomes a jar: URL for the
 * archive root before addURL registers it. main loads one directory and prints the registered
 * URLs.
 */
package it.pf.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

public class JarFileLoader extends URLClassLoader
{
  public JarFileLoader(URL[] urls)
  {
    super(urls);
  }

  public void addFile(String path) throws MalformedURLException
  {
    add(path);
  }

  public void addDirFiles(String dirPath) throws MalformedURLException
  {
    // A null path, or one that is not a directory, adds nothing and throws nothing.
    if ( dirPath == null ) return;
    
    File dir = new File(dirPath);
    if ( dir.isDirectory() )
    {
      String[] fns;
      
      String abspath = dir.getAbsolutePath();
      
      // Directories sort first, then files by case-insensitive name, so jars are registered and
      // searched in that order.
      fns = sortedFileList(dir, abspath);
      
      abspath = abspath.replace('\\','/');
      
      for (int i = 0; i < fns.length; i++)
      {
        String fpath = abspath + "/" + fns[i];
        File f = new File(fpath);
        // Subdirectories are skipped, not entered.
        if (f.isFile())
        {
          // prendiamo solo i jar!
          if ( fpath.endsWith(".jar") )
            add(fpath);
        }
      }
    }
  }

  private void add(String path) throws MalformedURLException
  {
    // For /lib/a.jar this gives jar:file:/lib/a.jar!/, the root of the archive.
    String urlPath = "jar:" + new java.io.File(path).toURI() + "!/";
    
    addURL(new URL(urlPath));
  }

  private String[] sortedFileList(File dir, String path)
  {
    FilesComparator fc = new FilesComparator(path);
    String[] f = dir.list();
    Arrays.sort(f, fc);
    return f;
  }
  
  public static void main(String[] args)
    throws MalformedURLException
  {
    URL[] urls = new URL[0];

    // parto da zero
    JarFileLoader inst = new JarFileLoader(urls);

    // carico elenco file presenti nella directory indicata
    inst.addDirFiles(args[0]);

    // ora leggo gli url registrati nell'istanza:
    urls = inst.getURLs();
    for (int i=0; i<urls.length; i++)
    {
      System.out.println(urls[i].toString());
    }
  }  
}
