package it.pf.access.builder;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del JFileChooser: directory e database Access (.mdb).
 */
public class MDBFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".mdb");
	}

	public String getDescription() {
		return "Database Access (*.mdb)";
	}
}
