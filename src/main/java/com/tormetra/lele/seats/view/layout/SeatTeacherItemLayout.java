/*
 * Shows the teacher's seat: inflates the teacher layout, picks the live or playback item by course
 * type, gives it the teacher border and stores the background and shade views in inherited fields.
 * createItemView makes a fresh item view by course type on its own, separate from the one found in
 * initView.
 */
package com.tormetra.lele.seats.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.playback.view.SeatPlaybackTeacherItemView;
import com.tormetra.lele.seats.ui.item.SeatTeacherItemBaseLayout;
import com.tormetra.lele.seats.view.SeatItemView;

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
        LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_seat_teacher_layout, this, true);
        teacherBgView = findViewById(R.id.teacher_bg_view);
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            // The layout holds both a live item and a playback item; the course type decides which
            // id becomes teacherItem.
            teacherItem = (SeatBaseItemView) findViewById(R.id.teacher_item);
        } else {
            teacherItem = (SeatBaseItemView) findViewById(R.id.teacher_playback_item);
        }

        teacherItem.setVisibility(VISIBLE);
        teacherItem.setTeacherBorder();
        // Leaves the teacher item with no answeringView reference, so any code on that item that
        // reads it sees null.
        teacherItem.answeringView = null;
        teacherShade = findViewById(R.id.seat_teacher_shade);
    }

    @Override
    protected SeatBaseItemView createItemView() {
        // RECORD_LESSON and PLAYBACK give a playback view; LIVE_CLASS, STUDY_ROOM and every other
        // value fall through to SeatItemView.
        switch (AppGlobal.getInstance().getCourseStatusType()) {
            case RECORD_LESSON:
            case PLAYBACK:
                return new SeatPlaybackTeacherItemView(getContext());
            case LIVE_CLASS:
            case STUDY_ROOM:
            default:
                return new SeatItemView(getContext());
        }
    }
}
