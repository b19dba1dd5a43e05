/*
 * Builds client stubs for the FascicoloInterno service over its two ports, SOAP 1.2 and SOAP 1.1.
 * For each port it keeps a mutable address string and a WSDD service name. The no-argument getters
 * parse the stored address into a URL and hand it to the URL overload, which creates the stub and
 * sets its port name. getPort and setEndpointAddress pick a port by comparing names. Changing an
 * address or a name affects only stubs created afterwards.
 */
package it.eng.client.servizi;

public class FascicoloInternoLocator extends org.apache.axis.client.Service implements it.eng.client.servizi.FascicoloInterno {

    public FascicoloInternoLocator() {
    }


    /**
     * Takes an explicit Axis engine configuration; the proxy passes one loaded from a WSDD file.
     */
    public FascicoloInternoLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * Passes the WSDL location and the qualified service name straight to the Axis Service
     * constructor.
     */
    public FascicoloInternoLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for FascicoloInternoHttpSoap12Endpoint
    private java.lang.String FascicoloInternoHttpSoap12Endpoint_address = "http://10.10.211.89:8080/mandatoWS/services/FascicoloInterno.FascicoloInternoHttpSoap12Endpoint";

    public java.lang.String getFascicoloInternoHttpSoap12EndpointAddress() {
        return FascicoloInternoHttpSoap12Endpoint_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String FascicoloInternoHttpSoap12EndpointWSDDServiceName = "FascicoloInternoHttpSoap12Endpoint";

    /**
     * Each SOAP 1.2 stub takes this value as its port name; it starts equal to the port name and
     * can be replaced through the setter.
     */
    public java.lang.String getFascicoloInternoHttpSoap12EndpointWSDDServiceName() {
        return FascicoloInternoHttpSoap12EndpointWSDDServiceName;
    }

    public void setFascicoloInternoHttpSoap12EndpointWSDDServiceName(java.lang.String name) {
        FascicoloInternoHttpSoap12EndpointWSDDServiceName = name;
    }

    /**
     * The stored address is parsed at call time, so a value set through the address setter is used
     * by the next stub; a malformed address surfaces as a ServiceException wrapping the
     * MalformedURLException.
     */
    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap12Endpoint() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(FascicoloInternoHttpSoap12Endpoint_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFascicoloInternoHttpSoap12Endpoint(endpoint);
    }

    /**
     * A new stub is created on every call, bound to the given URL and to this service.
     */
    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap12Endpoint(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            it.eng.client.servizi.FascicoloInternoSoap12BindingStub _stub = new it.eng.client.servizi.FascicoloInternoSoap12BindingStub(portAddress, this);
            _stub.setPortName(getFascicoloInternoHttpSoap12EndpointWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault from stub construction yields null rather than an exception, so callers
            // must check the result.
            return null;
        }
    }

    /**
     * Only the string is replaced and it is not validated here; a malformed value fails later,
     * when a stub is requested.
     */
    public void setFascicoloInternoHttpSoap12EndpointEndpointAddress(java.lang.String address) {
        FascicoloInternoHttpSoap12Endpoint_address = address;
    }


    // Use to get a proxy class for FascicoloInternoHttpSoap11Endpoint
    private java.lang.String FascicoloInternoHttpSoap11Endpoint_address = "http://10.10.211.89:8080/mandatoWS/services/FascicoloInterno.FascicoloInternoHttpSoap11Endpoint";

    public java.lang.String getFascicoloInternoHttpSoap11EndpointAddress() {
        return FascicoloInternoHttpSoap11Endpoint_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String FascicoloInternoHttpSoap11EndpointWSDDServiceName = "FascicoloInternoHttpSoap11Endpoint";

    public java.lang.String getFascicoloInternoHttpSoap11EndpointWSDDServiceName() {
        return FascicoloInternoHttpSoap11EndpointWSDDServiceName;
    }

    public void setFascicoloInternoHttpSoap11EndpointWSDDServiceName(java.lang.String name) {
        FascicoloInternoHttpSoap11EndpointWSDDServiceName = name;
    }

    /**
     * Follows the same flow as the SOAP 1.2 getter but uses the SOAP 1.1 address.
     */
    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap11Endpoint() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(FascicoloInternoHttpSoap11Endpoint_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFascicoloInternoHttpSoap11Endpoint(endpoint);
    }

    /**
     * Returns a SOAP 1.1 binding stub; as with SOAP 1.2, an AxisFault gives null.
     */
    public it.eng.client.servizi.FascicoloInternoPortType getFascicoloInternoHttpSoap11Endpoint(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            it.eng.client.servizi.FascicoloInternoSoap11BindingStub _stub = new it.eng.client.servizi.FascicoloInternoSoap11BindingStub(portAddress, this);
            _stub.setPortName(getFascicoloInternoHttpSoap11EndpointWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Affects only SOAP 1.1 stubs created after this call.
     */
    public void setFascicoloInternoHttpSoap11EndpointEndpointAddress(java.lang.String address) {
        FascicoloInternoHttpSoap11Endpoint_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // The check matches FascicoloInternoPortType itself or any subtype of it, such as the
            // proxy class, and produces a SOAP 1.2 stub at the stored address.
            if (it.eng.client.servizi.FascicoloInternoPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                it.eng.client.servizi.FascicoloInternoSoap12BindingStub _stub = new it.eng.client.servizi.FascicoloInternoSoap12BindingStub(new java.net.URL(FascicoloInternoHttpSoap12Endpoint_address), this);
                _stub.setPortName(getFascicoloInternoHttpSoap12EndpointWSDDServiceName());
                return _stub;
            }
            if (it.eng.client.servizi.FascicoloInternoPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                it.eng.client.servizi.FascicoloInternoSoap11BindingStub _stub = new it.eng.client.servizi.FascicoloInternoSoap11BindingStub(new java.net.URL(FascicoloInternoHttpSoap11Endpoint_address), this);
                _stub.setPortName(getFascicoloInternoHttpSoap11EndpointWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure is rethrown as a ServiceException wrapping its cause, including a
            // malformed stored address, an AxisFault, or the NullPointerException from a null
            // interface.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the interface is neither FascicoloInternoPortType nor a subtype of it.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to lookup by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so the namespace is ignored; for example, a QName in
        // any namespace with local part FascicoloInternoHttpSoap11Endpoint yields a SOAP 1.1 stub.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("FascicoloInternoHttpSoap12Endpoint".equals(inputPortName)) {
            return getFascicoloInternoHttpSoap12Endpoint();
        }
        else if ("FascicoloInternoHttpSoap11Endpoint".equals(inputPortName)) {
            return getFascicoloInternoHttpSoap11Endpoint();
        }
        else  {
            // For an unknown port name, this falls back to the interface lookup and then sets the
            // caller's QName on the resulting stub as its port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    /**
     * Returns a fresh QName on each call, in the same namespace as the port QNames in getPorts.
     */
    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://servizi.eng.it", "FascicoloInterno");
    }

    /**
     * Lazily filled set of the two port QNames; it stays null until getPorts first runs.
     */
    private java.util.HashSet ports = null;

    /**
     * The set is built on the first call and reused afterwards; the iterator runs over that shared
     * set, so removing through it changes later results.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://servizi.eng.it", "FascicoloInternoHttpSoap12Endpoint"));
            ports.add(new javax.xml.namespace.QName("http://servizi.eng.it", "FascicoloInternoHttpSoap11Endpoint"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Matching is exact and case-sensitive on the plain port name; for example,
// FascicoloInternoHttpSoap11Endpoint updates the SOAP 1.1 address, while any other string throws
// ServiceException and changes nothing.
if ("FascicoloInternoHttpSoap12Endpoint".equals(portName)) {
            setFascicoloInternoHttpSoap12EndpointEndpointAddress(address);
        }
        else 
if ("FascicoloInternoHttpSoap11Endpoint".equals(portName)) {
            setFascicoloInternoHttpSoap11EndpointEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is used, so the namespace is not checked.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
