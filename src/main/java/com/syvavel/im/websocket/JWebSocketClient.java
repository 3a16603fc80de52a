/*
 * Wraps the Java-WebSocket client for one server URI. Each callback here only logs under tag
 * "JWebSocketClient", so code that needs the frames, such as JWebSocketClientService, subclasses
 * it and overrides onMessage.
 */
package com.syvavel.im.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/** The websocket connection to the server's channels; JWebSocketClientService handles the frames. */
public class JWebSocketClient extends WebSocketClient {

    /**
     * Does not connect; the caller must call connect() afterwards.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.d("JWebSocketClient", "onOpen");
    }

    @Override
    public void onMessage(String message) {
        Log.d("JWebSocketClient", "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote tells whether the server ended the link; it is not logged.
        Log.d("JWebSocketClient", "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError", ex);
    }
}
