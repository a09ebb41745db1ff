/*
 * Base mapping for a criterion: a required iri attribute and a list of KnowledgeObject children.
 * It has no root element itself; SoftCriterion and HardCriterion supply element names and inherit
 * these fields.
 */
package eu.jalrolor.comm.entities.qb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "knowledgeObject" })
public class Criterion {

	@XmlAttribute(name = "iri", required = true)
	protected String iri;

	@XmlElement(name = "KnowledgeObject")
	protected List<KnowledgeObject> knowledgeObject;

	public String getIri() {
		return this.iri;
	}

	public void setIri(final String iri) {
		this.iri = iri;
	}

	// The list is created lazily, so this never returns null. After setKnowledgeObject(null), the
	// next call makes a new empty list.
	public List<KnowledgeObject> getKnowledgeObject() {
		if (this.knowledgeObject == null) {
			this.knowledgeObject = new ArrayList<>();
		}
		return this.knowledgeObject;
	}

	public void setKnowledgeObject(final List<KnowledgeObject> knowledgeObject) {
		this.knowledgeObject = knowledgeObject;
	}

	@Override
	public String toString() {
		return "Criterion [iri=" + this.iri + ", knowledgeObjects=" + this.knowledgeObject + "]";
	}

}
