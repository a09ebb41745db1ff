/*
 * Maps the Authentication element: a required Pass child element and required uId and mId
 * attributes. The pass value is written as the text of the Pass element.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "pass" })
@XmlRootElement(name = "Authentication")
public class Authentication {

    @XmlElement(name = "Pass", required = true)
    protected String pass;
    // The required flag only marks the attribute in a generated schema; a null value is simply
    // left out when marshalling, with no error.
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;

    public String getPass() {
        return pass;
    }

    public void setPass(String value) {
        this.pass = value;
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
}
