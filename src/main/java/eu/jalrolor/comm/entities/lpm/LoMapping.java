/*
 * Maps the LoMapping element: a required mId attribute and repeated Data children with no wrapper
 * element.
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
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "LoMapping")
public class LoMapping {

    @XmlElement(name = "Data")
    protected List<Data> data;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;

    // Creates the list on first call and returns it live. There is no setter, so callers change
    // the mapping by editing this list, and an empty list writes no Data elements.
    public List<Data> getData() {
        if (data == null) {
            data = new ArrayList<Data>();
        }
        return this.data;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }

}
