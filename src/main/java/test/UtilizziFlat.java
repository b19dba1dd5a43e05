/*
 * Flat bean that gathers values from three nested service levels into one object, so one instance
 * can become one spreadsheet row. MainProcess fills it by reflection, matching each source getter
 * to the setter with the same suffix, and reads it back through its getters into a DataRow;
 * toString lists every getter value for logging. No field is set at construction, so each property
 * stays null until copyBean or a setter fills it.
 */
package test;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Adding a property needs both accessors with matching names: copyBean finds the setter by name,
 * and mapObj2DataRow exports only getters returning String, BigDecimal or BigInteger.
 */
public class UtilizziFlat implements Serializable{

	private String codProv;
	private String codCom;
	private String sezione;
	private String foglio;
	private String particella;
	private String subalterno;
	/**
	 * copyBean fills the BigDecimal fields only when the source value's runtime class is exactly
	 * BigDecimal, because its setter lookup uses that class.
	 */
	private BigDecimal supDisponibile;
	private BigDecimal supPossesso;
	private BigDecimal supCatastale;
	private String codMacrouso;
	private String descMacrouso;
	private BigDecimal supMacrouso;
	private String descColtura;
	private String codColtura;
	private BigDecimal supUtilizzo;
	private String descVarieta;
	private String codVarieta;
	
	
	/**
	 * Accessor names must match the source getters' names for copyBean to transfer a value; a pair
	 * that matches no source getter stays null.
	 */
	public String getCodMacrouso() {
		return codMacrouso;
	}
	public void setCodMacrouso(String codMacrouso) {
		this.codMacrouso = codMacrouso;
	}
	public String getDescMacrouso() {
		return descMacrouso;
	}
	public void setDescMacrouso(String descMacrouso) {
		this.descMacrouso = descMacrouso;
	}
	public BigDecimal getSupMacrouso() {
		return supMacrouso;
	}
	public void setSupMacrouso(BigDecimal supMacrouso) {
		this.supMacrouso = supMacrouso;
	}
	public String getDescColtura() {
		return descColtura;
	}
	public void setDescColtura(String descColtura) {
		this.descColtura = descColtura;
	}
	public String getCodColtura() {
		return codColtura;
	}
	public void setCodColtura(String codColtura) {
		this.codColtura = codColtura;
	}
	public BigDecimal getSupUtilizzo() {
		return supUtilizzo;
	}
	public void setSupUtilizzo(BigDecimal supUtilizzo) {
		this.supUtilizzo = supUtilizzo;
	}
	public String getDescVarieta() {
		return descVarieta;
	}
	public void setDescVarieta(String descVarieta) {
		this.descVarieta = descVarieta;
	}
	public String getCodVarieta() {
		return codVarieta;
	}
	public void setCodVarieta(String codVarieta) {
		this.codVarieta = codVarieta;
	}
	public String getCodCom() {
		return codCom;
	}
	public void setCodCom(String codCom) {
		this.codCom = codCom;
	}
	public String getSubalterno() {
		return subalterno;
	}
	public void setSubalterno(String subalterno) {
		this.subalterno = subalterno;
	}
	public String getSezione() {
		return sezione;
	}
	public void setSezione(String sezione) {
		this.sezione = sezione;
	}
	public String getFoglio() {
		return foglio;
	}
	public void setFoglio(String foglio) {
		this.foglio = foglio;
	}
	public BigDecimal getSupDisponibile() {
		return supDisponibile;
	}
	public void setSupDisponibile(BigDecimal supDisponibile) {
		this.supDisponibile = supDisponibile;
	}
	public BigDecimal getSupPossesso() {
		return supPossesso;
	}
	public void setSupPossesso(BigDecimal supPossesso) {
		this.supPossesso = supPossesso;
	}
	public String getCodProv() {
		return codProv;
	}
	public void setCodProv(String codProv) {
		this.codProv = codProv;
	}
	public BigDecimal getSupCatastale() {
		return supCatastale;
	}
	public void setSupCatastale(BigDecimal supCatastale) {
		this.supCatastale = supCatastale;
	}
	public String getParticella() {
		return particella;
	}
	public void setParticella(String particella) {
		this.particella = particella;
	}
	
	/**
	 * Concatenates name=value; for each public getter, in getMethods order, which is unspecified,
	 * and null fields print as null; with only codProv set, the result holds getCodProv=<value>;
	 * beside entries such as getFoglio=null;.
	 */
	@Override
	public String toString(){
		String buffer = "";
		Method[] methods = this.getClass().getMethods();
		for (int j=0;j<methods.length;j++){
			Method methodget = methods[j];
			String nome = methodget.getName();
			// getClass is excluded so the class object is not listed as a property.
			if (nome!=null && nome.startsWith("get") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && 
					!nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && 
					!nome.equals("getSerializer") && 
					!nome.equals("getClass") &&
					!nome.equals("getClasse")     ){
				
				try {
					Object value = methodget.invoke(this, null);
					buffer+=nome+"="+value+";";
				} catch (IllegalArgumentException e) {
					
					e.printStackTrace();
					// Any reflection failure makes the whole result null rather than a partial
					// string.
					return null;
				} catch (IllegalAccessException e) {
					
					e.printStackTrace();
					return null;
				} catch (InvocationTargetException e) {
					
					e.printStackTrace();
					return null;
				}
			}	
		}
		return buffer;
	}
}
