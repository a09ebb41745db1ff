/*
 * Maps a KnowledgeObject element identified only by its required lmsID attribute. It is the item
 * type of the KnowledgeObjectContainer and Criterion lists.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "KnowledgeObject")
public class KnowledgeObject {

	@XmlAttribute(name = "lmsID", required = true)
	protected String lmsID;

	public String getLmsID() {
		return this.lmsID;
	}

	public void setLmsID(final String lmsID) {
		this.lmsID = lmsID;
	}

	@Override
	public String toString() {
		return "KnowledgeObject [lmsID=" + this.lmsID + "]";
	}

}
