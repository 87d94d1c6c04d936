/*
 * Prepares and tracks local courseware resources. copyCommonResource copies the bundled common_web
 * assets into the app's files directory on an IO thread. A digest value kept in SpUtil makes that
 * copy run only once per digest. The other static helpers check a time window, parse numbers, save
 * the download map as JSON and decide whether a cached id and version can be reused. The helpers
 * send their diagnostics through aliyunLog, tagged with this class as the main module.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.IOException;
import java.util.HashMap;

public class CourseDownLoadUtils {

    //copy资源到files目录
    private static String CommonResourcePath = "common_web";
    /**
     * Resolves to <filesDir>/course/common_web. It is computed when the class loads, so
     * OnlineApplication.APPLICATION must already be set by then.
     */
    private static String unZipCommonResourcePath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course/" + CommonResourcePath;


    /**
     * 拷贝资源
     */
    public static void copyCommonResource() {
        // The copy runs as a task on the IO task service, so copyCommonResource returns before any
        // file is written and callers cannot wait on it.
        RunnableTask copyTask = new RunnableTask("copyResource") {
            @Override
            public void runTask() {
                try {
                    String[] fileNames = OnlineApplication.APPLICATION.getResources().getAssets().list(CommonResourcePath);
                    // An empty asset folder means there is nothing to copy, so the task ends
                    // without touching the stored digest.
                    if (fileNames.length == 0) {
                        LogUtil.d("CourseDownLoadUtils", () -> "copyCommonResource common_web is not exist return");
                        return;
                    }
                } catch (IOException e) {
                    aliyunLog("copyCommonResource", "*****copyCommonResource error" + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                // This constant is compared with the value saved after the last completed copy.
                // Changing it makes the next run copy again.
                String md5 = "1e91824c63150f146cce2d6097039a80";
                String oldMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_md5", "");
                //只判断md5
                if (TextUtils.equals(oldMd5, md5)) {
                    LogUtil.d("CourseDownLoadUtils", () -> "copyCommonResource md5 is exist return");
                    aliyunLog("copyCommonResource", "md5 is exist return");
                    return;
                }
                FileUtil.copyPreCacheToDataFolder(OnlineApplication.APPLICATION, CommonResourcePath, unZipCommonResourcePath);
                // The digest is saved only after the copy call returns. If the copy throws, the
                // old value stays and the next run tries again.
                SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_md5", md5);
                aliyunLog("copyCommonResource", "copyPreCacheToDataFolder end");
                LogUtil.d("CourseDownLoadUtils", () -> "copyCommonResource copyPreCacheToDataFolder end");
                CourseFullLinkUtils.setLoadFullLinkTag("1",
                        "2",
                        "sdk_common_package");
            }
        };
        AppTaskServiceMan.getInstance().getIOTaskService().execute(copyTask);
    }

    private static final String TAG = "CourseDownLoadUtils";


    /**
     * Returns true when createTime lies less than two hours from now, in either direction. The
     * difference is taken in whole seconds, made absolute, then split into days and leftover
     * hours. Example: 7199 s gives 0 days and 1 hour, so true; 7200 s gives 0 days and 2 hours, so
     * false; 86400 s gives 1 day, so false.
     */
    public static boolean getStandardDate(long createTime) {
        try {
            long diff = Math.abs((System.currentTimeMillis() - createTime) / 1000);
            long days = diff / (60 * 60 * 24);
            long hours = (diff - days * (60 * 60 * 24)) / (60 * 60);
            LogUtil.d("CourseDownLoadUtils", () -> "getStandardDate  days " + days + " hours " + hours);
            return days <= 0 && hours <= 1 ? true : false;
        } catch (Exception e) {
            aliyunLog("getStandardDate", "*****getStandardDate error" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param hashMap 下载保存对象
     */
    public static void processListToJSONAndSave(HashMap<String, CourseCacheMode> hashMap) {
        // Serializes the whole map, so each call replaces the value stored under course2 rather
        // than merging into it.
        String jsonStr = new Gson().toJson(hashMap);
        LogUtil.d(TAG, () -> {
            return "processListToJSONAndSave 下载保存xml " + jsonStr;
        });
        aliyunLog("processListToJSONAndSave", "下载保存xml " + jsonStr);
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("course2", jsonStr);

    }


    /**
     * Parses through Float and truncates toward zero, so "12.9" gives 12 and "-3.7" gives -3.
     * Integers above 2^24 can lose precision: "16777217" becomes 16777216. A null or non-numeric
     * string throws.
     */
    public static Long processStringToLong(String number) {
        Float aFloat = Float.valueOf(Float.parseFloat(number));
        return aFloat.longValue();
    }


    /**
     * 判断本地缓存里的id和version下载地址要不要被重新下载
     *
     * @param id
     * @param version
     * @param mLocalIdHashMap 本地id和对应的版本
     * @return true 不要重新下载
     */
    public static boolean isExistIdAndVersion(String id, String version, HashMap<String,String> mLocalIdHashMap) {
        LogUtil.d(TAG, () -> "isExistIdAndVersion id " + id + " version " + version);
        // Only one path returns false: the id is in the map, version is non-empty, and version
        // differs by equals from the stored value. Example with map {a=2}: (a, 3) gives false,
        // while (a, 2), (b, 3) and (a, "") give true. The match is exact, so "2.0" and "2" differ.
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        if (mLocalIdHashMap == null || mLocalIdHashMap.size() == 0) {
            LogUtil.d(TAG, () -> "isExistIdAndVersion 当前无下载到本地课件资源 返回true ");
            return true;
        }
        if (mLocalIdHashMap.containsKey(id)) {
            if (!TextUtils.isEmpty(version)) {
                if (version.equals(mLocalIdHashMap.get(id))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }


    /**
     * Wraps content in a log model whose main module is fixed to this class name, so records from
     * these helpers group together and subModule names the calling method.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "CourseDownLoadUtils";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
