/*
 * Phone variant of the shared playback points view: the base class supplies the behaviour, and
 * this subclass only names the layout to inflate and binds that layout's root, point icon, name
 * text and count text to the fields the base class uses.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.view.PlayBackPointsView;

public class PhonePlayBackPointsView extends PlayBackPointsView {
    public PhonePlayBackPointsView(Context context) { super(context); }

    public PhonePlayBackPointsView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PhonePlayBackPointsView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_phone_playback_point_view;
    }

    @Override
    protected void initView() {
        // The ids looked up here must exist in the layout returned by getLayout; a missing id
        // makes findViewById return null for that field.
        rootView = findViewById(R.id.play_back_point_root);
        ivLowPoint = (ImageView) findViewById(R.id.iv_point);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPointsNum = (TextView) findViewById(R.id.tv_points_num);
    }
}
