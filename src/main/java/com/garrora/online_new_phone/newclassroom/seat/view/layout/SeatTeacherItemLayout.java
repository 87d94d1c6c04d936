/*
 * Builds the teacher seat from an inflated layout. It looks up the background, the seat item and
 * the shade view, gives the item a teacher border and clears its answeringView. createItemView
 * returns a plain SeatItemView.
 */
package com.garrora.online_new_phone.newclassroom.seat.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.view.item.SeatTeacherItemBaseLayout;

public class SeatTeacherItemLayout extends SeatTeacherItemBaseLayout {

    public SeatTeacherItemLayout(Context context) {
        super(context);
    }

    public SeatTeacherItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Passing true attaches the inflated views to this layout, so findViewById below searches
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_teacher_layout, this, true);
        teacherBgView = findViewById(R.id.teacher_bg_view);
        // The view with id teacher_item must be a SeatBaseItemView subtype, or this cast throws.
        teacherItem = (SeatBaseItemView) findViewById(R.id.teacher_item);
        teacherItem.setTeacherBorder();
        // Later users of answeringView on the teacher item must handle null.
        teacherItem.answeringView = null;
        teacherShade = findViewById(R.id.seat_teacher_shade);
    }

    @Override
    protected SeatBaseItemView createItemView() {
        return new SeatItemView(getContext());
    }
}
