package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.entities.qb.ReasoningResults;

import java.util.List;

/**
 * The interface to the QB to cover all outgoing messages from PIL
 */
public interface IQueryBuilderConnnection {

    /**
     * Sends learners states to QB
     * @param reasoningResults
     * @throws JalrolorException 
     */
    public void sendReasoningResults(ReasoningResults reasoningResults) throws JalrolorException;

    /**
     * Sends queryBuilder Output to QB
     * @param queryBuilderOutput
     * @throws JalrolorException 
     */
    public void sendQueryBuilderOutput(QueryBuilderOutput queryBuilderOutput) throws JalrolorException;

    /**
     * Generates a new messageId
     * @return messageId
     */
    public String getNewJalrolorMessageId();

    /**
     * Processes a new learnerStates message
     * @param learnerStates
     */
    public void onNewLearnerStates(List<LearnerState> learnerStates);
}
