/*
 * ListProvider that reads rows straight from a spreadsheet through DataSheet; unlike the server
 * providers, its ds is created in the constructor and never null.
 */
package it.pf.access.builder;

import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

public class XLSProvider implements ListProvider {
	private DataSheet ds;
	
	public XLSProvider(String xlsfilename) {
		this.ds = new DataSheet(xlsfilename, 0);
	}
	
	@Override
	public DataRow getRow(int i) {
		return ds.getRow(i);
	}
	
	@Override
	public int size() {
		return ds.getRowSize();
	}
	@Override
	public DataSheet getDs() {
		return ds;
	}
}
