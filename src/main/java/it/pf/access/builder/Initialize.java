package it.pf.access.builder;

import it.pf.base.ConfigSingletonDefaultSetup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * La classe Initialize provvede a leggere il file di configurazione config.xml;
 * se il file manca il programma termina.
 *
 */
public class Initialize {

    public Initialize() {
    	
		InputStream fis;
		try {
			// config.xml is resolved against the process working directory.
			fis = new FileInputStream(new File("config.xml"));
	        ConfigSingletonDefaultSetup setupConfig = new ConfigSingletonDefaultSetup(fis);
	        setupConfig.getConfig();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
	        System.out.println("*** Impossibile proseguire: manca il file di configurazione config.xml!");
	        // Only a file that cannot be opened ends here, with exit code 9. Other exceptions from
	        // the setup propagate.
	        System.exit(9);
		}
        
    }
}
