/*
 * Each on... method passes what arrived to the ILpmListener and does nothing when none is set. The
 * send... methods fill an lpm JALROLOR envelope, which carries no LMS URI, unlike the LMS side.
 * They send it through the gateway to the LMS service, the query builder service or the SLOM
 * repository. The use-environment, use-performance and profile sends wait for an lms envelope and
 * feed the matching part back through this class's own on... methods, so the listener gets the
 * answer as a callback. Single-item overloads wrap their argument with Arrays.asList and reuse the
 * list version.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.CommLayer.CommLibrary.services.lpm.LpmService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Learner;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.UseEnv;
import eu.jalrolor.comm.entities.lms.UsePerf;
import eu.jalrolor.comm.entities.lpm.JALROLOR;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.slomRepo.SlomData;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;
import eu.jalrolor.comm.services.ILpmConnection;
import eu.jalrolor.comm.services.ILpmListener;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Process-wide singleton for the LPM side; it sends requests to the LMS, query builder and SLOM
 * repository services and passes responses to the registered listener.
 */
public class LpmServiceConnection extends JalrolorServiceConnection implements ILpmConnection {
    /**
     * Built when the class loads; getInstance hands out this one object.
     */
    private static final LpmServiceConnection INSTANCE = new LpmServiceConnection();

    /**
     * Unsynchronized and may be null, so every on... method checks it before each call.
     */
    private ILpmListener lpmListener;

    private LpmServiceConnection() {
    }

    public static LpmServiceConnection getInstance() {
        return INSTANCE;
    }

    public void setLpmListener(ILpmListener listener) {
        this.lpmListener = listener;
    }

    @Override
    protected Logger getLogger() {
        // Named after the runtime class and never null.
        return Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected Class<? extends JalrolorService> getServiceClass() {
        // The package of LpmService is what the HTTP server scans, and its sub-resource methods
        // are what get logged as exposed addresses.
        return LpmService.class;
    }

    public void onNewPullLearnerUpdate(List<Learner> learners) {
        if (lpmListener != null) {
            lpmListener.onNewPullLearnerUpdate(learners);
        }
    }

    public void onNewPushLearnerUpdate(List<Learner> learners) {
        if (lpmListener != null) {
            lpmListener.onNewPushLearnerUpdate(learners);
        }
    }

    /**
     * Unlike the two methods above, this takes a list of Learners collections rather than single
     * learners.
     */
    public void onNewPushWithLearnerPolling(List<Learners> learners) {
        if (lpmListener != null) {
            lpmListener.onNewPushWithLearnerPolling(learners);
        }
    }

    public void onNewUseEnvResponse(List<UseEnv> useEnvs) {
        if (lpmListener != null) {
            lpmListener.onNewUseEnvResponse(useEnvs);
        }
    }

    public void onNewUsePerfResponse(List<UsePerf> usePerfs) {
        if (lpmListener != null) {
            lpmListener.onNewUsePerfResponse(usePerfs);
        }
    }

    public void onNewLmsProfile(LmsProfile lmsProfile) {
        if (lpmListener != null) {
            lpmListener.onNewLmsProfile(lmsProfile);
        }
    }

    public void onNewSlomDataResponse(List<SlomData> slomDatas) {
        if (lpmListener != null) {
            lpmListener.onNewSlomDataResponse(slomDatas);
        }
    }

    public void onNewSlomUpdateResponse(List<SlomUpdate> slomUpdates) {
        if (lpmListener != null) {
            lpmListener.onNewSlomUpdateResponse(slomUpdates);
        }
    }

    public void onNewRRLearnerUpdate(List<eu.jalrolor.comm.entities.rr.Learner> learners) {
        if (lpmListener != null) {
            lpmListener.onNewRRLearnerUpdate(learners);
        }
    }

    @Override
    public void sendPushWithLearnerPolling(eu.jalrolor.comm.entities.lpm.Learners learners) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getLearners().add(learners);

        this.gatewayObject.doRequestLmsService(jalrolorRequest, true);
    }

    @Override
    public void sendUSEEnvInfo(eu.jalrolor.comm.entities.lpm.UseEnv useRequest) throws JalrolorException {
        // Wraps the argument in a one-element fixed-size list; a null argument becomes a list
        // holding null, which is then added to the envelope.
        sendUSEEnvInfo(Arrays.asList(useRequest));
    }

    @Override
    public void sendUSEEnvInfo(List<eu.jalrolor.comm.entities.lpm.UseEnv> useRequest) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getUseEnv().addAll(useRequest);

        eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse = this.gatewayObject.doRequestLmsService(jalrolorRequest);
        // A null envelope skips the callback. A non-null one forwards its use-environment list as
        // it is, so the listener may receive an empty list.
        if (jalrolorResponse != null) {
            onNewUseEnvResponse(jalrolorResponse.getUseEnv());
        }
    }

    @Override
    public void sendUSEPerfInfo(eu.jalrolor.comm.entities.lpm.UsePerf useRequest) throws JalrolorException {
        sendUSEPerfInfo(Arrays.asList(useRequest));
    }

    @Override
    public void sendUSEPerfInfo(List<eu.jalrolor.comm.entities.lpm.UsePerf> useRequest) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getUsePerf().addAll(useRequest);

        eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse = this.gatewayObject.doRequestLmsService(jalrolorRequest);
        if (jalrolorResponse != null) {
            onNewUsePerfResponse(jalrolorResponse.getUsePerf());
        }
    }

    @Override
    public void sendLmsProfile(eu.jalrolor.comm.entities.lpm.LmsProfile profileRequest) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // The profile is a single field, not a list, so this send has no list overload.
        jalrolorRequest.setLmsProfile(profileRequest);

        // The reply's profile is passed to the listener without a check.
        eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse = this.gatewayObject.doRequestLmsService(jalrolorRequest);
        if (jalrolorResponse != null) {
            onNewLmsProfile(jalrolorResponse.getLmsProfile());
        }
    }

    @Override
    public void sendReflex(Reflex reflex) throws JalrolorException {
        sendReflex(Arrays.asList(reflex));
    }

    @Override
    public void sendReflex(List<Reflex> reflexes) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getReflex().addAll(reflexes);

        // Reflexes are sent with the flag, and no reply is read.
        this.gatewayObject.doRequestLmsService(jalrolorRequest, true);
    }

    @Override
    public void sendLearnerState(LearnerState learnerState) throws JalrolorException {
        sendLearnerState(Arrays.asList(learnerState));
    }

    @Override
    public void sendLearnerState(List<LearnerState> learnerStates) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getLearnerState().addAll(learnerStates);

        // Learner states go to the query builder service without the flag, and the return value is
        // not read.
        this.gatewayObject.doRequestQbService(jalrolorRequest);
    }

    @Override
    public void sendSlomDataRequest(eu.jalrolor.comm.entities.lpm.SlomData slomData) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getSlomData().add(slomData);

        // Goes to the SLOM repository. Unlike most sends it has no list overload, and its return
        // value is not read.
        this.gatewayObject.doRequestSlomRepoService(jalrolorRequest);
    }
}
