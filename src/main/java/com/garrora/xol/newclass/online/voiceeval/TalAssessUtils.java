/*
 * Copies bundled asset files into app-specific external storage so the offline engine can read
 * them by file path, and skips any file already present. The array form copies each file of an
 * asset directory through the per-file form. The per-file form records its target directory in a
 * shared static field, which the array form then returns for callers to append a config name to. A
 * separate single-path form copies one asset into tal/record through a temporary file and a
 * rename.
 */
package com.garrora.xol.newclass.online.voiceeval;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.global.AppGlobal;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TalAssessUtils {

    private static final String TAG = "TalAssessUtils";

    /**
     * Holds the directory of the most recent per-file copy and is shared by every instance, so the
     * array form returns the directory of the last file it handled.
     */
    private static String mDirPath;

    /**
     * 将assets中的文件拷贝到外部files目录下的tal/record中，返回拷贝后的文件路径
     *
     * @param context
     * @param path
     */
    public String getFilePath(Context context, String path) {
        File file = null;
        // Uses the first external files directory of AppGlobal.application rather than the passed
        // context; when there is none, the method returns null.
        File[] files = ContextCompat.getExternalFilesDirs(AppGlobal.application, null);
        if (files.length > 0) {
            file = new File(files[0], "tal/record");
        }
        if (file != null) {
            if (!file.exists()) file.mkdirs();
            File filesDir = file;
            // An existing target is returned as is, without comparing its contents with the asset.
            File assesDir = new File(filesDir, File.separator + path);
            if (!assesDir.exists()) {
                // Writing to a .tmp file and then renaming means the final name appears only after
                // a full copy. On IOException the temp file stays, and the next call truncates and
                // copies it again.
                File tempFiles = new File(filesDir, File.separator + path + ".tmp");
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = context.getAssets().open(path);
                    fileOutputStream = new FileOutputStream(tempFiles);
                    byte[] bytes = new byte[1024 * 10];
                    int read = -1;
                    while ((read = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, read);
                    }
                    tempFiles.renameTo(assesDir);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                }
            }
            return assesDir.getPath();
        } else {
            return null;
        }
    }

    /**
     * 获取配置文件dirPath格式为：models/offline_v2.13.0.en
     *
     * @param context
     * @param fileName
     * @param dirPath
     * @return
     */
    public String getFilePath(final Context context, String fileName, String dirPath) {
        File assesDir = null;
        {
            // Mirrors the asset layout: dirPath models/offline_v2.13.0.en with fileName
            // cfg_en.json gives tal/models/offline_v2.13.0.en/cfg_en.json under the context's
            // external files directory.
            File filesDir = new File(context.getExternalFilesDir(""), "tal/" + dirPath);
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            mDirPath = filesDir.getPath();
            assesDir = new File(filesDir, fileName);
        }

        // On IOException the partial file is deleted, so the existence check does not accept it as
        // complete next time.
        if (!assesDir.exists()) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                String path = dirPath + File.separator + fileName;
                inputStream = context.getAssets().open(path);
                fileOutputStream = new FileOutputStream(assesDir);
                byte[] bytes = new byte[1024];
                int read = -1;
                while ((read = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, read);
                }
            } catch (IOException e) {
                Log.d(TAG, "getFilePath e:" + e);
                assesDir.delete();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.d(TAG, "getFilePath finally e:" + e);
                    }
                }
                closeQuietly(inputStream);
            }
        }
        return assesDir.getPath();
    }

    /**
     * Copies each listed file and returns mDirPath, while the individual paths are only logged.
     * With an empty array nothing is copied, and the value left by an earlier call is returned.
     */
    public String getFilePath(final Context context, String[] fileName, String dirPath) {
        for (String path : fileName) {
            Log.d(TAG, "path:" + getFilePath(context, path, dirPath));
        }
        return mDirPath;
    }

    /**
     * Close failures are only logged, so cleanup in a finally block cannot throw over the copy's
     * outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.d(TAG, "close e:" + e);
        }
    }

}
