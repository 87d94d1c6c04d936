/*
 * Uploads local audio and picture files to Aliyun OSS using temporary STS credentials fetched from
 * the app's storage-config API. uploadFile first checks the stored expiry in judgeExpiration and
 * refetches config through getOssConfig once it has passed. postToOss then builds the object key
 * from the current live, class and student ids and starts an asynchronous put. getOssConfig parses
 * the response into shared fields (keys, token, expiry, bucket, endpoint, CDN URL) and replaces
 * the OSSClient while holding the same instance lock that postToOss holds. Callers get the CDN URL
 * through PostResultListener.path before the upload starts, and later get onSuccess or onFailure.
 */
package com.garrora.xol.base.business.aliyun;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance, though the public constructor also allows
 * other instances; the retry inside postToOss always goes back through getInstance.
 */
public class AliyunUploadManager {
    public static final String TAG = "AliyunUploadManager";
    private final int TRYTIMES = 3;
    /**
     * Budget for passes that find no OSS client. uploadFile resets it to 3, and each such pass in
     * postToOss decrements it, so it can end below zero.
     */
    private int mExceptionTryPostTimes = TRYTIMES;
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    /**
     * Compared directly with System.currentTimeMillis, so it holds epoch milliseconds. It stays 0
     * until the first successful parse, which makes the first upload refetch config.
     */
    private long mExpireTime;

    private String mBucketName;
    private String mEndpoint;
    /**
     * Base URL that dealPath puts in front of the object key; while it is null, no CDN path is
     * reported.
     */
    private String mCdnUrl;

    /**
     * Object key built by the most recent postToOss call; it is shared across uploads and read by
     * dealPath.
     */
    private String mOssPath;

    private static volatile AliyunUploadManager manager;

    private OSSClient mOss;
    /**
     * Static weak reference to the application context. getOssConfig sets it, and judgeExpiration
     * and postToOss read it back when they have to refetch.
     */
    private static WeakReference<Context> mContext;

    public AliyunUploadManager() {

    }

    /**
     * Double-checked lazy creation; the volatile field lets threads that skip the lock see the
     * fully built instance.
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
     * Fetches STS credentials and builds a new OSS client. A null context returns without calling
     * the listener. After a request error or an unparsable body the listener is called without a
     * new client.
     */
    public void getOssConfig(final Context context, OssConfigListener listener) {
        if (context == null) {
            return;
        }
        // Stores the application context so later refetches, which get no context from their
        // caller, can reuse it.
        mContext = new WeakReference<Context>(context.getApplicationContext());
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getCosDomainConfig("storage")
                , new CustomResourceSubscriber<String>() {
                    @Override
                    public void onErr(Throwable e) {
                        if (listener != null) {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                        }
                    }

                    @Override
                    public void onResponse(final String s) {
                        // Parsing and client creation run on the CPU task pool at priority 1, and
                        // both outcomes post the listener back to the main task service.
                        AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(1, "ParseOssConfig") {
                            @Override
                            public void runTask() {
                                LogUtil.e(TAG, () -> {
                                    return "getOssConfig onResponse";
                                });
                                // This is the same monitor as the synchronized postToOss, so the
                                // credential fields and mOss are not replaced while an upload
                                // request is being built.
                                synchronized (AliyunUploadManager.this) {
                                    parseJson(s);
                                    try {
                                        // parseJson swallows its own exception, so this second
                                        // parse is what sends a non-JSON body to the catch and
                                        // skips client creation.
                                        new JSONObject(s);
                                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
                                        ClientConfiguration conf = new ClientConfiguration();
                                        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                                        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                                        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                                        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                                        conf.setHttpDnsEnable(false);
                                        // Replaces any earlier client, using the endpoint from the
                                        // body just parsed.
                                        mOss = new OSSClient(context.getApplicationContext(), mEndpoint, credentialProvider, conf);
                                        if (listener != null) {
                                            AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                                        }
                                    } catch (Exception e) {
                                        if (listener != null) {
                                            AppTaskServiceMan.getInstance().getMainTaskService().execute(listener::onFinish);
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public void uploadFile(String filePathAndName, FileType type, AliyunUploadManager.PostResultListener resultListener) {
        // Each public upload call restores the full retry budget before the expiry check.
        mExceptionTryPostTimes = TRYTIMES;
        judgeExpiration(() -> postToOss(filePathAndName, type, resultListener));
    }

    private void judgeExpiration(AliyunUploadManager.ExpirationListener expirationListener) {
        long curTime = System.currentTimeMillis();
        long timeDiff = mExpireTime - curTime;
        LogUtil.d(TAG, () -> {
            return "curTime = " + curTime + " , expireTIme = " + mExpireTime + " , timeDiff = " + timeDiff;
        });
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("judgeExpiration")
                .addObjContent("curTime", curTime)
                .addObjContent("expiration", mExpireTime)
                .addObjContent("timeDiff", timeDiff)
                .log();
        // Example: an expiry 1000 ms after now gives timeDiff 1000, and the upload starts at once;
        // an expiry equal to now gives 0 and refetches first. The continuation runs after the
        // refetch whether or not it succeeded, and a failed refetch leaves mOss as it was.
        if (timeDiff <= 0) {
            //过期
            getOssConfig(mContext.get(), () -> {
                if (expirationListener != null)
                    expirationListener.onSuccess();
            });
        } else {
            //未过期
            if (expirationListener != null) {
                expirationListener.onSuccess();
            }
        }
    }

    public enum FileType {
        AUDIO,
        PICTURE
    }

    public interface ExpirationListener {
        void onSuccess();
    }

    public interface OssConfigListener {
        void onFinish();
    }

    public static abstract class PostResultListener {
        public void onFailure() {

        }

        public void onSuccess(String path) {

        }

        public abstract void path(String path);
    }

    /**
     * Parses the string in GMT with the pattern below and returns epoch milliseconds; any parse
     * failure is printed and gives 0L.
     */
    private long fromDateStringToLong(String inVal) { //此方法计算时间毫秒
        Date date = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"); //定义时间格式
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));//按 GMT 时区解析
        try {
            date = inputFormat.parse(inVal); //将字符型转换成日期型
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date == null ? 0L : date.getTime(); //返回毫秒数

    }

    /**
     * Assigns the fields in order and stops at the first missing or mistyped key, so the fields
     * after it keep their previous values; the failure is only logged.
     */
    private void parseJson(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            mAccessKeyId = jsonObject.getString("accessKeyId");
            mAccessKeySecret = jsonObject.getString("accessKeySecret");
            mSecurityToken = jsonObject.getString("securityToken");
            mExpireTime = jsonObject.getLong("expireTime"); //直接返回时间戳
            mBucketName = jsonObject.getString("bucketName");
            mEndpoint = jsonObject.getString("endpoint");
            mCdnUrl = jsonObject.getString("cdnUrl");
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("parsonJson")
                    .addContent("exception - " + e.getMessage())
                    .log();
        }
    }

    /**
     * Returns the text after the last slash, so "/sdcard/rec/a.mp3" gives "a.mp3"; a path with no
     * slash gives null.
     */
    private String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    // 上传路径：classrecord/{audios|images}/liveId/stdClassId/stuId/文件名
    private synchronized void postToOss(String localPath, FileType type, final AliyunUploadManager.PostResultListener listener) {
        // mOssPath is a field. It is cleared first, so when any id is missing the upload fails
        // below instead of reusing the path of an earlier upload.
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        String liveId = null;
        String stdClassId = null;
        int stuId = 0;
        if (liveInfo != null) {
            liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            stdClassId = AppGlobal.getInstance().getmClassInfo().stdClassId;
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            stuId = AppGlobal.getInstance().getUserInfo().stuId;
        }
        String fileName = getFileName(localPath);
        mOssPath = null;
        // A stuId of 0 counts as missing, the same as a null live or class id. Example: liveId
        // "L1", stdClassId "C2", stuId 7, PICTURE and "/data/x/a.jpg" give
        // "classrecord/images/L1/C2/7/a.jpg", since File.separator is "/" on Android.
        if (!(liveId == null || stdClassId == null || stuId == 0)) {
            if (type == FileType.AUDIO) {
                mOssPath = "classrecord/audios/" + liveId + File.separator + stdClassId + File.separator + stuId + File.separator + fileName;
            } else {
                mOssPath = "classrecord/images/" + liveId + File.separator + stdClassId + File.separator + stuId + File.separator + fileName;
            }
        }
        if (mOssPath == null) {
            if (listener != null) {
                listener.onFailure();//路径为空，上传必定失败，直接回调失败
            }
            return;
        }
        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucketName, mOssPath, localPath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((ossRequest, currentSize, totalSize) -> {
        });
        // Computed before the upload starts, so the callbacks below report this call's URL even if
        // a later upload changes mOssPath. Example: a cdnUrl of X and the key above give
        // "X/classrecord/images/L1/C2/7/a.jpg".
        String aliyunFilePath = dealPath();
        LogUtil.e(TAG, () -> {
            return "aliyunFilePath = " + aliyunFilePath;
        });
        // path is called synchronously, before any network result, and is skipped when no CDN URL
        // is known.
        if (listener != null && !TextUtils.isEmpty(aliyunFilePath))
            listener.path(aliyunFilePath);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("postToOss")
                .addObjContent("localPath", localPath)
                .addObjContent("aliyunFilePath", aliyunFilePath)
                .addObjContent("mOss", mOss)
                .addObjContent("mExceptionTryPostTimes", mExceptionTryPostTimes)
                .log();
        if (mOss != null) {
            // Only the latest task is kept, so cancelTask can stop only the most recent upload.
            mTask = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d("YH", () -> {
                        return "ETag" + result.getETag();
                    });
                    LogUtil.d("YH", () -> {
                        return "RequestId" + result.getRequestId();
                    });
                    if (listener != null) {
                        LogUtil.d("YH", () -> {
                            return "PutObject UploadSuccess：" + aliyunFilePath;
                        });
                        listener.onSuccess(aliyunFilePath);
                    }
                }

                // Client and service exceptions are logged separately, but either way the listener
                // gets a single onFailure with no details.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("postToOssFailure")
                                .addObjContent("localPath", localPath)
                                .addObjContent("aliyunFilePath", aliyunFilePath)
                                .addObjContent("mOss", mOss)
                                .addObjContent("mExceptionTryPostTimes", mExceptionTryPostTimes)

                                .addObjContent("clientException", clientException.getMessage())
                                .log();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());

                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("postToOssFailure")
                                .addObjContent("localPath", localPath)
                                .addObjContent("aliyunFilePath", aliyunFilePath)
                                .addObjContent("mOss", mOss)
                                .addObjContent("mExceptionTryPostTimes", mExceptionTryPostTimes)

                                .addObjContent("serviceException", serviceException.getMessage())
                                .addObjContent("ErrorCode", serviceException.getErrorCode())
                                .addObjContent("RequestId", serviceException.getRequestId())
                                .addObjContent("HostId", serviceException.getHostId())
                                .addObjContent("RawMessage", serviceException.getRawMessage())
                                .log();
                    }
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            });
        } else {
            LogUtil.d("YH", () -> {
                return "mExceptionTryPostTimes = " + mExceptionTryPostTimes;
            });
            if (mExceptionTryPostTimes > 0) {
                // Re-fetches config and then retries through getInstance(). Each retry that again
                // finds no client spends one more unit. After 3 such passes the listener gets
                // onFailure.
                getOssConfig(mContext.get(), () -> getInstance().postToOss(localPath, type, listener));
            } else if (listener != null) {
                listener.onFailure();
            }
            // The decrement happens after the branch is chosen, so when the budget is 0 the
            // listener fails and the counter becomes -1.
            mExceptionTryPostTimes--;
        }
    }

    private OSSAsyncTask mTask;

    /**
     * Joins the CDN URL and the current object key with File.separator; returns an empty string
     * when no CDN URL is known.
     */
    public String dealPath() {
        if (mCdnUrl != null) {
            return mCdnUrl + File.separator + mOssPath;
        } else {
            return "";
        }
    }

    /**
     * Cancels only the task stored by the latest postToOss; before the first upload there is
     * nothing to cancel.
     */
    public void cancelTask() {
        if (mTask != null) {
            mTask.cancel();
        }
    }

    /**
     * Drops the client and the singleton reference, so the next getInstance builds a manager with
     * no credentials, expiry 0 and a full retry budget; the static context reference is left as it
     * is.
     */
    public void destroy() {

        if (mOss != null) {
            mOss = null;
        }
        manager = null;
    }
}
