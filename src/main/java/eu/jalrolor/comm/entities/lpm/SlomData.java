/*
 * Maps the SlomData element, which has a required mId attribute, an optional koLmsId attribute and
 * no content. Without an XmlType annotation, JAXB derives the type name from the class. Because
 * there are no child elements, no propOrder is needed.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XML tag for learning object meta-data in SLOM format
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SlomData")
public class SlomData
{

	@XmlAttribute(name = "mId", required = true)
	protected String mId;
	
	@XmlAttribute(name = "koLmsId")
	protected String koLmsId;
	
	public SlomData()
	{

	}

	public String getmId()
	{
		return mId;
	}

	public void setmId(String mId)
	{
		this.mId = mId;
	}

	public String getKoLmsId()
	{
		return koLmsId;
	}

	public void setKoLmsId(String koLmsId)
	{
		this.koLmsId = koLmsId;
	}
	
}
