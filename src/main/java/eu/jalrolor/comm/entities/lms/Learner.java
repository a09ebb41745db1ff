/*
 * JAXB binding for a single Learner element made of attributes only: required mId and uId, an
 * optional loId, an optional time and an optional pushType flag. Every field is a reference type,
 * so an attribute missing from the input leaves its field null, and a null field is left out when
 * marshalling.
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
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="loId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="time" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Learner")
public class Learner {
    /**
     * required marks the attribute as mandatory in the binding only; this class never rejects a
     * null mId.
     */
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "loId")
    protected String loId;
    /**
     * A boxed Long rather than long, so an absent time is distinguishable from zero; getTime can
     * return null, and unboxing it unchecked would throw NullPointerException.
     */
    @XmlAttribute(name = "time")
    protected Long time;
    
    /**
     * Not in the schema excerpt above; it is an extra optional attribute, private unlike the rest
     * but still bound through field access.
     */
    @XmlAttribute(name = "pushType")
    private Boolean pushType;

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
        // loId is optional, so null is a valid state.
        this.loId = value;
    }

    /**
     * Gets the value of the time property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setTime(Long value) {
        this.time = value;
    }
    
    /**
     * Returns Boolean rather than boolean, so null means the attribute was absent; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getPushType() {
    	return pushType;
	}

	public void setPushType(Boolean pushType) {
		this.pushType = pushType;
	}
}
