package com.garrora.xes.app.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xes.app.player.view.XesVideoView;

/**
 * Base of the controls laid over a video view, without gesture features (no swipe seeking, volume or
 * brightness): a subclass gives its layout (getLayoutId), finds its views (initView) and follows the player's
 * state (setPlayState); mMediaPlayer is the video view it controls.
 */
public abstract class GestureNoFeatureController extends FrameLayout {

    protected View mControllerView;
    protected XesVideoView mMediaPlayer;

    public GestureNoFeatureController(Context context) {
        this(context, null);
    }

    public GestureNoFeatureController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mControllerView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    public void setMediaPlayer(XesVideoView player) {
        this.mMediaPlayer = player;
    }

    /** The player's state (XesAudioView.STATE_*). */
    public abstract void setPlayState(int playState);

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
