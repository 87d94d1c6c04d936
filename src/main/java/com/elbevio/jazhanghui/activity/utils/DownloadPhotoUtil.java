/*
 * Downloads a URL to a local file on OkHttp's background threads, reporting progress and the
 * outcome through OnDownloadListener. It also resolves a per-app image folder and writes bitmaps
 * into the shared Pictures collection. One lazily created instance owns the OkHttpClient, so
 * cancle() affects every download started through get(). getImageDir and saveImageToGallery are
 * static and do not use that client.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadPhotoUtil {

    public static final String ROOT_DIR = "jiazhanghui";

    public static final String IMAGE_DIR = ROOT_DIR + "/images";

    public static final String CACHE_DIR_PIC_CHAT = IMAGE_DIR + "/chat";

    /**
     * Shared instance; get() creates it on the first call and returns the same one afterwards.
     */
    private static DownloadPhotoUtil downloadUtil;

    private final OkHttpClient okHttpClient;

    public static DownloadPhotoUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadPhotoUtil();
        }
        return downloadUtil;
    }

    private DownloadPhotoUtil() {
        // The client is obtained from OkHttp3Instrumentation.init() and reused for every download
        // made through this instance.
        okHttpClient = OkHttp3Instrumentation.init();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的路径
     * @param lisener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener lisener) {
        // The call is enqueued, so download returns at once and every listener callback runs on an
        // OkHttp worker thread, not the main thread.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                lisener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, which the catch below reports
                    // through onDownloadFailed, the same callback used for network errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long total = response.body().contentLength();
                    // saveDir is used as the full target file path, not a folder; an existing file
                    // at that path is overwritten.
                    File file = new File(saveDir);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is the whole percentage of bytes written over Content-Length,
                        // reported once per chunk of up to 2048 bytes; e.g. 512 of 2048 bytes
                        // gives 25. When the length is unknown (-1) or 0, it stays 0 throughout.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        lisener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    lisener.onDownloadSuccess();
                } catch (Exception e) {
                    // Status, read and write errors all end here, and onDownloadSuccess is then
                    // not called.
                    lisener.onDownloadFailed(e);
                } finally {
                    // Each stream is closed in its own try, so an error closing the input still
                    // lets the file stream close.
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

    public void cancle() {
        if (null != okHttpClient) {
            // cancelAll cancels the queued and running calls of the shared client, so it stops
            // every download in progress, not just the latest one.
            okHttpClient.dispatcher().cancelAll();
        }
    }

    public static File getImageDir(Context context) {

        File picDir;
        // With external storage mounted, the folder is jiazhanghui/images/chat under the app's
        // external files directory; otherwise it is the app-private directory that getDir returns
        // for jiazhanghui.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picDir = new File(context.getExternalFilesDir(null), CACHE_DIR_PIC_CHAT);
        } else {
            picDir = context.getDir(ROOT_DIR, Context.MODE_PRIVATE);
        }

        if (!picDir.exists()) {
            // Missing parent folders are created along with the last one.
            picDir.mkdirs();
        }
        return picDir;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }


    /**
     * Inserts a new row in MediaStore's external images collection under Pictures, then writes the
     * bitmap into that row's stream.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String imgName) {

        // Add a specific media item
        ContentResolver resolver = context.getContentResolver();

        ContentValues imageDetail = new ContentValues();
        imageDetail.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName);
        imageDetail.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        imageDetail.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // insert returns null when the row cannot be created; nothing is then written and the
        // caller is not told.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetail);

        if (imageUri != null) {
            // Save image
            try (OutputStream fos = context.getContentResolver().openOutputStream(imageUri)) {
                if (fos != null) {
                    // The compress format is JPEG at quality 100, matching the image/jpeg MIME
                    // type set on the row.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    // Tell the media scanner about the new file so that it is
                    // immediately available to the user.
                    MediaScannerConnection.scanFile(
                            context,
                            new String[] { imageUri.getPath() },
                            new String[] { "image/*" },
                            (path, uri) -> {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                    );
                }
            } catch (IOException e) {
                // Write errors are only logged and are not passed back to the caller.
                Log.e("ExternalStorage", "Error in saving image", e);
            }
        }
    }
}
