/*
 * Uploads a local file to object storage in two steps. First, uploadFile asks OssConfig for
 * temporary credentials and storage settings sized to the file. Then realUploafFile builds an
 * object key and runs an asynchronous put through a client made by getOSS. Each successful config
 * fetch writes the end point, bucket and CDN base into static fields shared by every later call.
 * The caller learns the outcome through Callback, as either a URL or a message.
 */
package com.garrora.saas.corebusiness.net.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.bean.FilterPathsBean;
import com.garrora.saas.corebusiness.bean.OssConfigModel;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSService {

    /**
     * These defaults are used until a config fetch replaces them, and a replacement stays in place
     * for later uploads in the same process.
     */
    private static String BUCKET = "xesapp-xesapi";
    private static String END_POINT = "https://oss-cn-beijing.aliyuncs.com";

    /**
     * When this is empty, a successful upload returns a presigned public URL instead of a CDN
     * address.
     */
    private static String CDN_URL = "";


    /**
     * The credential provider returns a fresh copy of the given token each time the client asks
     * for one, or null if the copy throws. END_POINT is read at the moment this method is called.
     */
    private static OSS getOSS(final OSSFederationToken ossFederationToken) {
        OSSFederationCredentialProvider ossCredentialProvider=new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken ossFederationToken2=null;
                try {
                    ossFederationToken2=new OSSFederationToken(ossFederationToken.getTempAK(), ossFederationToken.getTempSK(), ossFederationToken.getSecurityToken(), ossFederationToken.getExpiration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ossFederationToken2;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(3); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(CoreBusiness.getApplication(), END_POINT, ossCredentialProvider, conf);
    }

    /**
     * The callback is invoked here without a null check, so callers must pass one. A null file
     * fails at once, before any network request.
     */
    public static void uploadFile(final File file, String filterPatsstring, final Callback callback) {
        if (null==file) {
            callback.onFail("文件不存在");
            return;
        }
        // The size is passed in bytes; OssConfig turns it into whole megabytes before sending it.
        new OssConfig().getOssConfig(file.length(), new OssConfig.IOssCallBack() {
            @Override
            public void success(OssConfigModel model) {
                if (null!=model) {
                    final OSSFederationToken ossFederationToken=new OSSFederationToken(model.accessKeyId, model.accessKeySecret, model.securityToken, model.expiration);
                    // These static fields must be set before realUploafFile runs, because it and
                    // getOSS read them.
                    END_POINT =model.endPoint;
                    BUCKET =model.bucketNames.defaultKey;
                    CDN_URL=model.cdnUrl;

                    final String filterStr=getFilterPathValue(filterPatsstring,model);

                    realUploafFile(file,callback,filterStr,ossFederationToken);
                } else {
                    callback.onFail("OSS数据获取失败");
                }
            }

            @Override
            public void failed(String msg) {
                callback.onFail(msg);
            }
        });
    }

    /**
     * Serializes filterPaths with Gson and looks up the key named by filterPatsstring. For
     * example, the name "x" with JSON {"defaultKey":"d/","x":"p/"} gives "p/". A null or empty
     * name gives defaultKey. A missing key, or a null filterPaths (which serializes to "null"),
     * throws JSONException, and the method then returns "".
     */
    private static String getFilterPathValue(String filterPatsstring,OssConfigModel model) {
        String filterStr="";
        try {
            FilterPathsBean paths=model.filterPaths;
            String pathStr=new Gson().toJson(paths);
            JSONObject obj=new JSONObject(pathStr);
            if (TextUtils.isEmpty(filterPatsstring)) {
                filterStr=model.filterPaths.defaultKey;
            } else {
                String value= obj.getString(filterPatsstring);
                if (null==value) {
                    value=model.filterPaths.defaultKey;
                }
                filterStr=value;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterStr;
    }

    /**
     * The object key is built as filterStr + uid + "-" + current millis + suffix. For example,
     * "img/", uid "42", time 1700000000000 and file "a.jpg" give "img/42-1700000000000.jpg". The
     * suffix starts at the last dot, so "x.tar.gz" adds only ".gz".
     */
    private static void realUploafFile(File file, final Callback callback, String filterStr, final OSSFederationToken ossFederationToken ) {
        StringBuilder path =new StringBuilder (filterStr);
        path.append(PreferenceUtil.getStr("uid")+"-"+System.currentTimeMillis());
        String fileName=file.getName();
        int start=fileName.lastIndexOf(".");
        // 文件名没有后缀时不追加后缀
        if (start >= 0) {
            String suffix=fileName.substring(start);
            path.append(suffix);
        }

        String tempPath=path.toString();

        // These are copied into locals so that a config fetch by another upload cannot change the
        // bucket or URL used by this one.
        final String bucket = BUCKET;
        final String cdnUrl = CDN_URL;
        // The client is built with the current END_POINT and this upload's own token.
        final OSS oss = getOSS(ossFederationToken);
        PutObjectRequest put = new PutObjectRequest(bucket, tempPath, file.getAbsolutePath());
        // The result arrives asynchronously in onSuccess or onFailure below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String fileUrl;
                // Without a CDN, the URL is a presigned public object URL from the upload client.
                // Otherwise it is CDN_URL + "/" + key, with the value read when the upload started.
                if (TextUtils.isEmpty(cdnUrl)) {
                    fileUrl = oss.presignPublicObjectURL(bucket, tempPath);
                } else {
                    fileUrl=cdnUrl+"/"+tempPath;
                }
                if (null!=callback) {
                    callback.onSucc(fileUrl);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    serviceException.printStackTrace();
                }
                if (null!=callback) {
                    // Failure details are only printed, and the caller receives a generic
                    // localized message taken from resources.
                    callback.onFail(CoreBusiness.getApplication().getResources().getString(R.string.core_business_system_error));
                }
            }
        });

    }

    /**
     * Receives either an error message or the uploaded file's URL.
     */
    public interface Callback{
        void onFail(String msg);

        void onSucc(String url);
    }

}
