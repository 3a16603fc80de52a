// Stand-in for the qiniu storage SDK (com.qiniu.android); see UploadManager.
package com.qiniu.android.storage;

import java.util.Map;

/** Per-upload options: extra parameters, the file's mime type, crc check, progress and cancellation. */
public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /**
     * checkCrc is ignored here; qiniu sends the file's CRC32 when it is true.
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
