/*
 * Exposes a group of HTTP endpoints under /LmsService/. Each POST method takes the raw XML request
 * body as a String and passes it unchanged to an inherited JalrolorService handler, then returns
 * that handler's result as the response body. No parsing, state or validation happens here.
 * IOException and JalrolorException from a handler propagate to the JAX-RS runtime.
 */
package eu.jalrolor.CommLayer.CommLibrary.services.lms;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/LmsService/")
public class LmsService extends JalrolorService {

    /**
     * Consumes only application/xml, so the runtime rejects a request with another Content-Type
     * before this method runs.
     */
    @POST
    @Path("/LmsProfile")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String LmsProfile(String request) throws IOException, JalrolorException {
        return super.onNewLmsProfileRequest(request);
    }

    @POST
    @Path("/Use")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Use (String request) throws IOException, JalrolorException {
        return super.onNewLmsUseRequest(request);
    }
    
    @POST
    @Path("/LoMapping")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String LoMapping (String request) throws IOException, JalrolorException {
        return super.onNewLoMappingRequest(request);
    }

    @POST
    @Path("/LearnerUpdate")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String LearnerUpdate(String request) throws IOException, JalrolorException {
        return super.onNewLearnerUpdateLmsRequest(request);
    }

    @POST
    @Path("/Lore")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Lore (String request) throws IOException, JalrolorException {
        return super.onNewLmsLoreRequest(request);
    }

    /**
     * Unlike the other endpoints, the result is declared as text/xml rather than text/plain.
     */
    @POST
    @Path("/Tug")
    @Produces("text/xml")
    @Consumes("application/xml")
    public String Tug (String request) throws IOException, JalrolorException {
        return super.onNewTugLmsRequest(request);
    }

    @POST
    @Path("/TugAck")
    @Consumes("application/xml")
    public void TugAck (String request) throws IOException, JalrolorException {
        super.onNewTugAckResponse(request);
    }

    @POST
    @Path("/Authentication")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Authentication (String request) throws IOException, JalrolorException {
        return super.onNewAuthenticationLmsRequest(request);
    }
}
