package com.garrora.xes.plugin.classgroup.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * The plugin's file folders.
 */
public class FileUtil {

    /**
     * The folder of the plugin's images (jiazhanghui/images, JzhConstants' image folder) in the app's files, made when
     * missing. JzhConstants' own static setup calls this before its IMAGE_DIR is set, so the path is made here.
     */
    public static File getImageDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, JzhConstants.ROOT_DIR + File.separator + "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The folder of the plugin's voice and media downloads (JzhConstants' voice folder) in the app's files. */
    public static File getVoiceDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, JzhConstants.VOICE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A folder childName in the app's cache (the external one when there is one), made when missing. */
    public static String cachePath(Context context, String childName) {
        return com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil.cachePath(context, childName);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** The size of the file in bytes, 0 when there is none. */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Whether the storage that holds dir (or the app's files) has at least 10 MB free. */
    public static boolean hasDataSpace(Context context, File dir) {
        File target = dir != null && dir.exists() ? dir : context.getFilesDir();
        try {
            StatFs stat = new StatFs(target.getPath());
            return stat.getAvailableBytes() >= 10L * 1024 * 1024;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Opens the file in another app that shows its type; a toast-free no-op when none does. */
    public static void openFileWithSysApp(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        try {
            context.startActivity(Intent.createChooser(intent, name));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
