/*
 * Courseware service for introductory classes that ties the course recovery manager to the
 * courseware lifecycle and forwards view-model events to other services. The constructor
 * initialises the recovery manager, then observes three live data streams on the hosting activity:
 * a finished course load updates recovery info, a class-finished event calls the finish service,
 * and a nav-bar visibility request goes to the nav service. Reload and release also update or
 * clear the recovery manager, so its state follows the service from creation to release.
 */
package com.tormetra.lele.courseware.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.business.IntroductoryMccRecoveryMgr;
import com.tormetra.lele.courseware.components.view.CourseLoadState;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.synenix.services.api.introductory.IntroductoryClassNavService;

public class IntroductoryCoursewareServiceImpl extends CoursewareServiceImpl implements IntroductoryClassCoursewareService {

    public IntroductoryCoursewareServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);
        // 使用入门课程恢复
        IntroductoryMccRecoveryMgr.getInstance().init();

        /* 课件区容器所在的父活动 */
        FragmentActivity activity = (FragmentActivity) viewGroup.getContext();
        SmallClassCourseWareViewModel toInnerCommunicateVM = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        toInnerCommunicateVM.courseLoadState.observe(activity, new Observer<CourseLoadState>() {
            @Override
            public void onChanged(CourseLoadState loadState) {
                if (loadState == CourseLoadState.DONE) {
                    //课件准备完成时更新入门课恢复信息
                    IntroductoryMccRecoveryMgr.getInstance().updateWhenCoursewareReady();
                }
            }
        });
        ToOuterCommunicateViewModel toOuterCBVM = ViewModelProviders.of(activity).get(ToOuterCommunicateViewModel.class);
        toOuterCBVM.introductoryClassFinished.observe(activity, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The finish service may be absent, so a null lookup skips the call; the nav
                // observer below follows the same rule.
                IntroductoryClassFinishService introductoryClassFinishService = findService(IntroductoryClassFinishService.class);
                if (introductoryClassFinishService != null) {
                    introductoryClassFinishService.handleClassViewComplete();
                }
            }
        });
        // 导航条：强制显示或隐藏
        toOuterCBVM.forceNavBarVisibility.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                IntroductoryClassNavService introductoryClassNavService = findService(IntroductoryClassNavService.class);
                if (introductoryClassNavService != null) introductoryClassNavService.forceTopNavigationVisibility(visible);
            }
        });
    }

    @Override
    protected void registerSignalConsumers() {
    }

    // 重新加载课件
    @Override
    public void reloadCourseware() {
        // Recovery info is marked finished before the restart, but only for introductory classes;
        // with no controller nothing is reloaded.
        if (ClassTypeUtil.isIntroductoryClass()) {
            IntroductoryMccRecoveryMgr.getInstance().updateWhenFinished();
        }
        if (controller != null) {
            controller.reloadFromStart();
        }
    }

    @Override
    public void release() {
        // The base release runs first, then the recovery manager is cleared.
        super.release();
        IntroductoryMccRecoveryMgr.getInstance().clear();
    }
}
