/*
 * Drives the in-app APK upgrade. It either asks the server for the latest version or takes a model
 * from the caller, decides whether to show the update dialog activity or schedule a forced one,
 * and downloads the package through the shared download engine. Download state lives in the
 * UpdateStatus singleton, which this class and its ProgressListener both read and write: pause and
 * in-progress flags, target paths, the expected MD5 and progress. The usual path is updateCheck →
 * downloadProgress → download → initDowload → downLoadApk, after which the listener callbacks
 * track start, progress, pause, failure and completion. On finish the file's MD5 is hashed off the
 * main thread and compared with the server value to pick the failure or success handler.
 */
package com.elbevio.jazhanghui.activity.mvp.update.downloadutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.VersionPointBean;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.ResourceDownLoadPriorityKt;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadApk {
    /**
     * Volatile for the double-checked locking in getInstance; destroy() nulls it, so the next
     * getInstance builds a fresh object with type, mPriority and isStarted back at their initial
     * values.
     */
    private volatile static DownloadApk instance;
    /**
     * Set true in the version request's data callback and false in its failure callback; static so
     * other code can read the last outcome.
     */
    public static boolean upgradeRequestSuccess;

    private Context mContext;
    /**
     * Ensures the download notification timer is started at most once per instance, on the first
     * progress event seen while UpdateStatus.background is set.
     */
    private boolean isStarted = false;
    /**
     * Compared with UpdateFrom.OnlineFrom in showDialogUpdate and updateOlineError, and passed to
     * the dialog activity as the "type" extra.
     */
    private String type = ValueMap.UpdateFrom.NormalFrom;
    /**
     * Priority of the last download handed to the engine, starting at 1001; download() only starts
     * or re-submits while this is greater than the UPDATE_DOWNLOAD_APK value.
     */
    private int mPriority = 1001;

    private DownloadApk() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once built, and the second
     * check stops two threads that both passed the first from each creating an instance.
     */
    public static DownloadApk getInstance() {
        if (instance == null) {
            synchronized (DownloadApk.class) {
                if (instance == null) {
                    instance = new DownloadApk();
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param isWifiContinue 是否允许非wifi环境继续下载
     */
    public void download(Context mContext, String upgrade_url, String url_host, String file_md5, boolean isWifiContinue) {
        // url_host is only used in this guard; an empty host or URL means nothing is downloaded.
        if(TextUtils.isEmpty(url_host) || TextUtils.isEmpty(upgrade_url)){
            return;
        }
        // Without permission to continue off wifi, the download may only start when the device is
        // on wifi.
        if(!isWifiContinue && !NetworkUtil.isWifi(mContext)){
            //不允许在非wifi环境下继续下载
            return;
        }
        // Four cases: idle and allowed to continue starts at UPDATE_DOWNLOAD_APK priority; idle
        // and not allowed starts at 1001 only if mPriority is above that value and the user has
        // not paused; busy and allowed re-submits at UPDATE_DOWNLOAD_APK priority; busy and not
        // allowed does nothing.
        if(!UpdateStatus.getInstance().haveDownLoading){
            //没有在下载
            if(isWifiContinue){
                // Marked busy before initDowload's asynchronous MD5 check, so a second call
                // arriving meanwhile takes the busy branch and does not start a second download.
                UpdateStatus.getInstance().haveDownLoading = true;
                initDowload(mContext, upgrade_url, file_md5, ResourceDownLoadPriorityKt.getUPDATE_DOWNLOAD_APK());
            }else {
                // With the initial mPriority of 1001 this passes whenever UPDATE_DOWNLOAD_APK is
                // below 1001; once a download has run at that value, mPriority equals it and an
                // automatic start is refused.
                if(mPriority > ResourceDownLoadPriorityKt.getUPDATE_DOWNLOAD_APK()){
                    if(UpdateStatus.getInstance().downLoadPauseSign){
                        //判断用户是否主动点击了暂停，如果暂停了就不在弹框后又开启下载
                        return;
                    }
                    UpdateStatus.getInstance().haveDownLoading = true;
                    // Passing the literal 1001 puts mPriority back to 1001 in downLoadApk, so
                    // later calls still pass the priority check.
                    initDowload(mContext, upgrade_url, file_md5, 1001);
                }
            }
        }else {
            //正在下载
            if(isWifiContinue){
                if(mPriority > ResourceDownLoadPriorityKt.getUPDATE_DOWNLOAD_APK()){
                    // Re-submits only the URL, reusing the downloadFile set by the earlier
                    // initDowload; mPriority becomes UPDATE_DOWNLOAD_APK, so repeated calls stop
                    // re-submitting.
                    downLoadApk(upgrade_url, ResourceDownLoadPriorityKt.getUPDATE_DOWNLOAD_APK());
                }
            }
        }
    }

    /**
     *
     * @param upgrade_url 下载地址
     * @param file_md5 md5
     * @param priority 优先级
     */
    private void initDowload(Context mContext, String upgrade_url, String file_md5, int priority){
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        this.mContext = mContext.getApplicationContext();
        // Stored for onFinished, which compares it with the hash of the downloaded file.
        UpdateStatus.getInstance().mfileMd5 = file_md5;
        // filePath is the target directory, created if missing; apkPath below is the package file
        // inside it.
        UpdateStatus.getInstance().downloadFile = new File(UpdateStatus.getInstance().filePath);
        if (!UpdateStatus.getInstance().downloadFile.exists()) {
            UpdateStatus.getInstance().downloadFile.mkdirs();
        }
        UpdateStatus.getInstance().downloadApk = new File(UpdateStatus.getInstance().apkPath);
        // An existing file is deleted only when an expected MD5 is given and differs from the
        // file's hash; with an empty expected MD5 the file is kept. The engine is called from this
        // callback, on the main thread, after hashing ends.
        getMD5(md5 -> {
            if (UpdateStatus.getInstance().downloadApk != null && UpdateStatus.getInstance().downloadApk.exists() && !TextUtils.isEmpty(file_md5) && !file_md5.equals(md5)) {
                UpdateStatus.getInstance().downloadApk.delete();
            }
            downLoadApk(upgrade_url, priority);
        }, UpdateStatus.getInstance().downloadApk);
    }

    private void downLoadApk(String mDowloadUrl, int mPriority){
        // Recorded before the null check below, so download() sees the new priority even if
        // nothing is submitted.
        this.mPriority = mPriority;
        FilePoint filePoint = new FilePoint();
        // Only a submission at UPDATE_DOWNLOAD_APK priority is flagged as first.
        if(this.mPriority == ResourceDownLoadPriorityKt.getUPDATE_DOWNLOAD_APK()){
            filePoint.setFirst(true);
        }
        // downloadFile is set in initDowload; without it there is no target directory, so nothing
        // is queued.
        if(UpdateStatus.getInstance().downloadFile == null){
            return;
        }
        // The engine gets the directory with a trailing separator plus a separate file name.
        filePoint.setFilePath(UpdateStatus.getInstance().downloadFile.getAbsolutePath() + File.separator);
        filePoint.setFileName(UpdateStatus.getInstance().mDownLoadName);
        filePoint.setPriority(mPriority);
        List<String> urls = new ArrayList<>();
        urls.add(mDowloadUrl);
        filePoint.setUrl(urls);
        // A new listener per submission; it holds no fields and reports everything through the two
        // singletons.
        DownloadEngine.getInstance().download(filePoint, new ProgressListener());
    }

    /**
     * Records the message, sets download type 1 and clears haveDownLoading, so a later download()
     * call can start again.
     */
    private void downloadException(FilePoint filePoint, String errordisc) {
        apkUpdateSensorError(filePoint, errordisc);
        UpdateStatus.getInstance().exception = errordisc;
        UpdateStatus.getInstance().setDownloadType(1);
        UpdateStatus.getInstance().haveDownLoading = false;
        if (TalApm.isInitialized()) {
            HashMap hashMap = new HashMap();
            hashMap.put("page", "DownloadApk");
            hashMap.put("msg", "downloadException->杀死apk");
            hashMap.put("error", errordisc);
            TalApm.reportRealTimeLog(hashMap);
        }
        // For a forced update, failure ends the process with exit status 0.
        if (UpdateStatus.getInstance().isForce) {
            System.exit(0);
        }
    }

    /**
     * Only updates state to type 3; installation is a separate call to installApp.
     */
    private void downloadSucess() {
        UpdateStatus.getInstance().haveDownLoading = false;
        UpdateStatus.getInstance().setDownloadType(3);
    }

    /**
     * Opens apkPath through a content URI with read permission granted; NEW_TASK lets a
     * non-Activity context start it. Any exception, such as no installer activity, is printed and
     * ignored.
     */
    public void installApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // setFlags replaces any earlier flags and addFlags then adds NEW_TASK, so both flags
            // end up set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(TakePhotoUtils.getUriForFile(context, new File(UpdateStatus.getInstance().apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Online type always shows the dialog with the event bean. Otherwise a prompt update shows
     * when is_pop is "1", new_update_times is below 3 and the stored "update" date differs from
     * today; for example two earlier shows and yesterday's date pass, three do not. Forced updates
     * always show.
     */
    private void showDialogUpdate(AppVersionModel updateModel, Context context, boolean update, UpdateEventBusBean updateEventBusBean) {
        PreferenceUtil.put("have_new_version", true);
        if (ValueMap.UpdateFrom.OnlineFrom.equals(getType())) {
            updateActivity(updateModel, context, update, updateEventBusBean);
        } else {
            if (ValueMap.UpdateType.PromptType.equals(updateModel.list.is_force) && "1".equals(updateModel.list.is_pop) && PreferenceUtil.getInt("new_update_times") < 3
                    && !UpdateStatus.getInstance().getCurentDate().equals(PreferenceUtil.getStr("update"))) {
                updateActivity(updateModel, context, update, null);
            }
            if (ValueMap.UpdateType.ForceType.equals(updateModel.list.is_force)) {
                updateActivity(updateModel, context, update, null);
            }
        }
    }

    /**
     * Given a model, it acts only when is_new is "0": forced goes to forceUpdate with the
     * application context, otherwise downloadProgress with no dialog. Without a model it requests
     * the version from the server.
     */
    public void updateCheck(final AppVersionModel updateModel, final Context context, final boolean isOthers, final UpdateEventBusBean updateEventBusBean) {
        if (updateModel != null) {
            if (TalApm.isInitialized()) {
                HashMap hashMap = new HashMap();
                hashMap.put("page", "DownloadApk");
                hashMap.put("title", "获取升级接口数据成功");
                hashMap.put("msg", "model != null获取升级接口数据成功：" + updateModel.toString());
                TalApm.reportRealTimeLog(hashMap);
            }
            if ("0".equals(updateModel.is_new)) {
                if (ValueMap.UpdateType.ForceType.equals(updateModel.list.is_force)) {
                    forceUpdate(XesApplicationUtil.application, updateModel, null);
                } else {
                    downloadProgress(updateModel);
                }
            }
        } else {
            // No token means no request; only online type callers get the error event.
            if (TextUtils.isEmpty(PrefKey.getToken())) {
                updateOlineError();
                return;
            }
            NetSubscriber<BaseResponse<AppVersionModel>> subscriber = new NetSubscriber<BaseResponse<AppVersionModel>>(null) {
                @Override
                public void onDataWithoutView(BaseResponse<AppVersionModel> result) {
                    upgradeRequestSuccess = true;
                    final AppVersionModel data;

                    if (null != result && result.getData() != null) {
                        data = result.getData();
                        // Data is present but a non-"0" status is still treated as an error.
                        if (!"0".equals(result.getStatus())) {
                            updateOlineError();
                            return;
                        }
                        if (null == result.getData()) {
                            updateOlineError();
                            return;
                        }
                        if (TalApm.isInitialized()) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("page", "DownloadApk");
                            hashMap.put("msg", "获取升级接口数据成功：" + result.getData().toString());
                            TalApm.reportRealTimeLog(hashMap);
                        }
                        // An upgradeType in the event bean overrides the server's is_force. Forced
                        // updates are scheduled whatever isOthers is; prompts show only when
                        // isOthers is false, so showDialogUpdate gets false and never adds the
                        // "setting" extra.
                        if ("0".equals(data.is_new) && data.list != null) {
                            PreferenceUtil.put("have_new_version", true);
                            if (null != updateEventBusBean && null != updateEventBusBean.upgradeType) {
                                if (ValueMap.UpdateType.ForceType.equals(updateEventBusBean.upgradeType)) {
                                    forceUpdate(context, data, updateEventBusBean);
                                } else if (!isOthers) {
                                    showDialogUpdate(data, context, isOthers, updateEventBusBean);
                                }
                            } else {
                                if (ValueMap.UpdateType.ForceType.equals(data.list.is_force)) {
                                    forceUpdate(context, data, null);
                                } else if (!isOthers) {
                                    showDialogUpdate(data, context, isOthers, null);
                                }
                            }
                            // The download starts in every new-version case, including forced,
                            // where the dialog opens 2.5 seconds later.
                            downloadProgress(data);
                        } else {
                            // No new version or no list: online type callers get the error event
                            // and the flag is cleared.
                            updateOlineError();
                            PreferenceUtil.put("have_new_version", false);
                        }
                        // A changed server version resets the prompt counters; for example stored
                        // "ignore" of 1.2 and server 1.3 stores 1.3, sets new_update_times to 0
                        // and have_touched_setting to false. This runs whether or not a new
                        // version was reported.
                        if (null != data.list) {
                            String version = data.list.version;
                            if (!PreferenceUtil.getStr("ignore").equals(version)) {
                                PreferenceUtil.put("ignore", version);
                                PreferenceUtil.put("new_update_times", 0);
                                PreferenceUtil.put("have_touched_setting", false);
                            }
                        }
                        // Posted after every response that carries data and a "0" status, with or
                        // without a new version.
                        EventBus.getDefault().post(new VersionPointBean());
                    } else {
                        updateOlineError();
                    }
                }

                @Override
                public void onDataFailWithoutView(BaseResponse<AppVersionModel> result) {
                    super.onDataFailWithoutView(result);
                    upgradeRequestSuccess = false;
                    if (TalApm.isInitialized()) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("page", "DownloadApk");
                        hashMap.put("msg", "获取升级接口数据失败onFailed");
                        TalApm.reportRealTimeLog(hashMap);
                    }
                }
            };
            // The version name is cut at the first hyphen, so "5.2.0-beta" is sent as "5.2.0"; the
            // scheduler helper sets the threads for the request and result.
            XesAPPComponent.appComponent.retrofitHelper()
                    .getAppVersion(XesApplicationUtil.INSTANCE.getVERSION_NAME().split("-")[0])
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(subscriber);
        }
    }

    /**
     * Sets the download paths for the new version, then hashes any file already there; if it
     * matches the server MD5 the package is complete and nothing is downloaded.
     */
    public void downloadProgress(AppVersionModel updateModel) {
        if (null != updateModel && null != updateModel.list) {
            UpdateStatus.getInstance().initDownloadPath(updateModel.list.version);
        }
        UpdateStatus.getInstance().getMd5(md5 -> {
            if (!TextUtils.isEmpty(md5) && md5.equals(updateModel.list.file_md5)) {
                return;
            } else {
                // In the background it starts nothing; the call is wifi-only because
                // isWifiContinue is false.
                if (!UpdateStatus.getInstance().background) {
                    download(XesApplicationUtil.application, updateModel.list.upgrade_url, updateModel.list.url_host, updateModel.list.file_md5, false);
                }
            }
        });
    }

    /**
     * Passes the model, the event bean and the current type to the dialog; "setting" is added only
     * when update is true.
     */
    private void updateActivity(final AppVersionModel updateModel, Context context, boolean update, UpdateEventBusBean updateEventBusBean) {
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("update", updateModel);
        intent.putExtra("phoneOnline", updateEventBusBean);
        intent.putExtra("type", getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (update) {
            intent.putExtra("setting", true);
        }
        context.startActivity(intent);
    }

    /**
     * The force flag is stored at once and the dialog starts after 2500 ms. new Handler() binds to
     * the calling thread's Looper, so the caller must be on a thread that has one.
     */
    public void forceUpdate(final Context context, final AppVersionModel updateModel, UpdateEventBusBean updateEventBusBean) {
        PreferenceUtil.put("app_is_force_update", "1");
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("update", updateModel);
            // setFlags replaces the flags added two lines above with the same single flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", getType());
            intent.putExtra("phoneOnline", updateEventBusBean);
            context.startActivity(intent);
        }, 2500);
    }

    /**
     * Caller-supplied model with isOthers true, so a prompt update downloads without showing a
     * dialog.
     */
    public void startUpdateService(Activity context, AppVersionModel updateModel) {
        updateCheck(updateModel, context, true, null);
    }

    /**
     * No model, so updateCheck queries the server and may show a prompt dialog.
     */
    public void startUpdateServiceDialog(Context context) {
        updateCheck(null, context, false, null);
    }

    public void startUpdateServiceDialog(Context context, UpdateEventBusBean updateEventBusBean) {
        updateCheck(null, context, false, updateEventBusBean);
    }

    /**
     * Clears the shared download state and drops the singleton, so the next getInstance starts
     * from defaults.
     */
    public void destroy(){
        UpdateStatus.getInstance().destroy();
        instance = null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only online type callers are notified, by posting a bean with code 1005 on Rx2Bus.
     */
    public void updateOlineError() {
        if(ValueMap.UpdateFrom.OnlineFrom.equals(type)) {
            UpdateEventBusBean busBean = new UpdateEventBusBean();
            busBean.setCode(1005);
            Rx2Bus.getInstance().post(busBean);
        }
    }

    /**
     * Sends the start event with the first URL, or "" if none, and the task priority; any
     * exception while building it is printed and the event is not sent.
     */
    public void apkUpdateSensorStart(FilePoint filePoint) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            String updateUrl = "";
            if (filePoint != null && !ListUtils.isEmpty(filePoint.getUrl())) {
                updateUrl = filePoint.getUrl().get(0);
            }

            properties.put("currentVersion", XesApplicationUtil.INSTANCE.getVERSION_NAME());  //当前版本号
            properties.put("updateVersion", SchemeManagerActivity.checkTextIsNull(UpdateStatus.getInstance().mVersion));  //更新版本号
            properties.put("updateUrl", SchemeManagerActivity.checkTextIsNull(updateUrl));  //更新版本url
            properties.put("priority", SchemeManagerActivity.checkTextIsNull(String.valueOf(filePoint.getPriority())));  //更新优先级

            TrackAgent.getInstance().track("apk_update_start", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载出错
     */
    public void apkUpdateSensorError(FilePoint filePoint, String errorMsg) {
        // Same fields as the start event plus the error text; exceptions are printed and the event
        // is not sent.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            String updateUrl = "";
            if (filePoint != null && !ListUtils.isEmpty(filePoint.getUrl())) {
                updateUrl = filePoint.getUrl().get(0);
            }
            properties.put("currentVersion", XesApplicationUtil.INSTANCE.getVERSION_NAME());
            properties.put("updateVersion", SchemeManagerActivity.checkTextIsNull(UpdateStatus.getInstance().mVersion));
            properties.put("updateUrl", SchemeManagerActivity.checkTextIsNull(updateUrl));
            properties.put("priority", SchemeManagerActivity.checkTextIsNull(String.valueOf(filePoint.getPriority())));
            properties.put("errorMsg", SchemeManagerActivity.checkTextIsNull(errorMsg));
            TrackAgent.getInstance().track("apk_update_failed", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载完成
     */
    public void apkUpdateSensorDownFinish(FilePoint filePoint) {
        // Same fields as the start event, sent when the engine reports the file finished, before
        // MD5 checking.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            String updateUrl = "";
            if (filePoint != null && !ListUtils.isEmpty(filePoint.getUrl())) {
                updateUrl = filePoint.getUrl().get(0);
            }
            properties.put("currentVersion", XesApplicationUtil.INSTANCE.getVERSION_NAME());
            properties.put("updateVersion", SchemeManagerActivity.checkTextIsNull(UpdateStatus.getInstance().mVersion));
            properties.put("updateUrl", SchemeManagerActivity.checkTextIsNull(updateUrl));
            properties.put("priority", SchemeManagerActivity.checkTextIsNull(String.valueOf(filePoint.getPriority())));
            TrackAgent.getInstance().track("apk_update_down_finish", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MD5比较结果
     */
    public void apkUpdateSensorMD5Result(FilePoint filePoint, String serverMD5, String clientMD5) {
        // Sent for every MD5 comparison, whether it matches or not.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            String updateUrl = "";
            if (filePoint != null && !ListUtils.isEmpty(filePoint.getUrl())) {
                updateUrl = filePoint.getUrl().get(0);
            }
            properties.put("currentVersion", XesApplicationUtil.INSTANCE.getVERSION_NAME());
            properties.put("updateVersion", SchemeManagerActivity.checkTextIsNull(UpdateStatus.getInstance().mVersion));
            properties.put("updateUrl", SchemeManagerActivity.checkTextIsNull(updateUrl));
            properties.put("serverMd5", SchemeManagerActivity.checkTextIsNull(serverMD5));
            properties.put("localMd5", SchemeManagerActivity.checkTextIsNull(clientMD5));
            properties.put("priority", SchemeManagerActivity.checkTextIsNull(String.valueOf(filePoint.getPriority())));
            // "success" only when the server MD5 is non-empty and equals the local one; an empty
            // server value always gives "failed".
            properties.put("md5Result", !TextUtils.isEmpty(serverMD5) && serverMD5.equals(clientMD5) ? "success" : "failed");
            TrackAgent.getInstance().track("apk_update_md5_error", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the file on an io thread and delivers the result on the main thread; a null listener
     * does nothing.
     */
    public static void getMD5(UpdateStatus.OnMd5Listener listener, File file) {
        if (listener == null) {
            return;
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String fileMD5 = MD5Utils.encodeFile(file);
            // RxJava 2 does not allow null in onNext, so a null hash is sent as "", which the
            // callers treat as no match.
            emitter.onNext(fileMD5 == null ? "" : fileMD5);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()) //指定生产者subscribe订阅的线程
                .subscribe(listener::onMd5);
    }


    /**
     * Static nested listener with no fields; it reaches state through DownloadApk.getInstance()
     * and UpdateStatus.
     */
    static class ProgressListener extends SimpleDownloadListener {

        @Override
        public void onStart(FilePoint task) {
            DownloadApk.getInstance().apkUpdateSensorStart(task);
            // isDownloading is only toggled for priority 0 tasks, while haveDownLoading is set for
            // every task.
            if (task.getPriority() == 0) {
                UpdateStatus.getInstance().isDownloading = true;
            }
            // Clearing the pause sign stops an earlier pause from blocking later wifi-only starts
            // in download().
            UpdateStatus.getInstance().downLoadPauseSign = false;
            UpdateStatus.getInstance().haveDownLoading = true;
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint task) {
            // Percent by long arithmetic, for example 512 of 2048 bytes gives 25; a zero total
            // leaves the old value and avoids division by zero.
            UpdateStatus.getInstance().setDownloadType(2);
            if (totalBytes != 0) {
                UpdateStatus.getInstance().process = soFarBytes * 100 / totalBytes;
            }
            // The notification timer starts on the first progress event seen in the background and
            // is not started again for this instance.
            if (UpdateStatus.getInstance().background && !DownloadApk.getInstance().isStarted) {
                new DownloadNotification().startTimer();
                DownloadApk.getInstance().isStarted = true;
            }
        }

        @Override
        public void onPause(FilePoint task) {
            // Setting downLoadPauseSign makes download() refuse automatic wifi-only restarts until
            // a start event clears it.
            if (task.getPriority() == 0) {
                UpdateStatus.getInstance().isDownloading = false;
            }
            UpdateStatus.getInstance().haveDownLoading = false;
            UpdateStatus.getInstance().downLoadPauseSign = true;
        }

        /**
         * Cancel, unzip, merge, verify and storage-space events are left without handling here.
         */
        @Override
        public void onCancel(FilePoint task) {
        }

        @Override
        public void onDownloadOver(FilePoint task) {
        }

        @Override
        public void onUnZipResult(FilePoint task, int errorCode) {
        }

        @Override
        public void onMergeResult(FilePoint task, int errorCode) {
        }

        @Override
        public void onVerifyResult(FilePoint task, int errorCode) {
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint task) {
        }

        /**
         * Sends the finish event, then hashes the file and sends the comparison event. An empty
         * expected MD5 or a mismatch deletes the file, logs and goes to downloadException with the
         * check-failure message; a match goes to downloadSucess.
         */
        @Override
        public void onFinished(FilePoint task) {
            DownloadApk.getInstance().apkUpdateSensorDownFinish(task);
            getMD5(md5 -> {
                DownloadApk.getInstance().apkUpdateSensorMD5Result(task, UpdateStatus.getInstance().mfileMd5, md5);
                if (TextUtils.isEmpty(UpdateStatus.getInstance().mfileMd5) || !UpdateStatus.getInstance().mfileMd5.equals(md5)) {
                    // 文件下载后，进行md5校验
                    if (UpdateStatus.getInstance().downloadApk != null && UpdateStatus.getInstance().downloadApk.exists()) {
                        FileUtil.delete(UpdateStatus.getInstance().downloadApk.getPath());
                    }
                    if (TalApm.isInitialized()) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("page", "DownloadApk");
                        hashMap.put("msg", "ProgressListener->onFinished->getMD5");
                        hashMap.put("error", "安装校验失败，请重新下载");
                        TalApm.reportRealTimeLog(hashMap);
                    }
                    DownloadApk.getInstance().downloadException(task, XesApplicationUtil.application.getResources().getString(R.string.apk_file_md5_check_fail));
                } else {
                    DownloadApk.getInstance().downloadSucess();
                }
            }, UpdateStatus.getInstance().downloadApk);
        }

        /**
         * Logs the engine's message, then goes to downloadException, which clears haveDownLoading
         * and ends the process when the update is forced.
         */
        @Override
        public void onFailed(FilePoint task, int errorCode, String errorMsg, String urlId, String priority) {

            if (TalApm.isInitialized()) {
                HashMap hashMap = new HashMap();
                hashMap.put("page", "DownloadApk");
                hashMap.put("msg", "ProgressListener->onFailed");
                hashMap.put("error", "下载失败" + errorMsg);
                TalApm.reportRealTimeLog(hashMap);
            }
            DownloadApk.getInstance().downloadException(task, errorMsg);
        }
    }
}
