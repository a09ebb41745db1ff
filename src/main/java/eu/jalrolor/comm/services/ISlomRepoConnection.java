package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.slomRepo.SlomData;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;

/**
 * The interface to the SlomRepo to cover all outgoing messages from LPM
 */
public interface ISlomRepoConnection {

    /**
     * Sends slom data to LPM
     * @param slomData
     * @throws JalrolorException 
     */
    public void sendSlomData(SlomData slomData) throws JalrolorException;

    /**
     * Send a slom update to LPM
     * @param slomUpdate
     * @throws JalrolorException 
     */
    public void sendSlomUpdate(SlomUpdate slomUpdate) throws JalrolorException;

    /**
     * Returns a new jalrolor message id
     * @return message id
     */
    public String getNewJalrolorMessageId();
}
