/*
 * Phone version of the prompt shown before playback over mobile data: it inflates its layout into
 * the given parent and binds the root, the continue button and the go-back button for the base
 * class.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.BasePlaybackNonWifiView;

/**
 * 点播无wifi播放提示view
 */

public class PhonePlaybackNonWifiView extends BasePlaybackNonWifiView {

    public PhonePlaybackNonWifiView(Context context, ViewGroup superView) {
        super(context, superView);
    }

    @Override
    public void initView(Context context, ViewGroup superView) {
        // The layout is attached to superView, so the ids are then looked up on superView.
        View.inflate(context, R.layout.online_xolsc_phone_playback_non_wifi_view, superView);
        rootWifiView = superView.findViewById(R.id.root_view);
        tvContinue = (TextView) superView.findViewById(R.id.play_back_no_wifi_continue);
        tvGoBack = (TextView) superView.findViewById(R.id.play_back_no_wifi_go_back);
    }
}
