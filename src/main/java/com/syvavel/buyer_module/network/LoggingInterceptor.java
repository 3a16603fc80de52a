/*
 * An OkHttp interceptor that passes each request on unchanged and logs its method, URL, response
 * code and elapsed time.
 */
package com.syvavel.buyer_module.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The nanoTime difference divided by 1,000,000 gives whole milliseconds; for example,
        // 2,500,000 ns logs 2 ms. A proceed that throws never reaches this line.
        Log.d("LoggingInterceptor", request.method() + " " + request.url() + " -> " + response.code()
                + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
