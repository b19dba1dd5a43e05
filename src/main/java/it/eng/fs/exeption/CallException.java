/*
 * Checked exception for a failed service call; toString returns only the message, without the
 * class name.
 */
package it.eng.fs.exeption;

public class CallException extends Exception{
    
    public CallException(String s){
        super(s);
    }
    
    public CallException(){
        super("Problema con la invoke");
    }
    
    public String toString(){
        return this.getMessage();
    }

}
