/*
 * Manages downloaded resource packages (apk, zip and native-library folders) under the app's files
 * directory. It builds versioned paths, tracks per-file update and native-registration status in
 * shared concurrent maps, and reconciles stored versions with what is on disk. Each resource's
 * installed version is read from PreferenceUtil under the resource's own file name, and the
 * comma-separated list of all resources is stored under the key "all". assemblyData refreshes
 * sourceName through putValue for each name and reports the results, and then deleteUnusedRes
 * removes the leftover folders of listed resources. A main-thread check and a two-second
 * fast-click guard sit alongside.
 */
package com.elbevio.cloudlearning.bcmpt.download.util;

import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.dynamicsoloader.SoFileLoadManager;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 初始化 检查SO 是否存在
 */
public class SoUtil {

    //H5 资源文件
    public static String CLOUDLEANRING_H5 = "h5.app.example_taskanswer-fe.zip";

    public static final String XES_APP = "xes.apk";// 主app
    public static final String ONLINE = "online.apk";// 共享资源
    public static final String SUBJECT = "studyBase.apk";// 大科目
    public static final String HOME = "home.apk";// 首页
    public static final String MATH = "math.apk";// 数学
    public static final String ENGLISH = "english.apk";// 英语
    public static final String CHINESE = "chinese.apk";// 语文
    public static final String EN_CHS = "enChs.apk";// 英中
    /**
     * The bare name of the H5 package, the zip name above without ".zip".
     */
    public static String CLOUDLEANRING_H5_FILENAME = "h5.app.example_taskanswer-fe";

    public static final String ALL = "all";


    public static final String REGESTERED_NOT = "0"; //注册失败

    public static final String REGISTERED = "1"; //注册成功

    //存放最新的
    public static Map<String, String> sourceName = new ConcurrentHashMap<>();

    /**
     * File name to REGISTERED or REGESTERED_NOT, read by isRegister.
     */
    public static Map<String, String> registerNativeStatus = new ConcurrentHashMap<>();


    public static final int UN_ZIP_FAILED = 10001;
    public static final int VERIFY_MD5_FAILED = 10002;
    public static final int MERGE_DIFF_FAILED = 10003;
    public static final int FILE_NOT_EXIST = 10004;
    public static final int RETRY_COUNT = 3;


    private static String DEFAULT_FILE_DIR;

    /**
     * Time of the previous isFastClick call in milliseconds; it is zero until the first call, so
     * the first call never counts as fast.
     */
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 2000;


    public static final String UPDATE_NEDD = "1";  //表示需要

    public static final String UPDATE_NOD_NEED = "0"; //不需要

    public static final String UPDATE_DOWNLOADING = "2"; //下载中

    public static final String UPDATE_DATA_PROCESSING = "3"; //处理中



    /**
     * File name to one of the UPDATE_* codes, read by getUpdateStatus and dataProcessing.
     */
    public static Map<String, String> updateStatus = new ConcurrentHashMap<>();

    /**
     * 获取更新目录
     */
    public static String getDefaultDirectory() {
        // Computed once from the application files directory with a trailing separator;
        // BcmptInitor.context must already be set.
        if (TextUtils.isEmpty(DEFAULT_FILE_DIR)) {
            DEFAULT_FILE_DIR = BcmptInitor.context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator;
        }
        return DEFAULT_FILE_DIR;
    }

    /**
     * SO FILE SAVE PATH
     * @param fileName
     * @param version
     * @return
     */
    public static String getUnZipPath(String fileName, String version) {
        // Every path builder that cuts at lastIndexOf(".") needs a dot in the name, because with
        // none index is -1 and substring throws. For example, "math.apk" and "2" give dir +
        // "math_2/".
        int index = fileName.lastIndexOf(".");
        return getDefaultDirectory() + fileName.substring(0, index) + "_" + version + File.separator;
    }

    public static String getZipPath(String fileName, String version) {
        // Keeps the full name, so "math.apk" with version "2" becomes dir + "math.apk_2.zip".
        return getDefaultDirectory() + fileName  + "_" + version + ".zip";
    }

    public static String getApkPath(String fileName, String version) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        // "math.apk" with version "2" becomes dir + "math_2.apk".
        return getDefaultDirectory() + fileName.substring(0, index) + "_" + version + fileName.substring(index);
    }

    public static String getFileName(String fileName, String version) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(version)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        // Same shape as getApkPath but without the directory, so the result is "math_2.apk".
        return fileName.substring(0, index) + "_" + version + fileName.substring(index);
    }

    public static String getSoPath(String fileName, String version) {
        int index = fileName.lastIndexOf(".");
        // The library folder inside the unpacked package, for example dir +
        // "math_2/lib/armeabi-v7a/".
        return getDefaultDirectory() + fileName.substring(0, index) +
                "_" + version + File.separator + "lib/armeabi-v7a/";
    }

    public static String getSoZipPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        // A relative folder with no version, so "math.apk" gives "math/".
        return fileName.substring(0, index) + File.separator;
    }

    public static String getSoPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        // A relative library folder, so "math.apk" gives "math/lib/armeabi-v7a/".
        return fileName.substring(0, index) + File.separator + "lib" + File.separator + "armeabi-v7a" + File.separator;
    }

    public static void registerOneSoPath(String sourceName) {

        String version = PreferenceUtil.getStr(sourceName);
        String soPath = getSoPath(sourceName, version);
        getApkPath(sourceName, version);
        // The library folder is registered only when a version is stored and that versioned folder
        // exists on disk.
        if (!TextUtils.isEmpty(version) && FileUtil.isFileExist(soPath)) {
            //注册 so 目录
            SoFileLoadManager.loadSoFile(BcmptInitor.context, soPath);
        }
    }


    public static String getResourceValue() {
        StringBuilder sb = new StringBuilder();
        // The names are joined with commas, and the last one is appended without a trailing comma.
        sb.append(XES_APP + ",")
                .append(ONLINE + ",")
                .append(SUBJECT + ",")
                .append(HOME + ",")
                .append(MATH + ",")
                .append(ENGLISH + ",")
                .append(CHINESE + ",")
                .append(EN_CHS + ",")
                .append(CLOUDLEANRING_H5);
        return sb.toString();
    }

    /**
     * 下载状态重置
     *
     * @param fileName
     * @param isSuss
     */
    public static void resetUpdateStatus(String fileName, String isSuss) {
        updateStatus.remove(fileName);
        updateStatus.put(fileName, isSuss);
    }

    public static void updateRegisterStatus(String fileName, String isSuss) {
        registerNativeStatus.remove(fileName);
        registerNativeStatus.put(fileName, isSuss);
    }

    public static boolean isRegister(String fileName) {
        return REGISTERED.equals(registerNativeStatus.get(fileName));
    }

    /**
     * 下载结束并且处理完数据后才算 全部下载
     *
     * @return
     */
    public static boolean getUpdateStatus(String fileName) {
        // True only when the file's stored code is UPDATE_NOD_NEED. An empty map or a missing
        // value gives false, so {"math.apk":"3"} yields false here but true in dataProcessing.
        return updateStatus.size() == 0 || TextUtils.isEmpty(updateStatus.get(fileName))  ? false : UPDATE_NOD_NEED.equals(updateStatus.get(fileName));
    }

    public static boolean dataProcessing(String fileName) {
        return updateStatus.size() == 0 || TextUtils.isEmpty(updateStatus.get(fileName)) ? false : UPDATE_DATA_PROCESSING.equals(updateStatus.get(fileName));
    }


    public static boolean isExist(String fileName) {
        //文件是否存在
        String version = PreferenceUtil.getStr(fileName);
        // Without a stored version there is no versioned apk path to check.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        return FileUtil.isFileExist(getApkPath(fileName, version));
    }

    public static String getLocalFileName(String fileName) {
        return getApkPath(fileName, PreferenceUtil.getStr(fileName));
    }

    /**
     * 组装本地资源信息
     *
     * @return
     */
    public static List<Map<String, String>> assemblyData(String... sourceNameArray) {
        List<Map<String, String>> dataList = new ArrayList<>();
        // Each name is rechecked on disk first, so localVersion is "" for a package whose apk has
        // gone.
        for (int i = 0; i < sourceNameArray.length; i++) {
            //重新检查一次 本地文件是否存在
            putValue(sourceNameArray[i]);
            Map<String, String> data = new HashMap<>();
            data.put("fileName", sourceNameArray[i]);
            //H5 资源类型为 1
            if (sourceNameArray[i].equals(CLOUDLEANRING_H5)){
                data.put("resourceType", "1");
            } else {
                data.put("resourceType", "0");
            }
            data.put("localVersion", sourceName.get(sourceNameArray[i]));
            data.put("updateTime", PreferenceUtil.getStr(sourceNameArray[i] + "_updateTime"));
            dataList.add(data);
        }
        // Runs after every name has been refreshed, so sourceName holds their entries when it is
        // filtered.
        deleteUnusedRes();
        return dataList;
    }

    /**
     * 本地文件如果被删除 做相关更新处理
     */
    public static void deleteUnusedRes() {
        String[] resourceArray = getResArray();
        if (resourceArray == null || resourceArray.length == 0) {
            return;
        }
        // The rebuilt map keeps only names from the stored list that sourceName already holds,
        // along with their versions.
        Map<String, String> tempMap = new ConcurrentHashMap<String, String>();
        for (String res : resourceArray) {
            if (sourceName.containsKey(res)) {
                tempMap.put(res, sourceName.get(res));
            } else {
                //清除相关数据
                String version = PreferenceUtil.getStr(res);
                String apkPath = getApkPath(res, version);
                // Only a resource whose apk is gone loses its unpacked directory; an apk still on
                // disk is an installed resource.
                if (!FileUtil.isFileExist(apkPath)) {
                    String zipDir = getUnZipPath(res, version);
                    FileUtil.delete(zipDir);
                }
            }
        }
        // Replaces the whole map, so entries for names missing from the "all" list are dropped.
        sourceName = tempMap;
    }

    private static boolean findFile(String file, String reg) {
        return file.endsWith(reg);
    }


    public static String[] getResArray() {
        String allRes = PreferenceUtil.getStr(ALL);
        // Returns null for a missing or empty list, and callers treat null as having no resources.
        if (TextUtils.isEmpty(allRes)) {
            return null;
        }

        if (!TextUtils.isEmpty(allRes)) {
            return allRes.split(",");
        }

        return null;
    }

    public static void putValue(String fileName) {
        // For a missing apk both preference keys are removed and "" is recorded as the local
        // version.
        if (!isExist(fileName)) {
            PreferenceUtil.clearKey(fileName);
            PreferenceUtil.clearKey(fileName + "_updateTime");
            sourceName.put(fileName, "");
        } else {
            sourceName.put(fileName, PreferenceUtil.getStr(fileName));
        }
    }


    public static boolean isOnMainThread() {
        // Compares the calling thread with the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 是否是快速点击
     *
     * @return true：是快速点击
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long ua = currentClickTime - lastClickTime;
        // Under 2000 ms since the previous call counts as fast, for example calls at 1000 and 2500
        // ms.
        if (ua < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is updated even on a fast click, so steady taps less than two seconds apart
        // keep returning true.
        lastClickTime = currentClickTime;
        return flag;
    }


    public static void listFile(String h5Path, String match) {
        File file = new File(h5Path);
        if (h5Path == null || !FileUtil.isDir(h5Path) || !file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {

            return;
        }
        boolean isExistFile;
        // Every entry whose name contains match is removed, both as a file and as a directory, so
        // matching folders go too.
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            isExistFile = fileName.contains(match);
            if (isExistFile) {
                LogUtil.i("SoUtil", files[i].getAbsolutePath());
                FileUtil.delete(files[i].getAbsolutePath());
                FileUtil.deleteDir(files[i].getAbsolutePath());
            }
        }
    }


    /**
     * Three H5 package variants, each holding a bare folder name and a zip file name; XS matches
     * CLOUDLEANRING_H5.
     */
    public static enum CloudLearningH5 {
        NC("h5-nc.app.example_taskanswer-fe",
                "h5-nc.app.example_taskanswer-fe.zip"),
        FZ("h5-fz.app.example_taskanswer-fe",
                "h5-fz.app.example_taskanswer-fe.zip"),
        XS("h5.app.example_taskanswer-fe",
                "h5.app.example_taskanswer-fe.zip");

        public String fileName;
        public String file;

        CloudLearningH5(String fileName1, String file1) {
            fileName = fileName1;
            file = file1;
        }


    }


}
