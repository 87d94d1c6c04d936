/*
 * Uploads a local file to object storage and returns a public URL through a Callback. uploadFile
 * first fetches upload settings with OssConfig for the file's size, copies the endpoint, bucket
 * and CDN base from them into the static fields, picks a key prefix by user type, and then
 * realUploafFile sends the file asynchronously with a client built by getOSS. The statics are
 * shared by all calls and are replaced on every successful settings fetch, so the defaults only
 * last until the first one.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso;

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
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;
import com.garrora.saas.corebusiness.bean.FilterPathsBean;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.OssConfigModel;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSService {

    private static String END_POINT = "https://oss-cn-beijing.aliyuncs.com";
    private static String BUCKET = "xesapp-xesapi";
    private static String CDN_URL = "";

    /**
     * Builds a new client for each upload, reading END_POINT at call time, which is why uploadFile
     * sets that static before the upload starts.
     */
    private static OSS getOSS(final OSSFederationToken ossFederationToken) {
        // The provider hands back a new token made from the fields of the given one each time the
        // client asks; any exception is printed and gives null.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    return new OSSFederationToken(
                            ossFederationToken.getTempAK(),
                            ossFederationToken.getTempSK(),
                            ossFederationToken.getSecurityToken(),
                            ossFederationToken.getExpiration());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(3); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(XesApplicationUtil.application, END_POINT, credentialProvider, conf);
    }

    /**
     * A null file returns at once, and a null settings model does nothing, so in both cases the
     * callback is never invoked; a settings failure passes its reason to onFail.
     */
    public static void uploadFile(File file, String userType, Callback callback) {
        if (file == null) {
            return;
        }
        OssConfig ossConfig = new OssConfig();
        // File size is passed along with the settings request.
        ossConfig.getOssConfig(file.length(), new OssConfig.IOssCallBack() {
            @Override
            public void success(OssConfigModel model) {
                if (null != model) {
                    OSSFederationToken ossFederationToken = new OSSFederationToken(model.accessKeyId,
                            model.accessKeySecret, model.securityToken, model.expiration);
                    // The statics are set before the upload starts because realUploafFile reads
                    // BUCKET and CDN_URL.
                    END_POINT = model.endPoint;
                    BUCKET = model.bucketNames.defaultKey;
                    CDN_URL = model.cdnUrl;
                    // The chosen prefix becomes the start of the object key, not a bucket, even
                    // though realUploafFile names its parameter bucketName.
                    String filterPathsVlaue = getFilterPathValue(userType, model);
                    realUploafFile(file, callback, filterPathsVlaue, ossFederationToken);
                }
            }
            @Override
            public void failed(String reason) {
                callback.onFail(reason);
            }
        });
    }

    /**
     * Serializes filterPaths with Gson into JSON so a key named by userType can be read as a
     * field. An empty userType, or a key that is absent, falls back to defaultKey. Example: JSON
     * {"defaultKey":"a/","intelligentJudge":"b/"} with userType "intelligentJudge" gives "b/",
     * with "other" gives "a/". A null filterPaths serializes to JSON null, which the JSONObject
     * constructor rejects, so the result is then an empty string.
     */
    private static String getFilterPathValue(String userType, OssConfigModel model) {
        String filterPathValue = "";
        try {
            FilterPathsBean filterPaths = model.filterPaths;
            Gson gson = new Gson();
            String jsonString = gson.toJson(filterPaths);
            JSONObject jsonObject = new JSONObject(jsonString);
            if(TextUtils.isEmpty(userType)){
                filterPathValue = model.filterPaths.defaultKey;
            }else {
                filterPathValue = jsonObject.optString(userType, null);
                if(null == filterPathValue){
                    filterPathValue = model.filterPaths.defaultKey;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterPathValue;
    }

    /**
     * @param bucketName      存储的目录
     */
    private static void realUploafFile(File file, final Callback callback, String bucketName, final OSSFederationToken ossFederationToken) {
        // Object key is prefix, uid, a dash, the current time in milliseconds, then the file's
        // last extension.
        String bName = bucketName + PreferenceUtil.getStr("uid")
                + "-" + System.currentTimeMillis();//传入单独目录，文件不会重名
        String name = file.getName();
        // Example: prefix "p/", uid "42", time 123 and file "photo.tar.gz" give "p/42-123.gz"; a
        // name with no dot gets no extension.
        final String objectKey = bName + (name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".")));
        // Copied into finals so the async callback uses this upload's values even if another
        // uploadFile call replaces the statics in the meantime.
        final String bucket = BUCKET;
        final String cdnUrl = CDN_URL;
        final OSS oss = getOSS(ossFederationToken);
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());
        // The upload runs asynchronously, so uploadFile returns before either branch below runs.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "";
                // With no CDN URL configured, a presigned public URL from the upload client is used.
                // Otherwise the URL is CDN_URL + "/" + objectKey, with the values read when the
                // upload started.
                if (TextUtils.isEmpty(cdnUrl)) {
                    url = oss.presignPublicObjectURL(bucket, objectKey);
                } else {
                    url = cdnUrl + "/" + objectKey;
                }
                if (callback != null) {
                    callback.onSucc(url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (null != clientExcepion) clientExcepion.printStackTrace();
                if (null != serviceException) serviceException.printStackTrace();
                if (callback != null) {
                    // Both exceptions are only printed; the callback always gets the same
                    // localized system error text rather than their details.
                    callback.onFail(XesApplicationUtil.application.getResources().getString(R.string.hk_system_error));
                }
            }
        });
    }

    /**
     * 上传结果回调
     */
    public interface Callback {
        /**
         * Receives the URL built in realUploafFile, either the CDN form or the presigned one.
         */
        void onSucc(String url);
        /**
         * Gets either the reason from the settings fetch or the localized system error text after
         * a failed upload.
         */
        void onFail(String errorMsg);
    }
}
