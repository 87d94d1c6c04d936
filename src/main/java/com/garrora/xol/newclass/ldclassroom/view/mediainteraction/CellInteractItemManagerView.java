/*
 * Lays out seat cells in up to three horizontal rows, stacked vertically and centred, three cells
 * per row, and handles binding and releasing them. The parent grid view calls setItemSize first,
 * then loadData with each new student list, and releaseAllItem to unbind cells. Each load tears
 * down the previous rows before building new ones. Concrete subclasses supply the cell view
 * through getItemView.
 */
package com.garrora.xol.newclass.ldclassroom.view.mediainteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.util.List;

public abstract class CellInteractItemManagerView extends LinearLayout {
    private LinearLayout linearLayoutOne;
    private LinearLayout linearLayoutTwo;
    private LinearLayout linearLayoutThree;
    /**
     * These stay zero until setItemSize is called, and each cell is sized from them when it is
     * added, so sizes must be set before loadData.
     */
    private int itemHeight, itemWidth, itemSpaceY, itemSpaceX;

    public CellInteractItemManagerView(Context context) {
        this(context, null);
    }

    public CellInteractItemManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellInteractItemManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setItemSize(int itemHeight, int itemWidth, int itemSpaceY, int itemSpaceX) {
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.itemSpaceY = itemSpaceY;
        this.itemSpaceX = itemSpaceX;
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rows are created when the loop reaches indices 0, 3 and 6. Five items give one full row and
     * a second row of two, and an empty list leaves the view with no children. Items from index 6
     * onward all go into the third row, so callers keep the list to nine.
     */
    public void loadData(List<SeatItemVM> seatItemVMList) {
        if (linearLayoutOne != null) {
            releaseView(linearLayoutOne);
            linearLayoutOne = null;
        }
        if (linearLayoutTwo != null) {
            releaseView(linearLayoutTwo);
            linearLayoutTwo = null;
        }
        if (linearLayoutThree != null) {
            releaseView(linearLayoutThree);
            linearLayoutThree = null;
        }
        // The old rows were unbound and emptied above and are detached here, so the seat view
        // models are released before fresh cells bind to them.
        removeAllViews();

        for (int i = 0; i < seatItemVMList.size(); i++) {
            if (i == 0) {
                linearLayoutOne = new LinearLayout(getContext());
                addView(linearLayoutOne);
                // addView gives the new row the parent's default LinearLayout params, which are
                // edited in place so each row wraps its cells.
                LayoutParams layoutParams = (LayoutParams) linearLayoutOne.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                linearLayoutOne.setGravity(Gravity.CENTER);
                linearLayoutOne.setOrientation(HORIZONTAL);
            } else if (i == 3) {
                linearLayoutTwo = new LinearLayout(getContext());
                addView(linearLayoutTwo);
                LayoutParams layoutParams = (LayoutParams) linearLayoutTwo.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                linearLayoutTwo.setGravity(Gravity.CENTER);
                linearLayoutTwo.setOrientation(HORIZONTAL);
            } else if (i == 6) {
                linearLayoutThree = new LinearLayout(getContext());
                addView(linearLayoutThree);
                LayoutParams layoutParams = (LayoutParams) linearLayoutThree.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                linearLayoutThree.setGravity(Gravity.CENTER);
                linearLayoutThree.setOrientation(HORIZONTAL);
            }

            if (i < 3) {
                addItemView(linearLayoutOne, seatItemVMList.get(i));
            } else if (i < 6) {
                addItemView(linearLayoutTwo, seatItemVMList.get(i));
            } else {
                addItemView(linearLayoutThree, seatItemVMList.get(i));
            }
        }
    }

    private void addItemView(LinearLayout linearLayout, SeatItemVM seatItemVM) {
        SeatBaseItemView itemView = getItemView();
        linearLayout.addView(itemView);
        LayoutParams itemParams = (LayoutParams) itemView.getLayoutParams();
        itemParams.width = itemWidth;
        itemParams.height = itemHeight;
        // Half a gap on each side puts a full gap between neighbouring cells and half a gap at the
        // row's outer edges.
        itemParams.leftMargin = itemSpaceX / 2;
        itemParams.rightMargin = itemSpaceX / 2;
        itemParams.topMargin = itemSpaceY / 2;
        itemParams.bottomMargin = itemSpaceY / 2;
        itemView.setLayoutParams(itemParams);
        // On devices flagged for degradation, the stream check is turned off and the video view is
        // not updated. In both branches the view's context must be a LifecycleOwner for the cast
        // to work.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            //降级机型不抽流
            seatItemVM.checkStream(false);
            itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.SeatPlayView);
            itemView.bindLiveData((LifecycleOwner) this.getContext());
        } else {
            seatItemVM.checkStream(true);
            itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.SeatPlayView);
            itemView.bindLiveData((LifecycleOwner) this.getContext());
            itemView.updateVideoView();
        }
    }

    /**
     * Only SeatBaseItemView children are unbound, but every child is removed afterwards.
     */
    private void releaseView(LinearLayout linearLayout) {
        if (linearLayout != null) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                if(child instanceof SeatBaseItemView){
                    SeatBaseItemView seatBaseItemView = (SeatBaseItemView) child;
                    seatBaseItemView.unBind();
                }
            }
        }
        linearLayout.removeAllViews();

    }

    /**
     * Empties the rows without detaching them or clearing the row fields; the next loadData still
     * finds and clears them before rebuilding.
     */
    public void releaseAllItem() {
        //格子模式释放
        if (linearLayoutOne != null && linearLayoutOne.getChildCount() > 0) {
            releaseView(linearLayoutOne);
        }
        if (linearLayoutTwo != null && linearLayoutTwo.getChildCount() > 0) {
            releaseView(linearLayoutTwo);
        }
        if (linearLayoutThree != null && linearLayoutThree.getChildCount() > 0) {
            releaseView(linearLayoutThree);
        }
    }

    /**
     * Called once for each cell being added; the returned view is added to a row, so it must not
     * already have a parent.
     */
    protected abstract SeatBaseItemView getItemView();
}
