/*
 * Declares the contract a sync-screen holder must meet. It receives its views and course view
 * model in one call, resizes its container to a given rectangle, and clears loading state on
 * release.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import android.graphics.RectF;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public interface ISynScreenHolder {

    /**
     * Supplies every view and the activity-scoped view model the holder works with.
     * Implementations set up their observers here.
     */
    void setHolderControlContent(FrameLayout boardGriffView, AbsSyncScreenView bigScreenControllerView, ConstraintLayout constraintLayout, ImageView imageView,
                                 TextView ownerName, LoadingView loadingView, FragmentActivity fragmentActivity, BaseLayerCourseVM baseLayerCourseVM);

    /**
     * A null rectangle is allowed.
     */
    void updateRectF(RectF rectF);

    void release();

}
