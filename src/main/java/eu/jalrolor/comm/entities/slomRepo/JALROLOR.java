/*
 * Root element binding that lists SlomData elements before SlomUpdate elements. Each list getter
 * creates an empty list when the field is null and returns the live list. The setters store the
 * given list as is, without copying.
 */
package eu.jalrolor.comm.entities.slomRepo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "slomData", "slomUpdate" })
@XmlRootElement(name = "JALROLOR")
public class JALROLOR {

	@XmlElement(name = "SlomData")
	protected List<SlomData> slomData;

	@XmlElement(name = "SlomUpdate")
	protected List<SlomUpdate> slomUpdate;

	public List<SlomData> getSlomData() {
		if (slomData == null) {
			slomData = new ArrayList<SlomData>();
		}
		return this.slomData;
	}

	// Passing null is allowed; the next getSlomData call replaces it with a fresh empty list.
	public void setSlomData(final List<SlomData> slomData) {
		this.slomData = slomData;
	}

	public List<SlomUpdate> getSlomUpdate() {
		if (slomUpdate == null) {
			slomUpdate = new ArrayList<SlomUpdate>();
		}
		return this.slomUpdate;
	}

	public void setSlomUpdate(final List<SlomUpdate> slomUpdate) {
		this.slomUpdate = slomUpdate;
	}

	public static final String NAMESPACE = "http://www.jalrolor.eu/public/intui_DMSlomRepo.xsd";

}
