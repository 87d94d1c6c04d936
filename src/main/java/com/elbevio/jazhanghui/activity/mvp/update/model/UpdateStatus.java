/*
 * Holds shared state for downloading an update APK in a lazily created singleton: status flags,
 * progress, file paths and the file's MD5. Callers pass a version to initDownloadPath to fix the
 * cache directory and a versioned file name, then read and write the public fields and the static
 * UPDATE_STATUS code through setDownloadType and getDownloadType. getMd5 rebuilds the paths from
 * the current mDownLoadName on an IO thread, hashes the APK if it exists and hands the result to a
 * listener on the main thread. destroy resets most fields and drops the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.elbevio.jazhanghui.activity.mvp.update.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.xesapm.utils.LogUtil;
import com.elbevio.jazhanghui.activity.app.XesAPP;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateStatus {

    public interface OnMd5Listener{
        /**
         * md5回调
         * @param md5
         */
        void onMd5(String md5);
    }

    public static final int DOWNLOAD_FAILED = 1;

    /**
     * Static and shared by every instance; -1 means no status has been set, and destroy puts it
     * back to -1.
     */
    public static volatile int UPDATE_STATUS = -1;

    public static final int DOWNLOAD_PROGRESS = 2;

    public static final int DOWNLOAD_SUCCESS = 3;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile UpdateStatus instance;

    public boolean isDownloading = false; //是否在下载
    public boolean haveDownLoading = false; //是否已有下载任务
    public boolean downLoadPauseSign = false; //暂停标记
    public long process = 0; //下载进度
    public boolean background = false; //是否后台下载
    public boolean isForce = false; //是否强制更新
    public boolean isCancelled = false; //是否取消下载
    public File downloadFile = null;
    public File downloadApk = null;
    public String apkPath;
    public String filePath;
    public String mfileMd5;
    public String MD5;
    public String exception ;
    public boolean downloadSuccess = false ; //是否下载完成
    public String mDownLoadName = "xesapp.apk";
    public static final String UPDATE_APK_NAME = "xesapp.apk";
    public String mVersion = null;

    public static UpdateStatus getInstance() {
        if (instance == null) {
            synchronized (UpdateStatus.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new UpdateStatus();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        mDownLoadName = UPDATE_APK_NAME;
        mVersion = null;
        isDownloading = false;
        process = 0L;
        background = false;
        isForce = false;
        // Later getInstance calls build a new object, while callers still holding the old
        // reference see its reset fields.
        instance = null;
        isCancelled = false;
        haveDownLoading = false;
        MD5 = null;
        exception = "";
        downloadSuccess = false ;
        UPDATE_STATUS = -1;
    }

    public void initDownloadPath(String version) {
        // Skips all setup when the name already contains the version; for example, with name
        // "v2.3_xesapp.apk" and version "2.3" nothing is recomputed. An empty version always
        // matches, and a null version throws.
        if (!mDownLoadName.contains(version)) {
            // Falls back to internal cache storage when external cache storage is unavailable.
            if (XesAPP.getApplicationInstance().getExternalCacheDir() == null) {
                filePath = XesAPP.getApplicationInstance().getCacheDir().getAbsolutePath();
            } else if (XesAPP.getApplicationInstance().getExternalCacheDir() != null) {
                filePath = XesAPP.getApplicationInstance().getExternalCacheDir().getAbsolutePath();
            }
            filePath = filePath + "/apk";
            mVersion = version;
            if(!TextUtils.isEmpty(mVersion)){
                // For example, version "2.3" gives "v2.3_xesapp.apk", so apkPath becomes
                // "<cache>/apk/v2.3_xesapp.apk".
                mDownLoadName = "v"+mVersion+"_"+UPDATE_APK_NAME;
            }else {
                mDownLoadName = UPDATE_APK_NAME;
            }
            apkPath = filePath + File.separator + mDownLoadName;
            downloadFile = new File(filePath);

            // Creates the apk directory before any file is placed under it.
            if (!downloadFile.exists()) {
                downloadFile.mkdirs();
            }
            downloadApk = new File(apkPath);
        }
    }

    public String getCurentDate() {
        // Formats the current time as year-month-day in the default time zone.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return dateformat.format(curDate);
    }

    public void setDownloadType(int types) {
        // Logs the previous value, since the assignment comes after.
        LogUtil.i("downloadApk", "setDownloadType = " + UPDATE_STATUS);
        UPDATE_STATUS = types;
    }

    public int getDownloadType() {
        LogUtil.i("downloadApk", "getDownloadType = " + UPDATE_STATUS);
        return UPDATE_STATUS;
    }

    /**
     * 获取md5
     * @param onMd5Listener
     */
    public void getMd5(OnMd5Listener onMd5Listener){
        // A null listener means no work is scheduled at all.
        if (onMd5Listener == null)return;
        // The emitted string is only a seed, and the mapping ignores it.
        Observable.just("md5")
                .map(s -> {
                            // Paths are rebuilt from the current mDownLoadName, so the versioned
                            // name is used only if initDownloadPath ran first; otherwise the
                            // default name is used.
                            if (XesAPP.getApplicationInstance().getExternalCacheDir() == null) {
                                filePath = XesAPP.getApplicationInstance().getCacheDir().getAbsolutePath();
                            } else if (XesAPP.getApplicationInstance().getExternalCacheDir() != null) {
                                filePath = XesAPP.getApplicationInstance().getExternalCacheDir().getAbsolutePath();
                            }
                            filePath = filePath + "/apk";
                            apkPath = filePath + File.separator + mDownLoadName;
                            downloadFile = new File(filePath);

                            if (!downloadFile.exists()) {
                                downloadFile.mkdirs();
                            }
                            downloadApk = new File(apkPath);
                            if (downloadApk.exists()) {
                                // The MD5 field changes only when the file exists, so a missing
                                // file leaves the previous value in place.
                                MD5 = MD5Utils.encodeFile(downloadApk);
                            }
                            if (downloadApk.exists()){
                                return MD5;
                            }
                            // Returns an empty string for a missing file because RxJava 2 does not
                            // allow a map to emit null.
                            return "";
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    // Runs on the main thread because of observeOn, while the hashing above runs
                    // on an IO thread because of subscribeOn.
                    onMd5Listener.onMd5(s);
                }, throwable -> {
                    // Errors are only logged, and the listener is not called.
                    if (throwable!=null){
                        LogUtil.e(throwable.getMessage());
                    }
                });
    }

}
