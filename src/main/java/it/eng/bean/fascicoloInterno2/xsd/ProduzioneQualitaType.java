package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Produzione di qualita': sezione del fascicolo che il programma non legge.
 */
public class ProduzioneQualitaType implements java.io.Serializable {
    public ProduzioneQualitaType() {
    }
}
