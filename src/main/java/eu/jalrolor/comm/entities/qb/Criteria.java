/*
 * Maps a Criteria element holding two lists of entries, SoftCriterion and HardCriterion, each
 * carrying an iri and knowledge objects through Criterion. The getters create their lists lazily,
 * and the setters store the caller's list as is.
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
@XmlType(name = "", propOrder = { "softCriterion", "hardCriterion" })
@XmlRootElement(name = "Criteria")
public class Criteria {

	// propOrder writes every SoftCriterion element before any HardCriterion element, whatever
	// order they were added in.
	@XmlElement(name = "SoftCriterion")
	protected List<SoftCriterion> softCriterion;
	@XmlElement(name = "HardCriterion")
	protected List<HardCriterion> hardCriterion;

	public List<SoftCriterion> getSoftCriterion() {
		if (this.softCriterion == null) {
			this.softCriterion = new ArrayList<>();
		}
		return this.softCriterion;
	}

	public void setSoftCriterion(final List<SoftCriterion> softCriterion) {
		this.softCriterion = softCriterion;
	}

	public List<HardCriterion> getHardCriterion() {
		if (this.hardCriterion == null) {
			this.hardCriterion = new ArrayList<>();
		}
		return this.hardCriterion;
	}

	public void setHardCriterion(final List<HardCriterion> hardCriterion) {
		this.hardCriterion = hardCriterion;
	}

	// Reads the fields, not the getters. A fresh Criteria prints softCriterion=null, but after
	// getSoftCriterion() it prints softCriterion=[].
	@Override
	public String toString() {
		return "Criteria [softCriterion=" + this.softCriterion + ", hardCriterion=" + this.hardCriterion + "]";
	}

}
