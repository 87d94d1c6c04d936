/*
 * Runs the pre-class readiness checks and publishes each result to its own LiveData for a screen
 * to observe. checkDevice starts the permission, hardware, network and user-info checks. The
 * network result comes back from a WebView page through checkNetworkComplete, which creates the
 * courseware download checker on first completion and then resumes its downloads; in study-room
 * preload mode it also prepares the video result. Download callbacks change shared CheckResult
 * objects in place and repost them, with progress posts limited to about one per second by stored
 * timestamps. Track data gathered during downloads feeds coursewareTrack, isCloudCoursePass reads
 * the latest courseware result, and release tears down the loaders and the network receiver.
 */
package com.garrora.xol.newclass.business.courseready.viewmodel;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetWebViewUploadInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.logics.ReportCourseReadyLogic;
import com.garrora.xol.newclass.business.courseready.CourseReadyDataUtil;
import com.garrora.xol.newclass.business.courseready.NetWorkChangeReceiver;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.garrora.xol.newclass.business.courseready.bean.CourseWareResult;
import com.garrora.xol.newclass.business.courseready.bean.UserInfoResult;
import com.garrora.xol.newclass.business.courseready.bean.VideoWareResult;
import com.garrora.xol.newclass.business.courseready.checkinfo.model.CompileInfoModel;
import com.garrora.xol.newclass.business.courseready.checkinfo.model.logics.CompileInfoLogic;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseVideoListeren;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadCheck;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadManager;
import com.garrora.xol.newclass.newclassroom.courseware.load.ICourseWareLoadCheck;
import com.garrora.xol.newclass.newclassroom.courseware.load.IVideoLoadCheck;
import com.garrora.xol.newclass.newclassroom.courseware.load.VideoLoadCheck;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CourseReadyTaskViewModel extends BaseViewModel {
    private static final String TAG = "CourseReadyTaskViewModel";

    private static final String SPEED_URL = VersionConfig.speed_url;
    /**
     * Filled together with the denied list by checkPermissions; each call replaces both lists with
     * new ones.
     */
    private MutableLiveData<List<CheckResult>> grantedPermissionLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CheckResult>> deniedPermissionLiveData = new MutableLiveData<>();
    /**
     * Emits once for every denied permission found granted on resume, so one resume can produce
     * several emissions.
     */
    private MutableLiveData<CheckResult> resumePermissionLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> avatarLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> userInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> hardwareLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> netWorkLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> coursewareLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckResult> videoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> showSplash = new MutableLiveData<>();
    /**
     * Shared throttle timestamp for courseware progress and speed posts, also reset by both
     * failure callbacks; starting at 0 lets the first update through at once.
     */
    private long lastLoadProgressDuration = 0;
    /**
     * Separate throttle timestamp for video progress, so courseware posts never hold back video
     * posts.
     */
    private long lastVideoDuration = 0;

    /**
     * Cleared on the first onLoadDataSize, so the preparation track event is sent once for each
     * instance.
     */
    private boolean isFirstInitTrack = true;//第一次初始化打点
    private NetWorkChangeReceiver netWorkChangeReceiver;//监听网络变化
    private boolean isFistNetChange = false;//第一次有网络链接变化

    /**
     * One object taken in the constructor and then changed in place by both network methods and
     * reposted, so observers get the same instance every time.
     */
    private CheckResult networkCheckResult;//启动检测网络
    private long checkNetStartTime;

    /**
     * Null until the first checkNetworkComplete; whether it is null decides whether
     * checkNetworkNew pauses downloads and whether checkCourseWare runs.
     */
    private CourseWareLoadCheck mCourseWareLoadCheck;
    private ReportCourseReadyLogic.CourseWareTrackData mCourseWareTrackData;//课件打点
    /**
     * Makes checkVideoWare run at most once until release resets the flag.
     */
    private boolean isStudyRoomVideoDownloading = false;//是否已经开始下载视频

    private CourseVideoListeren courseVideoListeren;//视频包的监听器
    private VideoLoadCheck mVideoLoadCheck;
    /**
     * Null until checkVideoWare runs, which happens only in study-room preload mode; videoRestart,
     * onLoadVideoFinished and videoFinish check for null first.
     */
    private CheckResult videoWareCheckResult;

    public CourseReadyTaskViewModel(Application application) {
        super(application);
        // Fetched once here so checkNetworkNew and checkNetworkComplete can change it without a
        // null check.
        networkCheckResult = CourseReadyDataUtil.getNetworkCheckResult();
    }

    /**
     * Permission and hardware results are set at once. The network step only posts a "checking"
     * state until the WebView reports back. The user-info step posts a local result now and a
     * server result later.
     */
    public void checkDevice() {
        checkPermissions();//权限
        checkHardware();//硬件
        checkNetworkNew();//网络
        checkUserInfo(false);//头像和用户名称
    }


    //监听网络变化
    private void regiestNet() {
        // On connect the callback only sets isFistNetChange; the disconnect callback does nothing.
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netWorkChangeReceiver.setCallback(new NetWorkChangeReceiver.NetWorkStateCallback() {
            @Override
            public void onNetworkConnect() {
                //有网络

                isFistNetChange = true;
            }

            @Override
            public void onNetorkDisconnect() {
                //无网络

            }
        });
        // Registered on the Application context, so it outlives any single screen until release
        // unregisters it.
        getApplication().registerReceiver(netWorkChangeReceiver, intentFilter);
    }


    public void reportStudentInfoChange(boolean isContainsImage, boolean isResetName) {
        CompileInfoLogic.reportStudentInfoChange(isContainsImage, isResetName);
    }


    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Splits the results by their hasPermisson flag. setValue means this must be called on the
        // main thread.
        List<CheckResult> allMableGetCheckResult = PermissionUtil.checkPermissions();
        List<CheckResult> grantedCheckResult = new ArrayList<>();
        List<CheckResult> deniedCheckResult = new ArrayList<>();
        for (CheckResult checkResult : allMableGetCheckResult) {
            if (checkResult.permissionResult.hasPermisson) {
                grantedCheckResult.add(checkResult);
            } else {
                deniedCheckResult.add(checkResult);
            }
        }
        grantedPermissionLiveData.setValue(grantedCheckResult);
        deniedPermissionLiveData.setValue(deniedCheckResult);
    }

    //后台变化回来的时候
    public void onResumeCheckPermissions(List<CheckResult> deniedCheckResult) {
        // Rechecks each permission that was denied and flips the flag in place on the caller's
        // objects, so the passed list is changed too. A null or empty list does nothing, and
        // entries still denied emit nothing.
        if (deniedCheckResult != null && deniedCheckResult.size() > 0) {
            for (CheckResult checkResult : deniedCheckResult) {
                if (checkResult.permissionResult != null && PermissionUtil.hasPermission(checkResult.permissionResult.permissionName)) {
                    checkResult.permissionResult.hasPermisson = true;
                    resumePermissionLiveData.setValue(checkResult);
                }
            }
        }
    }


    /**
     * 开始网络检测
     */
    public void checkNetworkNew() {
        // Downloads stay paused until checkNetworkComplete calls reStartAll.
        if (mCourseWareLoadCheck != null) {
            LogUtil.e(TAG, () -> "网络检测中，课件暂停下载....");
            mCourseWareLoadCheck.pauseAll();//暂停下载
        }
        checkNetStartTime = System.currentTimeMillis();
        networkCheckResult.title = getApplication().getString(R.string.online_business_set_network_checking) + "...";
        networkCheckResult.netWorkResult.isChecking = true;
        // postValue lets this be called off the main thread; observers see the "checking" title
        // with isChecking set.
        netWorkLiveData.postValue(networkCheckResult);
    }


    /**
     * @param webJsData       webview检测返回的数据
     * @param webViewLoadTime webview页面加载耗时
     */
    public void checkNetworkComplete(String webJsData, long webViewLoadTime) {
        // -1 means nothing was parsed; when the key is missing, optDouble gives 0 instead. A parse
        // error keeps whatever values were read before it.
        long speed = -1;//是否有符合要求的数值
        int failedCount = 0;
        boolean is_pass = false;
        if (webJsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(webJsData);
                // The cast truncates a fractional speed, so 3.7 becomes 3.
                speed = (long) jsonObject.optDouble("speed", 0);
                failedCount = jsonObject.optInt("failed_num", 0);
                is_pass = jsonObject.optBoolean("is_pass", false);
            } catch (Exception e) {
            }
        }
        // Speed stays -1 whenever webJsData is null, so this branch is taken only when there is no
        // data and the load time is not 25000. Trace: null data at 10000 ms still shows
        // "checking"; null data at 25000 ms ends the check with is_pass false and speed -1; any
        // non-null data ends it, even data that fails to parse.
        if (speed <= 0 && !(webViewLoadTime == 25000 && speed == -1) && webJsData == null) {
            //未检测结束,前25s，显示检测中
            networkCheckResult.netWorkResult.isChecking = true;
            networkCheckResult.title = getApplication().getString(R.string.online_business_set_network_checking) + "...";
            networkCheckResult.desc = "";
            netWorkLiveData.postValue(networkCheckResult);
        } else {
            //检测结束
            networkCheckResult.netWorkResult.isChecking = false;
            networkCheckResult.netWorkResult.is_pass = is_pass;
            // Speed is scaled by 1024 * 1024 into bytes, so 5 becomes 5242880; the timeout case
            // stores -1048576.
            networkCheckResult.netWorkResult.downloadSpeedByte = speed * 1024 * 1024;//转换成byte单位
            if (!is_pass) {
                networkCheckResult.title = getApplication().getString(R.string.online_business_set_network_low);
                // A speed below 10, or zero reported failures, selects the poor-bandwidth text.
                // For example, speed 20 with failed_num 3 selects the high-delay text. A passing
                // result leaves the title and desc as they were.
                if (speed < 10 || failedCount <= 0) {
                    //提示带宽不足
                    networkCheckResult.desc = getApplication().getString(R.string.online_business_set_poor_bandwidth);
                } else {
                    //带宽够，但延迟大
                    networkCheckResult.desc = getApplication().getString(R.string.online_business_set_bandwidth_normal_delay_large);
                }
            }
            netWorkLiveData.postValue(networkCheckResult);
        }
        // The courseware checker is built only on the first completion; later completions reuse it
        // and just resume downloading.
        if (mCourseWareLoadCheck == null) {
            checkCourseWare();//课件检查
        }
        if (mCourseWareLoadCheck != null) {
            mCourseWareLoadCheck.reStartAll();//继续下载
        }
        // The video result is prepared only once, and only in study-room preload mode.
        if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().isProload() && !isStudyRoomVideoDownloading) {
            //预加载时开始下载视频
            isStudyRoomVideoDownloading = true;
            checkVideoWare();
        }

        NetWebViewUploadInfo.EventContent eventContent = null;//网络页面的打点
        if (webJsData != null) {
            // The same JSON is parsed again for tracking. A case-insensitive "true" becomes "0"
            // and any other value becomes "1".
            eventContent = GsonUtils.parseJsonWithGson(webJsData, NetWebViewUploadInfo.EventContent.class);
            if ("true".equalsIgnoreCase(eventContent.is_pass)) {
                eventContent.is_pass = "0";
            } else {
                eventContent.is_pass = "1";
            }
            eventContent.status = 0;
            ReportCourseReadyLogic.courseReadyDataSuccess = 0;
        } else if (webViewLoadTime == 25000) {
            eventContent = new NetWebViewUploadInfo.EventContent();
            eventContent.event_name = "web_check_pubnet";
            eventContent.status = 1;
            eventContent.msg = "0";
            eventContent.is_pass = "1";
        }
        if (eventContent != null) {
            ReportCourseReadyLogic.reportNetDataInfo(GsonUtils.toJsonWithSerializeNulls(new NetWebViewUploadInfo("web_check_pubnet", eventContent)));
        }
    }

    //重新下载视频初始化
    public void videoRestart() {
        // Resets the shown name, title and failure flag before asking the manager to restart, so
        // the view leaves its failed state at once.
        if (videoWareCheckResult != null) {
            videoWareCheckResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_name);
            videoWareCheckResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_title);
            videoWareCheckResult.desc = "";
            videoWareCheckResult.videoWareResult.downloadFail = false;
            videoLiveData.postValue(videoWareCheckResult);
        }
        CourseWareLoadManager.getInstance().videoReStart();
    }


    /**
     * 初始化录播视频的检测结果
     */
    private void checkVideoWare() {
        // Each call attaches a fresh VideoWareResult, which clears earlier exist, percent and
        // failure values.
        videoWareCheckResult = CourseReadyDataUtil.getVideoWareCheckResult();
        videoWareCheckResult.videoWareResult = new VideoWareResult();
    }


    //监听课件下载
    private void checkCourseWare() {
        // New track data for each checker; coursewareTrack does nothing until this is set.
        mCourseWareTrackData = new ReportCourseReadyLogic.CourseWareTrackData();//课件下载打点数据

        CheckResult courseWareCheckResult = CourseReadyDataUtil.getCourseWareCheckResult();
        courseWareCheckResult.courseWareResult = new CourseWareResult();

        mCourseWareLoadCheck = new CourseWareLoadCheck();
        // Starts loading for the current student id and live id, then attaches the listener below.
        mCourseWareLoadCheck.getCourseWareLoad(AppGlobal.getInstance().getUserInfo().stuId + "", AppGlobal.getInstance().getmLiveInfo().liveId);
        mCourseWareLoadCheck.setICourseWareLoadCheck(new ICourseWareLoadCheck() {
            @Override
            public void onLoadData(int current, int total) {
                // Count changes are posted without throttling.
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onLoadData current = " + current + " total=" + total);
                courseWareCheckResult.courseWareResult.downloadCurrentCount = current;
                courseWareCheckResult.courseWareResult.downloadTotalCount = total;
                coursewareLiveData.postValue(courseWareCheckResult);
            }

            @Override
            public void onLoadProgress(int percent) {
                //课件下载进度
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onLoadProgress percent = " + percent);
                courseWareCheckResult.courseWareResult.percent = percent;
                // Posts only when more than 1000 ms have passed since the last courseware post.
                // The percent is stored anyway, so the next post that gets through carries the
                // latest value. A speed post in the same second can hold back this one.
                if ((System.currentTimeMillis() - lastLoadProgressDuration) > 1000) {
                    //一秒后再显示
                    coursewareLiveData.postValue(courseWareCheckResult);
                    lastLoadProgressDuration = System.currentTimeMillis();
                }

                // The track result follows isPass on every progress event, until a failure
                // overwrites it with "-1".
                mCourseWareTrackData.downloadResult = courseWareCheckResult.courseWareResult.isPass() ? "1" : "0";
                mCourseWareTrackData.progress = percent;
            }

            @Override
            public void onLoadSpeed(long downloadByteSecond, long remainingSeconds) {

                //参数1：1s网速  参数2：剩余时间
                courseWareCheckResult.courseWareResult.remainTime = remainingSeconds;
                // Stored even when the post is throttled, so the next allowed post shows the
                // newest speed and remaining time.
                courseWareCheckResult.courseWareResult.currentSpeed = downloadByteSecond;
                if ((System.currentTimeMillis() - lastLoadProgressDuration) > 1000) {
                    //一秒后再显示
                    coursewareLiveData.postValue(courseWareCheckResult);
                    lastLoadProgressDuration = System.currentTimeMillis();
                }
            }

            @Override
            public void onLoadDataSize(long datasize) {
                //返回包大小
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onLoadDataSize total = " + datasize);
                courseWareCheckResult.courseWareResult.fileTotalSize = datasize;
                // Only the first size report triggers the preparation track event;
                // mCourseWareTrackData is already set by then.
                if(isFirstInitTrack) {
                    isFirstInitTrack = false;
                    coursewareTrack("146-2718");
                }

            }

            @Override
            public void onLoadFail(String model) {
                //课件包下载失败
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onLoadFail");
                // Resetting the throttle timestamp below holds back progress and speed posts for
                // the next second, so the failure state stays on screen.
                courseWareCheckResult.title = "课件下载失败，请重试";
                courseWareCheckResult.desc = "";
                courseWareCheckResult.courseWareResult.downloadFail = true;
                coursewareLiveData.postValue(courseWareCheckResult);
                lastLoadProgressDuration = System.currentTimeMillis();

                mCourseWareTrackData.downloadResult = "-1";
            }

            @Override
            public void onLoadFinished() {
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onLoadFinished");
                //加载结束，未通过则标记为下载失败
                courseWareCheckResult.courseWareResult.downloadFail = !courseWareCheckResult.courseWareResult.isPass();
                coursewareLiveData.postValue(courseWareCheckResult);
            }

            @Override
            public void onLoadVideoFinished() {
                //视频下载完成
                if (videoLiveData != null && videoWareCheckResult != null) {
                    // 1000 is the percent this class treats as a completed video;
                    // videoLoadProgress checks the same value.
                    videoWareCheckResult.videoWareResult.percent = 1000;
                    videoLiveData.postValue(videoWareCheckResult);
                }
            }

            @Override
            public void onCourseWareCheckFinish() {
            }

            @Override
            public void onCourseExist(boolean isExist) {
                //是否有课件
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onCourseExist exist = " + isExist);
                courseWareCheckResult.courseWareResult.exist = isExist;
                mCourseWareTrackData.hasCourseWare = isExist;
                // setValue rather than postValue, so this callback needs to arrive on the main
                // thread.
                coursewareLiveData.setValue(courseWareCheckResult);
            }

            @Override
            public void onVideoExist(boolean isExist) {
                //是否有录播视频
                if (AppGlobal.getInstance().isStudyRoom()) {
                    // Only study-room mode records whether a video exists.
                    videoWareCheckResult.videoWareResult.exist = isExist;
                }
            }

            @Override
            public void currentFinish(String id) {

            }

            @Override
            public void onAudioAndVideoPackageLoadedNumber(int number) {
            }

            @Override
            public void onCourseWareLoad(int courseWaveType, int loadState, long remainingSize) {
                LogUtil.e(TAG, () -> "CourseWareLoadCheck onCourseWareLoad type = " + courseWaveType + " state = " + loadState + " remainingSize = " + remainingSize);
                // Types 1, 2 and 3 fill the base, picture-text and video packet track fields;
                // other types are ignored. loadState is stored as text.
                if (courseWaveType == 1) {
                    mCourseWareTrackData.baseCommonPacketResult = "" + loadState;
                    mCourseWareTrackData.baseCommonPacketLeaveSize = remainingSize;
                } else if (courseWaveType == 2) {
                    mCourseWareTrackData.picTextPacketResult = "" + loadState;
                    mCourseWareTrackData.picTextPacketLeaveSize = remainingSize;
                } else if (courseWaveType == 3) {
                    mCourseWareTrackData.videoPacketResult = "" + loadState;
                    mCourseWareTrackData.videoPacketLeaveSize = remainingSize;
                }
            }

            @Override
            public void videoLoadFail() {
                // Sets the failure text and flag and resets the shared courseware throttle
                // timestamp, not the video one.
                videoWareCheckResult.title = "学习资料下载失败，请重试";
                videoWareCheckResult.desc = "";
                videoWareCheckResult.videoWareResult.downloadFail = true;
                videoLiveData.postValue(videoWareCheckResult);
                lastLoadProgressDuration = System.currentTimeMillis();
            }

            /**
             * 视频下载进度
             * @param progress
             */
            @Override
            public void videoLoadProgress(double progress,long curSpeed, long remainTime) {
                // Outside study-room mode video progress is ignored. An empty desc, which
                // videoLoadFail also leaves, brings back the default name and title and clears the
                // failure flag, so the next progress after a failure restores the normal display.
                if (!AppGlobal.getInstance().isStudyRoom()) return;
                if (TextUtils.isEmpty(videoWareCheckResult.desc)) {
                    videoWareCheckResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_name);
                    videoWareCheckResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_title);
                    videoWareCheckResult.desc = "";
                    videoWareCheckResult.videoWareResult.downloadFail = false;
                }
                videoWareCheckResult.videoWareResult.percent = (int) progress;
                new DecimalFormat("0.0");
                // showPercent holds the current speed as text.
                videoWareCheckResult.videoWareResult.showPercent = "" + curSpeed;
                videoWareCheckResult.videoWareResult.remainTime = timeFormart(remainTime);

                // A throttled update is still stored, and the next post after 1000 ms shows it.
                if ((System.currentTimeMillis() - lastVideoDuration) > 1000) {
                    //一秒后再显示
                    videoLiveData.postValue(videoWareCheckResult);
                    lastVideoDuration = System.currentTimeMillis();
                }
                // Completion is posted even inside the throttle window, so the final state is not
                // dropped.
                if (videoWareCheckResult.videoWareResult.percent == 1000) {
                    //完成
                    videoLiveData.postValue(videoWareCheckResult);
                }
            }

            @Override
            public void videoFinish() {
                if (videoWareCheckResult != null) {
                    videoWareCheckResult.videoWareResult.percent = 1000;
                    videoLiveData.postValue(videoWareCheckResult);
                }
            }
        });
    }



    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives h=1, d=125, m=2,
     * s=5, so "01:02:05". Zero gives "--". Hours above 99 take more than two digits.
     */
    private String timeFormart(long remainTime){
        if(remainTime != 0) {
            int h = (int) (remainTime / (60 * 60));
            int d =  (int) (remainTime % (60 * 60));
            int m = d / 60;
            int s = d % 60;
            return String.format("%02d:%02d:%02d", h, m, s);
        }else{
            return "--";
        }
    }



    /**
     * Does nothing before the checker exists. setValue needs the main thread, and the last
     * delivered courseware result is read, so that LiveData must already hold a value.
     */
    public void coursewareRestartDownload() {
        if (mCourseWareLoadCheck != null) {
            LogUtil.e(TAG, () -> "点击课件重新下载");
            mCourseWareLoadCheck.reloadFailCourseWareSource();
            CheckResult dealResult = coursewareLiveData.getValue();
            dealResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_courseware_title);
            dealResult.courseWareResult.downloadFail = false;
            coursewareLiveData.setValue(dealResult);

        }
    }

    /**
     * 检查头像
     */
    public void checkAvatar(boolean isUpdate) {
        // isUpdate is stored on the avatar result, which the view can use to tell a re-set avatar
        // from a first check.
        final CheckResult avatarCheckResult = CourseReadyDataUtil.getAvatarResult();
        avatarCheckResult.avatarResult.resetSetAvatar = isUpdate;
        avatarLiveData.setValue(avatarCheckResult);
    }

    /**
     * When isUpdate is false, a local result is posted first: review status is "0" for an empty
     * avatar and "1" otherwise. The server fetch then replaces it. Both callbacks use setValue, so
     * they depend on being called on the main thread.
     */
    public void checkUserInfo(boolean isUpdate) {
        if (!isUpdate) {
            final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
            CompileInfoModel compileInfoModel = new CompileInfoModel();
            compileInfoModel.setAvatar(userInfo.avatar);
            compileInfoModel.setStuName(userInfo.userName);
            compileInfoModel.setAvatarReviewStatus(TextUtils.isEmpty(userInfo.avatar) ? "0" : "1");
            compileInfoModel.setDefaultStuName("1");
            CheckResult userInfoResult = CourseReadyDataUtil.getUserInfoResult(compileInfoModel);
            userInfoLiveData.setValue(userInfoResult);
        }
        CompileInfoLogic.getStudentInfoUsing(new CompileInfoLogic.CompileInfoNetWorkCallBack() {
            @Override
            public void onSuccess(CompileInfoModel compileInfoModel) {
                final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
                // The server avatar overwrites the global user's avatar before the result is
                // built.
                userInfo.avatar = compileInfoModel.getAvatar();
                String avatarStatus = compileInfoModel.getAvatarReviewStatus();
                if (isUpdate) {
                    // 如果点击了更改头像和昵称 并且接口返回了 未审核的状态，改成正在审核中
                    if ("0".equals(avatarStatus)) {
                        compileInfoModel.setAvatarReviewStatus("1");
                    }
                }
                // When the names differ and the server marks its name as default ("0"), the flag
                // becomes "1" and the local name is shown. For example, local A and server B with
                // flag "0" shows A; the same names with flag "1" show B.
                if (!userInfo.userName.equals(compileInfoModel.getStuName())) {
                    //昵称与本地不同且为默认昵称时，默认审核状态传1，使用本地昵称
                    if (compileInfoModel.getDefaultStuName().equals("0")) {
                        compileInfoModel.setDefaultStuName("1");
                        compileInfoModel.setStuName(userInfo.userName);
                    } else {
                        compileInfoModel.setStuName(compileInfoModel.getStuName());
                    }
                } else {
                    compileInfoModel.setStuName(compileInfoModel.getStuName());
                }
                CheckResult userInfoResult = CourseReadyDataUtil.getUserInfoResult(compileInfoModel);
                userInfoLiveData.setValue(userInfoResult);
            }

            @Override
            public void onError(String error) {
                //获取头像接口异常
                final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
                CompileInfoModel compileInfoModel = new CompileInfoModel();
                compileInfoModel.setAvatar(userInfo.avatar);
                compileInfoModel.setStuName(userInfo.userName);
                // The fallback status depends on isUpdate, not on whether the local avatar is
                // empty as in the first result.
                compileInfoModel.setAvatarReviewStatus(isUpdate ? "1" : "0");
                compileInfoModel.setDefaultStuName("1");
                CheckResult userInfoResult = CourseReadyDataUtil.getUserInfoResult(compileInfoModel);
                userInfoLiveData.setValue(userInfoResult);
            }
        });
    }

    /**
     * Releases the video listener, the courseware checker and the video checker. It then
     * unregisters the receiver and resets the download flag, so a later checkNetworkComplete can
     * prepare the video result again.
     */
    public void release() {
        if (courseVideoListeren != null) {
            CourseWareLoadManager.getInstance().removeVideoListeren();
        }

        if (mCourseWareLoadCheck != null) {
            mCourseWareLoadCheck.release();
        }

        if (mVideoLoadCheck != null) {
            LogUtil.e("psplayer", () -> "当前onDestroy");
            mVideoLoadCheck.release(TAG);
        }
        if (netWorkChangeReceiver != null) {
            // Setting the field to null after unregistering keeps a second release from
            // unregistering again, which Android would reject with IllegalArgumentException.
            getApplication().unregisterReceiver(netWorkChangeReceiver);
            netWorkChangeReceiver = null;
        }
        if (mVideoLoadCheck != null) {
            mVideoLoadCheck.setiVideoLoadCheck(null);
        }
        iVideoLoadCheck = null;
        isStudyRoomVideoDownloading = false;
    }

    private IVideoLoadCheck iVideoLoadCheck;

    /**
     * 检查硬件
     */
    public void checkHardware() {
        // Takes the hardware result from CourseReadyDataUtil and sets it on the hardware LiveData
        // at once.
        final CheckResult hardwareCheckResult = CourseReadyDataUtil.getHardwareCheckResult();
        hardwareLiveData.setValue(hardwareCheckResult);
    }

    /**
     * These getters hand out the mutable LiveData itself; observers and any outside writers share
     * the same instances.
     */
    public MutableLiveData<List<CheckResult>> getGrantedPermissionLiveData() {
        return grantedPermissionLiveData;
    }

    public MutableLiveData<List<CheckResult>> getDeniedPermissionLiveData() {
        return deniedPermissionLiveData;
    }

    public MutableLiveData<CheckResult> getResumePermissionLiveData() {
        return resumePermissionLiveData;
    }

    public MutableLiveData<CheckResult> getAvatarLiveData() {
        return avatarLiveData;
    }

    public MutableLiveData<CheckResult> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<CheckResult> getHardwareLiveData() {
        return hardwareLiveData;
    }

    public MutableLiveData<String> getShowSplash() {
        return showSplash;
    }

    public MutableLiveData<CheckResult> getNetworkLiveData() {
        return netWorkLiveData;
    }

    public MutableLiveData<CheckResult> getCourseWareLiveData() {
        return coursewareLiveData;
    }

    public MutableLiveData<CheckResult> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Does nothing before checkCourseWare creates the track data. Only three event ids are handled
     * and any other id is ignored. The first two also send a full-link event whose flag is true
     * only when the stored progress is exactly 100.
     */
    public void coursewareTrack(String eventId) {
        if (mCourseWareTrackData != null) {
            if ("146-2718".equals(eventId)) {
                ReportCourseReadyLogic.coursewarePrepareTrack(eventId, mCourseWareTrackData);

                ReportCourseReadyLogic.coureseFullLinkTrack("prepare_preload_enter", mCourseWareTrackData.progress == 100);
            } else if ("146-2736".equals(eventId)) {
                ReportCourseReadyLogic.coursewareEnterTrack(eventId, mCourseWareTrackData);

                ReportCourseReadyLogic.coureseFullLinkTrack("prepare_preload_final", mCourseWareTrackData.progress == 100);
            } else if ("146-2738".equals(eventId)) {
                ReportCourseReadyLogic.coursewareExitTrack(eventId, mCourseWareTrackData);
            }
        }
    }

    /**
     * 课程是否可以上课
     *
     * @return true 可以上课；false 不可以上课
     */
    public boolean isCloudCoursePass() {
        // Defaults to allowing class and blocks only one case: the live id is in the forced list,
        // courseware exists, and it has not passed. A missing result allows class too.
        boolean can = true;
        try {
            CheckResult courseCheckResult = getCourseWareLiveData().getValue();
            if (courseCheckResult != null && courseCheckResult.courseWareResult != null) {
                // 是否是强制课件
                boolean isForceCloudLive = AppGlobal.getInstance().getServerConfig().mClassConfig.courseReady.coursewareDownloadConfig.forceLives.contains(AppGlobal.getInstance().getmLiveInfo().liveId);
                boolean exist = courseCheckResult.courseWareResult.exist;
                boolean notPass = !courseCheckResult.courseWareResult.isPass();
                if (isForceCloudLive && exist && notPass) {
                    // 强制课件的课程存在课件但未通过时不可以上课
                    can = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the check falls back to allowing class.
            can = true;
        }
        return can;
    }

    public void reportUserInfoTrack() {
        // Reads the last user-info result, so checkUserInfo must have set a value first.
        CheckResult checkResult = userInfoLiveData.getValue();
        HashMap<String, String> classBody = new HashMap<>();
        UserInfoResult userInfoResult = checkResult.userInfoResult;
        // Value "3" when everything fails, "1" when only the nickname is missing, "2" when only
        // the avatar is missing; otherwise the body has no value key.
        if (userInfoResult.isAllNotPass()) {
            classBody.put("value", "3");
        } else if (!userInfoResult.hasNickName) {
            classBody.put("value", "1");
        } else if (!userInfoResult.hasAvatar) {
            classBody.put("value", "2");
        }
        TrackManager.viewTrackNew("view_pretest_namepic",classBody,null,false);
    }
}
