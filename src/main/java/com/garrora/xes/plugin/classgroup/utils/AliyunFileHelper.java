/*
 * Wraps an Alibaba Cloud OSS client built from STS temporary credentials, used to upload local
 * files and to download resized images into an ImageView. getInstance lazily creates one shared
 * instance and, on every call, rebuilds its credentials, configuration and client from the
 * arguments, so the most recent call's credentials serve all later uploads and downloads. Uploads
 * pass progress, success and failure on to an AliyunListern. Downloads read the whole object on
 * the SDK callback thread, then post decoding and fallback images to the UI thread of the Context,
 * which must therefore be an Activity.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrora.xes.app.message.NimHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AliyunFileHelper {

    public static final int MAX_ERROR_RETRY = 2;// 重试次数
    public static final int MAX_CONCURRENT_REQUEST = 5;// 同时连接最大并发数量
    /**
     * 15 * 1000 is 15 seconds expressed in milliseconds, the same for connecting and for socket
     * reads.
     */
    public static final int CONNECTION_TIMEOUT = 15 * 1000;
    public static final int SOCKET_TIMEOUT = 15 * 1000;

    /**
     * The single shared instance; initOssClient writes its fields directly instead of through a
     * constructor.
     */
    private static AliyunFileHelper helper;

    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    private OSS oss;

    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    private String endpoint;
    private String bucketName;

    private AliyunFileHelper() {
    }

    public static AliyunFileHelper getInstance(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        if(helper == null) {
            helper = new AliyunFileHelper();
        }

        // Runs on every call, not just the first, so each call replaces the client built by the
        // previous one.
        initOssClient(endpoint, accessKeyId, accessKeySecret, securityToken);

        return helper;
    }

    /**
     * 初始化OSS客户端（使用STS临时凭证）
     */
    private static void initOssClient(String endpoint, String accessKeyId, String  accessKeySecret, String securityToken) {

        try {

            // Null arguments become empty strings before the credential provider is built from
            // them.
            helper.endpoint = endpoint == null ? "" : endpoint;
            helper.accessKeyId = accessKeyId == null ? "" : accessKeyId;
            helper.secretKeyId = accessKeySecret == null ? "" : accessKeySecret;
            helper.securityToken = securityToken == null ? "" : securityToken;

            helper.credentialProvider = new OSSStsTokenCredentialProvider(helper.accessKeyId, helper.secretKeyId,
                    helper.securityToken);

            // 创建 ClientConfiguration 实例，按照您的需要对它进行配置
            helper.conf = new ClientConfiguration();
            helper.conf.setConnectionTimeout(CONNECTION_TIMEOUT); // 连接超时
            helper.conf.setSocketTimeout(SOCKET_TIMEOUT); // socket超时
            helper.conf.setMaxConcurrentRequest(MAX_CONCURRENT_REQUEST); // 最大并发请求数
            helper.conf.setMaxErrorRetry(MAX_ERROR_RETRY); // 失败后最大重试次数

            // 初始化OSSClient
            helper.oss = new OSSClient(NimHelper.getmContext(), helper.endpoint, helper.credentialProvider, helper.conf);

            // 输出详细日志
            OSSLog.enableLog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传单个本地文件
     *
     * @param objectkey        文件线上名字
     * @param tempFilePath 本地文件地址
     * @return 异步Task
     */
    public OSSAsyncTask asyncPutFile(String objectkey, String tempFilePath, String bucket_name, final AliyunListern listern) {
        // Never reassigned: when the request is issued the method returns the SDK task directly,
        // so reaching the check below with null means no request was made.
        OSSAsyncTask task = null;
        // An empty or null bucket, or a missing client, skips the upload; the listener is then
        // told of failure instead.
        if (oss != null && !StringUtil.isNullOrEmpty(bucket_name)) {
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket_name, objectkey, tempFilePath);

            //进度监听
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    listern.progress(request, currentSize, totalSize);
                }
            });


            // 异步上传任务
            return oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    listern.success(request, result);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    listern.failure(request, clientException, serviceException);
                }
            });

        }

        if (task == null && listern != null) {
            // The failure has a null request and a ClientException whose message records the
            // endpoint and credential state that left the client unusable.
            listern.failure(null, new ClientException("oss is null or bucket_name is null. endpoint" + endpoint + "  access_key_id:" + accessKeyId + "  credentialProvider:" + credentialProvider), null);
        }


        return task;
    }

    /**
     * 下载图片：传入文件名，和存放图片的imageView，和要显示的高宽，和显示失败时候的默认图片
     */
    public void asyncDownloadPhoto(final Context context, String objectkey, final int defaultId, String bucket_name, final ImageView imageView, int width, int height) {
        if (oss != null && !StringUtil.isNullOrEmpty(bucket_name)) {
            GetObjectRequest get = new GetObjectRequest(bucket_name, objectkey);
            // OSS image processing scales the image to fit inside the box while keeping its aspect
            // ratio, so width 200 and height 100 send "image/resize,m_lfit,w_200,h_100".
            get.setxOssProcess("image/resize,m_lfit,w_" + width + ",h_" + height);

            // 异步下载任务
            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // The body is copied into memory in 2048-byte chunks on the callback thread,
                    // so only the finished byte array reaches the UI thread.
                    InputStream inputStream = result.getObjectContent();
                    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int len;
                    try {
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        final byte[] data = outputStream.toByteArray();

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty body leaves the ImageView unchanged rather than showing
                                // the default image.
                                if (data != null && data.length > 0)
                                    imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(() -> {
                            // A defaultId of zero or less means no fallback image, so a failed
                            // read leaves the view as it was.
                            if (defaultId > 0)
                                imageView.setImageResource(defaultId);
                        });
                    } finally {
                        // Both streams are closed whether the read succeeded or failed.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (defaultId > 0)
                            imageView.setImageResource(defaultId);
                    });
                }
            });
        }
    }

    /**
     * Receives upload events from asyncPutFile; failure may arrive with a null request when no
     * upload was started.
     */
    public interface AliyunListern {
        void progress(PutObjectRequest request, long currentSize, long totalSize);

        void success(PutObjectRequest request, PutObjectResult result);

        void failure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }

}
