/*
 * Checked exception for configuration failures; toString returns only the message, or the default
 * text when none is given.
 */
package it.eng.fs.exeption;

public class ConfigException extends Exception {

	public ConfigException(String s) {
		super(s);
	}

	public ConfigException() {
		super("Problema con la configuration");
	}
	
    public String toString(){
        return this.getMessage();
    }
}
