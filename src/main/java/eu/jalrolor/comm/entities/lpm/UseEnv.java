/*
 * Maps a UseEnv element with required uId and mId attributes, an optional rId attribute and any
 * number of Data children. JAXB reads and writes the fields directly, so the accessors serve Java
 * callers only.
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
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "UseEnv")
public class UseEnv {

	// JAXB fills this list on unmarshal. An empty list and a null list both write no Data
	// elements.
	@XmlElement(name = "Data")
	protected List<Data> data;
	@XmlAttribute(name = "uId", required = true)
	protected String uId;
	@XmlAttribute(name = "mId", required = true)
	protected String mId;
	@XmlAttribute(name = "rId")
	protected String rId;

	// This getter never returns null. There is no setter, so callers attach Data entries by adding
	// to the returned list.
	public List<Data> getData() {
		if (this.data == null) {
			this.data = new ArrayList<>();
		}
		return this.data;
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

}
