/*
 * Maps the empty LmsProfile element, whose only data is the required mId attribute. JALROLOR holds
 * at most one LmsProfile, unlike its list payloads.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "LmsProfile")
public class LmsProfile {

    @XmlAttribute(name = "mId", required = true)
    protected String mId;


    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }

}
