/*
 * Shows the lesson-finished page as a fragment over the given container and brings the lesson back
 * when the user chooses to review it. handleClassViewComplete adds the fragment under TAG and
 * hides the nav bar's refresh button. When the activity's ClassFinishVm emits reviewClass, the
 * fragment is removed, the courseware service reloads, and refresh is shown again. Other services
 * are looked up through findService at the moment they are needed, and each lookup may return
 * null.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.lele_sdk.introductory_class.fragment.FinishedFragment;
import com.tormetra.lele.lele_sdk.introductory_class.log.IntroductoryLog;
import com.tormetra.lele.lele_sdk.introductory_class.vm.ClassFinishVm;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.synenix.services.api.introductory.IntroductoryClassNavService;
import com.garrora.service_provider.AbsService;

/**
 * @Description 课程结束页面的展示与重新回看
 */
public class IntroductoryClassFinishServiceImpl extends AbsService implements IntroductoryClassFinishService {
    private ViewGroup container;
    private FragmentActivity activity;
    private static final String TAG = "IntroductoryFinishService";

    /**
     * The container's context must be a FragmentActivity, or the cast throws ClassCastException;
     * the review observer is registered immediately.
     */
    public IntroductoryClassFinishServiceImpl(ViewGroup container) {
        this.container = container;
        this.activity = (FragmentActivity) container.getContext();
        init();
    }

    private void init() {
        // The ViewModel is scoped to the activity, so whatever posts reviewClass on it reaches
        // this observer, which stays active for the activity's lifecycle.
        final ClassFinishVm classFinishVm = ViewModelProviders.of(activity).get(ClassFinishVm.class);
        classFinishVm.reviewClass.observe(activity, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                removeFragment();
                IntroductoryClassCoursewareService cs = findService(IntroductoryClassCoursewareService.class);
                IntroductoryLog.logD(TAG, "startLoadComponent");
                if (cs != null) {
                    cs.startLoadComponent();
                    // reloadCourseware is posted to the container's queue, so it runs in a later
                    // main-thread pass after startLoadComponent has returned rather than inside
                    // this callback.
                    container.post(() -> {
                        IntroductoryLog.logD(TAG, "reloadCourseware");
                        cs.reloadCourseware();
                    });
                } else {
                    IntroductoryLog.logE(TAG, "reloadCourseware err, cs is null");
                }
                IntroductoryClassNavService navService = findService(IntroductoryClassNavService.class);
                if(navService != null) {
                    navService.enableRefreshFunction(true);
                }
            }
        });
    }

    @Override
    public void handleClassViewComplete() {
        IntroductoryLog.logE(TAG, "handleClassViewComplete");
        FragmentManager manager = activity.getSupportFragmentManager();
        // Removes any earlier finished page tagged TAG before adding the new one under the same
        // tag.
        removeFragment();
        FinishedFragment mFinishedFragment = new FinishedFragment();
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state, at the cost that the change may be lost on restore.
        manager.beginTransaction().add(container.getId(), mFinishedFragment, TAG).commitAllowingStateLoss();
        IntroductoryClassNavService navService = findService(IntroductoryClassNavService.class);
        if(navService != null){
            navService.enableRefreshFunction(false);
        }
    }

    /**
     * Finds the fragment only by TAG, so it removes just the finished page this service adds, and
     * does nothing when none is present.
     */
    private void removeFragment() {
        FragmentActivity fragAc = (FragmentActivity) container.getContext();
        FragmentManager mFragmentMg = fragAc.getSupportFragmentManager();
        Fragment mFragmentSave = mFragmentMg.findFragmentByTag(TAG);
        if (mFragmentSave != null) {
            mFragmentMg.beginTransaction().remove(mFragmentSave).commitAllowingStateLoss();
        }
    }

    @Override
    public void release() {
        super.release();
        // Removes the finished page after the base-class release.
        removeFragment();
    }

}
