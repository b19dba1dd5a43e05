package it.eng.client.servizi;

/**
 * Binding SOAP 1.2 del servizio FascicoloInterno: le stesse operazioni del binding SOAP 1.1, con
 * l'envelope SOAP 1.2.
 */
public class FascicoloInternoSoap12BindingStub extends it.eng.client.servizi.FascicoloInternoSoap11BindingStub {

    public FascicoloInternoSoap12BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }

    /** La versione SOAP e' scelta prima che i tipi dei bean vengano registrati per la sua codifica. */
    public org.apache.axis.client.Call _createCall() throws javax.xml.rpc.ServiceException {
        org.apache.axis.client.Call _call = super._createCall();
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP12_CONSTANTS);
        return _call;
    }
}
