/*
 * Handles messages arriving from the other JALROLOR components on the LMS side and builds replies
 * as lms entity objects. Every reply gets a fresh random UUID as its message id, and most replies
 * are filled from fixed literal values rather than from the input. The only state shared across
 * calls is the ILmsConnection passed to the constructor. That connection is used only by onNewTug
 * and onNewLearnerUpdateResponse, which push responses outward; the other handlers just return
 * their reply to the caller. Send failures are logged and never rethrown.
 */
package eu.jalrolor.comm.services.impl;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.Data;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.RetVal;
import eu.jalrolor.comm.entities.lms.ScoreType;
import eu.jalrolor.comm.entities.lpm.Learner;
import eu.jalrolor.comm.entities.lpm.LoMapping;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;
import eu.jalrolor.comm.services.ILmsConnection;
import eu.jalrolor.comm.services.ILmsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation of message processing from LMS in the LMS protocol
 *
 */
public class LmsListenerImpl implements ILmsListener {

    /**
     * Outgoing channel for tug and lore responses, set once in the constructor. If null is passed
     * there, the first send in onNewTug or onNewLearnerUpdateResponse throws a
     * NullPointerException.
     */
    private ILmsConnection lms;
    
     /**
     * Constructor to create a new instance with a concrete LMS connection
     * @param lmsConnection 
     */
    public LmsListenerImpl(ILmsConnection lmsConnection) {
        lms = lmsConnection;
    }
    
    /**
     * The event that is invoked when useEnv data was received
     * @param list
     * @return UseEnv message
     */
    @Override
    public List<eu.jalrolor.comm.entities.lms.UseEnv> onNewUseEnv(List<UseEnv> list) {
        System.out.println("LMS Listener: onNewUseEnv.");
        // The result holds one response per input entry, in input order. An empty input gives an
        // empty list, and a null input throws a NullPointerException at the loop.
        List<eu.jalrolor.comm.entities.lms.UseEnv> responseList = new ArrayList<eu.jalrolor.comm.entities.lms.UseEnv>();
        for (UseEnv use : list) {
            eu.jalrolor.comm.entities.lms.UseEnv useEnv = new eu.jalrolor.comm.entities.lms.UseEnv();
            // The response gets its own new UUID rather than the incoming message id; only UId and
            // RId are carried over from the request.
            useEnv.setMId(getNewJalrolorMessageId());
            useEnv.setUId(use.getUId());
            useEnv.setRId(use.getRId());
            // RetVal is OK and the single data entry (dType = Phone) is the same for every input;
            // nothing from the request affects them.
            useEnv.setRetVal(RetVal.OK);
            Data data = new Data();
            data.setName("dType");
            data.setValue("Phone");
            useEnv.getData().add(data);
            responseList.add(useEnv);
        }
        return responseList;
    }

    /**
     * The event that is invoked when usePerf data was received
     * @param list
     * @return UsePerf message
     */
    @Override
    public List<eu.jalrolor.comm.entities.lms.UsePerf> onNewUsePerf(List<UsePerf> list) {
        System.out.println("LMS Listener: onNewUsePerf.");
        List<eu.jalrolor.comm.entities.lms.UsePerf> responseList = new ArrayList<eu.jalrolor.comm.entities.lms.UsePerf>();
        for (UsePerf use : list) {
            eu.jalrolor.comm.entities.lms.UsePerf usePerf = new eu.jalrolor.comm.entities.lms.UsePerf();
            // Only UId and RId come from the request; the message id is new for each entry.
            usePerf.setMId(getNewJalrolorMessageId());
            usePerf.setUId(use.getUId());
            usePerf.setRId(use.getRId());
            // Each response carries exactly one LoPerf with a fixed LO id and a single completion
            // score of "80", whatever the request contained.
            eu.jalrolor.comm.entities.lms.UsePerf.LoPerf loPerf = new eu.jalrolor.comm.entities.lms.UsePerf.LoPerf();
            loPerf.setLoId("LO4711");
            ScoreType score = new ScoreType();
            score.setType("completion");
            score.setValue("80");
            loPerf.getScore().add(score);
            usePerf.getLoPerf().add(loPerf);
            responseList.add(usePerf);
        }
        return responseList;
    }

    /**
     * The event that is invoked when LMSProfile data was received
     * @param lmsProfile
     * @return LmsProfile message
     */
    @Override
    public LmsProfile onNewLmsProfile(eu.jalrolor.comm.entities.lpm.LmsProfile lmsProfile) {
        System.out.println("LMS Listener: onNewLmsProfile.");
        // The incoming profile is never read. The reply always holds the same four name/value
        // pairs in a fixed order: lmsName, lmsType, loreLevel and useLevel.
        LmsProfile response = new LmsProfile();
        response.setMId(getNewJalrolorMessageId());
        
        Data data = new Data();
        data.setName("lmsName");
        data.setValue("pepe");
        response.getData().add(data);
        data = new Data();
        data.setName("lmsType");
        data.setValue("ilias");
        response.getData().add(data);
        data = new Data();
        data.setName("loreLevel");
        data.setValue("1");
        response.getData().add(data);
        data = new Data();
        data.setName("useLevel");
        data.setValue("1");
        response.getData().add(data);        
        
        return response;
    }

    /**
     * The event that is invoked when a LoMapping was received
     * @param list
     * @return LoMapping message
     */
    @Override
    public List<eu.jalrolor.comm.entities.lms.LoMapping> onNewLoMapping(List<LoMapping> list) {
        System.out.println("LMS Listener: onNewLoMapping.");
        List<eu.jalrolor.comm.entities.lms.LoMapping> responseList = new ArrayList<eu.jalrolor.comm.entities.lms.LoMapping>();
        // Only the size of the input is used. For example, three incoming mappings give three
        // responses, each carrying nothing but its own distinct message id.
        for (int i=0; i< list.size(); i++) {
            eu.jalrolor.comm.entities.lms.LoMapping loMapping = new eu.jalrolor.comm.entities.lms.LoMapping();
            loMapping.setMId(getNewJalrolorMessageId());
            responseList.add(loMapping);
        }
        return responseList;
    }

    /**
     * The event that is invoked when a learner update was received
     * @param learnerUpdate
     * @return Learners message
     */
    @Override
    public Learners onNewLearnerUpdate(eu.jalrolor.comm.entities.lpm.Learners learnerUpdate) {
        System.out.println("LMS Listener: onNewLearnerUpdate.");
        // The update passed in is ignored. The reply always contains one learner with a fixed user
        // id and one visited LO with a fixed LO id and a fixed long time value.
        Learners learners = new Learners();
        learners.setMId(getNewJalrolorMessageId());
        
        Learners.Learner learner = new Learners.Learner();
        learner.setUId("usr0001");
        Learners.Learner.VisitedLo visitedLo = new Learners.Learner.VisitedLo();
        visitedLo.setLoId("LO4711");
        visitedLo.setTime(1362575466L);
        learner.getVisitedLo().add(visitedLo);
        
        learners.getLearner().add(learner);
        return learners;
    }

    /**
     * The event that is invoked when lore data was received
     * @param list
     * @return Lore message
     */
    @Override
    public List<eu.jalrolor.comm.entities.lms.Lore> onNewLore(List<Lore> list) {
        System.out.println("LMS Listener: onNewLore.");
        List<eu.jalrolor.comm.entities.lms.Lore> responseList = new ArrayList<eu.jalrolor.comm.entities.lms.Lore>();
        // Each response echoes the UId of the matching incoming lore and marks it OK. Nothing is
        // sent outward here, unlike onNewTug.
        for (Lore lore : list) {
            eu.jalrolor.comm.entities.lms.Lore loreResponse = new eu.jalrolor.comm.entities.lms.Lore();
            loreResponse.setMId(getNewJalrolorMessageId());
            loreResponse.setUId(lore.getUId());
            loreResponse.setRetVal(RetVal.OK);
            responseList.add(loreResponse);
        }
        return responseList;
    }

    /**
     * The event that is invoked when tug data was received
     * @param list
     * @return Tug message
     */
    @Override
    public List<eu.jalrolor.comm.entities.lms.Tug> onNewTug(List<Tug> list) {
        System.out.println("LMS Listener: onNewTug.");
        List<eu.jalrolor.comm.entities.lms.Tug> responseList = new ArrayList<eu.jalrolor.comm.entities.lms.Tug>();
        for (Tug tug : list) {
            eu.jalrolor.comm.entities.lms.Tug tugResponse = new eu.jalrolor.comm.entities.lms.Tug();
            tugResponse.setMId(getNewJalrolorMessageId());
            tugResponse.setUId(tug.getUId());
            tugResponse.setRetVal(RetVal.OK);
            responseList.add(tugResponse);
        }
        // Besides returning the responses, this handler also pushes them to the LMS in a single
        // batch. A JalrolorException is only logged at SEVERE, so the caller receives the same
        // list whether or not the send succeeded.
        try {
            lms.sendTugResponse(responseList);
        } catch (JalrolorException ex) {
            Logger.getLogger(LmsListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return responseList;
    }

     /**
     * The event that is invoked when authentication data was received
     * @param authentication
     * @return Authentication message
     */
    @Override
    public Authentication onNewAuthentication(eu.jalrolor.comm.entities.lpm.Authentication authentication) {
        System.out.println("LMS Listener: onNewAuthentication.");
        Authentication auth = new Authentication();
        auth.setMId(getNewJalrolorMessageId());
        auth.setUId(authentication.getUId());
        auth.setStatus("OK");
        return auth;
    }

    /**
     * The event that is invoked when a learner update response from LPM was received
     * @param learners
     */
    @Override
    public void onNewLearnerUpdateResponse(List<Learner> learners) {
        System.out.println("LMS Listener: onNewLearnerUpdateResponse.");
        // For each learner there can be up to three separate sends: one lore response, one batch
        // of tug responses, and one batch of tugs with data. A null learners list throws a
        // NullPointerException here.
        for (Learner learner : learners) {
            // A lore is turned into a one-element list so it can use the list overload of
            // sendLoreResponse; its UId comes from the learner's lore object.
            if (learner.getLore() != null) {
                List<eu.jalrolor.comm.entities.lms.Lore> loreList = new ArrayList<eu.jalrolor.comm.entities.lms.Lore>();
                eu.jalrolor.comm.entities.lms.Lore lore = new eu.jalrolor.comm.entities.lms.Lore();
                lore.setMId(getNewJalrolorMessageId());
                lore.setUId(learner.getLore().getUId());
                lore.setRetVal(RetVal.OK);
                loreList.add(lore);
                try {
                    lms.sendLoreResponse(loreList);
                } catch (JalrolorException ex) {
                    Logger.getLogger(LmsListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // The size check skips learners whose tug list is null or empty, so no empty batch is
            // ever sent. All tugs of one learner go out in one call.
            if (learner.getTug() != null && learner.getTug().size() > 0) {
                List<eu.jalrolor.comm.entities.lms.Tug> tugList = new ArrayList<eu.jalrolor.comm.entities.lms.Tug>();
                for (eu.jalrolor.comm.entities.lpm.Tug tugLpm : learner.getTug()) {
                    eu.jalrolor.comm.entities.lms.Tug tug = new eu.jalrolor.comm.entities.lms.Tug();
                    tug.setMId(getNewJalrolorMessageId());
                    tug.setUId(tugLpm.getUId());
                    tug.setRetVal(RetVal.OK);
                    tugList.add(tug);
                }
                try {
                    lms.sendTugResponse(tugList);
                } catch (JalrolorException ex) {
                    Logger.getLogger(LmsListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // This uses the same condition over the same tugs and builds a second, independent
            // batch. Its entries get new message ids and a YesNo = Yes data entry, and no RetVal
            // is set. For example, a learner with two tugs produces two sends of two entries each,
            // with four distinct message ids in total.
            if (learner.getTug() != null && learner.getTug().size() > 0) {
                List<eu.jalrolor.comm.entities.lms.Tug> tugList = new ArrayList<eu.jalrolor.comm.entities.lms.Tug>();
                for (eu.jalrolor.comm.entities.lpm.Tug tugLpm : learner.getTug()) {
                    eu.jalrolor.comm.entities.lms.Tug tug = new eu.jalrolor.comm.entities.lms.Tug();
                    tug.setMId(getNewJalrolorMessageId());
                    tug.setUId(tugLpm.getUId());
                    //These are for the Check tugs with possible values
                    Data data = new Data();
                    data.setName("YesNo");
                    data.setValue("Yes");
                    tug.getData().add(data);
                    tugList.add(tug);
                }
                // Each send's failure is caught on its own, so one failed send does not stop the
                // later sends for this learner or the processing of the remaining learners.
                try {
                    lms.sendTugResponse(tugList);
                } catch (JalrolorException ex) {
                    Logger.getLogger(LmsListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            }            
        }
    }
    
    /**
     * Constructs a new message id
     * @return message id
     */
    private String getNewJalrolorMessageId() {
        // Each call returns a new random version-4 UUID in its 36-character text form. Ids are
        // therefore not sequential and carry no ordering, but duplicates are practically
        // impossible.
        return UUID.randomUUID().toString();
    }

    /**
     * The event that is invoked when a TugAck from RR was received
     * @param tugAck
     */
    @Override
    public void onNewTugAck(TugAck tugAck) {
        // Only logs receipt; the acknowledgement itself is not inspected and nothing is sent back.
        System.out.println("LMS Listener: onNewTugAck.");
    }
}
