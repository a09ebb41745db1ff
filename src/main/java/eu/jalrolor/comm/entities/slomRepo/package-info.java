/**
 * Places every element of these classes in one namespace with the intuislom prefix, separate from
 * the namespace of the rr package.
 */
@XmlSchema(namespace = "http://www.jalrolor.eu/public/intui_DMSlomRepo.xsd", xmlns = @XmlNs(prefix = "intuislom", namespaceURI = "http://www.jalrolor.eu/public/intui_DMSlomRepo.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package eu.jalrolor.comm.entities.slomRepo;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
