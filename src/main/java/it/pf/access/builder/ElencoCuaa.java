package it.pf.access.builder;

import it.pf.access.client.ClientBaseNew;
import it.pf.utils.DataUtil;

import java.io.File;

/**
 * Command-line tool that writes to an .xls file the CUAA codes whose fascicolo changed after the
 * given date.
 */
public class ElencoCuaa extends ClientBaseNew {

	private String xlsOutputFile;

	private String dateFrom;
	
	public ElencoCuaa() {
		super();
	}
	
	/**
	 * Lo scopo di questa classe e' di fornire un elenco dei cuaa che hanno variato
	 * il proprio fascicolo dopo una certa data.
	 * @param args
	 *            il primo argomento deve essere una data;
	 *            il secondo argomento deve essere un percorso completo per il file di output
	 * @throws Exception
	 *            se viene generata un'eccezione
	 */
	public static void main(String[] args) throws Exception {
		ElencoCuaa inst = new ElencoCuaa();
		System.out.println("************ REGIONE EMILIA-ROMAGNA ************");
		System.out.println("-- Fascicolo anagrafico aziende agricole --");
		boolean ok = inst.parseArgs(args);
		if(ok) {
			System.out.println("-- Acquisizione elenco cuaa di aziende con fascicolo variato dopo il " + inst.getDateFrom() + " --");
			ListProvider provider = new ServerProviderNew(inst.getDateFrom());
			provider.getDs().writeXLS(inst.getXlsOutputFile());
			System.out.println("-- Scritti " + provider.size() + " cuaa sul file " + inst.getXlsOutputFile() + " --");
		}
		// The exit code is 1 when the arguments were rejected.
		System.exit(ok ? 0 : 1);
	}

	private boolean parseArgs(String[] args) {
		if (args.length < 2) {
			System.out.println("Parametri insufficienti!");
			syntax();
			return false; 
		}
		// dateFrom is stored before it is checked, so it still holds a rejected value when false
		// is returned.
		dateFrom = args[0];
		DataUtil dc = new DataUtil(dateFrom);
		if (!dc.verifydate()) {
			System.out.println("Data formalmente errata.");
			syntax();
			return false;
		}
		xlsOutputFile = args[1];
		if (!isValidPath(xlsOutputFile)) {
			System.out.println("Il secondo parametro deve indicare un nome di file valido completo di percorso.");
			syntax();
			return false;
		}
		// The check is case-sensitive on two spellings only: "out.Xls" becomes "out.Xls.xls".
		if (!xlsOutputFile.endsWith(".xls") && !xlsOutputFile.endsWith(".XLS")) {
			xlsOutputFile += ".xls";
		}
		return true;
	}
	
	private void syntax() {
		System.out.println("java -jar ElencoCuaa <data limite> <outputfile>.");
	}
	
	/**
	 * Permette di verificare se il percorso proposto costituisce un possibile nome
	 * completo di file.
	 * @param path
	 * @return true se il nome proposto e' plausibile come nome completo di file.
	 */
	public boolean isValidPath(String path){
		File f = new File(path);
	    String dir = f.getParent();
	    // getParent() is null for a bare name such as "out.xls", so a name without a directory
	    // part is rejected. The directory must already exist; the file need not.
	    if(dir == null){
	      return false;
	    }
	    File dr = new File(dir);
	    if(dr.isDirectory()){
	      return true;
	    }
	    return false;
	}
	
	private boolean isDirectory(String path){
		File f = new File(path);
		return f.isDirectory();
	}

	public String getXlsOutputFile() {
		return xlsOutputFile;
	}

	public void setXlsOutputFile(String xlsOutputFile) {
		this.xlsOutputFile = xlsOutputFile;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}


	
}
