/*
 * Replaces a connection's gateway so tests can read the requests it would send. Both send methods
 * append the request string to one shared list and send nothing. install puts a new capture into a
 * connection, last returns the newest entry, and await polls the list until one entry contains
 * every given fragment.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what a connection sends, so a test can read the XML that would go out.
 */
public class CapturingGateway extends JalrolorGateway {

    /**
     * The list is synchronized so that appends and a test's reads don't interleave. Iterating it
     * still needs a lock on the list itself, which awaitIn takes.
     */
    final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    public static CapturingGateway install(JalrolorServiceConnection connection) {
        CapturingGateway gateway = new CapturingGateway();
        // Replacing gatewayObject routes every later send of that connection into this capture.
        connection.gatewayObject = gateway;
        return gateway;
    }

    String last() {
        // Throws if nothing has been sent yet, so call it only after a send.
        return sent.get(sent.size() - 1);
    }

    /**
     * Waits up to ten seconds for a sent message holding all the fragments.
     */
    public void await(String... fragments) throws InterruptedException {
        awaitIn(sent, fragments);
    }

    static void awaitIn(List<String> messages, String... fragments) throws InterruptedException {
        // 100 rounds with a 100 ms pause each give the ten-second limit.
        for (int i = 0; i < 100; i++) {
            // A synchronized list must be locked by hand while it is iterated, or a concurrent add
            // can break the loop.
            synchronized (messages) {
                for (String message : messages) {
                    if (containsAll(message, fragments)) {
                        return;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing with " + Arrays.toString(fragments) + " in " + messages);
    }

    private static boolean containsAll(String message, String... fragments) {
        for (String fragment : fragments) {
            if (!message.contains(fragment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String sendJalrolorRequest(String request) {
        sent.add(request);
        // The synchronous send answers with an empty string as the reply.
        return "";
    }

    @Override
    protected void sendJalrolorRequestAsync(String request) {
        sent.add(request);
    }
}
