/**
 * Binds every class here to one namespace under a fixed prefix, the same value as
 * JALROLOR.NAMESPACE. Qualified form also namespaces nested elements.
 */
@XmlSchema(namespace = "http://www.jalrolor.eu/public/intui_DMQB.xsd", xmlns = @XmlNs(prefix = "intuiqb", namespaceURI = "http://www.jalrolor.eu/public/intui_DMQB.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
