/*
 * Logs a JSON string at debug level; null logs as "null".
 */
package com.syvavel.buyer_module.util;

import android.util.Log;

public class HbLogUtil {

    public void json(String json) {
        Log.d("HbLogUtil", String.valueOf(json));
    }
}
