/*
 * Runs the HTTP side of a connection and holds the gateway that outgoing requests go through.
 * OpenBasic starts a Grizzly server for the JAX-RS resources in the subclass's service package,
 * logs the endpoints it exposes and sets a basic gateway for the given URI. OpenAdvanced logs into
 * an XMPP-based gateway instead. Subclasses supply the logger and service class and send through
 * uriString and gatewayObject, so an Open call must come before any send. Close stops the server
 * and disconnects an advanced gateway, and finalize calls Close when the object is collected.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import com.sun.jersey.api.container.grizzly2.GrizzlyServerFactory;
import com.sun.jersey.api.core.PackagesResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.jersey.api.model.AbstractResource;
import com.sun.jersey.api.model.AbstractSubResourceMethod;
import com.sun.jersey.server.impl.modelapi.annotation.IntrospectionModeller;

import eu.jalrolor.CommLayer.CommLibrary.advanced.JalrolorAdvancedGateway;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.glassfish.grizzly.http.server.HttpServer;
import org.jivesoftware.smack.XMPPException;

public abstract class JalrolorServiceConnection {
    /**
     * Null until OpenBasic runs; a later OpenBasic stops it before starting the next one.
     */
    private HttpServer httpServer;

    /**
     * Holds the server URI in basic mode and the XMPP username in advanced mode; subclasses prefix
     * it to their own service name.
     */
    protected String uriString;

    private URI gatewayUri;
    /**
     * Null until an Open call succeeds, and subclasses dereference it on every send.
     */
    protected JalrolorGateway gatewayObject;

    protected abstract Logger getLogger();

    /**
     * Falls back to this class's logger when the subclass returns null, so logging calls need no
     * null check.
     */
    private Logger getLoggerInstance() {
        if (getLogger() != null) {
            return getLogger();
        } else {
            return Logger.getLogger(JalrolorServiceConnection.class.getName());
        }
    }

    public void OpenBasic(URI uri, URI jalrolorGateway) throws IOException {
        // Stopping the old server first frees its address, so reopening on the same URI can bind
        // again.
        if (this.httpServer != null) this.httpServer.stop();

        // Set before the server starts, so it already holds the new URI even if startNewServer
        // throws.
        this.uriString = uri.toString();

        this.httpServer = startNewServer(this.uriString);

        String paths = "";
        for (String path : getExposedAddresses()) {
            paths += "\n\t" + path;
        }
        getLoggerInstance().log(Level.INFO, "Exposed addresses for CL-interaction:{0}", paths);

        this.gatewayUri = jalrolorGateway;
        // The gateway is set only after the server starts; if startNewServer throws, the previous
        // gatewayObject stays in place. An advanced gateway it replaces is disconnected.
        disconnectAdvancedGateway();
        this.gatewayObject = new JalrolorBasicGateway(this.gatewayUri);
    }

    private HttpServer startNewServer(String uriString) throws IOException {
        if (getLogger() != null) {
            getLoggerInstance().log(Level.INFO, String.format("Starting LPM HttpServer (%s)...", uriString));
        }

        // Jersey scans the whole package of the service class, so every resource class in that
        // package is served, not only the one getServiceClass returns.
        ResourceConfig rc = new PackagesResourceConfig(getServiceClass() == null ?
                "eu.jalrolor.CommLayer.CommLibrary.services" :
                getServiceClass().getPackage().getName());
        return GrizzlyServerFactory.createHttpServer(uriString, rc);
    }

    protected abstract Class<? extends JalrolorService> getServiceClass();

    /**
     * Builds one "METHOD @ URL" line per sub-resource method of the service class; methods bound
     * to the resource path itself are not listed, and the list is empty when getServiceClass
     * returns null.
     */
    private List<String> getExposedAddresses() {
        List<String> addresses = new ArrayList<String>();

        AbstractResource resource = getServiceClass() == null ? null : IntrospectionModeller.createResource(getServiceClass());
        if (resource != null) {
            for (AbstractSubResourceMethod srm : resource.getSubResourceMethods()) {
                String method = srm.getHttpMethod();
                String base = this.uriString;
                if (base.endsWith("/"))
                    base = base.substring(0, base.length() - 1);
                String path = resource.getPath().getValue();
                if (!path.startsWith("/"))
                    path = "/".concat(path);
                if (path.endsWith("/"))
                    path = path.substring(0, path.length() - 1);
                String subPath = srm.getPath().getValue();
                if (!subPath.startsWith("/"))
                    subPath = "/".concat(subPath);
                if (!subPath.endsWith("/"))
                    subPath = subPath.concat("/");
                addresses.add(String.format("%s @ %s%s%s", method, base, path, subPath));
            }
        }

        return addresses;
    }

    public void OpenAdvanced(String username, String password, String xmppServer, int xmppServerPort, String tsbUsername)
            throws IOException {
        JalrolorAdvancedGateway tmpGatewayObject = new JalrolorAdvancedGateway(
                username,
                password,
                xmppServer,
                xmppServerPort,
                tsbUsername);

        // Login runs before any field changes, so a failed login leaves the current gateway and
        // uriString as they were.
        try {
            tmpGatewayObject.login();
        } catch (XMPPException ex) {
            getLoggerInstance().log(Level.SEVERE, "Exception on logging into the XMPP server.", ex);
            throw new IOException(ex);
        }

        // Advanced mode has no server URI, so the username takes its place in the LMS URI that
        // subclasses build.
        this.uriString = username;

        disconnectAdvancedGateway();
        this.gatewayObject = tmpGatewayObject;
    }

    private void disconnectAdvancedGateway() {
        if (this.gatewayObject instanceof JalrolorAdvancedGateway) {
            ((JalrolorAdvancedGateway)this.gatewayObject).disconnect();
        }
    }

    /**
     * While gatewayObject is still null, nothing is stopped or disconnected.
     */
    public void Close()
    {
        // The resource of the current gateway type is released, and a server started earlier
        // stops too if an advanced gateway replaced the basic one.
        if (this.gatewayObject instanceof JalrolorBasicGateway || this.gatewayObject instanceof JalrolorAdvancedGateway) {
            if (httpServer != null) httpServer.stop();
        }
        disconnectAdvancedGateway();
    }

    /**
     * Returns a fresh random UUID string on each call, and nothing is stored.
     */
    public String getNewJalrolorMessageId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Always throws, so copies are refused even if a subclass implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    protected void finalize() throws Throwable
    {
        // super.finalize still runs when Close throws.
        try {
            this.Close();
        } finally {
            super.finalize();
        }
    }
}
