/*
 * Carries an array of CUAA strings plus a separate Integer count. The setters store whatever they
 * get, and this class never checks the count against the array length.
 */
package it.eng.bean.aziendeModificate.xsd;

/**
 * CUAA delle aziende modificate.
 */
public class ListaAziendeType implements java.io.Serializable {
    private String[] cuaa;
    private Integer cuaaLength;

    public ListaAziendeType() {
    }

    public String[] getCuaa() {
        return cuaa;
    }

    public void setCuaa(String[] cuaa) {
        this.cuaa = cuaa;
    }

    public Integer getCuaaLength() {
        return cuaaLength;
    }

    public void setCuaaLength(Integer cuaaLength) {
        this.cuaaLength = cuaaLength;
    }
}
