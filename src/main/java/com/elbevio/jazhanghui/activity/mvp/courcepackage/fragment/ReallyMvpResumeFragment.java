/*
 * Fragment base class that calls onReallyResume only when the fragment is resumed, not hidden and
 * visible to the user. The check runs after both onResume and setUserVisibleHint, so the trigger
 * comes from whichever of the two arrives last.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.fragment;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.elbevio.jazhanghui.activity.base.MvpFragment;

public abstract class ReallyMvpResumeFragment<T extends BasePresenter> extends MvpFragment<T> {
    @Override
    public void onResume() {
        super.onResume();
        checkReallyResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkReallyResume();
    }

    /**
     * Can run more than once: each later resume, or each hint change to true while resumed, calls
     * onReallyResume again.
     */
    public void checkReallyResume() {
        if (isResumed() && !isHidden() && getUserVisibleHint()) {
            onReallyResume();
        }
    }

    public abstract void onReallyResume();

}
