/*
 * Finds or creates an app-specific external directory off the calling thread and reports it
 * through a listener. getPhotoParentFile queues a task on the IO task service, and that task calls
 * the synchronized getOrCreateExternalDir. That method keeps the last directory and its name in
 * two volatile fields. It reuses them while the same name is requested and the directory still
 * exists.
 */
package com.garrora.saas.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.IOException;

public class StorageUtils {
    private static volatile File cachedExternalFilesDir;
    private static volatile String cachedDirName;

    public static void getPhotoParentFile(Context context,String dir,OnFileReadyListener listener){
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("getPhotoParentFile") {
            @Override
            public void runTask() {
                // The listener is called from inside the task, on the thread the IO task service
                // runs it on. An IOException goes to onError instead of onReady.
                try {
                    File externalFilesDir = getOrCreateExternalDir(context, dir);
                    listener.onReady(externalFilesDir);
                } catch (IOException e) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * 获取或创建外部存储目录，结果会被缓存
     */
    private static synchronized File getOrCreateExternalDir(Context context, String dir ) throws IOException {
        // The cache holds a single entry: a different name, or a directory deleted since it was
        // cached, leads to a fresh lookup.
        if (cachedExternalFilesDir != null && TextUtils.equals(cachedDirName, dir) && cachedExternalFilesDir.exists()) {
            return cachedExternalFilesDir;
        }

        if (!isExternalStorageWritable()) {
            throw new IOException("External storage not available");
        }

        // 实际创建逻辑
        // 根据Android版本选择不同的获取方式

        File result ;
        // From Android Q the folder sits under the app's Pictures directory; earlier, the name is
        // passed as the type. A name "photo" therefore gives .../files/Pictures/photo on Q and
        // later, and .../files/photo before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dir );
        } else {
            result = context.getExternalFilesDir( dir);
        }

        // On the pre-Q path, a null from getExternalFilesDir becomes an IOException delivered to
        // onError.
        if (result == null) {
            throw new IOException("Failed to get external files directory");
        }

        // 确保目录存在
        if (!result.exists() && !result.mkdirs()) {
            throw new IOException("Failed to create directory: " + result.getAbsolutePath());
        }

        // 缓存结果
        cachedExternalFilesDir = result;
        // The cache fields are written only after the directory is known to exist, so a failed
        // attempt leaves the previous entry in place.
        cachedDirName = dir;
        return result;
    }

    /**
     * 检查外部存储是否可写
     */
    private static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public interface OnFileReadyListener {

        void onReady(File file);

        void onError(Throwable error);
    }


}
