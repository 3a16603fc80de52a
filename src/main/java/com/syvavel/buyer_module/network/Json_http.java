/*
 * Logs a string at debug level; String.valueOf turns a null argument into the text null.
 */
package com.syvavel.buyer_module.network;

import android.util.Log;

public class Json_http {

    /** Logs a list reply once it has been read. */
    public static void Http_json(String json) {
        Log.d("Json_http", String.valueOf(json));
    }
}
