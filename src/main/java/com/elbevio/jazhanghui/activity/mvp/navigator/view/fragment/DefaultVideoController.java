/*
 * Video controller that uses the layout without picture-and-text details. The first time the
 * player reports state 3, it turns sound on and refreshes the mute UI.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.elbevio.jazhanghui.activity.R;

/**
 * 描述：无图文详情视频播放的ui
 */
public class DefaultVideoController extends HomeVideoController {
    /**
     * Cleared after the first unmute, so later returns to state 3, such as after a pause, leave
     * the current mute setting unchanged.
     */
    private boolean isFisst= true;
    public DefaultVideoController(Context context) {
        super(context);
    }

    public DefaultVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_video_layout_controller_without_detial;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // 3: playing; unmute only on the first start
        if (playState==3&& isFisst){
            mediaPlayer.setMute(false);
            configMuteUi();
            isFisst = false;
        }
    }
}
