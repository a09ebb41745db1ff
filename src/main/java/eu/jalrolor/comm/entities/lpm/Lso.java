/*
 * Read-only mapping of an Lso element. There is no setter, so uId is filled only by JAXB through
 * field access, and Java code reads it through getuId.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A learner state object announced for one user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Lso")
public class Lso
{

	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	public String getuId()
	{
		return uId;
	}

}
