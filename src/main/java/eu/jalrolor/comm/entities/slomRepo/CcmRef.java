/*
 * CcmRef element binding holding a required iri attribute and an optional updateRequired flag.
 */
package eu.jalrolor.comm.entities.slomRepo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CcmRef")
public class CcmRef {

	@XmlAttribute(name = "iri", required = true)
	protected String iri;

	/**
	 * Boxed, giving three states: true, false, or null when the attribute is absent, in which case
	 * marshalling omits it.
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
