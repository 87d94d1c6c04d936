package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the phone's student seat item (online_xolsc_phone_view_seat_student_item): it holds the item's
 * background, its seat view and the seat view's frame; the seat list sizes it through its layout params.
 */
public class SeatItemLayout extends FrameLayout {

    public SeatItemLayout(Context context) {
        super(context);
    }

    public SeatItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
