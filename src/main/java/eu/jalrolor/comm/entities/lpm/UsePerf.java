/*
 * Maps a UsePerf element that carries the same uId, mId and optional rId attributes as UseEnv,
 * plus a list of LoPerf children that each hold one loId. Because of field access, the accessors
 * play no part in the XML.
 */
package eu.jalrolor.comm.entities.lpm;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "loPerf" })
@XmlRootElement(name = "UsePerf")
public class UsePerf {

	@XmlElement(name = "LoPerf")
	protected List<LoPerf> loPerf;
	@XmlAttribute(name = "uId", required = true)
	protected String uId;
	@XmlAttribute(name = "mId", required = true)
	protected String mId;
	@XmlAttribute(name = "rId")
	protected String rId;

	// The list is created on the first call, so this never returns null. With no setter, adding to
	// this list is the only way to attach LoPerf entries.
	public List<LoPerf> getLoPerf() {
		if (this.loPerf == null) {
			this.loPerf = new ArrayList<>();
		}
		return this.loPerf;
	}

	public String getUId() {
		return this.uId;
	}

	public void setUId(final String value) {
		this.uId = value;
	}

	public String getMId() {
		return this.mId;
	}

	public void setMId(final String value) {
		this.mId = value;
	}

	public String getRId() {
		return this.rId;
	}

	public void setRId(final String value) {
		this.rId = value;
	}

	// The class is static so JAXB can build it without an enclosing UsePerf. Its element name
	// comes from the field's XmlElement annotation.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class LoPerf {

		@XmlAttribute(name = "loId", required = true)
		protected String loId;

		public String getLoId() {
			return this.loId;
		}

		public void setLoId(final String value) {
			this.loId = value;
		}

	}

}
