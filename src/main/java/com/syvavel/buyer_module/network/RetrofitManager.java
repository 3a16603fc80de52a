/*
 * Builds a full HTTP stack for each instance. An OkHttp client stamps device, token and version
 * headers on every request. A Retrofit built on that client adds Gson and RxJava adapters, and the
 * KangrooService proxy that callers use comes from it. Callers set to before issuing calls.
 */
package com.syvavel.buyer_module.network;

import com.google.gson.Gson;
import com.syvavel.buyer_module.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    // the server's host:port, for every address the app calls; runs and tests set -Dsyvavel.server=127.0.0.1:<port>
    public static final String server=System.getProperty("syvavel.server","203.0.113.10:8099");

    public static final String baseUrl="http://"+server+"/api/";

    /**
     * Value of the XX-Token header. It is read on every request, so assigning it after
     * construction still applies; an empty string sends an empty header.
     */
    public String  to="";

    private static final boolean DEBUG=BuildConfig.DEBUG;




    /**
     * Field initializers run in declaration order, so client must come before retrofit, which must
     * come before kangrooService. Bodies are logged only in debug builds.
     */
    public OkHttpClient client=new OkHttpClient.Builder()
            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(DEBUG?HttpLoggingInterceptor.Level.BODY:HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(new LoggingInterceptor())
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request=chain.request()
                            .newBuilder()
                            .addHeader("XX-Device-Type","android")
                            .addHeader("XX-Token",to)
                            .addHeader("Connection","keep-alive")
                            .addHeader("XX-Api-Version","1.0.1")
                            .build();


                    return chain.proceed(request);
            }}).build();

    public Retrofit retrofit=new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build();

    public KangrooService kangrooService=
            retrofit.create(KangrooService.class);

    public static void cd(String cd) {}

    /**
     * Returns the same Retrofit every time; nothing new is built.
     */
    public Retrofit build(){
        return retrofit;
    }

}
