/*
 * Builds absolute paths for downloaded courseware zips and for the folders they are unpacked into.
 * Zips go under the app's external files area. Unpacked files go under external or internal
 * storage, depending on whether the build runs in the release environment. Helpers that take a
 * name add a leading separator when it is missing, and the directory helpers create the folder
 * before returning it.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.io.File;

public class DownloadConfig {

    public static final int delete_days_exceed = 7;

    private static final String download_zip_path_name = "resources_lele_download";

    private static final String download_unzip_path_name = "resources_lele";

    /**
     * 下载资源zip文件的存放路径根目录
     */
    public static String getDownloadZipRootPath(){
        File file = OnlineApplication.APPLICATION.getExternalFilesDir(download_zip_path_name);
        return file.getAbsolutePath();
    }

    /**
     * 下载资源文件的路径地址
     * @param zipName zip存放的文件名
     */
    public static String getDownloadZipPath(String zipName){
        // Adds a leading separator so that exactly one sits between root and name; for example,
        // "a.zip" becomes root + "/a.zip". A name that already starts with a separator is used as
        // is.
        if (!zipName.startsWith(File.separator)){
            zipName = File.separator + zipName;
        }
        return getDownloadZipRootPath() + zipName;
    }

    /**
     * 下载资源zip文件存放的文件夹路径
     * @param dirName 文件夹名
     */
    public static String getDownloadZipDir(String dirName){
        if(!dirName.startsWith(File.separator)){
            dirName = File.separator + dirName;
        }
        File file = new File(getDownloadZipRootPath() + dirName);
        // Creates the folder and any parents. The result of mkdirs is not checked, so a folder
        // that already exists is fine.
        file.mkdirs();
        return file.getAbsolutePath();
    }


    /**
     * 下载资源文件zip之后，解压到的文件夹路径的根目录
     */
    public static String getDownloadUnzipRootPath(){
        String path;
        // 非正式环境使用外部存储目录
        if (!OnlineInit.isReleaseEnv()){
            File file = OnlineApplication.APPLICATION.getExternalFilesDir(download_unzip_path_name);
            path = file.getAbsolutePath();
        }else {
            path = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + File.separator + download_unzip_path_name;
        }
        return path;
    }

    /**
     * 下载资源文件zip之后，解压到的文件夹路径
     * @param dirPath 解压到的文件夹路径
     */
    public static String getDownloadUnzipDir(String dirPath){
        if (!dirPath.startsWith(File.separator)){
            dirPath = File.separator + dirPath;
        }
        dirPath = getDownloadUnzipRootPath() + dirPath;
        File tmpDir = new File(dirPath);
        tmpDir.mkdirs();
        return tmpDir.getAbsolutePath();
    }

    /**
     * 获取当前课件保存的文件夹名
     */
    public static String getDownloadUnzipDirForLiveId() {
        // The folder name joins the live id and the course status name; for example, id 42 with
        // status name "x" gives the unzip root plus "/42_x", created if absent.
        String liveId = String.valueOf(AppGlobal.getInstance().getmLiveInfo().liveId);
        String path = liveId + "_" +AppGlobal.getInstance().getCourseStatusType().getName();
        return getDownloadUnzipDir(path);
    }

    /**
     * Points to the same directory as getDownloadZipRootPath, but returns it as a File rather than
     * a path string.
     */
    public static File getLeleDownloadZipRootPath() {
        return OnlineApplication.APPLICATION.getExternalFilesDir(download_zip_path_name);
    }
}
