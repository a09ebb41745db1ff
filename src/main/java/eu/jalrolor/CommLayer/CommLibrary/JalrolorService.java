/*
 * Forms the receiving side of the messaging. Most handlers take raw XML text, parse it into the
 * entity model its sender uses, check for the expected part, and forward that part to a singleton
 * connection. The connection may be for the LMS, the LPM, the recommendation rewriter, the query
 * builder or the SLOM repository. Handlers that parse and answer build a fresh reply in a
 * different model from the request; for example, an LPM-model request gets an LMS-model reply.
 * Validation varies: some handlers throw JalrolorException on missing content, while others
 * quietly do nothing. Only three handlers reject a blank string before parsing.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.LoMapping;
import eu.jalrolor.comm.entities.lms.Lore;
import eu.jalrolor.comm.entities.lms.Tug;
import eu.jalrolor.comm.entities.lms.UseEnv;
import eu.jalrolor.comm.entities.lms.UsePerf;
import eu.jalrolor.comm.entities.lpm.JALROLOR;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class JalrolorService
{

    /**
     * Fixed acknowledgement XML, written without any namespace, that subclasses can return.
     */
    protected String getAcceptedMessageResponse()
    {
	return "<JALROLOR><request>OK</request></JALROLOR>";
    }

    /**
     * A blank input, a null parse result or a missing LMS profile each throws. A null answer from
     * the LMS connection is not an error; it still yields a serialized, empty LMS message.
     */
    public String onNewLmsProfileRequest(String request)
	 throws JalrolorException
    {
	if (StringUtils.isBlank(request))
	{
	    throw new JalrolorException("Invalid request.");
	}
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if (jalrolorRequest == null)
	{
	    throw new JalrolorException("Deserialization result is null.");
	}
	if (jalrolorRequest.getLmsProfile() == null)
	{
	    throw new JalrolorException("Invalid request content.");
	}
	LmsProfile response = LmsServiceConnection.getInstance()
	    .onLmsProfileRequest(jalrolorRequest.getLmsProfile());
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
	    new eu.jalrolor.comm.entities.lms.JALROLOR();
	if (response != null)
	{
	    jalrolorResponse.setLmsProfile(response);
	}

	return SerializationHelper.serialize(jalrolorResponse);

    }

    /**
     * Uses the same checks as the profile handler, but an empty mapping list is also rejected, so
     * at least one mapping must be present.
     */
    public String onNewLoMappingRequest(String request)
	 throws JalrolorException
    {
	if (StringUtils.isBlank(request))
	{
	    throw new JalrolorException("Invalid request.");
	}
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if (jalrolorRequest == null)
	{
	    throw new JalrolorException("Deserialization result is null.");
	}
	if (jalrolorRequest.getLoMapping() == null || jalrolorRequest
	    .getLoMapping().isEmpty())
	{
	    throw new JalrolorException("Invalid request content.");
	}
	List<LoMapping> response = LmsServiceConnection.getInstance()
	    .onLoMappingRequest(jalrolorRequest.getLoMapping());
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
	    new eu.jalrolor.comm.entities.lms.JALROLOR();
	if (response != null)
	{
	    jalrolorResponse.getLoMapping().addAll(response);
	}

	return SerializationHelper.serialize(jalrolorResponse);
    }

    /**
     * Unlike the other blank-checked handlers, a null parse or a message holding neither part is
     * not an error; the reply is then an empty LMS message. UseEnv and UsePerf are handled
     * independently, so a message carrying both makes two LMS calls and returns both lists.
     */
    protected String onNewLmsUseRequest(String request)
	 throws JalrolorException
    {
	if (StringUtils.isBlank(request))
	{
	    throw new JalrolorException("Invalid request.");
	}
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
	    new eu.jalrolor.comm.entities.lms.JALROLOR();

	if (jalrolorRequest != null && jalrolorRequest.getUseEnv() != null
	    && jalrolorRequest.getUseEnv().size() > 0)
	{
	    List<UseEnv> useResponse = LmsServiceConnection
		.getInstance().onUseEnvRequest(jalrolorRequest.getUseEnv());

	    if (useResponse != null)
	    {
		jalrolorResponse.getUseEnv().addAll(useResponse);
	    }
	}

	if (jalrolorRequest != null && jalrolorRequest.getUsePerf() != null
	    && jalrolorRequest.getUsePerf().size() > 0)
	{

	    List<UsePerf> useResponse = LmsServiceConnection.getInstance()
	     .onUsePerfRequest(jalrolorRequest.getUsePerf());

	    if (useResponse != null)
	    {
		jalrolorResponse.getUsePerf().addAll(useResponse);
	    }

	}
	return SerializationHelper.serialize(jalrolorResponse);
    }

    /**
     * Parses with the RR model and does no blank check. An empty lore list passes the null check
     * and still reaches the LMS connection.
     */
    public String onNewLmsLoreRequest(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.rr.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.rr.JALROLOR.class,
	     eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE);

	if (jalrolorRequest == null || jalrolorRequest.getLore() == null)
	{
	    throw new JalrolorException("Invalid Request");
	}

	List<Lore> response = LmsServiceConnection.getInstance()
	    .onLoreLmsRequest(jalrolorRequest.getLore());
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
	    new eu.jalrolor.comm.entities.lms.JALROLOR();
	if (response != null)
	{
	    jalrolorResponse.getLore().addAll(response);
	}
	return SerializationHelper.serialize(jalrolorResponse);
    }

    /**
     * Same shape as the lore handler, but for tug items in the RR model.
     */
    public String onNewTugLmsRequest(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.rr.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.rr.JALROLOR.class,
	     eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE);

	if (jalrolorRequest == null || jalrolorRequest.getTug() == null)
	{
	    throw new JalrolorException("Invalid Request");
	}
	List<Tug> response = LmsServiceConnection.getInstance()
	    .onTugLmsRequest(jalrolorRequest.getTug());
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
	    new eu.jalrolor.comm.entities.lms.JALROLOR();
	if (response != null)
	{
	    jalrolorResponse.getTug().addAll(response);
	}
	return SerializationHelper.serialize(jalrolorResponse);
    }

    /**
     * One-way: the acknowledgement is forwarded and nothing is returned. A message without an ack
     * throws.
     */
    public void onNewTugAckResponse(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.rr.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.rr.JALROLOR.class,
	     eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE);

	if (jalrolorRequest != null && jalrolorRequest.getTugAck() != null)
	{
	    LmsServiceConnection.getInstance()
	     .onTugAckResponse(jalrolorRequest.getTugAck());
	} else
	{
	    throw new JalrolorException("Invalid Request");
	}
    }

    /**
     * Takes an LPM-model authentication and answers with an LMS-model one. A null answer from the
     * LMS connection gives an empty LMS message.
     */
    public String onNewAuthenticationLmsRequest(String request)
	 throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if (jalrolorRequest != null && jalrolorRequest.getAuthentication()
	    != null)
	{
	    Authentication response = LmsServiceConnection.getInstance()
	     .onAuthenticationLmsRequest(jalrolorRequest.getAuthentication());
	    eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
		new eu.jalrolor.comm.entities.lms.JALROLOR();
	    if (response != null)
	    {
		jalrolorResponse.setAuthentication(response);
	    }
	    return SerializationHelper.serialize(jalrolorResponse);
	} else
	{
	    throw new JalrolorException("Invalid Request");
	}
    }

    public String onNewLearnerUpdateLmsRequest(String request)
	 throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if (jalrolorRequest != null && jalrolorRequest.getLearners() != null
	    && jalrolorRequest.getLearners().size() > 0)
	{
	    // Only the first learners entry is forwarded. A request with three entries sends index 0
	    // and ignores the other two, so the reply holds at most one entry.
	    Learners response = LmsServiceConnection.getInstance()
	     .onLearnerUpdateLmsRequest(jalrolorRequest.getLearners().get(0));
	    eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse =
		new eu.jalrolor.comm.entities.lms.JALROLOR();
	    if (response != null)
	    {
		jalrolorResponse.getLearners().add(response);
	    }
	    return SerializationHelper.serialize(jalrolorResponse);
	} else
	{
	    throw new JalrolorException("Invalid Request");
	}

    }

    /**
     * Tries the LMS model first and falls back to the RR model only if a JalrolorException is
     * raised inside the try, including from the LPM calls if they raise one. A message that parses
     * as LMS but has no learner skips the RR attempt and ends in Invalid Request. pullScenario
     * only chooses between the pull and push handlers and is ignored on the RR path.
     */
    public void onNewLpmLearnerUpdateRequest(String request,
	 boolean pullScenario)
	 throws JalrolorException
    {
	try
	{
	    eu.jalrolor.comm.entities.lms.JALROLOR jalrolorRequest =
		SerializationHelper.deserialize(request,
		 eu.jalrolor.comm.entities.lms.JALROLOR.class,
		 eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);

	    if (jalrolorRequest != null && jalrolorRequest.getLearner() != null)
	    {

		if (pullScenario)
		{
		    LpmServiceConnection.getInstance()
			 .onNewPullLearnerUpdate(jalrolorRequest.getLearner());
		} else
		{
		    LpmServiceConnection.getInstance()
			 .onNewPushLearnerUpdate(jalrolorRequest.getLearner());
		}
		return;
	    }
	} catch (JalrolorException ex)
	{
	    // Not an LMS message, fall back to the RR data model
	    eu.jalrolor.comm.entities.rr.JALROLOR jalrolorRequest =
		SerializationHelper.deserialize(request,
		 eu.jalrolor.comm.entities.rr.JALROLOR.class,
		 eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE);

	    if (jalrolorRequest != null && jalrolorRequest.getLearner() != null)
	    {
		LpmServiceConnection.getInstance()
		 .onNewRRLearnerUpdate(jalrolorRequest.getLearner());
		return;
	    }
	}

	// Reached when neither model yields a learner. An exception from the RR parse itself
	// propagates instead of reaching this line.
	throw new JalrolorException("Invalid Request");
    }

    /**
     * Forwards useEnv and usePerf responses to the LPM connection, each only when non-empty. A
     * null parse is not an error, and the reply is always an empty LPM message whatever the
     * request held.
     */
    public String onNewLpmUseRequest(String request)
	 throws JalrolorException
    {
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lms.JALROLOR.class,
	     eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);

	// The unqualified JALROLOR here is the LPM model, taken from the imports.
	JALROLOR jalrolorResponse = new JALROLOR();

	if (jalrolorRequest != null && jalrolorRequest.getUseEnv() != null
	    && jalrolorRequest.getUseEnv().size() > 0)
	{
	    LpmServiceConnection.getInstance()
		 .onNewUseEnvResponse(jalrolorRequest.getUseEnv());
	}

	if (jalrolorRequest != null && jalrolorRequest.getUsePerf() != null
	    && jalrolorRequest.getUsePerf().size() > 0)
	{

	    LpmServiceConnection.getInstance()
		 .onNewUsePerfResponse(jalrolorRequest.getUsePerf());

	}
	return SerializationHelper.serialize(jalrolorResponse);
    }

    /**
     * The parsed message is not kept, and the reply is always an empty LPM message. The request
     * can change the outcome only if parsing throws.
     */
    public String onNewLpmLoMappingRequest(String request)
	 throws JalrolorException
    {
	SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lms.JALROLOR.class,
	     eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);

	JALROLOR jalrolorResponse = new JALROLOR();
	return SerializationHelper.serialize(jalrolorResponse);

    }

    /**
     * Reasoning results go to the recommendation rewriter. A null parse or missing results is
     * dropped silently, with no reply and no exception.
     */
    public void onNewReasoningResults(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.qb.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.qb.JALROLOR.class,
	     eu.jalrolor.comm.entities.qb.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null)
	{
	    if (jalrolorRequest.getReasoningResults() != null)
	    {
		RecommendationRewriterServiceConnection.getInstance()
		 .onNewReasoningResults(jalrolorRequest.getReasoningResults());
	    }
	}
    }

    /**
     * Lores from an LMS-model message reach the rewriter only when the list is non-empty; anything
     * else is ignored.
     */
    public void onNewLoreResponse(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lms.JALROLOR.class,
	     eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null)
	{
	    if (jalrolorRequest.getLore() != null && jalrolorRequest.getLore()
		.size() > 0)
	    {
		RecommendationRewriterServiceConnection.getInstance()
		 .onNewLores(jalrolorRequest.getLore());
	    }
	}
    }

    /**
     * Same as the lore handler, but for tugs.
     */
    public void onNewTugResponse(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lms.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lms.JALROLOR.class,
	     eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null)
	{
	    if (jalrolorRequest.getTug() != null && jalrolorRequest.getTug()
		.size() > 0)
	    {
		RecommendationRewriterServiceConnection.getInstance()
		 .onNewTugs(jalrolorRequest.getTug());
	    }
	}
    }

    /**
     * Forwards reflexes from an LPM-model message. Unlike lores and tugs, an empty list is still
     * forwarded.
     */
    public void onNewReflexes(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null && jalrolorRequest.getReflex() != null)
	{
	    RecommendationRewriterServiceConnection.getInstance()
	     .onNewReflexes(jalrolorRequest.getReflex());
	}
    }

    /**
     * Learner states go to the query builder, and the list is forwarded even when empty.
     */
    public void onNewLearnerState(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null && jalrolorRequest.getLearnerState() != null)
	{
	    QueryBuilderServiceConnection.getInstance()
	     .onNewLearnerStates(jalrolorRequest.getLearnerState());
	}
    }

    /**
     * SLOM data from an LPM-model message is handed to the SLOM repository connection as a
     * request.
     */
    public void onNewSlomData(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null && jalrolorRequest.getSlomData() != null)
	{
	    SlomRepoServiceConnection.getInstance()
	     .onNewSlomDataRequest(jalrolorRequest.getSlomData());
	}
    }

    /**
     * Works in the opposite direction: SLOM data in a SlomRepo-model message goes back to the LPM
     * connection.
     */
    public void onNewSlomDataResponse(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.slomRepo.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.slomRepo.JALROLOR.class,
	     eu.jalrolor.comm.entities.slomRepo.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null && jalrolorRequest.getSlomData() != null)
	{
	    LpmServiceConnection.getInstance()
	     .onNewSlomDataResponse(jalrolorRequest.getSlomData());
	}
    }

    /**
     * Follows the same path as the data response, but for SLOM update results.
     */
    public void onNewSlomUpdateResponse(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.slomRepo.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.slomRepo.JALROLOR.class,
	     eu.jalrolor.comm.entities.slomRepo.JALROLOR.NAMESPACE);
	if (jalrolorRequest != null && jalrolorRequest.getSlomUpdate() != null)
	{
	    LpmServiceConnection.getInstance()
	     .onNewSlomUpdateResponse(jalrolorRequest.getSlomUpdate());
	}
    }

    /**
     * Query builder output is forwarded to the rewriter only when the list is non-empty.
     */
    public void onNewQueryBuilderOutput(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.qb.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.qb.JALROLOR.class,
	     eu.jalrolor.comm.entities.qb.JALROLOR.NAMESPACE);

	if (jalrolorRequest != null && jalrolorRequest.getQueryBuilderOutput()
	    != null && jalrolorRequest.getQueryBuilderOutput().size() > 0)
	{
	    RecommendationRewriterServiceConnection.getInstance()
	     .onNewQueryBuilderOutput(jalrolorRequest.getQueryBuilderOutput());
	}
    }

    /**
     * Does no XML parsing: both ids go straight to the SLOM repository, with no range check, and
     * its string is returned unchanged.
     */
    public String onNewCcmRequest(int courseId, int fileId)
    {

	return SlomRepoServiceConnection.getInstance()
	    .onNewCcmRequest(courseId, fileId);

    }

    /**
     * Same as the CCM request, but uses the repository's CM call.
     */
    public String onNewCmRequest(int courseId, int fileId)
    {

	return SlomRepoServiceConnection.getInstance()
	    .onNewCmRequest(courseId, fileId);

    }

    /**
     * LSO entries from an LPM-model message go to the query builder only when non-empty; otherwise
     * nothing happens and nothing is thrown.
     */
    public void onNewLso(String request) throws JalrolorException
    {
	eu.jalrolor.comm.entities.lpm.JALROLOR jalrolorRequest =
	    SerializationHelper.deserialize(request,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.class,
	     eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);

	if(jalrolorRequest != null && jalrolorRequest.getLso() != null && jalrolorRequest.getLso().size() > 0)
		QueryBuilderServiceConnection.getInstance().onNewLso(jalrolorRequest.getLso());
    }
}
