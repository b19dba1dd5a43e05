package it.pf.access.builder;

import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

/**
 * Interfaccia per i fornitori dell'elenco dei CUAA da elaborare.
 * Ogni riga contiene una colonna CUAA.
 * 
 */
public interface ListProvider {

	/**
	 * Il metodo deve ritornare la riga alla posizione indicata.
	 * @param i
	 * @return la riga letta alla posizione indicata (0,...)
	 */
	public DataRow getRow(int i);
	
	/** Permette di conoscere il numero dei cuaa da elaborare
	 * @return intero positivo
	 */
	public int size();
	
	/**
	 * Fornisce il DataSheet entro il quale vengono mantenuti i cuaa da elaborare.
	 * @return ritorna il datasheet contenente i cuaa da elaborare.
	 */
	public DataSheet getDs();
}
