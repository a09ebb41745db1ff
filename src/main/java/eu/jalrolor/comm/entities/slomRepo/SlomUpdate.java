/*
 * SlomUpdate element binding shaped like SlomData: a required mId attribute, then CmRef children
 * and then CcmRef children.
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
@XmlRootElement(name = "SlomUpdate")
public class SlomUpdate {

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlElement(name = "CmRef")
	protected List<CmRef> cmRef;

	@XmlElement(name = "CcmRef")
	protected List<CcmRef> ccmRef;

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	// Creates the list on first use and returns the live list, so callers can add references in
	// place; an empty list marshals as no CmRef elements.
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

	// Stores the caller's list without copying; null resets it, so the next getCcmRef call returns
	// a new empty list.
	public void setCcmRef(List<CcmRef> ccmRef) {
		this.ccmRef = ccmRef;
	}

}
