/*
 * Resolves app cache directories and writes bitmaps into them as JPEG files. creatCachePath must
 * run before saveBitmapToSDCard and findFirstImage, because both build names under the static
 * directory it records. Each name is the MD5 of a source path plus ".jpg", so one source maps to
 * one file, and that file is reused once written. createImageFile and saveOutput work on their
 * own: they make timestamped files in a fixed image folder and write a bitmap at quality 75.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Directory for first-frame JPEGs; it stays null until creatCachePath sets it.
     */
    private static String sVideFirstImage;

    /**
     * 获取相关缓存路径
     * @param childName
     * @return
     */
    public static String cachePath(Context context, String childName ){
        String cachePath;
        // External cache is used when storage is mounted or is built in and the directory is
        // available, and internal cache otherwise. The result is null only when the chosen path is empty.
        File externalCacheDir = null;
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) || (!Environment.isExternalStorageRemovable())) {
            externalCacheDir = context.getExternalCacheDir();
        }
        if (externalCacheDir != null) {
            cachePath = externalCacheDir.getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        // childName is only appended here; the directory itself is not created.
        return cachePath + File.separator + childName;
    }
    /**
     * 判断文件路径是否有效
     * @param path
     * @return
     */
    public static boolean isValidFile(String path) {

        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            // True for any existing entry at the path, a directory included.
            return file != null && file.exists();
        }
    }

    public static void creatCachePath(String path){
        String finalPath = FileUtil.cachePath(NimHelper.getmContext(), path);
        File file = new File(finalPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path is stored whether or not the directory could be made.
        sVideFirstImage = finalPath;
    }

    public static String saveBitmapToSDCard(Bitmap bm, String path) {
        // path only keys the cache. A given source path always maps to the same MD5-named file, so
        // an existing file is returned without compressing bm again.
        File file = new File(sVideFirstImage + "/" + MD5.getStringMD5(path) + ".jpg");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure the caller gets "". After a successful write the jpg path is
            // returned.
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }


    public static String findFirstImage(String path){
        File file = new File(sVideFirstImage + "/" + MD5.getStringMD5(path) + ".jpg");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return "";
    }


    /**
     * 根据当前时间创建图片文件
     * @param folder
     * @param suffix
     * @return
     */
    public static File createImageFile(String folder, String suffix) {
        // folder is a file-name prefix, not a subdirectory: ("IMG_", ".jpg") gives
        // IMG_<millis>.jpg inside this cache folder. Only the directory is created here, not the
        // file.
        String finalPath = cachePath(NimHelper.getmContext(), "$$teacherApp$$image");

        File dir = new File(finalPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, folder + System.currentTimeMillis() + suffix);
    }

    /**
     *保存圖片
     * @param input
     * @param file
     * @return
     */
    public static boolean saveOutput(Bitmap input, File file) {
        if (input == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            input.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } catch (IOException e) {
            e.printStackTrace();
            input.recycle();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 回收内存
        input.recycle();
        return true;
    }

}
