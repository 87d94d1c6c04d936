/*
 * Shows the current user's seat in attention mode: show makes the view visible, binds the seat
 * view model and live data, and refreshes the video, while hide hides the view and unbinds. The
 * avatar comes from seatMyItemVM's seat info. It is shown when the seat model allows an avatar and
 * the user is not shielded, and it is always shown when the user's own stream view is taken.
 * myBgView marks the on-stage state.
 */
package com.tormetra.lele.seats.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;

/**
 * 关注模式‘我’的座位视图
 */
public class SeatBaseAttentionModeView extends SeatBaseMyItemView {

    private static final String TAG = "SeatBaseAttentionModeView";
    // 视频布局本身
    protected View rootView;
    protected RCImageView ivHeader;
    private String mHeadUrl;
    // 正在上台的边框
    protected View myBgView;

    /**
     * Runs the parent's stream handover first, then loads the avatar and makes it visible
     * regardless of shouldShowAvatar.
     */
    @Override
    protected void takeMySeatStreamView() {
        super.takeMySeatStreamView();
        setHeaderImageView();
        setViewVisibility(ivHeader, VISIBLE);
    }

    /**
     * Empty override, so the parent's initView does not run for this class.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void checkShowHeadPortrait() {
        // Returns without changing the avatar's visibility when no seat view model is bound.
        if (seatItemVM == null) {
            return;
        }
        if (seatItemVM.shouldShowAvatar() && !isMyShieldState()) {
            setHeaderImageView();
            setViewVisibility(ivHeader, VISIBLE);
        } else {
            setViewVisibility(ivHeader, GONE);
        }
    }

    private void setHeaderImageView() {
        // Skips the image load when the view model or its seat info is missing; the caller still
        // makes the avatar visible.
        if (seatMyItemVM != null && seatMyItemVM.getSeatItemInfo() != null) {
            mHeadUrl = seatMyItemVM.getSeatItemInfo().avatar;
            ImageManager.getInstance(getContext()).showImage(ivHeader, mHeadUrl, R.drawable.lele_image_head_icon_default_rect);
        }
    }

    public void updateStageState(boolean isStage) {
        if (isStage) {
            myBgView.setVisibility(VISIBLE);
        } else {
            myBgView.setVisibility(GONE);
        }
    }

    /**
     * rootView must be assigned before this is called.
     */
    protected final <T extends View> T findView(final int viewId) {
        return rootView.findViewById(viewId);
    }

    public void show(SeatMyItemVM seatMyItemVM, IStreamLiveManager.PlayViewKey viewKey) {
        this.setVisibility(View.VISIBLE);
        bindItemVM(seatMyItemVM, viewKey);
        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();
    }

    public void hide() {
        this.setVisibility(View.GONE);
        unBind();
    }

    public SeatBaseAttentionModeView(Context context) {
        super(context);
    }

    public SeatBaseAttentionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatBaseAttentionModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
