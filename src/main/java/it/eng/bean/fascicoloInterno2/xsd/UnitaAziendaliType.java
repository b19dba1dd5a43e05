/*
 * Holds the company's business units as an array of UnitaAziendaleType plus a separate Integer
 * count, both stored exactly as passed to their setters.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Unita' aziendali.
 */
public class UnitaAziendaliType implements java.io.Serializable {
    private UnitaAziendaleType[] unita;
    private Integer unitaLength;

    public UnitaAziendaliType() {
    }

    public UnitaAziendaleType[] getUnita() {
        return unita;
    }

    public void setUnita(UnitaAziendaleType[] unita) {
        this.unita = unita;
    }

    public Integer getUnitaLength() {
        return unitaLength;
    }

    public void setUnitaLength(Integer unitaLength) {
        this.unitaLength = unitaLength;
    }
}
