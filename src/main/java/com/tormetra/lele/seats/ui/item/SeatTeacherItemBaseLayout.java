/*
 * Base for the teacher's seat; subclasses supply the item view, stage background and shade views.
 * bindItem connects the teacher view model to the seat view. Going on stage hides the seat view
 * behind the background, builds a separate bordered view for the bus and records this layout's
 * window position; going off stage swaps the two views back. setPrivateChat fades a shade over the
 * seat and swaps the teacher's text and icons for a hint while the teacher helps another student.
 */
package com.tormetra.lele.seats.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;

public abstract class SeatTeacherItemBaseLayout extends SeatItemBaseLayout {
    private static final String TAG = "SeatTeacherItemBaseLayout";

    protected SeatBaseItemView teacherItem;
    protected View teacherBgView;
    protected View teacherShade;
    /**
     * Whether the shade is currently meant to be shown, so that repeated hide requests can be
     * skipped.
     */
    private boolean teacherShadeisShow = false;


    public SeatTeacherItemBaseLayout(Context context) {
        super(context);
    }

    public SeatTeacherItemBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherItemBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItem(SeatTeacherItemVM teacherItemVM, LifecycleOwner lifecycleOwner) {
        // The stream check runs before the view is bound; live data is then observed and the video
        // view refreshed.
        teacherItemVM.checkStream(true);
        teacherItem.bindItemVM(teacherItemVM, IStreamLiveManager.PlayViewKey.SeatPlayView);
        teacherItem.bindLiveData(lifecycleOwner);
        teacherItem.updateVideoView();
    }

    /**
     * 上台处理
     */
    public void setItemViewStageUp(ItemViewDataBus itemViewDataBus, SeatTeacherItemVM seatItemVM, LifecycleOwner lifecycleOwner) {
        teacherBgView.setVisibility(VISIBLE);
        teacherItem.setVisibility(INVISIBLE);

        seatItemVM.setLoseViewState(true);
        SeatBaseItemView teacherView = createItemView();
        teacherView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
        teacherView.bindLiveData(lifecycleOwner);
        teacherView.setTeacherBorder();
        itemViewDataBus.view = teacherView;
        getSeatLocation(itemViewDataBus);
        // Seat info may be null; the stage model and stream check are then skipped, but the stage
        // view is still handed out on the bus.
        if (seatItemVM.getSeatItemInfo() != null) {
            seatItemVM.getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            seatItemVM.checkStream(true);
            SeatLog.info(
                    TAG,
                    "getSeatItem " + "上台" + "  myItem " + "获取" + "view : [ %s ]", itemInfoToStr(seatItemVM.getSeatItemInfo())
            );
        }
        // The bus's stageInfo is read without a check, so it must be set before this call.
        if (itemViewDataBus.stageInfo.isRoundViewType) {
            teacherView.setCornersBackground();
            teacherView.setRoundStageViewStyles();
        }
    }

    /**
     * 下台处理
     */
    public void giveSeatItem(SeatTeacherItemVM seatItemVM) {
        // Restores the visibility swapped in setItemViewStageUp; the stage view handed to the bus
        // is not touched here.
        seatItemVM.setLoseViewState(false);//已下台,恢复正常显示
        teacherItem.setVisibility(VISIBLE);
        teacherBgView.setVisibility(GONE);
        SeatLog.info(
                TAG,
                "getSeatItemView  " + "下台" + " teacherItem " + "设置" + " view" + " : 【 " + itemInfoToStr(seatItemVM.getSeatItemInfo()) + " 】"
        );
    }

    /**
     * Reports the stage state through the background's visibility, which setItemViewStageUp shows
     * and giveSeatItem hides.
     */
    public boolean isTeacherStageBgVisible() {
        return teacherBgView.getVisibility() == VISIBLE;
    }

    public void updateVideoView() {
        teacherItem.updateVideoView();
    }

    public void getSeatLocation(ItemViewDataBus itemViewDataBus) {
        setSeatLocation(this, itemViewDataBus);
    }

    /**
     * 设置隐藏显示背景
     *
     * @param setTeacherShadowShow
     */
    public void setPrivateChat(boolean setTeacherShadowShow) {
        // A hide request goes ahead only while the shade is shown. With state false, call(false)
        // returns at once; call(true) fades in, and a later call(false) fades out and restores the
        // text.
        boolean needSetTeacher = setTeacherShadowShow ||  teacherShadeisShow;
        if (!needSetTeacher) return;
        teacherShadeisShow = setTeacherShadowShow;
        setAlphaView(teacherShade, teacherShadeisShow);
        setTeacherPrivateHintText(teacherShadeisShow);
    }

    /**
     * 老师正在帮助其他同学
     */
    private void setTeacherPrivateHintText(boolean isOtherStuPrivateChat) {
        // While the teacher helps others, the text is hidden and the icon and mic icon turn off;
        // afterwards they return and the mic view refreshes from its current state.
        teacherItem.setViewVisibility(teacherItem.tvText, isOtherStuPrivateChat ? View.INVISIBLE : View.VISIBLE);
        if (isOtherStuPrivateChat) {
            teacherItem.setShowIcon(false);
            teacherItem.hintMicIcon();
        } else {
            teacherItem.setShowIcon(true);
            teacherItem.updateMicViewState();
        }
        // The hint text is set on every call but shown only in the helping state; GONE otherwise
        // frees its space.
        teacherItem.hintView.setText("帮助其他同学中…");
        teacherItem.setViewVisibility(teacherItem.hintView, isOtherStuPrivateChat ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clear() {
        teacherItem.clear();
    }

}
