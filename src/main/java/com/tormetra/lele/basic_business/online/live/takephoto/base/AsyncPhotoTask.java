/*
 * Takes a captured bitmap on a background thread, shrinks it to fit within 1920 by 1080 if it is
 * larger, encodes it as JPEG at quality 80 and writes it to a photo folder under the app's files
 * directory. The saved file, or null on any exception, goes back on the main thread to a
 * CompressCallback, which gets success only when that file exists. Only the first bitmap passed to
 * execute is used.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.base;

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
import java.io.OutputStream;

public class AsyncPhotoTask extends AsyncTask<Bitmap,Void,File> {

    private static final String TAG = "AsyncPhotoTask";
    /**
     * The path ends with a separator and is built once, when the class is first loaded, so the
     * application object must already exist by then.
     */
    public static final String cacheDir = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + File.separator + "photo"
            + File.separator;

    private final CompressCallback mCompressCallback;

    public AsyncPhotoTask(CompressCallback mCompressCallback){
        this.mCompressCallback = mCompressCallback;
    }

    @Override
    protected File doInBackground(Bitmap[] originBitmaps) {

        // Any exception lands in the catch below and yields null, which onPostExecute reports as
        // an error. This includes no bitmap or a null first bitmap.
        try {
            Bitmap newBitmap = getBitmap(originBitmaps[0]);

            String size = "oldBitmap (w=" + originBitmaps[0].getWidth()
                    + " h="+ originBitmaps[0].getHeight()
                    + " size=" + originBitmaps[0].getByteCount() + ")"
                    + " newBitmap (w=" + newBitmap.getWidth()
                    + " h=" + newBitmap.getHeight()
                    + " size=" + newBitmap.getByteCount() + ")";
            OnlineLog.logI(TAG,"bitmap",size + " - 存储权限：" + (ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)  );
            // The JPEG is encoded fully into memory before any file is touched; the flush moves
            // the buffered bytes into the byte array that is written out below.
            ByteArrayOutputStream boas = new ByteArrayOutputStream();

            OutputStream os = new BufferedOutputStream(boas);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.flush();

            // Files are named by the current time in milliseconds, so two photos saved in the same
            // millisecond get the same name.
            String filePath = cacheDir + File.separator + System.currentTimeMillis() + ".jpg";
            File localFile = new File(cacheDir);

            if (!localFile.exists()) {
                localFile.mkdir();
            }
            File imagePath = new File(filePath);
                imagePath.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                fos.write(boas.toByteArray());
            }
            return new File(filePath);
        }catch (Exception e){
            e.printStackTrace();
            OnlineLog.logI(TAG,"exception","exception:" + e.getMessage() + " - storageInfo：" + DeviceInfoUtility.getStorageInfo(true).toString());
        }
        return null;

    }

    /**
     * Scales down only and keeps the aspect ratio. For example, 3840x2160 gives rates 0.5 and 0.5,
     * so scale 0.5 and 1920x1080. A 1080x1920 bitmap gives rates of about 1.78 and 0.56, so scale
     * 0.56 and about 608x1080. A 1280x720 bitmap has both rates above 1 and is returned as the
     * same object.
     */
    private Bitmap getBitmap(Bitmap oldBitmap) {
        float widthRate = 1920 / (float) oldBitmap.getWidth();
        float heightRate = 1080 / (float) oldBitmap.getHeight();

        if (widthRate < 1 || heightRate < 1) {
            float scale = Math.min(widthRate, heightRate);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, false);
        }
        return oldBitmap;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if(file ==null || !(file.exists())){
            mCompressCallback.onComperssError();
        }else {
            mCompressCallback.onCompressSuccess(file);
        }
    }



    public interface CompressCallback {
        void onCompressSuccess(File compressFile);
        void onComperssError();
    }
}
