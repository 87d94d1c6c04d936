/*
 * A compact teacher float card for playback: it inflates its own small layout into itself and
 * binds the button, mic state icon, mic volume animation and teacher name views to the fields its
 * base class declares.
 */
package com.garrora.online_new_phone.playback.view.layer.content.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.view.BasePlaybackFloatMinTeacher;

public class PhonePlayBackFloatTeacherSamll extends BasePlaybackFloatMinTeacher {

    public PhonePlayBackFloatTeacherSamll(Context context) {
        super(context);
    }

    public PhonePlayBackFloatTeacherSamll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePlayBackFloatTeacherSamll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Passing this as the root attaches the inflated layout to this view, so mRootView ends up
        // being this view and the lookups below search its new children.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.online_phone_float_small_teacher,this);

        mIvBtn = (ImageView) mRootView.findViewById(R.id.float_big_btn);
        mIvStatus = (ImageView) mRootView.findViewById(R.id.iv_mic_state_float);
        mIvChange = (MicVolumeChangeView) mRootView.findViewById(R.id.mic_volume_change_float);
        mTextName = (TextView) mRootView.findViewById(R.id.float_teacher_name);
    }
}
