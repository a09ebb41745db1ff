/*
 * Answers SLOM data requests with one slomRepo SlomData per request, sent through the
 * ISlomRepoConnection given to the constructor. Each response gets a new message id. The CCM and
 * CM request callbacks return null.
 */
package eu.jalrolor.comm.services.impl;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lpm.SlomData;
import eu.jalrolor.comm.services.ISlomRepoConnection;
import eu.jalrolor.comm.services.ISlomRepositoryListener;

import java.util.List;

public class SlomRepoListenerImpl implements ISlomRepositoryListener {

    private ISlomRepoConnection connection;

    public SlomRepoListenerImpl(ISlomRepoConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onNewSlomDataRequest(List<SlomData> slomDatas) {
        System.out.println("Slom Repo Listener: onNewSlomDataRequest.");
        // Only the number of requests matters: request fields are not read, and each response
        // carries just a new mId. Failed sends are printed and the loop continues.
        for (int i = 0; i < slomDatas.size(); i++) {
            eu.jalrolor.comm.entities.slomRepo.SlomData response =
                    new eu.jalrolor.comm.entities.slomRepo.SlomData();
            response.setmId(connection.getNewJalrolorMessageId());
            try {
                connection.sendSlomData(response);
            } catch (JalrolorException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null whatever courseId and fileId are passed.
     */
    @Override
    public String onNewCcmRequest(int courseId, int fileId) {
        return null;
    }

    @Override
    public String onNewCmRequest(int courseId, int fileId) {
        return null;
    }
}
