/*
 * Reads settings once from the pc_agrea properties bundle, when the interface is first used, and
 * exposes them as constants: service endpoint parts, service credentials and database connection
 * values.
 */
package it.eng.fs.constant;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public interface LXConstants {
    /**
     * getBundle fails if the bundle is absent, and getString fails for any missing key, so
     * initialization fails and no constant here can be used.
     */
    public static final PropertyResourceBundle  b = (PropertyResourceBundle) ResourceBundle.getBundle("it.eng.fs.properties.pc_agrea");
    public static final String BASE_PATH = b.getString("basepath_wsdd");
    public static final String FILE_NAME_WSDD_RELATIVE = b.getString("filename_wsdd_relative");
    public static final String FILE_NAME_WSDD_ABSOLUTE = b.getString("filename_wsdd_absolute");
    public static final String IP_AGREA = b.getString("ip_agrea");
    public static final String PORT_AGREA  = b.getString("port_agrea");
    public static final String PROTOCOL_AGREA = b.getString("protocol_agrea");
    public static final String SERVICE_AGREA_END_POINT = b.getString("service_end_poin");
    public static final String PORT_NAME_DEFAULT = b.getString("service_name");
    public static final String USER_1 = b.getString("utente_1");
    public static final String PASSWORD_1 = b.getString("pass_1");
    /**
     * Fixed in code rather than read from the bundle.
     */
    public static final int TIMEOUT = 5000;
    
    //configurazione db
    public static final String dbUrl = b.getString("dbUrl");
    /**
     * Database settings read by ConnectionManager: the driver class name to load, then the URL,
     * login and password for the connection.
     */
    public static final String dbDriver = b.getString("dbDriver");
    public static final String dbLogin = b.getString("dbLogin");
    public static final String dbPassword = b.getString("dbPassword");
    
    
   
}
