/*
 * Accepts XML posted under /QueryBuilderService/, passes it to an inherited handler, then answers
 * with the fixed text OK.
 */
package eu.jalrolor.CommLayer.CommLibrary.services.qb;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/QueryBuilderService/")
public class QueryBuilderService  extends JalrolorService{

    @POST
    @Path("/LearnerState")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String LearnerState (String content) throws IOException, JalrolorException {
        // OK is sent only when this call returns normally; if it throws, the exception propagates
        // in place of the acknowledgement.
        super.onNewLearnerState(content);
        return "OK";
    }
    
    @POST
    @Path("/Lso")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String Lso(String content)  throws IOException, JalrolorException{
        super.onNewLso(content);
        return "OK";
    }

    
}
