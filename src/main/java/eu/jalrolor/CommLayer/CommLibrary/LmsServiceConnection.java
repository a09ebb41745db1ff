/*
 * Serves the LMS side of the exchange through one shared instance. Incoming data handed to the
 * on... methods goes to the registered ILmsListener, and the listener's result is returned, or
 * null when no listener is set. Outgoing methods wrap entities in an lms JALROLOR envelope stamped
 * with the LMS URI and send it to the LPM service through the inherited gateway. pullUpdate waits
 * for learners in reply, while the others pass true and read no result. An Open call on the base
 * class must come first, because the gateway is null until then.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.CommLayer.CommLibrary.services.lms.LmsService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.JALROLOR;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lpm.Learner;
import eu.jalrolor.comm.entities.lpm.LoMapping;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;
import eu.jalrolor.comm.services.ILmsConnection;
import eu.jalrolor.comm.services.ILmsListener;

import java.util.List;
import java.util.logging.Logger;

public class LmsServiceConnection extends JalrolorServiceConnection implements ILmsConnection {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final LmsServiceConnection INSTANCE = new LmsServiceConnection();

    /**
     * A plain field with no synchronization. While it is null, incoming requests get null answers
     * and notifications are dropped.
     */
    private ILmsListener lmsListener;

    private LmsServiceConnection() {
    }

    public static LmsServiceConnection getInstance() {
        return INSTANCE;
    }

    public void setLmsListener(ILmsListener listener) {
        this.lmsListener = listener;
    }

    @Override
    protected Logger getLogger() {
        // Never null, so the base class's fallback logger is not used for this connection.
        return Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected Class<? extends JalrolorService> getServiceClass() {
        // Chooses both the package the HTTP server scans and the methods that are logged as
        // exposed addresses.
        return LmsService.class;
    }

    /**
     * Takes lpm-package entities and returns lms-package ones, which the listener produces. This
     * is the only handler here that declares JalrolorException.
     */
    public List<eu.jalrolor.comm.entities.lms.UseEnv> onUseEnvRequest(List<UseEnv> useEnvs) throws JalrolorException {
        if (lmsListener != null) {
            return lmsListener.onNewUseEnv(useEnvs);
        }

        return null;
    }

    public List<eu.jalrolor.comm.entities.lms.UsePerf> onUsePerfRequest(List<UsePerf> usePerfs) {
        if (lmsListener != null) {
            return lmsListener.onNewUsePerf(usePerfs);
        }
        return null;
    }

    public LmsProfile onLmsProfileRequest(eu.jalrolor.comm.entities.lpm.LmsProfile lmsProfile) {
        if (lmsListener != null) {
            return lmsListener.onNewLmsProfile(lmsProfile);
        }

        return null;
    }

    public List<eu.jalrolor.comm.entities.lms.LoMapping> onLoMappingRequest(List<LoMapping> loMappings) {
        if (lmsListener != null) {
            return lmsListener.onNewLoMapping(loMappings);
        }
        return null;
    }

    /**
     * Receives an lpm Learners update and returns the listener's lms Learners answer.
     */
    public Learners onLearnerUpdateLmsRequest(eu.jalrolor.comm.entities.lpm.Learners learnerUpdate) {
        if (lmsListener != null) {
            return lmsListener.onNewLearnerUpdate(learnerUpdate);
        }

        return null;
    }

    public List<eu.jalrolor.comm.entities.lms.Lore> onLoreLmsRequest(List<Lore> lores) {
        if (lmsListener != null) {
            return lmsListener.onNewLore(lores);
        }
        return null;
    }

    public List<eu.jalrolor.comm.entities.lms.Tug> onTugLmsRequest(List<Tug> tugs) {
        if (lmsListener != null) {
            return lmsListener.onNewTug(tugs);
        }

        return null;
    }

    /**
     * Notification only, so nothing goes back to the caller.
     */
    public void onTugAckResponse(TugAck tugAck) {
        if (lmsListener != null) {
            lmsListener.onNewTugAck(tugAck);
        }
    }

    public Authentication onAuthenticationLmsRequest(eu.jalrolor.comm.entities.lpm.Authentication authentication) {
        if (lmsListener != null) {
            return lmsListener.onNewAuthentication(authentication);
        }

        return null;
    }

    public void onNewLearnerUpdateResponse(List<Learner> learner) {
        if (lmsListener != null) {
            lmsListener.onNewLearnerUpdateResponse(learner);
        }
    }

    public List<Learner> pullUpdate(eu.jalrolor.comm.entities.lms.Learner learner) throws JalrolorException {
        learner.setPushType(false);

        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getLearner().add(learner);

        eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorResponse = this.gatewayObject.doRequestLpmService(jalrolorRequest);

        // Returns null both when no envelope comes back and when the envelope holds no learner
        // list.
        if (jalrolorResponse != null && jalrolorResponse.getLearner() != null)
            return jalrolorResponse.getLearner();
        else
            return null;
    }

    public void pushUpdate(eu.jalrolor.comm.entities.lms.Learner learner) throws JalrolorException {
        // Marked as a push; it uses the flagged send and reads no reply.
        learner.setPushType(true);

        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getLearner().add(learner);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    public void sendUseEnvResponse(List<eu.jalrolor.comm.entities.lms.UseEnv> useEnvs) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        // addAll throws NullPointerException on a null list, and an empty list sends an envelope
        // with no items.
        jalrolorRequest.getUseEnv().addAll(useEnvs);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    public void sendUsePerfResponse(List<eu.jalrolor.comm.entities.lms.UsePerf> usePerfs) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getUsePerf().addAll(usePerfs);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    @Override
    public void sendTugResponse(List<eu.jalrolor.comm.entities.lms.Tug> tugs) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getTug().addAll(tugs);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    @Override
    public void sendLoreResponse(List<eu.jalrolor.comm.entities.lms.Lore> lores) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getLore().addAll(lores);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    /**
     * Builds its own one-item envelope rather than delegating to the list version, so the two must
     * be kept in step.
     */
    @Override
    public void sendLoreResponse(eu.jalrolor.comm.entities.lms.Lore lore) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getLore().add(lore);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }

    @Override
    public void sendTugResponse(eu.jalrolor.comm.entities.lms.Tug tug) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setLmsUri(this.uriString + "/" + LmsService.class.getSimpleName());
        jalrolorRequest.getTug().add(tug);

        this.gatewayObject.doRequestLpmService(jalrolorRequest, true);
    }
}
