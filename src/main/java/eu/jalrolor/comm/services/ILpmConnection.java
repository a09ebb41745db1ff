package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Learners;
import eu.jalrolor.comm.entities.lpm.LmsProfile;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.lpm.SlomData;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;

import java.util.List;

/**
 * Interface to the LPM to cover all outgoing messages from RR
 *
 */
public interface ILpmConnection {

    /**
     * Returns the mid for a new message to LPM
     * @return message id
     */
    public String getNewJalrolorMessageId();
    
    /**
     * Sends a pushWithLearnerPolling request to LPM
     * @param learners
     * @throws JalrolorException 
     */
    public void sendPushWithLearnerPolling(Learners learners) throws JalrolorException;

    /**
     * Sends used hardware to LPM
     * @param useEnvs
     * @throws JalrolorException 
     */
    public void sendUSEEnvInfo(List<UseEnv> useEnvs) throws JalrolorException;

    /**
     * Sends used hardware to LPM
     * @param useEnv
     * @throws JalrolorException 
     */
    public void sendUSEEnvInfo(UseEnv useEnv) throws JalrolorException;

    /**
     * Sends used performance data to LPM
     * @param usePerfs
     * @throws JalrolorException 
     */
    public void sendUSEPerfInfo(List<UsePerf> usePerfs) throws JalrolorException;

    /**
     * Sends used performance data to LPM
     * @param usePerf
     * @throws JalrolorException 
     */
    public void sendUSEPerfInfo(UsePerf usePerf) throws JalrolorException;

    /**
     * Sends LMS data to LPM
     * @param lmsProfile
     * @throws JalrolorException 
     */
    public void sendLmsProfile(LmsProfile lmsProfile) throws JalrolorException;

    /**
     * Sends learner on site to LPM
     * @param reflex
     * @throws JalrolorException 
     */
    public void sendReflex(List<Reflex> reflex) throws JalrolorException;

    /**
     * Sends learner on site to LPM
     * @param reflex
     * @throws JalrolorException 
     */
    public void sendReflex(Reflex reflex) throws JalrolorException;

    /**
     * Sends a learner status to LPM
     * @param learnerStates
     * @throws JalrolorException 
     */
    public void sendLearnerState(List<LearnerState> learnerStates) throws JalrolorException;

    /**
     * Sends a learner status to LPM
     * @param learnerState
     * @throws JalrolorException 
     */
    public void sendLearnerState(LearnerState learnerState) throws JalrolorException;

    /**
     * Makes a SlomData request to LPM
     * @param request
     * @throws JalrolorException 
     */
    public void sendSlomDataRequest(SlomData request) throws JalrolorException;
}
