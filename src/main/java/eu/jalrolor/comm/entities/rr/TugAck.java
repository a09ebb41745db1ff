/*
 * TugAck element binding with attributes only: a required uId and mId plus an optional rId, and no
 * child elements or payload.
 */
package eu.jalrolor.comm.entities.rr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "TugAck")
public class TugAck
{
	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "rId")
	protected String rId;
	
	
	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling.
	 */
	public TugAck() {
		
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
}
