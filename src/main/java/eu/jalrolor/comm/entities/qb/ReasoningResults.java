/*
 * JAXB maps a ReasoningResults element. The results go out as a Results child element, and mId,
 * uId and optional rId become attributes. Only uId and rId have getters. Code that receives the
 * message can therefore find the user and the request being answered, while results and mId are
 * only ever set.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The reasoner's results for one user, answering the request named by rId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "results" })
@XmlRootElement(name = "ReasoningResults")
public class ReasoningResults {

	// Results is a plain string element, so any XML markup inside it is escaped as text rather
	// than nested.
	@XmlElement(name = "Results")
	protected String results;

	@XmlAttribute(name = "mId", required = true)
	protected String mId;

	@XmlAttribute(name = "uId", required = true)
	protected String uId;

	@XmlAttribute(name = "rId")
	protected String rId;

	public void setResults(final String results) {
		this.results = results;
	}

	public void setmId(final String mId) {
		this.mId = mId;
	}

	public String getuId() {
		return this.uId;
	}

	public void setuId(final String uId) {
		this.uId = uId;
	}

	public String getRId() {
		return this.rId;
	}

	public void setRId(final String rId) {
		this.rId = rId;
	}

}
