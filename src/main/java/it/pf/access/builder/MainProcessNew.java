/*
 * Command-line batch that takes a spreadsheet path, a destination directory and a year, checks
 * them in parseArgs, then reads the spreadsheet through XLSProvider and hands it to process.
 * process first calls createTables, which fills the o_* prototype fields and passes each one to
 * the inherited createTable. Only after that does it loop over the rows, so getO_pc is already
 * non-null when each row's insert uses it. For each non-empty CUAA it builds a ClientFascicoloNew
 * and, only if that client reports no error and its insertDB returns true, a
 * ClientPianoColturaleNew for the same CUAA and year. Progress and errors go to standard output,
 * and an error reported for one row does not stop the loop.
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
import it.pf.access.client.ClientBaseNew;
import it.pf.access.client.ClientFascicoloNew;
import it.pf.access.client.ClientPianoColturaleNew;
import it.pf.dbaccess.DataRow;

import java.io.File;

/**
 * MainProcessNew legge le cuaa da processare nel file di excel e, per ciascuna,
 * scrive nelle tabelle i dati del fascicolo e del piano colturale.
 */
public class MainProcessNew extends ClientBaseNew {
	/**
	 * Only read and written through its getter and setter; nothing in this class assigns it
	 * otherwise.
	 */
	private File currentDir;

	private File inputDir;

	/**
	 * Path given as the first argument; parseArgs accepts it only if java.io.File reports a
	 * regular file.
	 */
	private String xlsInputFile;

	/**
	 * Kept as text and parsed to an int twice: once in parseArgs to validate it, once in main to
	 * call process.
	 */
	private String annoPC;
	
	/**
	 * The o_* fields hold empty instances created in createTables, one per table, and stay null
	 * until process runs; o_pc is later passed to every piano colturale insert.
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
	

	public static void main(String[] args) throws Exception {
		MainProcessNew inst = new MainProcessNew();

		System.out.println("************ REGIONE EMILIA-ROMAGNA ************");
		System.out.println("-- Fascicolo anagrafico aziende agricole --");
		// parseArgs fills the input file, destination dir and annoPC; main reads them only when it
		// returns true, and System.exit(0) is reached in both cases.
		if (inst.parseArgs(args)) {
			ListProvider provider = new XLSProvider(inst.getXlsInputFile());

			inst.process(provider, Integer.parseInt(inst.getAnnoPC()), inst.getDestinationDir());
		}
		System.exit(0);
	}

	/**
	 * Stores all three values before validating any of them, so on a false return the fields may
	 * hold rejected input; arguments beyond the third are ignored.
	 */
	private boolean parseArgs(String[] args) {
		if (args.length < 3) {
			System.out.println("Parametri insufficienti!");
			syntax();
			return false;
		}

		this.setXlsInputFile(args[0]);

		String ddir = args[1];
		// Appends a slash so later code can concatenate file names: "out" becomes "out/", while
		// "out/" is kept as is.
		if (!ddir.endsWith("/"))
			ddir = ddir + "/";
		this.setDestinationDir(ddir);

		this.setAnnoPC(args[2]);

		if (!isFile(this.getXlsInputFile())) {
			System.out.println("Il primo parametro deve essere un file.");
			syntax();
			return false;
		}
		// Checked after the slash is appended; java.io.File resolves a directory path with a
		// trailing slash the same way.
		if (!isDirectory(this.getDestinationDir())) {
			System.out.println("Il secondo parametro deve essere una directory.");
			syntax();
			return false;
		}
		// Only checks that the text parses as an int, e.g. "2012" passes and "abc" fails.
		try {
			Integer.parseInt(this.getAnnoPC());
		} catch (NumberFormatException nfe) {
			System.out.println("Il terzo parametro deve essere un'anno di 4 cifre.");
			syntax();
			return false;
		}

		return true;
	}

	private void syntax() {
		System.out.println("java -jar ClientFascicolo <xlsinputfile> <destination directory> <anno PC (4 cifre)>.");
	}

	private boolean isFile(String f) {
		File x = new File(f);
		return x.isFile();
	}

	private boolean isDirectory(String f) {
		File x = new File(f);
		return x.isDirectory();
	}

	/**
	 * anno is passed unchanged to each ClientPianoColturaleNew; destDir goes to both clients and
	 * appears in the write-error messages.
	 */
	private void process(ListProvider provider, Integer anno, String destDir) throws Exception {
		// Must precede the loop, because it sets o_pc, which the insert at the end of each row
		// reads through getO_pc.
		createTables();

		System.out.println("\nSulla base delle scelte fatte risultano " + provider.size() + " aziende da elaborare.");
		System.out.println("\n*------------INIZIO ELABORAZIONE-----------*\n");
		// provider.size() is re-read on each iteration; for XLSProvider it is the DataSheet row
		// count.
		for (int i = 0; i < provider.size(); i++) {

			DataRow dri = provider.getRow(i);
			String cuaa = dri.getColumn("CUAA").getStringValue();
			// Rows with an empty CUAA are skipped without output, but the printed counter uses the
			// row index, so a blank second row gives "n.1" followed by "n.3".
			if (cuaa.length() > 0) {
				System.out.print("\nn." + (i + 1) + " - " + cuaa);
					ClientFascicoloNew client = new ClientFascicoloNew(cuaa, destDir);
					// The piano colturale step runs only when the fascicolo client has no error
					// and its insertDB returned true; otherwise a message is printed and the next
					// row starts.
					if (client.getError() == null) {
						if (client.insertDB()) {
							ClientPianoColturaleNew clientpc = new ClientPianoColturaleNew(cuaa, anno, destDir);
							// An error of the piano colturale client is printed for this company.
							if (clientpc.getError() == null) {
							    // Writes the piano colturale data under the "pianocolturale" name,
							    // using the UtilizziFlat prototype created for that table in
							    // createTables.
							    if (clientpc.insertDB("pianocolturale", clientpc.getPianocolturale(), this.getO_pc()))
								    System.out.println(" - elaborato con successo");
							    else
								    System.out.println(" - errori nella scrittura dei dati pianocolturale su " + destDir);
							} else
								System.out.println(" ***** " + clientpc.getError());							
						} else {
							System.out.println(" - errori nella scrittura dei dati fascicolo su " + destDir);
						}
					} else
						System.out.println(" ***** " + client.getError());
				
			}
		}
		System.out.println("*------------FINE ELABORAZIONE-----------*");
	}
	
	/**
	 * Each key is a column prefix passed with the table name and an empty prototype; the prefixes
	 * differ per table, e.g. azienda gets an empty one, while vitigni and iscrizioni_uuvv get four
	 * columns.
	 */
	private void createTables() {
		String key;
		key = "";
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
		
		// contratti, macrousi, proprietari and unita_vitate reuse the three-column prefix set just
		// above for zone.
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
		
		// The piano colturale prefix has only CUAA and, unlike the other prefixes, no leading
		// space.
		String keypc = "CUAA VARCHAR(16), ";
		o_pc = new UtilizziFlat();
		createTable("pianocolturale", keypc, o_pc);
		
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

	public String getXlsInputFile() {
		return xlsInputFile;
	}

	public void setXlsInputFile(String xlsInputFile) {
		this.xlsInputFile = xlsInputFile;
	}

	public String getAnnoPC() {
		return annoPC;
	}

	public void setAnnoPC(String annoPC) {
		this.annoPC = annoPC;
	}
	
}
