package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.view.PointView;

/**
 * The phone playback's points (the count the screen base shows over the video's bottom frame): the point icon and
 * the number, from the phone's point layout.
 */
public class PointViewPhoneImpl extends PointView {
    public PointViewPhoneImpl(Context context) { super(context); }

    public PointViewPhoneImpl(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public int getLayoutRes() {
        return R.layout.online_phone_view_playback_point;
    }

    @Override
    public void initView() {
        txt = findViewById(R.id.txt);
    }
}
