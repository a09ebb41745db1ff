/*
 * JAXB binding for the LoMapping element, built the same way as LmsProfile: a required mId
 * attribute plus a list of Data children. JAXB writes the list field directly during
 * unmarshalling. getData returns that stored list, creating an empty one when none exists, so
 * mapping entries are edited in place.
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
 *         &lt;element ref="{http://www.jalrolor.eu/public/intui_DMLMS.xsd}Data" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "LoMapping")
public class LoMapping {
    // Null when the input held no Data elements; this class does not enforce the schema's minimum
    // of one.
    @XmlElement(name = "Data")
    protected List<Data> data;
    // Not validated despite required, so a missing mId attribute leaves this field null.
    @XmlAttribute(name = "mId", required = true)
    protected String mId;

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
        // Once created, the same list object is returned on every call, so entries added by one
        // caller are seen by every other holder of this LoMapping.
        if (data == null) {
            data = new ArrayList<Data>();
        }
        return this.data;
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
        // A null value omits mId from marshalled output.
        this.mId = value;
    }

}
