/*
 * Base for the local user's own seat, moving it on and off stage. setItemViewStageUp flags the
 * view model as having lost its view and builds a fresh item view bound for the stage preview. It
 * stores that view and this layout's window position in the bus, copies the stage info onto the
 * seat info, and lets the subclass switch the seat to its stage look. giveSeatItem clears the
 * flag, turns the native mic status off and restores the seat look.
 */
package com.tormetra.lele.seats.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;

public abstract class SeatMyItemBaseLayout extends SeatItemBaseLayout {
    private static final String TAG = "SeatMyItemBaseLayout";
    /**
     * Container returned by getSendMessageTipsView; it stays null until a subclass assigns it.
     */
    protected FrameLayout flSendMessageTips;

    public SeatMyItemBaseLayout(Context context) {
        super(context);
    }

    public SeatMyItemBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMyItemBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void updateStageUp(boolean setOnStage);

    public abstract boolean isStageBgVisible();

    public abstract void bindItem(SeatMyItemVM myItemVM, LifecycleOwner lifecycleOwner);

    /**
     * Seat info must be non-null here, since stageModel is written to it without a check; round
     * stage styling is applied last, after the subclass state update.
     */
    public void setItemViewStageUp(ItemViewDataBus itemViewDataBus, SeatMyItemVM seatItemVM, LifecycleOwner lifecycleOwner) {
        seatItemVM.setLoseViewState(true);
        SeatBaseItemView itemView = createItemView();
        itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.StagePreView);
        itemView.bindLiveData(lifecycleOwner);
        itemViewDataBus.view = itemView;
        // Position comes from this whole layout, not from a child cell.
        getSeatLocation(itemViewDataBus);
        seatItemVM.getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
        seatItemVM.checkStream(true);
        SeatLog.info(
                TAG,
                "getSeatItemView  " + "上台" + "  myItem " + "获取" + "view" + " : 【 " + itemInfoToStr(seatItemVM.getSeatItemInfo()) + " 】"
        );
        updateStageUp(true);
        if (itemViewDataBus.stageInfo.isRoundViewType) {
            itemView.setCornersBackground();
            itemView.setRoundStageViewStyles();
        }
    }

    public void getSeatLocation(ItemViewDataBus itemViewDataBus) {
        setSeatLocation(this, itemViewDataBus);
    }

    /**
     * Resets only the view model state and the seat look; the stage view placed on the bus earlier
     * is not touched here.
     */
    public void giveSeatItem(SeatMyItemVM seatItemVM) {
        seatItemVM.setLoseViewState(false);//已下台,恢复正常显示
        seatItemVM.getSeatItemInfo().micStatus.setNativeMicStatus(false);//下台的东西，麦克风关闭
        updateStageUp(false);
        SeatLog.info(
                TAG,
                "getSeatItemView  " + "下台" + " myItem " + "设置" + "view" + " : 【 " + itemInfoToStr(seatItemVM.getSeatItemInfo()) + " 】"
        );
    }

    public View getSendMessageTipsView() {
        return flSendMessageTips;
    }
}
