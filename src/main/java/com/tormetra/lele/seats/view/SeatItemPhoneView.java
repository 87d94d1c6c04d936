/*
 * Phone-sized student seat: inflates its layout into this view and fills the base class's fields
 * for video, name, avatar, speaker border and the chat message views.
 */
package com.tormetra.lele.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;

public class SeatItemPhoneView extends SeatBaseItemView {

    private static final String TAG = "com.tormetra.lele.seats.view.SeatItemPhoneView";

    public SeatItemPhoneView(Context context) {
        super(context);
    }

    public SeatItemPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatItemPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        // Must run before any findView call, because findView searches rootView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_view_seat_item_view, this, true);
        videoView = findView(R.id.tv_video); // 视频view
        tvHeadNameView = findView(R.id.tv_head_name); // 名字
        ivHeadIcon = findView(R.id.iv_head_icon); // 头像
        viewSpeakerBorder = findView(R.id.view_speaker_border);
        mStuPhoneChatMessageView = findView(R.id.stu_seats_phone_chat_message_view);
        mStuPhoneChatMessageImage = findView(R.id.stu_seats_phone_chat_message_image);
    }

    /**
     * The return type is inferred from the field being assigned, so no casts are needed; a view of
     * another class fails at that assignment with a ClassCastException.
     */
    private final <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }
}
