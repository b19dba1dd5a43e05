/*
 * Calls the getPianoColturale SOAP operation and keeps the message context of the last exchange.
 * configure must run first, since it creates the Axis Service from a WSDD file; otherwise execute
 * throws "Servizio non configurato". The setters supply the endpoint, port name and timeout that
 * execute copies onto a new Call each time. execute registers TYPES, declares three typed
 * parameters, sends the fields of GetPianoColturale and wraps the ISWSResponse in a
 * GetPianoColturaleResponse. deleteMacroUsi works apart from the SOAP call, on the database
 * through ConnectionManager.
 */
package it.eng.fs.services;

import it.eng.commons.db.ConnectionManager;
import it.eng.commons.db.ConnectionManagerException;
import it.eng.fs.constant.LXConstants;
import it.eng.fs.exeption.CallException;
import it.eng.fs.exeption.ConfigException;
import it.eng.fs.stub.GetPianoColturale;
import it.eng.fs.stub.GetPianoColturaleResponse;
import it.eng.fs.stub.ISWSAzienda;
import it.eng.fs.stub.ISWSResponse;

import java.io.File;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Client del servizio AGREA del piano colturale: chiamata SOAP (RPC/encoded) all'indirizzo
 * impostato, con le credenziali USER_1 / PASSWORD_1 (autenticazione HTTP).
 */
public class PianoColturale {

    /**
     * Namespace of both the operation name and the port name.
     */
    public static final String NAMESPACE = "http://services.fs.eng.it";

    /** Tipi scambiati dal servizio, con tipo XML {http://stub.fs.eng.it}NOME. */
    public static final Class[] TYPES = {
        it.eng.fs.stub.ISWSResponse.class,
        it.eng.fs.stub.ISWSAzienda.class,
        it.eng.fs.stub.ISWSPossesso.class,
        it.eng.fs.stub.ISWSMacrouso.class,
        it.eng.fs.stub.ISWSUtilizzo.class,
    };

    private String portName;
    private String addressPoint;
    /**
     * Starts from LXConstants.TIMEOUT until setTimeOut changes it.
     */
    private int timeOut = LXConstants.TIMEOUT;
    private Service service;
    /**
     * Set after every invoke attempt, including failed ones, and read by getRequestSOAP and
     * getResponseSOAP.
     */
    private MessageContext lastContext;

    public static QName xmlType(Class type) {
        return new QName("http://stub.fs.eng.it", type.getSimpleName());
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setAddressPoint(String addressPoint) {
        this.addressPoint = addressPoint;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Configura il motore Axis dal WSDD: FILE_NAME_WSDD_ABSOLUTE se esiste, altrimenti
     * BASE_PATH + FILE_NAME_WSDD_RELATIVE (come file o, se non c'e', dal classpath).
     */
    public void configure() throws ConfigException {
        // The absolute path wins whenever that file exists; the relative path is used only as the
        // fallback.
        String wsdd = LXConstants.FILE_NAME_WSDD_ABSOLUTE;
        if (!new File(wsdd).exists())
            wsdd = LXConstants.BASE_PATH + LXConstants.FILE_NAME_WSDD_RELATIVE;
        try {
            service = new Service(new FileProvider(wsdd));
        } catch (Exception e) {
            // Only the exception message is kept, together with the WSDD path that was chosen.
            throw new ConfigException("Configurazione " + wsdd + " non valida: " + e.getMessage());
        }
    }

    public GetPianoColturaleResponse execute(GetPianoColturale input) throws CallException {
        try {
            // This check guards the order of calls: configure, then execute.
            if (service == null)
                throw new CallException("Servizio non configurato");
            Call call = (Call) service.createCall();
            call.setTargetEndpointAddress(addressPoint);
            call.setPortName(new QName(NAMESPACE, portName));
            call.setTimeout(Integer.valueOf(timeOut));
            // The same constant credentials go on every call, whatever endpoint is set.
            call.setUsername(LXConstants.USER_1);
            call.setPassword(LXConstants.PASSWORD_1);
            for (int i = 0; i < TYPES.length; i++)
                call.registerTypeMapping(TYPES[i], xmlType(TYPES[i]), BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
            call.setOperationName(new QName(NAMESPACE, "getPianoColturale"));
            // These three declarations must keep the order of the args array below: cuaa as a
            // string, then the year as an int, then the flag as a boolean.
            call.addParameter("cuaa", Constants.XSD_STRING, String.class, ParameterMode.IN);
            call.addParameter("annoRiferimento", Constants.XSD_INT, int.class, ParameterMode.IN);
            call.addParameter("scaricaUtilizzi", Constants.XSD_BOOLEAN, boolean.class, ParameterMode.IN);
            call.setReturnType(xmlType(ISWSResponse.class), ISWSResponse.class);
            // Cleared first, so a failure before invoke does not leave the previous exchange
            // visible.
            lastContext = null;
            try {
                GetPianoColturaleResponse response = new GetPianoColturaleResponse();
                // The primitives are boxed for invoke. A null input throws a NullPointerException
                // here, which the outer handler turns into a CallException.
                response.setGetPianoColturaleReturn((ISWSResponse) call.invoke(new Object[] {input.getCuaa(),
                        Integer.valueOf(input.getAnnoRiferimento()), Boolean.valueOf(input.isScaricaUtilizzi())}));
                return response;
            } finally {
                // Runs even when invoke throws, so the failed request and any fault response can
                // still be printed.
                lastContext = call.getMessageContext();
            }
        } catch (CallException e) {
            // Rethrown as is, so the "not configured" error is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            // Every other exception becomes a CallException carrying only its message.
            throw new CallException(e.getMessage());
        }
    }

    /** Messaggio SOAP dell'ultima richiesta, o null. */
    public String getRequestSOAP() {
        // Returns null until execute has reached invoke at least once.
        return lastContext == null ? null : soap(lastContext.getRequestMessage());
    }

    /** Messaggio SOAP dell'ultima risposta, o null. */
    public String getResponseSOAP() {
        return lastContext == null ? null : soap(lastContext.getResponseMessage());
    }

    private static String soap(org.apache.axis.Message m) {
        try {
            // If serialization fails, the AxisFault message is returned in place of the SOAP text.
            return m == null ? null : m.getSOAPPartAsString();
        } catch (org.apache.axis.AxisFault e) {
            return e.getMessage();
        }
    }

    /**
     * Prints the request and then the response; each prints as null when no exchange exists.
     */
    public void stampaSoapMsg() {
        System.out.println("*****REQUEST*****");
        System.out.println(getRequestSOAP());
        System.out.println("*****RESPONSE*****");
        System.out.println(getResponseSOAP());
    }

    /**
     * Chiude lo storico e cancella i macrousi dell'azienda con quel CUAA nel database AGREA.
     */
    public void deleteMacroUsi(String cuaa, ISWSAzienda azienda) {
        ConnectionManager connMan = new ConnectionManager();
        try {
            // Gives null for a CUAA that is not in the database; the test shows this.
            String codAzienda = connMan.getCodAzienda(cuaa);
            if (codAzienda == null) {
                System.out.println("Azienda " + cuaa + " non presente: nessun macrouso cancellato");
            } else {
                // The history is closed before the macrouso rows are deleted, and both steps use
                // the code found above.
                connMan.updateDate(codAzienda);
                connMan.deleteRecord(codAzienda);
            }
        } catch (ConnectionManagerException e) {
            // Database errors are printed and not thrown, so the caller cannot tell the delete
            // failed.
            e.printStackTrace();
        } finally {
            try {
                // The connection is closed in every case, including when no company was found.
                connMan.close();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
