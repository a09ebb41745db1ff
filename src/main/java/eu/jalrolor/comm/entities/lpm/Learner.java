/*
 * Maps the Learner element: an optional Lore child, repeated Tug children, required mId and uId
 * attributes and optional loId and time attributes. Field access binds the fields themselves, so
 * the accessors are only for Java callers.
 */
package eu.jalrolor.comm.entities.lpm;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lore", "tug" })
@XmlRootElement(name = "Learner")
public class Learner {

    @XmlElement(name = "Lore")
    protected Lore lore;
    @XmlElement(name = "Tug")
    protected List<Tug> tug;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "loId")
    protected String loId;
    // A boxed Long, so an unset time stays null and the attribute is omitted; a primitive would
    // always be written, as 0 when unset.
    @XmlAttribute(name = "time")
    protected Long time;

    // JAXB needs a no-argument constructor to create instances when unmarshalling.
    public Learner(){ 	
    }

    public Lore getLore() {
        return lore;
    }

    public void setLore(Lore value) {
        this.lore = value;
    }

    public List<Tug> getTug() {
        if (tug == null) {
            tug = new ArrayList<Tug>();
        }
        return this.tug;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String value) {
        this.uId = value;
    }

	public String getLoId() {
		return loId;
	}

	public void setLoId(String value) {
		this.loId = value;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long value) {
		this.time = value;
	}
	
}
