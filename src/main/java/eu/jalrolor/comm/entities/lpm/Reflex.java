/*
 * Maps the Reflex element: repeated Option children held in the options list, required mId and uId
 * attributes, and optional abortsRecom, reflexReason and courseId attributes. The Java field name
 * differs from the element name without harm, because propOrder refers to field names while
 * XmlElement sets the XML name.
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
@XmlType(name = "", propOrder = { "options" })
@XmlRootElement(name = "Reflex")
public class Reflex {

    @XmlElement(name = "Option")
    protected List<ReflexOption> options;
    
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    
    // Boolean rather than boolean, so the attribute can be absent; a null value is omitted when
    // marshalling.
    @XmlAttribute(name = "abortsRecom")
    protected Boolean abortsRecom;

    @XmlAttribute(name = "reflexReason")
    protected String reflexReason;
    
    @XmlAttribute(name = "courseId")
    protected String courseId;
    
    // Needed by JAXB for unmarshalling.
    public Reflex() {
    }
    

	public List<ReflexOption> getOptions() {
		if(options == null){
			options = new ArrayList<ReflexOption>();
		}
		return options;
	}

	// Replaces the list; a null here makes the next getOptions call start a new empty list.
	public void setOptions(List<ReflexOption> options) {
		this.options = options;
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public Boolean getAbortsRecom() {
		return abortsRecom;
	}

	public void setAbortsRecom(Boolean abortsRecom) {
		this.abortsRecom = abortsRecom;
	}

	public String getReflexReason() {
		return reflexReason;
	}

	public void setReflexReason(String reflexReason) {
		this.reflexReason = reflexReason;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

}
