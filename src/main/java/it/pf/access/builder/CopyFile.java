package it.pf.access.builder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copia di un file (il database modello nella directory di destinazione).
 */
public class CopyFile {

	/**
	 * Copia from su to, sostituendolo se esiste.
	 * @return il numero di byte copiati
	 * @throws IOException se la copia non riesce (per esempio se from non esiste)
	 */
	public static Long copyFile(File from, File to) throws IOException {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return Long.valueOf(to.length());
	}
}
