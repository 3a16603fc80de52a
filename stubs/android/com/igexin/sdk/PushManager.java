// Stand-in for the Getui push SDK's PushManager: no push service can be reached here.
// It hands out this install's client id, made once and kept in the app's preferences.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        // A cid is always returned here. Getui's getClientid can give null until the SDK has
        // registered with its service.
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }
}
