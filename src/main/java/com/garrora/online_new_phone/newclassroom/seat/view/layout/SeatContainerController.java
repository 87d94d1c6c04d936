/*
 * Builds the phone seat area. initView creates the own-seat layout, the teacher seat layout and
 * the container view, all bound to the fragment activity. dealGroupClassView fills seat_my with
 * the own-seat layout and seat_teacher with a new group info view, both matching the parent. The
 * downgrade and class-state hooks do nothing here.
 */
package com.garrora.online_new_phone.newclassroom.seat.view.layout;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.newclassroom.seat.view.SeatContainerView;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatGroupInfoView;
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatBaseContainerController;

public class SeatContainerController extends SeatBaseContainerController {

    public SeatContainerController(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @Override
    protected void initView() {
        myItemLayout = new SeatMyItemLayout(fragmentActivity);
        teacherItemLayout = new SeatTeacherItemLayout(fragmentActivity);
        seatBaseViewGroup = new SeatContainerView(fragmentActivity);
    }

    /**
     * 处理个班教室的View
     */
    @Override
    protected void dealGroupClassView(ConstraintLayout seat_teacher, ConstraintLayout seat_my, ConstraintLayout seat_students) {

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // myItemLayout must already have been created by initView, or addView receives null.
        seat_my.addView(myItemLayout, params);

        // A fresh SeatGroupInfoView is created on each call and replaces the previous
        // groupInfoView reference.
        groupInfoView = new SeatGroupInfoView(fragmentActivity);
        seat_teacher.addView(groupInfoView, params);

    }

    /**
     * No-op here: downgrading leaves the phone seat views unchanged.
     */
    @Override
    protected void changeGroupClassView(boolean isDowngrading) {

    }

    @Override
    protected void setClassViewState() {

    }
}
