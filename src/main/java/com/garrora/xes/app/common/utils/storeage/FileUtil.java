/*
 * Static helpers over file paths, with a few that go through Android storage APIs. Null or empty
 * paths are treated as absent. Deleting and sizing walk folders recursively through
 * deleteRecursively and size. saveBitmap writes through create and a file stream, while the two
 * copy-out methods share copy over content-resolver or file streams. Failures mostly come back as
 * false, null or 0 rather than as exceptions.
 */
package com.garrora.xes.app.common.utils.storeage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.garrora.xes.app.common.utils.AppConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;

/** Files and folders: exist, create, delete, size, MD5, bitmaps, copies to shared storage. */
public class FileUtil {
    public enum SizeUnit { B, KB, MB, GB }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Same as isFileExists(String), so it is also true for folders.
     */
    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    public static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isDir(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    /** Creates the file (and its folders) if it is not there; true when it exists afterwards. */
    public static boolean create(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File f = new File(path);
        // An existing folder at the path counts as failure; an existing file counts as success and
        // is left untouched.
        if (f.exists()) {
            return f.isFile();
        }
        File parent = f.getParentFile();
        // Missing parent folders are created first, because createNewFile fails without them.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return f.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createOrExistsDir(File dir) {
        // True when the path is a folder afterwards; a file with that name gives false.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File f = new File(path);
        // A missing file counts as deleted; a folder is never deleted here and gives false.
        return !f.exists() || (f.isFile() && f.delete());
    }

    public static boolean deleteFile(File f) {
        return f == null || !f.exists() || (f.isFile() && f.delete());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path), true);
    }

    public static boolean deleteDir(String path) {
        return deleteDir(path, true);
    }

    /** Deletes what the folder holds, and the folder itself when deleteRoot. */
    public static boolean deleteDir(String path, boolean deleteRoot) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path), deleteRoot);
    }

    /** Deletes what the folder holds; the folder stays. */
    public static boolean deleteFilesInDir(String path) {
        return deleteDir(path, false);
    }

    /** Empties a cache folder; true when nothing is left in it. */
    public static boolean cleanCustomCache(File dir) {
        return dir != null && deleteRecursively(dir, false);
    }

    /**
     * Keeps deleting after a failure and ANDs the results, so one file that won't delete makes the
     * whole call false while the rest are still removed. listFiles returns null for an unreadable
     * folder; then only the folder's own delete is tried, which fails if the folder is not empty.
     */
    private static boolean deleteRecursively(File f, boolean deleteSelf) {
        if (!f.exists()) {
            return true;
        }
        boolean ok = true;
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    ok &= deleteRecursively(c, true);
                }
            }
        }
        if (deleteSelf) {
            ok &= f.delete();
        }
        return ok;
    }

    /** Size in bytes of a file or of all files under a folder; 0 when it does not exist. */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return size(new File(path));
    }

    public static long getFileSize(File file) {
        return file == null ? 0 : size(file);
    }

    /**
     * Sums file lengths depth first, and folders themselves add nothing: a folder holding files of
     * 100 and 250 bytes plus a subfolder with a 50-byte file gives 400.
     */
    private static long size(File f) {
        if (!f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    /** The size in the unit, two decimals, without the unit ("12.35"). */
    public static String formatFileSizeWithoutB(Context context, long size, SizeUnit unit) {
        double v;
        switch (unit) {
            case KB:
                v = size / 1024d;
                break;
            case MB:
                v = size / (1024d * 1024d);
                break;
            case GB:
                v = size / (1024d * 1024d * 1024d);
                break;
            default:
                v = size;
                break;
        }
        // Locale.US fixes the decimal point. For example, 1572864 bytes in MB is 1.5 and formats
        // as "1.50"; in B the same size gives "1572864.00".
        return String.format(Locale.US, "%.2f", v);
    }

    /** Upper-case hex MD5 of the file's bytes; null when it cannot be read. */
    public static String getFileMD5ToString(String path) {
        // Folders and missing or empty paths fail isFile and return null; the hex here is
        // upper-case, unlike MD5Utils.
        if (!isFile(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
        return saveBitmap(bitmap, path, recycle, 100);
    }

    /** Writes the bitmap as JPEG (PNG for a .png path); recycles it afterwards when asked. */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle, int quality) {
        // create makes the parent folders and an empty file first; the stream then overwrites it.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || !create(path)) {
            return false;
        }
        // The extension check ignores case, so .PNG also gets PNG; the quality value only matters
        // for JPEG.
        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean ok;
        try (OutputStream out = new FileOutputStream(path)) {
            ok = bitmap.compress(format, quality, out);
        } catch (IOException e) {
            ok = false;
        }
        // The bitmap is recycled whether or not writing succeeded, so with recycle set the caller
        // must not use it afterwards.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ok;
    }

    /** The camera folder of shared storage (created when missing). */
    public static File getDCIMDirectory() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The folder is returned whether or not creating it worked.
        createOrExistsDir(dir);
        return dir;
    }

    /** Copies the file into the shared Documents folder under fileName; its Uri, or null. */
    public static Uri moveFileToPublicDocuments(File source, String fileName) {
        Context context = AppConfigManager.getApplication();
        if (context == null || source == null || !source.isFile()) {
            return null;
        }
        // From Android 10 the file goes through a MediaStore row under Documents; before that it
        // is written straight into the public folder, replacing any file with the same name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                copy(source, out);
                return uri;
            } catch (IOException e) {
                // Removes the half-written entry so that no empty item stays in the shared
                // collection.
                resolver.delete(uri, null, null);
                return null;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        createOrExistsDir(dir);
        File target = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(target)) {
            copy(source, out);
            return Uri.fromFile(target);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the file into the folder the user picked (a document tree Uri). */
    public static boolean saveFileToSelectedLocation(File source, Uri treeUri) {
        Context context = AppConfigManager.getApplication();
        if (context == null || source == null || !source.isFile() || treeUri == null) {
            return false;
        }
        DocumentFile dir = DocumentFile.fromTreeUri(context, treeUri);
        if (dir == null) {
            return false;
        }
        // Created with a generic binary MIME type under the source file's own name.
        DocumentFile target = dir.createFile("application/octet-stream", source.getName());
        if (target == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(target.getUri())) {
            copy(source, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(File source, OutputStream out) throws IOException {
        // openOutputStream may return null; turning that into an IOException sends callers down
        // their normal failure path. The output stream is left open for the caller's
        // try-with-resources to close.
        if (out == null) {
            throw new IOException("no output stream");
        }
        try (InputStream in = new FileInputStream(source)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
