/*
 * AllSuccessors root element with no fields of its own. Its KnowledgeObject children and toString
 * come from KnowledgeObjectContainer.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "AllSuccessors")
public class AllSuccessors extends KnowledgeObjectContainer {

}
