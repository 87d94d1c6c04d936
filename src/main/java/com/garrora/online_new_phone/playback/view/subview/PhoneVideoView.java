/*
 * Phone playback video view: initView inflates the phone layout, attaches it, and fills the base
 * class's view fields, helper holders and menu views from it. The remaining getters hand out
 * containers and the seat id for other components. Gesture callbacks keep the base brightness and
 * volume handling and only swap the toast icon. A mobile-data prompt is built here: its go-back
 * button exits through the playback callback, and its continue button stores a per-live flag,
 * hides the prompt and starts a player that is not already playing.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.BasePlaybackVideoView;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.anim.OperateViewTransAnimHolder;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class PhoneVideoView extends BasePlaybackVideoView {

    public PhoneVideoView(Context context) {
        super(context);
    }

    public PhoneVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onGestureBrightness(float percent) {
        // Base handling runs first, then the toast image is set to the phone brightness icon,
        // replacing any icon the base call may have set.
        super.onGestureBrightness(percent);
        imgToast.setImageResource(R.drawable.online_phone_toast_icon_light);
    }

    @Override
    public void onGestureVolume(float percent) {
        super.onGestureVolume(percent);
        imgToast.setImageResource(R.drawable.online_phone_toast_icon_volum);
    }

    @Override
    protected void initView() {
        // The layout is inflated with no parent and then added, so it becomes a child of this
        // view; the findViewById calls on this view that follow rely on addView having run first.
        mRootView = (ConstraintLayout) View.inflate(getContext(), R.layout.online_xolsc_phone_view_playback1, null);
        addView(mRootView);
        mSurfaceView = (SurfaceView) mRootView.findViewById(R.id.surfaceView);
        mTopNavigationView = (BaseTopNavigationPlayBack) findViewById(R.id.top_navigation_view);
        layoutError = findViewById(R.id.corverView);
        layoutLoading = findViewById(R.id.refreshLoading);
        loadingView = (LoadingView) findViewById(R.id.loading);
        tvCoverTitle = (TextView) findViewById(R.id.contentText);
        btnCover = (TextView) findViewById(R.id.errorReloadBtn);
        mPlayControlView = (BasePlaybackControlView) findViewById(R.id.layout_control_bottom);
        // Created only after both the top navigation and the control view are looked up, since it
        // receives those two references.
        mOperateViewAnim = new OperateViewTransAnimHolder(mTopNavigationView, mPlayControlView);
        mPopTipsViewHolder = new PopTipsViewHolder(findViewById(R.id.ll_pop_tips), (TextView) findViewById(R.id.tv_pop_tips), getContext().getDrawable(R.drawable.online_phone_playback_tip_icon));
        mHolderImageView = (ImageView) findViewById(R.id.titleImage);
        layoutProcess = findViewById(R.id.ll_process_time);
        tvProcessTime = (TextView) findViewById(R.id.tv_process_time);
        tvTotalTime = (TextView) findViewById(R.id.tv_duration);
        layoutToast = findViewById(R.id.ll_top_toast);
        imgToast = (ImageView) findViewById(R.id.img_toast);
        progressBarToast = (ProgressBar) findViewById(R.id.progress_bar_toast);
        mSwitchLineLoading = (TextView) findViewById(R.id.tv_switch_line_loading);

        // Both menus are given mRootView, so they can only be created after the layout is
        // inflated.
        mPlaybackMenuView = new MoreMenuSetViewPhonePlayback(getContext(), mRootView);
        mDefinitionView = new SelectDefinitionPhoneView(getContext(), mRootView);
        mRlhandUp = (RelativeLayout) findViewById(R.id.rl_hand_up);
        mRlscreen = (RelativeLayout) findViewById(R.id.rl_screen);
        mRlScreenChild = (RelativeLayout) findViewById(R.id.rl_screen_child);
        mTvHandUpTip = (TextView) findViewById(R.id.tv_hand_up_tip);
        mIvScreen = (ImageView) findViewById(R.id.iv_screen);
        mIvAvater = (ImageView) findViewById(R.id.iv_student_head_view);
        mSeatFragment = (FrameLayout) findViewById(R.id.fl_content_seat);

        mTvVideoTip = (TextView) findViewById(R.id.tv_video_tip);

        // Runs after the layout is in place because the prompt is built on mRootView.
        initNonWifiView();

        // The control bar starts INVISIBLE, so it is hidden but still keeps its layout space.
        mPlayControlView.setVisibility(INVISIBLE);
    }

    @Override
    protected int getRootViewId() {
        return R.id.play_back_root;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    private void initNonWifiView() {
        nonWifiView = new PhonePlaybackNonWifiView(getContext(), mRootView);
        nonWifiView.setNoWifiViewClick(view -> {
            MethodAgent.onViewClicked(view);
            // Clicks are told apart by view id; any other id does nothing beyond the MethodAgent
            // call.
            if (view.getId() == R.id.play_back_no_wifi_go_back) {
                PlaybackTrackLogic.trackDataFlowBack();
                if (mPlaybackViewCallBack != null) {
                    mPlaybackViewCallBack.onActivityExit();
                }
            } else if (view.getId() == R.id.play_back_no_wifi_continue) {
                // The key joins a fixed prefix with mViewModel.liveid, so the false flag is stored
                // per live id; for liveid 42 the key is PLAY_BACK_MOBILE_FIST_TIP_42.
                SpUtil.getInstance(OnlineApplication.APPLICATION).put("PLAY_BACK_MOBILE_FIST_TIP_" + mViewModel.liveid, false);

                nonWifiView.hidNonWifiView();
                PlaybackTrackLogic.trackDataFlowContinue();
                // Only a player that exists and is not already playing is started; the state is
                // then set to PLAYING and passed to the control bar so its play button matches.
                if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.play();
                    mPlayerState = PLAYERSTATE.PLAYING;
                    mPlayControlView.setPlayButton(mPlayerState);
                }
            }
        });
    }

    @Override
    public ViewGroup getNaviIdleView() {
        return (ViewGroup) findViewById(R.id.custom_navigation);
    }

    @Override
    public ViewGroup getCustomFrameView() {
        return (ViewGroup) findViewById(R.id.fl_content_interactive);
    }

    @Override
    public ViewGroup getBottomFrameView() {
        return (ViewGroup) findViewById(R.id.fl_speed);
    }

    /**
     * Returns the id rather than the view; it is the same fl_content_seat container that initView
     * binds to mSeatFragment.
     */
    @Override
    public int getSeatId() {
        return R.id.fl_content_seat;
    }

    /**
     * Left empty, so video size changes cause no layout change in this view.
     */
    @Override
    public void changeVideoSize(float videoWidth, float videoHeight, int videoSarNum, float videoSarDen) {

    }
}
