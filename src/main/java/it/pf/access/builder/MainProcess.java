/*
 * Runs a Swing wizard that either refreshes the C_CODICI code table in a local database or
 * downloads farm dossier and crop-plan data for a list of CUAA codes. run() drives the flow with a
 * series of dialogs, and most branches end with System.exit. For a download, the CUAA list comes
 * from an Excel file (XLSProvider) or from a server query by modification date (ServerProvider).
 * The server list can instead be saved to Excel. Otherwise the user picks a crop-plan year and a
 * destination folder, the database file is copied there, and process() creates the tables and
 * fills them one CUAA at a time. inputDir, remembered from the Excel chooser, seeds the starting
 * folder of later choosers.
 */
package it.pf.access.builder;

import it.eng.bean.fascicoloInterno2.xsd.ConduzioneParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.ContrattoType;
import it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType;
import it.eng.bean.fascicoloInterno2.xsd.IscrizioneType;
import it.eng.bean.fascicoloInterno2.xsd.MacrousoType;
import it.eng.bean.fascicoloInterno2.xsd.ParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.PersonaType;
import it.eng.bean.fascicoloInterno2.xsd.ProprietarioType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaleType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaVitataType;
import it.eng.bean.fascicoloInterno2.xsd.VitignoType;
import it.eng.bean.fascicoloInterno2.xsd.ZonaType;
import it.pf.access.client.ClientBase;
import it.pf.access.client.ClientCodici;
import it.pf.access.client.ClientFascicolo;
import it.pf.access.client.ClientPianoColturale;
import it.pf.dbaccess.DataRow;
import it.pf.utils.DataUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * La classe MainProcess implementa l'applicazione grafica utilizzando lo Swing di Java.
 *
 */
public class MainProcess extends ClientBase {
	

	/**
	 * currentDir starts as the working directory and becomes the destination folder once one is
	 * chosen. inputDir is set only by getInputFile; when present it takes precedence as the start
	 * folder of the destination, output, MDB and data-directory choosers.
	 */
	private File currentDir, inputDir;

	/**
	 * Each o_ field is filled by createTables with a fresh empty instance that serves as the
	 * column template for its table; o_pc is also handed to the crop-plan insert in process().
	 */
	public DatiAziendaType o_azienda;
	public PersonaType o_persona;
	public UnitaAziendaleType o_unita;
	public ParticellaType o_particella;
	public ConduzioneParticellaType o_conduzione;
	public ZonaType o_zona;
	public ContrattoType o_contratto;
	public MacrousoType o_macrouso;
	public ProprietarioType o_proprietario;
	public UnitaVitataType o_uuvv;
	public VitignoType o_vitigno;
	public IscrizioneType o_iscrizione;
	public UtilizziFlat o_pc;
	
	public MainProcess() {
		super();
	}
	
	/**
	 * Avvia la procedura grafica di acquisizione dei dati dei fascicoli aziendali
	 * e del piano colturale, con salvataggio nel database locale.
	 * 
	 * @param args
	 *            non utilizzati
	 * @throws Exception
	 *            se viene generata un'eccezione
	 */
	public static void main(String[] args) throws Exception {
		MainProcess inst = new MainProcess();
		System.out.println("************ REGIONE EMILIA-ROMAGNA ************");
		System.out.println("-- Fascicolo anagrafico aziende agricole --");
		inst.run();
		System.exit(0);
	}

	public void run() throws Exception {
		welcome();
		String dfrom = null;
		setCurrentDir(new File(System.getProperty("user.dir")));
		ListProvider provider = null;
		// showOptionDialog returns the button index, so 0 means "update codes" and 1 means
		// "download". Closing the dialog returns -1, which also falls into the download branch.
		int what = getChoiceAboutCodici();
		if (what == 0) {
			String mdbfile = null;
			// For an MDB database the user picks the file itself. Otherwise the user picks a
			// folder and the database name is appended after a slash.
			if (getLocalDBtype().equals("MDB")) {
				mdbfile = getMDBFile();
			} else {
				String dir = getDataDir();
				if (dir != null) {
					mdbfile = dir + "/" + getDatabasename();
				}
			}
			// mdbfile stays null when either chooser is cancelled, and the program ends without
			// touching the code table.
			if (mdbfile == null) {
				System.exit(0);
			}
			System.out.println("-- Aggiornamento tabella C_CODICI in corso ....");
	    	ClientCodici clientCodici =  new ClientCodici();
	    	clientCodici.setDBfile(mdbfile);
	    	clientCodici.execute();
	    	if (clientCodici.getError() != null) System.out.println(" ***** " + clientCodici.getError());
	    	System.out.println("-- Aggiornamento tabella C_CODICI terminato.");
			// The code-update branch always terminates here, so it never reaches the year or
			// destination steps.
			System.exit(0);
		} else {
			// Index 0 selects the Excel source; 1, or closing the dialog (-1), selects the
			// date-based server query.
			int mainchoice = getChoiceAboutSource();
			if (mainchoice == 0) {
				String xlsinput = getInputFile();
				if (xlsinput == null) {
					System.exit(0);
				} else {
					provider = new XLSProvider(xlsinput);
				}
			} else {
				dfrom = getDataMod();
				if (dfrom == null) {
					System.exit(0);
				}
				provider = new ServerProvider(dfrom);
				// nomore() shows its message and exits on its own, so an empty server list never
				// reaches the list choice.
				if (provider.size() == 0) {
					nomore();
					System.exit(0);
				} else {
					int listchoice = getChoiceAboutList(provider.size(), dfrom);
					// Only the second button (1) saves the list and ends; "continue" (0) or
					// closing the dialog (-1) goes on to processing.
					if (listchoice == 1) {
						String xlsoutput = getOutputFile();
						if (xlsoutput == null) {
							System.exit(0);
						} else {
							provider.getDs().writeXLS(xlsoutput);
							System.exit(0);
						}
					}
				}
			}
		}
		// getAnnoPC returns null both on cancel and on non-numeric input, and either case ends
		// with exit code 9.
		Integer anno = getAnnoPC();
		if(anno==null) {
			System.exit(9);
		}
		// Both paths are normalised to forward slashes and compared ignoring case, so "C:\Work"
		// and "c:/work" count as the same folder. Processing into the working directory is refused
		// because the database file is copied from there into the destination.
		String rundir = System.getProperty("user.dir");
		rundir = rundir.replace('\\', '/');
		String dest = getDestinationDir();
		// A cancelled destination chooser leaves dest null, and the run ends with exit code 0
		// having processed nothing.
		if(dest!=null) {
			dest = dest.replace('\\', '/');
			if(dest.equalsIgnoreCase(rundir)) {
				System.out.println("La directory di destinazione non puo' coincidere con quella di partenza!");
				System.exit(9);
			}
			// currentDir is updated before the trailing slash is added, then the slash lets the
			// names below be appended directly.
			setCurrentDir(new File(dest));
			if(!dest.endsWith("/")) {
				dest += "/";
			}
			// The database connection target (destDB, built from getDatabasename) and the copy
			// target (destFile, built from getDatabasefile) are composed separately but both sit
			// in the destination folder.
			String destDB = dest + getDatabasename();
			String destFile = dest + getDatabasefile();
			// il DB locale viene indicato con il percorso completo nella directory di destinazione
			setDBfile(destDB);
			Long verify;
			try {
				// The source is getDatabasefile() resolved against the working directory. On
				// IOException the method returns without exiting, and main then calls
				// System.exit(0).
				verify = CopyFile.copyFile(new File(getDatabasefile()), new File(destFile));
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			System.out.println("");
			// Processing starts only when the copy reports a non-null result.
			if(verify!=null) {
	        	process(provider, anno, destFile);
			}
		}
		System.exit(0);
	}

	/**
	 * For each CUAA, the dossier is fetched and written first. The crop plan for the chosen year
	 * is fetched and written only if the dossier insert succeeded. Any failure prints a message
	 * for that CUAA and the loop moves on to the next one.
	 */
	private void process(ListProvider provider, Integer anno, String destFile) throws Exception{
        createTables();
		System.out.println("\nSulla base delle scelte fatte risultano " + provider.size() + " aziende da elaborare.");
		System.out.println("\n*------------INIZIO ELABORAZIONE-----------*\n");
		// The counter shown to the user is i + 1, so rows with an empty CUAA still consume a
		// number.
		for (int i = 0; i < provider.size(); i++) {
			DataRow dri = provider.getRow(i);
			String cuaa = dri.getColumn("CUAA").getStringValue();
			if (cuaa.length() > 0) {
				System.out.print("\nn." + (i + 1) + " - " + cuaa);
				ClientFascicolo client = new ClientFascicolo(cuaa);
				// A non-null getError() after construction marks the dossier download as failed;
				// nothing is written for that CUAA.
				if(client.getError()==null) {
					client.setDBfile(getDBfile());
					if(client.insertDB()) {
						ClientPianoColturale clientpc = new ClientPianoColturale(cuaa, anno);
						if(clientpc.getError()==null) {
							clientpc.setDBfile(getDBfile());
							// The table name and the o_pc template match the "pianocolturale"
							// table built by createTables, so this call relies on createTables
							// having run first.
							if(clientpc.insertDB("pianocolturale", clientpc.getPianocolturale(), getO_pc())) {
								System.out.println(" - elaborato con successo");
							} else {
								System.out.println(" - errori nella scrittura dei dati pianocolturale su " + destFile);
							}
						} else {
							System.out.println(" ***** " + clientpc.getError());
						}
					} else {
						System.out.println(" - errori nella scrittura dei dati fascicolo su " + destFile);
					}
				} else {
					System.out.println(" ***** " + client.getError());
				}
			}
		}
		System.out.println("*------------FINE ELABORAZIONE-----------*");
	}

	
	
	/**
	 * Each createTable call receives a table name, a prefix of key columns and an empty bean used
	 * as a column template. The prefix grows with nesting: azienda has none, then CUAA and
	 * ID_AZIENDA, then ID_PARTICELLA, then UNAR. conduzioni carries only CUAA. Because key is
	 * reassigned only at certain steps, contratti, macrousi, proprietari and unita_vitate reuse
	 * the prefix set for zone, and iscrizioni_uuvv reuses the one set for vitigni.
	 */
	private void createTables() {
        // The first table gets an empty key prefix, so its columns come only from the template.
        String key = "";
        o_azienda = new DatiAziendaType();
        createTable("azienda", key, o_azienda);
        key = " CUAA VARCHAR(16), ID_AZIENDA INTEGER, ";
        o_unita = new UnitaAziendaleType();
        createTable("unita", key, o_unita);
        key = " CUAA VARCHAR(16) , ID_AZIENDA INTEGER, ";
        o_persona = new PersonaType();
        createTable("persone", key, o_persona);
        o_particella = new ParticellaType();
        key = " CUAA VARCHAR(16) , ID_AZIENDA INTEGER, ";
        createTable("particelle", key, o_particella);
        o_conduzione = new ConduzioneParticellaType();
        key = " CUAA VARCHAR(16) ,";
        createTable("conduzioni", key, o_conduzione);
        o_zona = new ZonaType();
        key = " CUAA VARCHAR(16) , ID_AZIENDA INTEGER, ID_PARTICELLA INTEGER, ";
        createTable("zone", key, o_zona);
        o_contratto = new ContrattoType();
        createTable("contratti", key, o_contratto);
        o_macrouso = new MacrousoType();
        createTable("macrousi", key, o_macrouso);
        o_proprietario = new ProprietarioType();
        createTable("proprietari", key, o_proprietario);
        o_uuvv = new UnitaVitataType();
        createTable("unita_vitate", key, o_uuvv);
        key = " CUAA VARCHAR(16) , ID_AZIENDA INTEGER, ID_PARTICELLA INTEGER, UNAR INTEGER, ";
        o_vitigno = new VitignoType();
        createTable("vitigni", key, o_vitigno);
        o_iscrizione = new IscrizioneType();
        createTable("iscrizioni_uuvv", key, o_iscrizione);
        // The crop-plan table uses its own prefix with only the CUAA column, without the leading
        // space used above.
        String keypc = "CUAA VARCHAR(16), ";
        o_pc = new UtilizziFlat();
        createTable("pianocolturale", keypc, o_pc);
	}
	
	/**
	 * The system look-and-feel set here applies to every later dialog. Any answer other than OK,
	 * including closing the window (-1), ends the program with exit code 0.
	 */
	private void welcome() 
		throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		String msg = "Il programma consente di acquisire i dati del fascicolo anagrafico regionale\n";
		msg += "denominato \"Anagrafe delle Aziende Agricole\" relativamente ai Codici Fiscali dei Vostri soci.\n";
		msg += "Il risultato sara' memorizzato nel file "+getDatabasefile()+" nella directory di destinazione prescelta e sara' generato dall'elenco delle aziende da elaborare.\n"; 
		msg += "L'elenco pu\u00f2 essere un file excel da voi predisposto\n";
		msg += "oppure pu\u00f2 essere ottenuto come lista delle aziende validate dopo una data da voi impostata.\n";
		msg += "E' inoltre possibile aggiornare la tabella delle codifiche utilizzate (opzione seguente).\n";
		msg += "Premete 'OK' per proseguire nell'elaborazione o 'CANCEL' per terminare.";
        Object[] options = {"OK", "CANCEL"};
        int rc = JOptionPane.showOptionDialog(new JFrame(),
          	   msg,
            	"Acquisizione dati da fascicolo anagrafico RER.", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
        if(rc!=JOptionPane.OK_OPTION)
        {
        	System.out.println("Termine programma scelto dall'utente.");
        	System.exit(0);
        }
	}

	/**
	 * Used only when the server query returns no CUAA; it ends the program itself after the
	 * message is closed.
	 */
	private void nomore() 
		throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		String msg = "La lista dei cuaa risultante dai parametri impostati e' vuota\n";
		msg += "Riprovare con opzioni diverse.\n"; 
        JOptionPane.showMessageDialog(new JFrame(), msg);
        System.exit(0);
	}

	/**
	 * options[1] is the default button, so pressing Enter starts a dossier download rather than a
	 * code update.
	 */
	private int getChoiceAboutCodici() {
	      Object[] options = {"Aggiornare codifiche",
	      		"Scaricare fascicoli CUAA"};
		String msg = "Desideri:\n";
	      int n = JOptionPane.showOptionDialog(
	          new JFrame(),msg,
	          "Selezione della fonte",
	          JOptionPane.YES_NO_CANCEL_OPTION,
	          JOptionPane.QUESTION_MESSAGE,
	          null,     //do not use a custom Icon
	          options,  //the titles of buttons
	          options[1]); //default button title
		return n;
		
	}
	
	/**
	 * As in getChoiceAboutCodici, the date-based source (options[1]) is the default.
	 */
	private int getChoiceAboutSource() {
	      Object[] options = {"Da file excel",
	      		"Da data limite"};
		String msg = "Indica qual'\u00e8 la fonte dei CUAA da elaborare:\n";
		msg += "se da un file excel con unica colonna intestata 'CUAA'\n"; 
		msg += "ovvero dalla data limite di validazione.";
	      int n = JOptionPane.showOptionDialog(
	          new JFrame(),msg,
	          "Selezione della fonte",
	          JOptionPane.YES_NO_CANCEL_OPTION,
	          JOptionPane.QUESTION_MESSAGE,
	          null,     //do not use a custom Icon
	          options,  //the titles of buttons
	          options[1]); //default button title
		return n;
		
	}
	
	/**
	 * ncuaa and dfrom only feed the message text; the default button continues processing.
	 */
	private int getChoiceAboutList(int ncuaa, String dfrom) {
	      Object[] options = {"Prosegui l'elaborazione",
	      		"Salva l'elenco su file"};
		String msg = "Sono stati recuperati " + ncuaa + " CUAA validati dal " + dfrom + ":\n";
		msg += "vuoi procedere con l'elaborazione o salvare la lista in un file?\n"; 
	      int n = JOptionPane.showOptionDialog(
	          new JFrame(),msg,
	          "Prosegui/Salva su file",
	          JOptionPane.YES_NO_CANCEL_OPTION,
	          JOptionPane.QUESTION_MESSAGE,
	          null,     //do not use a custom Icon
	          options,  //the titles of buttons
	          options[0]); //default button title
		return n;
		
	}
	
	

	/**
	 * Only folders can be selected. Cancelling returns null, which run treats as "nothing to
	 * process".
	 */
	private String getDestinationDir() {
		String file = null;
		JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (inputDir != null) {
            fc.setCurrentDirectory(inputDir);
        } else {
            fc.setCurrentDirectory(getCurrentDir());
        }
        int returnVal = fc.showDialog(new JFrame(), "Scegli la directory di destinazione");
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	        File f = fc.getSelectedFile();
	        file = f.getAbsolutePath();
	    } else {
	    	return null;
	    }
	    return file;
	}
	

	/**
	 * Only the Excel filter is offered, since the "all files" filter is disabled. On approval, the
	 * folder of the chosen file is stored in inputDir for later choosers.
	 */
	private String getInputFile() {
		String file = null;
		JFileChooser fc = new JFileChooser();
        fc.addChoosableFileFilter(new XLSFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(getCurrentDir());
        int returnVal = fc.showDialog(new JFrame(), "Scegli il file excel con i CUAA da elaborare");
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	        File f = fc.getSelectedFile();
	        inputDir = getDirFromFile(f);
	        file = f.getAbsolutePath();
	    } else {
	    	return null;
	    }
	    return file;
	}
	
	/**
	 * The separator is picked from os.name: "\" when it starts with "W", otherwise "/". For
	 * example, "C:\in\list.xls" is cut at its last "\" to give "C:\in". The result is null for a
	 * null input, a path ending with the separator, or a parent that is not an existing folder.
	 */
	private File getDirFromFile(File in) {
		if(in!=null) {
			if(in.isDirectory()) {
				return in;
			}
			String abs = in.getAbsolutePath();
			String sep = "/";
			if(System.getProperty("os.name").startsWith("W")) {
				sep = "\\";
			}
			if(abs.endsWith(sep)) {
				return null;
			}
			int p = abs.lastIndexOf(sep);
			String fd = abs.substring(0,p);
			File dir = new File(fd);
			if(dir.isDirectory()) {
				return dir;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * The extension check is case-sensitive: "elenco" becomes "elenco.xls". Cancelling returns
	 * null, which makes run exit.
	 */
	private String getOutputFile() {
		JFileChooser fc = new JFileChooser();
        fc.addChoosableFileFilter(new XLSFilter());
        fc.setAcceptAllFileFilterUsed(false);
        if (inputDir != null) {
            fc.setCurrentDirectory(inputDir);
        } else {
            fc.setCurrentDirectory(getCurrentDir());
        }
        int returnVal = fc.showDialog(new JFrame(), "Scegli il file excel su cui salvare i CUAA estratti");
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	        File f = fc.getSelectedFile();
	        String fout = f.getAbsolutePath();
	        if(!fout.endsWith(".xls")) {
	        	fout += ".xls";
	        }
	        return fout;
	    } else {
	    	return null;
	    }
	}

	/**
	 * Same pattern as getOutputFile, but for the MDB filter and the ".mdb" extension.
	 */
	private String getMDBFile() {
		JFileChooser fc = new JFileChooser();
        fc.addChoosableFileFilter(new MDBFilter());
        fc.setAcceptAllFileFilterUsed(false);
        if (inputDir != null) {
            fc.setCurrentDirectory(inputDir);
        } else {
            fc.setCurrentDirectory(getCurrentDir());
        }
        int returnVal = fc.showDialog(new JFrame(), "Scegli il file MDB su cui aggiornare la tabella C_CODICI");
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	        File f = fc.getSelectedFile();
	        String fout = f.getAbsolutePath();
	        if(!fout.endsWith(".mdb")) {
	        	fout += ".mdb";
	        }
	        return fout;
	    } else {
	    	return null;
	    }
	}

	/**
	 * Used when the local database is not MDB. Only the folder is chosen here; run appends the
	 * database name to it.
	 */
	private String getDataDir() {
		JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (inputDir != null) {
            fc.setCurrentDirectory(inputDir);
        } else {
            fc.setCurrentDirectory(getCurrentDir());
        }
        int returnVal = fc.showDialog(new JFrame(), "Scegli la directory del DB da aggiornare");
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	        File f = fc.getSelectedFile();
	        return f.getAbsolutePath();
	    } else {
	    	return null;
	    }
	}
	
	/**
	 * The prompt is pre-filled with the current calendar year. Cancel returns null; text that new
	 * Integer cannot parse prints the stack trace and also returns null.
	 */
	private Integer getAnnoPC() {
		Calendar now = Calendar.getInstance();
		int ac = now.get(Calendar.YEAR);
		String annocorrente = new Integer(ac).toString();
		String input = (String) JOptionPane.showInputDialog(new JFrame(),
	              "Anno di riferimento Piano Colturale:",
	              "Acquisizione dati da fascicolo anagrafico RER.",
	              JOptionPane.PLAIN_MESSAGE, null, null,
	              annocorrente);
		if(input==null) {
			return null;
		}
		Integer anno=null;
		try {
			anno = new Integer(input);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		return anno;
	}

	/**
	 * The proposed date is today minus 7 days, formatted by DataUtil with "/" as separator. Input
	 * that fails verifydate prints a message and returns null, which run treats like a cancel.
	 */
	private String getDataMod() {
		// DataUtil built with no argument is shifted back 7 days before formatting, so the default
		// covers the last week.
		DataUtil du = new DataUtil();
		du.addDaysToDate(-7);
		String datamod = du.getDataForMap("/");
		String input = (String) JOptionPane.showInputDialog(new JFrame(),
	              "Aziende modificate dal (gg/mm/aaaa):",
	              "Acquisizione dati da fascicolo anagrafico RER.",
	              JOptionPane.PLAIN_MESSAGE, null, null,
	              datamod);
		if(input==null) {
			return null;
		}
		DataUtil dc = new DataUtil(input);
		if(!dc.verifydate()) {
			System.out.println("****** Data non valida");
			return null;
		}
		return input;
	}

	public File getCurrentDir() {
		return currentDir;
	}

	public void setCurrentDir(File currentDir) {
		this.currentDir = currentDir;
	}

	public DatiAziendaType getO_azienda() {
		return o_azienda;
	}

	public void setO_azienda(DatiAziendaType oAzienda) {
		o_azienda = oAzienda;
	}

	public ParticellaType getO_particella() {
		return o_particella;
	}

	public void setO_particella(ParticellaType oParticella) {
		o_particella = oParticella;
	}

	public ConduzioneParticellaType getO_conduzione() {
		return o_conduzione;
	}

	public void setO_conduzione(ConduzioneParticellaType oConduzione) {
		o_conduzione = oConduzione;
	}

	public ZonaType getO_zona() {
		return o_zona;
	}

	public void setO_zona(ZonaType oZona) {
		o_zona = oZona;
	}

	public ProprietarioType getO_proprietario() {
		return o_proprietario;
	}

	public void setO_proprietario(ProprietarioType oProprietario) {
		o_proprietario = oProprietario;
	}

	public MacrousoType getO_macrouso() {
		return o_macrouso;
	}

	public void setO_macrouso(MacrousoType oMacrouso) {
		o_macrouso = oMacrouso;
	}

	public PersonaType getO_persona() {
		return o_persona;
	}

	public void setO_persona(PersonaType oPersona) {
		o_persona = oPersona;
	}

	public UnitaAziendaleType getO_unita() {
		return o_unita;
	}

	public void setO_unita(UnitaAziendaleType oUnita) {
		o_unita = oUnita;
	}

	public UtilizziFlat getO_pc() {
		return o_pc;
	}

	public void setO_pc(UtilizziFlat oPc) {
		o_pc = oPc;
	}

}
