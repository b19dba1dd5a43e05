package it.pf.base;

import it.pf.dbaccess.DataMapper;

import java.io.Serializable;
import java.util.Hashtable;

import javax.sql.DataSource;

// Final Classes are those which has no subclass.
// That is no class can inherit the final class in which it is declared final
// and hence all these classes are leaf class.
/**
 * configuratore
 * 
 */
public final class ConfigSingleton
        extends ObjectBean
        implements Serializable {

    // -----------------------------------------------------//
    // Attributi
    // -----------------------------------------------------//
    private static ObjectBean _resources = null; // configurazione da file
                                                 // esterno

    private static DataSource _ds = null;

    /**
     * Named data sources, created on the first addDataSource call.
     */
    private static Hashtable _datasources = null;

    /**
     * Chosen once from the database name prefix in setResources. release does not reset it.
     */
    private static DataMapper _mapper = null;

    private static String _rootPath = null;

    private static String _ConfigFile = null;

    // -----------------------------------------------------//
    // Pointer all'oggetto singleton
    // -----------------------------------------------------//
    private static volatile ConfigSingleton _instance = null; // pointer all oggetto
                                                     // singleton


    private static final String ROOT_PATH = "";

    /**
     * Fallback used only when neither setConfigFileName nor the CONFIG_FILE system property
     * supplied a path.
     */
    private static final String CONFIG_FILE = "/WEB-INF/conf/config.xml";

    // -----------------------------------------------------//
    // Costruttore
    // -----------------------------------------------------//

    /**
     * costruttore privato
     */
    private ConfigSingleton(String ConfigFile) throws Exception {
        // istanza la superclasse dal file xml di configurazione
        super(ObjectBean.fromXMLFile(ConfigFile));
    }

    /**
     * 
     * @throws Exception
     */
    private ConfigSingleton() throws Exception {
        // istanza la superclasse dalle risorse gia' caricate
        super(_resources);
    }

    // -----------------------------------------------------//
    // Metodi
    // -----------------------------------------------------//

    /**
     * inzializza il gestore della configurazione
     */
    public static ConfigSingleton getInstance() {
        // Resources passed to setResources take precedence; the config file is read only when none
        // were set.
        if (_instance == null) {
            synchronized (ConfigSingleton.class) {
                if (_instance == null) {
                    try {
                        if (_resources == null) {
                            _instance = new ConfigSingleton(getConfigFileName());
                            setResources(_instance);
                        }
                        else {
                            _instance = new ConfigSingleton();
                        }
                    }
                    catch (Exception ex) {
                        // On failure _instance stays null, so this returns null and the next call
                        // tries again.
                        System.out.println("ConfigSingleton::getInstance: errore creazione configuratore [" + getConfigFileName() + "]");
                        ex.printStackTrace();
                    }
                }
            }
        }
        return _instance;
    }

    /**
     * controlla lo stato del configuratore
     */
    public static boolean isInitialized() {
        if (_instance == null)
            return false;
        return true;
    }

    /**
     * serializza con la stessa istanza
     */
    private Object readResolve() {
        // Deserialization yields the current instance, or null after release.
        return _instance;
    }

    /**
     * rilascia le risorse e resetta l'istanza del singleton
     */
    public static void release() {
        // Only the instance and resources are cleared; the mapper, data sources, root path and
        // config file name survive. The next getInstance rereads the file unless setResources is
        // called first.
        if (_instance != null) {
            synchronized (ConfigSingleton.class) {
                _instance = null;
                _resources = null;
            }
        }
    }

    /**
     * gets the attribute<br>
     * _rootPath <br>
     * name _rootPath
     */
    public static String getRootPath() {
        // Lookup order: value from setRootPath, then the ROOT_PATH system property, then the empty
        // default. Once resolved it is cached, so later property changes are ignored.
        if (_rootPath == null) {
            synchronized (ConfigSingleton.class) {
                if (_rootPath == null)
                    _rootPath = System.getProperty("ROOT_PATH");
                if (_rootPath == null)
                    _rootPath = ROOT_PATH;

            }
        }
        return _rootPath;
    }

    /**
     * sets the attribute<br>
     * _rootPath <br>
     * name _rootPath
     */
    public static void setRootPath(String rootPath) {
        synchronized (ConfigSingleton.class) {
            _rootPath = rootPath;
        }
    }

    /**
     * gets the attribute<br>
     * _ConfigFile <br>
     * name _ConfigFile
     */
    public static String getConfigFileName() {
        // Same order as getRootPath: setter, CONFIG_FILE system property, then the built-in
        // default, cached after the first lookup.
        if (_ConfigFile == null) {
            synchronized (ConfigSingleton.class) {
                if (_ConfigFile == null)
                    _ConfigFile = System.getProperty("CONFIG_FILE");
                if (_ConfigFile == null)
                    _ConfigFile = CONFIG_FILE;

            }
        }
        return _ConfigFile;
    }

    /**
     * sets the attribute<br>
     * _ConfigFile <br>
     * name _ConfigFile
     */
    public static void setConfigFileName(String ConfigFile) {
        synchronized (ConfigSingleton.class) {
            _ConfigFile = ConfigFile;
        }
    }

    /**
     * sets the attribute<br>
     * _resources <br>
     * name _resources
     */
    public static void setResources(ObjectBean resources) {
        synchronized (ConfigSingleton.class) {
            _resources = resources;
            // crea il mapper in base al prefisso del nome del database
            try {
                // Only the first setResources call with a usable dbname picks the mapper; later
                // calls keep it.
                if (_mapper == null) {
                    ObjectBean dbNameParam = getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER", "NAME", "dbname");
                    if (dbNameParam != null) {
                        String dbname = (String) dbNameParam.getAttributeValue("value");
                        // The class name comes from the first three characters, e.g. dbname
                        // "abcdef" loads it.pf.dbaccess.DataMapper4abc. Names shorter than three
                        // characters leave no mapper.
                        if (dbname.length() > 2) {
                            String suffix = dbname.substring(0, 3);
                            // Needs an accessible no-argument constructor. Failures are only
                            // printed and leave the mapper null.
                            _mapper = (DataMapper) (Class.forName("it.pf.dbaccess.DataMapper4" + suffix)).newInstance();
                        }
                        else {
                            _mapper = null;
                        }
                    }
                    else {
                        _mapper = null;
                    }
                }
            }
            catch (InstantiationException e) {
                e.printStackTrace();
                _mapper = null;
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
                _mapper = null;
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
                _mapper = null;
            }
        }
    }

    /**
     * gets the attribute<br>
     * _resources <br>
     * name _resources
     */
    public static ObjectBean getResources() {
        synchronized (ConfigSingleton.class) {
            return _resources;
        }
    }

    public static DataSource getDataSource() {
        return _ds;
    }

    public static void setDataSource(DataSource _ds) {
        ConfigSingleton._ds = _ds;
    }

    public static DataMapper get_mapper() {
        return _mapper;
    }

    public static void addDataSource(String name, DataSource _ds) {
        if (_datasources == null) {
            _datasources = new Hashtable();
        }
        _datasources.put(name, _ds);
    }

    /**
     * Null both when nothing was registered and when the name is unknown.
     */
    public static DataSource getDataSource(String name) {
        if (_datasources == null) {
            return null;
        }
        else {
            return (DataSource) _datasources.get(name);
        }
    }

}
