/*
 * Phone playback control bar. initView inflates the phone layout into this view and binds the seek
 * bar, play button, progress and total time texts, mark point view, speed text, segment views,
 * play animation and change row to base-class fields, with both segment views starting hidden.
 * setPlayButton maps each player state to one of two play-button images and makes the button
 * visible on every call.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.VideoSegmentProgressView;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;

public class TrisecPlaybackPlayControlView extends BasePlaybackControlView {

    public TrisecPlaybackPlayControlView(Context context) {
        // The constructors chain down to the three-argument one, passing null attributes and style
        // 0.
        this(context, null);
    }

    public TrisecPlaybackPlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrisecPlaybackPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_trisec_playback_contron_review_view, this, true);
        mSeekBar = (SeekBar) view.findViewById(R.id.seek_play);
        seekImg = (ImageView) view.findViewById(R.id.seek_img);
        mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
        mTvProgress = (TextView) view.findViewById(R.id.tv_progress);
        mTvTotalTime = (TextView) view.findViewById(R.id.tv_time);
        multiTypePointView = (MultiTypePointView) view.findViewById(R.id.seek_multi_type);
        tv_speed_bottom = (TextView) view.findViewById(R.id.tv_speed_bottom);
        mclControl = (ConstraintLayout) view.findViewById(R.id.cl_control);
        mVideoSegmentProgressView = (VideoSegmentProgressView) view.findViewById(R.id.segment_progress_view);
        // INVISIBLE rather than GONE keeps the space these views take in the layout, so showing
        // them later does not shift the other controls.
        mVideoSegmentProgressView.setVisibility(INVISIBLE);
        talLottieAnimationView = (TALLottieAnimationView) view.findViewById(R.id.tal_lottie_play);
        mSegmentBody = (FrameLayout) view.findViewById(R.id.segment_body);
        mSegmentBody.setVisibility(INVISIBLE);
        changeRl  =  (RelativeLayout) view.findViewById(R.id.change_rl);
        changeIcon  = (ImageView) view.findViewById(R.id.change_icon);
        changeTv = (TextView) view.findViewById(R.id.change_tv);
        changeIv = (ImageView) view.findViewById(R.id.change_open_close);
    }

    @Override
    public void setPlayButton(PLAYERSTATE state) {
        // The button is made visible on every call, even for states that reach the default branch.
        mIvPlay.setVisibility(View.VISIBLE);
        // Switching on an enum dereferences it, so a null state throws NullPointerException.
        switch (state) {
            // PREPARE and ERR use the same image as PLAYING, and END uses the same image as PAUSE.
            case PLAYING:
                mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_play);
                break;
            case PAUSE:
                mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_stop);
                break;
            case END:
                mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_stop);
                break;

            case PREPARE:
                mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_play);
                break;
            case ERR:
                mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_play);
                break;
            // Any other state leaves the current image unchanged.
            default:
                break;
        }

    }

}
