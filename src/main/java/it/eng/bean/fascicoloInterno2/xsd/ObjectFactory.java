/*
 * Gives JAXB its factory for the types of this schema package. Each no-argument create method
 * returns a new, empty instance through that type's constructor. The method annotated with
 * XmlElementDecl wraps a FascicoloInternoSiar2Response in a JAXBElement named
 * fascicoloInternoSiar2Response with an empty namespace. A JAXBContext built over this class or
 * package reads the registry to learn that element declaration.
 */
package it.eng.bean.fascicoloInterno2.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The XmlRegistry annotation makes JAXB scan this class for create methods and XmlElementDecl
 * annotations.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes the declared element unqualified. This QName is built once and
     * shared by every JAXBElement this factory creates.
     */
    private final static QName _FascicoloInternoSiar2Response_QNAME = new QName("", "fascicoloInternoSiar2Response");

    public ObjectFactory() {
    }

    /**
     * Every no-argument factory returns a separate instance on each call, so callers never share
     * state through the factory.
     */
    public UnitaAziendaleType createUnitaAziendaleType() {
        return new UnitaAziendaleType();
    }

    public UnitaAziendaliType createUnitaAziendaliType() {
        return new UnitaAziendaliType();
    }

    public RuoloPersonaType createRuoloPersonaType() {
        return new RuoloPersonaType();
    }

    public IndirizzoType createIndirizzoType() {
        return new IndirizzoType();
    }

    public ConsistenzeType createConsistenzeType() {
        return new ConsistenzeType();
    }

    public ParticellaType createParticellaType() {
        return new ParticellaType();
    }

    public ProduzioniQualitaType createProduzioniQualitaType() {
        return new ProduzioniQualitaType();
    }

    public AllevamentiType createAllevamentiType() {
        return new AllevamentiType();
    }

    public MessaggioRispostaType createMessaggioRispostaType() {
        return new MessaggioRispostaType();
    }

    public ContattiType createContattiType() {
        return new ContattiType();
    }

    public ResponsabileFitoType createResponsabileFitoType() {
        return new ResponsabileFitoType();
    }

    public PersoneRuoliType createPersoneRuoliType() {
        return new PersoneRuoliType();
    }

    public MacrousoType createMacrousoType() {
        return new MacrousoType();
    }

    public ProduzioneQualitaType createProduzioneQualitaType() {
        return new ProduzioneQualitaType();
    }

    public ZonaType createZonaType() {
        return new ZonaType();
    }

    public AllevamentoType createAllevamentoType() {
        return new AllevamentoType();
    }

    public PersonaType createPersonaType() {
        return new PersonaType();
    }

    public CittaEsteraType createCittaEsteraType() {
        return new CittaEsteraType();
    }

    /**
     * This no-argument overload returns the bare bean. The overload below wraps a given bean as a
     * named element.
     */
    public FascicoloInternoSiar2Response createFascicoloInternoSiar2Response() {
        return new FascicoloInternoSiar2Response();
    }

    public DatiNascitaType createDatiNascitaType() {
        return new DatiNascitaType();
    }

    public ConsistenzaType createConsistenzaType() {
        return new ConsistenzaType();
    }

    public IscrizioneCAAType createIscrizioneCAAType() {
        return new IscrizioneCAAType();
    }

    public ConduzioniTerreniType createConduzioniTerreniType() {
        return new ConduzioniTerreniType();
    }

    public ReferenteAziendaleType createReferenteAziendaleType() {
        return new ReferenteAziendaleType();
    }

    public ProprietarioType createProprietarioType() {
        return new ProprietarioType();
    }

    public ConduzioneParticellaType createConduzioneParticellaType() {
        return new ConduzioneParticellaType();
    }

    public ContrattoType createContrattoType() {
        return new ContrattoType();
    }

    public DatiAziendaType createDatiAziendaType() {
        return new DatiAziendaType();
    }

    @XmlElementDecl(namespace = "", name = "fascicoloInternoSiar2Response")
    public JAXBElement<FascicoloInternoSiar2Response> createFascicoloInternoSiar2Response(FascicoloInternoSiar2Response value) {
        // The scope argument is null and the value is stored as given, not copied. A null value
        // gives an element that JAXBElement reports as nil.
        return new JAXBElement<FascicoloInternoSiar2Response>(_FascicoloInternoSiar2Response_QNAME, FascicoloInternoSiar2Response.class, null, value);
    }

}
