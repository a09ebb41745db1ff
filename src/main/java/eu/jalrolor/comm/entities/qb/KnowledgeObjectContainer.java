/*
 * Shared base for DirectSuccessors, AllSuccessors and AllPredecessors: a list of KnowledgeObject
 * children with a lazily created getter and a setter that stores the caller's list. It has no root
 * element of its own; the subclasses supply the element names.
 */
package eu.jalrolor.comm.entities.qb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "knowledgeObject" })
public class KnowledgeObjectContainer {

	@XmlElement(name = "KnowledgeObject")
	protected List<KnowledgeObject> knowledgeObject;

	public List<KnowledgeObject> getKnowledgeObject() {
		if (this.knowledgeObject == null) {
			this.knowledgeObject = new ArrayList<>();
		}
		return this.knowledgeObject;
	}

	public void setKnowledgeObject(final List<KnowledgeObject> knowledgeObject) {
		this.knowledgeObject = knowledgeObject;
	}

	// Subclasses inherit this method, so they print with the KnowledgeObjectContainer label.
	@Override
	public String toString() {
		return "KnowledgeObjectContainer [knowledgeObject=" + this.knowledgeObject + "]";
	}

}
