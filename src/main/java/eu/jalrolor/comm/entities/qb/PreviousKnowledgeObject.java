/*
 * Maps a PreviousKnowledgeObject element: a required lmsID and an optional DirectSuccessors child.
 * It is a smaller shape than CurrentKnowledgeObject, which also carries all successors and
 * predecessors.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "directSuccessors" })
@XmlRootElement(name = "PreviousKnowledgeObject")
public class PreviousKnowledgeObject {

	@XmlElement(name = "DirectSuccessors")
	protected DirectSuccessors directSuccessors;
	@XmlAttribute(name = "lmsID", required = true)
	protected String lmsID;

	// Returns null when the child element was absent; no empty container is created.
	public DirectSuccessors getDirectSuccessors() {
		return this.directSuccessors;
	}

	public void setDirectSuccessors(final DirectSuccessors directSuccessors) {
		this.directSuccessors = directSuccessors;
	}

	public String getLmsID() {
		return this.lmsID;
	}

	public void setLmsID(final String lmsID) {
		this.lmsID = lmsID;
	}

	// Nested containers print through their inherited toString. For example, an untouched
	// DirectSuccessors shows as KnowledgeObjectContainer [knowledgeObject=null].
	@Override
	public String toString() {
		return "PreviousKnowledgeObject [directSuccessors=" + this.directSuccessors + ", lmsID=" + this.lmsID + "]";
	}

}
