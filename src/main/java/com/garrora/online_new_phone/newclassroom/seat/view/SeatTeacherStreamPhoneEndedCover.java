/*
 * Phone cover drawn over the teacher seat while its stream is loading or after it has ended.
 * initView binds the text and image views. setChildCoverModel switches both together to either the
 * ended or the loading text and picture, so the text and the picture always match.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseTeacherStreamEndedCover;

public class SeatTeacherStreamPhoneEndedCover extends SeatBaseTeacherStreamEndedCover {


    public SeatTeacherStreamPhoneEndedCover(Context context) {
        super(context);
    }

    public SeatTeacherStreamPhoneEndedCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherStreamPhoneEndedCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_seat_item_stream_teacher_cover, this);
        // Both fields must be set here before setChildCoverModel runs, because it uses them
        // without a null check.
        tvCoverText = (TextView) rootView.findViewById(R.id.tv_head_name);
        tvCoverImageView = (ImageView) rootView.findViewById(R.id.img_seat_top_cover);
    }

    @Override
    protected void setChildCoverModel(int model) {
        // 1: stream ended; anything else: loading
        if (model == 1){
            tvCoverText.setText(R.string.online_business_seat_teacher_stream_ended_tips);
            tvCoverImageView.setImageResource(R.drawable.online_phone_image_teacher_seat_stream_cover);
        }else {
            tvCoverText.setText(R.string.online_business_seat_teacher_stream_loading);
            tvCoverImageView.setImageResource(R.drawable.online_phone_image_teacher_seat_loading_cover);
        }
    }
}
