/*
 * Shows the first argument in a message dialog, then exits the JVM.
 */
package it.pf.utils;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Hello
{
  public static void main(String[] args)
  {
    JOptionPane.showMessageDialog(new JFrame(),
      args[0]);
    System.exit(0);
  }
}
