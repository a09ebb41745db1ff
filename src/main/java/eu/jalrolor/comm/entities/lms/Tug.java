/*
 * JAXB binding for the Tug element: required uId and mId attributes, an optional rId and retVal,
 * and zero or more Data children. All are bound through the fields. Absent attributes stay null,
 * and an absent Data list stays null until getData creates it. propOrder lists only the Data
 * element, since attributes carry no order.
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
 *       &lt;sequence>
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Data" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="rId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="retVal" type="{}retVal" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "Tug")
public class Tug {
    // The schema allows zero entries, so an empty or null list is a normal state, and both marshal
    // to a Tug element with no Data children.
    @XmlElement(name = "Data")
    protected List<Data> data;
    // Required in the binding only, so a Tug parsed without uId keeps this field null.
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    // An optional string with no format rule here; null when absent.
    @XmlAttribute(name = "rId")
    protected String rId;
    // Shares the RetVal enum with Lore, so the same three constant names are the only valid
    // attribute values.
    @XmlAttribute(name = "retVal")
    protected RetVal retVal;

    /**
     * Gets the value of the data property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the data property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getData().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Data }
     *
     *
     */
    public List<Data> getData() {
        // Creates and stores the list on the first call, so later calls and JAXB marshalling see
        // the same entries.
        if (data == null) {
            data = new ArrayList<Data>();
        }
        return this.data;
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
        // Setting null drops uId when marshalling.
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
     * Gets the value of the rId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRId() {
        // Returns null when the Tug carried no rId attribute.
        return rId;
    }

    /**
     * Sets the value of the rId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRId(String value) {
        this.rId = value;
    }

    /**
     * Gets the value of the retVal property.
     *
     * @return possible object is {@link RetVal }
     *
     */
    public RetVal getRetVal() {
        // Callers must allow for null as well as OK, PAUSE and ERR, because retVal is optional.
        return retVal;
    }

    /**
     * Sets the value of the retVal property.
     *
     * @param value allowed object is {@link RetVal }
     *
     */
    public void setRetVal(RetVal value) {
        // A null value leaves retVal out of the written attributes.
        this.retVal = value;
    }

}
