/**
 * Puts every element of these classes in one namespace under a fixed prefix. Qualified form also
 * namespaces child elements.
 */
@XmlSchema(namespace = "http://www.jalrolor.eu/public/intui_DMLPM.xsd", xmlns = @XmlNs(prefix = "intuilpm", namespaceURI = "http://www.jalrolor.eu/public/intui_DMLPM.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
