/*
 * Prints a percentage, without a newline, the first time progress truncates to 10, 20 and so on up
 * to 100. The static flags are only ever set, so each mark prints at most once per JVM.
 */
package it.pf.utils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Progress
{
  private static long[] p2show =
    {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
  private static boolean[] showed = new boolean[10];
  
  public static void show(long current, long max)
  {
    if (max <= 0) return;    // an empty job has no percentages to show
    // Truncated, not rounded: 100 of 200 prints 50%, while 199 of 200 gives 99 and prints nothing.
    float perc = (float) current / (float) max * 100;
    BigDecimal p = new BigDecimal(perc);
    BigInteger pi = p.toBigInteger();
    
    if ( lookup(pi.longValue()) )
      System.out.print(pi.toString()+"%");
  }
  
  private static boolean lookup(long value)
  {
    for (int i=0; i<p2show.length; i++)
    {
      if ( (value == p2show[i]) && 
           (!showed[i]) )
      {
        showed[i] = true;
        return true;
      }
    }
    return false;
  }
}
