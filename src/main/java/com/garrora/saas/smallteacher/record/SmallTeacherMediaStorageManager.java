/*
 * Builds per-student folder paths for recorded videos and text under the app's files area, and
 * clears old recordings. createVideoFile and createTextFile both take the subfolder name from the
 * student id in AppGlobalUtil's user info, so that info must be set before either is called.
 * deleteAllFile later walks the same video root and removes the files found one level down in each
 * student folder.
 */
package com.garrora.saas.smallteacher.record;

import android.content.Context;

import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;

import java.io.File;

/**
 * 媒体文件存储管理类
 * 负责创建录制文件的存储目录及清理历史文件
 */
public class SmallTeacherMediaStorageManager {
    private static final String TAG = "MediaStorageManager";

    // 根目录名称
    private static final String ROOT_DIR_NAME = "small_teacher_record_path";
    private static final String ROOT_TEXT_DIR_NAME = "small_teacher_record_text_path";
    private final Context mContext;

    /**
     * 构造函数，保存 ApplicationContext
     */
    public SmallTeacherMediaStorageManager(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by this manager.
        mContext = context.getApplicationContext();
    }

    /**
     * 创建视频文件目录
     * @return 文件目录
     */
    public String createVideoFile() {
        // Concatenation turns the id into text; for example, stuId 1024 gives "1024" and the
        // relative path "small_teacher_record_path/1024".
        String deviceId = AppGlobalUtil.getInstance().getUserInfo().stuId + "";
        if (deviceId.trim().isEmpty()) {
            deviceId = "unknown_stu";
        }

        String path = ROOT_DIR_NAME + "/" + deviceId.trim();
        // getExternalFilesDir creates the folder when it is missing, so callers get a directory
        // ready for new files.
        return CoreBusiness.getApplication().getExternalFilesDir(path).getAbsolutePath();
    }
    /**
     * 创建文本文件目录
     * @return 文件目录
     */
    public String createTextFile() {
        String deviceId = AppGlobalUtil.getInstance().getUserInfo().stuId + "";
        if (deviceId.trim().isEmpty()) {
            deviceId = "unknown_stu";
        }

        // Text files live under a separate root, and deleteAllFile only walks ROOT_DIR_NAME, so
        // these files are left in place.
        String path = ROOT_TEXT_DIR_NAME + "/" + deviceId.trim();
        File dir = CoreBusiness.getApplication().getExternalFilesDir(path);
        // getExternalFilesDir returns null when shared storage is not mounted; in that case the
        // same relative path is built under getFilesDir and created with mkdirs.
        if (dir == null) {
            // External storage unavailable: use app-internal storage instead.
            dir = new File(CoreBusiness.getApplication().getFilesDir(), path);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除历史文件
     */
    public void deleteAllFile() {
        // Deletion runs on its own thread so the file I/O stays off the caller's thread; the
        // method returns at once and gives no result or callback when the work ends.
        new Thread(() -> {
            try {
                // 1. 检查应用上下文是否有效
                android.content.Context appContext = CoreBusiness.getApplication();
                if (appContext == null) {
                    SmallTeacherLog.logE(TAG, "deleteAllFile: 上下文为空");
                    return;
                }

                // 2. 获取根目录（ROOT_DIR_NAME）
                File rootDir = appContext.getExternalFilesDir(ROOT_DIR_NAME);
                // 校验根目录是否存在
                if (rootDir == null || !rootDir.exists()) {
                    // A null root means external storage is unavailable, and a missing root means
                    // nothing was ever recorded; both cases stop here without deleting anything.
                    SmallTeacherLog.logE(TAG, "deleteAllFile: 根目录不存在");
                    return;
                }

                // 3. 遍历根目录下的所有二级目录（用户ID目录）及文件
                File[] userDirs = rootDir.listFiles();
                // Counts only files actually removed; it is reported in the debug log after the
                // walk.
                int deleteCount = 0;

                if (userDirs != null) {
                    // Loose files sitting directly in the root are skipped, and only the
                    // per-student folders are opened.
                    for (File userDir : userDirs) {
                        // 只处理二级目录（userId目录）
                        if (!userDir.isDirectory()) {
                            continue;
                        }
                        // 遍历userId目录下的所有文件
                        File[] files = userDir.listFiles();
                        if (files != null) {

                            // Because of the short-circuit, delete is only tried on regular files;
                            // a nested folder goes straight to the failure log without being
                            // touched, and that log line names the student folder.
                            for (File file : files) {
                                // 仅删除文件，子目录不删除并按失败记录
                                if (file.isFile() && file.delete()) {
                                    // 文件删除成功
                                    deleteCount++;
                                } else {
                                    // 文件删除失败
                                    SmallTeacherLog.logE(TAG, "deleteAllFile: 文件删除失败：" + userDir.getAbsolutePath());
                                }
                            }
                        }
                    }
                    // 4. 仅删除文件，不删除任何目录
                    SmallTeacherLog.logD(TAG, "deleteAllFile: 成功删除 " + deleteCount + " 个文件");
                } else {
                    // 根目录下无文件
                    SmallTeacherLog.logD(TAG, "deleteAllFile: 目标目录为空，无需删除");
                }

            } catch (Exception e) {
                // 捕获所有异常，防止崩溃
                SmallTeacherLog.logE(TAG, "deleteAllFile 异常：" + e.getMessage());
            }

        }).start();

    }
}
