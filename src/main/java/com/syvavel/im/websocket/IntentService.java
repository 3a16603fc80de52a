/*
 * Relays each transparent push from the GeTui SDK as an app broadcast with action
 * "com.syvavel.im", putting the payload text in extra "data".
 */
package com.syvavel.im.websocket;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

//透明传送服务：把个推的透传消息广播给 MainActivity
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Intent intent = new Intent("com.syvavel.im");
        // The String constructor decodes the bytes with the platform default charset, which on
        // Android is UTF-8.
        intent.putExtra("data", new String(msg.getPayload()));
        sendBroadcast(intent);
    }
}
