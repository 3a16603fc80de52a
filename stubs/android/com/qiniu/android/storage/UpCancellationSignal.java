// Stand-in for the qiniu storage SDK (com.qiniu.android); see UploadManager.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
