package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.Lso;

import java.util.List;

/**
 * The interface  that the QB needs to implement to receive messages from PIL
 */
public interface IQueryBuilderListener {

    /**
     * The event that is invoked when a learnerStates message from PIL is received
     * @param learnerStates
     */
    public void onNewLearnerStates(List<LearnerState> learnerStates);

    /**
     * The event that is invoked when a lso message from PIL is received
     * @param lso
     */
    public void onNewLso(List<Lso> lso);

}
