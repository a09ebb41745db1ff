/*
 * Example: serves the connections named as arguments (LMS, LPM, SlomRepo, QB, RR; all five when
 * none is named) in basic mode on 127.0.0.1, with the listeners that Main registers, until stopped.
 * Sends go to the gateway URI, set by -Djalrolor.gatewayUri (default http://127.0.0.1:8080/), as
 * POSTs to <gatewayUri>/Message.
 */

import eu.jalrolor.CommLayer.CommLibrary.JalrolorServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.LmsServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.LpmServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.QueryBuilderServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.RecommendationRewriterServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.SlomRepoServiceConnection;
import eu.jalrolor.comm.services.impl.LmsListenerImpl;
import eu.jalrolor.comm.services.impl.LpmListenerImpl;
import eu.jalrolor.comm.services.impl.QueryBuilderListenerImpl;
import eu.jalrolor.comm.services.impl.RecommendationRewriterListenerImpl;
import eu.jalrolor.comm.services.impl.SlomRepoListenerImpl;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class BasicMode {

    /**
     * Roles are handled in argument order. If a role name is unknown, an IllegalArgumentException
     * ends main, and any roles before it have already been opened.
     */
    public static void main(String[] args) throws Exception {
        // The property is read once, and every opened connection shares the resulting gateway URI.
        URI gateway = URI.create(System.getProperty("jalrolor.gatewayUri", "http://127.0.0.1:8080/"));
        // Role names are matched case-insensitively, so "qb" and "slomrepo" both work.
        List<String> roles = Arrays.asList(args.length > 0 ? args : new String[] { "LMS", "LPM", "SlomRepo", "QB", "RR" });
        for (String role : roles) {
            JalrolorServiceConnection connection;
            int port;
            if (role.equalsIgnoreCase("LMS")) {
                LmsServiceConnection lms = LmsServiceConnection.getInstance();
                // The listener is given the connection it belongs to. It is registered before
                // OpenBasic is called below, so it is already in place when serving starts.
                lms.setLmsListener(new LmsListenerImpl(lms));
                connection = lms;
                port = 8081;
            } else if (role.equalsIgnoreCase("LPM")) {
                LpmServiceConnection lpm = LpmServiceConnection.getInstance();
                lpm.setLpmListener(new LpmListenerImpl(lpm));
                connection = lpm;
                port = 8082;
            } else if (role.equalsIgnoreCase("SlomRepo")) {
                SlomRepoServiceConnection slom = SlomRepoServiceConnection.getInstance();
                slom.setSlomRepoListener(new SlomRepoListenerImpl(slom));
                connection = slom;
                port = 8083;
            } else if (role.equalsIgnoreCase("QB")) {
                QueryBuilderServiceConnection qb = QueryBuilderServiceConnection.getInstance();
                qb.setQueryBuilderListener(new QueryBuilderListenerImpl(qb));
                connection = qb;
                port = 8084;
            } else if (role.equalsIgnoreCase("RR")) {
                RecommendationRewriterServiceConnection rr = RecommendationRewriterServiceConnection.getInstance();
                rr.setRrListener(new RecommendationRewriterListenerImpl(rr));
                connection = rr;
                port = 8085;
            } else {
                throw new IllegalArgumentException("unknown role " + role);
            }
            connection.OpenBasic(URI.create("http://127.0.0.1:" + port + "/"), gateway);
        }
        // A thread joining itself waits forever, which keeps main and the served connections alive
        // until the process is stopped or the thread is interrupted.
        Thread.currentThread().join();
    }
}
