/*
 * Runs the pre-class readiness checks (permissions, hardware, network speed and courseware
 * download) and publishes each result through its own LiveData for a view to observe. The network
 * and download checks run asynchronously: their callbacks keep mutating one CheckResult object and
 * re-publish it on every change. For live or study-hall lessons, the permission check can also
 * fire a reward request whose parsed reply lands in firstRewardModel. onCleared, also reachable
 * through release, detaches the download callback, stops the speed test and resets the signal
 * flag, so a later check starts fresh.
 */
package com.tormetra.lele.classbefore.prepare.viewModel;

import android.Manifest;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesChecker;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.online.netspeed.INetworkSpeedCallBack;
import com.tormetra.lele.basic_business.online.netspeed.NetWorkSpeedManager;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.prepare.model.CourseReadyDataUtil;
import com.tormetra.lele.classbefore.prepare.model.CourseWareResult;
import com.tormetra.lele.classbefore.prepare.model.DakuanTip;
import com.tormetra.lele.classbefore.prepare.model.FirstRewardModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepareViewModel extends BaseViewModel {
    private static final String TAG = "PrepareViewModel";
    private NetWorkSpeedManager netWorkSpeedManager;
    /**
     * 权限结果
     */
    private MutableLiveData<List<CheckResult>> grantedPermissionLiveData=new MutableLiveData<>();
    private MutableLiveData<List<CheckResult>> permissionLiveData=new MutableLiveData<>();
    /**
     * 硬件结果
     */
    private MutableLiveData<CheckResult> hardwareLiveData=new MutableLiveData<>();
    /**
     * 网络结果
     */
    private MutableLiveData<CheckResult> netWorkLiveData=new MutableLiveData<>();

    /**
     * 课件信息结果
     */
    private MutableLiveData<CheckResult> coursewareLiveData =new MutableLiveData<>();

    private MutableLiveData<List<DownloadItemPoint>> downLoadList = new MutableLiveData<>();

    private MutableLiveData<FirstRewardModel> firstRewardModel = new MutableLiveData<>();

    private MutableLiveData<DakuanTip> dakuanTipModel = new MutableLiveData<>();
    private MutableLiveData<Long> mDiffTime = new MutableLiveData<>();
    private MutableLiveData<String> classTime = new MutableLiveData<>();

    private MutableLiveData<Boolean> canClickReadyBtn = new MutableLiveData<>();

    private MutableLiveData<Boolean> isSignalResourcesDownload = new MutableLiveData<>();

    private MutableLiveData<Boolean> courseWarePassLiveData = new MutableLiveData<>();

    /**
     * Start time of the current network check; onSpeed ignores callbacks arriving 5000 ms or more
     * after it.
     */
    private long checkNetStartTime;

    /**
     * Latches true once signal resources are seen during a study-hall download, so the check is
     * not repeated for later files; onCleared resets it.
     */
    private boolean isSignalFinished = false;
    // 课件信息是否获取失败
    public boolean getCourseWareInfoErr = false;


    public PrepareViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<DownloadItemPoint>> getDownLoadList() {
        return downLoadList;
    }

    public MutableLiveData<FirstRewardModel> getFirstRewardModel() {
        return firstRewardModel;
    }

    public MutableLiveData<DakuanTip> getDakuanTipModel() {
        return dakuanTipModel;
    }

    public MutableLiveData<Long> getDiffTime() {
        return mDiffTime;
    }

    public MutableLiveData<String> getClassTime() {
        return classTime;
    }
    public MutableLiveData<Boolean> getCanClickReadyBtn() {
        return canClickReadyBtn;
    }

    public MutableLiveData<Boolean> getIsSignalResourcesDownload(){
        return isSignalResourcesDownload;
    }

    public  MutableLiveData<Boolean> getCourseWarePassLiveData(){
        return courseWarePassLiveData;
    }

    /**
     * The hardware result is published immediately, while the network result keeps updating
     * afterwards from the speed-test callbacks.
     */
    public void checkDevice() {
        checkHardware();
        checkNetwork();
    }


    /**
     * Publishes a finished, failed courseware result with both exist and downloadFail set, so the
     * view shows the storage error instead of a progress state.
     */
    public void checkStorage(){
        CheckResult coursewareCheckResult = CourseReadyDataUtil.getCourseWareCheckResult();
        coursewareCheckResult.courseWareResult = new CourseWareResult();
        coursewareCheckResult.desc = "设备SD卡不可用,请检查设备";
        coursewareCheckResult.courseWareResult.downloadFail = true;
        coursewareCheckResult.courseWareResult.exist = true;
        getCourseWareInfoErr = true;

        coursewareLiveData.setValue(coursewareCheckResult);
    }

    public void checkCourseWare(List<DownloadItemPoint> courseWareItemList) {
        final CheckResult coursewareCheckResult = CourseReadyDataUtil.getCourseWareCheckResult();
        coursewareCheckResult.courseWareResult = new CourseWareResult();
        // This branch does not return, so execution falls through to the final post, which adds
        // exist = true to the failed result.
        if(ResourcesLs.getInstance().isNoneBindCourseware() || courseWareItemList.isEmpty()){
            getCourseWareInfoErr = true;
            coursewareCheckResult.courseWareResult.downloadFail = true;
            coursewareCheckResult.desc = "本节课未绑定课件,请联系老师解决";
            PrepareAliLog.log("checkCourseWare","课件下载检查环节:没有绑定课件 == " + courseWareItemList.isEmpty());
        }else{
            getCourseWareInfoErr = false;
            // Playback and recorded lessons need the signal resource node. Without it the method
            // returns early and never starts a download, so it sets exist and posts here itself.
            if(AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()&&!ResourcesChecker.existSignalResourcesNode()){
                coursewareCheckResult.desc = "课程资源生成失败,请联系老师解决";
                PrepareAliLog.log("checkCourseWare","课件下载检查环节:回放或录播 signal节点是否存在以及合法性" + ResourcesChecker.existSignalResourcesNode());
                coursewareCheckResult.courseWareResult.downloadFail = true;
                coursewareCheckResult.courseWareResult.exist = true;
                coursewareLiveData.postValue(coursewareCheckResult);
                return;
            }
            ResourcesDownloader.getInstance().startDownload(courseWareItemList);
            ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
                @Override
                public void onProgress(int stage, int progress) {
                    // Every progress tick clears any earlier failure flag and overwrites percent
                    // on the shared object. postValue lets these callbacks come from any thread,
                    // and quick successive posts may reach observers only as the latest value.
                    coursewareCheckResult.courseWareResult.downloadFail = false;
                    coursewareCheckResult.courseWareResult.percent = progress;
                    coursewareLiveData.postValue(coursewareCheckResult);
                }

                @Override
                public void onFailed() {
                    DownloadListener.super.onFailed();
                    coursewareCheckResult.courseWareResult.downloadFail = true;
                    coursewareCheckResult.desc = "课程资源生成失败，请重新下载";
                    // Playback and recorded lessons replace the retry hint with a
                    // contact-the-teacher message.
                    if(AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()){
                        coursewareCheckResult.desc = "课程资源生成失败,请联系老师解决";
                    }
                    coursewareLiveData.postValue(coursewareCheckResult);
                }

                @Override
                public void onStorageSpaceNotEnough() {
                    DownloadListener.super.onStorageSpaceNotEnough();
                    coursewareCheckResult.courseWareResult.downloadFail = true;
                    coursewareCheckResult.desc = "设备存储空间不足,请清理后点击重新下载";
                    coursewareLiveData.postValue(coursewareCheckResult);
                }

                @Override
                public void onFinished() {
                    DownloadListener.super.onFinished();
                }

                @Override
                public void onFileFinished(String zipMd5) {
                    // Only study-hall lessons test for signal resources, after each file. Once
                    // they are found, isSignalResourcesDownload fires true a single time.
                    if(AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()){ //如果是自习室，课件下载过程判断signal资源是否已下载
                        PrepareAliLog.log("checkCourseWare",zipMd5+" ,onFileFinished isSignalFinished= " +isSignalFinished);
                        if(!isSignalFinished){
                            isSignalFinished = ResourcesChecker.isSignalResourcesDownload();
                            if(isSignalFinished){
                                isSignalResourcesDownload.setValue(true);
                            }
                        }
                    }
                }
            });
        }
        // Reached both by the no-courseware failure and right after the download starts; in the
        // second case it publishes the initial, not-yet-failed state.
        coursewareCheckResult.courseWareResult.exist = true;
        coursewareLiveData.postValue(coursewareCheckResult);

    }


    /**
     * 检测权限
     */
    public void checkPermissions() {
        List<CheckResult> checkResults = PermissionUtil.checkPermissions();
        // An empty list is not published, so observers keep whatever value they held before.
        if (checkResults.size() != 0) {
            permissionLiveData.setValue(checkResults);
        }

        //自习室 直播课 设备的权限请求发放首奖请求
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            List<CheckResult> grantedPermissionList = new ArrayList<>();
            for (CheckResult checkResult : checkResults) {
                if (checkResult.permissionResult.hasPermisson) {
                    grantedPermissionList.add(checkResult);
                }
            }
            if (!grantedPermissionList.isEmpty()) {
                String scene = null;
                // Camera takes priority. RECORD_AUDIO sets "micro" but the loop keeps going, and
                // CAMERA breaks out. For example, [RECORD_AUDIO, CAMERA] gives "camera",
                // [RECORD_AUDIO] alone gives "micro", and neither permission sends no request.
                for (CheckResult result : grantedPermissionList) {
                    if (result.permissionResult == null) {
                        continue;
                    }
                    String permissionName = result.permissionResult.permissionName;
                    if (Manifest.permission.CAMERA.equals(permissionName)) {
                        scene = "camera";
                        break;
                    } else if (Manifest.permission.RECORD_AUDIO.equals(permissionName)) {
                        scene = "micro";
                    }
                }
                if (scene != null) {
                    getFirstReward(scene);
                }
            }
        }
    }

    public void getFirstReward(String scene) {
        LogUtil.d(TAG, "getFirstReward json: " + scene);
        Map<String, Object> params = new HashMap<>();
        params.put("scene",scene);
        // The reply string is parsed into FirstRewardModel and set on firstRewardModel. Errors are
        // ignored, so observers see nothing on failure.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().deviceExcitation(params), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String bean) {
                LogUtil.d(TAG, " json: " + bean);
                FirstRewardModel rewardModel = GsonUtils.parseJsonWithGson(bean, FirstRewardModel.class);
                getFirstRewardModel().setValue(rewardModel);
            }

            @Override
            public void onErr(Throwable throwable) {

            }
        });
    }

    /**
     * 检测硬件
     */
    public void checkHardware() {
        final CheckResult checkResult = CourseReadyDataUtil.getHardwareCheckResult();
        hardwareLiveData.setValue(checkResult);
    }

    /**
     * 检测网络
     */
    public void checkNetwork() {
        checkNetStartTime = System.currentTimeMillis();
        final CheckResult checkResult = CourseReadyDataUtil.getNetworkCheckResult();
        checkResult.title = getApplication().getString(R.string.lele_set_network_checking);
        // Stops any earlier test so only the newest one drives netWorkLiveData.
        if (netWorkSpeedManager != null) {
            netWorkSpeedManager.stop();
        }
        // The one-element array captures this particular manager. When checkNetwork runs again,
        // the field points to a new manager, and every callback of the old one returns at its
        // identity check.
        final NetWorkSpeedManager[] current = new NetWorkSpeedManager[1];
        netWorkSpeedManager = current[0] = new NetWorkSpeedManager(new INetworkSpeedCallBack() {
            @Override
            public void onSpeed(long speed) {
                if (current[0] != netWorkSpeedManager) {
                    return;
                }
                //只处理开始检测后5秒内的回调
                if (System.currentTimeMillis() - checkNetStartTime < 5000) {
                    // isPass tests the speed stored by an earlier tick, before this tick's speed
                    // is written, so a pass is noticed one callback after a qualifying speed.
                    // Passing stops the manager. Otherwise the speed is recorded and a dot is
                    // appended to the title on each tick, for example "checking" → "checking." →
                    // "checking..".
                    if (checkResult.netWorkResult.isPass()) {
                        netWorkSpeedManager.stop();
                        checkResult.title = getApplication().getString(R.string.lele_set_network_good);
                        checkResult.netWorkResult.isChecking = false;
                        PrepareAliLog.log(TAG, "网络检测-通过 当前速度：" + speed + " netWorkResult:" + checkResult.netWorkResult.downloadSpeedByte);
                    } else {
                        checkResult.netWorkResult.downloadSpeedByte = speed;
                        checkResult.netWorkResult.isChecking = true;
                        checkResult.title = checkResult.title + ".";
                        PrepareAliLog.log(TAG, "网络检测-中... 当前速度：" + speed);
                    }
                    netWorkLiveData.setValue(checkResult);
                }

            }

            @Override
            public void onFinish(long speed) {
                // The isStop guard keeps a final callback from overwriting the result after
                // onSpeed has already stopped the test on a pass.
                if(current[0] != netWorkSpeedManager || netWorkSpeedManager.isStop()){
                    return;
                }
                PrepareAliLog.log(TAG, "网络检测-NetWorkSpeedManager onFinish  " + speed);
                setNetworkCheckResult(speed);
            }

            @Override
            public void onTimeout(long speed) {
                if(current[0] != netWorkSpeedManager || netWorkSpeedManager.isStop()){
                    return;
                }
                PrepareAliLog.log(TAG, "网络检测-NetWorkSpeedManager onTimeout  " + speed);
                setNetworkCheckResult(speed);
            }

            @Override
            public void onErr(String msg) {
                // Unlike onFinish and onTimeout, this has no isStop guard, and it reports speed 0,
                // which produces the low-network title.
                if (current[0] != netWorkSpeedManager) {
                    return;
                }
                PrepareAliLog.log(TAG, "网络检测-NetWorkSpeedManager onErr  " + msg);
                setNetworkCheckResult(0);
            }

            private void setNetworkCheckResult(long speed) {
                // Only exactly zero is titled low; any positive speed gets the good title here,
                // whatever its size.
                if(speed==0){
                    checkResult.title = getApplication().getString(R.string.lele_set_network_low);
                }else{
                    checkResult.title = getApplication().getString(R.string.lele_set_network_good);
                }

                checkResult.netWorkResult.isChecking = false;
                checkResult.netWorkResult.downloadSpeedByte = speed;
                netWorkLiveData.setValue(checkResult);
            }
        });
        // The speed is measured by downloading a fixed static image.
        netWorkSpeedManager.startSpeed("https://classroom-static.example/front/static/images/1m.jpg");

        // Publishes the initial checking state; the callbacks above update the same object later.
        checkResult.netWorkResult.isChecking = true;
        netWorkLiveData.setValue(checkResult);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches this model from the shared downloader singleton so later download events do not
        // post into a cleared model.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        if (netWorkSpeedManager != null) {
            netWorkSpeedManager.stop();
        }
        isSignalFinished = false;
    }

    /**
     * Runs the same cleanup as onCleared, for callers that want to stop checks before the
     * framework clears the model.
     */
    public void release() {
        onCleared();
    }


    public MutableLiveData<List<CheckResult>> getPermissionLiveData() {
        return permissionLiveData;
    }

    public MutableLiveData<CheckResult> getCourseWareLiveData() {
        return coursewareLiveData;
    }

    public MutableLiveData<CheckResult> getHardwareLiveData() {
        return hardwareLiveData;
    }


    public MutableLiveData<CheckResult> getNetworkLiveData() {
        return netWorkLiveData;
    }
}
