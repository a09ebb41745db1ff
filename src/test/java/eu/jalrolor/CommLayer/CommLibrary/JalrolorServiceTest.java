/*
 * Calls the inbound LMS and query-builder service handlers directly with XML strings in the LPM
 * namespace and checks what the sample listeners make of them. Listeners are joined once for the
 * whole class on the connection singletons, which the handlers use. LMS answers come back as
 * strings and are read in the LMS namespace by the lms helper. Query-builder output leaves through
 * its connection instead, so that test captures it.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import eu.jalrolor.CommLayer.CommLibrary.services.lms.LmsService;
import eu.jalrolor.CommLayer.CommLibrary.services.qb.QueryBuilderService;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.services.impl.LmsListenerImpl;
import eu.jalrolor.comm.services.impl.QueryBuilderListenerImpl;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The inbound handlers answer through the sample listeners, joined as Main joins them.
 */
public class JalrolorServiceTest {

    /**
     * The namespace attribute for request roots, since requests are written in the LPM namespace.
     */
    private static final String LPM = "xmlns=\"" + eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE + "\"";

    @BeforeClass
    public static void joinListeners() {
        LmsServiceConnection lms = LmsServiceConnection.getInstance();
        lms.setLmsListener(new LmsListenerImpl(lms));
        QueryBuilderServiceConnection qb = QueryBuilderServiceConnection.getInstance();
        qb.setQueryBuilderListener(new QueryBuilderListenerImpl(qb));
    }

    @Test
    public void lmsHandlersAnswerFromTheListener() throws Exception {
        String profile = new LmsService().LmsProfile("<JALROLOR " + LPM + "><LmsProfile mId=\"m1\"/></JALROLOR>");
        eu.jalrolor.comm.entities.lms.JALROLOR answer = lms(profile);
        assertEquals("lmsName", answer.getLmsProfile().getData().get(0).getName());
        assertEquals("pepe", answer.getLmsProfile().getData().get(0).getValue());

        // Two entries in one request give two answers, in request order, and each keeps its
        // learner id.
        String use = new LmsService().Use("<JALROLOR " + LPM + "><UseEnv uId=\"u1\" mId=\"m1\" rId=\"r1\"/>"
                + "<UseEnv uId=\"u2\" mId=\"m2\" rId=\"r2\"/></JALROLOR>");
        answer = lms(use);
        assertEquals(2, answer.getUseEnv().size());
        assertEquals("u2", answer.getUseEnv().get(1).getUId());
        assertEquals("Phone", answer.getUseEnv().get(1).getData().get(0).getValue());
    }

    @Test
    public void blankOrInvalidRequestsAreRejected() throws Exception {
        // An empty string, whitespace only, a root with no message element and non-XML text must
        // each throw JalrolorException. Any returned answer fails the test.
        for (String request : new String[] { "", "  ", "<JALROLOR " + LPM + "/>", "not xml" }) {
            try {
                new LmsService().LmsProfile(request);
                fail("accepted: " + request);
            } catch (JalrolorException expected) {
                // rejected
            }
        }
    }

    @Test
    public void learnerStateIsAnsweredWithQueryBuilderOutput() throws Exception {
        // The learner-state output is not the handler's return value. Capturing the query-builder
        // connection keeps it from being sent and lets the test wait for it.
        CapturingGateway gateway = CapturingGateway.install(QueryBuilderServiceConnection.getInstance());
        new QueryBuilderService().LearnerState("<JALROLOR " + LPM + "><LearnerState mId=\"m1\" uId=\"u9\" courseId=\"c1\""
                + " cmUpdateNeeded=\"true\" ccmUpdateNeeded=\"true\"/></JALROLOR>");
        // The output must carry the learner and course ids of the request.
        gateway.await("QueryBuilderOutput", "uId=\"u9\"", "courseId=\"c1\"");
    }

    private static eu.jalrolor.comm.entities.lms.JALROLOR lms(String xml) throws JalrolorException {
        return SerializationHelper.deserialize(xml, eu.jalrolor.comm.entities.lms.JALROLOR.class,
                eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE);
    }
}
