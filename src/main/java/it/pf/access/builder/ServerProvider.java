/*
 * ListProvider that asks ClientLista for the CUAA codes and turns each code into a one-column
 * DataRow named CUAA. If the client reports an error or returns no array, ds stays null, size
 * returns 0 and getRow returns null, so a caller's loop runs zero times.
 */
package it.pf.access.builder;

import it.pf.access.client.ClientLista;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

public class ServerProvider implements ListProvider {
	private DataSheet ds;
	
	public ServerProvider(String dfrom) {
		ClientLista cuaalist = new ClientLista(dfrom);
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
