/*
 * Maps a CurrentKnowledgeObject element: a required lmsID attribute and up to three optional
 * children, DirectSuccessors, AllSuccessors and AllPredecessors, each wrapping KnowledgeObject
 * entries. Unlike the list getters, these getters return null when a child was absent, so callers
 * must check before reading through them.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "directSuccessors", "allSuccessors", "allPredecessors" })
@XmlRootElement(name = "CurrentKnowledgeObject")
public class CurrentKnowledgeObject {

	// propOrder writes the children in this order. An absent element stays null here, and a null
	// field is left out on marshal.
	@XmlElement(name = "DirectSuccessors")
	protected DirectSuccessors directSuccessors;
	@XmlElement(name = "AllSuccessors")
	protected AllSuccessors allSuccessors;
	@XmlElement(name = "AllPredecessors")
	protected AllPredecessors allPredecessors;
	// required=true only shapes a generated schema. Unmarshalling without schema validation leaves
	// the field null if the attribute is missing.
	@XmlAttribute(name = "lmsID", required = true)
	protected String lmsID;

	public DirectSuccessors getDirectSuccessors() {
		return this.directSuccessors;
	}

	public void setDirectSuccessors(final DirectSuccessors directSuccessors) {
		this.directSuccessors = directSuccessors;
	}

	public AllSuccessors getAllSuccessors() {
		return this.allSuccessors;
	}

	public void setAllSuccessors(final AllSuccessors allSuccessors) {
		this.allSuccessors = allSuccessors;
	}

	public AllPredecessors getAllPredecessors() {
		return this.allPredecessors;
	}

	public void setAllPredecessors(final AllPredecessors allPredecessors) {
		this.allPredecessors = allPredecessors;
	}

	public String getLmsID() {
		return this.lmsID;
	}

	public void setLmsID(final String lmsID) {
		this.lmsID = lmsID;
	}

	@Override
	public String toString() {
		return "CurrentKnowledgeObject [directSuccessors=" + this.directSuccessors + ", allSuccessors=" + this.allSuccessors
				+ ", allPredecessors=" + this.allPredecessors + ", lmsID=" + this.lmsID + "]";
	}

}
