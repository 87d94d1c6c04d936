/*
 * Turns an image file into a JPEG data URI string, and stores, reads or clears strings in a
 * per-account ACache folder under Constants.PATH_DATA. The cache helpers all resolve the same
 * folder from the account name, so a value saved under an account and key is read back with the
 * same pair. Empty arguments make them return early or return null.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.elbevio.jazhanghui.activity.app.Constants;
import com.elbevio.jazhanghui.activity.common.ACache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

public class FileBase64Util {

    /**
     * Gives the lowercased text after the last dot, e.g. "Photo.JPG" gives "jpg". It returns null
     * for a missing file, a directory, a name without a dot or a name ending in a dot.
     */
    private static String getSuffix(File file) {
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        } else {
            String fileName = file.getName();
            if (fileName.equals("") || fileName.endsWith(".")) {
                return null;
            } else {
                int index = fileName.lastIndexOf(".");
                return index != -1 ? fileName.substring(index + 1).toLowerCase(Locale.US) : null;
            }
        }
    }

    private static String getMimeType(File file) {
        String suffix = getSuffix(file);
        if (suffix == null) {
            return "file/*";
        } else {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            if (!TextUtils.isEmpty(type)) {
                return type;
            } else {
                return "file/*";
            }
        }
    }

    /**
     * Returns null for an empty path, a missing file, or a file that cannot be decoded as an
     * image. The body is the decoded bitmap
     * re-compressed as JPEG at quality 20 of 100.
     */
    public static String createFileBase64(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return null;
        File file = new File(filePath);
        if (!file.exists())
            return null;
        StringBuilder base64 = new StringBuilder();
        base64.append("data:");
        // The header is always image/jpeg, whatever the source format, because the bitmap is
        // re-encoded as JPEG below.
        base64.append("image/jpeg");
        base64.append(";base64,");
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null)
                return null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //压缩图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            byte[] appicon = baos.toByteArray();
            // NO_WRAP keeps the base64 text on one line, so the data URI has no embedded line
            // breaks.
            byte[] buffer = Base64.encode(appicon, Base64.NO_WRAP);
            // Base64 output is plain ASCII, so building the String with the default charset leaves
            // it unchanged.
            base64.append(new String(buffer));
        }
        return base64.toString();
    }

    private static File getFileDir(String account) {
        // Each account gets its own subfolder named after the account string.
        return new File(Constants.PATH_DATA, account);
    }

    //保存base64到app文件夹
    public static void saveBase64ToAppFile(String account, String key, String base64){
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(key) || TextUtils.isEmpty(base64)) return;
        ACache aCache = ACache.get(getFileDir(account));
        aCache.put(key, base64);
    }

    public static String getBase64FromAppFile(String account, String key){
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(key)) return null;
        ACache aCache = ACache.get(getFileDir(account));
        return aCache.getAsString(key);
    }

    public static void deleteFileDir(String account){
        if (TextUtils.isEmpty(account)) return;
        ACache aCache = ACache.get(getFileDir(account));
        // Removes every cached entry for that account, not a single key.
        aCache.clear();
    }
}
