/*
 * JAXB root element that groups the LMS message kinds into one JALROLOR element in the NAMESPACE
 * namespace, with an optional lmsUri attribute. Single-valued children are exposed with a getter
 * and a setter. Repeated children use getters that create their list on first call and return that
 * stored list for in-place edits. With field access, JAXB fills and reads the fields directly, and
 * propOrder fixes the order in which children are written, whatever order the fields are declared
 * or filled in.
 */
package eu.jalrolor.comm.entities.lms;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}LmsProfile"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Learner" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Learners" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}LoMapping" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Authentication" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Tug" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Lore" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}UsePerf" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}UseEnv" maxOccurs="unbounded"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"lmsProfile", "learner", "learners", "loMapping", "authentication", "tug", "lore", "usePerf", "useEnv"})
@XmlRootElement(name = "JALROLOR", namespace = "http://www.jalrolor.eu/public/intui_DMLMS.xsd")
public class JALROLOR {

    // Repeats the literal given in @XmlRootElement, so the two must change together; the
    // annotation, not this constant, decides the element's namespace during binding.
    public final static String NAMESPACE = "http://www.jalrolor.eu/public/intui_DMLMS.xsd";
    
    // Optional and private, unlike the other fields, yet still bound through field access; when
    // null, the attribute is left out of marshalled output. It is not named in propOrder because
    // propOrder lists elements only.
    @XmlAttribute(name = "lmsUri",required=false)
    private String lmsUri;
    
    // The schema above describes a choice of one child kind, but nothing in this class stops
    // several slots from being filled, and every non-null slot is marshalled. lmsProfile stays
    // null until received or set, and its getter never creates one.
    @XmlElement(name = "LmsProfile")
    protected LmsProfile lmsProfile;
    // Holds top-level Learner elements of the standalone Learner class, while learners holds
    // Learners wrappers whose entries are the nested Learners.Learner type.
    @XmlElement(name = "Learner")
    protected List<Learner> learner;
    @XmlElement(name = "Learners")
    protected List<Learners> learners;
    @XmlElement(name = "LoMapping")
    protected List<LoMapping> loMapping;
    // Single-valued with a getter and setter, unlike the list-valued Tug and Lore slots, so at
    // most one Authentication object is held per message.
    @XmlElement(name = "Authentication")
    protected Authentication authentication;
    @XmlElement(name = "Tug")
    protected List<Tug> tug;
    @XmlElement(name = "Lore")
    protected List<Lore> lore;
    @XmlElement(name = "UsePerf")
    protected List<UsePerf> usePerf;
    @XmlElement(name = "UseEnv")
    protected List<UseEnv> useEnv;

    /**
     * Gets the value of the lmsProfile property.
     *
     * @return possible object is {@link LmsProfile }
     *
     */
    public LmsProfile getLmsProfile() {
        // Returns null for a message without a profile, so callers must check before reading its
        // data.
        return lmsProfile;
    }

    /**
     * Sets the value of the lmsProfile property.
     *
     * @param value allowed object is {@link LmsProfile }
     *
     */
    public void setLmsProfile(LmsProfile value) {
        this.lmsProfile = value;
    }

    /**
     * Gets the value of the learner property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the learner property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLearner().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Learner }
     *
     *
     */
    public List<Learner> getLearner() {
        // Like every list getter here, replaces a null field with an empty ArrayList so callers
        // need no null check; an empty list marshals to no Learner elements, the same as null.
        if (learner == null) {
            learner = new ArrayList<Learner>();
        }
        return this.learner;
    }

    /**
     * Gets the value of the learners property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the learners property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLearners().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Learners }
     *
     *
     */
    public List<Learners> getLearners() {
        if (learners == null) {
            learners = new ArrayList<Learners>();
        }
        return this.learners;
    }

    /**
     * Gets the value of the loMapping property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the loMapping property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLoMapping().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link LoMapping }
     *
     *
     */
    public List<LoMapping> getLoMapping() {
        // Repeated calls return the same list object, so mappings added by two callers end up in
        // one list.
        if (loMapping == null) {
            loMapping = new ArrayList<LoMapping>();
        }
        return this.loMapping;
    }

    /**
     * Gets the value of the authentication property.
     *
     * @return possible object is {@link Authentication }
     *
     */
    public Authentication getAuthentication() {
        // Returns null for messages that carry no Authentication.
        return authentication;
    }

    /**
     * Sets the value of the authentication property.
     *
     * @param value allowed object is {@link Authentication }
     *
     */
    public void setAuthentication(Authentication value) {
        this.authentication = value;
    }

    /**
     * Gets the value of the tug property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tug property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTug().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Tug }
     *
     *
     */
    public List<Tug> getTug() {
        // Tug entries can be added alongside other children; the written order still follows
        // propOrder, with Tug after authentication.
        if (tug == null) {
            tug = new ArrayList<Tug>();
        }
        return this.tug;
    }

    /**
     * Gets the value of the lore property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the lore property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLore().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Lore }
     *
     *
     */
    public List<Lore> getLore() {
        if (lore == null) {
            lore = new ArrayList<Lore>();
        }
        return this.lore;
    }

    /**
     * Gets the value of the usePerf property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the usePerf property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUsePerf().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link UsePerf }
     *
     *
     */
    public List<UsePerf> getUsePerf() {
        // Items are written in list order, so insertion order becomes the order of the UsePerf
        // elements.
        if (usePerf == null) {
            usePerf = new ArrayList<UsePerf>();
        }
        return this.usePerf;
    }

    /**
     * Gets the value of the useEnv property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the useEnv property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUseEnv().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link UseEnv }
     *
     *
     */
    public List<UseEnv> getUseEnv() {
        // Returns the stored list, so calling clear() on it empties the message's UseEnv content.
        if (useEnv == null) {
            useEnv = new ArrayList<UseEnv>();
        }
        return this.useEnv;
    }

	// Null when the input had no lmsUri attribute; it is the only attribute on this element.
	public String getLmsUri() {
		return lmsUri;
	}

	// Setting null drops the attribute from marshalled output, and no format check is applied to
	// the URI text.
	public void setLmsUri(String uri) {
		this.lmsUri = uri;
	}

}
