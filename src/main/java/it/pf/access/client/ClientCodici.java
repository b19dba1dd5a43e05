/*
 * Downloads the code list from the remote service and rebuilds the local C_CODICI table from it.
 * execute sets the endpoint and user on the service proxy and requests the codes for the
 * configured mandato. On reply code 000 it drops the table, recreates it from the getters of an
 * empty CodiceType, then inserts each code. Failures are reported through setError or gestError
 * rather than thrown.
 */
package it.pf.access.client;

import it.eng.bean.codici.xsd.CodiceType;
import it.eng.bean.codici.xsd.CodiciResponse;
import it.eng.bean.codici.xsd.ListaCodiciType;
import it.eng.bean.codici.xsd.MessaggioRispostaType;
import it.eng.client.servizi.FascicoloInternoPortType;
import it.eng.client.servizi.FascicoloInternoPortTypeProxy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.xml.rpc.Stub;

public class ClientCodici extends ClientBase{
	private CodiceType[] codici;
	private CodiceType o_codici;
	public ClientCodici(){
		super();
	}
	public static void main(String[] args) throws InterruptedException { 
			new ClientCodici();
	}
	public void execute() {
		try{
			FascicoloInternoPortTypeProxy proxy = new FascicoloInternoPortTypeProxy();
			proxy.setEndpoint(this.getEndpoint_address());
			
			FascicoloInternoPortType portType = 
				proxy.getFascicoloInternoPortType();
		((Stub)portType)._setProperty("user", this.getUserid());
		// A null message yields error 999 and any code other than 000 records code and text; in
		// both cases the table is left untouched.
		CodiciResponse responseList = proxy.getCodici(this.getMandato());
		MessaggioRispostaType msg2 = responseList.getMessaggioRisposta();
		if (msg2 == null) { // il server non ha restituito niente ...
			setError("999 - Il server non risponde!");
			return;
		}
		if (!"000".equalsIgnoreCase(msg2.getCod())) {
			setError(msg2.getCod() + " - " + msg2.getMessaggio());
			return;
		}
		ListaCodiciType elenco = responseList.getListaCodici();
		elenco.getCodiceLength().intValue();
		this.codici = elenco.getCodice();
		this.dropTable("C_CODICI");
		this.o_codici = new CodiceType();
		createTable("C_CODICI", "", o_codici);

		for (int i = 0; i< this.codici.length;i++){
			CodiceType cod = codici[i]; 
			this.insertTable("C_CODICI", cod);
		}
		} catch (Exception e) {
			this.gestError(e);
		}
	}
	public CodiceType[] getCodici() {
		return codici;
	}
	private void dropTable(String tableName){
		String cmd = "drop table " + tableName;
		Connection con = null;
		// Each drop and each insert opens and closes its own connection; an SQLException raised by
		// the drop is only printed, so execute goes on to create the table.
		con = this.getDirectConnection(this.getDBfile());
		if (con != null ) {
			try{
				this.execSQL(con, cmd);
				con.close();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
	}
	private void insertTable(String tableName, CodiceType cod) {
		String stmt = "INSERT INTO " + tableName; 
		String cols = " ( attr1, attr2, cod, descrizione, dtFine, dtInizio )"; // clausola col
		String values = " VALUES( ?, ?, ?, ?, ?, ? )"; // clausola values
		// The order must match the column list above, because values are bound by position;
		// String.valueOf turns a null getter result into the text null.
		String[] params = new String[] {
			this.parseValue(String.valueOf(cod.getAttr1())),
			this.parseValue(String.valueOf(cod.getAttr2())),
			this.parseValue(String.valueOf(cod.getCod())),
			this.parseValue(cod.getDescrizione()),
			this.parseValue(String.valueOf(cod.getDtFine())),
			this.parseValue(String.valueOf(cod.getDtInizio()))
		};
		stmt += cols + values;
		Connection con = null;
		con = this.getDirectConnection(this.getDBfile());
		if (con != null ) {
			try{
				PreparedStatement ps = con.prepareStatement(stmt);
				for (int i = 0; i < params.length; i++)
					ps.setString(i + 1, params[i]);
				ps.executeUpdate();
				ps.close();
				con.close();
			} catch (SQLException e){
				e.printStackTrace();
				setError(e.getMessage());
				try { con.close(); } catch (SQLException e2) { } // chiude anche lo statement
			}
		}
	}
}
