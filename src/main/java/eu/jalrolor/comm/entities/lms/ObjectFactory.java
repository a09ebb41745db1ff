/*
 * JAXB registry for this package: a JAXBContext built from the package or from this class learns
 * the bound types through these factory methods. Each method returns a new, empty instance with
 * every attribute null and every list not yet created, so callers fill it through setters and the
 * lazy list getters. Nested classes get their own methods named after the outer and inner type,
 * because simple names clash, as with Learner and Learners.Learner.
 */
package eu.jalrolor.comm.entities.lms;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the eu.jalrolor.comm.entities.lms package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: eu.jalrolor.comm.entities.lms
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Learners }
     *
     */
    public Learners createLearners() {
        return new Learners();
    }

    /**
     * Create an instance of {@link Authentication }
     *
     */
    public Authentication createAuthentication() {
        return new Authentication();
    }

    /**
     * Create an instance of {@link UsePerf }
     *
     */
    public UsePerf createUsePerf() {
        return new UsePerf();
    }

    /**
     * Create an instance of {@link Learners.Learner }
     *
     */
    public Learners.Learner createLearnersLearner() {
        // Returns the nested learner type used inside Learners, not the standalone Learner made by
        // createLearner.
        return new Learners.Learner();
    }

    /**
     * Create an instance of {@link Lore }
     *
     */
    public Lore createLore() {
        return new Lore();
    }

    /**
     * Create an instance of {@link Data }
     *
     */
    public Data createData() {
        return new Data();
    }

    /**
     * Create an instance of {@link JALROLOR }
     *
     */
    public JALROLOR createJALROLOR() {
        // Creates the root wrapper with every child slot empty and lmsUri null until set.
        return new JALROLOR();
    }

    /**
     * Create an instance of {@link LmsProfile }
     *
     */
    public LmsProfile createLmsProfile() {
        return new LmsProfile();
    }

    /**
     * Create an instance of {@link Learner }
     *
     */
    public Learner createLearner() {
        // Creates the standalone Learner used directly under JALROLOR, a different type from the
        // one made by createLearnersLearner.
        return new Learner();
    }

    /**
     * Create an instance of {@link LoMapping }
     *
     */
    public LoMapping createLoMapping() {
        return new LoMapping();
    }

    /**
     * Create an instance of {@link Authentication.LoPerm }
     *
     */
    public Authentication.LoPerm createAuthenticationLoPerm() {
        // The factory only constructs LoPerm instances; attach them to an Authentication through
        // getLoPerm().add.
        return new Authentication.LoPerm();
    }

    /**
     * Create an instance of {@link Tug }
     *
     */
    public Tug createTug() {
        // The new Tug has no retVal and no Data entries.
        return new Tug();
    }

    /**
     * Create an instance of {@link UsePerf.LoPerf }
     *
     */
    public UsePerf.LoPerf createUsePerfLoPerf() {
        return new UsePerf.LoPerf();
    }

   
    /**
     * Create an instance of {@link UseEnv }
     * 
     */
    public UseEnv createUseEnv() {
        return new UseEnv();
    }

    /**
     * Create an instance of {@link ScoreType }
     * 
     */
    public ScoreType createScoreType() {
        return new ScoreType();
    }

    /**
     * Create an instance of {@link Learners.Learner.VisitedLo }
     * 
     */
    public Learners.Learner.VisitedLo createLearnersLearnerVisitedLo() {
        // Creates the innermost type, which is added to a Learners.Learner through getVisitedLo.
        return new Learners.Learner.VisitedLo();
    }

}
