/*
 * Builds the folders where downloaded resource zips are stored and where they are unpacked. Every
 * path depends on the class-after-game type held by AppGlobalUtil: the small-teacher type selects
 * one pair of folder names and any other type selects the climb-game pair, so switching the type
 * switches all roots. A leading separator is added to a relative name before it is appended to a
 * root, and the methods that take a subfolder create it before returning.
 */
package com.garrora.saas.base.load;

import com.garrora.saas.base.bean.ClassAfterGameType;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.common.utils.AppUtils;

import java.io.File;

/**
 * 乐乐资源配置类
 *
 */
public class DownloadConfig {
    private static final String climb_game_download_zip_path_name = "resources_app_common_business_climb_game_download";
    private static final String climb_game_download_unzip_path_name = "resources_app_common_business_climb_game";
    private static final String small_teacher_download_zip_path_name = "resources_app_common_business_small_teacher_download";
    private static final String small_teacher_download_unzip_path_name = "resources_app_common_business_small_teacher";

    public final static int delete_days_exceed = 7;

    /**
     * 获取zip根目录路径
     */
    public static String getDownloadZipRootPath() {
        String toLoadDirName = getLeleDownloadZipRootPath();
        File file = CoreBusiness.getApplication().getExternalFilesDir(toLoadDirName);
        return file.getAbsolutePath();
    }

    public static String getDownloadZipPath(String filePath) {
        // A name such as "abc.zip" becomes "/abc.zip", so it joins the root with exactly one
        // separator; no directory is created here.
        if (!filePath.startsWith(File.separator)) {
            filePath = File.separator + filePath;
        }
        return getDownloadZipRootPath() + filePath;
    }

    /**
     * 获取完整的zip文件夹
     *
     * @param zipDir
     */
    public static String getDownloadZipDir(String zipDir) {
        if (!zipDir.startsWith(File.separator)) {
            zipDir = File.separator + zipDir;
        }
        File dir = new File(getDownloadZipRootPath() + zipDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 获取解压根目录路径
     */
    public static String getDownloadUnzipRootPath() {
        String toLoadUnzipFilePath;
        // Debuggable builds unpack under the external files area and other builds under internal
        // storage. The internal path is built by joining strings and is not created here.
        if (AppUtils.isApkDebuggable(CoreBusiness.getApplication())) {
            toLoadUnzipFilePath = CoreBusiness.getApplication().getExternalFilesDir(getDownloadUnzipDir()).getAbsolutePath();
        } else {
            toLoadUnzipFilePath = CoreBusiness.getApplication().getFilesDir().getAbsolutePath()
                    + File.separator + getDownloadUnzipDir();
        }
        return toLoadUnzipFilePath;
    }

    /**
     * 获取完整的资源文件夹
     *
     * @param unzipDir
     */
    public static String getDownloadUnzipDir(String unzipDir) {
        if (!unzipDir.startsWith(File.separator)) {
            unzipDir = File.separator + unzipDir;
        }
        File dir = new File(getDownloadUnzipRootPath() + unzipDir);
        // mkdirs also creates any missing root, so callers get an existing folder in either build
        // type.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 解压的目录名
     */
    public static String getDownloadUnzipDir() {
        String classAfterGameType = AppGlobalUtil.getInstance().getClassAfterGameType();
        if (classAfterGameType.equals(ClassAfterGameType.SMALL_TEACHER.getExerciseName())) {
            return small_teacher_download_unzip_path_name;
        }
        return climb_game_download_unzip_path_name;
    }

    /**
     * 返回资源所在的父集目录，md5文件所在目录
     */
    public static String getLeleDownloadZipRootPath() {
        String classAfterGameType = AppGlobalUtil.getInstance().getClassAfterGameType();
        if (classAfterGameType.equals(ClassAfterGameType.SMALL_TEACHER.getExerciseName())) {
            return small_teacher_download_zip_path_name;
        }
        return climb_game_download_zip_path_name;
    }

    public static String getDownloadUnzipDirForLiveId() {
        String classAfterGameType = AppGlobalUtil.getInstance().getClassAfterGameType();
        // Comparing from the constant side lets a null type fall through to the climb case.
        if (ClassAfterGameType.SMALL_TEACHER.getExerciseName().equals(classAfterGameType)) {
            // Without live info the folder name starts with an underscore; with live ID 123 it is
            // 123_ followed by the type name.
            String liveId = "";
            if (AppGlobalUtil.getInstance().getmLiveInfo() != null) {
                liveId = AppGlobalUtil.getInstance().getmLiveInfo().liveId;
            }
            return getDownloadUnzipDir(liveId + "_" + classAfterGameType);
        }
        // The climb case returns this relative name as is, not an absolute path, and creates no
        // folder.
        return "climb";
    }

}
