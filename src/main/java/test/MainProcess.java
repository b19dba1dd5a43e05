/*
 * Command-line export that asks the PianoColturale service about one CUAA and year, then flattens
 * the nested reply into spreadsheet rows. execute configures the client, sends the request, prints
 * both SOAP messages, and stops unless the reply code equals RC_OK. It walks possessi, their
 * macrousi and each macrouso's utilizzi, and builds a fresh UtilizziFlat for every deepest level
 * reached by copying parent getters first and child getters after, so non-null child values
 * overwrite parent values of the same name. mapObj2DataRow turns each bean into a DataRow led by
 * the CUAA key column, and all rows are written to one XLS file at the end.
 */
package test;

import it.eng.fs.constant.LXConstants;
import it.eng.fs.exeption.CallException;
import it.eng.fs.exeption.ConfigException;
import it.eng.fs.services.PianoColturale;
import it.eng.fs.stub.GetPianoColturale;
import it.eng.fs.stub.GetPianoColturaleResponse;
import it.eng.fs.stub.ISWSMacrouso;
import it.eng.fs.stub.ISWSPossesso;
import it.eng.fs.stub.ISWSResponse;
import it.eng.fs.stub.ISWSUtilizzo;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;
import java.util.ArrayList;

public class MainProcess {

	/**
	 * Reply code that counts as success; any other code is printed with its message and ends
	 * execute without writing a file.
	 */
	private String RC_OK = "012";
	//args -> cuaa anno
	public static void main (String[] args){

		MainProcess instance= new MainProcess();
		instance.execute (args[0],args[1]);
	}


	public void execute(String cuaa,String anno){
		// Parsed before any network call, so a non-numeric year throws NumberFormatException,
		// which main does not catch.
		int annoRiferimento = new Integer (anno).intValue();
		PianoColturale client = new PianoColturale();

		client.setPortName(LXConstants.PORT_NAME_DEFAULT);
		client.setAddressPoint(LXConstants.PROTOCOL_AGREA + "://" + LXConstants.IP_AGREA + ":" + LXConstants.PORT_AGREA + "/" + LXConstants.SERVICE_AGREA_END_POINT);
		try {
			// A ConfigException here ends execute before any request is sent.
			client.configure();
			client.setTimeOut(10000);
		} catch (ConfigException e2) {
			e2.printStackTrace();
			return;
		}


		GetPianoColturale input = new GetPianoColturale();

		input.setCuaa(cuaa);
		input.setAnnoRiferimento(annoRiferimento);
		input.setScaricaUtilizzi(true);
		

		GetPianoColturaleResponse response = null;

		try {
			// The request and response SOAP texts are printed only when the call succeeds; a
			// CallException prints its stack trace and ends execute.
			response= client.execute(input);
			System.out.println("*****REQUEST*****");
			System.out.println(client.getRequestSOAP());
			System.out.println("*****RESPONSE*****");
			System.out.println(client.getResponseSOAP());

		} catch (CallException e) {
			e.printStackTrace();
			return;
		}

		//*******Esito input*****

		try {

			ISWSResponse res =response.getGetPianoColturaleReturn();
			// Capacity 1 means only the CUAA pair fits, and this same Keys is passed for every
			// row, so each DataRow starts with a CUAA column holding the command-line value.
			Keys chiave = new Keys(1);
			chiave.addKey("CUAA", cuaa);
			// A missing return object ends the run with no file written.
			if (res==null) return;
			String codRet = res.getCodRet();
			
			if (!codRet.equals(RC_OK)){
				System.out.println("Errore:"+codRet+" - "+res.getMsgRet());
				return;
			}

			DataSheet output = new DataSheet(2000);

			ISWSPossesso[] possessi_arr = res.getPossessi();
			// With no possessi the method returns before the file is written.
			if (possessi_arr==null || possessi_arr.length<=0 ) return;
			for (int i=0;i<possessi_arr.length;i++) {
				// counter restarts for each possesso, so the PC__ numbers in the log count rows
				// within one possesso, not across the whole run.
				int counter = 0;
				// Each row gets a new flat bean: copyBean only writes non-null values, so a reused
				// one would keep a field that an earlier sibling set.
				UtilizziFlat pc = new UtilizziFlat();
				copyBean(possessi_arr[i], pc);
				System.out.println("--");
				
				ISWSMacrouso[] macro = possessi_arr[i].getMacrousi();
				
				// When a possesso has macrousi, only the rows built inside this branch are emitted
				// and the possesso-only bean is dropped: 2 macrousi, the first with 3 utilizzi and
				// the second with none, give 3 + 1 = 4 rows.
				if (macro!=null && macro.length>0){
					for (int j=0;j<macro.length;j++){
						// Possesso values are copied first and macrouso values after, so a
						// non-null macrouso getter overwrites a possesso value with the same
						// property name.
						pc = new UtilizziFlat();
						copyBean(possessi_arr[i], pc);
						copyBean(macro[j], pc);
						System.out.println("  --");
						ISWSUtilizzo[] utilizzi = macro[j].getUtilizzi();
						
						if (utilizzi !=null && utilizzi.length>0){
							for (int k=0;k<utilizzi.length;k++) {
								pc = new UtilizziFlat();
								copyBean(possessi_arr[i], pc);
								copyBean(macro[j], pc);
								copyBean(utilizzi[k], pc);
								System.out.println("PC__"+counter++);
								System.out.println(pc.toString());
								output.addRow(mapObj2DataRow(chiave, pc));
							}
						}else{	
							System.out.println("PC__"+counter++);
							System.out.println(pc.toString());
							output.addRow(mapObj2DataRow(chiave, pc));
						}
					}
				}else {
					System.out.println("PC__"+counter++);
					System.out.println(pc.toString());
					output.addRow(mapObj2DataRow(chiave, pc));
				}
			}
			
			// The file is written only after every row is built; an exception anywhere in the loop
			// skips the write and is only printed below.
			output.writeXLS("/home/user/tmp/pc.xls");

		} catch (Exception e) {
			
			e.printStackTrace();
		}

	}

	// copies every non-null getter value of "from" into the matching setter of "to"
	protected void copyBean(Object from, Object to) throws Exception{

		Method[] methods = from.getClass().getMethods();
		for (int j=0;j<methods.length;j++){
			Method methodget = methods[j];
			String nome = methodget.getName();
			// Only getter-style names pass, apart from the listed accessors, which are never read.
			if (nome!=null && nome.startsWith("get") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && 
					!nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getClass") &&
					!nome.equals("getClasse")     ){
				// Passing null invokes the getter with no arguments; an exception thrown inside a
				// getter propagates to the caller.
				Object value = methodget.invoke(from, null);
				if (value==null) continue;
				try{
					// The setter is looked up by the runtime class of the value, so it is found
					// only when its parameter type is exactly that class; any other case lands in
					// the empty NoSuchMethodException catch and that property is skipped.
					Method methodset = to.getClass().getMethod("set"+methodget.getName().substring(3), value.getClass());
					if (methodset!=null){
						methodset.invoke(to, value);
					}
				}catch (NoSuchMethodException e){
				}		
			}
		}
	}

	/**
	 * Builds one DataRow with key columns first, in Keys order, then one column per public getter
	 * of obj returning BigInteger, BigDecimal or String, named without its get prefix; Keys
	 * holding CUAA plus an UtilizziFlat with 17 such getters gives 18 columns, the key at 0 and
	 * the properties at 1 to 17.
	 */
	protected DataRow mapObj2DataRow(Keys keys, Object obj) throws Exception{
		// getMethods returns methods in no particular order, so this code does not fix the order
		// of the property columns.
		Method[] methods = obj.getClass().getMethods();
		
		ArrayList names = new ArrayList();
		ArrayList values = new ArrayList();
		
		for (int j=0;j<methods.length;j++){
			Method method = methods[j];
			String nome = method.getName();

			if (nome!=null && nome.startsWith("get") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && 
					!nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getClass") &&
					!nome.equals("getClasse")     ){
				
				Class rc = method.getReturnType();
				String t = rc.getName();
				// Selection is by declared return type, so a getter returning null still produces
				// a column, while other return types, such as int, are left out.
				if (t.equals("java.math.BigInteger") || 
					t.equals("java.math.BigDecimal") || 
					t.endsWith("java.lang.String") ){
					
					Object res = method.invoke(obj, null);
					if (res instanceof Object[]) continue;
					names.add(nome.substring(3));
					values.add(res);
				}
				
				
			}
		}
		
		DataRow dr = null;
		int pos = 0;
		if (keys!=null){
			// Sized for keys plus properties; pos ends at keys.size() and offsets the property
			// columns below.
			dr = new DataRow(names.size() +keys.size());
			for (int i=0;i<keys.size();i++){
				String fname = keys.getName(i);
				int type = Types.VARCHAR;
				Object dato = keys.getValue(i);
				// The SQL type follows the value's runtime class: Integer and BigInteger map to
				// INTEGER, BigDecimal to DECIMAL, and anything else, null included, to VARCHAR.
				if (dato instanceof String) 
					type=Types.VARCHAR;
				else if (dato instanceof Integer)
					type=Types.INTEGER;
				else if (dato instanceof BigInteger)
					type=Types.INTEGER;
				else if (dato instanceof BigDecimal)
					type=Types.DECIMAL;
				else 
					type=Types.VARCHAR;
				
				DataField keydf = new DataField(fname, type, dato);
				dr.addColumn(pos++, keydf);
				
			}
			
		}else dr = new DataRow(names.size());
		
		
		for (int i=0;i<names.size();i++){
			int type = Types.VARCHAR;
			Object dato = values.get(i);
			// Same mapping as for the keys, so a null property value is typed VARCHAR.
			if (dato instanceof String) 
				type=Types.VARCHAR;
			else if (dato instanceof Integer)
				type=Types.INTEGER;
			else if (dato instanceof BigInteger)
				type=Types.INTEGER;
			else if (dato instanceof BigDecimal)
				type=Types.DECIMAL;
			else 
				type=Types.VARCHAR;
			
			DataField df = new DataField((String)names.get(i), type, values.get(i));
			
			dr.addColumn(i+pos, df);
			
		}
		
		return dr;
		
	}
	
}
