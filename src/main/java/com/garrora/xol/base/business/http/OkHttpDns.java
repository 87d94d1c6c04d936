/*
 * Resolves host names for OkHttp by first asking HttpDNSHelp for a cached address and falling back
 * to the system resolver when none is known yet. lookup takes only the first cached address. When
 * that address is used, it is logged to Aliyun and handed to an optional listener.
 */
package com.garrora.xol.base.business.http;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    /**
     * Dns.SYSTEM resolves through InetAddress.getAllByName, the platform resolver.
     */
    private static final Dns SYSTEM = Dns.SYSTEM;

    /**
     * Optional; set by setOkHttpDnsListener and called only when a cached address was used, never
     * on the system fallback.
     */
    private OkHttpDnsListener okHttpDnsListener;

    public interface OkHttpDnsListener{
        /**
         * isEmpty tells whether the address text is blank after trimming.
         */
        void oneUrlCallBaskIp(String host,String ip,boolean isEmpty);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return resolveIp(hostname);
    }

    /**
     * HttpDNSHelp answers null on the first ask for a host while it starts a background lookup, so
     * the first request to a host goes through SYSTEM and later requests use the cached address.
     */
    private List<InetAddress> resolveIp(String hostname) throws UnknownHostException{
        String ip = HttpDNSHelp.getInstance().getIp(hostname);
        LogUtil.e("OkHttpDns", () -> "host = "+hostname+", ip = "+ ip);
        List<InetAddress> inetAddresses;
        if(!TextUtils.isEmpty(ip)){
             // getAllByName on a literal IP address does no network lookup and returns a
             // one-element list.
             inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            aliyunLog(hostname,ip);
            if (null != okHttpDnsListener){
                // ip already passed the isEmpty check, so this flag is true only for an address
                // made of whitespace.
                okHttpDnsListener.oneUrlCallBaskIp(hostname,ip, TextUtils.isEmpty(ip.trim()));
            }
            LogUtil.i("OkHttpDns", () -> "inetAddresses:"+inetAddresses);
        }else {
            // An UnknownHostException from the system resolver propagates to OkHttp and fails the
            // request.
            inetAddresses = SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }

    private List<InetAddress> resolveIps(String hostname) throws UnknownHostException{
        String[] ips = HttpDNSHelp.getInstance().getIPs(hostname);
        List<InetAddress> inetAddresses;
        if(null != ips && ips.length > 0){
            inetAddresses = new ArrayList<>();
            StringBuilder ipDnsLog = new StringBuilder();
            for (String ip : ips) {
                ipDnsLog.append(ip).append(" ");
                inetAddresses.add(InetAddress.getByName(ip));
            }
            aliyunLog(hostname,ips.toString());
            if (null != okHttpDnsListener){
                String ipDnsStr = ipDnsLog.toString();
                okHttpDnsListener.oneUrlCallBaskIp(hostname,ipDnsStr, TextUtils.isEmpty(ipDnsStr.trim()));
            }
            LogUtil.e("OkHttpDns 设置", () -> "inetAddresses:" + inetAddresses);
        }else {
            //异常，进行本地解析
            inetAddresses = SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }

    /**
     * Writes one Aliyun line per lookup that used a cached address, with the host as sub module
     * and the address as content.
     */
    private void aliyunLog(String hostname, String ip){
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "HttpDnsInterceptor";
        model.subModule = hostname;
        model.content = ip;
        AliyunLogManager.log(model);
    }

    public void setOkHttpDnsListener(OkHttpDnsListener okHttpDnsListener) {
        this.okHttpDnsListener = okHttpDnsListener;
    }
}
