package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lpm.Learner;
import eu.jalrolor.comm.entities.lpm.LoMapping;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;

import java.util.List;

/**
 * The interface the LMS needs to implement to receive messages from JALROLOR
 *
 */
public interface ILmsListener {
    
    /**
     * The event that is invoked when useEnv data was received
     * @param useEnv
     * @return UseEnv message
     */
    public List<eu.jalrolor.comm.entities.lms.UseEnv> onNewUseEnv(List<UseEnv> useEnv);

    /**
     * The event that is invoked when usePerf data was received
     * @param usePerf
     * @return UsePerf message
     */
    public List<eu.jalrolor.comm.entities.lms.UsePerf> onNewUsePerf(List<UsePerf> usePerf);

    /**
     * The event that is invoked when LMSProfile data was received
     * @param lmsProfile
     * @return LmsProfile message
     */
    public LmsProfile onNewLmsProfile(eu.jalrolor.comm.entities.lpm.LmsProfile lmsProfile);

    /**
     * The event that is invoked when a LoMapping was received
     * @param loMapping
     * @return LoMapping message
     */
    public List<eu.jalrolor.comm.entities.lms.LoMapping> onNewLoMapping(List<LoMapping> loMapping);

    /**
     * The event that is invoked when a learner update was received
     * @param learners
     * @return Learners message
     */
    public Learners onNewLearnerUpdate(eu.jalrolor.comm.entities.lpm.Learners learners);

    /**
     * The event that is invoked when lore data was received
     * @param lore
     * @return Lore message
     */
    public List<eu.jalrolor.comm.entities.lms.Lore> onNewLore(List<Lore> lore);

    /**
     * The event that is invoked when tug data was received
     * @param tug
     * @return Tug message
     */
    public List<eu.jalrolor.comm.entities.lms.Tug> onNewTug(List<Tug> tug);
    
    /**
     * The event that is invoked when authentication data was received
     * @param authentication
     * @return Authentication message
     */
    public Authentication onNewAuthentication(eu.jalrolor.comm.entities.lpm.Authentication authentication);
    
    /**
     * The event that is invoked when a learner update response from LPM was received
     * @param learners
     */
    public void onNewLearnerUpdateResponse(List<Learner> learners);
    
    /**
     * The event that is invoked when a TugAck from RR was received
     * @param tugAck
     */
    public void onNewTugAck(TugAck tugAck);
}
