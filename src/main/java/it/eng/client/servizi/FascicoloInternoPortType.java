/*
 * Remote interface for the four FascicoloInterno operations. Each takes a descrMandato string plus
 * at most one other string, returns a typed response bean and may throw RemoteException.
 */
package it.eng.client.servizi;

public interface FascicoloInternoPortType extends java.rmi.Remote {
    public it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse getAziendeModificate(java.lang.String descrMandato, java.lang.String dataRif) throws java.rmi.RemoteException;
    public it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse getFascicolo(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException;
    public it.eng.bean.codici.xsd.CodiciResponse getCodici(java.lang.String descrMandato) throws java.rmi.RemoteException;
    /**
     * Takes the same arguments as getFascicolo but returns a different response type.
     */
    public it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response getFascicolo2(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException;
}
