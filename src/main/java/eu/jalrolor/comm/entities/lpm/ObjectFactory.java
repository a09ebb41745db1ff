package eu.jalrolor.comm.entities.lpm;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to create instances. A class missing here, such as Reflex, LearnerState
 * or SlomData, is still bound when it is reachable from JALROLOR.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Lore createLore() {
        return new Lore();
    }

    public UsePerf createUsePerf() {
        return new UsePerf();
    }

    /**
     * Nested classes get factory methods named after Outer plus Inner.
     */
    public Lore.LorePrio createLoreLorePrio() {
        return new Lore.LorePrio();
    }

    public Data createData() {
        return new Data();
    }

    public JALROLOR createJALROLOR() {
        return new JALROLOR();
    }

    public LmsProfile createLmsProfile() {
        return new LmsProfile();
    }

    public Learner createLearner() {
        return new Learner();
    }

    public Tug createTug() {
        return new Tug();
    }

    public Learners createLearners() {
        return new Learners();
    }

    public LoMapping createLoMapping() {
        return new LoMapping();
    }

    public Authentication createAuthentication() {
        return new Authentication();
    }

    public UsePerf.LoPerf createUsePerfLoPerf() {
        return new UsePerf.LoPerf();
    }

    public UseEnv createUseEnv() {
        return new UseEnv();
    }

    public Lso createLso() {
        return new Lso();
    }

}
