/*
 * Shrinks a bitmap to fit within 1920x1080, encodes it as JPEG at quality 80 and writes it on a
 * background thread to a timestamp-named file under the app's files "photo" folder. onPostExecute
 * then reports the file or an error through CompressCallback.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AsyncPhotoTask extends AsyncTask<Bitmap, Void, File> {
    /**
     * Computed at class load from OnlineApplication.APPLICATION, so that application object must
     * exist before this class is first used.
     */
    public static final String cacheDir = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + File.separator + "photo" + File.separator;
    private static final String TAG = "AsyncPhotoTask";
    private final CompressCallback mCompressCallback;


    public AsyncPhotoTask(CompressCallback mCompressCallback) {
        this.mCompressCallback = mCompressCallback;
    }

    @Override
    protected File doInBackground(Bitmap... bitmaps) {
        File file = null;
        try {
            Bitmap newBitmap = getBitmap(bitmaps[0]);
            String bitmapInfo = "oldBitmap (w=" + bitmaps[0].getWidth() + " h=" + bitmaps[0].getHeight() + " size=" + bitmaps[0].getByteCount() + ") newBitmap (w=" + newBitmap.getWidth() + " h=" + newBitmap.getHeight() + " size=" + newBitmap.getByteCount() + ")";
            // The storage permission result only goes into the log; the file is written under
            // getFilesDir.
            OnlineLog.logI(TAG, "bitmap", bitmapInfo + " - 存储权限：" + (ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(baos);
            // Encoded into memory first, so the file is opened only once the full JPEG bytes
            // exist.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();

            // Named by the current millisecond; two calls in the same millisecond share a path,
            // and the second write replaces the first file.
            String filePath = cacheDir + File.separator + System.currentTimeMillis() + ".jpg";
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdir();
            }

            file = new File(filePath);
            file.createNewFile();

            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                fos.write(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            OnlineLog.logI(TAG, "exception", "exception:" + e.getMessage() + " - storageInfo：" + DeviceInfoUtility.getStorageInfo(true).toString());
            return null;
        }

        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // Runs on the main thread, and a missing file counts as failure even when doInBackground
        // returned one.
        if (file != null && file.exists()) {
            mCompressCallback.onCompressSuccess(file);
        } else {
            mCompressCallback.onComperssError();
        }
    }

    /**
     * Scales only down and uniformly, so the aspect ratio holds and a bitmap already within bounds
     * comes back as the same instance. Example: 4000x3000 gives factors 0.48 and 0.36; the smaller
     * one, 0.36, yields 1440x1080. A portrait 1080x1920 gives 1.78 and 0.5625, so it becomes about
     * 607x1080.
     */
    private Bitmap getBitmap(Bitmap oldBitmap) {
        Bitmap bitmapReturn = oldBitmap;
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        float f1920 = 1920f;
        float f1080 = 1080f;
        float scale_w = f1920 / width;
        float scale_h = f1080 / height;
        if (scale_w < 1 || scale_h < 1) {
            float scale = Math.min(scale_w, scale_h);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmapReturn = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, false);
        }
        return bitmapReturn;
    }

    public interface CompressCallback {
        void onCompressSuccess(File file);

        void onComperssError();
    }
}
