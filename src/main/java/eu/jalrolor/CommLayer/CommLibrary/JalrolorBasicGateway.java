/*
 * Posts serialized XML messages over HTTP with the Jersey client to a fixed base address and hands
 * back the reply body as text. Both hooks that JalrolorGateway calls go through the one private
 * send, always to the "Message" sub-path. The async hook blocks for the HTTP reply just like the
 * sync one and then discards it.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.MediaType;

class JalrolorBasicGateway extends JalrolorGateway
{
    private static final Logger LOGGER = Logger
	 .getLogger(JalrolorBasicGateway.class.getName());

    private final URI gatewayAddress;

    public JalrolorBasicGateway(URI gatewayAddress)
    {
	this.gatewayAddress = gatewayAddress;
    }

    public URI getGatewayAddress()
    {
	return gatewayAddress;
    }

    /**
     * Builds a new client on each call, posts msg as application/xml to gatewayAddress/method, and
     * returns the body whatever the status. Non-200 replies are only logged, so callers receive
     * error bodies as ordinary text.
     */
    private String send(String msg, String method) throws JalrolorException
    {
	try
	{
	    ClientConfig config = new DefaultClientConfig();
	    Client client = Client.create(config);
	    WebResource service = client.resource(getGatewayAddress());
	    ClientResponse response =
		service.path(method).type(MediaType.APPLICATION_XML_TYPE)
		 .post(ClientResponse.class, msg);
	    if (response.getStatus() == 400)
	    {
		// For a 400 it logs at most the first 500 characters of the request, with a line break
		// between adjacent tags. For example, a 1200-character message shows characters 0 to 499.
		LOGGER.log(Level.WARNING, "{0}\n\t{1}...", new Object[]
		{
		    response.toString(), msg.substring(0, Math.min(500,
		     msg.length())).replace("><", ">\n<")
		});
	    } else if (response.getStatus() != 200)
	    {
		LOGGER.warning(response.toString());
	    }

	    return response.getEntity(String.class);
	} catch (UniformInterfaceException exception)
	{
	    // Both Jersey failure types are wrapped so callers only ever see JalrolorException.
	    throw new JalrolorException("Error sending request to CL",
		 exception);
	} catch (ClientHandlerException exception)
	{
	    throw new JalrolorException("Error sending request to CL",
		 exception);
	}
    }

    @Override
    protected String sendJalrolorRequest(String request)
	 throws JalrolorException
    {
	return send(request, "Message");
    }

    @Override
    protected void sendJalrolorRequestAsync(String request)
	 throws JalrolorException
    {
	send(request, "Message");
    }
}
