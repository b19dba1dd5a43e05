/*
 * Prints each JVM system property to standard output as one name=value line, in the order the
 * enumeration returns them.
 */
package it.pf.utils;

import java.util.Enumeration;
import java.util.Properties;

public class Env {

  public static void main(String[] args)
  {
        Properties props = System.getProperties();
        Enumeration ep = props.propertyNames();
        while (ep.hasMoreElements())
        {
          String p = (String) ep.nextElement();
          System.out.println(p+"="+System.getProperty(p));
        }
  }
}
