/*
 * JAXB binding for the Learners element, which groups learner records under one required mId. Its
 * nested Learners.Learner is a different type from the top-level Learner class in this package. It
 * holds a required uId and a list of VisitedLo entries, each with an optional loId and time. Data
 * nests three levels deep, from Learners through Learners.Learner to VisitedLo. Every list is
 * created lazily by its getter and returned as the stored list for direct editing. Field access
 * lets JAXB fill the fields directly, so absent lists stay null until a getter runs.
 */
package eu.jalrolor.comm.entities.lms;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Learner">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="VisitedLo" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;attribute name="loId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="time" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="mId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"learner"})
@XmlRootElement(name = "Learners")
public class Learners {
    // In this file the name Learner means the nested Learners.Learner, not the standalone Learner
    // class; the two are different types and cannot be mixed in this list.
    @XmlElement(name = "Learner")
    protected List<Learner> learner;
    // One mId covers every learner in the group, since the nested learners carry no mId of their
    // own.
    @XmlAttribute(name = "mId", required = true)
    protected String mId;

    /**
     * Gets the value of the learner property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the learner property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLearner().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Learner }
     *
     *
     */
    public List<Learner> getLearner() {
        // Null until first read on an object built in code or unmarshalled without Learner
        // children; the empty list created here marshals to no child elements.
        if (learner == null) {
            learner = new ArrayList<Learner>();
        }
        return this.learner;
    }

    /**
     * Gets the value of the mId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMId() {
        // Null when the mId attribute was absent, despite being required, because nothing here
        // validates it.
        return mId;
    }

    /**
     * Sets the value of the mId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMId(String value) {
        // Setting a new mId changes the identifier for every nested learner at once, since they
        // have none of their own.
        this.mId = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="VisitedLo" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;attribute name="loId" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="time" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="uId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"visitedLo"})
    public static class Learner {
        // Null when the learner had no VisitedLo children, which matches minOccurs 0 in the
        // schema; getVisitedLo turns that into an empty list.
        @XmlElement(name = "VisitedLo")
        protected List<VisitedLo> visitedLo;
        // Identifies the learner whose visits are listed; it is required in the binding but not
        // checked here.
        @XmlAttribute(name = "uId", required = true)
        protected String uId;

        /**
         * Gets the value of the visitedLo property.
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the visitedLo property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getVisitedLo().add(newItem);
         * </pre>
         * <p>
         * Objects of the following type(s) are allowed in the list {@link VisitedLo }
         *
         *
         */
        public List<VisitedLo> getVisitedLo() {
            // Each VisitedLo added here is written as a child of this learner in list order, so
            // insertion order is the order of the VisitedLo elements in the XML.
            if (visitedLo == null) {
                visitedLo = new ArrayList<VisitedLo>();
            }
            return this.visitedLo;
        }

        /**
         * Gets the value of the uId property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getUId() {
            // Returns null if the attribute was missing.
            return uId;
        }

        /**
         * Sets the value of the uId property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setUId(String value) {
            // Setting null drops the uId attribute when marshalling.
            this.uId = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;attribute name="loId" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="time" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class VisitedLo {
            /**
             * Optional, so a visit entry may carry only a time, or nothing at all.
             */
            @XmlAttribute(name = "loId")
            protected String loId;
            /**
             * A boxed Long, so a missing time reads as null instead of zero; unboxing it without a
             * null check would throw NullPointerException.
             */
            @XmlAttribute(name = "time")
            protected Long time;

            /**
             * Gets the value of the loId property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getLoId() {
                // Returns null when the VisitedLo had no loId attribute.
                return loId;
            }

            /**
             * Sets the value of the loId property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setLoId(String value) {
                // No format check is made on the identifier text.
                this.loId = value;
            }

            /**
             * Gets the value of the time property.
             *
             * @return possible object is {@link Long }
             *
             */
            public Long getTime() {
                // May return null, so check before comparing or unboxing.
                return time;
            }

            /**
             * Sets the value of the time property.
             *
             * @param value allowed object is {@link Long }
             *
             */
            public void setTime(Long value) {
                // Passing null removes the time attribute from marshalled output.
                this.time = value;
            }
        }
    }
}
