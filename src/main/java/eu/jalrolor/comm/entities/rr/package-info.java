/**
 * Puts every element of these classes in one namespace with the intuirr prefix; attributes stay
 * unqualified.
 */
@XmlSchema(namespace = "http://www.jalrolor.eu/public/intui_DMRR.xsd", xmlns = @XmlNs(prefix = "intuirr", namespaceURI = "http://www.jalrolor.eu/public/intui_DMRR.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package eu.jalrolor.comm.entities.rr;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
