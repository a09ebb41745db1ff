/*
 * Receives five kinds of XML posted under /RecommendationRewriterService/ and forwards each as a
 * String to its own inherited JalrolorService handler. Every endpoint answers with the literal OK
 * once its handler returns, and the handler's own result is not passed back. An exception from a
 * handler propagates instead of the acknowledgement.
 */
package eu.jalrolor.CommLayer.CommLibrary.services.rr;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/RecommendationRewriterService/")
public class RecommendationRewriterService extends JalrolorService{

    /**
     * Calls the JalrolorService no-argument constructor explicitly; the JAX-RS runtime needs a
     * public no-argument constructor to create the resource.
     */
    public RecommendationRewriterService(){
        super();
    }

    @POST
    @Path("/ReasoningResults")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String ReasoningResults(String request) throws IOException, JalrolorException {
        // The caller learns only that the handler did not throw; nothing about the outcome is
        // returned.
        super.onNewReasoningResults(request);
        return "OK";
    }
    
    @POST
    @Path("/Lore")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Lore (String request) throws IOException, JalrolorException {
        super.onNewLoreResponse(request);
        return "OK";
    }
    
    @POST
    @Path("/Tug")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Tug (String request) throws IOException, JalrolorException {
        super.onNewTugResponse(request);
        return "OK";
    }

    @POST
    @Path("/Reflex")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Reflex(String request) throws IOException, JalrolorException {
        super.onNewReflexes(request);
        return "OK";
    }

    @POST
    @Path("/QueryBuilderOutput")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String QueryBuilderOutput(String request) throws IOException, JalrolorException {
        super.onNewQueryBuilderOutput(request);
        return "OK";
    }

    
}
