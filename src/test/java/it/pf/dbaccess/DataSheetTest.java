/*
 * Checks DataSheet round trips through XLS files with jxl. A sheet is written, appended to and
 * read back with column names from the header row, and read rows gain a ROW_NUMBER column counted
 * from 1. Value types are checked both for sheets DataSheet writes and for a cell jxl writes with
 * a thousands format. An empty sheet can be written, and a file that does not exist fails on
 * reading.
 */
package it.pf.dbaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Types;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataSheetTest {

	/**
	 * One row with a VARCHAR CUAA at index 0 and an INTEGER NUM at index 1.
	 */
	private static DataRow row(String cuaa, int n) {
		DataRow dr = new DataRow();
		dr.addColumn(0, new DataField("CUAA", Types.VARCHAR, cuaa));
		dr.addColumn(1, new DataField("NUM", Types.INTEGER, Integer.valueOf(n)));
		return dr;
	}

	@Test
	void writtenRowsReadBackAndAppendedRowsFollowThem(@TempDir Path dir) throws Exception {
		String file = dir.resolve("elenco.xls").toString();
		DataSheet out = new DataSheet(2);
		out.addRow(row("RSSMRA70C12A944X", 1));
		out.addRow(row("BNCNNA85S41H223Y", 2));
		out.writeXLS(file);

		DataSheet more = new DataSheet(1);
		more.addRow(row("VRDLCU90H05F257Z", 3));
		// appendXLS adds its rows after the ones already in the file, so reading back gives three
		// rows in order.
		more.appendXLS(file);

		DataSheet in = new DataSheet(file, 0);
		assertEquals(3, in.getRowSize());
		assertEquals("BNCNNA85S41H223Y", in.getRow(1).getColumn("CUAA").getStringValue());
		assertEquals("VRDLCU90H05F257Z", in.getRow(2).getColumn("CUAA").getStringValue());
		assertEquals(Integer.valueOf(3), in.getRow(2).getColumn("NUM").getObjectValue());
		// Read rows get a ROW_NUMBER counted from 1, so the third row has 3.
		assertEquals(3, in.getRow(2).getColumn("ROW_NUMBER").getObjectValue());
		// A lookup by column value returns the same row object as the lookup by position.
		assertSame(in.getRow(0), in.getRow("CUAA", "RSSMRA70C12A944X"));
	}

	@Test
	void numbersAndBooleansKeepTheirValues(@TempDir Path dir) throws Exception {
		String file = dir.resolve("valori.xls").toString();
		DataSheet out = new DataSheet(1);
		DataRow dr = new DataRow();
		dr.addColumn(0, new DataField("ID", Types.BIGINT, Long.valueOf(123456789)));
		dr.addColumn(1, new DataField("RESA", Types.DOUBLE, Double.valueOf(2.75)));
		dr.addColumn(2, new DataField("BIO", Types.BOOLEAN, Boolean.TRUE));
		out.addRow(dr);
		out.writeXLS(file);
		Workbook wb = Workbook.getWorkbook(new File(file));
		// Cell (1,1) is the second column of the first data row, since row 0 holds the headers; so
		// RESA's value.
		assertEquals("2.75", wb.getSheet(0).getCell(1, 1).getContents());
		wb.close();
		DataRow in = new DataSheet(file, 0).getRow(0);
		// The BIGINT written as a Long comes back as an Integer, and the boolean as a Boolean.
		assertEquals(Integer.valueOf(123456789), in.getColumn("ID").getObjectValue());
		assertEquals(Boolean.TRUE, in.getColumn("BIO").getObjectValue());

		// a number shown with thousands separators
		WritableWorkbook w = Workbook.createWorkbook(new File(file));
		WritableSheet sh = w.createSheet("Foglio1", 0);
		sh.addCell(new Label(0, 0, "IMPORTO"));
		sh.addCell(new Number(0, 1, 1234567.5, new WritableCellFormat(NumberFormats.THOUSANDS_FLOAT)));
		w.write();
		w.close();
		// The value is the plain BigDecimal 1234567.5; the thousands grouping of the format is not
		// part of it.
		assertEquals(new BigDecimal("1234567.5"), new DataSheet(file, 0).getRow(0).getColumn("IMPORTO").getObjectValue());

		// A sheet with no rows is written without error, and reading a missing file throws a
		// RuntimeException.
		new DataSheet(0).writeXLS(dir.resolve("vuoto.xls").toString());
		assertThrows(RuntimeException.class, () -> new DataSheet(dir.resolve("manca.xls").toString(), 0));
	}
}
