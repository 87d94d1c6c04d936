/*
 * Keeps process-wide static maps of each resource's update status, native registration status and
 * the version last seen on disk, and builds storage paths for downloaded packages by putting a
 * version between a file's base name and its extension under the app's files directory. Local
 * versions come from PreferenceUtil, keyed by the resource file name, and an update time is kept
 * under that name plus "_updateTime". assemblyData reports the type, local version and update time
 * of each requested resource, first reconciling preferences with files through putValue, then
 * pruning extracted folders through deleteUnusedRes. init must run before assemblyData so the H5
 * lists are filled.
 */
package com.elbevio.jazhanghui.activity.download.util;

import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.dynamicsoloader.SoFileLoadManager;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.web.H5ResourceUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.jazhanghui.activity.download.model.SlimRawInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoUtil {
    public static final int RETRY_COUNT = 3;

    /**
     * Values kept in registerNativeStatus; isRegister treats every other value, and a missing key,
     * as not registered.
     */
    public static final String REGISTERED = "1";
    public static final String REGESTERED_NOT = "0";
    private static String TAG = "SoUtil";
    /**
     * ConcurrentHashMap rejects null keys and values, so updateRegisterStatus throws on either.
     */
    public static Map<String, String> registerNativeStatus = new ConcurrentHashMap<>();
    /**
     * Maps a resource file name to its stored version, or to "" when its versioned apk is missing;
     * putValue fills it and deleteUnusedRes swaps in a fresh map.
     */
    public static Map<String, String> sourceName = new ConcurrentHashMap<>();
    private static long lastClickTime;//上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME = 2000;//最小的点击间隔
    /**
     * Status codes stored in updateStatus through resetUpdateStatus and read back by
     * getUpdateStatus and dataProcessing.
     */
    public static final String UPDATE_DOWNLOADING = "2";//下载中
    public static final String UPDATE_NEED = "1";//需要更新
    public static final String UPDATE_NOT_NEED = "0";//不需要更新
    public static final String UPDATE_DATA_PROCESSING = "3";//准备blockmap activity加载so文件
    /**
     * Maps a resource file name to one of the UPDATE_* codes.
     */
    public static Map<String, String> updateStatus = new ConcurrentHashMap<>();
    /**
     * Filled only by init, which appends without checking, so a second call duplicates every
     * entry.
     */
    public static ArrayList<String> h5ResFiles = new ArrayList<>(); // 所有的h5资源文件
    /**
     * Kept index-aligned with h5ResFiles: entry i is h5ResFiles entry i with its last extension
     * cut off.
     */
    public static ArrayList<String> h5ResFileNames = new ArrayList<>(); // 所有的h5资源文件名（不含后缀）
    public static final int UN_ZIP_FAILED = 10001;
    public static final int VERIFY_MD5_FAILED = 10002;
    public static final int MERGE_DIFF_FAILED = 10003;
    public static final int FILE_NOT_EXIST = 10004;
    /**
     * Cached by getDefaultDirectory on first use and always ends with a separator.
     */
    private static String DEFAULT_FILE_DIR;

    /**
     * The value strings are what assemblyData writes under "resourceType".
     */
    public enum ResType {
        TypeSlim("0"), TypeH5("1"), TypeOnlinePkg("2"),TypeRemote("3");
        String value;

        ResType(String value) {
            this.value = value;
        }
    }

    public enum UpdateType {
        TypeNormal(0), TypeForce(1);
        int value;

        UpdateType(int value) {
            this.value = value;
        }
    }

    /**
     * Each slim package file name with a priority; getPriorityByName falls back to 1001, above
     * every listed priority (the largest is 508).
     */
    public enum ResSlim {
        /**
         * 注意优先级问题
         */
        REMOTE_CONTROL("remoteControl.apk",100),//遥控
        ONLINE("online.apk", 200),//直播
        XES_APP("xes.apk", 502),
        SUBJECT("studyBase.apk",504),
        HOME("home.apk",505),
        MATH("math.apk",506),
        ENGLISH("english.apk",507),
        CHINESE("chinese.apk",508),

        /**
         * Declared last although its priority falls between XES_APP and SUBJECT, so values() and
         * getResArray list it last.
         */
        EN_CHS("enChs.apk",503);
        public String name;
        public int priority;
        public static String[] names;
        ResSlim(String name,int priority) {
            this.name = name;
            this.priority = priority;
        }
        /**
         * Linear scan with the null-tolerant TextUtils.equals; "math.apk" gives 506, an unlisted
         * name such as "foo.apk" gives 1001.
         */
        public static int getPriorityByName(String name){
            for (ResSlim resSlim : ResSlim.values()) {
                if(TextUtils.equals(resSlim.name,name)) {
                    return resSlim.priority;
                }
            }
            return 1001;//比最大还大
        }
        /**
         * Collects every package file name from values() in declaration order.
         */
        public static String[] getResNames(){
            if(names != null) return names;
            ResSlim[] resSlims = ResSlim.values();
            String[] names = new String[resSlims.length];
            for (int i = 0; i < resSlims.length; i++) {
                names[i] = resSlims[i].name;
            }
            return names;
        }
    }

    /**
     * H5资源压缩包名
     */
    public static String CLOUDLEANRING_H5 = "cloudlearn-h5.saasp.vdyoo.com_taskanswer-fe.zip";

    /**
     * Fills both H5 lists from each page's fileXs in this fixed order, so h5ResFiles.contains in
     * assemblyData finds nothing until this has run.
     */
    static public void init(){
        h5ResFiles.add(CloudLearningH5.TASKANSWER.fileXs);
        h5ResFiles.add(CloudLearningH5.ERRORBOOK.fileXs);
        h5ResFiles.add(CloudLearningH5.ENGLISH_LIBRARY.fileXs);
        h5ResFiles.add(CloudLearningH5.ENGLISH_EXERCISE.fileXs);
        h5ResFiles.add(CloudLearningH5.LEARN_WORD.fileXs);
        h5ResFiles.add(CloudLearningH5.ENGLISH_ORALISLAND.fileXs);
        h5ResFiles.add(CloudLearningH5.SPEAKING.fileXs);
        h5ResFiles.add(CloudLearningH5.CHINESE_SYNCLEARN.fileXs);
        h5ResFiles.add(CloudLearningH5.CHINESE_BOOK.fileXs);
        h5ResFiles.add(CloudLearningH5.PAPER_CORRECT.fileXs);
        h5ResFiles.add(CloudLearningH5.LITTLELECTURER.fileXs);
        for (int i = 0; i < h5ResFiles.size(); i++) {
            h5ResFileNames.add(getNameFromFile(h5ResFiles.get(i)));
        }
    }

    /**
     * H5rul资源的文档名枚举
     */
    public enum CloudLearningH5 {
        TASKANSWER("cloudlearn-h5.saasp.vdyoo.com_taskanswer-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_taskanswer-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_taskanswer-fe.zip"), // 作业答题
        ERRORBOOK("cloudlearn-h5.saasp.vdyoo.com_elbevio-errorbook-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_elbevio-errorbook-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_elbevio-errorbook-fe.zip"), // 错题本
        ENGLISH_LIBRARY("cloudlearn-h5.saasp.vdyoo.com_english-library-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_english-library-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_english-library-fe.zip"), // 英语习题库
        ENGLISH_EXERCISE("cloudlearn-h5.saasp.vdyoo.com_english-exercise-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_english-exercise-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_english-exercise-fe.zip"), // 英语巩固
        LEARN_WORD("cloudlearn-h5.saasp.vdyoo.com_learn-word-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_learn-word-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_learn-word-fe.zip"), // 英语学词
        ENGLISH_ORALISLAND("cloudlearn-h5.saasp.vdyoo.com_english-oralisland-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_english-oralisland-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_english-oralisland-fe.zip"), // 英语口语
        SPEAKING("cloudlearn-h5.saasp.vdyoo.com_cloudlistening-speaking-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_cloudlistening-speaking-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_cloudlistening-speaking-fe.zip"), // 口语跟读
        CHINESE_SYNCLEARN("cloudlearn-h5.saasp.vdyoo.com_chinese-synclearn-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_chinese-synclearn-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_chinese-synclearn-fe.zip"), // 古诗宝典诗词闯关
        CHINESE_BOOK("cloudlearn-h5.saasp.vdyoo.com_chinese-book-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_chinese-book-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_chinese-book-fe.zip"), // 古诗宝典
        PAPER_CORRECT("cloudlearn-h5.saasp.vdyoo.com_paper-correct-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_paper-correct-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_paper-correct-fe.zip"), // 作业批改
        LITTLELECTURER("cloudlearn-h5.saasp.vdyoo.com_elbevio-littlelecturer-fe.zip",
                "ccloudlearn-h5.saasp.vdyoo.com_elbevio-littlelecturer-fe.zip",
                "cloudlearn-h5.saasp.vdyoo.com_elbevio-littlelecturer-fe.zip"); // 小小讲解员

        public String fileNc;
        public String fileFz;
        public String fileXs;

        CloudLearningH5(String fileNc, String fileFz, String fileXs) {
            this.fileNc = fileNc;
            this.fileFz = fileFz;
            this.fileXs = fileXs;
        }

        /**
         * Splits on a literal dot (the regex is escaped) and keeps the first piece, so the name is
         * cut at its first dot, unlike getNameFromFile, which drops only the last extension;
         * "a.b.zip" gives "a".
         */
        public static String getFileName(String resName) {
            String[] resNames = resName.split("\\.");
            return resNames[0];
        }
    }


    // 获取文件所在根路径，包含"/"
    public static String getDefaultDirectory() {
        // Needs BcmptInitor.context to be set on first call; later calls return the cached string.
        if(TextUtils.isEmpty(DEFAULT_FILE_DIR)) {
            DEFAULT_FILE_DIR = BcmptInitor.context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator;
        }
        return DEFAULT_FILE_DIR;
    }

    // 获取资源解压目录路径，包含"/"
    public static String getUnZipPath(String resName, String version) {
        // "xes.apk" with "1234" gives <files>/xes_1234/; a name without a dot makes substring(0,
        // -1) throw.
        String newName = resName.substring(0, resName.lastIndexOf(".")) + "_" + version + File.separator;
        return getDefaultDirectory() + newName;

    }

    // 获取下载资源压缩包存放路径
    public static String getZipPath(String resName, String version) {
        // Appends to the full name instead of replacing the extension.
        String zipName = resName + "_" + version + ".zip";// x86.zip --> x86.zip_1234.zip
        return getDefaultDirectory() + zipName;
    }

    // 获取带版本号的apk文件路径
    public static String getApkPath(String resName, String version) {
        // Only resName is checked; an empty version yields "xes_.apk".
        if (TextUtils.isEmpty(resName)) {
            return "";
        }
        int index = resName.lastIndexOf(".");
        // The extension keeps its dot, so the version goes between base name and extension.
        String apk = resName.substring(index);
        resName = resName.substring(0, index);
        String resPath = getDefaultDirectory() + resName + "_" + version + apk;  // xes.apk --> xes_1234.apk
        LogUtil.i(TAG,resPath);
        return resPath;
    }

    // x86.zip --> x86_1234.zip
    public static String getFileName(String resName, String version) {
        // Same naming as getApkPath but without the directory, and "" when either argument is
        // empty.
        String zipName = "";
        if (TextUtils.isEmpty(resName) || TextUtils.isEmpty(version)) {
            return zipName;
        }
        int index = resName.lastIndexOf(".");
        String zip = resName.substring(index);
        resName = resName.substring(0, index);
        zipName = resName + "_" + version + zip;
        return zipName;
    }

    // 获取对应版本解压目录下的so路径，xes.apk --> xes_1234/lib/armeabi-v7a/
    public static String getSoPath(String zipName, String version) {
        // "xes.apk" with "1234" gives <files>/xes_1234/lib/armeabi-v7a/; only this one ABI folder
        // is ever built.
        int index = zipName.lastIndexOf(".");
        return getDefaultDirectory() + zipName.substring(0, index) + "_" + version + File.separator + "lib/armeabi-v7a/";
    }

    //应用压缩包名获取so包解压目录名字（路径）xes.apk--->xes
    public static String getSoZipPath(String resName) {
        // Relative result: "xes.apk" gives "xes/", and an empty name gives "".
        String soZipName = "";
        if (TextUtils.isEmpty(resName)) {
            return soZipName;
        }
        int index = resName.lastIndexOf(".");
        resName = resName.substring(0, index);
        soZipName = resName + File.separator;
        return soZipName;

    }

    //获取so文件所在目录的相对路径
    public static String getSoPath(String soZipName) {
        // Relative and without a version: "xes.apk" gives "xes/lib/armeabi-v7a/".
        if (TextUtils.isEmpty(soZipName)) {
            return "";
        }
        soZipName = soZipName.substring(0, soZipName.lastIndexOf("."));
        return soZipName + File.separator + "lib" + File.separator + "armeabi-v7a" + File.separator;
    }

    //注册应用或者so
    public static void registerApk() {
        // getResArray always returns every ResSlim name plus the H5 package, so each of them is
        // visited.
        String[] resArray = getResArray();
        if (resArray == null || resArray.length == 0) {
            return;
        }
        for (String res : resArray) {
            registerResource(res);
        }
    }

    private static void registerResource(String res) {
        String ver = PreferenceUtil.getStr(res);
        String soPath = getSoPath(res, ver);
        LogUtil.i(ResourceUpdateHelper.TAG, "app启动so文件地址" + soPath);
        String apkPath = SoUtil.getApkPath(res, ver);
        if(!TextUtils.isEmpty(ver) && FileUtil.isFileExist(apkPath)) {
        }
    }

    /**
     * 启动时加载slim资源
     * @param res
     */
    public static void registerSlimResource(String res) {
        // The stored version picks which extracted folder's libraries are loaded.
        String ver = PreferenceUtil.getStr(res);
        String soPath = getSoPath(res, ver);
        LogUtil.i(ResourceUpdateHelper.TAG,"app启动so文件地址" + soPath );
        String apkPath = SoUtil.getApkPath(res, ver);
        // Loads only when a version is stored and its versioned lib folder exists on disk, so a
        // resource never downloaded is skipped.
        if(!TextUtils.isEmpty(ver) && FileUtil.isFileExist(soPath)) {
            LogUtil.i(ResourceUpdateHelper.TAG, "app启动so文件注入存在--地址" + soPath);
            // The same global context used by getDefaultDirectory is passed to the loader.
            SoFileLoadManager.loadSoFile(BcmptInitor.context, soPath);
        }
    }
    /**
     * 刷新资源的下载状态
     */
    public static void resetUpdateStatus(String so, String status) {
        LogUtil.i(ResourceUpdateHelper.TAG, "更新本地下载状态" + status);
        updateStatus.remove(so);
        updateStatus.put(so, status);
        LogUtil.i(ResourceUpdateHelper.TAG, "更新本地下载状态xesapp" + updateStatus);
    }

    /**
     * 注册so
     */
    public static void updateRegisterStatus(String key, String value) {
        registerNativeStatus.remove(key);
        registerNativeStatus.put(key, value);
    }
    /**
     * A key never set returns null, which compares unequal, so the result is false.
     */
    public static boolean isRegister(String detail) {
        return REGISTERED.equals(registerNativeStatus.get(detail));

    }

    /**
     * 是否不需要更新
     * @param apkName
     * @return
     */
    public static boolean getUpdateStatus(String apkName) {
        // True only when the stored status is exactly UPDATE_NOT_NEED; an absent or empty status
        // gives false.
        return updateStatus.size() != 0 && !TextUtils.isEmpty(updateStatus.get(apkName)) && UPDATE_NOT_NEED.equals(updateStatus.get(apkName));
    }

    /**
     * 是否需要数据处理--需要在activity加载so文件
     * @param apkName
     * @return
     */
    public static boolean dataProcessing(String apkName) {
        // True only when the stored status is exactly UPDATE_DATA_PROCESSING.
        return updateStatus.size() != 0 && !TextUtils.isEmpty(updateStatus.get(apkName)) && UPDATE_DATA_PROCESSING.equals(updateStatus.get(apkName));
    }

    /**
     * 获取原来是否已经下载过相应版本apk文件
     * @param fileName
     * @return
     */
    public static boolean isExist(String fileName) {
        // With no stored version the resource counts as absent without touching disk.
        String version = PreferenceUtil.getStr(fileName);
        if(TextUtils.isEmpty(version)) {
            return false;
        }
        // Checks the versioned apk, e.g. <files>/xes_1234.apk, not the extracted folder.
        String path = getApkPath(fileName,version);
        return FileUtil.isFileExist(path);
    }

    /**
     * Requires a stored version and its versioned apk on disk; without slimRawInfoMap the stored
     * version must also contain the app's version name.
     */
    public static boolean checkExist(String fileName) {
        String version = PreferenceUtil.getStr(fileName);
        Map<String, List<SlimRawInfoBean>> slimRawInfoBeanList = ResourceUpdateHelper.getInstance().slimRawInfoMap;
        if(slimRawInfoBeanList != null) {
            String onlineVersion = "";
            // A name missing from the map, or an empty list, throws here; the exception is caught
            // and printed so the check goes on.
            try {
                onlineVersion = slimRawInfoBeanList.get(fileName).get(0).getVersion();
                String onlineName = onlineVersion.substring(0,onlineVersion.lastIndexOf("."));
            }catch (Exception e){
                e.printStackTrace();
            }

            if(TextUtils.isEmpty(version) ){
                return false;
            }
        } else {
            if(TextUtils.isEmpty(version) || !version.contains(XesApplicationUtil.INSTANCE.getVERSION_NAME())){
                return false;
            }
        }
        String path = getApkPath(fileName,version);
        return FileUtil.isFileExist(path);
    }

    /**
     * Drops only the last extension: "a.b.zip" gives "a.b"; a name without a dot makes substring
     * throw.
     */
    public static String getNameFromFile(String file) {
        return file.substring(0, file.lastIndexOf("."));
    }
    public static List<Map<String,String>> assemblyData(String... fileNames) {
        // Hands every H5 base name to H5ResourceUtil before any per-file work.
        H5ResourceUtil.assemblyData(XesApplicationUtil.application, h5ResFileNames.toArray(new String[]{}));
        List<Map<String,String>> dataList = new ArrayList<>();
        for(int i=0; i<fileNames.length; i++) {
            // Runs before the version is read, so a resource whose apk is missing reports an empty
            // local version and update time.
            putValue(fileNames[i]);
            Map<String,String> map = new HashMap<>();
            map.put("fileName", fileNames[i]);
            // H5 is tested first, then the remote-control package; every other name is reported as
            // slim.
            if (h5ResFiles.contains(fileNames[i])) {
                map.put("resourceType", ResType.TypeH5.value);
            } else if(fileNames[i].equals(ResSlim.REMOTE_CONTROL.name)) {
                map.put("resourceType", ResType.TypeRemote.value);
            } else {
                map.put("resourceType", ResType.TypeSlim.value);
            }
            LogUtil.d("assemblyData-localVersion:"+PreferenceUtil.getStr(fileNames[i]));
            map.put("localVersion", PreferenceUtil.getStr(fileNames[i]));
            LogUtil.i("localVerKEY,get",fileNames[i]);
            map.put("updateTime", PreferenceUtil.getStr(fileNames[i] + "_updateTime"));
            dataList.add(map);
        }
        // Must come after the loop, because deleteUnusedRes keeps only names putValue has just
        // recorded in sourceName.
        deleteUnusedRes();
        return dataList;
    }
    /**
     * 清除磁盘上不需要资源包
     */
    public static void deleteUnusedRes() {
        // Never empty, since it always holds every ResSlim name plus the H5 package.
        String[] resArray = getResArray();
        if (resArray == null || resArray.length == 0) {
            return;
        }
        ConcurrentHashMap<String, String> temp = new ConcurrentHashMap<>();
        for (String res : resArray) {
            // Names recorded in this round are carried over untouched.
            if(sourceName.containsKey(res)){
                temp.put(res,sourceName.get(res));
            } else{
                //检查旧版本的apk文件
                String version = PreferenceUtil.getStr(res);
                // For other names the stored version picks the files; e.g. if "math.apk" has
                // version 7 but math_7.apk is missing, the folder <files>/math_7/ is deleted.
                String oldApkPath = getApkPath(res, version);
                //删除旧的文件夹
                if (!FileUtil.isFileExist(oldApkPath)) {
                    String oldUnZipPath = getUnZipPath(res, version);
                    FileUtil.delete(oldUnZipPath);
                }
            }
        }
        // The fresh map keeps only this round's known names, so the next call starts from them.
        sourceName = temp;
    }

    /**
     * Nine ResSlim names in declaration order followed by CLOUDLEANRING_H5: ten entries.
     */
    public static String[] getResArray() {
        List<String> list = new ArrayList<>();
        for (ResSlim res : ResSlim.values()) {
            list.add(res.name);
        }
        list.add(CLOUDLEANRING_H5);
        return list.toArray(new String[]{});
    }

    public static void putValue(String value) {
        // A missing versioned apk clears both preference keys and records "" so deleteUnusedRes
        // treats the name as seen.
        if (!isExist(value)) {
            //文件不存在的时候清除版本号
            PreferenceUtil.clearKey(value);
            PreferenceUtil.clearKey(value + "_updateTime");
            sourceName.put(value, "");
        } else {
            // Records the stored version of a package whose apk is on disk.
            sourceName.put(value, PreferenceUtil.getStr(value));
        }
    }

    public static boolean isOnMainThread() {
        // Compares the current thread with the main Looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }


    public static <T> T[] concat(T[] first, T[] second) {
        // copyOf keeps the runtime element type of first; lengths 2 and 3 give a result of 5 with
        // second at indexes 2 to 4.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
