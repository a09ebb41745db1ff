/*
 * Receives XML bodies posted under /LpmService/ and forwards each one as a String to an inherited
 * JalrolorService handler. Two paths share the handler onNewLpmLearnerUpdateRequest and differ
 * only in the boolean passed with the request. Only the Use endpoint returns a body.
 */
package eu.jalrolor.CommLayer.CommLibrary.services.lpm;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/LpmService/")
public class LpmService extends JalrolorService{
    /**
     * Passes true to the shared handler, while PushLearnerUpdate passes false, so the flag is the
     * only thing that tells the two requests apart.
     */
    @POST
    @Path("/LearnerUpdate")
    @Consumes("application/xml")
    public void PullLearnerUpdate(String request) throws IOException, JalrolorException{
        super.onNewLpmLearnerUpdateRequest(request,true);
    }

    @POST
    @Path("/PushLearnerUpdate")
    @Consumes("application/xml")
    public void PushLearnerUpdate(String request) throws IOException, JalrolorException{
        super.onNewLpmLearnerUpdateRequest(request,false);
    }
    
    @POST
    @Path("/Use")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Use (String request) throws IOException, JalrolorException {
        return super.onNewLpmUseRequest(request);
    }

    /**
     * Declares text/plain output but returns void, so the response body is empty.
     */
    @POST
    @Path("/SlomData")
    @Produces("text/plain")
    @Consumes("application/xml")
    public void SlomData (String request) throws IOException, JalrolorException {
        super.onNewSlomDataResponse(request);
    }

    @POST
    @Path("/SlomUpdate")
    @Produces("text/plain")
    @Consumes("application/xml")
    public void SlomUpdate (String request) throws IOException, JalrolorException {
        super.onNewSlomUpdateResponse(request);
    }
}
