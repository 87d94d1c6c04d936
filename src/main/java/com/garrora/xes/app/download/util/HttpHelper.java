package com.garrora.xes.app.download.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The download engine's HTTP client: requests run on OkHttp's threads and answer through a Callback. */
public class HttpHelper {

    private static volatile HttpHelper instance;
    private volatile OkHttpClient client;
    private Dns dns = Dns.SYSTEM;

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /** Host names of later requests resolve through this Dns. */
    public synchronized void setDns(Dns dns) {
        this.dns = dns == null ? Dns.SYSTEM : dns;
        client = null;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dns(dns)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /** Requests the file at url (its response tells the length); returns the call so it can be cancelled. */
    public Call downloadFileByUrl(String url, Callback callback) throws IOException {
        return asyncDownload(new Request.Builder().url(url).build(), callback);
    }

    /** Sends the download request; returns the call so it can be cancelled. */
    public Call asyncDownload(Request request, Callback callback) throws IOException {
        Call call = client().newCall(request);
        call.enqueue(callback);
        return call;
    }
}
