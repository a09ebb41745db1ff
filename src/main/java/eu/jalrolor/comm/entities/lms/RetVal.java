/*
 * Enum for the retVal attribute of Lore and Tug, whose XML text is the constant name.
 */
package eu.jalrolor.comm.entities.lms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for retVal.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <ENUM> <enumeration value="OK"/> <enumeration value="PAUSE"/>
 * <enumeration value="ERR"/> </ENUM>
 *
 */
@XmlType(name = "retVal")
@XmlEnum
public enum RetVal {

    OK,
    PAUSE,
    ERR;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is case-sensitive: fromValue("OK") gives OK, while "ok"
     * throws IllegalArgumentException and null throws NullPointerException.
     */
    public static RetVal fromValue(String v) {
        return valueOf(v);
    }
}
