/*
 * Turns entity objects into XML with SerializationHelper, passes the text to a subclass's send
 * hooks, and turns replies back into entities. The LPM and LMS calls can wait for a typed reply
 * and never return null, because a missing reply is replaced by an empty message. The RR, QB and
 * SlomRepo calls always use the async hook and return nothing. The destination string only labels
 * log lines and exception messages; where a message actually goes is left entirely to the
 * subclass.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;

import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public abstract class JalrolorGateway
{
    private static final Logger LOGGER = Logger.getLogger(
	 JalrolorGateway.class.getName());

    /**
     * Subclasses return the raw reply text, which may be null or blank; doRequest treats both
     * cases as no reply.
     */
    protected abstract String sendJalrolorRequest(String request)
	 throws JalrolorException;

    /**
     * Used for every fire-and-forget send, and also for LPM or LMS calls made with asyncRequest
     * true; no reply is read from it.
     */
    protected abstract void sendJalrolorRequestAsync(String request)
	 throws JalrolorException;

    protected eu.jalrolor.comm.entities.lpm.JALROLOR doRequestLpmService(
	 eu.jalrolor.comm.entities.lms.JALROLOR lmsRequest)
	 throws JalrolorException
    {
	return doRequestLpmService(lmsRequest, false);
    }

    /**
     * An LMS-model request yields an LPM-model reply. With asyncRequest true, doRequest returns
     * null, so the caller always gets an empty LPM object.
     */
    protected eu.jalrolor.comm.entities.lpm.JALROLOR doRequestLpmService(
	 eu.jalrolor.comm.entities.lms.JALROLOR lmsRequest,
	 boolean asyncRequest) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR response = doRequest(lmsRequest,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class, asyncRequest, "LPM",
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if (response == null)
	{
	    response = new eu.jalrolor.comm.entities.lpm.JALROLOR();
	}

	return response;
    }

    protected eu.jalrolor.comm.entities.lms.JALROLOR doRequestLmsService(
	 eu.jalrolor.comm.entities.lpm.JALROLOR lpmRequest)
	 throws JalrolorException
    {
	return doRequestLmsService(lpmRequest, false);
    }

    /**
     * Mirrors the LPM call: an LPM-model request goes in and an LMS-model reply comes out, with
     * the same empty-object fallback.
     */
    protected eu.jalrolor.comm.entities.lms.JALROLOR doRequestLmsService(
	 eu.jalrolor.comm.entities.lpm.JALROLOR lpmRequest,
	 boolean asyncRequest) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lms.JALROLOR response = doRequest(lpmRequest,
	     eu.jalrolor.comm.entities.lms.JALROLOR.class, asyncRequest, "LMS",
	     eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);

	if (response == null)
	{
	    response = new eu.jalrolor.comm.entities.lms.JALROLOR();
	}

	return response;
    }

    /**
     * The three overloads take different entity models, but each one serializes its argument and
     * sends it async under the "RR" label.
     */
    public void doRequestRrService(
	 eu.jalrolor.comm.entities.qb.JALROLOR rrRequest)
	 throws JalrolorException
    {
	doRequest(rrRequest, "RR");
    }

    public void doRequestRrService(
	 eu.jalrolor.comm.entities.lpm.JALROLOR rrRequest)
	 throws JalrolorException
    {
	doRequest(rrRequest, "RR");
    }

    public void doRequestRrService(
	 eu.jalrolor.comm.entities.rr.JALROLOR rrRequest)
	 throws JalrolorException
    {
	doRequest(rrRequest, "RR");
    }

    /**
     * Both QB overloads follow the same fire-and-forget path as the RR ones.
     */
    public void doRequestQbService(
	 eu.jalrolor.comm.entities.qb.JALROLOR qbRequest)
	 throws JalrolorException
    {
	doRequest(qbRequest, "QB");
    }

    public void doRequestQbService(
	 eu.jalrolor.comm.entities.lpm.JALROLOR qbRequest)
	 throws JalrolorException
    {
	doRequest(qbRequest, "QB");
    }

    /**
     * Both SlomRepo overloads follow the same fire-and-forget path as the RR ones.
     */
    public void doRequestSlomRepoService(
	 eu.jalrolor.comm.entities.lpm.JALROLOR slomRequest)
	 throws JalrolorException
    {
	doRequest(slomRequest, "SlomRepo");
    }

    public void doRequestSlomRepoService(
	 eu.jalrolor.comm.entities.slomRepo.JALROLOR slomRequest)
	 throws JalrolorException
    {
	doRequest(slomRequest, "SlomRepo");
    }

    /**
     * Returns null for async sends and for null or blank replies, and logs a warning for the
     * latter two. Every JalrolorException is rewrapped with the destination name.
     */
    private <T> T doRequest(Object data, Class<T> targetClass, boolean async,
	 String destination, String xmlNamespace)
	 throws JalrolorException
    {
	try
	{
	    String request = SerializationHelper.serialize(data);

	    if (async)
	    {
		sendJalrolorRequestAsync(request);
		return null;
	    } else
	    {
		String response = sendJalrolorRequest(request);
		if (response == null)
		{
		    LOGGER.warning(
			 String.format(
			      "Received no response for request. (%s, %s)",
			      targetClass.getName(),
			      destination));
		    return null;
		}

		if (StringUtils.isBlank(response))
		{
		    LOGGER.warning(
			 String.format(
			      "Received empty response for request. (%s, %s)",
			      targetClass.getName(),
			      destination));
		    return null;
		}
		// Parsing uses the namespace the caller passed, which matches targetClass in both typed
		// calls above.
		return SerializationHelper.deserialize(response,
		     targetClass, xmlNamespace);
	    }
	} catch (JalrolorException exception)
	{
	    throw new JalrolorException(
		 String.format("Error sending request to '%s'-endpoint",
		      destination), exception);
	}
    }

    /**
     * Fire-and-forget variant: it serializes the data and always uses the async hook. Its error
     * text ends in a period, unlike the generic doRequest.
     */
    private void doRequest(Object data, String destination)
	 throws JalrolorException
    {
	try
	{
	    String request = SerializationHelper.serialize(data);
	    sendJalrolorRequestAsync(request);
	} catch (JalrolorException exception)
	{
	    throw new JalrolorException(
		 String.format("Error sending request to '%s'-endpoint.",
		      destination), exception);
	}
    }
}
