/*
 * SQL strings run as prepared statements, with each ? a positional parameter bound from index 1.
 */
package it.eng.fs.constant;

public interface DBConstant {
    public static final String CODICE_AZIENDA = "SELECT ID_AZIENDA  FROM T_AZIENDA WHERE CUAA = ?";
    public static final String UPDATE_DATE    = "UPDATE T_STORICOMACROUSO SET DT_FINE_STORICO = sysdate WHERE ID_AZIENDA = ?";  
    /**
     * Removes every T_MACROUSO row for the given company id.
     */
    public static final String DELETE_MACROUSO= "DELETE T_MACROUSO WHERE ID_AZIENDA = ?";  
    /**
     * Nine placeholders, bound in the same order as the nine listed columns.
     */
    public static final String INSERT_MACROUSO= "INSERT INTO T_MACROUSO ( ID_AZIENDA, ID_PARTICELLA,PROGR," +  
                               " COD_MACROUSO, SUP_MACROUSO, DT_INIZIO_MACROUSO," +
                               " FONTE, ID_UTENTE, DT_VARIAZIONE) values (?,?,?,?,?,?,?,?,?)";

}
