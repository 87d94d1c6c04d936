/*
 * Lays out the three attention-mode overlays on phones: the teacher video, the teacher's small
 * float bar and the student's own seat view. All three take a width of 158/558 of the content
 * rect's width, and each derives its height from its own ratio. The teacher video and self view
 * are pinned to the screen's right edge. The small bar is pinned to the content rect's right edge.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.playback.view.layer.content.floatwindow.PhonePlayBackFloatTeacherSamll;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseAttentionModeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseFreeTeacherRTCView;
import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder;
import com.garrora.xol.newclass.newclassroom.seat.view.BasePlaybackFloatMinTeacher;

public class AttentionModeViewHolder extends AbsAttentionModeViewHolder {

    public AttentionModeViewHolder(FragmentActivity activity, View contentView) {
        super(activity, contentView);
    }

    @Override
    protected BasePlaybackFloatMinTeacher creatTeacherMinView() {
        return new PhonePlayBackFloatTeacherSamll(mActivity);
    }

    @Override
    protected SeatBaseFreeTeacherRTCView createTeacherFreeRtcView() {
        return new SeatTeacherFreeRtcView(mActivity);
    }

    @Override
    protected void dealAttentionModeTeacherView(RectF contentRectF) {
        // Integer truncation happens at each step. For example, a content width of 1116 gives w =
        // 316 and h = 316*106/158 = 212.
        int w = (int) (contentRectF.width() * 158f / 558f);
        int h = w * 106 / 158;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w ,h);
        mSeatBaseFreeTeacherRTCView.setLayoutParams(params);
        mSeatBaseFreeTeacherRTCView.requestLayout();
        // X is measured from the full screen width, not contentRectF.right, so the view stays one
        // offset in from the screen's right edge.
        mSeatBaseFreeTeacherRTCView.setX(DensityUtil.getScreenWidth(OnlineApplication.APPLICATION) - w - getAttentionModeViewOffset());
        mSeatBaseFreeTeacherRTCView.setY(contentRectF.top + getAttentionModeViewOffset());
        mSeatBaseFreeTeacherRTCView.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());
        mSeatBaseSelfAttentionModeView.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());
    }

    @Override
    protected void dealAttentionModeTeacherSmallView(RectF contentRectF) {
        int w = (int) (contentRectF.width() * 158f / 558f);
        // The same width is used with a 30/158 height ratio. For w = 316 that gives h = 60.
        int h = w * 30 / 158;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w ,h);
        floatWindowItemContainer.setLayoutParams(params);
        // This bar is inset 8dp from the content rect's right and top edges. The other two views
        // use the screen width and the dimen offset instead.
        floatWindowItemContainer.setX(contentRectF.right - w - DensityUtil.dip2px(mActivity,8));
        floatWindowItemContainer.setY(contentRectF.top + DensityUtil.dip2px(mActivity,8));
        floatWindowItemContainer.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());

    }

    @Override
    protected void dealAttentionModeSelfView(RectF contentRectF) {

        int w = (int) (contentRectF.width() * 158f / 558f);
        int h = w * 64 / 158;

        //自己的视频窗口放在老师视频窗口下方，分组课时不下移
        int margin = (int) (w * 106 / 158 + getAttentionModeViewOffset() * 0.5);
        if(AppGlobal.getInstance().isGroupClass()) {
            // With margin 0 the self view's Y equals the teacher view's Y, top offset only.
            margin = 0;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w ,h);
        mSeatBaseSelfAttentionModeView.setLayoutParams(params);
        mSeatBaseSelfAttentionModeView.requestLayout();

        // The right inset comes from a different dimen than the teacher view's offset, so the two
        // views' right edges can differ.
        int x = (int) (DensityUtil.getScreenWidth(OnlineApplication.APPLICATION) - w - mActivity.getResources().getDimension(R.dimen.online_seat_focus_mode_viewgroup_margin_left));
        mSeatBaseSelfAttentionModeView.setX(x);
        mSeatBaseSelfAttentionModeView.setY(contentRectF.top + margin + getAttentionModeViewOffset());

    }


    /**
     * getDimension returns pixels as a float, and the cast truncates the fraction. The dimen comes
     * from the newclass module's R, not this module's.
     */
    private int getAttentionModeViewOffset(){
        return (int) mActivity.getResources().getDimension(com.garrora.xol.newclass.R.dimen.online_seat_phone_focus_mode_viewgroup_margin_top);
    }

    @Override
    protected SeatBaseAttentionModeView createAttentionModeView() {
        return new SeatAttentionModeView(mActivity);
    }

}
