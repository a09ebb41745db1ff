package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.lms.Lore;
import eu.jalrolor.comm.entities.lms.Tug;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.qb.QueryBuilderOutput;
import eu.jalrolor.comm.entities.qb.ReasoningResults;

import java.util.List;

/**
 * The interface RR needs to implement to receive messages from LPM
 */
public interface IRecommendationRewriterListener {
    
    /**
     * The event that is invoked when a reasoning results message from LPM was received
     * @param reasoningResults
     */
    public void onNewReasoningResults(ReasoningResults reasoningResults);

    /**
     * The event that is invoked when a queryBuilderOutput message from LPM was received
     * @param queryBuilderOutput
     */
    public void onNewQueryBuilderOutput(List<QueryBuilderOutput> queryBuilderOutput);

    /**
     * The event that is invoked when a lores message from LPM was received
     * @param lores
     */
    public void onNewLores(List<Lore> lores);

    /**
     * The event that is invoked when a tug message from LPM was received
     * @param tugs
     */
    public void onNewTugs(List<Tug> tugs);

    /**
     * The event that is invoked when a reflexes message from LPM was received
     * @param reflexes
     */
    public void onNewReflexes(List<Reflex> reflexes);
}
