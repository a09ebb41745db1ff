/*
 * Maps the Lore element, a set of priorities keyed by object. Each LorePrio child pairs a required
 * loId with a required integer value. The Lore itself has required uId and mId attributes and an
 * optional rId. The list is created on first access and returned live.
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
@XmlType(name = "", propOrder = { "lorePrio" })
@XmlRootElement(name = "Lore")
public class Lore {
    @XmlElement(name = "LorePrio")
    protected List<LorePrio> lorePrio;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "rId")
    protected String rId;

    public List<LorePrio> getLorePrio() {
        if (lorePrio == null) {
            lorePrio = new ArrayList<LorePrio>();
        }
        return this.lorePrio;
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

    // A static nested class with no root annotation, so it is marshalled only as a LorePrio item
    // inside Lore.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LorePrio {

        @XmlAttribute(name = "loId", required = true)
        protected String loId;
        /**
         * A primitive int, so the attribute is always written and an unset entry marshals as value
         * 0. A missing attribute also leaves the field at 0 on unmarshalling.
         */
        @XmlAttribute(name = "value", required = true)
        protected int value;

        public String getLoId() {
            return loId;
        }

        public void setLoId(String value) {
            this.loId = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

}
