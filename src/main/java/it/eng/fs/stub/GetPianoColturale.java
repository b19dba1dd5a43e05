/*
 * Holds the three arguments that PianoColturale.execute sends, in this order: cuaa,
 * annoRiferimento, scaricaUtilizzi.
 */
package it.eng.fs.stub;

/**
 * Richiesta del piano colturale: CUAA, anno di riferimento e se scaricare gli utilizzi.
 */
public class GetPianoColturale implements java.io.Serializable {
    private String cuaa;
    /**
     * Defaults to 0 and is sent as xsd:int exactly as stored.
     */
    private int annoRiferimento;
    /**
     * Defaults to false when never set.
     */
    private boolean scaricaUtilizzi;

    public GetPianoColturale() {
    }

    public String getCuaa() {
        return cuaa;
    }

    public void setCuaa(String cuaa) {
        this.cuaa = cuaa;
    }

    public int getAnnoRiferimento() {
        return annoRiferimento;
    }

    public void setAnnoRiferimento(int annoRiferimento) {
        this.annoRiferimento = annoRiferimento;
    }

    public boolean isScaricaUtilizzi() {
        return scaricaUtilizzi;
    }

    public void setScaricaUtilizzi(boolean scaricaUtilizzi) {
        this.scaricaUtilizzi = scaricaUtilizzi;
    }
}
