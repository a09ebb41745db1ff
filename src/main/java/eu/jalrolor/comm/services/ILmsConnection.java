package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Lore;
import eu.jalrolor.comm.entities.lms.Tug;

import java.util.List;

/**
 * The interface to the LMS to cover all outgoing messages from JALROLOR
 */
public interface ILmsConnection {
    
    /**
     * Sends a Lore response to LMS
     * @param lores
     * @throws JalrolorException 
     */
    public void sendLoreResponse(List<Lore> lores) throws JalrolorException;
    
    /**
     * Sends a Tug response to LMS
     * @param tugs
     * @throws JalrolorException 
     */
    public void sendTugResponse(List<Tug> tugs) throws JalrolorException;
    
    /**
     * Sends a Lore response to LMS
     * @param lore
     * @throws JalrolorException 
     */
    public void sendLoreResponse(Lore lore) throws JalrolorException;
    
    /**
     * Sends a Tug response to LMS
     * @param tug
     * @throws JalrolorException 
     */
    public void sendTugResponse(Tug tug) throws JalrolorException;
}
