/*
 * Tracks whether a teaching frame is shown and routes the interface lifecycle calls to subclass
 * hooks, leaving refresh and area updates as empty defaults.
 */
package com.tormetra.lele.courseware.components.teachingframe.abs;

import android.graphics.RectF;

import androidx.fragment.app.FragmentActivity;

abstract class AbsTeachingFrame implements ITeachingFrame {

    private boolean isLoaded;

    protected FragmentActivity mActivity;

    public AbsTeachingFrame(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void load() {
        // The flag is set before loadInner runs, so isShowing reports true even if that hook
        // fails.
        isLoaded = true;
        loadInner();
    }

    @Override
    public void unload() {
        isLoaded = false;
        unloadInner();
    }

    @Override
    public void release() {
        // Release leaves the shown flag untouched; only unload clears it.
        releaseInner();
    }

    @Override
    public boolean isShowing() {
        return isLoaded;
    }

    protected abstract void loadInner();

    protected abstract void unloadInner();

    protected abstract void releaseInner();

    @Override
    public void onRefresh() {
        // 默认空实现
    }

    @Override
    public void updateRectF(RectF safetyRectF, RectF coursewareRectF) {
        // 默认空实现
    }
}
