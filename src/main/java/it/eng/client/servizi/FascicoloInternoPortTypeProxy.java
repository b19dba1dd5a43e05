/*
 * Wraps a SOAP 1.1 port obtained from the locator, which is configured from the mandatoWS.wsdd
 * file. An endpoint string is kept in step with the stub's endpoint address property. Construction
 * tries to build the port. Each operation first rebuilds the port if it is still null, then
 * forwards the call unchanged.
 */
package it.eng.client.servizi;

public class FascicoloInternoPortTypeProxy implements it.eng.client.servizi.FascicoloInternoPortType {
  private String _endpoint = null;
  private it.eng.client.servizi.FascicoloInternoPortType fascicoloInternoPortType = null;
  
  public FascicoloInternoPortTypeProxy() {
    _initFascicoloInternoPortTypeProxy();
  }
  
  public FascicoloInternoPortTypeProxy(String endpoint) {
    _endpoint = endpoint;
    _initFascicoloInternoPortTypeProxy();
  }
  
  /**
   * A ServiceException from the locator is swallowed, and a null stub caused by an AxisFault is
   * kept; in both cases the port stays null, so the next call tries again.
   */
  private void _initFascicoloInternoPortTypeProxy() {
    try {
		org.apache.axis.EngineConfiguration config = new org.apache.axis.configuration.FileProvider("mandatoWS.wsdd");
      fascicoloInternoPortType = (new it.eng.client.servizi.FascicoloInternoLocator(config)).getFascicoloInternoHttpSoap11Endpoint();
      if (fascicoloInternoPortType != null) {
        // A given _endpoint overrides the locator's stored address; otherwise _endpoint is read
        // back from the stub, so getEndpoint reports the address in use.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)fascicoloInternoPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)fascicoloInternoPortType)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * The new value reaches an existing stub at once; if there is no stub yet, it is applied when
   * initialization next succeeds.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (fascicoloInternoPortType != null)
      ((javax.xml.rpc.Stub)fascicoloInternoPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Can still return null if initialization fails again.
   */
  public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoPortType() {
    if (fascicoloInternoPortType == null)
      _initFascicoloInternoPortTypeProxy();
    return fascicoloInternoPortType;
  }
  
  /**
   * Initialization is retried here before forwarding; the other operations below follow the same
   * pattern.
   */
  public it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse getAziendeModificate(java.lang.String descrMandato, java.lang.String dataRif) throws java.rmi.RemoteException{
    if (fascicoloInternoPortType == null)
      _initFascicoloInternoPortTypeProxy();
    return fascicoloInternoPortType.getAziendeModificate(descrMandato, dataRif);
  }
  
  public it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse getFascicolo(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException{
    if (fascicoloInternoPortType == null)
      _initFascicoloInternoPortTypeProxy();
    return fascicoloInternoPortType.getFascicolo(descrMandato, cuaa);
  }
  
  public it.eng.bean.codici.xsd.CodiciResponse getCodici(java.lang.String descrMandato) throws java.rmi.RemoteException{
    if (fascicoloInternoPortType == null)
      _initFascicoloInternoPortTypeProxy();
    return fascicoloInternoPortType.getCodici(descrMandato);
  }
  
  public it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response getFascicolo2(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException{
    if (fascicoloInternoPortType == null)
      _initFascicoloInternoPortTypeProxy();
    return fascicoloInternoPortType.getFascicolo2(descrMandato, cuaa);
  }
  
  
}
