/*
 * Swaps in the preview-finished countdown screen and removes it again. handleClassViewComplete
 * removes any fragment already found under the tag, adds a new PreviewFinishedFragment to the
 * container, and asks the navigation service to turn refreshing off. release removes the fragment
 * through the same tag lookup.
 */
package com.tormetra.lele.preview.finish.service;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.preview.finish.PreviewFinishedFragment;
import com.tormetra.lele.preview.finish.vm.PreviewClassFinishVm;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.synenix.services.api.preview.IPreviewClassFinishService;
import com.synenix.services.api.preview.IPreviewClassNavService;
import com.garrora.service_provider.AbsService;

/**
 * 预习课结束 view
 */
public class PreviewClassFinishServiceImpl extends AbsService implements IPreviewClassFinishService {

    /**
     * Used both as the log tag and as the fragment tag that removeFragment searches for.
     */
    private static final String TAG = "PreviewClassFinishServiceImpl";

    private final FragmentActivity activity;
    private final ViewGroup container;


    public PreviewClassFinishServiceImpl(ViewGroup containerView) {
        this.container = containerView;
        // The container's context must be a FragmentActivity, or this cast throws.
        this.activity = (FragmentActivity) containerView.getContext();
        init();
    }

    private void init() {
        // Creates or fetches the activity-scoped PreviewClassFinishVm, the same instance
        // PreviewFinishedFragment later obtains.
        final PreviewClassFinishVm classFinishVm = ViewModelProviders.of(activity).get(PreviewClassFinishVm.class);

    }

    @Override
    public void handleClassViewComplete() {
        PreviewClassLog.logE(TAG, "handleClassViewComplete");
        FragmentManager manager = activity.getSupportFragmentManager();
        // The remove transaction is committed before the add, so the two run in that order.
        removeFragment();
        manager.beginTransaction()
                .add(container.getId(), new PreviewFinishedFragment(), TAG)
                .commitAllowingStateLoss();


        IPreviewClassNavService service = findService(IPreviewClassNavService.class);
        if (service != null) {
            // Refresh stays disabled while the finished screen is shown; a missing nav service is
            // skipped.
            service.enableRefreshFunction(false);
        }
    }

    private void removeFragment() {
        FragmentActivity activity = (FragmentActivity) container.getContext();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Only a fragment the manager already knows under TAG is found here.
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first; the finished fragment is removed afterwards.
        removeFragment();
    }
}
