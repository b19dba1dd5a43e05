/*
 * Serializable bean with seventeen String and BigDecimal properties, each with a public getter and
 * setter and no other logic. MainProcessNew passes a fresh instance as the prototype for the
 * pianocolturale table and again to each piano colturale insert. toString builds its text by
 * reflection over the public get methods instead of listing the fields, so adding a getter changes
 * the output without further edits.
 */
package it.pf.access.builder;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Implementazione "flat" del piano di coltura, una riga per utilizzo della particella
 */
public class UtilizziFlat implements Serializable {
	/**
	 * Every property defaults to null and nothing here checks it, so toString prints "null" for
	 * any property that was never set.
	 */
	private String codProv;
	private String codCom;
	private String sezione;
	private String foglio;
	private String particella;
	private String subalterno;
	/**
	 * BigDecimal values appear in toString through their own toString, so a scale is kept, e.g.
	 * 12.50 prints as "12.50".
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
	 * Output is name=value pairs, each ending in ';', e.g. "getFoglio=12;getSezione=null;"; the
	 * order follows getMethods, which the JDK does not guarantee.
	 */
	@Override
	public String toString() {
		String buffer = "";

		// getMethods also returns inherited public methods, and getClass is the only one from
		// Object that starts with "get"; the filter below drops it, so the result lists the 17
		// getters declared here.
		Method[] methods = this.getClass().getMethods();
		for (int j = 0; j < methods.length; j++) {
			Method methodget = methods[j];
			String nome = methodget.getName();
			if (nome != null && nome.startsWith("get")) {
				if (nome.equals("getSerializer") || nome.equals("getDeserializer") || nome.equals("getOMElement")
						|| nome.equals("getPullParser") || nome.equals("getTypeDesc")
						|| nome.equals("getSerializer")
						|| nome.equals("getClass") || nome.equals("getClasse"))
					continue;
				try {
					// Passing null as the argument array works because every getter reached here
					// takes no parameters.
					Object value = methodget.invoke(this, null);
					buffer += nome + "=" + value + ";";
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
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
