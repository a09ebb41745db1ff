package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.lms.Learner;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.UseEnv;
import eu.jalrolor.comm.entities.lms.UsePerf;
import eu.jalrolor.comm.entities.slomRepo.SlomData;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;

import java.util.List;

/**
 * The interface LPM needs to implement to receive messages from RR
 *
 */
public interface ILpmListener {

    /**
     * The event that is invoked when a pullLearnerPolling response was received
     * @param learners
     */
    public void onNewPullLearnerUpdate(List<Learner> learners);

    /**
     * The event that is invoked when a pushLearnerPolling response was received
     * @param learners
     */
    public void onNewPushLearnerUpdate(List<Learner> learners);
    
    /**
     * The event that is invoked when a pushWithLearnerPolling request was received
     * @param learners
     */
    public void onNewPushWithLearnerPolling(List<Learners> learners);

    /**
     * The event that is invoked when a useEnv response was received
     * @param useEnv
     */
    public void onNewUseEnvResponse(List<UseEnv> useEnv);

    /**
     * The event that is invoked when a usePerf response was received
     * @param usePerf
     */
    public void onNewUsePerfResponse(List<UsePerf> usePerf);

    /**
     * The event that is invoked when an LmsProfile response was received
     * @param lmsProfile
     */
    public void onNewLmsProfile(LmsProfile lmsProfile);

    /**
     * The event that is invoked when a SlomData request was received
     * @param slomDataRequests
     */
    public void onNewSlomDataResponse(List<SlomData> slomDataRequests);

    /**
     * The event that is invoked when a SlomUpdate was received
     * @param slomData
     */
    public void onNewSlomUpdateResponse(List<SlomUpdate> slomData);

    /**
     * The event that is invoked when RR sends a learner status update
     * @param learners
     */
    public void onNewRRLearnerUpdate(List<eu.jalrolor.comm.entities.rr.Learner> learners);
}
