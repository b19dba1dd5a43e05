package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Ruolo di una persona: sezione del fascicolo che il programma non legge.
 */
public class RuoloPersonaType implements java.io.Serializable {
    public RuoloPersonaType() {
    }
}
