package it.pf.utils;

import java.util.regex.Pattern;

/**
 * Tests dato against a regex from patternmap, where pattern i has its name at 2i and its regex at
 * 2i+1. Pattern.matches must cover the whole string, so numeroa2decimali accepts 12,50 but not
 * 12.5.
 */
public class StringUtil {

  // indici pari = nome pattern
  // indici dispari = pattern
  public static String[] patternmap =
    { "letterenumeri", "[a-zA-Z_0-9]+",
      "solonumeri", "[0-9]+",
      "sololettere", "[a-zA-Z]+", 
      "solospazi", "\\p{Space}+",
      "almenounospeciale", ".*\\W+.*",
      "almenounapunteggiatura", ".*\\p{Punct}+.*",
      "almenounospazio", ".*\\p{Space}+.*",
      "tuttiascii", "\\p{ASCII}+",
      "tuttemaiuscole", "\\p{Upper}+",
      "tutteminuscole", "\\p{Lower}+",
      "alfanumerici", "\\p{Alnum}+",
      "numeroa2decimali", "\\d+[.,]\\d\\d$",
      "numeroa3decimali", "\\d+[.,]\\d\\d\\d$",
      "numeroa4decimali", "\\d+[.,]\\d\\d\\d\\d$",
      "numeroa5decimali", "\\d+[.,]\\d\\d\\d\\d\\d$"
      
      
    };
  
  private String dato;
  private String matchName;

  
  /**
   * @return the matchName
   */
  public String getMatchName()
  {
    return matchName;
  }

  
  /**
   * @param matchName the matchName to set
   */
  public void setMatchName(String matchName)
  {
    this.matchName = matchName;
  }

  public StringUtil()
  {
    setMatchName(null);
  }
  
  
  /**
   * @param d the dato to set
   */
  public StringUtil(String d)
  {
    setMatchName(null);
    setDato(d);
  }
  
  /**
   * @param i indice del pattern
   * @return true se il dato corrisponde al pattern
   */
  public boolean match(int i)
  {
    boolean m;
    if ( dato != null )
    {
      // controllo che l'indice sia valido
      if ( i >= (patternmap.length/2) )
        return false;
      
      // For i = 2 (sololettere) the regex is at 5. i must be 0 or more.
      int mapi = i*2 + 1;
      m = Pattern.matches(patternmap[mapi], dato);
      return m;
    }
    else
      return false;
  }
  
  /**
   * @param nomematch nome del pattern
   * @return true se il dato corrisponde al pattern
   */
  public boolean match(String nomematch)
  {
    // Names compare case-insensitively. matchName is set whenever the name is found, even if dato
    // fails to match. An unknown name returns false and keeps the previous matchName.
    boolean m;
    if ( dato != null )
    {
      for (int i=0; i< (patternmap.length/2); i++)
      {
        if ( patternmap[i*2].equalsIgnoreCase(nomematch) )
        {
          // trovato: memorizzo il nome chiave per
          // usi futuri se dovesse interessare
          setMatchName(nomematch);
          
          // ora l'espressione regolare :-)
          int mapi = i*2 + 1;
          m = Pattern.matches(patternmap[mapi], dato);
          return m;
        }
      }
      return false;
    }
    else
      return false;
  }

  /**
   * @return the dato
   */
  public String getDato()
  {
    return dato;
  }
  
  /**
   * @param dato the dato to set
   */
  public void setDato(String dato)
  {
    this.dato = dato;
  }

  public void showAvailablePatterns()
  {
    for (int i=0; i< (patternmap.length/2); i++)
    {
      // The printed number is the index that match(int) takes.
      System.out.println("N.ro "+i+" - "+
        patternmap[i*2]+" = "+patternmap[i*2+1]);
    }

  }
}
