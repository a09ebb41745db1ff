/*
 * Maps the UseEnv XML element: required uId, mId and rId attributes, an optional retVal attribute
 * and repeated Data children. Field access makes JAXB read and write the fields directly, so the
 * getters and setters serve only Java callers.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "UseEnv")
public class UseEnv {

    // Each list item is written as its own Data element with no wrapper element, and an empty or
    // null list writes none.
    @XmlElement(name = "Data")
    protected List<Data> data;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "rId", required = true)
    protected String rId;
    @XmlAttribute(name = "retVal")
    protected RetVal retVal;

    // Creates the list on first call and returns the live list; there is no setter, so callers add
    // items through it.
    public List<Data> getData() {
        if (data == null) {
            data = new ArrayList<Data>();
        }
        return this.data;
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

    public RetVal getRetVal() {
        return retVal;
    }

    public void setRetVal(RetVal value) {
        this.retVal = value;
    }

	public String getRId() {
		return rId;
	}

	public void setRId(String rId) {
		this.rId = rId;
	}

}
