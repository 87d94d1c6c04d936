/*
 * Resolves a per-student directory for recorded text files, preferring app-specific external
 * storage and falling back to internal storage.
 */
package com.tormetra.lele.ai.expression.record;

import android.content.Context;

import java.io.File;

import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class AIMediaStorageManager {
    private static final String TAG                = "AIMediaStorageManager";
    private static final String ROOT_DIR_NAME      = "ai_api_record_path";
    private static final String ROOT_TEXT_DIR_NAME = "ai_record_text_path";

    private Context context;

    public AIMediaStorageManager(Context context) {
        // Only the application context is kept, so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 创建文本文件目录（返回目录路径）
     */
    public String createTextFile() {
        //集合隔离需要根据不同用户创建
        String userStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        // A student id that is blank after trimming is grouped under a shared fallback folder.
        String threeDir = userStuId.trim().isEmpty() ? "unknown_stu" : userStuId.trim();

        String textDir = ROOT_TEXT_DIR_NAME + "/" + threeDir;
        // getExternalFilesDir creates the directory when it can and returns null when external
        // storage is unavailable.
        File dir = context.getExternalFilesDir(textDir);
        if (dir == null) {
            // External storage unavailable: use app-internal storage instead.
            dir = new File(context.getFilesDir(), textDir);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

}
