/*
 * Outgoing mapping of one option. Callers set the required name and the optional title,
 * description and value, and marshalling writes all four as attributes of the element. Any
 * attribute left null is omitted. The type is anonymous and has no root element, so its element
 * name comes from the class that contains it.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One option offered to the learner by a Reflex, written as its Option element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ReflexOption {

	@XmlAttribute(name = "name", required = true)
	protected String name;

	@XmlAttribute(name = "title")
	protected String title;

	@XmlAttribute(name = "description")
	protected String description;

	@XmlAttribute(name = "value")
	protected String value;

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
