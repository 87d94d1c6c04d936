/*
 * Base tile for the teacher's seat. It holds a long-lived teacherItem view, a background
 * placeholder and a shade used during private chat. bindItem attaches the teacher view model to
 * the seat play slot. When the teacher goes on stage, the seat item is made invisible behind the
 * background and a new view, bound to the stage play slot, is handed out through the
 * ItemViewDataBus; giveSeatItem shows the seat item again and removes the background.
 * setPrivateChat fades the shade and swaps the name text and mic icon for a hint.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public abstract class SeatTeacherItemBaseLayout extends SeatItemBaseLayout {
    private static final String TAG = "SeatTeacherItemBaseLayout";
    protected View teacherShade;
    protected View teacherBgView;
    protected SeatBaseItemView teacherItem;
    /**
     * Tracks whether the shade is showing, so that repeated "off" calls are ignored.
     */
    private boolean teacherShadeisShow = false;


    public SeatTeacherItemBaseLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public SeatTeacherItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatTeacherItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void bindItem(SeatTeacherItemVM teacherItemVM, LifecycleOwner owner) {
        // The stream is checked before the view binds to the seat play slot.
        teacherItemVM.checkStream(true);
        teacherItem.bindItemVM(teacherItemVM, IStreamLiveManager.PlayViewKey.SeatPlayView);
        teacherItem.bindLiveData(owner);
        teacherItem.updateVideoView();
    }

    public void setItemViewStageUp(ItemViewDataBus itemViewDataBus, SeatTeacherItemVM teacherItemVM, LifecycleOwner owner) {
        teacherBgView.setVisibility(VISIBLE);
        // INVISIBLE keeps the seat item's size, so the tile doesn't collapse while the background
        // stands in for it.
        teacherItem.setVisibility(INVISIBLE);
        teacherItemVM.setLoseViewState(true);
        SeatBaseItemView itemViewRTC = createItemView();
        itemViewRTC.bindItemVM(teacherItemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
        itemViewRTC.bindLiveData(owner);
        itemViewRTC.setTeacherBorder();
        itemViewDataBus.view = itemViewRTC;
        // The stage info and stream check are applied only when seat info exists; the view is
        // published through the bus either way.
        if (teacherItemVM.getSeatItemInfo() != null) {
            teacherItemVM.getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            teacherItemVM.checkStream(true);
            SeatLog.info(TAG, "getSeatItem 上台  myItem 获取view : [ %s ]", itemInfoToStr(teacherItemVM.getSeatItemInfo()));
        }
    }

    public void giveSeatItem(SeatTeacherItemVM teacherItemVM) {
        teacherItemVM.setLoseViewState(false);
        teacherItem.setVisibility(VISIBLE);
        teacherBgView.setVisibility(GONE);
        SeatLog.info(TAG, "getSeatItemView  下台 teacherItem 设置 view : 【 " + itemInfoToStr(teacherItemVM.getSeatItemInfo()) + " 】");
    }

    public void setPrivateChat(boolean isChat) {
        // A first call with false returns without animating. A call with true followed by one with
        // false fades the shade out and restores the name text and mic icon.
        if (!isChat && !teacherShadeisShow) {   // 之前未设置，并且现在为false，直接退出，不需要后面操作
            return;
        } else {
            teacherShadeisShow = isChat;
        }
        // setAlphaView sets the shade to GONE after a fade-out that was not cancelled.
        setAlphaView(teacherShade, isChat);
        setTeacherPrivateHintText(teacherShadeisShow);
    }

    private void setTeacherPrivateHintText(boolean isTeacherMicOpen) {
        // The parameter receives the shade state from setPrivateChat. While the shade shows, the
        // name text and mic icon are hidden and the hint is shown.
        int visible = isTeacherMicOpen ? INVISIBLE : VISIBLE;
        teacherItem.setViewVisibility(teacherItem.tvText, visible);
        if (isTeacherMicOpen) {
            teacherItem.setShowIcon(false);
            teacherItem.hintMicIcon();
        } else {
            teacherItem.setShowIcon(true);
            teacherItem.updateMicViewState();
        }
        // The hint text is set on every call but is only visible while the shade shows.
        teacherItem.hintView.setText("帮助其他同学中…");
        teacherItem.setViewVisibility(teacherItem.hintView, isTeacherMicOpen ? VISIBLE : GONE);
    }


    /**
     * Clears only the seat item view; the background and the shade are left as they are.
     */
    public void clear() {
        teacherItem.clear();
    }
}
