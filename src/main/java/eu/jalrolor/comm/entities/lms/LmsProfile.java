/*
 * JAXB binding for the LmsProfile element: a required mId attribute and a list of Data child
 * elements that JAXB fills through the field. The getter creates that list on first use and
 * returns the stored list, so profile entries are added in place and marshalled in list order.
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
@XmlRootElement(name = "LmsProfile")
public class LmsProfile {
    // Null after unmarshalling a profile without Data children; nothing here enforces the schema's
    // minimum of one entry.
    @XmlElement(name = "Data")
    protected List<Data> data;
    // Required in the binding but never checked here, so it may be null.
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
        // Because the list is created here, a newly built profile marshals with no Data children
        // until entries are added.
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
        // Returns null if the attribute was absent.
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

}
