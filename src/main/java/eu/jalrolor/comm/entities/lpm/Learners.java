/*
 * Maps the Learners element, which carries only a required mId attribute and no content. It is
 * therefore written as an empty element that has just that attribute.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Learners")
public class Learners {

    @XmlAttribute(name = "mId", required = true)
    protected String mId;

    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }

}
