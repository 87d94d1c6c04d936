/*
 * Downloads a URL into a file through one shared OkHttp client and reports progress, success or
 * failure to an OnDownloadListener from OkHttp's worker thread. get() creates the single instance
 * on first use. download() enqueues the call, and cancle() cancels every queued or running call on
 * that same client, which then ends in onDownloadFailed. getImageDir() separately resolves and
 * creates the chat image directory, on external app storage when it is mounted and in private
 * internal storage otherwise.
 */
package com.garrora.xes.app.picker.imgscanner;

import android.content.Context;
import android.os.Environment;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadPhotoUtil {

    public static final String ROOT_DIR = "jiazhanghui";

    public static final String IMAGE_DIR = ROOT_DIR + "/images";


    /**
     * 聊天缓存文件夹jiazhanghui\images\chat
     */
    public static final String CACHE_DIR_PIC_CHAT = IMAGE_DIR + "/chat";

    private static DownloadPhotoUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static DownloadPhotoUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadPhotoUtil();
        }
        return downloadUtil;
    }

    private DownloadPhotoUtil() {
        okHttpClient = OkHttp3Instrumentation.init();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的路径
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // Request.Builder.url rejects a malformed URL with an IllegalArgumentException, thrown
        // here to the caller before any listener call.
        Request request = new Request.Builder().url(url).build();

        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so a listener
        // that touches views must switch to the main thread itself.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an exception before the output file is
                    // opened, so the catch below reports it and no file is written.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }

                    long total = response.body().contentLength();
                    // saveDir is opened as the output file itself, and FileOutputStream truncates
                    // anything already there.
                    File file = new File(saveDir);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: with a 10000-byte body, after the first 2048-byte chunk
                        // progress is 2048/10000*100 = 20.48, cast to 20; when the length is
                        // unknown (-1), every call reports 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    // Any exception thrown inside the try, including one from onDownloading or
                    // onDownloadSuccess, is reported here as a failure.
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });

    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

    /**
     * 取消请求
     */
    public void cancle() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * 获取图片目录:外部存储可用时为应用外部文件目录下的CACHE_DIR_PIC_CHAT，否则为应用私有目录ROOT_DIR
     */
    public static File getImageDir(Context context) {
        File imgDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 是否有SD卡
            imgDir = new File(context.getExternalFilesDir(null) + File.separator + CACHE_DIR_PIC_CHAT);
        } else {
            // getDir places this directory in the app's internal storage, under the app_ prefix
            // that Android adds to the name.
            imgDir = context.getDir(ROOT_DIR, Context.MODE_PRIVATE);
        }

        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }

        return imgDir;
    }

}
