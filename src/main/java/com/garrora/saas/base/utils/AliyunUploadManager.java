/*
 * Uploads files, byte arrays and prepared upload tasks to Alibaba Cloud OSS through one shared
 * manager that holds the current STS credentials, bucket, CDN prefix and client. Each public
 * uploadFile call resets the shared retry count and goes through judgeExpiration. That method
 * first fetches a new config with getOssConfig when the stored expiry has passed by the corrected
 * clock, then hands off to a postToOss overload that builds the object key. Those overloads end in
 * the request-level postToOss, which reports the CDN path, starts the asynchronous put and records
 * the task in mTaskMap for cancellation.
 */
package com.garrora.saas.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrora.saas.base.api.ClassRoomOnlineNetManager;
import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.utils.SmallTeacherDataManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * （阿里专用）OSS 上传管理
 */
public class AliyunUploadManager {
    /**
     * Shared instance created lazily by getInstance and set back to null by destroy, after which
     * the next getInstance builds a new one.
     */
    private static AliyunUploadManager manager;
    /**
     * Upload tasks keyed by task id, added when a put starts; only destroy clears it, so finished
     * tasks can still be found through getUploadTask and cancelTaskByTaskId.
     */
    private Map<String,UploadTask> mTaskMap = new ConcurrentHashMap<>();
    /**
     * Client built by the last config fetch that parsed; while it is null, the request-level
     * postToOss fetches config instead of uploading.
     */
    private OSSClient mOss;
    public static final String TAG = "AliyunUploadManager";
    /**
     * Prefix of the public path reported to listeners; it is null only before the first parse,
     * since optString yields an empty string for a missing key.
     */
    private String mCdnUrl;
    private String mUploadCdnUrl;
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mBucketName;
    private String mEndpoint;
    /**
     * Object key of the most recent post, written by the postToOss overloads and read by dealPath
     * to build the reported path.
     */
    private String mOssPath;
    /**
     * Most recent asynchronous put; cancelTask cancels only this one.
     */
    private OSSAsyncTask<PutObjectResult> mTask;
    private Context mContext;
    /**
     * Compared in milliseconds with getServerTime; it is 0 before any fetch or when the key is
     * missing, so the next upload fetches config first.
     */
    private long mExpireTime; //阿里云token过期时间
    private final int TRYTIMES = 3;
    /**
     * Remaining config fetches allowed while no client exists; shared by all uploads and reset to
     * TRYTIMES by every uploadFile call.
     */
    private int mExceptionTryPostTimes = TRYTIMES;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static AliyunUploadManager getInstance() {
        if (manager == null) {
            synchronized (AliyunUploadManager.class) {
                if (manager == null) {
                    manager = new AliyunUploadManager();
                }
            }
        }
        return manager;
    }

    public AliyunUploadManager() {

    }

    /**
     * 获取上传凭证
     * @param context
     */
    public void getOssConfig(Context context, OssConfigListener listener) {
        // With a null context nothing is requested and the listener is never called, so an upload
        // waiting in judgeExpiration does not continue.
        if (context == null) return;

        // Kept so judgeExpiration and the retry path can fetch config later without a
        // caller-supplied context.
        mContext = context.getApplicationContext();

        // The response reaches onNext or onError. Every branch below ends by posting
        // listener.onFinish to the main task service, whether or not a client was built.
        NetHelper.getInstance().request(ClassRoomOnlineNetManager.INSTANCE.getApi().getCosDomainConfig(SmallTeacherDataManager.smallTeacherCommonHeaderMap, "tencent", "lele_smallTeacher"), new NetSubscriber<String>(null) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (TextUtils.isEmpty(s)) {
                    SmallTeacherLog.logE(TAG, "getOssConfig onResponse: = jsonString is null");
                    if (listener != null) {
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                    }
                    return;
                }
                // The response body is AES-encrypted. An empty body returns above after the
                // listener is notified.
                String decryptData = XesSafeSystemUtils.decryptByAes(s);
                // Decryption runs on the callback thread, while JSON parsing and client creation
                // move to a CPU task.
                AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(1, "ParseOssConfig") {
                    @Override
                    public void runTask() {
                        SmallTeacherLog.logD(TAG, "getOssConfig onResponse: = jsonString received");
                        // Holding the manager's lock keeps the credential fields and mOss from
                        // changing while a synchronized postToOss reads them.
                        synchronized (AliyunUploadManager.this) {
                            parseJson(decryptData);
                            try {
                                // If the body cannot be parsed, no client is built from the previous or
                                // null credentials; the catch below notifies the listener instead.
                                new JSONObject(decryptData);
                                // Uses the fields just assigned by parseJson.
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
                                ClientConfiguration conf = new ClientConfiguration();
                                conf.setConnectionTimeout(15000); // connection timeout 15s
                                conf.setSocketTimeout(15000); // socket timeout 15s
                                conf.setMaxConcurrentRequest(5); // max concurrent requests 5
                                conf.setMaxErrorRetry(2); // max retry 2
                                // 使用服务端下发的上传域名作为 endpoint
                                mOss = new OSSClient(context.getApplicationContext(), mUploadCdnUrl, credentialProvider, conf);
                                if (listener != null) {
                                    AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                                }
                            } catch (Exception e) {
                                SmallTeacherLog.logE(TAG, "getOssConfig Exception" + e.getMessage());
                                if (listener != null) {
                                    AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SmallTeacherLog.logE(TAG, "getOssConfig = onErr Exception" + e.getMessage());
                if (listener != null) {
                    AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                }
            }
        });

    }

    /**
     * 上传文件
     * @param filePath
     * @param listener
     */
    public void uploadFile(String filePath, FileType fileType, String folderType, String businessType, final PostResultListener listener) {
        // Each new upload restarts the retry allowance at 3, including for uploads already waiting
        // on a config fetch, since the count is shared.
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(filePath, fileType, folderType, businessType, listener));
    }

    public void uploadFile(final byte[] bytes, FileType fileType, String folderType, String businessType, final PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(bytes, fileType, folderType, businessType, listener));
    }

    /**
     * 上传文件
     * @param uploadTask
     * @param listener
     */
    public void uploadFile(final UploadTask uploadTask, FileType fileType, String folderType, final PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(uploadTask, fileType, folderType, listener));
    }

    /**
     * 判断token是否过期
     * @param listener
     */
    private void judgeExpiration(ExpirationListener listener) {
        // Fetches config when the expiry is at or before the corrected current time: expiry 5000
        // and server time 5000 give 0 and trigger a fetch, while expiry 6000 gives 1000 and posts
        // at once. After a fetch the upload goes ahead whether or not the fetch succeeded.
        if (mExpireTime - getServerTime() <= 0) {
            getOssConfig(mContext, () -> {
                if (listener != null) {
                    listener.onSuccess();
                }
            });
        } else {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    /**
     * 获取校准后的系统时间，单位：毫秒
     * @return
     */
    private long getServerTime() {
        // Adds the offset stored under the preference key to the device clock, so expiry is judged
        // against the server's time rather than the local one.
        return System.currentTimeMillis() + PreferenceUtil.getLong("server_local_time_gap");
    }

    /**
     * Parses the text as a GMT time with the given pattern and returns milliseconds since the
     * epoch, or 0 when parsing fails.
     */
    private long fromDateStringToLong(String inVal) { //此方法计算时间毫秒
        Date date = null;   //定义时间类型
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = inputFormat.parse(inVal); //将字符型转换成日期型
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime(); //返回毫秒数
    }

    /**
     * Copies each config key into its field; missing keys become empty strings or 0. A
     * JSONException leaves every field as it was and only logs.
     */
    private void parseJson(String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            mAccessKeyId = jsonObject.optString("accessKeyId");
            mAccessKeySecret = jsonObject.optString("accessKeySecret");
            mSecurityToken = jsonObject.optString("securityToken");
            mExpireTime = jsonObject.optLong("expireTime");
            mBucketName = jsonObject.optString("bucketName");
            mEndpoint = jsonObject.optString("endpoint");
            mCdnUrl = jsonObject.optString("cdnUrl");
            mUploadCdnUrl = jsonObject.optString("uploadCdnUrl");
        } catch (JSONException e) {
            e.printStackTrace();
            SmallTeacherLog.logE(TAG, "parseJson = Exception" + e.getMessage());
        }

    }

    /**
     * Returns the text after the last '/': 'a/b/c.mp4' gives 'c.mp4'. A path with no '/' gives
     * null.
     */
    private String getFileName(String filePath) {
        int lastIndex = filePath.lastIndexOf("/");
        if (lastIndex != -1)
            return filePath.substring(lastIndex + 1);
        return null;
    }

    /**
     * 获取文件扩展名
     * @param filePath
     * @return
     */
    private String getFileExtension(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return "";
        }
        final int lastPoint = filePath.lastIndexOf('.');
        // There is no extension when the path has no dot, starts with a dot, or has its last dot
        // in a directory part. '/a.b/file' has its dot at 3, before the slash at 4, and returns
        // empty, while '/x/Photo.JPG' returns '.jpg'.
        if (lastPoint == -1 || lastPoint == 0 || lastPoint < filePath.lastIndexOf('/')) {
            return "";
        }
        return filePath.substring(lastPoint).toLowerCase();
    }

    /**
     * Only the folder name enters the prefix: 'img' gives 'img/' with the platform separator.
     */
    private String getOssPathPrefix(String folderName, String businessName) {
        return folderName + File.separator;
    }

    /**
     * Byte uploads are always named with a .png ending. The base name is the stored tourist id
     * unless the login status is 1, when the stored student id is used, so time 1000 gives for
     * example '42_1000.png'.
     */
    private synchronized void postToOss(final byte[] bytes, FileType fileType, String folderType, String businessType, final PostResultListener listener) {
        final String ossPathPrefix = getOssPathPrefix(folderType, businessType);
        final String fileBaseName;
        if(TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus()!= 1){
            fileBaseName = PreferenceUtil.getStr("tourist_uid");
        }else {
            fileBaseName =  PreferenceUtil.getStr("student_id");
        }
        String fileName = fileBaseName + "_" + System.currentTimeMillis() + ".png";
        if (ossPathPrefix != null) {
            mOssPath = ossPathPrefix + fileName;
        }
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // The request carries the bytes in memory; the UploadTask is built only so the upload can
        // be tracked and cancelled.
        PutObjectRequest request = new PutObjectRequest(mBucketName, mOssPath, bytes);
        UploadTask uploadTask = new UploadTask("", "", fileName);
        postToOss(request, uploadTask, listener);
    }

    /**
     * Delegates with an empty business type, so the name has no business part.
     */
    private void postToOss(String filePath, FileType fileType, String type, PostResultListener listener) {
        postToOss(filePath, fileType, type, "", listener);
    }

    private synchronized void postToOss(String filePath, FileType fileType, String type, String businessType, PostResultListener listener) {
        String ossPathPrefix = getOssPathPrefix(type, "");
        String fileExt = getFileExtension(filePath);
        String fileBaseName;
        // The base name comes from the current user's student id, falling back to 'unknown_stu'
        // when that is blank.
        String id = AppGlobalUtil.getInstance().getUserInfo().stuId + "";
        if (!id.trim().isEmpty()) {
            fileBaseName = id.trim();
        } else {
            fileBaseName = "unknown_stu";
        }
        String fileName;
        // With business type 'hw', student 42, time 1000 and a path ending '.JPG', the name is
        // '42_hw_1000.jpg'; without a business type it is '42_1000.jpg'.
        if (TextUtils.isEmpty(businessType)) {
            fileName = fileBaseName + "_" + System.currentTimeMillis() + fileExt;
        } else {
            fileName = fileBaseName + "_" + businessType + "_" + System.currentTimeMillis() + fileExt;
        }
        if (ossPathPrefix != null) {
            mOssPath = ossPathPrefix + fileName;
        }
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest request = new PutObjectRequest(mBucketName, mOssPath, filePath);
        UploadTask uploadTask = new UploadTask("", "", filePath);
        postToOss(request, uploadTask, listener);
    }

    /**
     * Keeps the caller's UploadTask, so its task id is the one registered in mTaskMap, and names
     * the object after the last path segment of its file.
     */
    private synchronized void postToOss(UploadTask uploadTask, FileType fileType, String type, PostResultListener listener) {
        String ossPathPrefix = getOssPathPrefix(type, "");
        String fileName = getFileName(uploadTask.getFilePath());
        if (ossPathPrefix != null) {
            mOssPath = ossPathPrefix + fileName;
        }
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest request = new PutObjectRequest(mBucketName, mOssPath, uploadTask.getFilePath());
        postToOss(request, uploadTask, listener);
    }

    /**
     * Every upload reaches this method while holding the manager's lock, so mOssPath set by the
     * calling overload is still current when dealPath reads it.
     */
    private synchronized void postToOss(PutObjectRequest request, UploadTask uploadTask, PostResultListener listener) {
        // 上传进度回调
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onProgress(currentSize, totalSize);
                }
            }
        });
        // The path is reported before the put starts, so listeners get the final CDN address even
        // if the upload later fails. It is not reported when empty.
        final String aliyunFilePath = dealPath();
        if (listener != null && !TextUtils.isEmpty(aliyunFilePath)) {
            listener.path(aliyunFilePath);
        }
        if (mOss != null) {
            // Wrapping the listener means only the first outcome reaches it.
            final PostResultListenerCallback postResultListenerCallback = new PostResultListenerCallback(listener);
            mTask = mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (postResultListenerCallback != null) {
                        postResultListenerCallback.onSuccess(aliyunFilePath);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        SmallTeacherLog.logE("OSSServiceFailure", "postToOss onFailure" + clientException);
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        SmallTeacherLog.logE("OSSServiceFailure", "postToOss onFailure" + serviceException);
                    }
                    // A cancelled upload ends silently: the listener gets neither success nor
                    // failure.
                    if (clientException != null && clientException.isCanceledException()) {
                        return;
                    }
                    if (postResultListenerCallback != null) {
                        postResultListenerCallback.onFailure();
                    }
                }
            });
            // Attaching the running task lets cancelTaskByTaskId and cancelAllUpload reach it
            // through the map.
            uploadTask.setOssAsyncTask(mTask);
            mTaskMap.put(uploadTask.getTaskId(), uploadTask);
        } else {
            // Runs only when no client exists yet. Starting from 3, a config fetch and re-post
            // happen at 3, 2 and 1. At 0 or below, no further fetch is made and the listener
            // receives onFailure.
            if (mExceptionTryPostTimes > 0) {
                // The retry goes through getInstance and re-enters this method with the same
                // request and key once the fetch finishes.
                getOssConfig(mContext, () -> getInstance().postToOss(request, uploadTask, listener));
            } else if (listener != null) {
                listener.onFailure();
            }
            mExceptionTryPostTimes--;
        }
    }

    /**
     * Joins the CDN prefix and the current object key: prefix 'X' and key 'img/42_1000.png' give
     * 'X/img/42_1000.png'. Returns an empty string before any config has been parsed.
     */
    private String dealPath() {
        if (mCdnUrl != null) {
            return mCdnUrl + File.separator + mOssPath;
        }
        return "";
    }

    /**
     * 取消上传
     */
    public void cancelTask() {
        // Cancels only the latest put; earlier uploads need cancelTaskByTaskId.
        if (mTask != null) {
            mTask.cancel();
        }
    }

    /**
     * 取消文件上传 taskId
     * @param taskId
     */
    public void cancelTaskByTaskId(String taskId) {
        // Unknown or empty ids do nothing.
        if(mTaskMap != null && !TextUtils.isEmpty(taskId)) {
            UploadTask uploadTask = mTaskMap.get(taskId);
            if(uploadTask != null) {
                OSSAsyncTask<PutObjectResult> ossAsyncTask = uploadTask.getOssAsyncTask();
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
            }
        }
    }

    /**
     * 取消所有文件上传
     */
    public void cancelAllUpload(){
        // Iterates the concurrent map's key view, so entries added during the loop may or may not
        // be cancelled.
        for(String taskId : mTaskMap.keySet()){
            cancelTaskByTaskId(taskId);
        }
    }

    /**
     * 获取上传任务
     * @param taskId
     * @return
     */
    public UploadTask getUploadTask(String taskId){
        return mTaskMap.get(taskId);
    }

    /**
     * Drops the client, the shared instance and the task map without cancelling running puts.
     */
    public void destroy() {
        if (mOss != null) {
            mOss = null;
        }
        manager = null;
        mTaskMap.clear();
    }

    public enum FileType {
        PICTURE,
        VIDEO,
        TEXT
    }

    public interface ExpirationListener {
        void onSuccess();
    }

    public interface OssConfigListener {
        void onFinish();
    }

    /**
     * Only path must be implemented; progress, success and failure default to doing nothing.
     */
    public static abstract class PostResultListener {

        public abstract void path(String path);

        public void onProgress(long currentSize, long totalSize) {

        }

        public void onSuccess(String path) {

        }

        public void onFailure() {

        }
    }

    /**
     * Forwards at most one call to the wrapped listener, then clears it, so a later onSuccess or
     * onFailure is only logged.
     */
    private static class PostResultListenerCallback extends PostResultListener {

        private PostResultListener postResultListenerWeakReference;

        public PostResultListenerCallback(PostResultListener postResultListenerWeakReference) {
            this.postResultListenerWeakReference = postResultListenerWeakReference;
        }

        @Override
        public void path(String path) {
            if (postResultListenerWeakReference != null) {
                postResultListenerWeakReference.path(path);
                postResultListenerWeakReference = null;
            }
        }

        @Override
        public void onSuccess(String path) {
            if (postResultListenerWeakReference != null) {
                postResultListenerWeakReference.onSuccess(path);
                postResultListenerWeakReference = null;
            } else {
                SmallTeacherLog.logE(TAG, "postResultListenerWeakReference == null");
            }
        }

        @Override
        public void onFailure() {
            if (postResultListenerWeakReference != null) {
                postResultListenerWeakReference.onFailure();
                postResultListenerWeakReference = null;
            } else {
                SmallTeacherLog.logE(TAG, "postResultListenerWeakReference == null");
            }
        }
    }

}
