package eu.jalrolor.comm.entities.qb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of DidacticFactors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DidacticFactor {

}
