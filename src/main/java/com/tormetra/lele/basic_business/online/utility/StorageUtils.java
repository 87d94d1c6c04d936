/*
 * Resolves, creates and caches a named directory in app-specific external storage, then hands it
 * to a listener from a background IO task. getPhotoParentFile queues the work, and
 * getOrCreateExternalDir, synchronized on the class, does the lookup. It returns the cached
 * directory when the same name was requested last and the folder still exists; otherwise it checks
 * the mount state, resolves and creates the folder, and replaces the cache. Only one name is
 * cached, so alternating between names resolves the directory again each time.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.IOException;

/**
 * 存储工具类，用于管理应用的存储目录
 * 线程安全地缓存目录，避免重复创建目录
 */
public class StorageUtils {

    // 定义回调接口，用于通知文件准备完成或出错
    public interface OnFileReadyListener {
        /**
         * 文件准备就绪的回调方法
         * @param file 目标目录文件
         */
        void onReady(File file);

        /**
         * 文件准备过程中出错的回调方法
         * @param error 错误信息
         */
        void onError(Throwable error);
    }

    // 缓存的外部文件目录，使用volatile确保可见性
    private static volatile File cachedExternalFilesDir;
    /**
     * Holds the name the cached directory was resolved for; both cache fields are written together
     * inside the synchronized method.
     */
    private static volatile String cachedDirName;

    /**
     * 获取照片父目录的异步方法
     * @param context 应用上下文
     * @param dir 目标目录名
     * @param listener 文件准备就绪的回调监听器
     */

    public static void getPhotoParentFile(Context context, String dir, OnFileReadyListener listener) {

        // 在后台线程执行文件操作，避免阻塞主线程
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("getPhotoParentFile") {
            @Override
            public void runTask() {
                // Runs on the IO task service's thread, so listener callbacks arrive there rather
                // than on the caller's thread; only IOException reaches onError.
                try {
                    // 同步获取或创建外部文件目录
                    File dirFile = getOrCreateExternalDir(context, dir);
                    // 通过回调返回结果
                    listener.onReady(dirFile);
                } catch (IOException e) {
                    // 通过回调返回错误信息
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * 同步获取或创建外部目录的核心方法
     * @param context 应用上下文
     * @param dir 目标目录名
     * @return 目标目录文件
     * @throws IOException 当存储不可用或目录创建失败时抛出
     */
    private static synchronized File getOrCreateExternalDir(Context context, String dir) throws IOException {
        // 检查是否有缓存的目录文件且仍然存在
        if (cachedExternalFilesDir != null && TextUtils.equals(cachedDirName, dir) && cachedExternalFilesDir.exists()) {
            // A cache hit needs the same name and a folder that still exists, so a deleted folder
            // is created again.
            return cachedExternalFilesDir;
        }

        // 检查外部存储是否可写
        if (!isExternalStorageWritable()) {
            throw new IOException("External storage not available");
        }
        File dirFile = null;
        // 根据Android版本选择不同的目录获取方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // From API 29 the folder is nested as Pictures/<dir> in the app's external files;
            // below that, getExternalFilesDir(dir) uses dir itself as the type folder.
            dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES ), dir);
        } else {

            dirFile = context.getExternalFilesDir(dir);
        }

        // 检查目录是否获取成功
        if (dirFile == null) {
            throw new IOException("Failed to get external files directory");
        }

        // 确保目录存在，不存在则创建
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            throw new IOException("Failed to create directory: " + dirFile.getAbsolutePath());
        }

        // 缓存目录文件以便后续使用
        cachedExternalFilesDir = dirFile;
        cachedDirName = dir;
        return dirFile;
    }

    /**
     * 检查外部存储是否可写
     * @return 如果可写返回true，否则返回false
     */
    private static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable, so read-only or removed storage makes the lookup
        // fail with an IOException.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
