package com.garrora.photo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garrora.photo.QZConfigOptions;
import com.garrora.photo.QZPhotoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sizes, files and request headers of the photo SDK.
 */
public class CommonUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Size of the file in bytes, 0 when it does not exist. */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Writes the bitmap as JPEG (quality 100) to the path; false when it can't. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return writeJpeg(bitmap, 100, path);
    }

    /** Writes the bitmap as JPEG at the quality to the path, making its folder when needed. */
    public static boolean compressImage(Context context, Bitmap bitmap, int quality, String path) {
        return writeJpeg(bitmap, quality, path);
    }

    private static boolean writeJpeg(Bitmap bitmap, int quality, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LogUtils.i("CommonUtil", "write image failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Headers every request of the SDK carries: the app key, the device and the signed-in user, and the time of the
     * request; extra entries are added over them.
     */
    public static Map<String, String> dynamic(Map<String, String> extra) {
        Map<String, String> headers = new HashMap<>();
        QZPhotoService service = QZPhotoService.getInstance();
        put(headers, "appkey", service.getAppkey());
        QZConfigOptions options = service.getConfigOptions();
        if (options != null) {
            put(headers, "device-id", options.getDeviceId());
            put(headers, "user-id", options.getTalUserId());
        }
        put(headers, "version", service.getVersion());
        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (extra != null) {
            headers.putAll(extra);
        }
        return headers;
    }

    private static void put(Map<String, String> headers, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
    }
}
