/*
 * Resolves a base cache directory for the application and builds subdirectory paths and
 * timestamped image file names under it, then writes bitmaps into those files. Each path helper
 * calls getAppCacheDirPath, appends a FileConfig subpath after a separator, and passes the result
 * through FileUtils2.ensureDirectory before returning it. The two save methods get a file name
 * from getCacheImageFile or getCacheImageFilePNG and then re-encode the bitmap at falling quality
 * while the file is larger than a size limit. The Application is read from AppContextHolder, so
 * the holder must be filled before any of these calls.
 */
package com.evrirex.jiuzhang.modules.utils;

import app.context.AppContextHolder;
import app.util.FileUtils2;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCacheUtils {



    /**
     * Below API 24 (N) this returns the app's private data directory; from N on it returns the
     * external cache directory, or the internal cache directory when external storage is
     * unavailable. Callers append a FileConfig subpath after a separator.
     */
    public static String getAppCacheDirPath() {
        String cacheDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Application application;
            // The holder field is read inside a block synchronized on the AppContextHolder class;
            // the lock covers only that read, not the later calls on the application.
            synchronized (AppContextHolder.class) {
                application = AppContextHolder.instance.application;
            }
            cacheDir = application.getApplicationInfo().dataDir;
        } else {
            Application application;
            synchronized (AppContextHolder.class) {
                application = AppContextHolder.instance.application;
            }
            File externalCacheDir = application.getExternalCacheDir();
            cacheDir = externalCacheDir != null ? externalCacheDir.getAbsolutePath()
                    : application.getCacheDir().getAbsolutePath();
        }
        return cacheDir;
    }

    /**
     * 获取asr 路径
     * @return
     */
    public static String getASRDebugFilePath(){
        // Builds the base path plus the ASRDebug subdirectory and returns the absolute path of the
        // File that ensureDirectory hands back.
        File ASRDebugFileDir = FileUtils2.ensureDirectory(FileCacheUtils.getAppCacheDirPath()
                + File.separator + FileConfig.ASR_DEBUG_DIR);

        return ASRDebugFileDir.getAbsolutePath();
    }



    /**
     * Returns a directory path, the save_voice subdirectory of the base, not a file path.
     */
    public static String getASRVoiceFilePath(){
        File imageDir = FileUtils2.ensureDirectory(FileCacheUtils.getAppCacheDirPath()
                + File.separator + FileConfig.savePathVoiceDir);
        return imageDir.getAbsolutePath();
    }

    public static String getCacheImageDir() {
        File imageDir = FileUtils2.ensureDirectory(FileCacheUtils.getAppCacheDirPath()
                + File.separator + FileConfig.savePathImageDir);
        return imageDir.getAbsolutePath();
    }

    /**
     * Only a File object is built; nothing is written to disk. The name is prefix + "_" + current
     * epoch milliseconds + ".jpg". For example, prefix "crop" at 1234567 ms gives crop_1234567.jpg
     * in save_images. Two calls with the same prefix in the same millisecond give the same name.
     */
    public static File getCacheImageFile(String cropedImagePrefix) {
        File imageDir = FileUtils2.ensureDirectory(FileCacheUtils.getAppCacheDirPath()
                + File.separator + FileConfig.savePathImageDir);
        File croppedImageFile = new File(imageDir, cropedImagePrefix
                + "_" + System.currentTimeMillis() + ".jpg");
        return croppedImageFile;
    }

    /**
     * Same naming rule as getCacheImageFile but with a .png extension.
     */
    public static File getCacheImageFilePNG(String cropedImagePrefix) {
        File imageDir = FileUtils2.ensureDirectory(FileCacheUtils.getAppCacheDirPath()
                + File.separator + FileConfig.savePathImageDir);
        File croppedImageFile = new File(imageDir, cropedImagePrefix
                + "_" + System.currentTimeMillis() + ".png");
        return croppedImageFile;
    }

    /**
     * Encodes JPEG at quality 90, then loops while the file exceeds 200 * 1024 = 204800 bytes,
     * lowering quality by 10 each pass. A 300 KB first result is retried at 80, 70 and so on,
     * stopping at 0 even if the file is still too large. Returns the file, or null when opening or
     * writing fails.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File f = getCacheImageFile("crop");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            while (f.length() > 200 * 1024 && quality > 0) {
                fos.close();
                quality -= 10;
                // A new FileOutputStream on the same path truncates the file, so each pass
                // replaces the previous encoding instead of appending to it.
                fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
            fos.flush();
            fos.close();
            return f;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the return in the try as well, closing the stream a second time; closing
            // an already closed FileOutputStream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Follows the same flow as saveBitmap, but with the PNG format and a "thumb" prefix. Returns
     * the written file, or null on an I/O failure.
     */
    public static File saveBitmapWithPNG(Bitmap bitmap) {
        File f = getCacheImageFilePNG("thumb");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            while (f.length() > 200 * 1024 && quality > 0) {
                fos.close();
                quality -= 10;
                fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            }
            fos.flush();
            fos.close();
            return f;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
