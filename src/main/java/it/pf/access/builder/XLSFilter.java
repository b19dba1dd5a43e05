package it.pf.access.builder;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del JFileChooser: directory e file excel (.xls).
 */
public class XLSFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".xls");
	}

	public String getDescription() {
		return "File excel (*.xls)";
	}
}
