package eu.jalrolor.comm.entities.lpm;

import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Carries the learner state ontology (any XML, such as an RDF document) as DOM elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
public class LearnerStateOntology {

	@XmlAnyElement
	protected List<Element> content;

	public void setContent(List<Element> content) {
		this.content = content;
	}

	/**
	 * Gives the content back as XML text, the elements one after another.
	 */
	public String getStringContent() throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		for (Element element : content) {
			transformer.transform(new DOMSource(element), new StreamResult(writer));
		}
		return writer.toString();
	}

}
