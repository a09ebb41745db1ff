/*
 * Maps the retVal values OK, PAUSE and ERR, each written as its constant name; fromValue rejects
 * any other text with IllegalArgumentException.
 */
package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "retVal")
@XmlEnum
public enum RetVal {

    OK, PAUSE, ERR;

    public String value() {
        return name();
    }

    public static RetVal fromValue(String v) {
        return valueOf(v);
    }

}
