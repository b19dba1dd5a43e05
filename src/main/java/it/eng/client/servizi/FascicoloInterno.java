/*
 * Declares the client contract for the FascicoloInterno service. It exposes two ports, SOAP 1.2
 * and SOAP 1.1, and each port has an address getter and a stub factory.
 */
package it.eng.client.servizi;

public interface FascicoloInterno extends javax.xml.rpc.Service {
    public java.lang.String getFascicoloInternoHttpSoap12EndpointAddress();

    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap12Endpoint() throws javax.xml.rpc.ServiceException;

    /**
     * This variant takes an explicit URL, so a caller can reach the port at an address other than
     * the stored one.
     */
    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap12Endpoint(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getFascicoloInternoHttpSoap11EndpointAddress();

    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap11Endpoint() throws javax.xml.rpc.ServiceException;

    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap11Endpoint(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
