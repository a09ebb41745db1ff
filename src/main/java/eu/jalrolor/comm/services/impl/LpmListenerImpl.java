/*
 * Serves as a test responder on the LPM side. When learner updates arrive, it builds placeholder
 * messages from fixed or echoed values and sends them back through the ILpmConnection given to the
 * constructor. The three learner-update callbacks loop over their learners and call four private
 * senders for each one: a SlomData request, a UseEnv list, a UsePerf and a Reflex. Each message is
 * stamped with a new message id from the connection. A failed send (JalrolorException) is logged
 * and printed, and the loop goes on. The response callbacks only print a line, while
 * onNewRRLearnerUpdate answers each RR learner with a LearnerState.
 */
package eu.jalrolor.comm.services.impl;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.Learner;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.LoMapping;
import eu.jalrolor.comm.entities.lpm.Data;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.lpm.ReflexOption;
import eu.jalrolor.comm.entities.lpm.SlomData;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;
import eu.jalrolor.comm.services.ILpmConnection;
import eu.jalrolor.comm.services.ILpmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LpmListenerImpl implements ILpmListener {

    /**
     * Supplies message ids and carries every outgoing send, so it must be non-null before any
     * callback runs; it is set only in the constructor.
     */
    private ILpmConnection lpm;

    public LpmListenerImpl(ILpmConnection lpmConnection) {
        this.lpm = lpmConnection;
    }

    @Override
    public void onNewPullLearnerUpdate(List<Learner> learners) {
        System.out.println("LPM Listener: onNewPullLearnerRequest.");
        // For each learner, four messages go out in order: the SLOM request keyed by the learner's
        // loId, then UseEnv, UsePerf and Reflex keyed by its mId and uId. An empty list sends
        // nothing, and a null list throws NullPointerException at the loop.
        for (Learner learner : learners) {
            SendFakeSlomDataRequest(learner.getLoId());
            SendFakeUseEnv(learner.getMId(), learner.getUId());
            SendFakeUsePerf(learner.getMId(), learner.getUId());
            SendFakeReflexMessage(learner.getMId(), learner.getUId());
        }
    }

    @Override
    public void onNewPushWithLearnerPolling(List<Learners> learners) {
        System.out.println("LPM Listener: onLpmPushWithLearnerPolling.");
        // Learners are grouped: mId comes from the outer Learners entry and uId from each inner
        // learner, so every learner in one group shares the same rId. In this callback the SLOM
        // request is keyed by uId, and UsePerf goes before UseEnv.
        for (Learners learnerList : learners) {
            for (Learners.Learner learner : learnerList.getLearner()) {
                SendFakeSlomDataRequest(learner.getUId());
                SendFakeUsePerf(learnerList.getMId(), learner.getUId());
                SendFakeUseEnv(learnerList.getMId(), learner.getUId());
                SendFakeReflexMessage(learnerList.getMId(), learner.getUId());
            }
        }
    }

    @Override
    public void onNewPushLearnerUpdate(List<Learner> learners) {
        System.out.println("LPM Listener: onNewPushLearnerRequest.");
        // Same per-learner sequence as the pull update (SLOM request by loId), except that UsePerf
        // is sent before UseEnv.
        for (Learner learner : learners) {
            SendFakeSlomDataRequest(learner.getLoId());
            SendFakeUsePerf(learner.getMId(), learner.getUId());
            SendFakeUseEnv(learner.getMId(), learner.getUId());
            SendFakeReflexMessage(learner.getMId(), learner.getUId());
        }
    }

    /**
     * The caller passes the learner's mId as rId, so the reply refers back to the triggering
     * message. sendUSEEnvInfo takes a list, so the single UseEnv is wrapped in a one-element list.
     */
    private void SendFakeUseEnv(String rId, String uId) {
        List<UseEnv> useEnvs = new ArrayList<>();
        UseEnv useEnv = new UseEnv();
        useEnv.setMId(lpm.getNewJalrolorMessageId());
        useEnv.setRId(rId);
        useEnv.setUId(uId);
        Data data = new Data();
        // The single Data entry carries the user id as its name, a placeholder value echoed from
        // the input.
        data.setName(uId);
        useEnv.getData().add(data);
        useEnvs.add(useEnv);
        try {
            lpm.sendUSEEnvInfo(useEnvs);
            System.out.println("LPM Listener: sendUSEEnvInfo.");
        } catch (JalrolorException ex) {
            // The error is logged at SEVERE with no message and also printed, then swallowed, so
            // the caller's loop moves on to the next message.
            Logger.getLogger(LpmListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        }
    }

    private void SendFakeUsePerf(String rId, String uId) {
        UsePerf usePerf = new UsePerf();
        usePerf.setMId(lpm.getNewJalrolorMessageId());
        usePerf.setRId(rId);
        usePerf.setUId(uId);
        UsePerf.LoPerf loPerf = new UsePerf.LoPerf();
        // The LoPerf's loId is a second new message id from the connection, not any id taken from
        // the learner.
        loPerf.setLoId(lpm.getNewJalrolorMessageId());
        usePerf.getLoPerf().add(loPerf);
        try {
            lpm.sendUSEPerfInfo(usePerf);
            System.out.println("LPM Listener: sendUSEPerfInfo.");
        } catch (JalrolorException ex) {
            Logger.getLogger(LpmListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        }
    }

    /**
     * The value passed in becomes koLmsId; depending on the callback it is the learner's loId or
     * its uId.
     */
    private void SendFakeSlomDataRequest(String lmsId) {
        SlomData slomData = new SlomData();
        slomData.setmId(lpm.getNewJalrolorMessageId());
        slomData.setKoLmsId(lmsId);
        try {
            lpm.sendSlomDataRequest(slomData);
            System.out.println("LPM Listener: sendSlomDataRequest.");
        } catch (JalrolorException ex) {
            Logger.getLogger(LpmListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        }
    }

    /**
     * Only uId is taken from the caller; course "1", abortsRecom false and the single option's
     * four strings are fixed.
     */
    private void SendFakeReflexMessage(String mId, String uId) {
        Reflex reflex = new Reflex();
        reflex.setmId(lpm.getNewJalrolorMessageId());
        reflex.setuId(uId);
        reflex.setCourseId("1");
        reflex.setAbortsRecom(false);
        ReflexOption option = new ReflexOption();
        option.setDescription("Fake option Description");
        option.setName("Fake option Name");
        option.setTitle("Fake option Title");
        option.setValue("Fake option Value");
        reflex.getOptions().add(option);
        try {
            lpm.sendReflex(reflex);
            System.out.println("LPM Listener: SendFakeReflexMessage.");
        } catch (JalrolorException ex) {
            Logger.getLogger(LpmListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        }
    }

    /**
     * The lms UseEnv here is a different type from the lpm UseEnv imported above, hence the full
     * name; the callback only prints.
     */
    @Override
    public void onNewUseEnvResponse(List<eu.jalrolor.comm.entities.lms.UseEnv>  useEnvs) {
        System.out.println("LPM Listener: onNewUseEnvResponse.");
    }

    @Override
    public void onNewUsePerfResponse(List<eu.jalrolor.comm.entities.lms.UsePerf>  usePerfs) {
        System.out.println("LPM Listener: onNewUsePerfResponse.");
    }

    /**
     * The LoMapping response is only printed.
     */
    public void onNewLoMappingResponse(List<LoMapping>  loMapping) {
        System.out.println("LPM Listener: onNewLoMappingResponse.");
    }

    @Override
    public void onNewLmsProfile(LmsProfile lmsProfile) {
        System.out.println("LPM Listener: onLpmLmsProfile.");
    }

    public void onLpmAuthenticationResponse(Authentication authentication) {
        System.out.println("LPM Listener: onLpmAuthenticationResponse.");
    }

    private String getNewJalrolorMessageId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void onNewSlomDataResponse(List<eu.jalrolor.comm.entities.slomRepo.SlomData> slomDatas) {
        System.out.println("LPM Listener: onSlomDataResponse.");
    }

    @Override
    public void onNewSlomUpdateResponse(List<SlomUpdate>  slomUpdates) {
        System.out.println("LPM Listener: onSlomUpdateResponse.");
    }

    @Override
    public void onNewRRLearnerUpdate(List<eu.jalrolor.comm.entities.rr.Learner> learners) {
        System.out.println("LPM Listener: onRRLearnerUpdate.");
        // Each RR learner gets its own LearnerState with a new mId, its uId, and its loId as
        // courseId. A failed send is logged and the next learner still gets a reply.
        for (eu.jalrolor.comm.entities.rr.Learner learner : learners) {
            LearnerState learnerState = new LearnerState();
            learnerState.setmId(lpm.getNewJalrolorMessageId());
            learnerState.setuId(learner.getUId());
            learnerState.setCourseId(learner.getLoId());

            try {
                lpm.sendLearnerState(learnerState);
                System.out.println("LPM Listener: sendLearnerState.");
            } catch (JalrolorException ex) {
                Logger.getLogger(LpmListenerImpl.class.getName()).log(Level.SEVERE, null, ex);
                ex.printStackTrace();
            }
        }
    }
}
