/*
 * CmRef element binding with the same shape as CcmRef: a required iri attribute and an optional
 * updateRequired flag.
 */
package eu.jalrolor.comm.entities.slomRepo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CmRef")
public class CmRef {

	@XmlAttribute(name = "iri", required = true)
	protected String iri;

	/**
	 * Null when the attribute is absent and omitted on output, so callers must check for null
	 * before unboxing it.
	 */
	@XmlAttribute(name = "updateRequired")
	protected Boolean updateRequired;


	public String getIri() {
		return iri;
	}

	public void setIri(String iri) {
		this.iri = iri;
	}

	public Boolean getUpdateRequired() {
		return updateRequired;
	}

	public void setUpdateRequired(Boolean updateRequired) {
		this.updateRequired = updateRequired;
	}

}
