package com.garrora.xes.app.player.costomize_controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.view.XesAudioView;

/**
 * Controls over a video view: the video's cover picture (getThumb; the caller loads it) with a play button in the
 * middle until the video plays, a tap on the video then pausing and resuming it, and the player's loading or error
 * state as a text. When the video ends the cover and the play button come back.
 */
public class VideoController extends GestureNoFeatureController {

    private ImageView thumb;
    private ImageView playButton;
    private TextView stateText;

    public VideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xesplayer_video_controller;
    }

    @Override
    protected void initView() {
        thumb = controllerView.findViewById(R.id.iv_video_thumb);
        playButton = controllerView.findViewById(R.id.iv_video_play);
        stateText = controllerView.findViewById(R.id.tv_video_state);
        playButton.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPausing()) {
                mediaPlayer.resume();
            } else {
                mediaPlayer.start();
            }
        });
        controllerView.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else if (mediaPlayer.isPausing()) {
                mediaPlayer.resume();
            }
        });
    }

    /** The cover picture shown before the video plays. */
    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        boolean idle = playState == XesAudioView.STATE_IDLE || playState == XesAudioView.STATE_PLAYBACK_COMPLETED;
        thumb.setVisibility(idle ? View.VISIBLE : View.GONE);
        playButton.setVisibility(idle || playState == XesAudioView.STATE_PAUSED ? View.VISIBLE : View.GONE);
        if (playState == XesAudioView.STATE_PREPARING) {
            stateText.setText(R.string.xesplayer_definition_loading);
            stateText.setVisibility(View.VISIBLE);
        } else if (playState == XesAudioView.STATE_ERROR) {
            stateText.setText(R.string.xesplayer_definition_error);
            stateText.setVisibility(View.VISIBLE);
        } else {
            stateText.setVisibility(View.GONE);
        }
    }

    /** A tap on a knowledge point of the timeline: its index in the points, and how it was tapped. */
    public interface VideoPointClick {
        void pointClick(int index, int type);
    }
}
