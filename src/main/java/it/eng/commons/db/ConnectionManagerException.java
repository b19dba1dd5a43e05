/*
 * Checked exception that carries a text message; the Throwable constructor keeps only the cause's
 * toString text, not the cause itself.
 */
package it.eng.commons.db;

public class ConnectionManagerException extends Exception {

    /** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** costruttore con messaggio */
    public ConnectionManagerException(String msg) {
	    super(msg);
    }

    public ConnectionManagerException(Throwable t) {
	    super(t.toString());
    }

}
