/*
 * Shows the local user's seat: inflates its layout, picks the live or playback item view by course
 * type, and swaps between a background placeholder and that item as the user goes on or off stage.
 * bindItem connects a view model and lifecycle owner to the chosen item, and clear releases it.
 * myBgView and myItem are assigned in initView, so updateStageUp, isStageBgVisible and bindItem
 * need it to have run first.
 */
package com.tormetra.lele.seats.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.playback.view.SeatPlaybackMyItemView;
import com.tormetra.lele.seats.ui.item.SeatMyItemBaseLayout;
import com.tormetra.lele.seats.view.SeatMyItemView;

public class SeatMyItemLayout extends SeatMyItemBaseLayout {
    protected View myBgView;
    protected SeatBaseItemView myItem;

    public SeatMyItemLayout(Context context) {
        super(context);
    }

    public SeatMyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateStageUp(boolean stageUp) {
        // On stage the item becomes INVISIBLE, which keeps its space in the layout, while the
        // background shows; off stage the background is GONE and takes no space.
        if (stageUp) {
            myBgView.setVisibility(View.VISIBLE);
            myItem.setVisibility(View.INVISIBLE);
        } else {
            myItem.setVisibility(View.VISIBLE);
            myBgView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isStageBgVisible() {
        // True once updateStageUp(true) has shown the background; GONE and INVISIBLE both count as
        // not shown.
        return myBgView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clear() {
        if (myItem != null) {
            myItem.clear();
        }
    }

    @Override
    public void bindItem(SeatMyItemVM seatMyItemVM, LifecycleOwner owner) {
        // The view model is bound first with the SeatPreView play key, then its LiveData is
        // observed through owner, and only then is the video view refreshed.
        myItem.bindItemVM(seatMyItemVM, IStreamLiveManager.PlayViewKey.SeatPreView);
        myItem.bindLiveData(owner);
        myItem.updateVideoView();
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_my_layout, this, true);
        myBgView = findViewById(R.id.my_bg_view);
        // The inflated layout holds both a live item and a playback item; the course type decides
        // which id becomes myItem.
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            myItem = (SeatBaseItemView) findViewById(R.id.my_item);
        } else {
            myItem = (SeatBaseItemView) findViewById(R.id.my_playback_item);
        }
        // Forces the chosen item visible whatever the XML default is.
        myItem.setVisibility(VISIBLE);
        flSendMessageTips = (FrameLayout) findViewById(R.id.my_seats_chat_message_tips);
    }

    @Override
    protected SeatBaseItemView createItemView() {

        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            return new SeatMyItemView(getContext());
        } else {
            return new SeatPlaybackMyItemView(getContext());
        }
    }
}
