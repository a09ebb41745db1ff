/*
 * Turns each event that Smack reports for one gateway's XMPP connection into a log line. Closing,
 * the reconnect countdown and a successful reconnect are logged at INFO. Closing on error and a
 * failed reconnection are logged at WARNING with the exception attached. Only the two closing
 * messages name the gateway, through its toString.
 */
package eu.jalrolor.CommLayer.CommLibrary.advanced;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs what happens to the XMPP connection of one gateway.
 */
public class ConnectionListener implements org.jivesoftware.smack.ConnectionListener {

    private static final Logger LOGGER = Logger.getLogger(ConnectionListener.class.getName());

    /**
     * The gateway is used only to label the closing messages.
     */
    private final JalrolorAdvancedGateway gateway;

    public ConnectionListener(JalrolorAdvancedGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void connectionClosed() {
        LOGGER.log(Level.INFO, "XMPP connection closed ({0}).", gateway);
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // The text is concatenated because this overload takes the exception rather than message
        // parameters.
        LOGGER.log(Level.WARNING, "XMPP connection closed on error (" + gateway + ").", e);
    }

    @Override
    public void reconnectingIn(int seconds) {
        LOGGER.log(Level.INFO, "Reconnecting in {0} s.", seconds);
    }

    @Override
    public void reconnectionSuccessful() {
        LOGGER.info("Reconnected.");
    }

    @Override
    public void reconnectionFailed(Exception e) {
        LOGGER.log(Level.WARNING, "Reconnection failed.", e);
    }
}
