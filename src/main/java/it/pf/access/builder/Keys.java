package it.pf.access.builder;

import java.util.ArrayList;

/**
 * Elenco di coppie nome/valore accessibili per posizione, con capacita' massima
 * stabilita alla creazione.
 * La rimozione di una posizione fa scorrere indietro gli elementi successivi.
 */

public class Keys{
  private ArrayList names;
  private ArrayList values;

  int initialCapacity = 0;
  int current  =0;

  /**
   * Permette di istanziare con una data capacita'.
   * Oltre tale capacita' non sono ammessi ulteriori inserimenti.
   * @param capacity
   */
  public Keys(int capacity)
  {
    names = new ArrayList(capacity);
    values = new ArrayList(capacity);
    current = 0;
    initialCapacity = capacity;
  }

  
  /** Permette di aggiungere una chiave/oggetto.
   * @param name
   * @param value
   * @return true in caso di successo
   */
  public boolean addKey(String name, Object value) {
    // At most initialCapacity entries are held at a time. A removal frees a slot for a later add.
    if (current >= initialCapacity) {
      return false;
    }
    // names and values are parallel lists, and an entry has the same index in both.
    names.add(current, name);
    values.add(current, value);
    current++;
    return true;
  }

  /** Permette di rimuovere una chiave/oggetto in base alla posizione.
   * @param pos
   * @return true se la rimozione ha successo
   */
  public boolean removeKey(int pos)
  {
    // Only the upper bound is checked, so pos must be >= 0.
    if(pos >= current)
    {
      return false;
    }
    // Later entries shift down: removing position 1 of [a,b,c] puts c at position 1.
    names.remove(pos);
    values.remove(pos);
    current--;
    return true;
  }
  
  /** Permette di ottenere il nome di un oggetto in base alla sua posizione.
   * @param pos
   * @return il nome
   */
  public String getName(int pos)
  {
    String ret;
    if(pos >= current)
    {
      return null;
    }
    ret = (String) names.get(pos);
    return ret;
  }
  
  /**
   * Permette di sostituire la chiave (nome/oggetto) in base alla posizione.
   * Se viene indicata una posizione non gia' utilizzata si ha come effetto l'allocazione
   * di un nuovo nominativo, fino al raggiungimento della capacita' iniziale.
   * Se si va oltre, non e' prevista l'estensione dell'ArrayList.
   * @param pos
   * @param name
   * @param value
   * @return true se la sostituzione/allocazione e' valida
   */
  public boolean replaceKey(int pos, String name, Object value)
  {
    if(pos >= initialCapacity)
    {
      return false;
    }
    // A position past the end appends at current, not at pos. With size 2, replaceKey(5, ...)
    // stores at position 2.
    if(pos >= current)
    {
      return addKey(name, value);
    }
    names.set(pos, name);
    values.set(pos, value);
    return true;
  }

  /** Permette di conoscere la quantita' di nominativi mantenuti nell'ArrayList
   * @return un intero
   */
  public int size(){
    return current;
  }

  /**
   * Permette di conoscere l'oggetto corrispondente alla posizione.
   * @param pos
   * @return l'oggetto richiesto /null
   */
  public Object getValue(int pos)
  {
    if(pos >= current)
    {
      return null;
    }
    return values.get(pos);
  }
  
}
