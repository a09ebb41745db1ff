/*
 * Links the SLOM repository to the communication layer. Inbound SLOM data requests and CCM and CM
 * requests are forwarded to the registered ISlomRepositoryListener. Outbound SLOM data and updates
 * are each wrapped in a new slomRepo JALROLOR envelope and passed to the inherited gateway
 * object's doRequestSlomRepoService. Unlike the data callback, the CCM and CM requests return the
 * listener's string to the caller.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.CommLayer.CommLibrary.services.slomRepo.SlomRepoService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.SlomData;
import eu.jalrolor.comm.entities.slomRepo.JALROLOR;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;
import eu.jalrolor.comm.services.ISlomRepoConnection;
import eu.jalrolor.comm.services.ISlomRepositoryListener;

import java.util.List;
import java.util.logging.Logger;

public class SlomRepoServiceConnection extends JalrolorServiceConnection implements ISlomRepoConnection {

    private static final SlomRepoServiceConnection INSTANCE = new SlomRepoServiceConnection();

    /**
     * Null until setSlomRepoListener runs; without it every inbound callback does nothing beyond
     * returning null where a result is expected.
     */
    private ISlomRepositoryListener listener;

    private SlomRepoServiceConnection(){

    }

    public static SlomRepoServiceConnection getInstance() {
        return INSTANCE;
    }

    public void setSlomRepoListener(ISlomRepositoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected Logger getLogger() {
        return Logger.getLogger(this.getClass().getName());
    }

    @Override
    protected Class<? extends JalrolorService> getServiceClass() {
        return SlomRepoService.class;
    }

    public void onNewSlomDataRequest(List<SlomData> slomDatas) {
        if (listener != null) {
            listener.onNewSlomDataRequest(slomDatas);
        }
    }

    /**
     * Takes the slomRepo SlomData type, while onNewSlomDataRequest receives the lpm one.
     */
    @Override
    public void sendSlomData(eu.jalrolor.comm.entities.slomRepo.SlomData slomData) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getSlomData().add(slomData);

        gatewayObject.doRequestSlomRepoService(jalrolorRequest);
    }

    @Override
    public void sendSlomUpdate(SlomUpdate slomUpdate) throws JalrolorException {
        JALROLOR jalrolorRequest = new JALROLOR();
        jalrolorRequest.getSlomUpdate().add(slomUpdate);

        gatewayObject.doRequestSlomRepoService(jalrolorRequest);
    }

    public String onNewCcmRequest(int courseId, int fileId) {
        if (listener != null) {
            return listener.onNewCcmRequest(courseId, fileId);
        }
        // Callers get null when no listener is registered, so they must handle a missing answer;
        // onNewCmRequest behaves the same way.
        return null;
    }

	public String onNewCmRequest(int courseId, int fileId) {
		if (listener != null) {
            return listener.onNewCmRequest(courseId, fileId);
        }
        return null;
	}
    
}
