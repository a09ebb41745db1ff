/**
 * Places every element of this package in one qualified namespace with the intuilms prefix;
 * attributes stay unqualified.
 */
@XmlSchema(namespace = "http://www.jalrolor.eu/public/intui_DMLMS.xsd", xmlns = @XmlNs(prefix = "intuilms", namespaceURI = "http://www.jalrolor.eu/public/intui_DMLMS.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package eu.jalrolor.comm.entities.lms;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
