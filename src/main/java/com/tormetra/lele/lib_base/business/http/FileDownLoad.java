/*
 * Downloads one URL into a local file over the shared OkHttp client, resuming from the file's
 * current length with a Range header. The request runs asynchronously, so every listener callback
 * except the "net not init" failure arrives on OkHttp's callback thread. mDownLoadUrl marks the
 * URL in flight and is reset on success or failure, which is what isDownLoading reads. A caller
 * sets the listener, then calls downLoadFile, and may call stopDownLoad to end the copy early.
 */
package com.tormetra.lele.lib_base.business.http;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownLoad {
    private static final String TAG = "TemplateDataManager";
    /**
     * Volatile because it is set by the caller's thread and read from OkHttp's callback thread.
     */
    private volatile FileDownloadListener listener;
    private long mTotalLength = 0;
    /**
     * Local file length before the request, used both as the Range start and, for a 206 reply, as
     * the write offset.
     */
    private long mStartLength = 0;
    /**
     * Checked after each chunk is written; once set, isDownLoading also returns false.
     */
    private volatile boolean isStop = false;
    private static final String DEFAULT_BAD_URL = "online-bad-url";
    private volatile String mDownLoadUrl = DEFAULT_BAD_URL;

    /**
     * Sets the URL before the request so isDownLoading matches at once; returns immediately with
     * results delivered through the listener.
     */
    public void downLoadFile(File file, String url) {
        mDownLoadUrl = url;
        reGetLoadFile(file, url);
    }

    /**
     * Only raises the flag: the copy loop stops after its current chunk, logs loadSkip and calls
     * no listener method.
     */
    public void stopDownLoad() {
        isStop = true;
    }

    /**
     * After success or any failure the url is reset to DEFAULT_BAD_URL, so this returns false
     * until downLoadFile is called again.
     */
    public boolean isDownLoading(String url) {
        synchronized (this) {
            if (TextUtils.equals(url, mDownLoadUrl) && !isStop) {
                return true;
            }
            return false;
        }
    }

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    private void reGetLoadFile(final File file, String url) {

        OkHttpClient okHttpClient = AnyNetWorkManager.getInstance().getOkhttpClient();
        // Without a client the failure code 1003 is reported synchronously, on the caller's
        // thread.
        if (okHttpClient == null) {
            dealNetFile(1003, "net not init");
            return;
        }
        //如果文件存在则length为文件本地大小
        if (file.exists()) {
            mStartLength = file.length();
        } else {
            mStartLength = 0;
            try {
                // createNewFile returns false when the file appeared meanwhile; that case is
                // treated as a failure rather than a resume.
                boolean issuc = file.createNewFile();
                if (issuc == false) {
                    if (listener != null) {
                        dealLoadFail("file create Fail");
                    }
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                dealLoadFail("file create Fail");
                return;
            }
        }

        // A 1000-byte local file sends "bytes=1000-"; an absent file sends "bytes=0-", asking for
        // the whole body.
        Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + mStartLength + "-").build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures go to fail(1001), kept apart from loadFail, which covers
                // file, HTTP-status and stream errors.
                dealNetFile(1001, "netErr");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                ResponseBody body = response.body();
                if (body == null) {
                    dealLoadFail("body==null");
                    return;
                }
                if (!response.isSuccessful()) {
                    // Closed here because the failure paths below never read the body.
                    body.close();
                    // A range that starts at the end of the local file gets 416: it is complete.
                    if (response.code() == 416 && mStartLength > 0) {
                        synchronized (FileDownLoad.this) {
                            mDownLoadUrl = DEFAULT_BAD_URL;
                        }
                        if (listener != null) {
                            listener.complete(String.valueOf(file.getAbsoluteFile()));
                        }
                        return;
                    }
                    dealLoadFail("http " + response.code());
                    return;
                }
                // For a 206 this is the remaining length, not the file size; -1 means unknown.
                long contentLength = body.contentLength();
                LogUtil.d(TAG, "响应文件大小：" + contentLength);
                if (listener != null) {
                    listener.start(contentLength);
                }

                byte[] bytes = new byte[1024 * 4];
                int len = 0;
                InputStream is = null;
                BufferedInputStream bis = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    is = body.byteStream();
                    bis = new BufferedInputStream(is);
                    // "rwd" forces each write's content to storage before write returns.
                    randomAccessFile = new RandomAccessFile(file, "rwd");
                    if (mTotalLength == 0) {
                        mTotalLength = contentLength;
                    }
                    // For a partial (206) reply, writing starts at the old length, so resumed
                    // bytes land after the data already on disk; a full reply rewrites the file.
                    long writeStart = response.code() == 206 ? mStartLength : 0;
                    // Truncating first means a 200 reply over an older, longer file leaves no
                    // stale tail; a 206 for a 1000-byte file writes from offset 1000 onward.
                    if (writeStart == 0) {
                        randomAccessFile.setLength(0);
                    }
                    randomAccessFile.seek(writeStart);
                    int i = 0;
                    while ((len = bis.read(bytes)) != -1) {
                        randomAccessFile.write(bytes, 0, len);
                        i += len;
                        // Checked after the write, so the chunk just read is kept on disk and a
                        // later resume starts past it.
                        if (isStop) {
                            break;
                        }
                    }
                    // complete() fires only when the bytes read equal this response's
                    // contentLength, or, without a length, when the body ends. A stop or short
                    // read just logs "loadSkip" and calls no listener method.
                    if (i == contentLength || (contentLength == -1 && len == -1)) {
                        LogUtil.d(TAG, "文件下载完成！");
                        AliyunLogManager.logger().addMainModule("FileDownLoad").addSubModule("onResponse").addObjContent("loadSuccess").log();
                        // Reset before complete() so a listener calling isDownLoading already sees
                        // false.
                        synchronized (FileDownLoad.this) {
                            mDownLoadUrl = DEFAULT_BAD_URL;
                        }
                        if (listener != null) {
                            listener.complete(String.valueOf(file.getAbsoluteFile()));
                        }
                    } else {
                        LogUtil.d(TAG, "stop-跳出文件下载！");
                        AliyunLogManager.logger().addMainModule("FileDownLoad").addSubModule("onResponse").addObjContent("loadSkip").log();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any read or write exception ends the download as loadFail with the
                    // exception's message, which may be null.
                    dealLoadFail(e.getMessage());
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }

                        if (bis != null) {
                            bis.close();
                        }

                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                    } catch (Exception closeException) {
                        closeException.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Reports file, HTTP-status and stream failures; the listener runs while this object's lock is
     * held, so a concurrent isDownLoading waits for it to return.
     */
    private void dealLoadFail(String message) {
        LogUtil.d(TAG, "dealFail" + message);
        AliyunLogManager.logger().addMainModule("FileDownLoad").addSubModule("dealLoadFail").addObjContent(message).log();
        synchronized (this) {
            mDownLoadUrl = DEFAULT_BAD_URL;
            if (listener != null) {
                listener.loadFail(message);
            }
        }
    }

    /**
     * Reports client or transport failures with their code (1001 or 1003), resetting the URL under
     * the same lock as dealLoadFail.
     */
    private void dealNetFile(int code, String message) {
        LogUtil.d(TAG, "dealNetFile" + message);
        AliyunLogManager.logger().addMainModule("FileDownLoad").addSubModule("dealNetFile").addObjContent(message).log();
        synchronized (this) {
            mDownLoadUrl = DEFAULT_BAD_URL;
            if (listener != null) {
                listener.fail(code, message);
            }
        }
    }

    /**
     * start is optional; the download calls it once with the response's length.
     */
    public interface FileDownloadListener {

        default void start(long max) {
        }

        /**
         * Gets the file's absolute path, both after a full read and when a 416 shows the local
         * file was already complete.
         */
        void complete(String path);

        void fail(int errCode, String errMsg);

        /**
         * Carries only a message, unlike fail, which also gives the numeric code of a client or
         * transport failure.
         */
        void loadFail(String errMsg);
    }
}
