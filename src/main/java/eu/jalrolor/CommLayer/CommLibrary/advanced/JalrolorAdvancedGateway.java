/*
 * Connects to an XMPP server as a chat client and carries JALROLOR XML documents between the
 * inherited gateway API and a peer account, tsbUsername. Outgoing requests use
 * sendJalrolorRequest, which blocks for a matching reply, or sendJalrolorRequestAsync, which only
 * sends; both go over the chat that login opens. Each incoming chat message reaches
 * processMessage: it either becomes the reply of a waiting synchronous call or goes to a new
 * ProcessMessageThread. That thread tries each message schema in turn and hands the content to the
 * service connection singletons, sometimes sending a combined reply. login must run before any
 * send or disconnect, and the waiting-call state is shared between caller and listener threads
 * under _syncObject.
 */
package eu.jalrolor.CommLayer.CommLibrary.advanced;

import eu.jalrolor.CommLayer.CommLibrary.JalrolorGateway;
import eu.jalrolor.CommLayer.CommLibrary.LmsServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.LpmServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.QueryBuilderServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.RecommendationRewriterServiceConnection;
import eu.jalrolor.CommLayer.CommLibrary.SerializationHelper;
import eu.jalrolor.CommLayer.CommLibrary.SlomRepoServiceConnection;
import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Authentication;
import eu.jalrolor.comm.entities.lms.Learner;
import eu.jalrolor.comm.entities.lms.Learners;
import eu.jalrolor.comm.entities.lms.LmsProfile;
import eu.jalrolor.comm.entities.lms.LoMapping;
import eu.jalrolor.comm.entities.lms.Lore;
import eu.jalrolor.comm.entities.lms.Tug;
import eu.jalrolor.comm.entities.lms.UseEnv;
import eu.jalrolor.comm.entities.lms.UsePerf;
import eu.jalrolor.comm.entities.lpm.JALROLOR;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;

public class JalrolorAdvancedGateway extends JalrolorGateway implements MessageListener {

    private String username;
    private String password;
    private String xmppServer;
    private int xmppServerPort;
    private String tsbUsername;
    /**
     * Kept after login so that disconnect can switch off reconnection on the same configuration.
     */
    private ConnectionConfiguration config;
    XMPPConnection connection;
    /**
     * Chat with tsbUsername, created at the end of login. Every outgoing message, including
     * replies built by doProcessMessage, is sent on it whichever chat the request came from.
     */
    private Chat chat = null;
    /**
     * Chats opened with roster entries whose name starts with "default". They are only kept here;
     * their incoming messages reach processMessage because this object is their listener.
     */
    private List<Chat> chats = null;
    ConcurrentHashMap<String, Message> synchronousresponses = new ConcurrentHashMap<String, Message>();
    /**
     * These three fields describe the single pending synchronous call and are read and written
     * only while holding _syncObject.
     */
    private boolean _waitingForSynchronousResponse;
    private String _synchronousResponse;
    private Class _synchronousResponseType;
    private final Object _syncObject = new Object();

    /**
     * Only stores the settings; nothing touches the network until login.
     */
    public JalrolorAdvancedGateway(String username, String password, String xmppServer, int xmppServerPort, String tsbUsername) {
        this.username = username;
        this.password = password;
        this.xmppServer = xmppServer;
        this.xmppServerPort = xmppServerPort;
        this.tsbUsername = tsbUsername;
        chats = new ArrayList<Chat>();
    }

    public void login() throws XMPPException {
        // The host and port are given with a fixed service name, and the server certificate chain
        // must verify against a root CA.
        config = new ConnectionConfiguration(xmppServer, xmppServerPort, "jabber.org");
        config.setVerifyRootCAEnabled(true);
        connection = new XMPPConnection(config);
        connection.connect();
        // The listener is added after connect and before login, and the credentials are sent only
        // once the connection is up.
        connection.addConnectionListener(new ConnectionListener(this));
        connection.login(this.username, this.password);

        try {
            // Waits 2 s after login before announcing presence and reading the roster. An
            // interrupt is printed and kept for the caller, and does not abort the login.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        // Announcing availability is what lets the server route chat messages to this account.
        Presence presence = new Presence(Presence.Type.available);
        connection.sendPacket(presence);

        Roster roster = connection.getRoster();
        Collection<RosterEntry> entries = roster.getEntries();
        System.out.println("nn" + entries.size() + " buddy(ies):");

        for (RosterEntry entry : entries) {
            // Entries with no name are skipped, so only named "default" contacts get a chat.
            if (entry != null && entry.getName() != null && entry.getName().startsWith("default")) {
                Chat defChat = connection.getChatManager().createChat(entry.getUser(), this);
                chats.add(defChat);
            }
        }
        // Created last, so sends before login finishes find chat still null.
        chat = connection.getChatManager().createChat(this.tsbUsername, this);
    }

    private void sendAsynchronousMessage(String message) throws XMPPException {
        chat.sendMessage(message);
    }

    /**
     * Blocks the caller until a reply arrives, 60 s pass or the thread is interrupted, polling
     * every 200 ms. It returns "" on timeout and interrupt, and throws when sending fails. One
     * synchronous call runs at a time, and only a message of the kind that answers the request
     * (LPM for an LMS request, LMS for an LPM request) is taken as its reply.
     */
    public synchronized String sendSynchronizedMessage(String message) throws JalrolorException {
        try {
            // The expected reply kind is the opposite schema of the request. If the message parses
            // as an LMS document, an LPM reply is awaited; any other message, including one
            // matching neither schema, waits for an LMS reply.
            setSynchronousResponseType(isOfType(message, eu.jalrolor.comm.entities.lms.JALROLOR.class)
                    ? JALROLOR.class : eu.jalrolor.comm.entities.lms.JALROLOR.class);
            // The flag and expected type are set before sending, so a reply that arrives on the
            // listener thread before the loop starts is still claimed.
            setWaitingSynchronizedResponse(true);
            setSynchronousResponse("");
            sendAsynchronousMessage(message);
            long start = System.nanoTime();
            // The elapsed time is compared in milliseconds. An interrupt ends the wait and stays
            // set for the caller.
            while (getWaitingSynchronizedResponse() && (System.nanoTime() - start) / 1000000 < 60000) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // Reading the response and then clearing the flag means a reply arriving after a
            // timeout is no longer claimed; it goes to ProcessMessageThread instead, and this call
            // returns "".
            String response = getSynchronousResponse();
            setWaitingSynchronizedResponse(false);
            setSynchronousResponse("");
            return response;
        } catch (XMPPException ex) {
            Logger.getLogger(JalrolorAdvancedGateway.class.getName()).log(Level.SEVERE, null, ex);
            // Clearing the flag stops later messages from being held back as replies to a request
            // that was never sent.
            setWaitingSynchronizedResponse(false);
            throw new JalrolorException("Error sending request to CL", ex);
        }
    }

    /**
     * Also stops the reconnection that follows a connection lost on error, such as a session
     * replaced by a new login of the same user.
     */
    public void disconnect() {
        // Depends on login having set config and connection.
        config.setReconnectionAllowed(false);
        connection.disconnect();
    }

    @Override
    protected String sendJalrolorRequest(String request) throws JalrolorException {
        // A timeout is not an error here: the empty string from sendSynchronizedMessage is
        // returned as the response. Any exception, including the JalrolorException thrown there,
        // is wrapped once more.
        try {
            return sendSynchronizedMessage(request);
        } catch (Exception exception) {
            throw new JalrolorException("Error sending request to CL", exception);
        }
    }

    /**
     * These accessors lock _syncObject rather than this. sendSynchronizedMessage holds the lock on
     * this for its whole wait, so the listener thread could not store a reply if it had to take
     * that lock.
     */
    private boolean getWaitingSynchronizedResponse() {
        synchronized (_syncObject) {
            return _waitingForSynchronousResponse;
        }
    }

    private void setWaitingSynchronizedResponse(boolean waiting) {
        synchronized (_syncObject) {
            _waitingForSynchronousResponse = waiting;
        }
    }

    private void setSynchronousResponse(String message) {
        synchronized (_syncObject) {
            _synchronousResponse = message;
        }
    }

    private String getSynchronousResponse() {
        synchronized (_syncObject) {
            return _synchronousResponse;
        }
    }

    private void setSynchronousResponseType(Class type) {
        synchronized (_syncObject) {
            _synchronousResponseType = type;
        }
    }

    /**
     * Takes body as the reply of the waiting synchronous call if it is of the expected kind.
     */
    private boolean takeSynchronousResponse(String body) {
        synchronized (_syncObject) {
            // The check and the update happen under one lock, so only one message can fill the
            // slot and end a wait. A null body fails to parse and is never taken.
            if (!_waitingForSynchronousResponse || !isOfType(body, _synchronousResponseType)) {
                return false;
            }
            _synchronousResponse = body;
            _waitingForSynchronousResponse = false;
            return true;
        }
    }

    /**
     * True exactly when the body unmarshals as the given class; the full document is parsed each
     * time, and any error counts as no match.
     */
    private boolean isOfType(String body, Class type) {
        try {
            DeserializeJalrolorRequest(body, type);
            return true;
        } catch (JalrolorException ex) {
            return false;
        }
    }

    @Override
    protected void sendJalrolorRequestAsync(String request) throws JalrolorException {
        try {
            // Also wraps the NullPointerException thrown when no chat exists yet because login has
            // not run.
            sendAsynchronousMessage(request);
        } catch (Exception exception) {
            throw new JalrolorException("Error sending request to CL", exception);
        }
    }

    @Override
    public void processMessage(
            Chat chat,
            Message msg) {
        // While a synchronous call is waiting, the next message of the expected kind from any chat,
        // including the default roster chats, is taken as its response. Only one synchronous call
        // runs at a time, because there is a single flag and a single response slot.
        if (!takeSynchronousResponse(msg.getBody())) {
            // Runs on the connection's listener thread. Every other message is handled on its own
            // new thread, so the listener returns at once, and several messages can be handled at
            // the same time and in any order.
            new ProcessMessageThread(msg.getBody()).start();
        }
    }

    /**
     * Builds a new JAXBContext for every call. Any failure, including malformed XML, a mismatched
     * root element or a null string, is rethrown as an JalrolorException. doProcessMessage uses
     * this to detect which schema a message fits.
     */
    protected Object DeserializeJalrolorRequest(String response, Class type) throws JalrolorException {
        try {
            JAXBContext context = JAXBContext.newInstance(type);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // Chat messages carry no DTD, so none is read and no external entity is resolved.
            XMLInputFactory factory = XMLInputFactory.newFactory();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // Without a declared type, the root element must be one the context knows for this
            // class; otherwise unmarshalling fails, which is how a body is rejected for a given
            // schema.
            return unmarshaller.unmarshal(factory.createXMLStreamReader(new StringReader(response)));
        } catch (Exception ex) {
            throw new JalrolorException("Error deserializing response object", ex);
        }
    }

    /**
     * One thread per incoming message that is not a synchronous reply. It keeps only the body
     * text.
     */
    class ProcessMessageThread extends Thread {

        private String request;

        public ProcessMessageThread(String request) {
            this.request = request;
        }

        @Override
        public void run() {
            doProcessMessage(this.request);
        }

        /**
         * Logs a handler or send error for a message that parsed.
         */
        private void logProcessingError(Exception exception) {
            Logger.getLogger(JalrolorAdvancedGateway.class.getName()).log(Level.SEVERE, "Error processing message", exception);
        }

        /**
         * Tries each JALROLOR schema in turn: LPM, then LMS, then SlomRepo, then QB, then RR. The
         * first attempt that gets through without an exception returns. An exception thrown by a
         * handler or by the send step after the message parsed is logged and ends the processing.
         * A message that matches none is dropped silently.
         */
        private void doProcessMessage(String request) {
            // Tells a parse failure, which moves on to the next schema, apart from a handler
            // failure, which is logged and ends processing. For example, an LPM document whose
            // profile handler throws has parsed set, so it is not retried as LMS.
            boolean parsed = false;
            // Becomes true only when a handler returns a non-null result, so an empty reply
            // document is not sent.
            boolean sendResponse = false;
            // try if it's a LpmRequest
            try {
                JALROLOR jalrolorRequest = (JALROLOR) DeserializeJalrolorRequest(request, JALROLOR.class);
                parsed = true;
                if (jalrolorRequest != null) {
                    // An LPM request is answered in the LMS schema; each handler that returns a
                    // value adds its part to this one reply.
                    eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse = new eu.jalrolor.comm.entities.lms.JALROLOR();
                    LmsServiceConnection lms = LmsServiceConnection.getInstance();
                    if (jalrolorRequest.getLmsProfile() != null) {
                        LmsProfile lmsProfile = lms.onLmsProfileRequest(jalrolorRequest.getLmsProfile());
                        if (lmsProfile != null) {
                            jalrolorResponse.setLmsProfile(lmsProfile);
                            sendResponse = true;
                        }
                    }
                    if (jalrolorRequest.getUseEnv() != null && jalrolorRequest.getUseEnv().size() > 0) {
                        List<UseEnv> lmsUseEnvList = lms.onUseEnvRequest(jalrolorRequest.getUseEnv());
                        if (lmsUseEnvList != null) {
                            jalrolorResponse.getUseEnv().addAll(lmsUseEnvList);
                            sendResponse = true;
                        }
                    }
                    if (jalrolorRequest.getUsePerf() != null && jalrolorRequest.getUsePerf().size() > 0) {
                        List<UsePerf> lmsUsePerfList = lms.onUsePerfRequest(jalrolorRequest.getUsePerf());
                        if (lmsUsePerfList != null) {
                            jalrolorResponse.getUsePerf().addAll(lmsUsePerfList);
                            sendResponse = true;
                        }
                    }
                    if (jalrolorRequest.getLoMapping() != null && jalrolorRequest.getLoMapping().size() > 0) {
                        List<LoMapping> lmsLoMappingList = lms.onLoMappingRequest(jalrolorRequest.getLoMapping());
                        if (lmsLoMappingList != null) {
                            jalrolorResponse.getLoMapping().addAll(lmsLoMappingList);
                            sendResponse = true;
                        }
                    }
                    if (jalrolorRequest.getAuthentication() != null) {
                        Authentication auth = lms.onAuthenticationLmsRequest(jalrolorRequest.getAuthentication());
                        if (auth != null) {
                            jalrolorResponse.setAuthentication(auth);
                            sendResponse = true;
                        }
                    }
                    // Learner entries are passed on but add nothing to the reply.
                    if (jalrolorRequest.getLearner() != null && jalrolorRequest.getLearner().size() > 0) {
                        lms.onNewLearnerUpdateResponse(jalrolorRequest.getLearner());
                    }
                    if (jalrolorRequest.getLearners() != null && jalrolorRequest.getLearners().size() > 0) {
                        // Only the first Learners element is handled; with two entries, the second
                        // is ignored.
                        Learners learners = lms.onLearnerUpdateLmsRequest(jalrolorRequest.getLearners().get(0));
                        if (learners != null) {
                            jalrolorResponse.getLearners().add(learners);
                            sendResponse = true;
                        }
                    }

                    // Reflexes, learner states and SLOM data go to other services and never add to
                    // the reply.
                    if (jalrolorRequest.getReflex() != null && jalrolorRequest.getReflex().size() > 0) {
                        RecommendationRewriterServiceConnection.getInstance().onNewReflexes(jalrolorRequest.getReflex());
                    }
                    if (jalrolorRequest.getLearnerState() != null && jalrolorRequest.getLearnerState().size() > 0) {
                        QueryBuilderServiceConnection.getInstance().onNewLearnerStates(jalrolorRequest.getLearnerState());
                    }
                    if (jalrolorRequest.getSlomData() != null && jalrolorRequest.getSlomData().size() > 0) {
                        SlomRepoServiceConnection.getInstance().onNewSlomDataRequest(jalrolorRequest.getSlomData());
                    }

                    if (sendResponse) {
                        // All parts found are sent together as one message through the
                        // asynchronous path.
                        sendJalrolorRequestAsync(SerializationHelper.serialize(jalrolorResponse));
                    }
                }
                // Returns even when the document was parsed but empty, so no other schema is
                // tried.
                return;
            } catch (Exception exception) {
                if (parsed) {
                    logProcessingError(exception);
                    return;
                }
                // It's not a LpmRequest -> maybe it's a LmsRequest
            }

            try {
                // An LMS document is handed to the LPM connection.
                eu.jalrolor.comm.entities.lms.JALROLOR jalrolorRequest = (eu.jalrolor.comm.entities.lms.JALROLOR) DeserializeJalrolorRequest(request, eu.jalrolor.comm.entities.lms.JALROLOR.class);
                parsed = true;
                LpmServiceConnection lpm = LpmServiceConnection.getInstance();
                JALROLOR jalrolorResponse = new JALROLOR();
                if (jalrolorRequest != null) {
                    if (jalrolorRequest.getUseEnv() != null && jalrolorRequest.getUseEnv().size() > 0) {
                        lpm.onNewUseEnvResponse(jalrolorRequest.getUseEnv());
                    }
                    if (jalrolorRequest.getUsePerf() != null && jalrolorRequest.getUsePerf().size() > 0) {
                        lpm.onNewUsePerfResponse(jalrolorRequest.getUsePerf());
                    }
                    if (jalrolorRequest.getLmsProfile() != null) {
                        lpm.onNewLmsProfile(jalrolorRequest.getLmsProfile());

                    }
                    if (jalrolorRequest.getLearner() != null && jalrolorRequest.getLearner().size() > 0) {
                        // The push type of the first learner decides the route for the whole list;
                        // if it is true, every learner goes to the push handler.
                        if (jalrolorRequest.getLearner().get(0).getPushType()) {
                            lpm.onNewPushLearnerUpdate(jalrolorRequest.getLearner());

                        } else {
                            lpm.onNewPullLearnerUpdate(jalrolorRequest.getLearner());

                        }
                    }
                    if (jalrolorRequest.getLearners() != null && jalrolorRequest.getLearners().size() > 0) {
                        lpm.onNewPushWithLearnerPolling(jalrolorRequest.getLearners());
                    }
                    // Lores and tugs in an LMS document are passed to the recommendation rewriter.
                    if (jalrolorRequest.getLore() != null && jalrolorRequest.getLore().size() > 0) {
                        RecommendationRewriterServiceConnection.getInstance().onNewLores(jalrolorRequest.getLore());
                    }
                    if (jalrolorRequest.getTug() != null && jalrolorRequest.getTug().size() > 0) {
                        RecommendationRewriterServiceConnection.getInstance().onNewTugs(jalrolorRequest.getTug());
                    }
                }

                if (sendResponse) {
                    sendJalrolorRequestAsync(SerializationHelper.serialize(jalrolorResponse));
                }
                return;
            } catch (Exception exception) {
                if (parsed) {
                    logProcessingError(exception);
                    return;
                }
                // It's not a LmsRequest -> Maybe it's a slom repo request
            }
            try {
                // SLOM data and updates from the repository schema are passed to the LPM
                // connection without a reply.
                eu.jalrolor.comm.entities.slomRepo.JALROLOR jalrolorRequest = (eu.jalrolor.comm.entities.slomRepo.JALROLOR) DeserializeJalrolorRequest(request, eu.jalrolor.comm.entities.slomRepo.JALROLOR.class);
                parsed = true;
                if (jalrolorRequest != null) {
                    if (jalrolorRequest.getSlomData() != null && jalrolorRequest.getSlomData().size() > 0) {
                        LpmServiceConnection.getInstance().onNewSlomDataResponse(jalrolorRequest.getSlomData());
                    }
                    if (jalrolorRequest.getSlomUpdate() != null && jalrolorRequest.getSlomUpdate().size() > 0) {
                        LpmServiceConnection.getInstance().onNewSlomUpdateResponse(jalrolorRequest.getSlomUpdate());
                    }
                }
                return;
            } catch (Exception exception) {
                if (parsed) {
                    logProcessingError(exception);
                    return;
                }
                // It's not a SlomRepo request -> Maybe it's a QB request
            }
            try {
                // Query builder results go to the recommendation rewriter; reasoning results are a
                // single object and need only a null check.
                eu.jalrolor.comm.entities.qb.JALROLOR jalrolorRequest = (eu.jalrolor.comm.entities.qb.JALROLOR) DeserializeJalrolorRequest(request, eu.jalrolor.comm.entities.qb.JALROLOR.class);
                parsed = true;
                if (jalrolorRequest != null) {
                    if (jalrolorRequest.getReasoningResults() != null) {
                        RecommendationRewriterServiceConnection.getInstance().onNewReasoningResults(jalrolorRequest.getReasoningResults());
                    }
                    if (jalrolorRequest.getQueryBuilderOutput() != null && jalrolorRequest.getQueryBuilderOutput().size() > 0) {
                        RecommendationRewriterServiceConnection.getInstance().onNewQueryBuilderOutput(jalrolorRequest.getQueryBuilderOutput());
                    }
                }
                return;
            } catch (Exception exception) {
                if (parsed) {
                    logProcessingError(exception);
                    return;
                }
                // It's not a QB request -> Maybe it's a RR request
            }
            
            try {
                eu.jalrolor.comm.entities.rr.JALROLOR jalrolorRequest = (eu.jalrolor.comm.entities.rr.JALROLOR) DeserializeJalrolorRequest(request, eu.jalrolor.comm.entities.rr.JALROLOR.class);
                parsed = true;
                // A recommendation rewriter document is answered in the LMS schema with the lores
                // and tugs the LMS connection returns.
                eu.jalrolor.comm.entities.lms.JALROLOR jalrolorResponse = new eu.jalrolor.comm.entities.lms.JALROLOR();
                LmsServiceConnection lmsConn = LmsServiceConnection.getInstance();
                if (jalrolorRequest != null) {
                    if (jalrolorRequest.getLore() != null && jalrolorRequest.getLore().size() > 0) {
                        List<Lore> lores = lmsConn.onLoreLmsRequest(jalrolorRequest.getLore());
                        // The returned lists are added without a null check. If a handler returns
                        // null, the exception is logged and the message is dropped.
                        jalrolorResponse.getLore().addAll(lores);
                        sendResponse = true;
                    }
                    if (jalrolorRequest.getTug() != null && jalrolorRequest.getTug().size() > 0) {
                        List<Tug> tugs = lmsConn.onTugLmsRequest(jalrolorRequest.getTug());
                        jalrolorResponse.getTug().addAll(tugs);
                        sendResponse = true;
                    }
                    // A tug acknowledgement is passed on and adds nothing to the reply.
                    if (jalrolorRequest.getTugAck() != null) {
                        lmsConn.onTugAckResponse(jalrolorRequest.getTugAck());
                    }
                    if (jalrolorRequest.getLearner() != null && jalrolorRequest.getLearner().size() > 0) {
                        // Learner updates from this schema go to the LPM connection rather than
                        // the LMS one.
                        LpmServiceConnection.getInstance().onNewRRLearnerUpdate(jalrolorRequest.getLearner());
                    }               
                }
                
                // Sent only if a lore or tug list was present, with the same combined reply as the
                // LPM branch.
                if (sendResponse) {
                    sendJalrolorRequestAsync(SerializationHelper.serialize(jalrolorResponse));
                }
                return;
            } catch (Exception exception) {
                if (parsed) {
                    logProcessingError(exception);
                    return;
                }
                // It's not a RR request -> the message is ignored
            }
        }
    }
}
