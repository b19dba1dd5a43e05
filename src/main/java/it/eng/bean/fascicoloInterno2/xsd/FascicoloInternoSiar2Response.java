/*
 * Holds the thirteen optional sections of one service response as a plain bean that Apache Axis
 * turns into XML and back. The constructors and setters fill the fields, the getters read them,
 * and equals and hashCode walk the same fields one by one. The static block builds one shared
 * TypeDesc that lists every field with its XML element name, schema type, minOccurs 0 and nillable
 * true. getSerializer and getDeserializer pass that TypeDesc to Axis's BeanSerializer and
 * BeanDeserializer, so the field names it holds must keep matching the getter and setter property
 * names. equals and hashCode are synchronized and keep per-instance flags so that a cycle among
 * the sections ends instead of recursing forever.
 */
package it.eng.bean.fascicoloInterno2.xsd;

public class FascicoloInternoSiar2Response  implements java.io.Serializable {
    /**
     * Each of the thirteen fields is one section of the response and may be null. No constructor
     * or setter checks for null, and equals treats two nulls in the same section as a match.
     */
    private it.eng.bean.fascicoloInterno2.xsd.AllevamentiType allevamenti;

    private it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType conduzioniTerreni;

    private it.eng.bean.fascicoloInterno2.xsd.ContiCorrentiType contiCorrenti;

    private it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType datiAnagrafici;

    private it.eng.bean.fascicoloInterno2.xsd.DirittiReimpiantoType diritti;

    private it.eng.bean.fascicoloInterno2.xsd.IscrizioneCAAType iscrizioneCAA;

    private it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType messaggioRisposta;

    private it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType personeRuoli;

    private it.eng.bean.fascicoloInterno2.xsd.ProduzioniQualitaType produzioniQualita;

    private it.eng.bean.fascicoloInterno2.xsd.ReferenteAziendaleType referenteAziendale;

    private it.eng.bean.fascicoloInterno2.xsd.ResponsabileFitoType responsabileFito;

    private it.eng.bean.fascicoloInterno2.xsd.StatoAziendaType statoAzienda;

    private it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType unitaAziendali;

    /**
     * Leaves every section null. A bean deserializer needs this public no-argument constructor so
     * it can create an instance before filling it through the setters.
     */
    public FascicoloInternoSiar2Response() {
    }

    /**
     * Stores each argument by reference, without copying and without null checks, in the order of
     * the field declarations. All thirteen parameter types differ, so swapping two arguments fails
     * to compile instead of silently filling the wrong section.
     */
    public FascicoloInternoSiar2Response(
           it.eng.bean.fascicoloInterno2.xsd.AllevamentiType allevamenti,
           it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType conduzioniTerreni,
           it.eng.bean.fascicoloInterno2.xsd.ContiCorrentiType contiCorrenti,
           it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType datiAnagrafici,
           it.eng.bean.fascicoloInterno2.xsd.DirittiReimpiantoType diritti,
           it.eng.bean.fascicoloInterno2.xsd.IscrizioneCAAType iscrizioneCAA,
           it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType messaggioRisposta,
           it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType personeRuoli,
           it.eng.bean.fascicoloInterno2.xsd.ProduzioniQualitaType produzioniQualita,
           it.eng.bean.fascicoloInterno2.xsd.ReferenteAziendaleType referenteAziendale,
           it.eng.bean.fascicoloInterno2.xsd.ResponsabileFitoType responsabileFito,
           it.eng.bean.fascicoloInterno2.xsd.StatoAziendaType statoAzienda,
           it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType unitaAziendali) {
           this.allevamenti = allevamenti;
           this.conduzioniTerreni = conduzioniTerreni;
           this.contiCorrenti = contiCorrenti;
           this.datiAnagrafici = datiAnagrafici;
           this.diritti = diritti;
           this.iscrizioneCAA = iscrizioneCAA;
           this.messaggioRisposta = messaggioRisposta;
           this.personeRuoli = personeRuoli;
           this.produzioniQualita = produzioniQualita;
           this.referenteAziendale = referenteAziendale;
           this.responsabileFito = responsabileFito;
           this.statoAzienda = statoAzienda;
           this.unitaAziendali = unitaAziendali;
    }


    /**
     * Gets the allevamenti value for this FascicoloInternoSiar2Response.
     * 
     * @return allevamenti
     */
    public it.eng.bean.fascicoloInterno2.xsd.AllevamentiType getAllevamenti() {
        // Returns the stored reference itself, so changes a caller makes to the returned object
        // show up in this response and in later equals and hashCode results.
        return allevamenti;
    }


    /**
     * Sets the allevamenti value for this FascicoloInternoSiar2Response.
     * 
     * @param allevamenti
     */
    public void setAllevamenti(it.eng.bean.fascicoloInterno2.xsd.AllevamentiType allevamenti) {
        // Replaces the reference without copying it; passing null clears the section.
        this.allevamenti = allevamenti;
    }


    /**
     * Gets the conduzioniTerreni value for this FascicoloInternoSiar2Response.
     * 
     * @return conduzioniTerreni
     */
    public it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType getConduzioniTerreni() {
        return conduzioniTerreni;
    }


    /**
     * Sets the conduzioniTerreni value for this FascicoloInternoSiar2Response.
     * 
     * @param conduzioniTerreni
     */
    public void setConduzioniTerreni(it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType conduzioniTerreni) {
        this.conduzioniTerreni = conduzioniTerreni;
    }


    /**
     * Gets the contiCorrenti value for this FascicoloInternoSiar2Response.
     * 
     * @return contiCorrenti
     */
    public it.eng.bean.fascicoloInterno2.xsd.ContiCorrentiType getContiCorrenti() {
        return contiCorrenti;
    }


    /**
     * Sets the contiCorrenti value for this FascicoloInternoSiar2Response.
     * 
     * @param contiCorrenti
     */
    public void setContiCorrenti(it.eng.bean.fascicoloInterno2.xsd.ContiCorrentiType contiCorrenti) {
        this.contiCorrenti = contiCorrenti;
    }


    /**
     * Gets the datiAnagrafici value for this FascicoloInternoSiar2Response.
     * 
     * @return datiAnagrafici
     */
    public it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType getDatiAnagrafici() {
        return datiAnagrafici;
    }


    /**
     * Sets the datiAnagrafici value for this FascicoloInternoSiar2Response.
     * 
     * @param datiAnagrafici
     */
    public void setDatiAnagrafici(it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }


    /**
     * Gets the diritti value for this FascicoloInternoSiar2Response.
     * 
     * @return diritti
     */
    public it.eng.bean.fascicoloInterno2.xsd.DirittiReimpiantoType getDiritti() {
        return diritti;
    }


    /**
     * Sets the diritti value for this FascicoloInternoSiar2Response.
     * 
     * @param diritti
     */
    public void setDiritti(it.eng.bean.fascicoloInterno2.xsd.DirittiReimpiantoType diritti) {
        this.diritti = diritti;
    }


    /**
     * Gets the iscrizioneCAA value for this FascicoloInternoSiar2Response.
     * 
     * @return iscrizioneCAA
     */
    public it.eng.bean.fascicoloInterno2.xsd.IscrizioneCAAType getIscrizioneCAA() {
        return iscrizioneCAA;
    }


    /**
     * Sets the iscrizioneCAA value for this FascicoloInternoSiar2Response.
     * 
     * @param iscrizioneCAA
     */
    public void setIscrizioneCAA(it.eng.bean.fascicoloInterno2.xsd.IscrizioneCAAType iscrizioneCAA) {
        this.iscrizioneCAA = iscrizioneCAA;
    }


    /**
     * Gets the messaggioRisposta value for this FascicoloInternoSiar2Response.
     * 
     * @return messaggioRisposta
     */
    public it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType getMessaggioRisposta() {
        return messaggioRisposta;
    }


    /**
     * Sets the messaggioRisposta value for this FascicoloInternoSiar2Response.
     * 
     * @param messaggioRisposta
     */
    public void setMessaggioRisposta(it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType messaggioRisposta) {
        this.messaggioRisposta = messaggioRisposta;
    }


    /**
     * Gets the personeRuoli value for this FascicoloInternoSiar2Response.
     * 
     * @return personeRuoli
     */
    public it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType getPersoneRuoli() {
        return personeRuoli;
    }


    /**
     * Sets the personeRuoli value for this FascicoloInternoSiar2Response.
     * 
     * @param personeRuoli
     */
    public void setPersoneRuoli(it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType personeRuoli) {
        this.personeRuoli = personeRuoli;
    }


    /**
     * Gets the produzioniQualita value for this FascicoloInternoSiar2Response.
     * 
     * @return produzioniQualita
     */
    public it.eng.bean.fascicoloInterno2.xsd.ProduzioniQualitaType getProduzioniQualita() {
        return produzioniQualita;
    }


    /**
     * Sets the produzioniQualita value for this FascicoloInternoSiar2Response.
     * 
     * @param produzioniQualita
     */
    public void setProduzioniQualita(it.eng.bean.fascicoloInterno2.xsd.ProduzioniQualitaType produzioniQualita) {
        this.produzioniQualita = produzioniQualita;
    }


    /**
     * Gets the referenteAziendale value for this FascicoloInternoSiar2Response.
     * 
     * @return referenteAziendale
     */
    public it.eng.bean.fascicoloInterno2.xsd.ReferenteAziendaleType getReferenteAziendale() {
        return referenteAziendale;
    }


    /**
     * Sets the referenteAziendale value for this FascicoloInternoSiar2Response.
     * 
     * @param referenteAziendale
     */
    public void setReferenteAziendale(it.eng.bean.fascicoloInterno2.xsd.ReferenteAziendaleType referenteAziendale) {
        this.referenteAziendale = referenteAziendale;
    }


    /**
     * Gets the responsabileFito value for this FascicoloInternoSiar2Response.
     * 
     * @return responsabileFito
     */
    public it.eng.bean.fascicoloInterno2.xsd.ResponsabileFitoType getResponsabileFito() {
        return responsabileFito;
    }


    /**
     * Sets the responsabileFito value for this FascicoloInternoSiar2Response.
     * 
     * @param responsabileFito
     */
    public void setResponsabileFito(it.eng.bean.fascicoloInterno2.xsd.ResponsabileFitoType responsabileFito) {
        this.responsabileFito = responsabileFito;
    }


    /**
     * Gets the statoAzienda value for this FascicoloInternoSiar2Response.
     * 
     * @return statoAzienda
     */
    public it.eng.bean.fascicoloInterno2.xsd.StatoAziendaType getStatoAzienda() {
        return statoAzienda;
    }


    /**
     * Sets the statoAzienda value for this FascicoloInternoSiar2Response.
     * 
     * @param statoAzienda
     */
    public void setStatoAzienda(it.eng.bean.fascicoloInterno2.xsd.StatoAziendaType statoAzienda) {
        this.statoAzienda = statoAzienda;
    }


    /**
     * Gets the unitaAziendali value for this FascicoloInternoSiar2Response.
     * 
     * @return unitaAziendali
     */
    public it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType getUnitaAziendali() {
        return unitaAziendali;
    }


    /**
     * Sets the unitaAziendali value for this FascicoloInternoSiar2Response.
     * 
     * @param unitaAziendali
     */
    public void setUnitaAziendali(it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType unitaAziendali) {
        this.unitaAziendali = unitaAziendali;
    }

    /**
     * Holds the object this instance is being compared with while equals runs, and is null
     * otherwise. A nested call that comes back to this instance through a cycle among the sections
     * sees it and returns at once instead of recursing without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance at once cannot see or overwrite
     * each other's __equalsCalc value.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null and for any unrelated class, so both return false here
        // before the cast can fail.
        if (!(obj instanceof FascicoloInternoSiar2Response)) return false;
        FascicoloInternoSiar2Response other = (FascicoloInternoSiar2Response) obj;
        if (obj == null) return false;
        // The same reference is equal without comparing any sections.
        if (this == obj) return true;
        // A set value means a comparison of this instance is already in progress further up the
        // call stack. The nested call answers true only for that same object, which lets the cycle
        // close, and false for any other object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before any section is compared so that the nested equals calls below can detect
        // re-entry.
        __equalsCalc = obj;
        boolean _equals;
        // A section matches when both sides are null, or when this side is non-null and its equals
        // accepts the other side's value. The && chain stops at the first mismatch, so later
        // sections are not compared. Example: if allevamenti is null on both sides and
        // conduzioniTerreni is null here but set on the other object, the second term is false and
        // the result is false.
        _equals = true && 
            ((this.allevamenti==null && other.getAllevamenti()==null) || 
             (this.allevamenti!=null &&
              this.allevamenti.equals(other.getAllevamenti()))) &&
            ((this.conduzioniTerreni==null && other.getConduzioniTerreni()==null) || 
             (this.conduzioniTerreni!=null &&
              this.conduzioniTerreni.equals(other.getConduzioniTerreni()))) &&
            ((this.contiCorrenti==null && other.getContiCorrenti()==null) || 
             (this.contiCorrenti!=null &&
              this.contiCorrenti.equals(other.getContiCorrenti()))) &&
            ((this.datiAnagrafici==null && other.getDatiAnagrafici()==null) || 
             (this.datiAnagrafici!=null &&
              this.datiAnagrafici.equals(other.getDatiAnagrafici()))) &&
            ((this.diritti==null && other.getDiritti()==null) || 
             (this.diritti!=null &&
              this.diritti.equals(other.getDiritti()))) &&
            ((this.iscrizioneCAA==null && other.getIscrizioneCAA()==null) || 
             (this.iscrizioneCAA!=null &&
              this.iscrizioneCAA.equals(other.getIscrizioneCAA()))) &&
            ((this.messaggioRisposta==null && other.getMessaggioRisposta()==null) || 
             (this.messaggioRisposta!=null &&
              this.messaggioRisposta.equals(other.getMessaggioRisposta()))) &&
            ((this.personeRuoli==null && other.getPersoneRuoli()==null) || 
             (this.personeRuoli!=null &&
              this.personeRuoli.equals(other.getPersoneRuoli()))) &&
            ((this.produzioniQualita==null && other.getProduzioniQualita()==null) || 
             (this.produzioniQualita!=null &&
              this.produzioniQualita.equals(other.getProduzioniQualita()))) &&
            ((this.referenteAziendale==null && other.getReferenteAziendale()==null) || 
             (this.referenteAziendale!=null &&
              this.referenteAziendale.equals(other.getReferenteAziendale()))) &&
            ((this.responsabileFito==null && other.getResponsabileFito()==null) || 
             (this.responsabileFito!=null &&
              this.responsabileFito.equals(other.getResponsabileFito()))) &&
            ((this.statoAzienda==null && other.getStatoAzienda()==null) || 
             (this.statoAzienda!=null &&
              this.statoAzienda.equals(other.getStatoAzienda()))) &&
            ((this.unitaAziendali==null && other.getUnitaAziendali()==null) || 
             (this.unitaAziendali!=null &&
              this.unitaAziendali.equals(other.getUnitaAziendali())));
        // Cleared so that the next independent call compares the sections again instead of taking
        // the re-entry shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance. A re-entrant call that reaches it
     * through a cycle returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals: the __hashCodeCalc flag is per instance and must
     * not be shared between threads that are hashing at the same time.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash code of each non-null section, skipping null ones. The sum
        // wraps around on int overflow, and it does not depend on the order of the terms. Example:
        // two sections hashing to 5 and 7, with the rest null, give 1 + 5 + 7 = 13.
        int _hashCode = 1;
        if (getAllevamenti() != null) {
            _hashCode += getAllevamenti().hashCode();
        }
        if (getConduzioniTerreni() != null) {
            _hashCode += getConduzioniTerreni().hashCode();
        }
        if (getContiCorrenti() != null) {
            _hashCode += getContiCorrenti().hashCode();
        }
        if (getDatiAnagrafici() != null) {
            _hashCode += getDatiAnagrafici().hashCode();
        }
        if (getDiritti() != null) {
            _hashCode += getDiritti().hashCode();
        }
        if (getIscrizioneCAA() != null) {
            _hashCode += getIscrizioneCAA().hashCode();
        }
        if (getMessaggioRisposta() != null) {
            _hashCode += getMessaggioRisposta().hashCode();
        }
        if (getPersoneRuoli() != null) {
            _hashCode += getPersoneRuoli().hashCode();
        }
        if (getProduzioniQualita() != null) {
            _hashCode += getProduzioniQualita().hashCode();
        }
        if (getReferenteAziendale() != null) {
            _hashCode += getReferenteAziendale().hashCode();
        }
        if (getResponsabileFito() != null) {
            _hashCode += getResponsabileFito().hashCode();
        }
        if (getStatoAzienda() != null) {
            _hashCode += getStatoAzienda().hashCode();
        }
        if (getUnitaAziendali() != null) {
            _hashCode += getUnitaAziendali().hashCode();
        }
        // Reset so that the next call computes the sum again; no result is cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(FascicoloInternoSiar2Response.class, true);

    static {
        // Runs once when the class loads and fills the shared TypeDesc. Each element QName uses
        // the same namespace as the type, and Axis matches XML elements to bean fields through
        // these names.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "FascicoloInternoSiar2Response"));
        // One ElementDesc per field, filled completely and then added. The variable is only
        // pointed at a fresh descriptor after addFieldDesc, so each registered descriptor keeps
        // its own settings.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("allevamenti");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "allevamenti"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "AllevamentiType"));
        // minOccurs 0 lets the element be absent, and nillable true lets it appear as an explicit
        // nil. Together they fit the fact that every field of the bean may be null.
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        // Same pattern for conduzioniTerreni. Every block from here on differs only in the field
        // name, the element name and the schema type name.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("conduzioniTerreni");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "conduzioniTerreni"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "ConduzioniTerreniType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contiCorrenti");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "contiCorrenti"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "ContiCorrentiType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("datiAnagrafici");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "datiAnagrafici"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "DatiAziendaType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("diritti");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "diritti"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "DirittiReimpiantoType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("iscrizioneCAA");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "iscrizioneCAA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "IscrizioneCAAType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("messaggioRisposta");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "messaggioRisposta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "MessaggioRispostaType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("personeRuoli");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "personeRuoli"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "PersoneRuoliType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("produzioniQualita");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "produzioniQualita"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "ProduzioniQualitaType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("referenteAziendale");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "referenteAziendale"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "ReferenteAziendaleType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("responsabileFito");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "responsabileFito"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "ResponsabileFitoType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("statoAzienda");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "statoAzienda"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "StatoAziendaType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The last descriptor added; the order of the addFieldDesc calls follows the field
        // declarations.
        elemField.setFieldName("unitaAziendali");
        elemField.setXmlName(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "unitaAziendali"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://fascicoloInterno2.bean.eng.it/xsd", "UnitaAziendaliType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static instance, not a copy, so any change made through it affects
        // every later serializer and deserializer created for this class.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call from the requested Java class and XML type,
        // plus the shared typeDesc, whose descriptors supply the element names, schema types and
        // occurrence rules.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanDeserializer on each call with the same shared typeDesc. It reads
        // incoming elements into a new instance using the field descriptors registered in the
        // static block.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
