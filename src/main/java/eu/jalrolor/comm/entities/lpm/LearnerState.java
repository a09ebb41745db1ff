/*
 * Maps the LearnerState element: an optional LearnerStateOntology child, required mId and uId
 * attributes, two required update flags and an optional courseId. The flags are Boolean, so each
 * holds true, false or null. A null flag is omitted from the output even though its attribute is
 * marked required.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "learnerStateOntology" })
@XmlRootElement(name = "LearnerState")
public class LearnerState {
	
	@XmlElement(name = "LearnerStateOntology")
	protected LearnerStateOntology learnerStateOntology;
	
	@XmlAttribute(name = "mId", required = true)
	protected String mId;
	
	@XmlAttribute(name = "uId", required = true)
	protected String uId;
	
	// Callers read this as TRUE, FALSE or null; unboxing a null into a boolean throws
	// NullPointerException.
	@XmlAttribute(name = "cmUpdateNeeded", required = true)
	protected Boolean cmUpdateNeeded;
	
	@XmlAttribute(name = "ccmUpdateNeeded", required = true)
	protected Boolean ccmUpdateNeeded;
	
	@XmlAttribute(name = "courseId")
	protected String courseId;
	
	// Kept explicit so JAXB can create the class during unmarshalling.
	public LearnerState()
	{
		
	}

	public LearnerStateOntology getLearnerStateOntology() {
		return learnerStateOntology;
	}

	public void setLearnerStateOntology(LearnerStateOntology learnerStateOntology) {
		this.learnerStateOntology = learnerStateOntology;
	}

	// The lower-case accessor names do not affect the XML, because binding goes through the fields
	// and the names in their annotations.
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

	public Boolean getCmUpdateNeeded() {
		return cmUpdateNeeded;
	}

	public void setCmUpdateNeeded(Boolean cmUpdateNeeded) {
		this.cmUpdateNeeded = cmUpdateNeeded;
	}

	public Boolean getCcmUpdateNeeded() {
		return ccmUpdateNeeded;
	}

	public void setCcmUpdateNeeded(Boolean ccmUpdateNeeded) {
		this.ccmUpdateNeeded = ccmUpdateNeeded;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	
	
}
