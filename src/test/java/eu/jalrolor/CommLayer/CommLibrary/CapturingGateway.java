package eu.jalrolor.CommLayer.CommLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what a connection sends, so a test can read the XML that would go out.
 */
public class CapturingGateway extends JalrolorGateway {

    final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    public static CapturingGateway install(JalrolorServiceConnection connection) {
        CapturingGateway gateway = new CapturingGateway();
        connection.gatewayObject = gateway;
        return gateway;
    }

    String last() {
        return sent.get(sent.size() - 1);
    }

    /**
     * Waits up to ten seconds for a sent message holding the fragment, and returns it.
     */
    public String await(String fragment) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (sent) {
                for (String message : sent) {
                    if (message.contains(fragment)) {
                        return message;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing sent with " + fragment + " in " + sent);
    }

    @Override
    protected String sendJalrolorRequest(String request) {
        sent.add(request);
        return "";
    }

    @Override
    protected void sendJalrolorRequestAsync(String request) {
        sent.add(request);
    }
}
