// Stand-in for the qiniu storage SDK (com.qiniu.android); see com.qiniu.android.storage.UploadManager.
package com.qiniu.android.http;

/** How an upload went: the HTTP status and, when it failed, why. */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
