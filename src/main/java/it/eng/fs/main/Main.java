/*
 * Builds the service address from bundle settings and configures the PianoColturale client. It
 * then asks for the crop plan of one fixed CUAA for 2009 and prints the reply: the first holding's
 * location, every holding's land uses, then the return code and message. A configuration or call
 * failure prints its stack trace and ends main early. main_s is a separate entry point that writes
 * one fixed row to the database.
 */
package it.eng.fs.main;

import it.eng.commons.db.ConnectionManager;
import it.eng.commons.db.ConnectionManagerException;
import it.eng.fs.constant.LXConstants;
import it.eng.fs.exeption.CallException;
import it.eng.fs.exeption.ConfigException;
import it.eng.fs.services.PianoColturale;
import it.eng.fs.stub.GetPianoColturale;
import it.eng.fs.stub.GetPianoColturaleResponse;
import it.eng.fs.stub.ISWSAzienda;
import it.eng.fs.stub.ISWSMacrouso;
import it.eng.fs.stub.ISWSPossesso;
import it.eng.fs.stub.ISWSResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.axis.AxisFault;

public class Main {
    
    /**
     * @param args
     * @throws AxisFault 
     */
    public static void main(String[] args) throws AxisFault {
        
        double d = 2.12234;
        BigDecimal bg = new BigDecimal(d);
       
        
        
        
        // new BigDecimal(2.12234) keeps the double's exact binary value, and setScale(4, DOWN)
        // drops the extra digits without rounding up, so 2.1223 is printed.
        bg = bg.setScale(4, RoundingMode.DOWN);
        System.out.println(bg.doubleValue());
        
        PianoColturale client = new PianoColturale();
        client.setPortName(LXConstants.PORT_NAME_DEFAULT);
        client.setAddressPoint(LXConstants.PROTOCOL_AGREA + "://"+ LXConstants.IP_AGREA + ":" +LXConstants.PORT_AGREA + 
                                      "/" + LXConstants.SERVICE_AGREA_END_POINT);
        // A configuration failure is printed and ends the program.
        try {
            client.configure();
        } catch (ConfigException ex1) {
            ex1.printStackTrace();
            return;
        }
        client.setTimeOut(10000);
        
        GetPianoColturale input = new GetPianoColturale();
        input.setCuaa("ABCDEF00A01H000X");
        input.setAnnoRiferimento(2009);
        input.setScaricaUtilizzi(true);
        
        GetPianoColturaleResponse response = null;
        // If execute throws, the error is printed and the program ends.
        try {
            response = client.execute(input);
        } catch (CallException ex) {
            ex.printStackTrace();
            return;
        }
        
       ISWSResponse res = response.getGetPianoColturaleReturn();
       ISWSAzienda azienda = res.getAzienda();
       
       client.deleteMacroUsi("cuua", azienda);
       // a reply with another code has no possessi: none are printed, then its code and message
       ISWSPossesso[] possessi = res.getPossessi() != null ? res.getPossessi() : new ISWSPossesso[0];
       System.out.println("possessi num: "+ possessi.length);
       client.stampaSoapMsg();
       
       
       // Only the first holding (i == 0) has its location printed between the start and fine
       // markers; every holding then lists its macrousi.
       for(int i = 0; i < possessi.length; i++)
       {
           ISWSMacrouso[] macro = possessi[i].getMacrousi();
           if(i == 0){
                   System.out.println("start");
                   System.out.println(possessi[i].getSiglaProvincia());
                   System.out.println(possessi[i].getDescComune());
                   System.out.println(possessi[i].getSezione());
                   System.out.println(possessi[i].getFoglio());
                   System.out.println(possessi[i].getParticella());
                   System.out.println(possessi[i].getSubalterno());
                   System.out.println("fine");
           }
          
          
       for(int j = 0; j < macro.length; j++)
       {
           
           // Each line is tagged with the holding and macrouso indexes; for example, the second
           // land use of the first holding prints as 0 - 1 Codice: followed by the code.
           System.out.println(i +" - "+ j +" Codice: "+ macro[j].getCodMacrouso());
           System.out.println(i +" - "+ j +" Descrizione: "+ macro[j].getDescMacrouso());
           System.out.println(i +" - "+ j +" Superficie: "+ macro[j].getSupMacrouso());
                  
       }
       }
      // The return code and message are read again from the response and printed last, after all
      // holdings.
      System.out.println(response.getGetPianoColturaleReturn().getCodRet()); 
      System.out.println(response.getGetPianoColturaleReturn().getMsgRet()); 
           
    }
    
    
    /**
     * Opens a ConnectionManager and calls insert, which writes and commits one hard-coded
     * T_MACROUSO row.
     */
    public static void main_s(String[] a ) {
        // If the connection cannot be opened, insert() throws and "ok inserito" is not printed.
        ConnectionManager connMan = new ConnectionManager();

        try {
            connMan.insert();
            System.out.println("ok inserito");
        } catch (ConnectionManagerException e) {
            // A failed insert is only printed; main_s then returns normally.
            e.printStackTrace();
        }
        
    }
}
