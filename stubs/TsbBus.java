/*
 * Stand-in for the bus user tsb@203.0.113.10, which is not part of this repository: it logs in as
 * tsb and hands every message it receives, unchanged, to the other component users. It answers
 * nothing itself. Started by scripts/xmpp-up.sh.
 */

import java.util.Arrays;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.StringUtils;

public class TsbBus {

    private static final List<String> COMPONENTS = Arrays.asList("lms", "lpm", "lso", "qb", "rr");

    public static void main(String[] args) throws Exception {
        String server = System.getProperty("jalrolor.xmppServer", "127.0.0.1");
        final XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration(server, 5222, "203.0.113.10"));
        connection.connect();
        connection.login("tsb", "tsb");
        connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                Message message = (Message) packet;
                if (message.getBody() == null || message.getType() == Message.Type.error) {
                    return;
                }
                String sender = StringUtils.parseBareAddress(message.getFrom());
                for (String component : COMPONENTS) {
                    String to = component + "@jabber.org";
                    if (!to.equals(sender)) {
                        Message copy = new Message(to, Message.Type.chat);
                        copy.setBody(message.getBody());
                        connection.sendPacket(copy);
                    }
                }
                System.out.println("forwarded from " + sender);
            }
        }, new PacketTypeFilter(Message.class));
        System.out.println("tsb bus ready");
        Thread.currentThread().join();
    }
}
