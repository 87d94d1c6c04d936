package com.garrora.xes.app.netbusiness.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The network module's OkHttp DNS (missing from the tree; the start hands it to the download engine): it resolves
 * through HttpDNSUtil.
 */
public class OkHttpDns implements Dns {
    private final Context context;

    public OkHttpDns(Context context) {
        this.context = context;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return HttpDNSUtil.getInstance().lookup(hostname);
    }
}
