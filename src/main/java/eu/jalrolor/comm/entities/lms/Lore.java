/*
 * JAXB binding for the Lore element, made of attributes only: required uId and mId and an optional
 * retVal taken from the RetVal enum. JAXB binds the fields directly. The retVal text must be one
 * of the constant names OK, PAUSE or ERR.
 */
package eu.jalrolor.comm.entities.lms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="retVal" type="{}retVal" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Lore")
public class Lore {
    /**
     * Required in the binding, yet a document without uId still unmarshals with this field null,
     * since no check is made here.
     */
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    /**
     * Typed as the RetVal enum, so only its three constant names are valid attribute text; null
     * when the attribute is absent.
     */
    @XmlAttribute(name = "retVal")
    protected RetVal retVal;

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
     * Gets the value of the retVal property.
     *
     * @return possible object is {@link RetVal }
     *
     */
    public RetVal getRetVal() {
        // Callers must handle null as well as the three constants, because retVal is optional.
        return retVal;
    }

    /**
     * Sets the value of the retVal property.
     *
     * @param value allowed object is {@link RetVal }
     *
     */
    public void setRetVal(RetVal value) {
        // Setting null removes retVal from marshalled output.
        this.retVal = value;
    }

}
