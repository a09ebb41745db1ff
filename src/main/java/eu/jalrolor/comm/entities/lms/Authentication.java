/*
 * JAXB binding for the Authentication element. Three attributes identify the request: uId, mId and
 * an optional status. A list of nested LoPerm elements each carries a required loId attribute.
 * With field access, JAXB reads and writes the fields directly, so the getters and setters serve
 * application code only. A LoPerm's text content is its value. A missing attribute unmarshals as
 * null, and an absent LoPerm list leaves the field null until getLoPerm creates it.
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
import javax.xml.bind.annotation.XmlValue;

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
 *       &lt;sequence>
 *         &lt;element name="LoPerm" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="loId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="status" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"loPerm"})
@XmlRootElement(name = "Authentication")
public class Authentication {
    // Stays null after unmarshalling when no LoPerm element is present; read it through getLoPerm
    // so callers never see null.
    @XmlElement(name = "LoPerm")
    protected List<LoPerm> loPerm;
    // required only marks the attribute in the binding; nothing in this class checks it, so a
    // document without uId unmarshals with this field null.
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    // Optional and declared as a plain String, so any text is accepted and no set of allowed
    // values is checked here.
    @XmlAttribute(name = "status")
    protected String status;

    /**
     * Gets the value of the loPerm property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the loPerm property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLoPerm().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link LoPerm }
     *
     *
     */
    public List<LoPerm> getLoPerm() {
        // Creating the list on first read means a freshly built object gets a non-null but empty
        // list, which marshals to no LoPerm elements.
        if (loPerm == null) {
            loPerm = new ArrayList<LoPerm>();
        }
        return this.loPerm;
    }

    /**
     * Gets the value of the uId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUId() {
        return uId;
    }

    /**
     * Sets the value of the uId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUId(String value) {
        // A null value removes the uId attribute from marshalled output.
        this.uId = value;
    }

    /**
     * Gets the value of the mId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMId() {
        return mId;
    }

    /**
     * Sets the value of the mId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMId(String value) {
        this.mId = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStatus() {
        // Returns null when the element had no status attribute.
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="loId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LoPerm {
        @XmlValue
        protected String value;
        /**
         * Required in the schema, yet left null when the attribute is absent, since nothing here
         * validates it.
         */
        @XmlAttribute(name = "loId", required = true)
        protected String loId;

        /**
         * Gets the value of the loId property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getLoId() {
            return loId;
        }

        /**
         * Sets the value of the loId property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setLoId(String value) {
            this.loId = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
