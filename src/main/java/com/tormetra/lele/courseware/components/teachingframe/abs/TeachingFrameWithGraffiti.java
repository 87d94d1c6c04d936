/*
 * Stores the container that frames draw into and supplies empty load, unload and area-update
 * hooks; a subclass that does not override updateRectF drops the manager's area updates.
 */
package com.tormetra.lele.courseware.components.teachingframe.abs;

import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public abstract class TeachingFrameWithGraffiti extends AbsTeachingFrame {

    protected FrameLayout container;

    public TeachingFrameWithGraffiti(FragmentActivity activity, FrameLayout container) {
        super(activity);
        this.container = container;
    }

    @Override
    public void loadInner() {

    }

    @Override
    public void unloadInner() {

    }

    @Override
    public void updateRectF(RectF safetyRectF, RectF coursewareRectF) {

    }

    protected void loadWhiteBoard(String src) {

    }
}
