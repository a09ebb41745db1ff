/*
 * Lore element binding with three identifying attributes and a list of LorePrio children, each
 * pairing a loId with an integer value. The list getter creates an empty list on first use and
 * returns the live list. Since there is no list setter, that getter is the only way to add
 * entries.
 */
package eu.jalrolor.comm.entities.rr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lorePrio" })
@XmlRootElement(name = "Lore")
public class Lore
{
	@XmlElement(name = "LorePrio")
	protected List<LorePrio> lorePrio;

	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "rId")
	protected String rId;

	public List<LorePrio> getLorePrio()
	{
		if (lorePrio == null)
			lorePrio = new ArrayList<LorePrio>();
		return this.lorePrio;
	}

	public String getUId() {
		return uId;
	}

	public void setUId(String value) {
		uId = value;
	}

	public String getMId() {
		return mId;
	}

	public void setMId(String value) {
		mId = value;
	}

	public String getRId() {
		return rId;
	}

	public void setRId(String value) {
		rId = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class LorePrio
	{
		@XmlAttribute(name = "loId", required = true)
		protected String loId;

		/**
		 * A primitive int, so a LorePrio with no value attribute reads back with getValue()
		 * returning 0, and marshalling always writes the attribute.
		 */
		@XmlAttribute(name = "value", required = true)
		protected int value;

		public String getLoId()
		{
			return this.loId;
		}

		public void setLoId(String loId)
		{
			this.loId = loId;
		}

		public int getValue()
		{
			return this.value;
		}

		public void setValue(int value)
		{
			this.value = value;
		}
	}

	// Leaves out the LorePrio list.
	@Override
	public String toString() {
		return new StringBuilder().append("Lore [uId=").append(uId).append(", mId=").append(mId).append(", rId=")
				.append(rId).append("]").toString();
	}
}
