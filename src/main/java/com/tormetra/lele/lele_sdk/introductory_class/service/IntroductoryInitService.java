/*
 * Connects the activity-scoped OuterVm to the other lesson services. enableRefreshFunction values
 * are forwarded to the nav service. A downloadEnd of true shows the finished page, and false
 * starts loading the courseware component. Each service is looked up when its event fires, so a
 * step is skipped if that service is not found.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.lele_sdk.introductory_class.vm.OuterVm;
import com.synenix.services.api.InitService;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.synenix.services.api.introductory.IntroductoryClassNavService;
import com.garrora.service_provider.AbsService;

public class IntroductoryInitService extends AbsService implements InitService {
    private ViewGroup container;
    /**
     * Observers are registered in the constructor and tied to the activity's lifecycle; the
     * container's context must be a FragmentActivity.
     */
    public IntroductoryInitService(ViewGroup container) {
        this.container = container;
        init();
    }

    private void init(){
        FragmentActivity mActivity = (FragmentActivity) container.getContext();
        OuterVm outerVm = ViewModelProviders.of(mActivity).get(OuterVm.class);
        outerVm.enableRefreshFunction.observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                IntroductoryClassNavService navService = findService(IntroductoryClassNavService.class);
                if (navService != null){
                    navService.enableRefreshFunction(aBoolean);
                }
            }
        });
        outerVm.downloadEnd.observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinished) {
                // isFinished is unboxed here, so a null value posted to downloadEnd would throw
                // NullPointerException.
                if (isFinished){
                    IntroductoryClassFinishService classFinishService = findService(IntroductoryClassFinishService.class);
                    if (classFinishService != null){
                        classFinishService.handleClassViewComplete();
                    }
                }else{
                    IntroductoryClassCoursewareService coursewareService = findService(IntroductoryClassCoursewareService.class);
                    if (coursewareService != null){
                        coursewareService.startLoadComponent();
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {

    }
}
