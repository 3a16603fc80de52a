/*
 * Copies resultStatus and result out of the map, then scans result for a result_code pair. A null
 * map, or a map without result, leaves the fields it would set null.
 */
package com.syvavel.buyer_module.util;

import android.text.TextUtils;

import java.util.Map;

/** The answer of an Alipay authorisation: resultStatus, and result_code read out of result ("k=v&k=v"). */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // For example, result success="true"&result_code="200" gives resultCode "200" with its
        // quotes, and 200 once removeBrackets strips the double quotes; if the pair repeats, the
        // last one wins.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                if (removeBrackets) {
                    resultCode = resultCode.replace("\"", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
