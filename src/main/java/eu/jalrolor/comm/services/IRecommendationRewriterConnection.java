package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.rr.Learner;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;

import java.util.List;

/**
 * The interface to RR to cover all outgoing messages from LPM
 */
public interface IRecommendationRewriterConnection {

    /**
     * Sends lores to RR
     * @param lores
     * @throws JalrolorException 
     */
    public void sendLores(List<Lore> lores) throws JalrolorException;

    /**
     * Sends tugs to RR
     * @param tugs
     * @throws JalrolorException 
     */
    public void sendTugs(List<Tug> tugs) throws JalrolorException;

    /**
     * Sends a learner update to RR
     * @param learners
     * @throws JalrolorException 
     */
    public void sendLearnerUpdate(List<Learner> learners) throws JalrolorException;

    /**
     * Sends a lore to RR
     * @param lore
     * @throws JalrolorException 
     */
    public void sendLore(Lore lore) throws JalrolorException;

    /**
     * Sends a tug to RR
     * @param tug
     * @throws JalrolorException 
     */
    public void sendTug(Tug tug) throws JalrolorException;

    /**
     * Sends a learner update to RR
     * @param learner
     * @throws JalrolorException 
     */
    public void sendLearnerUpdate(Learner learner) throws JalrolorException;

    /**
     * Generates a new jalrolor message id
     * @return message id
     */
    public String getNewJalrolorMessageId();

    /**
     * Processes an incoming reflex
     * @param reflexes
     */
    public void onNewReflexes(List<Reflex> reflexes);
    
    /**
     * Sends a TugAck to RR
     * @param tugAck
     * @throws JalrolorException 
     */
    public void sendTugAck(TugAck tugAck) throws JalrolorException;
}
