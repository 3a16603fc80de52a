// Stand-in for the qiniu storage SDK (com.qiniu.android); see UploadManager.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
