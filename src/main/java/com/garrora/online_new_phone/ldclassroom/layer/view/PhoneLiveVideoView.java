/*
 * Builds the phone layout of a live-lesson video view by inflating one layout into this container
 * and binding its child views to fields inherited from BaseLiveVideoView. It then tags the cut
 * player with a phone live-course type. initView must run before initCutPlayer, because
 * initCutPlayer reads mPlaybackCutPlayer and only initView assigns it here.
 */
package com.garrora.online_new_phone.ldclassroom.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.BaseLiveVideoView;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public class PhoneLiveVideoView extends BaseLiveVideoView {

    public PhoneLiveVideoView(Context context) {
        super(context);
    }

    public PhoneLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // Inflating with a null parent drops the layout root's own layout_ attributes. addView
        // then attaches the root with this container's default layout params.
        mRootView = (ConstraintLayout) View.inflate(getContext(), R.layout.online_xolsc_phone_live_video_view, null);
        addView(mRootView);
        // These lookups run after addView, so they search the freshly inflated tree. Each cast
        // throws ClassCastException if the view at that id has another type.
        mPlaybackPlayer = (PlaybackPlayerView) findViewById(R.id.live_video_player);
        mPlaybackCutPlayer = (LiveCutPlayerView) findViewById(R.id.live_video_cut_player);
        layoutError = findViewById(R.id.corverView);
        layoutLoading = findViewById(R.id.refreshLoading);
        loadingView = (LoadingView) findViewById(R.id.loading);
        tvCoverTitle = (TextView) findViewById(R.id.contentText);
        btnCover = (TextView) findViewById(R.id.errorReloadBtn);
        mHolderImageView = (ImageView) findViewById(R.id.titleImage);
        mSwitchLineLoading = (TextView) findViewById(R.id.tv_switch_line_loading);
        mCoursewareAreaView = (CoursewareAreaView) findViewById(R.id.content_layer_course_area);
    }

    @Override
    protected void initCutPlayer() {
        // findViewById returns null when the layout has no view with that id, so the player type
        // is set only when the cut player exists.
        if (mPlaybackCutPlayer != null) {
            mPlaybackCutPlayer.setPlayerType("LIVE_COURSE_PHONE");
        }
    }
}
