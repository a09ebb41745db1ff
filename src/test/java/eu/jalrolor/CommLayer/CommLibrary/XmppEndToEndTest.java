/*
 * Opens the LMS and LPM connection singletons as XMPP clients against a local server and the bus
 * address. LPM then sends a use-environment request, and the test checks that the LMS listener's
 * answer reaches the LPM listener. The shared assertion sets the LPM listener before both opens,
 * and each test sets the LMS listener before calling it. After every test both connections are
 * closed, so the next test opens them again with its own listeners.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import static org.junit.Assert.assertEquals;

import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.services.impl.LmsListenerImpl;
import eu.jalrolor.comm.services.impl.LpmListenerImpl;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.junit.After;
import org.junit.Test;

/**
 * LPM asks LMS for its use environment over the local XMPP server and the bus stand-in
 * (scripts/xmpp-up.sh), and gets the LMS listener's answer back.
 */
public class XmppEndToEndTest {

    private final LmsServiceConnection lms = LmsServiceConnection.getInstance();
    private final LpmServiceConnection lpm = LpmServiceConnection.getInstance();

    @After
    public void close() {
        lms.Close();
        lpm.Close();
    }

    @Test
    public void useEnvRequestIsAnsweredByLms() throws Exception {
        lms.setLmsListener(new LmsListenerImpl(lms));
        assertUseEnvAnswered();
    }

    @Test
    public void anotherMessageArrivingFirstIsNotTakenAsTheAnswer() throws Exception {
        // A third client logs in as its own user to push an unrelated message through the bus.
        final XMPPConnection lso = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", 5222, "jabber.org"));
        lso.connect();
        lso.login("lso", "lso");
        lms.setLmsListener(new LmsListenerImpl(lms) {
            @Override
            public List<eu.jalrolor.comm.entities.lms.UseEnv> onNewUseEnv(List<UseEnv> useEnvs) {
                try {
                    // The SLOM update goes to the bus while the LMS handler is still running, and
                    // the one-second pause holds the answer back. The update therefore reaches the
                    // LPM first, and the LPM listener must still receive exactly the one
                    // use-environment answer.
                    lso.getChatManager().createChat("tsb@203.0.113.10", null).sendMessage("<JALROLOR xmlns=\""
                            + eu.jalrolor.comm.entities.slomRepo.JALROLOR.NAMESPACE + "\"><SlomUpdate mId=\"s1\"/></JALROLOR>");
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // The overriding method cannot declare checked exceptions, so failures are
                    // wrapped to surface in the test.
                    throw new IllegalStateException(e);
                }
                return super.onNewUseEnv(useEnvs);
            }
        });
        try {
            assertUseEnvAnswered();
        } finally {
            lso.disconnect();
        }
    }

    private void assertUseEnvAnswered() throws Exception {
        final List<eu.jalrolor.comm.entities.lms.UseEnv> answers = new ArrayList<>();
        lpm.setLpmListener(new LpmListenerImpl(lpm) {
            @Override
            public void onNewUseEnvResponse(List<eu.jalrolor.comm.entities.lms.UseEnv> useEnvs) {
                answers.addAll(useEnvs);
            }
        });
        lms.OpenAdvanced("lms", "lms", "127.0.0.1", 5222, "tsb@203.0.113.10");
        lpm.OpenAdvanced("lpm", "lpm", "127.0.0.1", 5222, "tsb@203.0.113.10");

        UseEnv request = new UseEnv();
        // The request takes a fresh message id from the LPM connection. The answer must echo the
        // request's learner and request ids.
        request.setMId(lpm.getNewJalrolorMessageId());
        request.setRId("r1");
        request.setUId("learner0001");
        lpm.sendUSEEnvInfo(request);

        // The list is read as soon as the send returns, with no waiting. The test therefore relies
        // on the send not returning before the answer has reached the listener. Exactly one answer
        // must arrive, and it must carry the sample listener's Phone value.
        assertEquals(1, answers.size());
        assertEquals("learner0001", answers.get(0).getUId());
        assertEquals("r1", answers.get(0).getRId());
        assertEquals("Phone", answers.get(0).getData().get(0).getValue());
    }
}
