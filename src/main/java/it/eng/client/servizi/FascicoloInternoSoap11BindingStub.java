/*
 * Calls the FascicoloInterno web service through Apache Axis with RPC-style calls. Each public
 * operation passes its operation name, parameter names, response bean class and arguments to
 * invoke. invoke has createCall build a Call, sends it, and converts the result. createCall copies
 * the stub's cached endpoint, credentials, timeout, port and properties onto the Call, registers a
 * bean serializer for every class in BEANS, and declares every parameter as an xsd:string input.
 * It gets the Call from _createCall, so a subclass can change the Call before the types are
 * registered; the SOAP 1.2 stub does this.
 */
package it.eng.client.servizi;

import javax.xml.namespace.QName;

/**
 * Binding SOAP 1.1 del servizio FascicoloInterno: ogni operazione e' una chiamata RPC/encoded
 * all'indirizzo dello stub, con i bean di risposta registrati presso Axis.
 */
public class FascicoloInternoSoap11BindingStub extends org.apache.axis.client.Stub implements it.eng.client.servizi.FascicoloInternoPortType {

    public static final String NAMESPACE = "http://servizi.eng.it";

    /** Bean scambiati dal servizio; il tipo XML ha per namespace http://PACCHETTO.bean.eng.it/xsd. */
    public static final Class[] BEANS = {
        it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse.class,
        it.eng.bean.aziendeModificate.xsd.ListaAziendeType.class,
        it.eng.bean.aziendeModificate.xsd.MessaggioRispostaType.class,
        it.eng.bean.codici.xsd.CodiciResponse.class,
        it.eng.bean.codici.xsd.ListaCodiciType.class,
        it.eng.bean.codici.xsd.CodiceType.class,
        it.eng.bean.codici.xsd.MessaggioRispostaType.class,
        it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse.class,
        it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response.class,
        it.eng.bean.fascicoloInterno2.xsd.AllevamentiType.class,
        it.eng.bean.fascicoloInterno2.xsd.AllevamentoType.class,
        it.eng.bean.fascicoloInterno2.xsd.CittaEsteraType.class,
        it.eng.bean.fascicoloInterno2.xsd.ConduzioneParticellaType.class,
        it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType.class,
        it.eng.bean.fascicoloInterno2.xsd.ConsistenzaType.class,
        it.eng.bean.fascicoloInterno2.xsd.ConsistenzeType.class,
        it.eng.bean.fascicoloInterno2.xsd.ContattiType.class,
        it.eng.bean.fascicoloInterno2.xsd.ContiCorrentiType.class,
        it.eng.bean.fascicoloInterno2.xsd.ContrattoType.class,
        it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType.class,
        it.eng.bean.fascicoloInterno2.xsd.DatiNascitaType.class,
        it.eng.bean.fascicoloInterno2.xsd.DirittiReimpiantoType.class,
        it.eng.bean.fascicoloInterno2.xsd.IndirizzoType.class,
        it.eng.bean.fascicoloInterno2.xsd.IscrizioneCAAType.class,
        it.eng.bean.fascicoloInterno2.xsd.IscrizioneType.class,
        it.eng.bean.fascicoloInterno2.xsd.MacrousoType.class,
        it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType.class,
        it.eng.bean.fascicoloInterno2.xsd.ParticellaType.class,
        it.eng.bean.fascicoloInterno2.xsd.PersonaType.class,
        it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType.class,
        it.eng.bean.fascicoloInterno2.xsd.ProduzioneQualitaType.class,
        it.eng.bean.fascicoloInterno2.xsd.ProduzioniQualitaType.class,
        it.eng.bean.fascicoloInterno2.xsd.ProprietarioType.class,
        it.eng.bean.fascicoloInterno2.xsd.ReferenteAziendaleType.class,
        it.eng.bean.fascicoloInterno2.xsd.ResponsabileFitoType.class,
        it.eng.bean.fascicoloInterno2.xsd.RuoloPersonaType.class,
        it.eng.bean.fascicoloInterno2.xsd.StatoAziendaType.class,
        it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaleType.class,
        it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType.class,
        it.eng.bean.fascicoloInterno2.xsd.UnitaVitataType.class,
        it.eng.bean.fascicoloInterno2.xsd.VitignoType.class,
        it.eng.bean.fascicoloInterno2.xsd.ZonaType.class,
    };

    /** Tipo XML di un bean: it.eng.bean.codici.xsd.CodiceType diventa {http://codici.bean.eng.it/xsd}CodiceType. */
    public static QName xmlType(Class bean) {
        // The package name must have at least four dot-separated parts, or the next line fails
        // with an index error. Only the first four parts are used, in reverse order.
        String[] p = bean.getPackage().getName().split("\\.");
        return new QName("http://" + p[3] + "." + p[2] + "." + p[1] + "." + p[0] + "/xsd", bean.getSimpleName());
    }

    /**
     * The endpoint is kept in cachedEndpoint and read again by createCall on every operation. A
     * null service is replaced by a new Axis Service.
     */
    public FascicoloInternoSoap11BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
    }

    /**
     * Prepara la chiamata con le impostazioni dello stub (indirizzo, timeout, proprieta' come
     * "user") e i tipi dei bean.
     */
    protected org.apache.axis.client.Call createCall(String operation, String[] params, Class returnType) throws java.rmi.RemoteException {
        try {
            // _createCall is dispatched dynamically, so a subclass override runs here, before the
            // type mappings below are registered.
            org.apache.axis.client.Call _call = super._createCall();
            // Each stub setting is copied only when it has been set; otherwise the Call keeps its
            // own default.
            if (super.cachedUsername != null) _call.setUsername(super.cachedUsername);
            if (super.cachedPassword != null) _call.setPassword(super.cachedPassword);
            if (super.cachedEndpoint != null) _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null) _call.setTimeout(super.cachedTimeout);
            if (super.cachedPortName != null) _call.setPortName(super.cachedPortName);
            // Every cached property is copied onto the Call unchanged.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All beans are registered on each new Call, because the mappings belong to that Call
            // and are not kept by the stub.
            for (int i = 0; i < BEANS.length; i++) {
                _call.registerTypeMapping(BEANS[i], xmlType(BEANS[i]),
                        org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                        org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            }
            _call.setOperationName(new QName(NAMESPACE, operation));
            // Every parameter is declared as xsd:string. The order of params must match the order
            // of the args array later passed to invoke.
            for (int i = 0; i < params.length; i++) {
                _call.addParameter(params[i], org.apache.axis.Constants.XSD_STRING, String.class, javax.xml.rpc.ParameterMode.IN);
            }
            // The return class goes through xmlType as well, so it must also sit in a package with
            // at least four parts.
            _call.setReturnType(xmlType(returnType), returnType);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while building the Call, including an index error from xmlType, reaches
            // the caller as an AxisFault.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(String operation, String[] params, Class returnType, Object[] args) throws java.rmi.RemoteException {
        // A new Call is built and configured for every operation; no Call is reused between
        // requests.
        Object _resp = createCall(operation, params, returnType).invoke(args);
        // The Axis result can be a RemoteException object instead of a response; it is thrown here
        // rather than cast.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        // The result is converted to the declared response class before the caller casts it.
        return org.apache.axis.utils.JavaUtils.convert(_resp, returnType);
    }

    /**
     * Sends descrMandato and dataRif, both as strings, and expects an aziendeModificate response
     * bean.
     */
    public it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse getAziendeModificate(java.lang.String descrMandato, java.lang.String dataRif) throws java.rmi.RemoteException {
        return (it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse) invoke("getAziendeModificate", new String[] {"descrMandato", "dataRif"},
                it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse.class, new Object[] {descrMandato, dataRif});
    }

    /**
     * getFascicolo and getFascicolo2 take the same two strings and differ only in operation name
     * and response package.
     */
    public it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse getFascicolo(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException {
        return (it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse) invoke("getFascicolo", new String[] {"descrMandato", "cuaa"},
                it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse.class, new Object[] {descrMandato, cuaa});
    }

    /**
     * The only operation with a single parameter.
     */
    public it.eng.bean.codici.xsd.CodiciResponse getCodici(java.lang.String descrMandato) throws java.rmi.RemoteException {
        return (it.eng.bean.codici.xsd.CodiciResponse) invoke("getCodici", new String[] {"descrMandato"},
                it.eng.bean.codici.xsd.CodiciResponse.class, new Object[] {descrMandato});
    }

    public it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response getFascicolo2(java.lang.String descrMandato, java.lang.String cuaa) throws java.rmi.RemoteException {
        return (it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response) invoke("getFascicolo2", new String[] {"descrMandato", "cuaa"},
                it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response.class, new Object[] {descrMandato, cuaa});
    }
}
