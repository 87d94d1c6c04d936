/*
 * Course-start service installed on the preview page's root view. The constructor registers an app
 * foreground/background listener and takes the activity's PreviewClassVM, whose download trigger
 * and progress detail it observes. A completed course goes to the finish service and removes the
 * download fragment. Otherwise the courseware, download and seat services are started in that
 * order. Foreground changes are forwarded to the seat service, and release unregisters the
 * listener.
 */
package com.tormetra.lele.preview.init;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.global.ActivityFrontBackgroundMonitor;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.preview.init.vm.PreviewClassVM;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.synenix.services.api.abs.IEnlightenCommon;
import com.synenix.services.api.preview.IPreviewClassFinishService;
import com.synenix.services.api.preview.IPreviewClassInitService;
import com.synenix.services.api.preview.IPreviewCoursewareService;
import com.synenix.services.api.preview.IPreviewDownLoadService;
import com.synenix.services.api.preview.IPreviewSeatService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.elbevio.cloudlearning.bcmpt.manager.AppFrontBackHelper;

import java.util.List;

/**
 * 功能描述：课程初始化业务服务
 */
public class PreviewClassInitServiceImpl extends AbsService implements IPreviewClassInitService {

    private static final String TAG = "PreviewClassInitServiceImpl";

    private PreviewClassVM mViewModel;
    /**
     * Kept so release can unregister the same listener instance; it is null after release.
     */
    private AppFrontBackHelper.OnAppStatusListener recoverMonitor;

    public PreviewClassInitServiceImpl(ViewGroup rootView) {
        initFrontOrBackMonitor();
        //获取ViewModel
        mViewModel = ViewModelProviders.of(((FragmentActivity) rootView.getContext())).get(PreviewClassVM.class);
        //显示下载弹窗
        mViewModel.showDownLoadLiveData.observe(
                ((LifecycleOwner) rootView.getContext()),
                aVoid -> showDownloadFragment()
        );
        //课程进度详情监听
        mViewModel.progressRetailLiveData.observe(
                ((LifecycleOwner) rootView.getContext()),
                previewProgressDetailEntity -> {
                    //课程已结束
                    if (previewProgressDetailEntity != null && previewProgressDetailEntity.isCompleted()) {
                        // A completed course only notifies the finish service and drops the
                        // download fragment; services that are not registered are skipped.
                        IPreviewClassFinishService iPreviewClassFinishService = findService(IPreviewClassFinishService.class);
                        if (iPreviewClassFinishService != null) {
                            iPreviewClassFinishService.handleClassViewComplete();
                        }
                        IPreviewDownLoadService iPreviewDownLoadService = findService(IPreviewDownLoadService.class);
                        if (iPreviewDownLoadService != null) {
                            iPreviewDownLoadService.handleRemoveFragment();
                        }
                    } else {//课程未结束
                        //初始化课件
                        IPreviewCoursewareService iPreviewCoursewareService = findService(IPreviewCoursewareService.class);
                        if (iPreviewCoursewareService != null) {
                            iPreviewCoursewareService.initCourseware(previewProgressDetailEntity);
                        }
                        //处理下载业务
                        IPreviewDownLoadService iPreviewDownLoadService = findService(IPreviewDownLoadService.class);
                        if (iPreviewDownLoadService != null) {
                            iPreviewDownLoadService.handleDownloadAction();
                        }
                        // The seat service's RTC room is started last, after the courseware and
                        // download steps.
                        IPreviewSeatService iPreviewSeatService = findService(IPreviewSeatService.class);
                        if (iPreviewSeatService != null) {
                            iPreviewSeatService.initRtcRoom();
                        }
                    }
        });
    }

    private void initFrontOrBackMonitor() {
        this.recoverMonitor = new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                notificationAppStatus(true);
                PreviewClassLog.logD(TAG, "onFront() -> recoverMonitor");
            }

            @Override
            public void onBack() {
                notificationAppStatus(false);
                PreviewClassLog.logD(TAG, "onBack() -> recoverMonitor");
            }
        };
        // From here on, every foreground or background switch calls notificationAppStatus until
        // release unregisters the listener.
        ActivityFrontBackgroundMonitor.getInstance().register(recoverMonitor);
    }

    private void notificationAppStatus(boolean isFront) {
        // If no seat service is registered, the status change is dropped.
        IPreviewSeatService iPreviewSeatService = findService(IPreviewSeatService.class);
        if (iPreviewSeatService != null) {
            iPreviewSeatService.handleAppStatusChanged(isFront);
        }
    }

    /**
     * 多模态的背景色
     * 根据practiceType参数，实现模块间通过映射关系自己通知
     */
    @Override
    public void setFullScreenBg() {
        // The practice type from the global course info is sent to every service in the registry.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        PreviewClassLog.logD(TAG, "设置全局背景 practiceType: " + courseInfo.practiceType);
        noticePracticeType(courseInfo.practiceType);
    }


    private void noticePracticeType(String practiceType) {
        List<AbsService> allService = ServiceProvider.getInstance().getAllServices();
        // Only services that implement IEnlightenCommon receive the practice type; the others are
        // skipped.
        for (AbsService absService : allService) {
            if (absService instanceof IEnlightenCommon) {
                ((IEnlightenCommon) absService).handlePracticeType(practiceType);
            }
        }
    }

    @Override
    public void showDownloadFragment() {
        //处理下载相关
        IPreviewDownLoadService iPreviewDownLoadService = findService(IPreviewDownLoadService.class);
        // Also reached from the showDownLoadLiveData observer, so the activity's initData leads
        // here.
        if (iPreviewDownLoadService != null) {
            iPreviewDownLoadService.handleLoadFragment();
        }
    }

    @Override
    public void release() {
        // The base release runs first; because the field is cleared afterwards, a second call does
        // not unregister again.
        super.release();
        if (recoverMonitor != null) {
            ActivityFrontBackgroundMonitor.getInstance().unregister(recoverMonitor);
            recoverMonitor = null;
        }
    }
}
