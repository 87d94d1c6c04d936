/*
 * Watches requests for SSL failures: any IOException from the rest of the chain is rethrown
 * unchanged, and SSLException subtypes are reported first. A report writes a JSON record to the
 * Aliyun log under NetWorkSSL and tracks the failure with NetHijackingFullLinkTrackManager,
 * including the current activity name. When debug logging is on, a warning dialog also appears on
 * the current activity.
 */
package com.tormetra.lele.lib_base.business.http;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetHijackingFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.SafeWarnDialog;
import com.elbevio.basedatasupport.utils.ActivityManagerUtil;

import java.io.IOException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 捕获https/ssl类型的网络请求错误
 */
public class SSLErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // Subclasses such as SSLHandshakeException also match, and getSimpleName records which
            // subtype occurred.
            if(e instanceof SSLException){
                report(request.url().toString(),e.getClass().getSimpleName(),e.getMessage());
            }
            throw e;
        }
    }

    private void report(String url,String error_type,String error_msg){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("url", url);
            jsonObject.putOpt("error_type", error_type);
            jsonObject.putOpt("error_msg",error_msg);
            // putOpt skips null values, so a null exception message simply leaves error_msg out.
            jsonObject.putOpt("content","NetWorkSSL错误");
        } catch (JSONException e) {
        }
        // Logged even if a JSONException stopped the object part-way, with whatever keys were set.
        aliyunLog("证书", jsonObject.toString());
        NetHijackingFullLinkTrackManager.trackNetHijackByCert(url,"网络库证书域名校验:" + ActivityManagerUtil.getInstance().getActivityName() + "\n" + error_msg);

        // The dialog is shown only in builds where LogUtil logging is enabled.
        if(LogUtil.isOpenLog()) {
            SafeWarnDialog.show(ActivityManagerUtil.getInstance().getCurrentActivity(), "网络库证书域名校验:", url + "\n" + error_msg);
        }
    }

    private void aliyunLog(String subModule, String content){
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "NetWorkSSL";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
        LogUtil.d("NetWorkSSL",content);
    }
}
