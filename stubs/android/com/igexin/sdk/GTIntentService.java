// Stand-in for the Getui push SDK's GTIntentService: no push service can be reached here.
// The push SDK starts this service with each pass-through message; the stand-in takes the message's payload
// from the intent's byte[] extra EXTRA_PAYLOAD and hands it to onReceiveMessageData on the service's worker thread.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String EXTRA_PAYLOAD = "payload";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (payload != null) onReceiveMessageData(this, new GTTransmitMessage(payload));
    }

    /**
     * This is the only callback here. Getui's GTIntentService also declares callbacks for the
     * client id, online state and notifications.
     */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
