/*
 * Checked exception that carries an error text and an optional wrapped exception, each readable
 * through its own getter.
 */
package eu.jalrolor.comm.entities.exceptions;

public class JalrolorException extends Exception {
     
    String mistake;
    Exception innerException;

    /**
     * mistake becomes unknown, but getMessage() stays null because no message reaches the
     * superclass.
     */
    public JalrolorException() {
        mistake = "unknown";
    }

    public JalrolorException(String err) {
        super(err);
        mistake = err;
    }
    /**
     * The wrapped exception is held only in innerException and is not passed to super, so
     * getCause() stays null.
     */
    public JalrolorException(String err,Exception e) {
        super(err);
        mistake = err;
        innerException=e;        
    }

    public String getError() {
        return mistake;
    }
    public Exception getInnerException(){
    	return innerException;
    }     
}
