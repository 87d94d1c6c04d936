/*
 * Pad teaching frame that lazily creates one SmallClassCourseWareFragmentPadImpl. It forwards
 * layout rectangles, refresh and restart requests to that fragment. The rectangles are cached so a
 * fragment created after updateRectF still receives the latest values.
 */
package com.tormetra.lele.courseware.components.teachingframe.its;

import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.courseware.components.teachingframe.abs.ITSTeachingFrame;

public class PadITSTeachingFrame extends ITSTeachingFrame {

    /**
     * The last safety area and courseware rectangle are kept so a fragment built later can be
     * given them.
     */
    private RectF mSafetyArea;
    private RectF mCourseWareRectF;

    public PadITSTeachingFrame(FragmentActivity context, FrameLayout container) {
        super(context,  container);
    }

    @Override
    protected Fragment createOrGetFragment() {
        if(mSmallClassCourseWareFragment  == null){
            mSmallClassCourseWareFragment = new SmallClassCourseWareFragmentPadImpl();
            // Rectangles are pushed only if at least one was set. Otherwise the fragment keeps its
            // own defaults.
            if (mSafetyArea != null || mCourseWareRectF != null) {
                mSmallClassCourseWareFragment.updateRectF(mSafetyArea, mCourseWareRectF);
            }
        }
        return mSmallClassCourseWareFragment;
    }

    @Override
    public void updateRectF(RectF safetyArea, RectF courseWareRectF) {
        super.updateRectF(safetyArea,courseWareRectF);
        // The values are cached even when no fragment exists yet, so createOrGetFragment can apply
        // them later.
        mSafetyArea = safetyArea;
        mCourseWareRectF = courseWareRectF;
        if(mSmallClassCourseWareFragment != null){
            mSmallClassCourseWareFragment.updateRectF(safetyArea,courseWareRectF);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (mSmallClassCourseWareFragment != null) {
            mSmallClassCourseWareFragment.handleRefresh();
        }
    }

    /**
     * The superclass is not called here. Before the fragment exists this call does nothing.
     */
    @Override
    public void reloadFromStart() {
        if (mSmallClassCourseWareFragment != null) {
            mSmallClassCourseWareFragment.reloadFromStart();
        }
    }
}
