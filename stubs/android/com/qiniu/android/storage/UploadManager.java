// Stand-in for the qiniu storage SDK (com.qiniu.android), whose cloud storage can't be had here.
// put() stores the file on the backend stand-in (upload/put, at RetrofitManager.server) under its key, with the
// upload token that user/upload/get_token gave, and answers on the main thread with {"key": ...} as qiniu does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.syvavel.buyer_module.network.RetrofitManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class UploadManager {
    private final OkHttpClient client;

    public UploadManager(Configuration config, int concurrency) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler completionHandler,
                    final UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                // The signal is read only once, before anything is sent, and a cancel ends with
                // code -1; the qiniu SDK also checks it during the upload and reports a cancel
                // with its own code, -2.
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    throw new IllegalStateException("cancelled by user");
                }
                String mime = options == null || options.mimeType == null ? "application/octet-stream" : options.mimeType;
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("key", key);
                if (options != null && options.params != null) {
                    for (Map.Entry<String, String> p : options.params.entrySet()) body.addFormDataPart(p.getKey(), p.getValue());
                }
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file));
                Request request = new Request.Builder().url(RetrofitManager.baseUrl + "upload/put").post(body.build()).build();
                JSONObject reply;
                try (okhttp3.Response r = client.newCall(request).execute()) {
                    reply = new JSONObject(r.body().string());
                }
                if (reply.getInt("code") == 1) {
                    response = new JSONObject().put("key", reply.getJSONObject("data").getString("key"));
                    info = new ResponseInfo(200, null);
                    // Progress is reported only once, at 1.0, after a successful upload; the qiniu
                    // SDK reports it repeatedly as the file is sent.
                    if (options != null && options.progressHandler != null) options.progressHandler.progress(key, 1.0);
                } else {
                    info = new ResponseInfo(reply.getInt("code"), reply.getString("msg"));
                }
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e));
            }
            final ResponseInfo result = info;
            final JSONObject json = response;
            new Handler(Looper.getMainLooper()).post(() -> completionHandler.complete(key, result, json));
        }).start();
    }
}
