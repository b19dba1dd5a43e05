/*
 * Loads an XML configuration from a stream, installs it in ConfigSingleton, and registers the data
 * sources it declares. The default DATA_SOURCE entry and each DS entry under DATA_SOURCES are
 * built through SetupDataSource.
 */
package it.pf.base;

import it.pf.dbaccess.SetupDataSource;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.xml.sax.InputSource;

public class ConfigSingletonDefaultSetup {
    private ObjectBean config;

    /**
     * Becomes true only when every step has finished without throwing.
     */
    private boolean initialized;

    private boolean print;

    public ConfigSingletonDefaultSetup(InputStream fis, boolean printOutput) {
        print = printOutput;
        initialize(fis);
    }

    public ConfigSingletonDefaultSetup(InputStream fis) {
        print = true;
        initialize(fis);
    }

    private void initialize(InputStream fis) {
        initialized = false;

        InputSource source = new InputSource(fis);
        try {
            // On a parse failure config stays null and ConfigSingleton is left untouched.
            config = new ObjectBean(ObjectBean.fromXMLStream(source));
        }
        catch (Exception e) {
            e.printStackTrace();
            config = null;
            return;
        }
        // stampa
        if (print)
            System.out.println(config.getXML());

        // 1) carica la configurazione
        ConfigSingleton.setResources(config);
        // Resources are set first, so a fresh singleton is built from them rather than read from
        // the config file; an existing instance is returned unchanged.
        ConfigSingleton.getInstance();

        // 2) cerca la sorgente dei dati se esiste
        ObjectBeanAttribute ds_parms = config.getAttribute("DATA_SOURCE");
        if (ds_parms != null) {
            SetupDataSource dsinst = new SetupDataSource((ObjectBean) ds_parms.get_value());
            DataSource ds = dsinst.getDataSource();
            ConfigSingleton.setDataSource(ds);
        }
        // 3) cerca il parametro nella sezione DATA_SOURCES
        ObjectBeanAttribute dss = config.getAttribute("DATA_SOURCES");
        if (dss != null) {
            // Each DS is registered under its name attribute; a repeated name replaces the earlier
            // entry in the Hashtable.
            List _dss = ((ObjectBean) dss.get_value()).getAttributesAsList("DS");
            Iterator itDS = _dss.iterator();
            while (itDS.hasNext()) {
                ObjectBeanAttribute dsx = (ObjectBeanAttribute) itDS.next();
                ObjectBean obdsx = (ObjectBean) dsx.get_value();
                SetupDataSource setup = new SetupDataSource(obdsx);
                String dsxn = obdsx.getAttributeValueAsString("name");
                DataSource dsxv = setup.getDataSource();
                ConfigSingleton.addDataSource(dsxn, dsxv);
            } // end while

        }
        initialized = true;

    }

    public ObjectBean getConfig() {
        return config;
    }

    public boolean isInitialized() {
        return initialized;
    }

}
