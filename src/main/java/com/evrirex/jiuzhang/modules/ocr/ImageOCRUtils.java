/*
 * Takes an image as a Bitmap or a File, writes it to disk if needed, uploads it with
 * MultiFileUploader and reports the returned URL through ImageOCRListener. A bitmap is saved as
 * JPEG on a pool thread, and both paths then start the upload from the main-thread handler.
 * startOCR sets the isStart flag and stopOCR clears it. Each outcome call checks the flag, so a
 * run reports at most one success or failure. A 10-second timer fails any run that nothing else
 * has ended.
 */
package com.evrirex.jiuzhang.modules.ocr;

import app.util.MainThreadHolder;
import app.util.ThreadPools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.evrirex.jiuzhang.modules.http.upload.MultiFileUploader;
import com.evrirex.jiuzhang.modules.utils.FileCacheUtils;
import com.evrirex.jiuzhang.modules.utils.FileCompressUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageOCRUtils {

    public static final String TAG = ImageOCRUtils.class.getSimpleName();

    public static final int ROTATE = 1;

    /**
     * In milliseconds, as postDelayed expects: 10 * 1000 = 10 000 ms.
     */
    public static final long DELAY_TIME = 10 * 1000;

    private boolean isStart = false;

    private ImageOCRListener listener;

    /**
     * Source size, taken from the bitmap in startOCR(Bitmap) or from decoded bounds in
     * compressFile; startOCR(File) leaves the earlier values.
     */
    private int mSrcImageWidth;
    private int mSrcImageHeight;

    private int mCompressImageWidth;
    private int mCompressImageHeight;

    private float mScale;

    private Runnable timeTaskRunnable;

    /**
     * Returns the path to upload: the original when the image fits 1080x1920 or any step throws,
     * otherwise a cache JPEG decoded with a subsampling factor. The bounds-only decode reads the
     * size without allocating pixels.
     */
    private String compressFile(String path) {
        try {
            //先只读取尺寸，超过1080x1920时按比例采样压缩
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            mSrcImageWidth = options.outWidth;
            mSrcImageHeight = options.outHeight;

            Log.d(TAG, "mSrcImageWidth=" + mSrcImageWidth);
            Log.d(TAG, "mSrcImageHeight=" + mSrcImageHeight);
            if (mSrcImageWidth > 1080 || mSrcImageHeight > 1920) {
                // Integer division: 2160x3840 gives max(2, 2) = 2; 1500x1000 gives max(1, 0) = 1,
                // so that image is only re-encoded at quality 90, not shrunk.
                int scale = Math.max(mSrcImageWidth / 1080, mSrcImageHeight / 1920);
                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                newOpts.inSampleSize = scale;
                Bitmap compressedBitmap = BitmapFactory.decodeFile(path, newOpts);
                Log.d(TAG, "compressedBitmap getHeight=" + compressedBitmap.getHeight());
                Log.d(TAG, "compressedBitmap getWidth=" + compressedBitmap.getWidth());

                File cacheFile = FileCacheUtils.getCacheImageFile("compress");
                Log.d(TAG, "cacheFile=" + cacheFile.getAbsolutePath());

                FileOutputStream fos = new FileOutputStream(cacheFile);
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();

                compressedBitmap.recycle();

                return cacheFile.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * When compression ends it reads the new width, sets mScale to compressed over source width
     * (1080 / 2160 = 0.5) and uploads; a result arriving after the run has ended is ignored.
     */
    private void lubanCompressFile(File imageFile) {
        Log.d(TAG, "lubanCompressFile imageFile=" + imageFile.exists());
        Log.d(TAG, "lubanCompressFile path=" + imageFile.getAbsolutePath());
        FileCompressUtils.lubanCompress(imageFile, new FileCompressUtils.OnFileCompressListener() {

            @Override
            public void OnCompressComplete(String path) {
                Log.d(TAG, "lubanCompressFile OnCompressComplete=" + path + " " + isStart);
                if (!isStart) {
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                mCompressImageWidth = options.outWidth;
                mCompressImageHeight = options.outHeight;
                mScale = (float) mCompressImageWidth / mSrcImageWidth;

                Log.d(TAG, "lubanCompressFile mCompressImageWidth=" + mCompressImageWidth);
                Log.d(TAG, "lubanCompressFile mCompressImageHeight=" + mCompressImageHeight);

                uploadFile(path);
            }
        });
    }

    private void startTimer() {
        // Removing the previous runnable keeps only one timeout pending. The timer is not
        // cancelled on success; if it fires after a finished run, onCallbackFail finds isStart
        // false and stays silent.
        MainThreadHolder.mainHandler.removeCallbacks(timeTaskRunnable);
        timeTaskRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "startTimer end");
                onCallbackFail();
                stopOCR();
            }
        };
        MainThreadHolder.mainHandler.postDelayed(timeTaskRunnable, DELAY_TIME);
    }

    private void uploadFile(String path) {
        Log.d(TAG, "uploadFile Path" + path);
        MultiFileUploader multiFileUploader = new MultiFileUploader();
        multiFileUploader.addFileToUpload(path);
        multiFileUploader.startUpload();
        multiFileUploader.setFilesUploadedListener(new MultiFileUploader.OnFilesUploadedListener() {
            @Override
            public void onFilesUploadStart() {
                Log.d(TAG, "uploadFile 上传开始");
            }

            @Override
            public void onFilesUploadSuccess(List<String> urls) {
                Log.d(TAG, "uploadFile 上传成功=" + urls.get(0));
                // Forwarded only while the run is active, so an upload finishing after the timeout
                // is dropped.
                if (isStart) {
                    onUploadSuccess(urls.get(0));
                }
            }

            @Override
            public void onFilesUploadFail(String msg) {
                Log.d(TAG, "uploadFile 上传失败");
                onCallbackFail();
            }
        });
    }

    /**
     * 开始扫描
     * @param imageBitmap
     */
    public void startOCR(Bitmap imageBitmap) {
        Log.d(TAG, "startOCR");
        // A null bitmap goes to onCallbackFail, which notifies the listener only if a run is
        // already active.
        if (imageBitmap == null) {
            onCallbackFail();
            return;
        }
        // isStart is set before the start callback and the timer, since every later outcome checks
        // it.
        isStart = true;
        mSrcImageWidth = imageBitmap.getWidth();
        mSrcImageHeight = imageBitmap.getHeight();
        onCallbackStart();
        startTimer();
        Log.d(TAG, "startOCR mSrcImageWidth=" + mSrcImageWidth + ",mSrcImageHeight=" + mSrcImageHeight);

        startThreadPoolExecutor(imageBitmap);
    }

    /**
     * 开始扫描
     * @param imageFile
     */
    public void startOCR(File imageFile) {
        Log.d(TAG, "startOCR");
        if (imageFile == null || !imageFile.exists()) {
            onCallbackFail();
            return;
        }
        isStart = true;
        onCallbackStart();
        startTimer();
        Log.d(TAG, "startOCR mSrcImageWidth=" + mSrcImageWidth + ",mSrcImageHeight=" + mSrcImageHeight);

        Runnable saveFileRunnable = new Runnable() {
            @Override
            public void run() {
                if (imageFile != null) {
                    uploadFile(imageFile.getAbsolutePath());
                } else {
                    onCallbackFail();
                }
            }
        };
        // Posting runs the upload on the main thread after startOCR returns, as the bitmap path
        // does.
        MainThreadHolder.mainHandler.post(saveFileRunnable);
    }

    public ImageOCRUtils(ImageOCRListener listener) {
        this.listener = listener;
    }

    private void onCallbackFail() {
        // The listener hears a failure only while isStart is true; stopOCR then clears it, so
        // later success, failure or timeout callbacks stay silent.
        if (listener != null && isStart) {
            listener.onOcrFail();
        }
        stopOCR();
    }

    private void onCallbackStart() {
        if (listener != null) {
            listener.onOcrStart();
        }
    }

    private void onUploadSuccess(String imageUrl) {
        if (listener != null && isStart) {
            listener.onUploadSuccess(imageUrl);
        }
        stopOCR();
    }

    /**
     * Returns null on any I/O error, which the caller turns into onCallbackFail.
     */
    private File saveBitmap(Bitmap bitmap) {
        //保存到文件，超过200KB时逐步降低质量
        File cacheFile = FileCacheUtils.getCacheImageFile("save");
        FileOutputStream fileOutputStream = null;
        int quality = 90;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            // 200 * 1024 = 204 800 bytes. Quality goes 90, 80, ... 0, so there are at most ten
            // encodes; if 70 is the first quality under the limit, three writes happen. The
            // quality-0 file is kept even if it is still larger.
            while (cacheFile.length() > 200 * 1024 && quality > 0) {
                fileOutputStream.close();
                quality -= 10;
                // Reopening the file truncates it before the next encode.
                fileOutputStream = new FileOutputStream(cacheFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            }

            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream when opening or encoding throws; closing it again after a normal
            // close has no effect.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cacheFile;
    }

    private void startThreadPoolExecutor(Bitmap imageBitmap) {
        ThreadPools.getPoolExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread; the upload or failure is posted back to the main
                // handler, so uploadFile and onCallbackFail run on the main thread.
                File imageFile = saveBitmap(imageBitmap);
                Runnable saveFileRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (imageFile != null) {
                            uploadFile(imageFile.getAbsolutePath());
                        } else {
                            onCallbackFail();
                        }
                    }
                };
                MainThreadHolder.mainHandler.post(saveFileRunnable);
            }
        });
    }

    /**
     * Only clears the flag; the timer and any upload in flight go on, but their results no longer
     * reach the listener.
     */
    public void stopOCR() {
        isStart = false;
    }
}
