/*
 * Uploads files or raw bytes to Alibaba Cloud OSS using temporary STS credentials fetched from the
 * app's backend, through one shared singleton. The uploadFile overloads go first through
 * judgeExpiration, which fetches a fresh config via getOssConfig when the stored expiry has
 * passed. parseJson fills the credential fields, and a new OSSClient is built from them. The
 * postToOss overloads then build an object key from module, live, class and student identifiers.
 * They hand a PutObjectRequest to one common postToOss that reports the CDN URL, starts the async
 * put and records it by task id. Shared mutable fields (client, credentials, mOssPath, retry
 * counter) are guarded by synchronizing on the instance.
 */
package com.tormetra.lele.lib_base.business.aliyun;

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
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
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
 * 阿里云oss 上传 manager
 */
public class AliyunUploadManager {
    public static final String TAG = "AliyunUploadManager";
    /**
     * Stays null until a config response has been parsed and a client built. postToOss treats null
     * as "fetch config and retry" instead of uploading.
     */
    private OSSClient mOss;
    /**
     * Holds only the most recent put started by any overload, so cancelTask can only stop that
     * one.
     */
    private OSSAsyncTask<PutObjectResult> mTask;
    private String mCdnUrl;
    /**
     * Expiry from the config response, compared against SyncTimerManager's millisecond clock.
     * Zero, as set on an empty or failed response, forces a refetch on the next upload.
     */
    private long mExpireTime;
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mBucketName;
    /**
     * Object key of the upload being prepared. It is written by a postToOss overload and read by
     * dealPath within the same synchronized call, so concurrent uploads do not mix keys.
     */
    private String mOssPath;
    private Context mContext;
    private final int TRYTIMES = 3;
    private int mExceptionTryPostTimes = TRYTIMES;
    /**
     * Maps UploadTask ids to tasks so they can be cancelled or looked up later. Entries are only
     * removed when destroy clears the map.
     */
    private Map<String, UploadTask> mTaskMap = new ConcurrentHashMap<>();
    private String mUploadCdnUrl;
    /**
     * Business type sent with config requests. It defaults to STORAGE and is replaced by the last
     * non-empty value passed to getOssConfig.
     */
    private String mBusinessType;

    private static AliyunUploadManager manager;

    /**
     * Lazily creates the shared instance under a class lock. After destroy nulls the static field,
     * the next call builds a fresh instance with empty state.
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

    /**
     * Starts with the global application as context, so judgeExpiration can fetch config even if
     * getOssConfig was never called with a context.
     */
    public AliyunUploadManager() {
        mContext = AppGlobal.application;
        mBusinessType = BusinessTypeEnum.STORAGE.getType();
    }

    /**
     * Requests temporary credentials for the given business type, then parses them and builds the
     * OSS client on a CPU worker. Every path that reaches the network calls listener.onFinish
     * through the main task service, whether the fetch succeeds or fails. Callers therefore must
     * check mOss rather than assume success.
     */
    public void getOssConfig(final Context context, String bussnessType, final OssConfigListener listener) {
        LogUtil.d(TAG, "getOssConfig businessType: " + bussnessType + " , context: " + context);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("getOssConfig").addObjContent("businessType == " + bussnessType).log();
        // On a null context or empty type the method returns before any request, and the listener
        // is never called, so a pending upload callback would not fire.
        if (context == null || TextUtils.isEmpty(bussnessType)) {
            return;
        }

        mBusinessType = bussnessType;

        // 获取用于上传oss需要的accessId accessKey securityToken
        mContext = context.getApplicationContext();
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCosDomainConfig(bussnessType),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(final String jsonString) {
                        // An empty body clears the expiry so the next upload fetches again, yet
                        // still finishes the listener so waiting uploads proceed to postToOss and
                        // its retry logic.
                        if (TextUtils.isEmpty(jsonString)) {
                            mExpireTime = 0L;
                            AliyunLogManager.logger().addMainModule(TAG).addSubModule("getOssConfig").addObjContent("onResponse null").log();
                            if (listener != null) {
                                AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                            }
                            return;
                        }
                        // Parsing and client construction run off the network callback thread, on
                        // a CPU task with priority 1.
                        AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(1, "ParseOssConfig") {
                            @Override
                            public void runTask() {
                                // 响应中包含临时凭证, 只记录长度
                                LogUtil.e(TAG, "getOssConfig onResponse, length: " + jsonString.length());
                                AliyunLogManager.logger().addMainModule(TAG).addSubModule("getOssConfig onResponse:").addObjContent("jsonString","jsonString length: " + jsonString.length()).log();
                                // Locks the same monitor as the synchronized postToOss methods. An
                                // upload therefore never reads credentials or the bucket name
                                // while they are half-updated.
                                synchronized (AliyunUploadManager.this) {
                                    parseJson(jsonString);
                                    try {
                                        new JSONObject(jsonString);
                                        String endpoint = mUploadCdnUrl;
                                        // The STS provider takes the three credential fields just
                                        // set by parseJson. The endpoint is the upload CDN URL
                                        // from the same response, not cdnUrl.
                                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
                                        ClientConfiguration conf = new ClientConfiguration();
                                        // Connection and socket timeouts are 15 000 ms each. At
                                        // most 5 requests run concurrently, and the SDK itself
                                        // retries a failed request up to 2 times before the
                                        // completion callback reports failure.
                                        conf.setConnectionTimeout(15 * 1000);
                                        conf.setSocketTimeout(15 * 1000);
                                        conf.setMaxConcurrentRequest(5);
                                        conf.setMaxErrorRetry(2);

                                        // Replaces any previous client, so uploads started after
                                        // this point use the new credentials.
                                        mOss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
                                        if( listener != null ){
                                            AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> {
                                                listener.onFinish();
                                            });
                                        }

                                    } catch (Exception e) {
                                        // Any failure building the client is logged. The listener
                                        // still finishes, and mOss keeps whatever value it had
                                        // before.
                                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("getOssConfig").addObjContent("Exception", "getMessage: " + e.getMessage()).log();
                                        if (listener != null) {
                                            AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErr(Throwable e) {
                        // A network error also zeroes the expiry, so the next upload always tries
                        // to refresh before posting.
                        mExpireTime = 0L;
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("getOssConfig").addObjContent("onErr Exception", "getMessage: " + e.getMessage()).log();
                        LogUtil.e(TAG, "getOssConfig onResponse: " + e.getMessage());
                        if (listener != null) {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                        }
                    }
                });
    }

    /**
     * Reuses the business type from the last successful type-setting call, or STORAGE if none.
     */
    public void getOssConfig(final Context context, final OssConfigListener listener) {
        getOssConfig(context, mBusinessType, listener);
    }

    /**
     * Each overload resets the shared retry budget and defers the actual post until credentials
     * are known to be fresh or have just been refetched.
     */
    public void uploadFile(String path, FileType type, String module, PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(path, type, module, listener));
    }

    public void uploadFile(String path, FileType type, String module, String interactID, PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(path, type, module, interactID, listener));
    }

    public void uploadFile(byte[] uploadData, FileType type, String module, String append, PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(uploadData, type, module, append, listener));
    }

    public void uploadFile(UploadTask uploadTask, FileType type, String module, PostResultListener listener) {
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(uploadTask, type, module, listener));
    }


    /**
     * The listener runs immediately when the stored expiry is still ahead of the synced clock;
     * otherwise it runs after getOssConfig finishes, whatever the outcome of that fetch.
     */
    private void judgeExpiration(ExpirationListener listener) {
        long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        long timeDiff = mExpireTime - curTime;
        LogUtil.d(TAG, "curTime = " + curTime + " , expireTIme = " + mExpireTime + " , timeDiff = " + timeDiff);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("judgeExpiration").addObjContent("curTime", curTime)
                .addObjContent("expiration", mExpireTime)
                .addObjContent("timeDiff", timeDiff).log();
        // Example: expireTime 1 000 and curTime 1 500 give timeDiff -500, so config is refetched.
        // With expireTime 2 000, timeDiff is 500 and the upload runs at once.
        if (timeDiff <= 0) {
            getOssConfig(mContext, mBusinessType, () -> {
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
     * Parses a "yyyy-MM-dd hh:mm:ss" string as GMT into epoch milliseconds. Any parse failure is
     * printed and returns 0.
     */
    private long fromDateStringToLong(String inVal) {
        Date date = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = inputFormat.parse(inVal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (date == null) ? 0 : date.getTime();
    }

    /**
     * optString and optLong return empty strings and 0 for missing keys, so a response lacking
     * expireTime leaves the expiry at 0 and forces a refetch next time. Only malformed JSON
     * reaches the catch, which leaves all fields unchanged.
     */
    private void parseJson(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            mAccessKeyId = object.optString("accessKeyId");
            mAccessKeySecret = object.optString("accessKeySecret");
            mSecurityToken = object.optString("securityToken");
            mExpireTime = object.optLong("expireTime");
            mBucketName = object.optString("bucketName");
            mCdnUrl = object.optString("cdnUrl");
            mUploadCdnUrl = object.optString("uploadCdnUrl");
        } catch (JSONException e) {
            e.printStackTrace();
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("parseJson").addObjContent("Exception", "getMessage : " + e.getMessage()).log();
        }
    }

    public enum FileType {
        PICTURE,
        TEXT
    }

    /**
     * Returns the text after the last '/', e.g. "/sdcard/a/x.png" gives "x.png". A path with no
     * '/' returns null.
     */
    private String getFileName(String pathandname) {
        String filename;
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            filename = pathandname.substring(start + 1);
            return filename;
        } else {
            return null;
        }
    }

    /**
     * Returns the lowercased extension including the dot, e.g. "/a/b.JPG" gives ".jpg". Null or
     * empty input gives "".
     */
    private String getFileExtension(String filePath) {
        if( null == filePath || filePath.isEmpty() ) {
            return "";
        }

        int lastDotIndex = filePath.lastIndexOf('.');
        // A dot at index 0 (".hidden") or a dot before the last slash ("/a.b/c") means there is no
        // extension, so "" is returned.
        if( lastDotIndex == -1 || lastDotIndex == 0 || lastDotIndex < filePath.lastIndexOf('/') ){
            return "";
        }

        return filePath.substring(lastDotIndex).toLowerCase();
    }

    /**
     * 获取oss结果 图片路径组件拼接
     */
    private String getOssPathPrefix(String module, String fileNameSuffix) {
        // Builds the key prefix from the current live and class ids. It returns null when liveId
        // is missing, which makes every caller report onFailure without uploading.
        String liveId = null;
        String stdClassId = null;
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            stdClassId = AppGlobal.getInstance().getmClassInfo().stdClassId;
        }
        // When class info or its stdClassId is missing, course info is used, or "" if there is no
        // course info. The null check below then only fails if course info exists with a null
        // stdClassId.
        if (stdClassId == null) {
            stdClassId = AppGlobal.getInstance().getCourseInfo() != null ? AppGlobal.getInstance().getCourseInfo().stdClassId : "";
        }
        if (liveId == null || stdClassId == null) {
            return null;
        }

        // Example with module "img", liveId "L1", stdClassId "C2", env E and suffix "": the result
        // is "lele/E/img/L1/C2/". Callers then append the file name directly, giving
        // "lele/E/img/L1/C2/7_123.png".
        return "lele" +
                File.separator +
                OnlineInit.getENV() +
                File.separator +
                module +
                File.separator +
                liveId +
                File.separator +
                stdClassId +
                File.separator +
                fileNameSuffix;

    }

    /**
     * 获取oss结果 图片路径组件拼接
     */
    private String getOssPathPrefix(String module, String fileNameSuffix, String interactID) {
        String liveId = null;
        String stdClassId = null;
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            stdClassId = AppGlobal.getInstance().getmClassInfo().stdClassId;
        }
        if (stdClassId == null) {
            stdClassId = AppGlobal.getInstance().getCourseInfo() != null ? AppGlobal.getInstance().getCourseInfo().stdClassId : "";
        }
        if (liveId == null || stdClassId == null) {
            return null;
        }

        // Same layout as the two-argument version, with interactID as an extra segment before the
        // suffix: "lele/E/img/L1/C2/I9/".
        return "lele" +
                File.separator +
                OnlineInit.getENV() +
                File.separator +
                module +
                File.separator +
                liveId +
                File.separator +
                stdClassId +
                File.separator +
                interactID +
                File.separator +
                fileNameSuffix;

    }

    /**
     * Uploads in-memory bytes under a generated .png name. The append text becomes the last
     * segment of the prefix. Because the name is joined without a separator, append "x" yields
     * ".../C2/x7_123.png", and append "" yields ".../C2/7_123.png".
     */
    private synchronized void postToOss(byte[] uploadData, FileType type, String module, String append, final PostResultListener listener) {
        String ossPrefix = getOssPathPrefix(module, append);
        int stuId = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : 0;
        // The name is studentId_currentMillis, with student id 0 when there is no user info. Two
        // uploads by one student in the same millisecond would get the same key.
        String fileNameSuffix = stuId + "_" + System.currentTimeMillis() + ".png";
        mOssPath = ossPrefix != null ? ossPrefix + fileNameSuffix : null;
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mBucketName, mOssPath, uploadData);
        // A fresh UploadTask is built here, so callers of this overload cannot later cancel it by
        // an id they know.
        postToOss(put, new UploadTask("", "", fileNameSuffix), listener);
    }

    /**
     * Uploads a local file path under a generated studentId_millis name, keeping the original
     * file's extension. For example, "/x/photo.JPG" becomes "7_123.jpg".
     */
    private synchronized void postToOss(String path, FileType type, String module, final PostResultListener listener) {
        String ossPrefix = getOssPathPrefix(module, "");
        String fileExtension = getFileExtension(path);
        LogUtil.d("postToOss", "当前文件后缀: " + fileExtension);
        int stuId = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : 0;
        String fileNameSuffix = stuId + "_" + System.currentTimeMillis() + fileExtension;
        mOssPath = ossPrefix != null ? ossPrefix + fileNameSuffix : null;
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mBucketName, mOssPath, path);
        postToOss(put, new UploadTask("", "", path), listener);
    }

    /**
     * Same as the path overload, but the key gets an extra interactID directory from the
     * three-argument getOssPathPrefix.
     */
    private synchronized void postToOss(String path, FileType type, String module, String interactID, final PostResultListener listener) {
        String ossPrefix = getOssPathPrefix(module, "", interactID);
        String fileExtension = getFileExtension(path);
        LogUtil.d("postToOss", "当前文件后缀: " + fileExtension);
        int stuId = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : 0;
        String fileNameSuffix = stuId + "_" + System.currentTimeMillis() + fileExtension;
        mOssPath = ossPrefix != null ? ossPrefix + fileNameSuffix : null;
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mBucketName, mOssPath, path);
        postToOss(put, new UploadTask("", "", path), listener);
    }

    /**
     * Uses the caller's UploadTask, keeps the local file's own name as the object name, and
     * registers the task under the caller's id so cancelTaskByTaskId works for it.
     */
    private synchronized void postToOss(UploadTask uploadTask, FileType type, String module, final PostResultListener listener) {
        String ossPrefix = getOssPathPrefix(module, "");
        String fileNameSuffix = getFileName(uploadTask.getFilePath());
        mOssPath = ossPrefix != null ? ossPrefix + fileNameSuffix : null;
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mBucketName, mOssPath, uploadTask.getFilePath());
        postToOss(put, uploadTask, listener);
    }


    /**
     * Common final step for every overload. It reports the public URL, then either starts the
     * async put or, with no client yet, schedules a config fetch followed by a retry of this same
     * request.
     */
    private synchronized void postToOss(PutObjectRequest put, UploadTask uploadTask, final PostResultListener listener) {
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
            }
        });
        // The public URL is computed from mCdnUrl and mOssPath before the put starts.
        // listener.path therefore receives it even if the upload later fails, and again on each
        // retry.
        final String aliyunFilePath = dealPath();
        LogUtil.e(TAG, "aliyunFilePath = " + aliyunFilePath);
        if( listener != null && !TextUtils.isEmpty(aliyunFilePath) ){
            listener.path(aliyunFilePath);
        }
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("postToOss").addObjContent("localPath", uploadTask.getFilePath())
                .addObjContent("aliyunFilePath", aliyunFilePath)
                .addObjContent("mBucketName", mBucketName)
                .addObjContent("mOss", mOss)
                .addObjContent("mExceptionTryPostTimes", mExceptionTryPostTimes)
                .log();
        // The completion callbacks go through a one-shot wrapper, so the caller's listener gets at
        // most one onSuccess or onFailure per wrapper.
        if (mOss != null) {
            final PostResultListenerCallback postResultListenerCallback = new PostResultListenerCallback(listener);
            // asyncPutObject returns immediately. The callbacks below run later, on threads chosen
            // by the SDK, and not on the main task service.
            mTask = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d("YH", "ETag" + result.getETag());
                    LogUtil.d("YH", "RequestId" + result.getRequestId());

                    if( postResultListenerCallback != null ) {
                        LogUtil.d("YH", "PutObject UploadSuccess：" + aliyunFilePath);
                        postResultListenerCallback.onSuccess(aliyunFilePath);
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Client-side errors are only printed, while service errors are sent to the
                    // remote log with their request ids. Both cases end in onFailure.
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("postToOss")
                                .addObjContent("ErrorCode", serviceException.getErrorCode())
                                .addObjContent("RequestId", serviceException.getRequestId())
                                .addObjContent("HostId", serviceException.getHostId())
                                .addObjContent("RawMessage", serviceException.getRawMessage()).log();
                    }
                    if( postResultListenerCallback != null ) {
                        postResultListenerCallback.onFailure();
                    }
                }
            });
            // The SDK task is attached to the UploadTask and stored by id, so cancelTaskByTaskId
            // and cancelAllUpload can reach it.
            uploadTask.setOssAsyncTask(mTask);
            mTaskMap.put(uploadTask.getTaskId(), uploadTask);
        } else {
            LogUtil.d("YH", "mExceptionTryPostTimes = " + mExceptionTryPostTimes);
            // The retry budget is one field shared by every upload, and each uploadFile call
            // resets it to TRYTIMES. With TRYTIMES = 3, a missing client triggers at most three
            // config fetches, each followed by a retry. The decrement comes after scheduling, so
            // the third attempt still runs when the counter is 1. After that the listener gets
            // onFailure.
            if (mExceptionTryPostTimes > 0) {
                getOssConfig(mContext, mBusinessType, () -> AliyunUploadManager.getInstance().postToOss(put, uploadTask, listener));
            } else if (listener != null) {
                listener.onFailure();
            }
            mExceptionTryPostTimes--;
        }
    }

    private String dealPath() {
        return mCdnUrl != null ? mCdnUrl + File.separator + mOssPath : "";
    }

    /**
     * Cancels only the last put started, through whichever overload started it.
     */
    public void cancelTask() {
        if (null != mTask) {
            mTask.cancel();
        }
    }

    /**
     * 根据任务id取消上传任务
     */
    public void cancelTaskByTaskId(String taskId) {
        // Unknown ids and tasks whose SDK task was never set are ignored. The entry stays in the
        // map after cancelling.
        if (mTaskMap == null || TextUtils.isEmpty(taskId)) {
            return;
        }
        UploadTask task = mTaskMap.get(taskId);
        if (task != null) {
            OSSAsyncTask<PutObjectResult> ossAsyncTask = task.getOssAsyncTask();
            if (ossAsyncTask != null) {
                ossAsyncTask.cancel();
            }
        }
    }

    /**
     * 取消所有上传任务
     */
    public void cancelAllUpload() {
        // Iterating a ConcurrentHashMap key set does not throw if uploads are added during the
        // loop. Tasks added meanwhile may or may not be cancelled.
        for (String key : mTaskMap.keySet()) {
            cancelTaskByTaskId(key);
        }
    }

    /**
     * 根据任务id获取任务对象
     */
    public UploadTask getUploadTask(String taskId) {
        // Returns null for unknown ids.
        return mTaskMap.get(taskId);
    }


    /**
     * path is required because it is called with the final CDN URL before the upload result is
     * known. onSuccess and onFailure default to doing nothing.
     */
    public abstract static class PostResultListener {
        public abstract void path(String path);

        public void onSuccess(String uploadFilePath) {
        }

        public void onFailure() {
        }
    }

    /**
     * Wraps the caller's listener and clears it after the first forwarded call. A second callback
     * is only logged, so the caller never sees both success and failure.
     */
    private static class PostResultListenerCallback extends PostResultListener {
        private PostResultListener postResultListenerWeakReference;

        public PostResultListenerCallback(PostResultListener postResultListener) {
            this.postResultListenerWeakReference = postResultListener;
        }

        @Override
        public void path(String path) {
            if( postResultListenerWeakReference != null ) {
                postResultListenerWeakReference.path(path);
                // path also clears the wrapped listener, so a wrapper that forwarded path would
                // drop the later result.
                postResultListenerWeakReference = null;
            }

        }

        @Override
        public void onSuccess(String uploadFilePath) {
            if( postResultListenerWeakReference != null ) {
                postResultListenerWeakReference.onSuccess(uploadFilePath);
                postResultListenerWeakReference = null;
            }else{
                AliyunLogManager.logger().addMainModule(TAG)
                        .addSubModule("postResultListenerWeakReference == null").log();
            }
        }

        @Override
        public void onFailure() {
            if( postResultListenerWeakReference != null ) {
                postResultListenerWeakReference.onFailure();
                postResultListenerWeakReference = null;
            }else{
                AliyunLogManager.logger().addMainModule(TAG)
                        .addSubModule("postResultListenerWeakReference == null").log();
            }

        }
    }

    /**
     * Drops the client, clears the static instance and empties the task map without cancelling
     * running puts. Code still holding the old instance keeps its fields, while getInstance
     * returns a new one.
     */
    public void destroy() {
        if (mOss != null) {
            mOss = null;
        }
        manager = null;
        mTaskMap.clear();
    }

    /**
     * Callers get onFinish after every completed config attempt, including failed ones.
     */
    public interface OssConfigListener {
        /**
         * 获取OSS配置成功 oss对象初始化完成
         */
        void onFinish();
    }

    /**
     * Called once credentials are taken as usable, either still unexpired or just refetched.
     */
    public interface ExpirationListener {
        /**
         * 当前expire时间有效,获取配置成功
         */
        void onSuccess();
    }

}
