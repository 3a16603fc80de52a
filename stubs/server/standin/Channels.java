// Part of the backend stand-in (see Server.java): the websocket channel.
// The app subscribes with {"event":"woker:subscribe","data":{"channel":"user-<uid>"}} (or group-<gid>, global);
// each new message goes to a channel as {"event":"message","channel":...,"data":"<the message as JSON text>"}.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Channels extends WebSocketServer {

    private final Server server;
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();

    Channels(int port, Server server) {
        super(new InetSocketAddress(port));
        this.server = server;
        setReuseAddr(true);
    }

    /** Sends the event to every connection subscribed to the channel. */
    public void publish(String channel, String event, Object data) {
        String frame = server.gson.toJson(Server.map("event", event, "channel", channel, "data", server.gson.toJson(data)));
        subscriptions.forEach((conn, channels) -> {
            if (channels.contains(channel) && conn.isOpen()) conn.send(frame);
        });
    }

    /** Subscribes every connection that follows the user's channel to the channel too (a group the user joined). */
    public void follow(String userChannel, String channel) {
        subscriptions.forEach((conn, channels) -> {
            if (channels.contains(userChannel)) channels.add(channel);
        });
    }

    /** Unsubscribes every connection that follows the user's channel from the channel (a group the user left). */
    public void unfollow(String userChannel, String channel) {
        subscriptions.forEach((conn, channels) -> {
            if (channels.contains(userChannel)) channels.remove(channel);
        });
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
            if (frame.get("event").getAsString().equals("woker:subscribe")) {
                subscriptions.get(conn).add(frame.getAsJsonObject("data").get("channel").getAsString());
            }
        } catch (RuntimeException e) {
            server.log("websocket: unreadable frame " + message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        server.log("websocket: " + ex);
    }

    @Override
    public void onStart() {
    }
}
