/*
 * Teaching frame for the pad whiteboard, reporting WHITE_BOARD as its teaching type. Everything
 * else is inherited from the graffiti-capable base frame.
 */
package com.tormetra.lele.courseware.components.teachingframe.whitebroad;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.courseware.components.teachingframe.abs.TeachingFrameWithGraffiti;
import com.tormetra.lele.lib_base.model.TeachingType;

public class PadWhiteBoardTeachingFrame extends TeachingFrameWithGraffiti {

    public PadWhiteBoardTeachingFrame(FragmentActivity activity, FrameLayout container) {
        super(activity,container);
    }

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.WHITE_BOARD;
    }

    /**
     * Loading and inner release are empty in this frame, so any URL passed in is ignored.
     */
    @Override
    protected  void loadWhiteBoard(String url) {

    }

    @Override
    protected void releaseInner() {

    }

}
