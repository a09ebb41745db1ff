/*
 * Gives Criterion's iri and knowledge objects the SoftCriterion element name. Its toString still
 * prints the Criterion label.
 */
package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SoftCriterion")
public class SoftCriterion extends Criterion {

}
