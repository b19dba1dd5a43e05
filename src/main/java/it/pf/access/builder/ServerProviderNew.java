/*
 * Same construction as ServerProvider but backed by ClientListaNew: each returned CUAA becomes a
 * single-column row in a DataSheet sized to the array.
 */
package it.pf.access.builder;

import it.pf.access.client.ClientListaNew;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

/**
 * ServerProviderNew ottiene la lista delle aziende da elaborare tramite ClientListaNew
 */
public class ServerProviderNew implements ListProvider {
	private DataSheet ds;
	
	public ServerProviderNew(String dfrom) {
		ClientListaNew cuaalist = new ClientListaNew(dfrom);
		// On a client error the message is printed and ds stays null, which size reports as 0
		// rows; a null array from getCuaas gives the same result.
		if (cuaalist.getError() != null) {
			System.out.println(cuaalist.getError());
			this.ds = null;
		}
		else {
			String[] cuaas = cuaalist.getCuaas();
			if (cuaas !=  null) {
				this.ds = new DataSheet(cuaas.length);
				for(int i = 0; i < cuaas.length; i++) {
					DataRow dr = new DataRow();
					dr.addColumn(0, new DataField("CUAA", 12, cuaas[i]));
					ds.addRow(dr);
				}
			}
			else ds = null;
		}
	}
	@Override
	public DataRow getRow(int i) {
		if(ds != null) return ds.getRow(i);
		else return null;
	}
	
	@Override
	public int size() {
		if(ds != null) return ds.getRowSize();
		else return 0;
	}
	@Override
	public DataSheet getDs() {
		return ds;
	}
	public void setDs(DataSheet ds) {
		this.ds = ds;
	}
}
