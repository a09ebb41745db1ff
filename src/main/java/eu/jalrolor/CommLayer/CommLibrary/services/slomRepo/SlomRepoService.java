/*
 * Serves the SlomRepoService paths. One POST forwards an XML body to an inherited handler and
 * acknowledges with OK. Two GET methods pass the courseId and fileId query parameters to inherited
 * handlers and return their String results as application/xml.
 */
package eu.jalrolor.CommLayer.CommLibrary.services.slomRepo;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/SlomRepoService/")
public class SlomRepoService  extends JalrolorService{

    @POST
    @Path("/SlomData")
    @Produces("text/plain")
    @Consumes("application/xml")
    public String SlomData(String content) throws IOException, JalrolorException {
        super.onNewSlomData(content);
        return "OK";
    }

    @GET
    @Path("/CcmRequest")
    @Produces("application/xml")
    @Consumes("application/xml")
    public String CcmRequest(@QueryParam("courseId") int courseId, @QueryParam("fileId") int fileId) throws IOException, JalrolorException {
        // The returned String is written out as the response body unchanged, with no wrapping or
        // checking here.
        return super.onNewCcmRequest(courseId, fileId);
    }

    @GET
    @Path("/CmRequest")
    @Produces("application/xml")
    @Consumes("application/xml")
    public String CmRequest(@QueryParam("courseId") int courseId, @QueryParam("fileId") int fileId) throws IOException, JalrolorException {
        return super.onNewCmRequest(courseId, fileId);
    }

    
}
