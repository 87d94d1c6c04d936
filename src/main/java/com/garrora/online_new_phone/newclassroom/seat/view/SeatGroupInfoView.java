/*
 * Phone rendering of a seat group's info strip: the rank icon, group flag and group name. initView
 * inflates the phone layout into this view and binds the three widgets, and setRankIcon maps a
 * rank number to a drawable.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseGroupInfoView;

public class SeatGroupInfoView extends SeatBaseGroupInfoView {


    public SeatGroupInfoView(@NonNull Context context) {
        super(context);
    }

    public SeatGroupInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatGroupInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_group_info, this, true);
        ivRank = rootView.findViewById(R.id.seat_group_rank);
        ivFlag = rootView.findViewById(R.id.seat_group_flag);
        tvGroupName = rootView.findViewById(R.id.seat_group_text);
    }

    @Override
    protected void setRankIcon(final int rank) {
        // The initial 0 is always overwritten. Ranks 1 to 3 get their own drawables, and every
        // other value, including 0, negatives and anything above 3, falls to the "other" drawable.
        int resId = 0;
        if (rank == 1) {
            resId = R.drawable.online_phone_seat_group_rank1;
        } else if (rank == 2) {
            resId = R.drawable.online_phone_seat_group_rank2;
        } else if (rank == 3) {
            resId = R.drawable.online_phone_seat_group_rank3;
        } else {
            resId = R.drawable.online_phone_seat_group_rank_other;
        }
        ivRank.setImageResource(resId);
    }
}
