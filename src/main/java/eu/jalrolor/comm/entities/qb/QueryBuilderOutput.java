/*
 * Maps one QueryBuilderOutput entry of the root document: optional CurrentKnowledgeObject,
 * PreviousKnowledgeObject, Criteria and DidacticFactors children, plus mId, uId and an optional
 * courseId attribute. None of the child getters creates a value, so each returns null when its
 * element was missing. toString nests the children's own toString output into one line.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "currentKnowledgeObject", "previousKnowledgeObject", "criteria", "didacticFactors" })
@XmlRootElement(name = "QueryBuilderOutput")
public class QueryBuilderOutput {

	// propOrder writes these four children in field order, and a null child is omitted.
	@XmlElement(name = "CurrentKnowledgeObject")
	protected CurrentKnowledgeObject currentKnowledgeObject;
	@XmlElement(name = "PreviousKnowledgeObject")
	protected PreviousKnowledgeObject previousKnowledgeObject;
	@XmlElement(name = "Criteria")
	protected Criteria criteria;
	@XmlElement(name = "DidacticFactors")
	protected DidacticFactors didacticFactors;
	// required=true affects a generated schema only. Without validation, a missing mId or uId
	// unmarshals to null.
	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "uId", required = true)
	protected String uId;
		
	// Optional attribute: absent input leaves the field null, and a null value is not written on
	// marshal.
	@XmlAttribute(name="courseId", required=false)
	protected String courseId;

	public CurrentKnowledgeObject getCurrentKnowledgeObject() {
		return this.currentKnowledgeObject;
	}

	public void setCurrentKnowledgeObject(final CurrentKnowledgeObject currentKnowledgeObject) {
		this.currentKnowledgeObject = currentKnowledgeObject;
	}

	public PreviousKnowledgeObject getPreviousKnowledgeObject() {
		return this.previousKnowledgeObject;
	}

	public void setPreviousKnowledgeObject(final PreviousKnowledgeObject previousKnowledgeObject) {
		this.previousKnowledgeObject = previousKnowledgeObject;
	}

	public Criteria getCriteria() {
		return this.criteria;
	}

	public void setCriteria(final Criteria criteria) {
		this.criteria = criteria;
	}

	public DidacticFactors getDidacticFactors() {
		return this.didacticFactors;
	}

	public void setDidacticFactors(final DidacticFactors didacticFactors) {
		this.didacticFactors = didacticFactors;
	}

	// The lowercase accessor spelling does not change the XML, because JAXB binds the fields
	// directly.
	public String getmId() {
		return this.mId;
	}

	public void setmId(final String mId) {
		this.mId = mId;
	}

	public String getuId() {
		return this.uId;
	}

	public void setuId(final String uId) {
		this.uId = uId;
	}

	public String getCourseId() {
		return this.courseId;
	}

	public void setCourseId(final String courseId) {
		this.courseId = courseId;
	}

	// Prints fields even when they are null, for example criteria=null for an output without a
	// Criteria element.
	@Override
	public String toString() {
		return "QueryBuilderOutput [currentKnowledgeObject=" + this.currentKnowledgeObject + ", previousKnowledgeObject=" + this.previousKnowledgeObject
				+ ", criteria=" + this.criteria + ", didacticFactors=" + this.didacticFactors + ", mId=" + this.mId + ", uId=" + this.uId + ", courseId=" + this.courseId
				+ "]";
	}

}
