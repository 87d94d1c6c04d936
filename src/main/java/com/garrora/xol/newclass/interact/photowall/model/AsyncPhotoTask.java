/*
 * Scales a bitmap down to fit within 1920x1080 on a background thread, encodes it as JPEG at
 * quality 80, and writes it to a file under the app's photo directory. doInBackground calls
 * getBitmap and compresses the image fully in memory before it touches disk. Any exception leaves
 * the result null, and onPostExecute then reports onComperssError instead of onCompressSuccess.
 */
package com.garrora.xol.newclass.interact.photowall.model;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AsyncPhotoTask extends AsyncTask<Bitmap, Void, File> {

    private static final String TAG = "AsyncPhotoTask";
    // 压缩回调
    private final CompressCallback mCompressCallback;
    /**
     * Built once when the class loads, from the application's internal files directory, and it
     * already ends with a separator.
     */
    public static final String cacheDir = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + File.separator + "photo" + File.separator;

    public AsyncPhotoTask(CompressCallback callback) {
        this.mCompressCallback = callback;
    }


    /**
     * 异步压缩图片并写入缓存文件，失败时返回 null
     */
    @Override
    protected File doInBackground(Bitmap... objects) {

        File tempFile = null;
        try {
            Bitmap bitmap = objects[0];
            // Only the first varargs bitmap is processed; objects[0] still holds the original so
            // its size can be logged next to the scaled one.
            bitmap = getBitmap(bitmap);
            String oldBitmap = "oldBitmap (w=" + objects[0].getWidth() + " h=" + objects[0].getHeight() + " size=" + objects[0].getByteCount() + ")";
            String newBitmap = "newBitmap (w=" + bitmap.getWidth() + " h=" + bitmap.getHeight() + " size=" + bitmap.getByteCount() + ")";
            OnlineLog.logI(TAG, "bitmap", oldBitmap + " " + newBitmap + " - 存储权限：" +
                    (ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));

            // Because the JPEG is built in memory first, a compress failure creates no file; the
            // flush pushes buffered bytes into bos before toByteArray reads it.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(bos);
            int qualityScale = 80;
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualityScale, bufferedOutputStream);
            bufferedOutputStream.flush();
            String path = cacheDir;
            // The file name is the current time in milliseconds plus .jpg.
            String outPutFilePath = path + File.separator + System.currentTimeMillis() + ".jpg";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }

            File file = new File(outPutFilePath);
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(outPutFilePath)) {
                fos.write(bos.toByteArray());
            }
            tempFile = file;
            // Drops the argument array's reference to the source bitmap once the file has been
            // written.
            objects[0] = null;
        } catch (Exception e) {
            e.printStackTrace();
            // tempFile stays null here, so onPostExecute reports an error; storage info is logged
            // with the message.
            OnlineLog.logI(TAG, "exception", "exception:" + e.getMessage() + " - storageInfo：" + DeviceInfoUtility.getStorageInfo(true).toString());
        }
        return tempFile;
    }


    /**
     * 回调压缩结果
     *
     * @param file 图片
     */
    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // Runs on the main thread; a file that was returned but no longer exists is also treated
        // as an error.
        if (file != null && file.exists()) {
            mCompressCallback.onCompressSuccess(file);
        } else {
            mCompressCallback.onComperssError();
        }
    }


    // 缩放到不超过 1920x1080
    private Bitmap getBitmap(Bitmap bitmap) {
        int maxWidth = 1920;
        int maxHeight = 1080;
        float w = maxWidth / (bitmap.getWidth() * 1.0f);
        float h = maxHeight / (bitmap.getHeight() * 1.0f);
        // Scales only when either side is over its limit, using the smaller ratio so both sides
        // fit and the aspect ratio is kept: 3840x2160 gives 0.5 and 0.5, so 1920x1080; 4000x1000
        // gives 0.48 and 1.08, so 0.48 and 1920x480. A bitmap already within bounds is returned as
        // the same object.
        if (w < 1 || h < 1) {
            float value = Math.min(w, h);
            Matrix matrix = new Matrix();
            matrix.postScale(value, value);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }


    /**
     * 压缩接口
     */
    public interface CompressCallback {
        void onCompressSuccess(File file);

        void onComperssError();
    }
}
