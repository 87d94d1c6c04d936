/*
 * Runs the audio player screen. It finds its views, then registers itself as a listener with
 * PlayerManager and QuitTimer. It uses the launch intent's jumpType to pick which audio to show or
 * start. User actions (skip, play/pause, speed, sleep timer, play mode, playlist, lyrics or
 * balloon view) go through PlayerManager, Preferences and the static bean lists in
 * PassiveListenConstant, which outlive this activity. Player callbacks such as onPublish,
 * onBufferingUpdate and onPlayerStart drive the seek bar and play button. Lyric files are fetched
 * through PassiveListenPlayPresenter and come back through downLoadLrcSucceed or
 * downloadLrcFailed.
 */
package com.elbevio.english.enpassivelisten.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.AnimationUtils;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish;
import com.elbevio.cloudlearning.englishtools.utills.utils.NetworkUtils;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.adapter.PlayListAdapter;
import com.elbevio.english.enpassivelisten.adapter.PlayPopSpeedAdapter;
import com.elbevio.english.enpassivelisten.adapter.PlayPopTimerAdapter;
import com.elbevio.english.enpassivelisten.bean.Audio;
import com.garrora.xes.app.player.model.SpeedBean;
import com.garrora.xes.app.player.model.TimerBean;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.elbevio.english.enpassivelisten.contract.PassiveListenPlayContract;
import com.elbevio.english.enpassivelisten.manager.Preferences;
import com.elbevio.english.enpassivelisten.player.AudioPlayer;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;
import com.garrora.xes.app.player.player.QuitTimer;
import com.elbevio.english.enpassivelisten.presenter.PassiveListenPlayPresenter;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.LrcTextGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the MVP view for the presenter, as the QuitTimer listener and as a PlayerManager event
 * listener. As a result, player and timer callbacks reach this instance until onDestroy.
 */
public class PassiveListenPlayActivity extends PassiveListenBaseActivity implements PassiveListenPlayContract.View, QuitTimer.OnTimerListener, OnPlayerEventListener {
    private final static int SHOW_LRC_ICON = 0;
    private final static int NONE_LRC_ICON = 1;
    /**
     * BALLOON_BG and LRC_BG are stored in Preferences both as the switch-balloon value and as the
     * text-show mode. They also serve directly as image levels for ivPlayTextSwitch.
     */
    private final static int BALLOON_BG = 0;
    private final static int LRC_BG = 1;
    /**
     * Direction of the last skip click, written just before prev() or next() runs.
     */
    private final static int PRE_AUDIO = 0;
    private final static int NEXT_AUDIO = 1;
    /**
     * Selects what popCommonOpen loads into the side drawer: timer choices, speed choices or the
     * playlist.
     */
    private final static int PLAY_TIMER = 0;
    private final static int PLAY_SPEED = 1;
    private final static int SOUND_LIST = 2;
    /**
     * Public jumpType values that startListenPlayActivity callers pass. getIntentParam reads them
     * with a default of -1, and any value not listed here skips its switch, so nothing is shown or
     * played.
     */
    public static final int JUMP_ICON = 0;
    public static final int JUMP_NORMAL = 1;
    public static final int JUMP_SHUFFLE = 2;
    ImageView ivPlayPre;
    ImageView ivPlayState;
    ImageView ivPlayNext;
    ImageView ivPlayTimer;
    ImageView ivPlayMode;
    ImageView ivPlayTextSwitch;
    TextView tvPlayStartTime;
    TextView tvPlayEndTime;
    TextView tvPlayerTitle;
    TextView tvPlaySpeed;
    TextView tvPlaySoundList;
    TextView tvPlayTimer;
    TextView tvPlayListNone;
    RecyclerView rvPopCommon;
    RecyclerView rvPlayList;
    RelativeLayout rlCommonPop;
    DrawerLayout playDrawer;
    ImageView playBgAnim;
    LottieAnimationView ivPlayBg;
    LrcTextGroup mLrcTextView;
    NestedScrollView mNestedScrollView;
    SeekBar sbPlayProgress;
    ConstraintLayout clLoading;
    ImageView ivPlayLoading;
    ConstraintLayout clPlayControl;
    ConstraintLayout clPlayTitle;
    ImageView ivPlayBack;
    /**
     * Created once in initPlayList but attached to rvPlayList only when initListData finds a
     * non-empty audio list.
     */
    private PlayListAdapter playListAdapter;
    private PlayPopTimerAdapter playPopTimerAdapter;

    /**
     * Built lazily by getRotateAnimator; showLoad sets its duration and repeat count on each show.
     */
    private ObjectAnimator mRotateAnimator;
    private PlayPopSpeedAdapter mPlayPopSpeedAdapter;

    /**
     * Stays empty until a speed is picked in the drawer, so tracking events before that send an
     * empty speed.
     */
    private String mCurrentSpeed = "";
    private String mCurrentTime = "";
    /**
     * Set only by onChangeImpls; it is null until then and is passed as the audio id in tracking
     * events.
     */
    private String mAudioId;
    private PassiveListenPlayPresenter mPlayPresenter;
    /**
     * Holds the mode set by the last switchTextShowMode call; textDurationTrack reports it
     * alongside the elapsed seconds.
     */
    private int showMode;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; onPublish skips seek bar updates
     * while it is set.
     */
    private boolean isDraggingProgress;
    /**
     * Zero until the first onPlayerStart; textDurationTrack reports nothing while it is zero and
     * resets it after each report.
     */
    private long mTextStartTime;
    /**
     * Scratch list that both initSpeed and initTimer overwrite with their string-array contents.
     */
    private List<String> mTitles;
    /**
     * Progress value at the last label and lyric refresh, used by the seek bar listener to
     * throttle updates.
     */
    private int mLastProgress;
    private int mAudioNextOrPre;
    /**
     * Kept as a field so initListData can call scrollToPositionWithOffset on the same manager
     * rvPlayList uses.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The onTrace calls with true and false bracket the body of this lifecycle method.
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enlisten_activity_passive_listen_play);
        tvPlayerTitle = findViewById(R.id.tv_player_title);
        ivPlayTextSwitch = findViewById(R.id.iv_play_text_switch);
        tvPlaySoundList = findViewById(R.id.tv_play_sound_list);
        tvPlayStartTime = findViewById(R.id.tv_play_start_time);
        sbPlayProgress = findViewById(R.id.sb_play_progress);
        tvPlayEndTime = findViewById(R.id.tv_play_end_time);
        ivPlayMode = findViewById(R.id.iv_play_mode);
        ivPlayPre = findViewById(R.id.iv_play_pre);
        ivPlayState = findViewById(R.id.iv_play_state);
        ivPlayNext = findViewById(R.id.iv_play_next);
        tvPlaySpeed = findViewById(R.id.tv_play_speed);
        ivPlayTimer = findViewById(R.id.iv_play_timer);
        tvPlayTimer = findViewById(R.id.tv_play_timer);
        clPlayTitle = findViewById(R.id.cl_play_title);
        clPlayControl = findViewById(R.id.cl_play_control);
        rvPopCommon = findViewById(R.id.rv_pop_common);
        rvPlayList = findViewById(R.id.rv_play_list);
        rlCommonPop = findViewById(R.id.rl_common_pop);
        playDrawer = findViewById(R.id.play_drawer);
        playBgAnim = findViewById(R.id.play_bg_anim);
        mLrcTextView = findViewById(R.id.play_lrc);
        ivPlayBg = findViewById(R.id.iv_play_bg);
        tvPlayListNone = findViewById(R.id.tv_pop_list_none);
        mNestedScrollView = findViewById(R.id.nest_scroll);
        clLoading = findViewById(R.id.cl_loading);
        ivPlayLoading = findViewById(R.id.iv_loading);
        ivPlayBack = findViewById(R.id.iv_play_back);
        // Must run after every findViewById above, because the listeners attach to those fields.
        setupClickListeners();
        mPageName = "播放器页";
        // The presenter must exist before onServiceBound, since getIntentParam can reach
        // showLrcViewData, which calls mPlayPresenter.downloadLrcFile.
        mPlayPresenter = new PassiveListenPlayPresenter(this);
        onServiceBound();
        // Hides the loading overlay; the first call also builds the rotate animator through
        // getRotateAnimator.
        showLoad(false);
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("页面", "播放器页", "展示", "", "", "", "", "");
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onCreate", false);
    }

    //设置点击事件
    private void setupClickListeners() {
        // Each click handler first reports the click to MethodAgent. While MethodAgent.trackSwitch
        // is true, the handler returns without acting.
        ivPlayBack.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            finish();
        });
        ivPlayTextSwitch.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            // Flips the stored switch-balloon value between LRC_BG and BALLOON_BG.
            // downLoadLrcSucceed later reads this value to decide whether loaded lyrics are shown.
            Preferences.saveSwitchBallon(Preferences.getSwitchBallon() == LRC_BG ? BALLOON_BG : LRC_BG);
            // The level is read before switchTextShowMode flips the mode, so the icon ends up
            // opposite to the new mode, as switchLrcView and the lyric callbacks also set it.
            // Example: mode LRC_BG (1) gives level 1, then the mode becomes BALLOON_BG (0).
            ivPlayTextSwitch.setImageLevel(Preferences.getTextShowMode() != BALLOON_BG ? LRC_BG : BALLOON_BG);
            switchTextShowMode();
        });
        tvPlaySoundList.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            popCommonOpen(SOUND_LIST);
        });
        ivPlayMode.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            switchPlayMode();
        });
        ivPlayPre.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            // Records the direction before prev(), which may pause and wait on a dialog before
            // skipping.
            mAudioNextOrPre = PRE_AUDIO;
            prev();
        });
        ivPlayState.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            playPause();
        });
        //下一首播放
        ivPlayNext.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            mAudioNextOrPre = NEXT_AUDIO;
            next();
        });
        tvPlaySpeed.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            popCommonOpen(PLAY_SPEED);
        });
        ivPlayTimer.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            popCommonOpen(PLAY_TIMER);
        });
        ivPlayBg.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            // Tapping the balloon animation toggles the hidden state of the title and control
            // bars.
            setAnimation(!isAnimation);
        });
        // Lyric taps are only reported here; seeking is handled by the line listener set in
        // addListener.
        mLrcTextView.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
        });
    }

    @Override
    protected void onServiceBound() {
        super.onServiceBound();
        // The return value is discarded here, as at every other bare getPlaymanager() call in this
        // class. The player calls that follow go to PlayerManager.getInstance().
        CAudioPlayManager.getInstance().getPlaymanager();
        // From here on, progress, buffering and start or pause events arrive in onPublish,
        // onBufferingUpdate, onPlayerStart and onPlayerPause.
        PlayerManager.getInstance().addOnPlayEventListener(this);
        // Cleared again in onDestroy so the singleton timer stops calling into this activity.
        QuitTimer.get().setOnTimerListener(this);
        // Builds the speed and timer lists, the playlist view and the animations before
        // getIntentParam, which can already render an audio.
        initDataAndSetupView();
        getIntentParam();
    }

    private void getIntentParam() {
        Intent intent = getIntent();
        int jumpType = intent.getIntExtra("jumpType", -1);
        switch (jumpType) {
            // If something is playing or preparing, the screen renders the current audio.
            // Otherwise an empty player list is filled from AudioPlayer's query, and nothing is
            // rendered.
            case JUMP_ICON:
                if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                    CAudioPlayManager.getInstance().getPlaymanager();
                    onChangeImpls(PlayerManager.getInstance().getPlayAudio());
                } else {
                    CAudioPlayManager.getInstance().getPlaymanager();
                    List<AudioModel> audioList = PlayerManager.getInstance().getAudioList();
                    if (audioList == null || audioList.size() <= 0) {
                        CAudioPlayManager.getInstance().setPlayerList(AudioPlayer.get().queryAudioList());
                    }
                }
                break;
            case JUMP_NORMAL:
                // A non-empty audioId is matched against the player's list. On a match the screen
                // renders that audio without starting playback; with no match the screen stays
                // unchanged.
                String audioId = intent.getStringExtra("audioId");
                if (!StringUtils.isNullOrEmpty(audioId)) {
                    CAudioPlayManager.getInstance().getPlaymanager();
                    List<AudioModel> audioList = PlayerManager.getInstance().getAudioList();
                    for (AudioModel audioModel : audioList) {
                        if (audioId.equals(audioModel.audioId)) {
                            onChangeImpls(audioModel);
                            break;
                        }
                    }
                } else {
                    // With no audioId, playback starts at index 0 of the player's list.
                    CAudioPlayManager.getInstance().getPlaymanager();
                    PlayerManager.getInstance().play(0);
                }
                break;
            case JUMP_SHUFFLE:
                // Starts at index 0 like the no-id case; the stored play mode is not changed here.
                CAudioPlayManager.getInstance().getPlaymanager();
                PlayerManager.getInstance().play(0);
                break;
        }
    }

    private void initDataAndSetupView() {
        // Every entry resets both stored display values to LRC_BG, so the screen always starts in
        // lyric mode whatever was saved earlier.
        Preferences.saveSwitchBallon(LRC_BG);
        Preferences.saveTextShowMode(LRC_BG);
        // Order matters: initTimer sets the speed label and reads the speed beans that initSpeed
        // fills, and initView needs views that are already found.
        initSpeed();
        initTimer();
        initPlayList();
        initView();
        initPlayMode();
    }

    //初始化倍速数据
    private void initSpeed() {
        // The static list is filled only when empty, so later visits in the same process keep the
        // speed chosen earlier.
        if (PassiveListenConstant.sSpeedBeans.size() <= 0) {
            mTitles = Arrays.asList(getResources().getStringArray(R.array.enlisten_play_speed_array));
            for (int i = 0; i < mTitles.size(); i++) {
                // Float.valueOf throws NumberFormatException if an array entry is not a plain
                // number.
                SpeedBean speedBean = new SpeedBean(Float.valueOf(mTitles.get(i)));
                // The entry at index 2 is flagged as the default selection.
                if (i == 2) {
                    speedBean.setIsflag(true);
                }
                PassiveListenConstant.sSpeedBeans.add(speedBean);
            }
        }
    }

    //初始化定时关闭数据
    private void initTimer() {
        // Once the timer list exists, only the speed label is restored from whichever speed bean
        // is flagged. The Html.fromHtml call renders any markup in the format string.
        if (PassiveListenConstant.sTimerBeans.size() > 0) {
            for (SpeedBean speedBean : PassiveListenConstant.sSpeedBeans) {
                if (speedBean.isIsflag()) {
                    tvPlaySpeed.setText(Html.fromHtml(getString(R.string.enlisten_play_text_speed, String.valueOf(speedBean.getSpeed()))));
                    break;
                }
            }
        } else {
            // First run: builds the static timer list from the string array, flags the last entry
            // as selected and sets the speed label to "1.00".
            mTitles = Arrays.asList(getResources().getStringArray(R.array.enlisten_play_time_array));
            for (int i = 0; i < mTitles.size(); i++) {
                TimerBean timerBean = new TimerBean(mTitles.get(i));
                if (i == mTitles.size() - 1) {
                    timerBean.setIsflag(true);
                    tvPlaySpeed.setText(Html.fromHtml(getString(R.string.enlisten_play_text_speed, "1.00")));
                }
                PassiveListenConstant.sTimerBeans.add(timerBean);
            }
        }
    }

    private void initPlayList() {
        // Resets the popup container to visible and the empty-list label to hidden before the list
        // is configured.
        tvPlayListNone.setVisibility(View.GONE);
        rlCommonPop.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPlayList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvPlayList.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.enlisten_divider_drawable));
        rvPlayList.addItemDecoration(dividerItemDecoration);
        // The adapter is built here but attached only in initListData, once a non-empty list is
        // known.
        playListAdapter = new PlayListAdapter(this);
    }

    //配置播放控件背景动画
    private void initView() {
        // Lottie loads the JSON animation from assets, with its images taken from the named assets
        // folder.
        ivPlayBg.setImageAssetsFolder("mobileBalloon");
        ivPlayBg.setAnimation("mobile_balloon.json");
        // A repeat count of -1 makes the balloon animation loop without end.
        ivPlayBg.setRepeatCount(-1);
        ivPlayBg.playAnimation();
        // Locked closed, so the drawer cannot be swiped open; only the openDrawer calls reached
        // from popCommonOpen open it.
        playDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        AnimationUtils.setScaleAnimation(this, ivPlayPre, tvPlaySpeed, ivPlayNext, ivPlayState, ivPlayTimer, ivPlayMode, tvPlaySoundList, ivPlayTextSwitch);
        playDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe it shut.
                playDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer brings back the bars that popCommonOpen hid, then relocks the
                // drawer.
                setAnimation(false);
                playDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        sbPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == sbPlayProgress) {
                    // Fires for programmatic changes too, so onPublish progress also moves the
                    // label and lyrics. Updates are skipped until progress moves at least 1000 in
                    // either direction. Example: last 5000, then 5600 is ignored and 6000 updates.
                    if (Math.abs(progress - mLastProgress) >= 1000L) {
                        tvPlayStartTime.setText(PassiveListenConstant.formatTime(progress));
                        mLastProgress = progress;
                        mLrcTextView.updateTime(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops onPublish from moving the thumb under the user's finger.
                isDraggingProgress = true;
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "调整进度条", "点击", mAudioId, ivPlayState.isSelected() ? "1" : "0", "", "", "", mCurrentSpeed);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = false;
                // The drag is applied as a seek only while playing or preparing; otherwise the bar
                // snaps back to 0.
                if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                    int progress = seekBar.getProgress();
                    CAudioPlayManager.getInstance().getPlaymanager().seekTo(progress);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        addListener();
    }

    /**
     * True while the title and control bars are hidden or sliding out; the swipe logic and the
     * drawer close handler read it.
     */
    private boolean isAnimation = false;

    private void showLrcViewData(Audio audio) {
        // A null audio or an empty originUrl clears and hides the lyrics. Otherwise the scroll
        // view returns to the top and the presenter downloads the file, which reports back through
        // downLoadLrcSucceed or downloadLrcFailed.
        if (audio == null) {
            switchLrcView();
        } else {
            mNestedScrollView.scrollTo(0, 0);
            if (!StringUtils.isNullOrEmpty(audio.getOriginUrl())) {
                mPlayPresenter.downloadLrcFile(audio.getOriginUrl());
            } else {
                switchLrcView();
            }
        }
    }

    private void showLrcViewData(AudioModel audio) {
        if (audio == null) {
            switchLrcView();
        } else {
            mNestedScrollView.scrollTo(0, 0);
            if (!StringUtils.isNullOrEmpty(audio.originUrl)) {
                mPlayPresenter.downloadLrcFile(audio.originUrl);
            } else {
                switchLrcView();
            }
        }
    }

    /**
     * Same steps as showLrcViewData(Audio).
     */
    private void showLrcViewDatas(Audio audio) {
        if (audio == null) {
            switchLrcView();
        } else {
            mNestedScrollView.scrollTo(0, 0);
            if (!StringUtils.isNullOrEmpty(audio.getOriginUrl())) {
                mPlayPresenter.downloadLrcFile(audio.getOriginUrl());
            } else {
                switchLrcView();
            }
        }
    }

    /**
     * Sets the switch icon to the level opposite the current text mode, removes all lyric lines
     * and shows the balloon.
     */
    private void switchLrcView() {
        if (Preferences.getTextShowMode() == BALLOON_BG) {
            ivPlayTextSwitch.setImageLevel(LRC_BG);
        } else {
            ivPlayTextSwitch.setImageLevel(BALLOON_BG);
        }
        mLrcTextView.removeAllViews();
        hideLrc();
    }

    //点击歌词，音频跳到选中播放位置
    private void addListener() {
        // Tapping a lyric line seeks the player to that line's position, cast from long to int.
        mLrcTextView.setOnLrcTextClickListener(new LrcTextGroup.OnLrcTextClickListener() {
            @Override
            public void OnLrcTextClick(long position) {
                CAudioPlayManager.getInstance().getPlaymanager();
                PlayerManager.getInstance().seekTo((int) position);
            }
        });
    }

    private ObjectAnimator mBottomTranslateAnimator;
    private ObjectAnimator mTopTranslateAnimator;

    /**
     * true slides the title up and the controls down by their heights over 300 ms; false plays the
     * same animators in reverse. The hide case also sends a tracking event.
     */
    public void setAnimation(boolean isUp) {
        if (isUp) {
            isAnimation = true;
            getTopTranslateAnimator().setDuration(300).start();
            getBottomTranslateAnimator().setDuration(300).start();
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("弹窗", "隐藏控制栏", "点击", "", "", "", "", "", "");
        } else {
            isAnimation = false;
            getTopTranslateAnimator().setDuration(300).reverse();
            getBottomTranslateAnimator().setDuration(300).reverse();
        }
        // Listeners are replaced on each call, so only one adapter ever sits on the bottom
        // animator. That adapter sets GONE at the end of a hide and VISIBLE at the start of a
        // show.
        getBottomTranslateAnimator().removeAllListeners();
        getBottomTranslateAnimator().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (isAnimation) {
                    clPlayControl.setVisibility(View.GONE);
                    clPlayTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (!isAnimation) {
                    clPlayControl.setVisibility(View.VISIBLE);
                    clPlayTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public ObjectAnimator getTopTranslateAnimator() {
        if (mTopTranslateAnimator == null) {
            // The height is read once, when the animator is first built, and that distance is
            // reused for every later run.
            mTopTranslateAnimator = ObjectAnimator.ofFloat(clPlayTitle, "translationY",
                    0f, -clPlayTitle.getHeight());
        }
        return mTopTranslateAnimator;
    }

    public ObjectAnimator getBottomTranslateAnimator() {
        // Like the top animator, the slide distance comes from the height at first use.
        if (mBottomTranslateAnimator == null) {
            mBottomTranslateAnimator = ObjectAnimator.ofFloat(clPlayControl, "translationY",
                    0f, clPlayControl.getHeight());
        }
        return mBottomTranslateAnimator;
    }

    private ObjectAnimator getRotateAnimator() {
        if (mRotateAnimator == null) {
            // One full turn; duration and repeat come from showLoad.
            mRotateAnimator = ObjectAnimator.ofFloat(ivPlayLoading, "rotation",
                    0f, 360f);
        }
        return mRotateAnimator;
    }

    //播放模式的切换
    private void switchPlayMode() {
        // Cycles the stored mode 0 to 1 to 2 and back to 0, with a toast naming the new mode
        // (shuffle, single loop, list loop).
        loopDurationTrack();
        int mode = Preferences.getPlayMode();
        // A stored value outside 0 to 2 matches no case and is saved back unchanged.
        switch (mode) {
            case 0:
                EnToastUtil.showShortToast(this, "随机播放");
                mode = 1;
                break;
            case 1:
                EnToastUtil.showShortToast(this, "单曲循环");
                mode = 2;
                break;
            case 2:
                EnToastUtil.showShortToast(this, "列表循环");
                mode = 0;
                break;
        }
        Preferences.savePlayMode(mode);
        // Refreshes the mode icon, whose image level equals the mode number.
        initPlayMode();
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "改变循环模式", "点击", mAudioId, "", "", "", String.valueOf(mode), "");
    }

    //播放页文字显示模式的切换
    private void switchTextShowMode() {
        // Reads the mode in effect before the switch; that value goes into the tracking event.
        showMode = Preferences.getTextShowMode();
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "改变原文显隐状态", "点击", mAudioId, "", "", String.valueOf(showMode), "", "");
        // Reports the time spent in the outgoing mode before showMode is flipped.
        textDurationTrack();
        // Flips between lyric view and balloon view and stores the new mode. Any other stored
        // value leaves the views as they are.
        switch (showMode) {
            case BALLOON_BG:
                showMode = LRC_BG;
                mNestedScrollView.setVisibility(View.VISIBLE);
                mLrcTextView.setVisibility(View.VISIBLE);
                playBgAnim.setVisibility(View.VISIBLE);
                ivPlayBg.setVisibility(View.GONE);
                break;
            case LRC_BG:
                showMode = BALLOON_BG;
                ivPlayBg.setVisibility(View.VISIBLE);
                ivPlayBg.setFocusable(true);
                mNestedScrollView.setVisibility(View.GONE);
                mLrcTextView.setVisibility(View.GONE);
                playBgAnim.setVisibility(View.GONE);
                break;
        }
        Preferences.saveTextShowMode(showMode);
    }


    //设置播放模式图标
    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        ivPlayMode.setImageLevel(mode);
    }

    //控制侧边栏弹出类型和内容
    private void popCommonOpen(int playstate) {
        // Hides the bars first; the drawer close listener shows them again.
        setAnimation(true);
        tvPlayListNone.setVisibility(View.GONE);
        // Timer and playlist setup open the drawer themselves; the speed case opens it here.
        switch (playstate) {
            case PLAY_TIMER:
                initTimerData();
                break;
            case PLAY_SPEED:
                initSpeedData();
                // The adapter only exists after initSpeedData, so this call must follow it.
                mPlayPopSpeedAdapter.updateData(PassiveListenConstant.sSpeedBeans);
                playDrawer.openDrawer(Gravity.END);
                break;
            case SOUND_LIST:
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("弹窗", "隐藏控制栏", "点击", "", "", "", "", "", "");
                initListData();
                break;
        }
    }

    private void initSpeedData() {
        // A new layout manager and adapter are set on every open.
        rvPopCommon.setVisibility(View.VISIBLE);
        rvPlayList.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvPopCommon.setLayoutManager(mLayoutManager);
        mPlayPopSpeedAdapter = new PlayPopSpeedAdapter(this);
        rvPopCommon.setAdapter(mPlayPopSpeedAdapter);
        // Old dividers are removed first so repeated opens do not stack decorations.
        while (rvPopCommon.getItemDecorationCount() > 0) {
            rvPopCommon.removeItemDecorationAt(0);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvPopCommon.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.enlisten_divider_drawable));
        rvPopCommon.addItemDecoration(dividerItemDecoration);
        mPlayPopSpeedAdapter.setIOnItemClick(new PlayPopSpeedAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Single selection: every flag is cleared, then the tapped one is set.
                for (int i = 0; i < PassiveListenConstant.sSpeedBeans.size(); i++) {
                    PassiveListenConstant.sSpeedBeans.get(i).setIsflag(false);
                }
                PassiveListenConstant.sSpeedBeans.get(position).setIsflag(true);
                float speed = PassiveListenConstant.sSpeedBeans.get(position).getSpeed();
                tvPlaySpeed.setText(Html.fromHtml(getString(R.string.enlisten_play_text_speed, String.valueOf(speed))));
                mPlayPopSpeedAdapter.notifyDataSetChanged();
                mCurrentSpeed = String.valueOf(speed);
                // Stored in the static constant as well, so the choice outlives this activity.
                PassiveListenConstant.sCurrentSpeed = mCurrentSpeed;
                // The new speed is pushed to the player only while isIdling() returns true;
                // otherwise only the label and stored state change.
                if (CAudioPlayManager.getInstance().getPlaymanager().isIdling()) {
                    CAudioPlayManager.getInstance().getPlaymanager();
                    PlayerManager.getInstance().changePlayerSpeed(speed);
                }
                speedDurationTrack();
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "选中倍速播放功能", "点击", mAudioId, "", "", "", "", mCurrentSpeed);
            }
        });
    }

    private void initTimerData() {
        rvPopCommon.setVisibility(View.VISIBLE);
        rvPlayList.setVisibility(View.GONE);
        // Vertical scrolling is disabled, so the timer list stays fixed in the drawer.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Built from the static list, so the selection flags persist between opens.
        playPopTimerAdapter = new PlayPopTimerAdapter(this, PassiveListenConstant.sTimerBeans);
        rvPopCommon.setAdapter(playPopTimerAdapter);
        rvPopCommon.setLayoutManager(mLayoutManager);
        while (rvPopCommon.getItemDecorationCount() > 0) {
            rvPopCommon.removeItemDecorationAt(0);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvPopCommon.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.enlisten_divider_drawable));
        rvPopCommon.addItemDecoration(dividerItemDecoration);
        playDrawer.openDrawer(Gravity.END);

        playPopTimerAdapter.setIOnItemClick(new PlayPopTimerAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Single selection, as in the speed list.
                for (int i = 0; i < PassiveListenConstant.sTimerBeans.size(); i++) {
                    PassiveListenConstant.sTimerBeans.get(i).setIsflag(false);
                }
                PassiveListenConstant.sTimerBeans.get(position).setIsflag(true);
                playPopTimerAdapter.notifyDataSetChanged();
                // Positions 0 to 2 start a 15, 30 or 60 minute QuitTimer. Positions 3 to 5 stop
                // the timer and finish after 1, 2 or 3 plays. Any other position clears both and
                // hides the timer label.
                switch (position) {
                    case 0:
                        mCurrentTime = "15";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        startTimer(15);
                        break;
                    case 1:
                        mCurrentTime = "30";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        startTimer(30);
                        break;
                    case 2:
                        mCurrentTime = "60";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        startTimer(60);
                        break;
                    // Count-based stop: setPlayCountFinish takes the count, and QuitTimer is
                    // stopped so the two stop rules do not overlap.
                    case 3:
                        mCurrentTime = "1";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().setPlayCountFinish(true, 1);
                        QuitTimer.get().stop();
                        break;
                    case 4:
                        mCurrentTime = "2";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().setPlayCountFinish(true, 2);
                        QuitTimer.get().stop();
                        break;
                    case 5:
                        mCurrentTime = "3";
                        PassiveListenConstant.sCurrentTimer = mCurrentTime;
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().setPlayCountFinish(true, 3);
                        QuitTimer.get().stop();
                        break;
                    default:
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().setPlayCountFinish(false, -1);
                        tvPlayTimer.setVisibility(View.GONE);
                        QuitTimer.get().stop();
                        // Only this branch sends a tracking event, carrying mCurrentTime from the
                        // previous choice.
                        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "选中定时关闭功能", "点击", mAudioId, "", mCurrentTime, "", "", "");
                        break;
                }
            }
        });
    }

    private void initListData() {
        rvPlayList.setVisibility(View.VISIBLE);
        rvPopCommon.setVisibility(View.GONE);
        // Rebuilds the display list from the player's current list on every open.
        CAudioPlayManager.getInstance().getPlaymanager();
        List<AudioModel> audioList = PlayerManager.getInstance().getAudioList();
        List<Audio> audios = new ArrayList<>();
        audios.clear();
        if (audioList != null && audioList.size() > 0) {
            rvPlayList.setAdapter(playListAdapter);
            for (int i = 0; i < audioList.size(); i++) {
                Audio audio = new Audio();
                audio.setAudioId(audioList.get(i).audioId);
                audio.setDuration((int) audioList.get(i).duration);
                // The model's url becomes the row's originUrl, and the duration is cast to int.
                audio.setOriginUrl(audioList.get(i).url);
                audio.setTitle(audioList.get(i).title);
                audios.add(audio);
            }
            playListAdapter.updateData(audios);
            // The current audio is highlighted when the player is either playing or paused.
            boolean isPlayingOrPausing = CAudioPlayManager.getInstance().getPlaymanager().isPlaying();
            if (!isPlayingOrPausing) {
                CAudioPlayManager.getInstance().getPlaymanager();
                isPlayingOrPausing = PlayerManager.getInstance().isPausing();
            }
            if (isPlayingOrPausing) {
                CAudioPlayManager.getInstance().getPlaymanager();
                // Finds the current audio by indexOf on the player's list, so it depends on equals
                // of AudioModel.
                int position = audioList.indexOf(PlayerManager.getInstance().getPlayAudio());
                playListAdapter.renderByPosition(position);
                rvPlayList.smoothScrollToPosition(position);
                // Puts the current row at the top of the list, after the smooth scroll starts.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
            playListAdapter.setOnPlayItemClickListener(new PlayListAdapter.OnPlayItemClick() {
                @Override
                public void onItemClick(int position) {
                    playListAdapter.renderByPosition(position);
                    // In mode 1 (shuffle), play() receives the tapped audio's index within
                    // getAudioShuffle() instead of its list position.
                    if (Preferences.getPlayMode() == 1) {
                        CAudioPlayManager.getInstance().getPlaymanager();
                        int shuffleIndex = PlayerManager.getInstance().getAudioShuffle().indexOf(audioList.get(position));
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().play(shuffleIndex);
                    } else {
                        CAudioPlayManager.getInstance().getPlaymanager();
                        PlayerManager.getInstance().play(position);
                    }
                    PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "选中播放列表中某首歌曲", "点击", audioList.get(position).audioId, "", "", "", String.valueOf(Preferences.getPlayMode()), "");
                }
            });
            playDrawer.openDrawer(Gravity.END);
        } else {
            tvPlayListNone.setVisibility(View.VISIBLE);
            rlCommonPop.setVisibility(View.GONE);
            rvPlayList.setVisibility(View.GONE);
            playDrawer.openDrawer(Gravity.END);
        }
    }

    //前一首播放
    private void prev() {
        // When hasNetWork returns 1 and IS_SHOW_TIPS is false, playback pauses and a
        // mobile-network dialog asks first. A return of 0 shows a network-error toast. Any other
        // case skips at once.
        if (NetworkUtils.hasNetWork(this) == 1 && !PassiveListenConstant.IS_SHOW_TIPS) {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().pauseAudio();
            DialogUtilsEnglish.getInstance().showQuitDialog(this, "您正在使用移动网络，确定要播放么", "", "确定", "取消",
                    v -> {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (v.getId() == R.id.ent_btn_dialog_quit_sure) {
                            // Confirming sets the static IS_SHOW_TIPS, so later skips in the
                            // process no longer ask.
                            PassiveListenConstant.IS_SHOW_TIPS = true;
                            CAudioPlayManager.getInstance().getPlaymanager();
                            PlayerManager.getInstance().playPrevAudio();
                        } else if (v.getId() == R.id.ent_btn_dialog_quit_cancel) {
                            CAudioPlayManager.getInstance().getPlaymanager();
                            PlayerManager.getInstance().pauseAudio();
                        }
                    });
        } else if (NetworkUtils.hasNetWork(this) == 0) {
            EnToastUtil.showShortToast(this, "网络出问题了，请检查网络");
        } else {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().playPrevAudio();
        }
    }

    //下一首播放
    private void next() {
        // Same network check and dialog flow as prev(), but skips forward.
        if (NetworkUtils.hasNetWork(this) == 1 && !PassiveListenConstant.IS_SHOW_TIPS) {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().pauseAudio();
            DialogUtilsEnglish.getInstance().showQuitDialog(this, "您正在使用移动网络，确定要播放么", "", "确定", "取消",
                    v -> {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (v.getId() == R.id.ent_btn_dialog_quit_sure) {
                            PassiveListenConstant.IS_SHOW_TIPS = true;
                            CAudioPlayManager.getInstance().getPlaymanager();
                            PlayerManager.getInstance().playNextAudio();
                        } else if (v.getId() == R.id.ent_btn_dialog_quit_cancel) {
                            CAudioPlayManager.getInstance().getPlaymanager();
                            PlayerManager.getInstance().pauseAudio();
                        }
                    });
        } else if (NetworkUtils.hasNetWork(this) == 0) {
            EnToastUtil.showShortToast(this, "网络出问题了，请检查网络");
        } else {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().playNextAudio();
        }
    }

    //播放，暂停;
    private void playPause() {
        // Under the unconfirmed mobile-network case, a playing audio is paused at once and a
        // preparing one needs dialog confirmation; in any other state the click has no effect.
        // Without that case setPlay toggles directly.
        if (NetworkUtils.hasNetWork(this) == 1 && !PassiveListenConstant.IS_SHOW_TIPS) {
            if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
                CAudioPlayManager.getInstance().getPlaymanager();
                PlayerManager.getInstance().pauseAudio();
            } else if (CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                DialogUtilsEnglish.getInstance().showQuitDialog(this, "您正在使用移动网络，确定要播放么", "", "确定", "取消",
                        v -> {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            if (v.getId() == R.id.ent_btn_dialog_quit_sure) {
                                PassiveListenConstant.IS_SHOW_TIPS = true;
                                setPlay();
                            }
                        });
            }
        } else {
            setPlay();
        }
    }

    //设置播放状态
    private void setPlay() {
        // Toggles the player and sets the button state at once; onPlayerStart and onPlayerPause
        // set it again when the player reports.
        if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().pauseAudio();
            ivPlayState.setSelected(false);
        } else {
            CAudioPlayManager.getInstance().getPlaymanager();
            PlayerManager.getInstance().resumeAudio();
            ivPlayState.setSelected(true);
        }
    }

    @Override
    public void downLoadLrcSucceed(String filePath) {
        // As in switchLrcView, the icon level is the opposite of the text mode.
        ivPlayTextSwitch.setImageLevel(Preferences.getTextShowMode() == BALLOON_BG ? LRC_BG : BALLOON_BG);
        File file = new File(filePath);
        if (file.exists()) {
            // The file is always loaded when it exists, but it is shown only when the
            // switch-balloon value is not BALLOON_BG.
            if (Preferences.getSwitchBallon() == BALLOON_BG) {
                mLrcTextView.loadLrc(file);
                hideLrc();
            } else {
                mLrcTextView.loadLrc(file);
                showLrc();
            }
        } else {
            // A reported path with no file behaves like a failed download.
            mLrcTextView.removeAllViews();
            hideLrc();
        }
    }

    @Override
    public void downloadLrcFailed(String message) {
        // Clears any old lyrics so a previous audio's text is not left showing.
        ivPlayTextSwitch.setImageLevel(Preferences.getTextShowMode() == BALLOON_BG ? LRC_BG : BALLOON_BG);
        mLrcTextView.removeAllViews();
        hideLrc();
    }


    /**
     * Left empty; in this class the title, progress and lyrics are refreshed through
     * onChangeImpls, called only from getIntentParam.
     */
    @Override
    public void onChange(AudioModel model) {

    }

    //根据音频刷新播放页的标题、进度和歌词
    private void onChangeImpls(AudioModel model) {
        // A null model changes nothing.
        if (model != null) {
            mAudioId = model.audioId;
            tvPlayStartTime.setVisibility(View.VISIBLE);
            // Resetting the throttle base lets the next progress change update the label and
            // lyrics.
            mLastProgress = 0;
            tvPlayerTitle.setText(model.title);
            // The duration is cast to int and becomes the seek bar range; onBufferingUpdate scales
            // against it.
            sbPlayProgress.setMax((int) model.duration);
            CAudioPlayManager.getInstance().getPlaymanager();
            int progress;
            // Progress comes from the player only while playing or preparing; otherwise 0.
            if (PlayerManager.getInstance().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                CAudioPlayManager.getInstance().getPlaymanager();
                progress = (int) PlayerManager.getInstance().getCurrentPosition();
            } else {
                progress = 0;
            }
            sbPlayProgress.setProgress(progress);
            sbPlayProgress.setSecondaryProgress(0);
            CAudioPlayManager.getInstance().getPlaymanager();
            int startPosition;
            if (PlayerManager.getInstance().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                CAudioPlayManager.getInstance().getPlaymanager();
                startPosition = (int) PlayerManager.getInstance().getCurrentPosition();
            } else {
                startPosition = 0;
            }
            String startTime;
            // At position 0 the start label uses a fixed string resource; otherwise it shows the
            // formatted current position.
            if (startPosition == 0) {
                startTime = getString(R.string.enlisten_play_sound_start_time);
            } else {
                int position;
                if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                    CAudioPlayManager.getInstance().getPlaymanager();
                    position = (int) PlayerManager.getInstance().getCurrentPosition();
                } else {
                    position = 0;
                }
                startTime = PassiveListenConstant.formatTime(position);
            }
            tvPlayStartTime.setText(startTime);
            tvPlayEndTime.setText(PassiveListenConstant.formatTime(model.duration));
            // The play button is selected while the player is playing or preparing.
            ivPlayState.setSelected(CAudioPlayManager.getInstance().getPlaymanager().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing());
            // model.originUrl (the lyric file) is what gets passed to downloadLrcFile. An empty one hides the lyric view.
            showLrcViewData(model);
        }
    }

    @Override
    public void onPlayerStart() {
        super.onPlayerStart();
        // Set only when zero, so the text-duration interval runs on across several starts until
        // textDurationTrack reports and resets it.
        if (mTextStartTime == 0) {
            mTextStartTime = System.currentTimeMillis();
        }
        ivPlayState.setSelected(true);
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "改变播放状态", "点击", mAudioId, ivPlayState.isSelected() ? "1" : "0", "", "", "", "");
    }

    @Override
    public void onPlayerPause() {
        super.onPlayerPause();
        // Reports time spent in the current text mode up to the pause.
        textDurationTrack();
        ivPlayState.setSelected(false);
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "改变播放状态", "点击", mAudioId, ivPlayState.isSelected() ? "1" : "0", "", "", "", "");
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onPlayerComplete() {
    }

    @Override
    public void onPlayerRelease() {
    }

    @Override
    public void onPlayerResume() {
    }

    @Override
    public void onPublish(int progress) {
        // Skipped while dragging; the drag is applied in onStopTrackingTouch.
        if (!isDraggingProgress) {
            sbPlayProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // Scales percent to the seek bar range. Example: max 200000 and 25 percent gives
            // 50000. The product is int math, which stays in range while max is at most
            // 21,474,836.
            sbPlayProgress.setSecondaryProgress(sbPlayProgress.getMax() * percent / 100);
        } else {
            sbPlayProgress.setSecondaryProgress(0);
        }
    }


    @Override
    public void showLoad(boolean show) {
        // Shows or hides the loading overlay and starts or ends the spinner to match.
        clLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // 800 ms per turn, repeating until showLoad(false) calls end().
            getRotateAnimator().setDuration(800);
            getRotateAnimator().setRepeatCount(ValueAnimator.INFINITE);
            getRotateAnimator().start();
        } else {
            getRotateAnimator().end();
        }
    }

    @Override
    public void onTimer(long remain) {
        // The remaining time is not displayed; the timer label is kept hidden on each tick.
        tvPlayTimer.setVisibility(View.GONE);
    }

    @Override
    public void quitStop() {
        // Called when the sleep timer finishes; the play button and the timer selection are reset.
        tvPlayTimer.setVisibility(View.GONE);
        changeAudioStopState();
    }

    private void changeAudioStopState() {
        // The button is deselected at once, without waiting for a player callback.
        ivPlayState.setSelected(false);
        for (int i = 0; i < PassiveListenConstant.sTimerBeans.size(); i++) {
            PassiveListenConstant.sTimerBeans.get(i).setIsflag(false);
        }
        // Selects index 6, so the static timer list needs at least seven entries or get throws
        // IndexOutOfBoundsException.
        PassiveListenConstant.sTimerBeans.get(6).setIsflag(true);
        // The adapter is null until the timer drawer has been opened once.
        if (playPopTimerAdapter != null) {
            playPopTimerAdapter.notifyDataSetChanged();
        }
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassivePlayEntrance("按钮", "改变播放状态", "点击", mAudioId, ivPlayState.isSelected() ? "1" : "0", "", "", "", "");
    }

    //启动定时器，当前分钟基数数乘以60，由于毫秒为单位，所以还要乘以1000
    private void startTimer(int minutes) {
        // Clears any count-based stop first, so only the time-based rule is active.
        CAudioPlayManager.getInstance().getPlaymanager();
        PlayerManager.getInstance().setPlayCountFinish(false, -1);
        // Converts minutes to milliseconds. Example: 15 × 60 × 1000 = 900000.
        QuitTimer.get().start(minutes * 60 * 1000);
    }

    /**
     * Balloon view on, lyric views off; showLrc sets the opposite visibilities.
     */
    private void hideLrc() {
        ivPlayBg.setVisibility(View.VISIBLE);
        ivPlayBg.setFocusable(true);
        mNestedScrollView.setVisibility(View.GONE);
        mLrcTextView.setVisibility(View.GONE);
        playBgAnim.setVisibility(View.GONE);
    }

    /**
     * Lyric view on, balloon view off.
     */
    private void showLrc() {
        mNestedScrollView.setVisibility(View.VISIBLE);
        mLrcTextView.setVisibility(View.VISIBLE);
        playBgAnim.setVisibility(View.VISIBLE);
        ivPlayBg.setVisibility(View.GONE);
    }

    /**
     * Raw screen Y of the last ACTION_DOWN, compared on ACTION_UP to detect a vertical swipe.
     */
    private int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A swipe of more than 100 px is caught here before child views see it. Down reveals
        // hidden bars and up hides them; either one consumes the event. Swipes are ignored while
        // the drawer is open. Example: down at 800, up at 650 gives -150, which hides.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                downY = (int) motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                int upScrollY = (int) motionEvent.getRawY();
                if ((upScrollY - downY) > 100 && !playDrawer.isDrawerOpen(Gravity.END)) {
                    if (isAnimation) {
                        setAnimation(false);
                        return true;
                    }
                } else if ((upScrollY - downY) < -100 && !playDrawer.isDrawerOpen(Gravity.END)) {
                    if (!isAnimation) {
                        setAnimation(true);
                        return true;
                    }
                }

                break;
        }
        // Any touch not consumed by a swipe continues to the normal view dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it can close the activity.
        if (playDrawer.isDrawerOpen(Gravity.END)) {
            playDrawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The getters build the animators if they were never used; any running slide is cancelled
        // before teardown.
        if (getBottomTranslateAnimator().isRunning()) {
            getBottomTranslateAnimator().cancel();
        }
        if (getTopTranslateAnimator().isRunning()) {
            getTopTranslateAnimator().cancel();
        }
        // Detaches from the singleton timer so a later tick does not touch this destroyed
        // activity's views.
        QuitTimer.get().setOnTimerListener(null);
        super.onDestroy();
    }

    /**
     * Reports whole elapsed seconds since mTextStartTime, then restarts the interval from now.
     * Example: 2500 ms elapsed reports "2". 800 ms rounds down to 0, so nothing is sent and the
     * start time is kept.
     */
    private void textDurationTrack() {
        long endTimeMillis = System.currentTimeMillis();
        //时长至少一秒才上报
        if (mTextStartTime > 0 && (endTimeMillis - mTextStartTime) / 1000 > 0) {
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveRadioTextDuration((endTimeMillis - mTextStartTime) / 1000 + "", String.valueOf(showMode));
            mTextStartTime = System.currentTimeMillis();
        }
    }

    public static void startListenPlayActivity(Context context,int jumpType,String audioId){
        // Opens this screen through the router with jumpType and audioId as extras, which
        // getIntentParam reads back.
        RouteManager.build("/englishPassiveListen/listenPlayActivity")
                .withInt("jumpType",jumpType)
                .withString("audioId",audioId)
                .navigation(context);
    }

    @Override
    public void onRestart() {
        // Entry and exit traces surround the super call.
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
