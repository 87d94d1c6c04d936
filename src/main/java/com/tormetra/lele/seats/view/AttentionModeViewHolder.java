/*
 * Places the floating teacher video and the user's own view over the courseware area in attention
 * mode. Both are sized from the area's width, aligned to its right edge with dimension-resource
 * insets and stacked with the teacher view on top. Both views may be dragged anywhere on the full
 * screen.
 */
package com.tormetra.lele.seats.view;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseAttentionModeView;
import com.tormetra.lele.seats.item.view.SeatBaseFreeTeacherRTCView;
import com.tormetra.lele.seats.ui.AbsAttentionModeViewHolder;

public class AttentionModeViewHolder extends AbsAttentionModeViewHolder {

    public AttentionModeViewHolder(FragmentActivity mActivity, View viewById) {
        super(mActivity, viewById);
    }

    @Override
    protected SeatBaseFreeTeacherRTCView createTeacherFreeRtcView() {
        return new SeatTeacherFreeRtcView(mActivity);
    }

    @Override
    protected void dealAttentionModeTeacherView(RectF rectF) {
        // Width is 212/1008 of the area: a 1008 px wide area gives 212, and height is 212*106/158
        // = 142 after integer division.
        int width = (int) (rectF.width() * 212.0F / 1008.0F);
        int height = width * 106 / 158;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        mSeatBaseFreeTeacherRTCView.setLayoutParams(layoutParams);
        mSeatBaseFreeTeacherRTCView.requestLayout();
        // Right-aligned inside the area and inset from its right and top edges by the same margin.
        mSeatBaseFreeTeacherRTCView.setX(rectF.right - width - getAttentionModeViewOffset());
        mSeatBaseFreeTeacherRTCView.setY(rectF.top + getAttentionModeViewOffset());
        // Drag bounds are the full screen, not the courseware rectangle passed in.
        mSeatBaseFreeTeacherRTCView.setCourseWareRectF(getTeachingDragRectF());//设置课件拖动区域
        mSeatBaseSelfAttentionModeView.setCourseWareRectF(getTeachingDragRectF());
    }

    /**
     * Screen size comes from the application context, so it does not depend on this activity's
     * window.
     */
    private RectF getTeachingDragRectF() {
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);
        rectF.bottom = DensityUtil.getScreenHeight(OnlineApplication.APPLICATION);
        return rectF;
    }

    @Override
    protected void dealAttentionModeSelfView(RectF rectF) {
        int width = (int) (rectF.width() * 212.0F / 1008.0F);
        // With width 212 the height is 212*64/212 = 64.
        int height = width * 64 / 212;
        // Offset is the teacher view's height plus half the margin. With width 212 and margin 20
        // this is 142+10 = 152, so Y is top+172, 10 px below the teacher view's bottom at top+162.
        int offset = (int) (width * 106 / 158 + getAttentionModeViewOffset() * 0.5);//高计算
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        mSeatBaseSelfAttentionModeView.setLayoutParams(layoutParams);
        mSeatBaseSelfAttentionModeView.requestLayout();
        // The horizontal inset uses a different dimension resource from the teacher view's.
        mSeatBaseSelfAttentionModeView.setX((int) (rectF.right - width - mActivity.getResources().getDimension(R.dimen.lele_seat_focus_mode_viewgroup_margin_left)));
        mSeatBaseSelfAttentionModeView.setY(rectF.top + offset + getAttentionModeViewOffset());
    }

    private int getAttentionModeViewOffset() {
        // getDimension returns pixels as a float; the cast truncates it.
        return (int) mActivity.getResources().getDimension(R.dimen.lele_seat_pad_focus_mode_viewgroup_margin_top);
    }

    @Override
    protected SeatBaseAttentionModeView createAttentionModeView() {
        return new SeatAttentionModeView(mActivity);
    }
}
