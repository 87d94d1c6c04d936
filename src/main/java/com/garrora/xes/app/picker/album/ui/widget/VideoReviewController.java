/*
 * Switches a video preview between its thumbnail and the playing video, and drives play, pause and
 * resume through the inherited mediaPlayer. The button's click acts on the player, and
 * setPlayState, given an XesAudioView state, updates the thumbnail and the button's label to
 * match.
 */
package com.garrora.xes.app.picker.album.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.view.XesAudioView;

/**
 * Controls of the video preview: the video's thumbnail until it plays, and a play/pause button.
 */
public class VideoReviewController extends GestureNoFeatureController {

    private ImageView thumb;
    private TextView playButton;

    public VideoReviewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo_video_review_controller;
    }

    @Override
    protected void initView() {
        thumb = controllerView.findViewById(R.id.iv_video_thumb);
        playButton = controllerView.findViewById(R.id.tv_video_play);
        // One button covers three actions, checked in order: a playing player pauses, a pausing
        // one resumes, and any other state starts playback; with no player the click does nothing.
        playButton.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else if (mediaPlayer.isPausing()) {
                mediaPlayer.resume();
            } else {
                mediaPlayer.startPlayAudio();
            }
        });
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        boolean playing = playState == XesAudioView.STATE_PLAYING;
        // The thumbnail is hidden when the state is playing or paused, and shown for any other
        // state.
        thumb.setVisibility(playing || playState == XesAudioView.STATE_PAUSED ? View.GONE : View.VISIBLE);
        // The label offers the next action: pause while playing, and play in every other state,
        // including paused.
        playButton.setText(playing ? R.string.photo_video_pause : R.string.photo_video_play);
    }
}
