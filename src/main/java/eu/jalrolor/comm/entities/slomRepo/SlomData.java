/*
 * SlomData element binding with a required mId attribute, plus CmRef children written before
 * CcmRef children. The list getters create an empty list on first use and return the live list, so
 * entries can be added without calling a setter.
 */
package eu.jalrolor.comm.entities.slomRepo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cmRef", "ccmRef" })
@XmlRootElement(name = "SlomData")
public class SlomData {

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlElement(name = "CmRef")
	protected List<CmRef> cmRef;

	@XmlElement(name = "CcmRef")
	protected List<CcmRef> ccmRef;

	// These accessors use a lower-case m; JAXB does not use them because it binds the fields
	// directly.
	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public List<CmRef> getCmRef() {
		if (cmRef == null) {
			cmRef = new ArrayList<CmRef>();
		}
		return this.cmRef;
	}

	public void setCmRef(List<CmRef> cmRef) {
		this.cmRef = cmRef;
	}

	public List<CcmRef> getCcmRef() {
		if (ccmRef == null) {
			ccmRef = new ArrayList<CcmRef>();
		}
		return this.ccmRef;
	}

	public void setCcmRef(List<CcmRef> ccmRef) {
		this.ccmRef = ccmRef;
	}

}
