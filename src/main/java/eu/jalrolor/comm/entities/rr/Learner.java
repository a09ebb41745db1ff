/*
 * Learner element binding that carries four attributes and, as children, one optional Lore
 * followed by any number of Tug elements.
 */
package eu.jalrolor.comm.entities.rr;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lore", "tug" })
@XmlRootElement(name = "Learner")
public class Learner
{
	// Marked required only for a generated schema; plain unmarshalling leaves this field null if
	// the attribute is absent.
	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	@XmlAttribute(name = "loId")
	protected String loId;

	// Boxed, so a missing time attribute reads as null, and a null value is left out when
	// marshalling.
	@XmlAttribute
	protected Long time;

	@XmlElement(name = "Lore")
	protected Lore lore;

	@XmlElement(name = "Tug")
	protected List<Tug> tug;

	public String getMId() {
		return mId;
	}

	public void setMId(String value) {
		mId = value;
	}

	public String getUId() {
		return uId;
	}

	public void setUId(String value) {
		uId = value;
	}

	public String getLoId() {
		return loId;
	}

	public void setLoId(String value) {
		loId = value;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long value) {
		time = value;
	}

	public Lore getLore() {
		return lore;
	}

	public void setLore(Lore lore) {
		this.lore = lore;
	}

	// Unlike the list getters in JALROLOR, this may return null when no Tug element was read or
	// set.
	public List<Tug> getTug() {
		return tug;
	}

	// Stores the caller's list itself rather than a copy, so later changes to that list show up in
	// this object.
	public void setTug(final List<Tug> tug) {
		this.tug = tug;
	}
}
