/*
 * Base tile for the current user's own seat. It hands a newly built item view to the stage when
 * the user goes up and clears the flag when they come down. setItemViewStageUp marks the view
 * model as having lost its seat view, binds a new item view to the stage preview slot, and
 * publishes it through the ItemViewDataBus. It then copies the bus's stage info into the seat
 * item, rechecks the stream and lets the subclass update its layout. giveSeatItem resets the flag
 * and the layout state. Each constructor calls initView.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public abstract class SeatMyItemBaseLayout extends SeatItemBaseLayout {

    private static final String TAG = "SeatMyItemBaseLayout";

    public SeatMyItemBaseLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public SeatMyItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatMyItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public abstract void bindItem(SeatMyItemVM myItemVM, LifecycleOwner owner);

    public void setItemViewStageUp(ItemViewDataBus itemViewDataBus, SeatMyItemVM myItemVM, LifecycleOwner owner) {
        // Marked before the new view binds, so the seat tile is flagged as no longer owning the
        // view.
        myItemVM.setLoseViewState(true);
        SeatBaseItemView itemViewRTC = createItemView();
        itemViewRTC.bindItemVM(myItemVM, IStreamLiveManager.PlayViewKey.StagePreView);
        itemViewRTC.bindLiveData(owner);
        // Sizes the energy display and switches the new view into its on-stage look before it is
        // handed out.
        itemViewRTC.updateEnergySize();
        itemViewRTC.updataUpstageView();
        // The caller reads the stage view from the bus.
        itemViewDataBus.view = itemViewRTC;
        // The stage info is copied into the seat item before checkStream so that the stream check
        // sees the item as on stage.
        myItemVM.getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
        myItemVM.checkStream(true);
        SeatLog.info(TAG, "getSeatItemView  上台  myItem 获取view : 【 " + itemInfoToStr(myItemVM.getSeatItemInfo()) + " 】");
        updateStageUp(true);
    }

    public void giveSeatItem(SeatMyItemVM myItemVM) {
        myItemVM.setLoseViewState(false);
        // The flag is cleared before the subclass restores its seat layout.
        updateStageUp(false);
        SeatLog.info(TAG, "getSeatItemView  下台 myItem 设置view view : 【 " + itemInfoToStr(myItemVM.getSeatItemInfo()) + " 】");
    }

    public abstract void updateCommentState(boolean isSlient);

    protected abstract void updateStageUp(boolean isStageUp);
}
