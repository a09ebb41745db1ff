/*
 * Feeds raw XML bodies into an advanced gateway's message handler. It checks that each message,
 * routed by its namespace and element, reaches the connection that handles it and makes that
 * connection's sample listener send a reply. Before each message the test sets the listener and
 * installs a capturing gateway on the target connection, then waits until the expected reply
 * appears in that capture.
 */
package eu.jalrolor.CommLayer.CommLibrary.advanced;

import eu.jalrolor.CommLayer.CommLibrary.CapturingGateway;
import eu.jalrolor.CommLayer.CommLibrary.LpmServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.QueryBuilderServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.RecommendationRewriterServiceConnection;
import eu.jalrolor.comm.services.impl.LpmListenerImpl;
import eu.jalrolor.comm.services.impl.QueryBuilderListenerImpl;
import eu.jalrolor.comm.services.impl.RecommendationRewriterListenerImpl;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;

/**
 * An incoming message is handed to the connection of its kind, whose sample listener answers.
 */
public class JalrolorAdvancedGatewayTest {

    private final JalrolorAdvancedGateway gateway = new JalrolorAdvancedGateway("lpm", "lpm", "127.0.0.1", 5222, "tsb@127.0.0.1");

    private void receive(String xml) {
        Message message = new Message();
        message.setBody(xml);
        // processMessage is called directly with a null chat, so the routing runs without any XMPP
        // traffic.
        gateway.processMessage(null, message);
    }

    @Test
    public void eachKindReachesItsConnection() throws Exception {
        QueryBuilderServiceConnection qb = QueryBuilderServiceConnection.getInstance();
        qb.setQueryBuilderListener(new QueryBuilderListenerImpl(qb));
        CapturingGateway qbSent = CapturingGateway.install(qb);
        receive("<JALROLOR xmlns=\"" + eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE + "\">"
                + "<LearnerState mId=\"m1\" uId=\"u1\" cmUpdateNeeded=\"true\" ccmUpdateNeeded=\"true\"/></JALROLOR>");
        // An LPM learner state is routed to the query builder, which answers with query-builder
        // output for the same learner.
        qbSent.await("QueryBuilderOutput", "uId=\"u1\"");

        RecommendationRewriterServiceConnection rr = RecommendationRewriterServiceConnection.getInstance();
        rr.setRrListener(new RecommendationRewriterListenerImpl(rr));
        CapturingGateway rrSent = CapturingGateway.install(rr);
        receive("<JALROLOR xmlns=\"" + eu.jalrolor.comm.entities.qb.JALROLOR.NAMESPACE + "\">"
                + "<ReasoningResults mId=\"m2\" uId=\"u2\" rId=\"r2\"/></JALROLOR>");
        // Query-builder reasoning results go to the recommendation rewriter, which answers with a
        // Tug carrying the same request id.
        rrSent.await("Tug", "rId=\"r2\"");

        LpmServiceConnection lpm = LpmServiceConnection.getInstance();
        lpm.setLpmListener(new LpmListenerImpl(lpm));
        CapturingGateway lpmSent = CapturingGateway.install(lpm);
        receive("<JALROLOR xmlns=\"" + eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE + "\">"
                + "<Learner mId=\"m3\" uId=\"u3\" loId=\"LO1\" pushType=\"true\"/></JALROLOR>");
        // An LMS Learner with pushType reaches the LPM connection, whose listener sends a Reflex
        // for that learner.
        lpmSent.await("Reflex", "uId=\"u3\"");

        receive("<JALROLOR xmlns=\"" + eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE + "\">"
                + "<Learner mId=\"m4\" uId=\"u4\" loId=\"LO2\"/></JALROLOR>");
        // A rewriter Learner reaches the same LPM connection, which answers with a LearnerState.
        // It is read from the same capture, alongside the earlier Reflex.
        lpmSent.await("LearnerState", "uId=\"u4\"");
    }
}
