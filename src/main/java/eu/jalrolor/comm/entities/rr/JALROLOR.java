/*
 * Root element binding whose fields JAXB reads and writes directly, with child elements in the
 * order Tug, Lore, Learner, then TugAck. The three lists have no setters, so callers fill them
 * through the getters. Each getter creates an empty list on first use and returns the live list.
 */
package eu.jalrolor.comm.entities.rr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tug", "lore", "learner", "tugAck" })
@XmlRootElement(name = "JALROLOR")
public class JALROLOR
{
	@XmlElement(name = "Tug")
	protected List<Tug> tug;

	@XmlElement(name = "Lore")
	protected List<Lore> lore;

	@XmlElement(name = "Learner")
	protected List<Learner> learner;

	@XmlElement(name = "TugAck")
	protected TugAck tugAck;

	public List<Tug> getTug()
	{
		if (tug == null)
			tug = new ArrayList<Tug>();
		return this.tug;
	}

	public List<Lore> getLore()
	{
		if (lore == null)
			lore = new ArrayList<Lore>();
		return this.lore;
	}

	public List<Learner> getLearner()
	{
		if (learner == null)
			learner = new ArrayList<Learner>();
		return this.learner;
	}
	
	public TugAck getTugAck() {
		return tugAck;
	}
	
	public void setTugAck(TugAck tugAck) {
		this.tugAck = tugAck;
	}

	// Matches the namespace that the package annotation gives to every element in this package.
	public static final String NAMESPACE = "http://www.jalrolor.eu/public/intui_DMRR.xsd";
}
