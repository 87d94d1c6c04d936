/*
 * Resolves host names for OkHttp by asking HttpDNSHelp for an address first and falling back to
 * the platform resolver when it gives nothing. A host resolved that way is reported to the Aliyun
 * log and to the optional listener, which receives the host and the address text. lookup goes
 * through the single-address path; setIPs is a multi-address variant with the same fallback and
 * reporting. The listener may stay null.
 */
package com.tormetra.lele.lib_base.business.http;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    /**
     * Platform resolver used whenever HttpDNSHelp returns no address.
     */
    private static final Dns SYSTEM = Dns.SYSTEM;

    private OkHttpDnsListener okHttpDnsListener;

    public interface OkHttpDnsListener{
        /**
         * isEmpty is true when the address text is blank after trimming.
         */
        void oneUrlCallBaskIp(String host,String ip,boolean isEmpty);
    }

    @Override
    public List<InetAddress> lookup(String s) throws UnknownHostException {
        return setIP(s);
    }

    private List<InetAddress> setIP(String host) throws UnknownHostException{
        String ip = HttpDNSHelp.getInstance().getIp(host);
        LogUtil.e("OkHttpDns","host = "+host+", ip = "+ ip);
        List<InetAddress> inetAddresses;
        // TextUtils.isEmpty treats both null and "" as missing, which sends the host to the
        // platform resolver.
        if(!TextUtils.isEmpty(ip)){
             // An IP literal is parsed without a network query; any other text is resolved and can
             // throw UnknownHostException to OkHttp.
             inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            aliyunLog(host,ip);
            if (null != okHttpDnsListener){
                okHttpDnsListener.oneUrlCallBaskIp(host,ip, TextUtils.isEmpty(ip.trim()));
            }
            LogUtil.i("OkHttpDns","inetAddresses:"+inetAddresses);
        }else {
            // Throws UnknownHostException when the platform cannot resolve the host, failing the
            // call.
            inetAddresses = SYSTEM.lookup(host);
        }
        return inetAddresses;
    }

    private List<InetAddress> setIPs(String host) throws UnknownHostException{
        String[] ips = HttpDNSHelp.getInstance().getIPs(host);
        List<InetAddress> inetAddresses;
        // A null or zero-length array takes the same platform fallback.
        if(null != ips && ips.length > 0){
            inetAddresses = new ArrayList<>();
            StringBuilder ipDnsLog = new StringBuilder();
            for (String ip : ips) {
                // Builds space-separated text, e.g. {"a","b"} gives "a b ", which is trimmed only
                // for the listener's isEmpty flag.
                ipDnsLog.append(ip).append(" ");
                // One entry that cannot be resolved aborts the whole lookup with
                // UnknownHostException.
                inetAddresses.add(InetAddress.getByName(ip));
            }
            aliyunLog(host,ips.toString());
            if (null != okHttpDnsListener){
                String ipDnsStr = ipDnsLog.toString();
                okHttpDnsListener.oneUrlCallBaskIp(host,ipDnsStr, TextUtils.isEmpty(ipDnsStr.trim()));
            }
            LogUtil.e("OkHttpDns 设置", "inetAddresses:" + inetAddresses);
        }else {
            //异常，进行本地解析
            inetAddresses = SYSTEM.lookup(host);
        }
        return inetAddresses;
    }

    /**
     * Each record uses mainModule "HttpDnsInterceptor" with the host as subModule, so records can
     * be grouped per host.
     */
    private void aliyunLog(String host, String ip){
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "HttpDnsInterceptor";
        model.subModule = host;
        model.content = ip;
        AliyunLogManager.log(model);
    }

    public void setOkHttpDnsListener(OkHttpDnsListener okHttpDnsListener) {
        this.okHttpDnsListener = okHttpDnsListener;
    }
}
