/*
 * Phone variant of the main playback video area. initView inflates the phone layout, adds it as a
 * child of this view, and binds the player, cut player, loading and error covers, progress and
 * toast views, and courseware area to base-class fields. It then builds the mobile-data prompt and
 * sets the preview size. The gesture callbacks reuse the base handling and only swap in phone
 * toast icons, and dialogs use the phone dialog builder. Tapping continue on the prompt stores a
 * per-liveid flag, hides the prompt and resumes playback; tapping go back asks the callback to
 * exit.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class PhoneTrisecVideoView extends BaseTrisecPlaybackViedeoView {
    public PhoneTrisecVideoView(Context context) {
        super(context);
    }

    public PhoneTrisecVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneTrisecVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneTrisecVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected CustomDialog.Builder getCustomDialogBuilder() {
        return new PhoneCustomDialog.Builder(getContext());
    }

    @Override
    public void onGestureBrightness(float value) {
        // Super runs first, so the icon set here is the last one applied.
        super.onGestureBrightness(value);
        imgToast.setImageResource(R.drawable.online_phone_toast_icon_light);
    }

    @Override
    public void onGestureVolume(float value) {
        super.onGestureVolume(value);
        imgToast.setImageResource(R.drawable.online_phone_toast_icon_volum);
    }

    @Override
    protected int getRootViewId() {
        return R.id.play_back_root;
    }

    @Override
    protected void initView() {
        // Inflating with no parent drops the layout root's own layout params; addView then gives
        // it default ones.
        mRootView = (ConstraintLayout) ConstraintLayout.inflate(getContext(), R.layout.online_xolsc_phone_view_trisec_playback, null);
        addView(mRootView);
        // Only this lookup goes through mRootView; the rest search from this view, which finds the
        // same children because mRootView has just been added.
        mPlaybackPlayer = (PlaybackPlayerView) mRootView.findViewById(R.id.playback_video_player);
        mPlaybackCutPlayer = (LiveCutPlayerView) findViewById(R.id.playback_video_cut_player);
        layoutError = findViewById(R.id.corverView);
        layoutLoading = findViewById(R.id.refreshLoading);
        loadingView = (LoadingView) findViewById(R.id.loading);
        imagStop = (ImageView) findViewById(R.id.iv_play_stop);
        tvCoverTitle = (TextView) findViewById(R.id.contentText);
        btnCover = (TextView) findViewById(R.id.errorReloadBtn);
        mPopTipsViewHolder = new PopTipsViewHolder(
                findViewById(R.id.ll_pop_tips), (TextView) findViewById(R.id.tv_pop_tips),
                getContext().getDrawable(R.drawable.online_xolsc_playback_interaction),
                (ImageView) findViewById(R.id.contentIvDown));
        mHolderImageView = (ImageView) findViewById(R.id.titleImage);
        layoutProcess = findViewById(R.id.ll_process_time);
        tvProcessTime = (TextView) findViewById(R.id.tv_process_time);
        tvTotalTime = (TextView) findViewById(R.id.tv_duration);
        layoutToast = findViewById(R.id.ll_top_toast);
        imgToast = (ImageView) findViewById(R.id.img_toast);
        progressBarToast = (ProgressBar) findViewById(R.id.progress_bar_toast);
        mCoursewareAreaView = (CoursewareAreaView) findViewById(R.id.content_layer_course_area);
        mSwitchLineLoading = (TextView) findViewById(R.id.tv_switch_line_loading);
        // Must run after mRootView is set, because the prompt inflates itself into mRootView.
        initNonWifiView();
        // The preview size of 223 by 98 dp is converted to pixels for the current screen density.
        previewH = DensityUtil.dip2px(OnlineApplication.APPLICATION, 98);
        previewW = DensityUtil.dip2px(OnlineApplication.APPLICATION, 223);
    }

    private void initNonWifiView() {
        nonWifiView = new PhonePlaybackNonWifiView(getContext(), mRootView);
        nonWifiView.setNoWifiViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (v.getId() == R.id.play_back_no_wifi_go_back) {
                    PlaybackTrackLogic.trackDataFlowBack();
                    // Exit is requested only when a callback is registered; otherwise the tap only
                    // records tracking.
                    if (mPlaybackViewCallBack != null) {
                        mPlaybackViewCallBack.onActivityExit();
                    }
                } else if (v.getId() == R.id.play_back_no_wifi_continue) {
                    // The key is the prefix plus liveid, so the stored false flag applies only to
                    // that liveid.
                    SpUtil.getInstance(OnlineApplication.APPLICATION).put("PLAY_BACK_MOBILE_FIST_TIP_" + mViewAIModel.liveid, false);
                    nonWifiView.hidNonWifiView();
                    PlaybackTrackLogic.trackDataFlowContinue();
                    // Playback starts only if it is not already running, and the state field is
                    // set to PLAYING right after play().
                    if (mPlaybackPlayer != null && !mPlaybackPlayer.isPlaying()) {
                        mPlaybackPlayer.play();
                        mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
                    }
                }
            }
        });
    }

    @Override
    public View getView() {
        // Returns the inflated layout rather than this view.
        return mRootView;
    }
}
