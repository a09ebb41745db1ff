/*
 * Tug element binding with uId, mId and optional rId attributes, followed by an MType element and
 * then an MData element.
 */
package eu.jalrolor.comm.entities.rr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mType", "mData" })
@XmlRootElement(name = "Tug")
public class Tug
{
	// A primitive int, so the MType element is always written and reads as 0 when it is absent.
	@XmlElement(name = "MType")
	protected int mType;
	
	// Declared as Object, so JAXB treats the content as any type. A value read back without a
	// recognised xsi:type comes out as a DOM Element, not as the class that was written.
	@XmlElement(name = "MData", required = true)
	protected Object mData;

	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "rId")
	protected String rId;

	public Tug() {
	}

	public int getMType()
	{
		return this.mType;
	}

	public void setMType(int type)
	{
		this.mType = type;
	}

	public Object getMData()
	{
		return this.mData;
	}

	public void setMData(Object data)
	{
		this.mData = data;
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

	// Leaves out mData.
	@Override
	public String toString() {
		return new StringBuilder().append("Tug [mType=").append(mType).append(", uId=").append(uId).append(", mId=")
				.append(mId).append(", rId=").append(rId).append("]").toString();
	}
}
