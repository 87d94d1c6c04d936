/*
 * Hosts the introductory-class courseware page and starts its download step once two asynchronous
 * results are both in. initView installs the init service, the navigation service and a scaffold
 * calculator. When the calculation ends, it installs the finish and courseware services if they
 * are absent, sends the computed rects to ICommon services and starts the progress fetch. The
 * server-config request runs separately, and both responses call maybeToDownloadStep, which needs
 * stored progress and a finished config. Download completion and back presses go through OuterVm
 * LiveData: completion sets the refresh and downloadEnd flags, and a back press opens the exit
 * dialog.
 */
package com.tormetra.lele.lele_sdk.introductory_class;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classbefore.dispatch.model.logics.ServerControlConfigNetLogic;
import com.tormetra.lele.courseware.service.IntroductoryCoursewareServiceImpl;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleActivityIntroductoryClassBinding;
import com.tormetra.lele.lele_sdk.introductory_class.calculator.IntroductoryScaffoldStructureCalculator;
import com.tormetra.lele.lele_sdk.introductory_class.handler.IntroductoryDataHandler;
import com.tormetra.lele.lele_sdk.introductory_class.log.IntroductoryLog;
import com.tormetra.lele.lele_sdk.introductory_class.service.IntroductoryClassFinishServiceImpl;
import com.tormetra.lele.lele_sdk.introductory_class.service.IntroductoryDownloadPageManager;
import com.tormetra.lele.lele_sdk.introductory_class.service.IntroductoryInitService;
import com.tormetra.lele.lele_sdk.introductory_class.service.IntroductoryNavServiceImpl;
import com.tormetra.lele.lele_sdk.introductory_class.util.ClassExitUtil;
import com.tormetra.lele.lele_sdk.introductory_class.vm.OuterVm;
import com.tormetra.lele.lele_sdk.splitscreens.ui.BaseLiveClassActivity;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.sdk.api.LeleStepPage;
import com.synenix.services.api.abs.ICommon;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体验课课件页
 */
@LeleStepPage(name = "MainClassPage" , subName = "introductory")
public class IntroductoryClassActivity extends BaseLiveClassActivity {

    private static final String TAG="IntroductoryAc";

    /**
     * Set only when the progress response parses and is not "no-introductoryLesson". Non-null
     * progress is one of the conditions in maybeToDownloadStep, and onFailureBtnClicked refetches
     * while it is null.
     */
    private IntroductoryClassProgressInfo progressRecoveryData;

    //服务器配置是否完成，用于下载环节判定
    private boolean isServerConfigEnd;

    /**
     * Created in initView and released and nulled in onDestroy; the null checks in the network
     * callbacks cover responses that arrive after that.
     */
    private IntroductoryDownloadPageManager downloadPageManager;

    public static void toHere(Context context) {
        context.startActivity(new Intent(context, IntroductoryClassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //丢弃已保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Removing both fragment-state keys before super.onCreate keeps saved fragments from
            // being restored when the activity is recreated.
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }

        LogUtil.d(TAG,"onCreate:`"+savedInstanceState);
        super.onCreate(savedInstanceState);
        // Requests the OSS config for the storage business type with no result callback.
        AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.STORAGE.getType(), null);
    }

    @Override
    protected void initView() {
        // Values from the intent become request headers before any request below is issued.
        Map<String,String> statMap = new IntroductoryDataHandler().handleData(getIntent());
        AnyNetWorkManager.getInstance().updateRequestHeaders(statMap);

        ViewGroup containerCW = (ViewGroup) binding.getRoot().findViewById(R.id.courseware_container);
        ViewGroup containerDownload = (ViewGroup) binding.getRoot().findViewById(R.id.download_container);
        //添加圆角和背景
        containerCW.setBackgroundResource(com.tormetra.lele.basic_business.R.drawable.lele_course_area_bg);
        // Outline clipping makes the rounded background also clip the courseware content.
        containerCW.setClipToOutline(true);
        new IntroductoryInitService((ViewGroup) binding.getRoot()).install();
        // onCalculateEnd is the only place the progress fetch starts, so progress is requested
        // after the rects are computed and sent to services.
        new IntroductoryScaffoldStructureCalculator(containerCW){
            @Override
            protected void onCalculateEnd() {
                super.onCalculateEnd();
                LogUtil.d(TAG , "onCalculateEnd");

                boolean isContainsFinishService = false;
                boolean isContainsCoursewareService = false;
                // Checks the registered services so a finish or courseware service is installed
                // only if none is present.
                for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
                    if (service instanceof IntroductoryClassFinishService){
                        isContainsFinishService = true;
                    }
                    if (service instanceof IntroductoryClassCoursewareService){
                        isContainsCoursewareService = true;
                    }
                }
                if (!isContainsFinishService){
                    new IntroductoryClassFinishServiceImpl(containerCW).install();
                }
                if (!isContainsCoursewareService){
                    new IntroductoryCoursewareServiceImpl(containerCW).install();
                }

                //通知安全区域变化
                for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
                    if (service instanceof ICommon){
                        //通知业务尺寸变化
                        ((ICommon)service).handleSafeCourseWareChanged(
                                getSafetyAreaRectFResult(),
                                getCourseWareRectFResult()
                        );
                    }
                }
                IntroductoryClassActivity.this.fetchViewProgress();
            }
        };

        //初始化ManagerPage
        downloadPageManager = new IntroductoryDownloadPageManager(containerDownload, new IntroductoryDownloadPageManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                IntroductoryLog.logD(TAG, "收到下载完成回调");
                // Completed progress sets downloadEnd to true and keeps refresh disabled;
                // otherwise downloadEnd is false and refresh is enabled.
                boolean isProgressComplete = false;
                if (progressRecoveryData != null && progressRecoveryData.isCompleted()) {
                    isProgressComplete = true;
                }
                OuterVm vm = ViewModelProviders.of(IntroductoryClassActivity.this).get(OuterVm.class);
                vm.downloadEnd.setValue(isProgressComplete);
                vm.enableRefreshFunction.setValue(!isProgressComplete);
            }

            @Override
            public boolean onFailureBtnClicked() {
                IntroductoryLog.logD(TAG, "失败按钮点击");
                if (progressRecoveryData == null) {
                    IntroductoryLog.logD(TAG, "进度信息未获取到，获取");
                    fetchViewProgress();
                    return true;
                } else {
                    return false;
                }
            }
        });

        //初始化导航栏
        ViewGroup containerSystem = (ViewGroup) binding.getRoot().findViewById(R.id.system_container);
        new IntroductoryNavServiceImpl(containerSystem).install();

        // Refresh stays disabled until onDownloadEnd decides otherwise.
        ViewModelProviders.of(this)
                .get(OuterVm.class)
                .enableRefreshFunction.setValue(false);
        initBackPress();

        //请求配置
        fetchServerConfig();
    }

    private void initBackPress(){
        // Back press does not finish the activity; it only sets dealExit, which the observer below
        // turns into the exit dialog.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OuterVm vm = ViewModelProviders.of(IntroductoryClassActivity.this).get(OuterVm.class);
                vm.dealExit.setValue(true);
            }
        });

        // The observer is bound to this activity's lifecycle, and only a true value shows the
        // dialog.
        ViewModelProviders.of(this)
                .get(OuterVm.class)
                .dealExit.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean){
                            dealExit();
                        }
                    }
                });
    }

    protected void dealExit() {
        IntroductoryLog.logD(TAG , "收到dealExit()");
        //展示提示dialog
        ClassExitUtil.showExit(this);
    }

    @Override
    protected void initData() {
        //全链路留存打点
        CommonFullLinkTrackManager.logBaseInfo();
    }

    @Override
    protected void initViewModel() {
        // 重置全局状态
        AppGlobalUtil.reset();
    }

    @Override
    protected void reportDevicePermissionLogic() {
        //不报告设备权限
    }

    @Override
    protected ViewBinding getViewBinding() {
        // On phone devices, the main background image is swapped on the inflated binding before it
        // is returned.
        LeleActivityIntroductoryClassBinding vb = LeleActivityIntroductoryClassBinding.inflate(getLayoutInflater());

        if(AppGlobal.getInstance().isPhoneDevice()) {
            ImageView iv_course_bg = vb.getRoot().findViewById(R.id.iv_class_main_bg);
            iv_course_bg.setImageResource(R.drawable.lele_class_main_bg_phone);
        }

        return vb;
    }

    /**
     * 体验课获取进度数据
     */
    private void fetchViewProgress() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getIntroductoryClassProgress(), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String response) {
                IntroductoryLog.logD("fetchProgress", "getProgress onResponse  " + response);
                JSONObject bodyObj;
                String progressStatus;
                long liveStartTime;
                try {
                    JSONObject resObj = new JSONObject(response);
                    //进度body
                    bodyObj = resObj.optJSONObject("body");
                    // The response's top-level fields are body, liveStartTime and progressStatus;
                    // optLong gives 0 if liveStartTime is missing.
                    liveStartTime = resObj.optLong("liveStartTime");
                    progressStatus = resObj.optString("progressStatus");
                    // This status shows the failure page and returns before maybeToDownloadStep,
                    // so the download is not started.
                    if ("no-introductoryLesson".equals(progressStatus)) {
                        //没有体验课程
                        if (downloadPageManager != null) {
                            downloadPageManager.showFailurePage();
                        }
                        return;
                    }
                    //进度
                    final IntroductoryClassProgressInfo info = new IntroductoryClassProgressInfo();
                    info.body = bodyObj;
                    info.liveStartTime = liveStartTime;
                    info.progressStatus = progressStatus;
                    //注入全局
                    AppGlobal.getInstance().setIntroductoryClassProgressInfo(info);
                    progressRecoveryData = info;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error, the failure page is shown only if no earlier progress is
                    // held; maybeToDownloadStep still runs afterwards with any earlier progress.
                    if (progressRecoveryData == null && downloadPageManager != null) {
                        downloadPageManager.showFailurePage();
                    }
                }
                maybeToDownloadStep();
            }

            @Override
            public void onErr(Throwable throwable) {
                IntroductoryLog.logE("fetchProgress", "异常 ERROR=" + throwable.getMessage());
                IntroductoryLog.serverLog("fetchProgress", "异常 ERROR=" + throwable.getMessage());
                if (downloadPageManager != null) {
                    // The failure page's button leads to onFailureBtnClicked, which refetches
                    // while no progress is held.
                    downloadPageManager.showFailurePage();
                }
            }
        });
    }

    /**
     * 配置请求
     */
    private void fetchServerConfig() {
        ServerPlanBean serverPlanBean = AppGlobal.getInstance().getServerPlanBean();
        AppGlobal.getInstance().setServerPlanBean(serverPlanBean);
        String deviceType = null;
        if (serverPlanBean != null) {
            deviceType = serverPlanBean.deviceType;
        }
        TextUtils.isEmpty(deviceType);
        // Reset before the request. Success and error both set it to true, so a failed config does
        // not block the download; only progress does.
        isServerConfigEnd = false;

        ServerControlConfigNetLogic.getServerPlan(new ServerControlConfigNetLogic.ServicePlanResultListener() {
            @Override
            public void onSuccess(String response) {
                IntroductoryLog.logD(TAG, "获取配置 onResponse  " + response);
                isServerConfigEnd = true;
                maybeToDownloadStep();
            }

            @Override
            public void onError(String errMsg) {
                IntroductoryLog.logD(TAG, "获取配置 error  " + errMsg);
                isServerConfigEnd = true;
                maybeToDownloadStep();
            }
        });
    }

    /**
     * 组装条件，尝试执行下载流程
     * 当 进度信息以及服务器配置都获取时可以进
     */
    private void maybeToDownloadStep() {
        IntroductoryLog.logD(TAG, "检测执行  " + progressRecoveryData + " , " + isServerConfigEnd);
        // Whichever response arrives second starts the download. If the config finishes first,
        // progress is still null and nothing happens; when progress then arrives, both conditions
        // hold and the procedure runs.
        if (progressRecoveryData != null && isServerConfigEnd && downloadPageManager != null) {
            downloadPageManager.executeDownloadProcedure();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadPageManager != null) {
            // The download manager is released after the superclass teardown, and the field is
            // nulled so late network callbacks skip it.
            downloadPageManager.release();
            downloadPageManager = null;
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
