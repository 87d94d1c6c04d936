/*
 * Phone playback control bar: every constructor ends in the same three-argument base call,
 * initView inflates the phone control layout into this view and binds the seek bar, play button,
 * time and speed labels, and setPlayButton maps player states to a play or pause image.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;

public class PlaybackPlayControlView extends BasePlaybackControlView {
    public PlaybackPlayControlView(Context context) {
        // Chains with a null attribute set, then style 0.
        this(context, null);
    }

    public PlaybackPlayControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackPlayControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // attachToRoot is true, so the returned view is this control itself and the lookups search
        // its new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_playback_contron_view, this, true);
        mSeekBar = (SeekBar) rootView.findViewById(R.id.seek_play);
        seekImg = (ImageView) rootView.findViewById(R.id.seek_img);
        mIvPlay = (ImageView) rootView.findViewById(R.id.iv_play);
        mTvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
        mTvTotalTime = (TextView) rootView.findViewById(R.id.tv_total_time);
        mTvDefination = (TextView) rootView.findViewById(R.id.tv_speed_set);
        multiStepView = rootView.findViewById(R.id.seek_multi);
    }


    /**
     * 改变播放按钮状态
     */
    @Override
    public void setPlayButton(PLAYERSTATE mPlayerState) {
        // The button is made visible on every call, even for states the switch leaves alone.
        mIvPlay.setVisibility(VISIBLE);

        // PREPARE and ERR show the pause image like PLAYING, PAUSE and END show the play image,
        // and any other state keeps the current image.
        switch (mPlayerState) {
            case PLAYING: //播放状态
            case PREPARE: //缓冲状态
            case ERR:     //播放错误

                mIvPlay.setImageResource(R.drawable.online_phone_image_playback_pause);
                break;
            case PAUSE://暂停状态
            case END://结束状态
                mIvPlay.setImageResource(R.drawable.online_phone_image_playback_play);
                break;
            default:
                break;
        }
    }
}
