/*
 * Downloads a URL into a folder with OkHttp, names the file with MD5Utils.encodeMD5 of the URL and
 * reports through OnDownloadListener. A file that already exists under that name is reported as a
 * success without a request and without checking its content. The null-name, existing-file and
 * bad-URL cases call the listener on the caller's thread before returning. Everything else is
 * enqueued, and its progress, success and failure callbacks run on an OkHttp worker thread.
 */
package com.garrora.saas.base.load;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class FileDownloadUtil {

    /**
     * Created lazily by getInstance and then shared, so all downloads use one client.
     */
    private static FileDownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static FileDownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new FileDownloadUtil();
        }
        return downloadUtil;
    }

    private FileDownloadUtil() {
        okHttpClient = OkHttp3Instrumentation.init();
    }

    /**
     * @param url 下载连接
     * @param destFileDir 储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String destFileDir, final OnDownloadListener listener) {
        final String destFileName = MD5Utils.encodeMD5(url);
        if (destFileName == null) {
            listener.onDownloadFailed(new NullPointerException());
            return;
        }
        // 储存下载文件的目录
        File file=new File(destFileDir, destFileName);
        // 文件已经存在
        if (file.exists()) {
            listener.onDownloadSuccess(file);
            return;
        }

        Request request;
        try {
            // Request.Builder.url throws for a malformed or non-HTTP URL; the catch reports that
            // as a failure instead of letting it escape.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed(e);
            return;
        }

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    if (!response.isSuccessful()) {
                        // Non-2xx responses fail before the file is opened, so no empty file is
                        // left behind.
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    //获取文件总长度
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Progress is a whole percentage of the Content-Length: 512 of 2048 bytes
                    // gives 25. When the length is unknown, contentLength is -1 and progress stays
                    // 0.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        //获取进度百分比
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        //传入监听接口
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // A partly written file is deleted so that the existence check does not report
                    // it as finished on the next call.
                    if (fos != null) file.delete();
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Receives the progress of one download and then either the file or the error.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         * @param file 下载文件对象
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }



}
