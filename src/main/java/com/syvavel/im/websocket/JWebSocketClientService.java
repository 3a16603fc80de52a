/*
 * Runs as a bound service. onCreate works out the websocket address and starts connecting,
 * activities get the instance through the binder's getService and send with sendMsg, and onDestroy
 * closes the link. The client field is public, so callers can also check isOpen directly.
 */
package com.syvavel.im.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.syvavel.buyer_module.network.RetrofitManager;

import java.net.URI;

/**
 * Keeps the websocket to ws://<host>:<port + 1>/ of the server address open, sends the activities'
 * frames and broadcasts each frame it receives as "com.xch.servicecallback.content" (extra "message").
 */
public class JWebSocketClientService extends Service {
    public JWebSocketClient client;
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String host = RetrofitManager.server.substring(0, RetrofitManager.server.lastIndexOf(':'));
        int port = Integer.parseInt(RetrofitManager.server.substring(RetrofitManager.server.lastIndexOf(':') + 1)) + 1;
        client = new JWebSocketClient(URI.create("ws://" + host + ":" + port + "/")) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent("com.xch.servicecallback.content");
                // Restricts delivery to this app's own receivers.
                intent.setPackage(getPackageName());
                intent.putExtra("message", message);
                sendBroadcast(intent);
            }
        };
        // connect() returns at once and opens the link on its own thread.
        client.connect();
    }

    public void sendMsg(String msg) {
        // Frames sent while the link is closed or still connecting are dropped, not queued.
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    @Override
    public void onDestroy() {
        client.close();
        super.onDestroy();
    }
}
