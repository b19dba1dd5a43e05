/*
 * PianoColturale.execute fills this wrapper with the ISWSResponse it receives. The wrapper itself
 * is not in TYPES, so Axis never serializes it.
 */
package it.eng.fs.stub;

/**
 * Risposta di getPianoColturale.
 */
public class GetPianoColturaleResponse implements java.io.Serializable {
    /**
     * Stays null until execute sets it.
     */
    private ISWSResponse getPianoColturaleReturn;

    public GetPianoColturaleResponse() {
    }

    public ISWSResponse getGetPianoColturaleReturn() {
        return getPianoColturaleReturn;
    }

    public void setGetPianoColturaleReturn(ISWSResponse getPianoColturaleReturn) {
        this.getPianoColturaleReturn = getPianoColturaleReturn;
    }
}
