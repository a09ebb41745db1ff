package eu.jalrolor.comm.services;

import eu.jalrolor.comm.entities.lpm.SlomData;

import java.util.List;

/**
 * The interface the SlomRepo needs to implement to receive messages from PIL
 */
public interface ISlomRepositoryListener {

    /**
     * The event that is invoked when a slomDataRequest message was received
     * @param slomDataRequests
     */
    public void onNewSlomDataRequest(List<SlomData> slomDataRequests);

    /**
     * The event that is invoked when a ConceptClustMapReq message was received
     * @param mid
     * @param uReqUId
     * @return response
     */
    public String onNewCcmRequest(int mid, int uReqUId);

    /**
     * The event that is invoked when a ConceptMapReq message was received
     * @param mid
     * @param uReqUId
     * @return response
     */
    public String onNewCmRequest(int mid, int uReqUId);

}
