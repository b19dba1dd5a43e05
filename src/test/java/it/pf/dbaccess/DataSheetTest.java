package it.pf.dbaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Types;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataSheetTest {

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
		more.appendXLS(file);

		DataSheet in = new DataSheet(file, 0);
		assertEquals(3, in.getRowSize());
		assertEquals("BNCNNA85S41H223Y", in.getRow(1).getColumn("CUAA").getStringValue());
		assertEquals("VRDLCU90H05F257Z", in.getRow(2).getColumn("CUAA").getStringValue());
		assertEquals(Integer.valueOf(3), in.getRow(2).getColumn("NUM").getObjectValue());
		assertEquals(3, in.getRow(2).getColumn("ROW_NUMBER").getObjectValue());
		assertSame(in.getRow(0), in.getRow("CUAA", "RSSMRA70C12A944X"));
	}
}
