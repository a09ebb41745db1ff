/*
 * Wraps a list of DidacticFactor children under a DidacticFactors element. The getter creates the
 * list lazily, and the setter keeps the caller's list itself.
 */
package eu.jalrolor.comm.entities.qb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "didacticFactor" })
@XmlRootElement(name = "DidacticFactors")
public class DidacticFactors {

	@XmlElement(name = "DidacticFactor")
	protected List<DidacticFactor> didacticFactor;

	public List<DidacticFactor> getDidacticFactor() {
		if (this.didacticFactor == null) {
			this.didacticFactor = new ArrayList<>();
		}
		return this.didacticFactor;
	}

	public void setDidacticFactor(final List<DidacticFactor> didacticFactor) {
		this.didacticFactor = didacticFactor;
	}

	// Prints the raw field, so an untouched instance shows didacticFactor=null rather than
	// didacticFactor=[].
	@Override
	public String toString() {
		return "DidacticFactors [didacticFactor=" + this.didacticFactor + "]";
	}

}
