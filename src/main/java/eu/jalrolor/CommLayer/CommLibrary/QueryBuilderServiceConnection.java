/*
 * Bridges the query builder side of the communication layer in both directions. Inbound learner
 * states and learning objects arrive through the on-callbacks and are handed to the one registered
 * IQueryBuilderListener. Outbound results are wrapped in a new JALROLOR request and passed to the
 * inherited gateway object. A single eagerly created instance is shared through getInstance, so
 * the listener must be registered on it before inbound callbacks can be delivered.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.CommLayer.CommLibrary.services.qb.QueryBuilderService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Lso;
import eu.jalrolor.comm.entities.qb.JALROLOR;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.entities.qb.ReasoningResults;
import eu.jalrolor.comm.services.IQueryBuilderConnnection;
import eu.jalrolor.comm.services.IQueryBuilderListener;

import java.util.List;
import java.util.logging.Logger;

/**
 * Interface Link, Query Builder communication interface.
 * @see IQueryBuilderConnnection
 */

public class QueryBuilderServiceConnection extends JalrolorServiceConnection implements IQueryBuilderConnnection {

    /**
     * Created when the class loads; with the private constructor, this is the only instance.
     */
    private static final QueryBuilderServiceConnection INSTANCE = new QueryBuilderServiceConnection();

    /**
     * Stays null until setQueryBuilderListener is called; a later call replaces the earlier
     * listener, and passing null stops forwarding.
     */
    private IQueryBuilderListener qbListener;

    private QueryBuilderServiceConnection() {

    }

    public static QueryBuilderServiceConnection getInstance() {
        return INSTANCE;
    }

    public void setQueryBuilderListener(IQueryBuilderListener qbListener) {
        this.qbListener = qbListener;
    }

    @Override
    protected Logger getLogger() {
        return Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected Class<? extends JalrolorService> getServiceClass() {
        return QueryBuilderService.class;
    }

    /**
     * @see IQueryBuilderListener#onNewLearnerStates(List)
     */
    @Override
    public void onNewLearnerStates(List<LearnerState> learnerStates) {
        // Without a listener the learner states are dropped silently rather than queued, so states
        // arriving before registration are lost.
        if (qbListener != null) {
            qbListener.onNewLearnerStates(learnerStates);
        }
    }

    /**
     * @see IQueryBuilderConnnection#sendReasoningResults(ReasoningResults)
     */
    @Override
    public void sendReasoningResults(ReasoningResults reasoningResults) throws JalrolorException {
        // Each call wraps the results in a fresh JALROLOR envelope, so one request carries exactly
        // one ReasoningResults.
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.setReasoningResults(reasoningResults);

        // Reasoning results go out through the RR service request, not the QB one used by
        // sendQueryBuilderOutput.
        gatewayObject.doRequestRrService(jalrolorRequest);
    }

    /**
     * @see IQueryBuilderConnnection#sendQueryBuilderOutput(QueryBuilderOutput)
     */
    @Override
    public void sendQueryBuilderOutput(QueryBuilderOutput qbOutput) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        // The output is appended to the envelope's own list rather than set as a field, and each
        // call builds a fresh envelope around this single output.
        jalrolorRequest.getQueryBuilderOutput().add(qbOutput);

        gatewayObject.doRequestQbService(jalrolorRequest);
    }

    /**
     * @see IQueryBuilderListener#onNewLso(List)
     */
    public void onNewLso(List<Lso> lsos) {
        if (qbListener != null) {
            qbListener.onNewLso(lsos);
        }
    }
}
