/*
 * Fetches a farm's crop plan for one year from a remote web service and flattens it into rows.
 * Everything runs in the constructor: it builds the endpoint, configures the client, sends the
 * request, then walks possessions, their macrousi and their utilizzi. Each leaf of that tree
 * becomes one row in the inherited pianocolturale Vector, keyed by CUAA. Failures are recorded
 * through setError or gestError and leave the rows collected so far in place.
 */
package it.pf.access.client;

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
import it.pf.access.builder.Keys;
import it.pf.access.builder.UtilizziFlat;

import java.util.Vector;

public class ClientPianoColturaleNew extends ClientBaseNew {
    
    /**
     * Taken from the constructor's cf argument; it is sent in the request and also becomes the
     * CUAA key on every row.
     */
    private String cuaa;
    /**
     * The success value of codRet; any other code is treated as an error.
     */
    private String RC_OK = "012";
    
    public static void main(String[] args) throws InterruptedException {

        new ClientPianoColturaleNew("RSSMRA80A01H501U", 2010, "/home/utente/dati/clientFascicoloNew/");
    }
    
    public ClientPianoColturaleNew(String cf, int annoRiferimento, String destDir) {
        
        setCuaa(cf);
        setDestinationDir(destDir);

        // Set before any early return, so getPianocolturale gives an empty Vector rather than null
        // when configuration or the call fails.
        pianocolturale = new Vector();
    
        PianoColturale client = new PianoColturale();

        client.setPortName(LXConstants.PORT_NAME_DEFAULT);
        StringBuilder stringb = new StringBuilder();
        stringb.append(LXConstants.PROTOCOL_AGREA);
        stringb.append("://");
        stringb.append(LXConstants.IP_AGREA);
        stringb.append(":");
        stringb.append(LXConstants.PORT_AGREA);
        stringb.append("/");
        stringb.append(LXConstants.SERVICE_AGREA_END_POINT);

        client.setAddressPoint(stringb.toString());

        try {
            client.configure();
            // The timeout is set only after configure succeeds.
            client.setTimeOut(10000);
        }
        catch (ConfigException e) {
            setError(e.getMessage());
            e.printStackTrace();
            return;
        }

        GetPianoColturale input = new GetPianoColturale();
        input.setCuaa(cuaa);
        input.setAnnoRiferimento(annoRiferimento);
        // Without utilizzi in the reply, the innermost loop would have nothing to expand.
        input.setScaricaUtilizzi(true);

        GetPianoColturaleResponse response = null;

        try {
            response = client.execute(input);
        }
        catch (CallException e) {
            setError(e.getMessage());
            e.printStackTrace();
            return;
        }

        try {
            ISWSResponse res = response.getGetPianoColturaleReturn();

            Keys chiave = new Keys(1);
            chiave.addKey("CUAA", cuaa);

            // A missing reply body ends construction with no rows and no error recorded.
            if (res == null) {
                return;
            }

            String codRet = res.getCodRet();
            
            if (codRet.equals(RC_OK)) {


                /*
                 * Possessi
                 */

                ISWSPossesso[] possessi_arr = res.getPossessi();
                // No possessions means an empty result with no error set.
                if (possessi_arr == null || possessi_arr.length <= 0)
                    return;

                // Row count per possession: one per utilizzo, one for each macrouso without
                // utilizzi, or a single row if there are no macrousi. For example, two macrousi,
                // with three utilizzi and none, give 4 rows.
                for (int i = 0; i < possessi_arr.length; i++) {


                    /*
                     * flattener
                     */
                    UtilizziFlat pc = new UtilizziFlat();
                    /*
                     * copia tutti i valori da ISWSPossesso
                     */
                    this.copyBean(possessi_arr[i], pc);

                    /*
                     * macrouso
                     */
                    ISWSMacrouso[] macro = possessi_arr[i].getMacrousi();
                    /*
                     * utilizzo
                     */
                    if (macro != null && macro.length > 0) {
                        for (int j = 0; j < macro.length; j++) {
                            pc = new UtilizziFlat();    // a new row: nothing left from a sibling
                            this.copyBean(possessi_arr[i], pc);
                            // The row carries the possession's fields followed by this macrouso's
                            // fields.
                            this.copyBean(macro[j], pc);
                            
                            ISWSUtilizzo[] utilizzi = macro[j].getUtilizzi();
                            if (utilizzi != null && utilizzi.length > 0) {
                                for (int k = 0; k < utilizzi.length; k++) {
                                    pc = new UtilizziFlat();
                                    this.copyBean(possessi_arr[i], pc);
                                    this.copyBean(macro[j], pc);
                                    // Beans are copied in a fixed order: possession, macrouso,
                                    // utilizzo.
                                    this.copyBean(utilizzi[k], pc);
                                    pianocolturale.add(this.mapObj2DataRow(chiave, pc));
                                }
                            } else {
                                pianocolturale.add(this.mapObj2DataRow(chiave, pc));
                            }
                        }
                    } else {
                        // This row was filled before the macrouso check and holds only possession
                        // data.
                        pianocolturale.add(this.mapObj2DataRow(chiave, pc));
                    }    
                    

                }// end possessi

            } // end if codret
            else {// errore

                System.out.print(" **Errore:" + codRet + " - " + res.getMsgRet());
                // The error text has the form "code - message".
                setError(codRet + " - " + res.getMsgRet());
            }

        }
        catch (Exception e) {
            // Any exception here, including one from row mapping, goes to gestError; rows added
            // before it stay in the Vector.
            gestError(e);
            return;
        }
    }

    /**
     * @return the pianocolturale
     */
    public Vector getPianocolturale() {
        // Returns the live Vector, not a copy.
        return pianocolturale;
    }
    
    /**
     * @return the cuaa
     */
    public String getCuaa() {
        return cuaa;
    }

    /**
     * @param cuaa the cuaa to set
     */
    public void setCuaa(String cuaa) {
        this.cuaa = cuaa;
    }

}
