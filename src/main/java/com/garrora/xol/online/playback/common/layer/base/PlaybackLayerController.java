/*
 * Base controller for playback layers that keeps the safety area and courseware views in step with
 * the shared PlaybackClassVM. initSafeCoursewareArea registers three observers on it: attention
 * mode, AI view model and courseware rect. A mode change resizes the safety area from
 * LayerSizeAdapterUtil and repositions the courseware using the current AI layout. A layout change
 * repositions it using the current mode, and a rect change pushes the rect through. The content
 * courseware view is null unless a subclass overrides getContentCourseArea, and is placed relative
 * to the safety area's id.
 */
package com.garrora.xol.online.playback.common.layer.base;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.base.LayerController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;

public abstract class PlaybackLayerController<O extends PlaybackLayerViewModel, V extends ViewBinding> extends LayerController<O, V> {

    private static final String TAG = "PlaybackLayerController";

    public PlaybackLayerController(Context context) {
        super(context);
    }

    /**
     * The class view model must already be bound when this runs; observers are tied to
     * mLifecycleOwner and stop with it.
     */
    @Override
    protected void initSafeCoursewareArea() {
        // 切换 注意力模式
        getLayerViewModel().getClassViewModel().getPlaybackAttentionModel().observe(mLifecycleOwner, type -> {
            LogUtil.d(TAG, () -> "getPlaybackAttentionModel:" + type);

            // Without a safety area its size is left unchanged, but the courseware is still
            // repositioned.
            ConstraintLayout safetyArea = getSafetyArea();
            if (safetyArea != null)
                updateSafetyAreaRectF(safetyArea, LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF());

            CoursewareAreaView courseArea = getCourseArea();

            if (courseArea != null) {
                // Falls back to layout 1 when no AI view model has been posted yet.
                int layout = getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().getValue() != null ? getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().getValue().layout : 1;

                courseArea.updatePlaybackCoursewareAreaPos(type == AttentionType.ATTENTION, layout);
            }

            if (getContentCourseArea() != null){
                int layout = getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().getValue() != null ? getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().getValue().layout : 1;

                // The content area is positioned against the safety area's id, so it is skipped
                // when there is none.
                if (getSafetyArea() != null)
                    getContentCourseArea().updatePlaybackCoursewareAreaPos(type == AttentionType.ATTENTION, layout, getSafetyArea().getId());
            }
        });

        getLayerViewModel().getClassViewModel().getPlaybackAIViewModelLD().observe(mLifecycleOwner, new Observer<PlaybackAIViewModel>() {
            @Override
            public void onChanged(PlaybackAIViewModel playbackAIViewModel) {
                // A null mode counts as non-attention.
                boolean isAttention = getLayerViewModel().getClassViewModel().getPlaybackAttentionModel().getValue() != null && getLayerViewModel().getClassViewModel().getPlaybackAttentionModel().getValue() == AttentionType.ATTENTION;
                CoursewareAreaView view = getCourseArea();
                // Unlike the mode observer, a null AI model skips the update instead of using the
                // default layout 1.
                if (playbackAIViewModel != null && view != null) {
                    view.updatePlaybackCoursewareAreaPos(isAttention, playbackAIViewModel.layout);
                }
                CoursewareAreaView contentView = getContentCourseArea();
                ConstraintLayout safetyArea = getSafetyArea();
                if (playbackAIViewModel != null && contentView != null && safetyArea != null) {
                    contentView.updatePlaybackCoursewareAreaPos(isAttention, playbackAIViewModel.layout, safetyArea.getId());
                }
            }
        });

        // 回放课件位置变化 接收到通知后更新 课件区域位置信息
        getLayerViewModel().getClassViewModel().getPlayBackCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                CoursewareAreaView view = getCourseArea();
                ConstraintLayout layout = getSafetyArea();

                // The rect may be null if it was published as null; it is passed on unchecked.
                if (view != null) {
                    view.updatePlaybackCoursewareAreaRectF(rectF);
                }

                if (getContentCourseArea() != null && layout != null) {
                    getContentCourseArea().updatePlaybackCoursewareAreaRectF(rectF, layout.getId());
                }
            }
        });
    }

    /**
     * Turns a rect into size and margins: (10, 20, 310, 220) gives width 300, height 200,
     * leftMargin 10, topMargin 20. Fractions are truncated, and the view's layout params must be
     * ConstraintLayout.LayoutParams or the cast throws.
     */
    private void updateSafetyAreaRectF(ConstraintLayout viewGroup, RectF safeRectF) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewGroup.getLayoutParams();
        lp.width = (int) (safeRectF.right - safeRectF.left);
        lp.height = (int) (safeRectF.bottom - safeRectF.top);
        lp.leftMargin = (int) safeRectF.left;
        lp.topMargin = (int) safeRectF.top;
        viewGroup.setLayoutParams(lp);
    }

    /**
     * The default of null makes every content-area update skip; subclasses with a second
     * courseware view override this.
     */
    @Nullable
    protected CoursewareAreaView getContentCourseArea() {
        return null;
    }

}
