/*
 * Connects the recommendation rewriter to the rest of the layer. The five on-callbacks forward
 * inbound reasoning results, lores, tugs, reflexes and query builder output to the registered
 * IRecommendationRewriterListener. Every send method packs its payload into a new rr JALROLOR
 * envelope and passes it to the inherited gateway object's doRequestRrService. Inbound lores and
 * tugs use the lms entity types while outbound ones use the rr types, which is why the send
 * signatures spell out fully qualified names. The shared singleton from getInstance must have its
 * listener set before inbound data can be delivered.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.CommLayer.CommLibrary.services.rr.RecommendationRewriterService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Lore;
import eu.jalrolor.comm.entities.lms.Tug;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.entities.qb.ReasoningResults;
import eu.jalrolor.comm.entities.rr.JALROLOR;
import eu.jalrolor.comm.entities.rr.Learner;
import eu.jalrolor.comm.entities.rr.TugAck;
import eu.jalrolor.comm.services.IRecommendationRewriterConnection;
import eu.jalrolor.comm.services.IRecommendationRewriterListener;

import java.util.List;
import java.util.logging.Logger;

/**
 * Interface RR, Link communication interface.
 * @see IRecommendationRewriterConnection
 */

public class RecommendationRewriterServiceConnection extends JalrolorServiceConnection
        implements  IRecommendationRewriterConnection {

    /**
     * Built during class loading; the private constructor keeps this the only instance handed out
     * by getInstance.
     */
    private static final RecommendationRewriterServiceConnection INSTANCE =
            new RecommendationRewriterServiceConnection();

    /**
     * Null until setRrListener is called; each call replaces the previous listener, and null
     * switches forwarding off.
     */
    private IRecommendationRewriterListener rrListener;

    private RecommendationRewriterServiceConnection() {}

    public static RecommendationRewriterServiceConnection getInstance() {
        return INSTANCE;
    }

    public void setRrListener(IRecommendationRewriterListener rrListener) {
        this.rrListener = rrListener;
    }

    @Override
    protected Logger getLogger() {
        return Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected Class<? extends JalrolorService> getServiceClass() {
        return RecommendationRewriterService.class;
    }

    /**
     * @see IRecommendationRewriterListener#onNewReasoningResults(ReasoningResults)
     */
    public void onNewReasoningResults(ReasoningResults reasoningResults) {
        // Without a listener the results are discarded, not buffered; the same holds for every
        // other on-callback below.
        if (rrListener != null) {
            rrListener.onNewReasoningResults(reasoningResults);
        }
    }

    /**
     * @see IRecommendationRewriterListener#onNewLores(List)
     */
    public void onNewLores(List<Lore> lores) {
        if (rrListener != null) {
            rrListener.onNewLores(lores);
        }
    }

    /**
     * @see IRecommendationRewriterListener#onNewTugs(List)
     */
    public void onNewTugs(List<Tug> tugs) {
        if (rrListener != null) {
            rrListener.onNewTugs(tugs);
        }
    }

    /**
     * @see IRecommendationRewriterListener#onNewReflexes(List)
     */
    @Override
    public void onNewReflexes(List<Reflex> reflexes) {
        if (rrListener != null) {
            rrListener.onNewReflexes(reflexes);
        }
    }

    /**
     * @see IRecommendationRewriterListener#onNewQueryBuilderOutput(List)
     */
    public void onNewQueryBuilderOutput(List<QueryBuilderOutput> queryBuilderOutput) {
        if (rrListener != null) {
            rrListener.onNewQueryBuilderOutput(queryBuilderOutput);
        }
    }

    /**
     * @see IRecommendationRewriterConnection#sendLore(eu.jalrolor.comm.entities.rr.Lore)
     */
    @Override
    public void sendLore(eu.jalrolor.comm.entities.rr.Lore lore) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // A fresh envelope per call keeps lores from separate calls in separate requests; use
        // sendLores to batch them.
        jalrolorRequest.getLore().add(lore);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IRecommendationRewriterConnection#sendTug(eu.jalrolor.comm.entities.rr.Tug)
     */
    @Override
    public void sendTug(eu.jalrolor.comm.entities.rr.Tug tug) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getTug().add(tug);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IRecommendationRewriterConnection#sendLores(List)
     */
    @Override
    public void sendLores(List<eu.jalrolor.comm.entities.rr.Lore> lores) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // All lores go in one request; an empty list still sends an envelope with no lores, and a
        // null list fails in addAll before anything is sent.
        jalrolorRequest.getLore().addAll(lores);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IRecommendationRewriterConnection#sendTugs(List)
     */
    @Override
    public void sendTugs(List<eu.jalrolor.comm.entities.rr.Tug> tugs) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // Same batching as sendLores: one request carries the whole tug list.
        jalrolorRequest.getTug().addAll(tugs);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IRecommendationRewriterConnection#sendLearnerUpdate(List)
     */
    @Override
    public void sendLearnerUpdate(List<Learner> learner) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // One request for all learners, added in the list's iteration order.
        jalrolorRequest.getLearner().addAll(learner);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }



    /**
     * Single-learner overload: adds only this learner to a new envelope, matching the list form
     * called with one element.
     */
    @Override
    public void sendLearnerUpdate(Learner learner) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getLearner().add(learner);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IRecommendationRewriterConnection#sendTugAck(TugAck)
     */
    @Override
    public void sendTugAck(TugAck tugAck) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // The acknowledgement is set as a single field rather than added to a list, so one request
        // holds one TugAck.
        jalrolorRequest.setTugAck(tugAck);

        gatewayObject.doRequestRrService(jalrolorRequest);
    }
}
