/*
 * Hosts one SeatAttentionModeView and passes stage state, mute state, binding and clearing on to
 * it. initView creates that view, gives it the group seat background and adds it as a child.
 * bindItem shows the view model under the SeatPreView play key, and createItemView supplies a
 * separate SeatMyItemView.
 */
package com.garrora.online_new_phone.newclassroom.seat.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatAttentionModeView;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatMyItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseAttentionModeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.view.item.SeatMyItemBaseLayout;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public class SeatMyItemLayout extends SeatMyItemBaseLayout {


    /**
     * Assigned only in initView; every forwarding method dereferences it, so each must run after
     * initView.
     */
    SeatBaseAttentionModeView seatBaseMyItemView;

    public SeatMyItemLayout(Context context) {
        super(context);
    }

    public SeatMyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 处理更新上下台状态
     */
    @Override
    protected void updateStageUp(boolean isStageSate) {
        // Passes the on-stage or off-stage flag through unchanged.
        seatBaseMyItemView.updateStageState(isStageSate);
    }

    /**
     * 更新禁言状态
     */
    @Override
    public void updateCommentState(boolean commentState) {
        seatBaseMyItemView.updateCommentState(commentState);
    }

    @Override
    public void bindItem(SeatMyItemVM seatMyItemVM, LifecycleOwner owner) {

        // The LifecycleOwner is not passed on; only the view model and the preview play key reach
        // the attention view.
        seatBaseMyItemView.show(seatMyItemVM, IStreamLiveManager.PlayViewKey.SeatPreView);

    }

    @Override
    public void clear() {
        seatBaseMyItemView.clear();
    }

    @Override
    protected void initView() {

        // Added with default layout params and no explicit size.
        seatBaseMyItemView = new SeatAttentionModeView(getContext());

        seatBaseMyItemView.setBackgroundResource(R.drawable.online_xolsc_phone_seat_group_bg);

        addView(seatBaseMyItemView);
    }

    @Override
    protected SeatBaseItemView createItemView() {
        // Independent of seatBaseMyItemView; the attention view is not returned here.
        return new SeatMyItemView(getContext());
    }
}
