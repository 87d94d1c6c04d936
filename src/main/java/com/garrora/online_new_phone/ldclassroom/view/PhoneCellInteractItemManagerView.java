/*
 * Supplies the phone seat item to the inherited cell interaction manager. It overrides the
 * getItemView factory hook to answer with a SeatItemView built on this view's context.
 */
package com.garrora.online_new_phone.ldclassroom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemView;
import com.garrora.xol.newclass.ldclassroom.view.mediainteraction.CellInteractItemManagerView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;

public class PhoneCellInteractItemManagerView extends CellInteractItemManagerView {

    public PhoneCellInteractItemManagerView(Context context) {
        super(context);
    }

    public PhoneCellInteractItemManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneCellInteractItemManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new instance is created on each call, so two calls never share one item view.
     */
    @Override
    protected SeatBaseItemView getItemView() {
        return new SeatItemView(getContext());
    }
}
