package it.eng.fs.stub;

/**
 * Esito (codRet "012" se corretto, msgRet), azienda e possessi del piano colturale.
 */
public class ISWSResponse implements java.io.Serializable {
    /**
     * A String, so it must be compared as text, e.g. with equals("012").
     */
    private String codRet;
    private String msgRet;
    private ISWSAzienda azienda;
    /**
     * Each element is a possession with its nested macrousi and utilizzi.
     */
    private ISWSPossesso[] possessi;

    public ISWSResponse() {
    }

    public String getCodRet() {
        return codRet;
    }

    public void setCodRet(String codRet) {
        this.codRet = codRet;
    }

    public String getMsgRet() {
        return msgRet;
    }

    public void setMsgRet(String msgRet) {
        this.msgRet = msgRet;
    }

    public ISWSAzienda getAzienda() {
        return azienda;
    }

    public void setAzienda(ISWSAzienda azienda) {
        this.azienda = azienda;
    }

    public ISWSPossesso[] getPossessi() {
        return possessi;
    }

    public void setPossessi(ISWSPossesso[] possessi) {
        this.possessi = possessi;
    }
}
