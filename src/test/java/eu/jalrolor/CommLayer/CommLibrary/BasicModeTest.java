/*
 * Integration test that starts a local HttpServer as the gateway, which records every body posted
 * to /Message. It opens all five service connections in basic mode on free ports, pointing them at
 * that gateway, and then drives each service with real HTTP requests. Tests that expect an
 * outgoing message pass the shared record and the expected substrings to CapturingGateway.awaitIn;
 * the others check the direct HTTP answer. The gateway and connections are opened once for the
 * class and closed after it, so all tests share them and the recorded lists.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import eu.jalrolor.comm.services.impl.LmsListenerImpl;
import eu.jalrolor.comm.services.impl.LpmListenerImpl;
import eu.jalrolor.comm.services.impl.QueryBuilderListenerImpl;
import eu.jalrolor.comm.services.impl.RecommendationRewriterListenerImpl;
import eu.jalrolor.comm.services.impl.SlomRepoListenerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The five services in basic mode over real HTTP on 127.0.0.1, sending through a gateway that
 * records what reaches /Message.
 */
public class BasicModeTest {

    /**
     * This is the opening tag of a JALROLOR root in the lpm namespace. Tests append the inner
     * elements and the closing tag.
     */
    private static final String LPM = "<JALROLOR xmlns=\"" + eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE + "\">";
    /**
     * The list is synchronized because the gateway handler adds to it on the server's thread while
     * test threads read it.
     */
    private static final List<String> gatewayReceived = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Filled by the overridden SlomRepo listener. slomRepoCcmRequestReachesTheListener expects
     * exactly one entry, so no other test may send a CcmRequest.
     */
    private static final List<String> ccmRequests = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer gateway;
    private static URI gatewayUri;
    /**
     * Only connections that actually opened are listed, so closeAll closes exactly those.
     */
    private static final List<JalrolorServiceConnection> opened = new ArrayList<>();

    @BeforeClass
    public static void openAll() throws Exception {
        // Binds to a port that freePort found free. A backlog of 0 leaves the queue length to the
        // system default.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", freePort()), 0);
        gateway.createContext("/Message", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                gatewayReceived.add(read(exchange.getRequestBody()));
                // A length of -1 sends 200 with no response body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        gateway.start();

        // Each listener is attached before OpenBasic is called in the loop below.
        LmsServiceConnection lms = LmsServiceConnection.getInstance();
        lms.setLmsListener(new LmsListenerImpl(lms));
        LpmServiceConnection lpm = LpmServiceConnection.getInstance();
        lpm.setLpmListener(new LpmListenerImpl(lpm));
        QueryBuilderServiceConnection qb = QueryBuilderServiceConnection.getInstance();
        qb.setQueryBuilderListener(new QueryBuilderListenerImpl(qb));
        RecommendationRewriterServiceConnection rr = RecommendationRewriterServiceConnection.getInstance();
        rr.setRrListener(new RecommendationRewriterListenerImpl(rr));
        SlomRepoServiceConnection slom = SlomRepoServiceConnection.getInstance();
        // An anonymous subclass records each request as "courseId/fileId" and answers with the
        // fixed body "<ccm/>", so the test can check both the call and the reply.
        slom.setSlomRepoListener(new SlomRepoListenerImpl(slom) {
            @Override
            public String onNewCcmRequest(int courseId, int fileId) {
                ccmRequests.add(courseId + "/" + fileId);
                return "<ccm/>";
            }
        });
        // The trailing slash matters because the connections append paths such as "Message" to
        // this base.
        gatewayUri = URI.create("http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
        for (JalrolorServiceConnection connection : new JalrolorServiceConnection[] { lms, lpm, qb, rr, slom }) {
            // Each connection gets its own free port. The tests later reach it through
            // getInstance() again and read its uriString, so they rely on that call returning the
            // connection opened here.
            connection.OpenBasic(URI.create("http://127.0.0.1:" + freePort() + "/"), gatewayUri);
            opened.add(connection);
        }
    }

    @AfterClass
    public static void closeAll() {
        for (JalrolorServiceConnection connection : opened) {
            connection.Close();
        }
        // A delay of 0 stops the gateway at once, without waiting for exchanges still in progress.
        gateway.stop(0);
    }

    @Test
    public void lmsAnswersProfileAndUseRequests() throws Exception {
        // The profile answer must contain a Data element named lmsName with the text pepe.
        String profile = post(LmsServiceConnection.getInstance(), "LmsService/LmsProfile", LPM + "<LmsProfile mId=\"m1\"/></JALROLOR>");
        assertTrue(profile, profile.contains("name=\"lmsName\">pepe<"));
        String use = post(LmsServiceConnection.getInstance(), "LmsService/Use",
                LPM + "<UseEnv uId=\"u1\" mId=\"m1\"/><UseEnv uId=\"u2\" mId=\"m2\"/></JALROLOR>");
        // Counts UseEnv elements in the answer: two occurrences split the text into three pieces,
        // giving 3 - 1 = 2. The trailing space keeps the pattern from matching other tags that
        // start with the same name.
        assertEquals(use, 2, use.split("<intuilms:UseEnv ").length - 1);
    }

    @Test
    public void connectionWithoutLoggerOrServiceClassServesTheServicesPackage() throws Exception {
        // Both hooks return null. The test checks that OpenBasic still serves LmsService and that
        // it sets a JalrolorBasicGateway as gatewayObject.
        JalrolorServiceConnection plain = new JalrolorServiceConnection() {
            @Override
            protected Logger getLogger() {
                return null;
            }

            @Override
            protected Class<? extends JalrolorService> getServiceClass() {
                return null;
            }
        };
        // This connection is separate from the shared ones and is closed in finally, so it cannot
        // outlive the test even if an assertion fails.
        plain.OpenBasic(URI.create("http://127.0.0.1:" + freePort() + "/"), gatewayUri);
        try {
            assertTrue(post(plain, "LmsService/LmsProfile", LPM + "<LmsProfile mId=\"m1\"/></JALROLOR>").contains("pepe"));
            assertTrue(plain.gatewayObject instanceof JalrolorBasicGateway);
        } finally {
            plain.Close();
        }
    }

    @Test
    public void emptyProfileRequestIsAnError() throws Exception {
        // post cannot be used here because it asserts a status below 300.
        HttpURLConnection http = open(LmsServiceConnection.getInstance(), "LmsService/LmsProfile");
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Closing the output stream without writing sends a POST with an empty body.
        http.getOutputStream().close();
        assertTrue(String.valueOf(http.getResponseCode()), http.getResponseCode() >= 400);
    }

    @Test
    public void lpmPushUpdateSendsThroughTheGateway() throws Exception {
        // The body uses the lms namespace with a Learner element. Each test uses its own user id,
        // so awaitIn can pick this test's Reflex out of the shared record.
        post(LpmServiceConnection.getInstance(), "LpmService/PushLearnerUpdate", "<JALROLOR xmlns=\""
                + eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE + "\"><Learner mId=\"m1\" uId=\"lpmUser\" loId=\"LO1\"/></JALROLOR>");
        CapturingGateway.awaitIn(gatewayReceived, "Reflex", "uId=\"lpmUser\"");
    }

    @Test
    public void qbAnswersLearnerStateThroughTheGateway() throws Exception {
        // QueryBuilder answers "OK" directly. QueryBuilderOutput reaches the gateway as a separate
        // message.
        assertEquals("OK", post(QueryBuilderServiceConnection.getInstance(), "QueryBuilderService/LearnerState",
                LPM + "<LearnerState mId=\"m1\" uId=\"qbUser\" cmUpdateNeeded=\"true\" ccmUpdateNeeded=\"true\"/></JALROLOR>"));
        CapturingGateway.awaitIn(gatewayReceived, "QueryBuilderOutput", "uId=\"qbUser\"");
    }

    @Test
    public void rrAnswersReasoningResultsThroughTheGateway() throws Exception {
        post(RecommendationRewriterServiceConnection.getInstance(), "RecommendationRewriterService/ReasoningResults", "<JALROLOR xmlns=\""
                + eu.jalrolor.comm.entities.qb.JALROLOR.NAMESPACE + "\"><ReasoningResults mId=\"m1\" uId=\"rrUser\" rId=\"r1\"/></JALROLOR>");
        // The space after "Tug" keeps the pattern from matching longer element names that begin
        // with Tug.
        CapturingGateway.awaitIn(gatewayReceived, "Tug ", "uId=\"rrUser\"");
    }

    @Test
    public void slomRepoCcmRequestReachesTheListener() throws Exception {
        // No method is set, so HttpURLConnection sends a GET. The ids travel as query parameters,
        // and the listener should see 1 and 2.
        HttpURLConnection http = open(SlomRepoServiceConnection.getInstance(), "SlomRepoService/CcmRequest?courseId=1&fileId=2");
        assertEquals(200, http.getResponseCode());
        assertEquals("<ccm/>", read(http.getInputStream()));
        assertEquals(Collections.singletonList("1/2"), ccmRequests);
    }

    private static HttpURLConnection open(JalrolorServiceConnection connection, String path) throws IOException {
        // The path has no leading slash, so it is appended directly to the connection's uriString.
        return (HttpURLConnection) new URL(connection.uriString + path).openConnection();
    }

    private static String post(JalrolorServiceConnection connection, String path, String xml) throws IOException {
        HttpURLConnection http = open(connection, path);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/xml");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        // Any status outside 2xx fails the calling test and names the path. A 204 answer has no
        // body and returns an empty string.
        assertTrue(path + " answered " + http.getResponseCode(), http.getResponseCode() < 300);
        return http.getResponseCode() == 204 ? "" : read(http.getInputStream());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at end of stream. A result of 0 cannot happen with a
        // non-empty buffer.
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int freePort() throws IOException {
        // Port 0 asks the system for any free port. The socket is closed on return so the caller
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
