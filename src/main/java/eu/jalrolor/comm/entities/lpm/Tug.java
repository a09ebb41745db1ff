/*
 * Maps the Tug element: an MType integer followed by an untyped MData child, plus required uId and
 * mId attributes and an optional rId attribute.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mType", "mData" })
@XmlRootElement(name = "Tug")
public class Tug {

    // A primitive int, so MType is always written, as 0 when never set.
    @XmlElement(name = "MType")
    protected int mType;
    // Typed as Object, so the content maps to anyType. A value is marshalled with an xsi:type only
    // if its class is known to the JAXBContext, and unmarshalled content of an unknown type comes
    // back as a DOM Element.
    @XmlElement(name = "MData", required = true)
    protected Object mData;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "rId")
    protected String rId;

    public int getMType() {
        return mType;
    }

    public void setMType(int value) {
        this.mType = value;
    }

    public Object getMData() {
        return mData;
    }

    public void setMData(Object value) {
        this.mData = value;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }

    public String getRId() {
        return rId;
    }

    public void setRId(String value) {
        this.rId = value;
    }

}
