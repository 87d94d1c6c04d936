/*
 * A full-screen player screen that mirrors and drives the shared player returned by
 * AudioPlayManager, showing cover art, a blurred backdrop, lyrics, progress, speed, play mode and
 * a sleep timer. initEventAndData binds views, loads images, syncs the UI with the current track
 * and seeds the shared speed and timer lists. setListener then wires the seek bar and registers
 * this activity for player and timer callbacks, which onDestroy removes again. Player callbacks
 * move the progress bar and play button. A lyric download started by the presenter decides whether
 * the cover or the lyric view is shown. Speed, timer and mobile-data choices live in static
 * PassiveListenConstant fields, so they outlast this activity instance.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.model.AVChatStartEvent;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.model.SpeedBean;
import com.garrora.xes.app.player.model.TimerBean;
import com.garrora.xes.app.player.player.QuitTimer;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.audioplay.presenter.AudioPlayContract;
import com.elbevio.jazhanghui.activity.mvp.audioplay.presenter.AudioPlayPresenter;
import com.elbevio.jazhanghui.activity.widget.IndicatorSeekBar;
import com.elbevio.jazhanghui.activity.widget.audiodialog.AudioTimerListDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioPlayActivity extends MvpActivity<AudioPlayPresenter> implements
        AudioPlayContract.IView, OnPlayerEventListener, QuitTimer.OnTimerListener, ICidTracker, View.OnClickListener {

    public final String TAG = this.getClass().getSimpleName();

    private ImageView mDefaultPicView;// 封面图

    private NestedScrollView mNestedScrollView;
    LrcTextGroup mLrcTextView;
    IndicatorSeekBar mSeekBar;
    private ImageView mPlayView;//播放
    private ImageView mPlayModeView;// 播放模式
    private TextView mPlaySpeedView;//播放速度
    private TextView mAudioNameView;//音频名字
    private TextView mTvCurTime;//进度时间
    private TextView mTvTotalTime;//总时间

    private ImageView mIvClose;//关闭
    private ImageView mIvAudioPrevious;//上一首
    private ImageView mIvAudioNext;//下一首
    private ImageView mIvAudioPlayTimedOut;//定时

    /**
     * Scratch list reused by initSpeed and initTimer to hold the string array being turned into
     * speed or timer beans.
     */
    private List<String> mTitles;
    private String mAudioId;
    /**
     * Index into PassiveListenConstant.sSpeedBeans of the selected speed; the default 1 matches
     * the entry initSpeed flags when it first builds the list.
     */
    private int mCurrentSpeedIndex = 1;
    /**
     * Progress in milliseconds last pushed to the lyric view; used to throttle lyric updates and
     * reset to 0 on every track change.
     */
    private int mLastProgress;
    private Bitmap mOverlay;
    /**
     * Cover URL from the "img" extra; null or empty makes both image loads fall back to the
     * default cover drawable.
     */
    private String coverImg;
    private ImageView ivBlur;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showLoad(boolean isShowLoad) {
    }

    @Override
    public void showErrorToast(String str) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_audio_play_layout;
    }

    @Override
    protected void initEventAndData() {
        setHasToolBar(false);
        setFullScreen(true);
        initView();
        // Bitmap passed by the caller under the "overlay" extra.
        mOverlay = (Bitmap) getIntent().getParcelableExtra("overlay");
        coverImg = getIntent().getStringExtra("img");
        // Sizing is queued behind the view's attachment so the layout params exist when they are
        // changed.
        ivBlur.post(() -> {
            if (mDefaultPicView != null) updateViewSizes(mDefaultPicView, ivBlur);
        });
        //加载播放图片
        Glide.with(this)
                .load(!TextUtils.isEmpty(coverImg) ? coverImg : R.mipmap.xesapp_icon_audio_cover_pic_default)
                .into(mDefaultPicView);
        //加载毛玻璃背景
        setMaskBg(coverImg, R.mipmap.xesapp_icon_audio_cover_pic_default);

        // Shows whatever track the shared player already holds, so reopening the screen lands on
        // the current audio rather than a blank state.
        onChangeImpl(AudioPlayManager.getInstance().getPlaymanager().getAudioModel());
        QuitTimer.get().init(this);
        // Repeats the time labels after onChangeImpl; with a null model the total comes from the
        // seek bar's existing max.
        mTvTotalTime.setText(PassiveListenConstant.formatTime(mSeekBar.getMax()));
        mTvCurTime.setText(PassiveListenConstant.formatTime(0));
        initPlayMode();
        initSpeed();
        initTimer();
        // Receives AVChatStartEvent in onAVChatEvent; onDestroy unregisters it, and EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Makes the cover a square as wide as the screen minus 32dp on each side, and stretches the
     * blurred backdrop past the screen height. For example, a 1080px-wide screen where 32dp is
     * 96px gives an 888px square.
     */
    private void updateViewSizes(ImageView defaultPicView, ImageView ivBlur) {
        defaultPicView.post(() -> {
            int screenWidth = ScreenUtil.getScreenWidth(this);
            int size = screenWidth - ScreenUtil.dip2px(this, 32) * 2;

            // 更新 mDefaultPicView 的宽高
            ViewGroup.LayoutParams layoutParams = defaultPicView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            defaultPicView.setLayoutParams(layoutParams);

            // 更新 ivBlur 的高度
            ViewGroup.LayoutParams blurLayoutParams = ivBlur.getLayoutParams();
            // Screen height plus status bar plus 20px lets the backdrop also cover the status bar
            // area in full-screen mode.
            blurLayoutParams.height = ScreenUtil.getScreenHeight(this) + ScreenUtil.getStatusBarHeight(this) + 20;
            ivBlur.setLayoutParams(blurLayoutParams);
        });
    }


    /**
     * Loads the cover, or the placeholder when url is empty, with a blur of radius 25 and sampling
     * 50. The result is set as ivBlur's background rather than its image, which is why a
     * CustomTarget is used instead of into(ImageView).
     */
    private void setMaskBg(String url, int placeholder) {
        Glide.with(this)
                .load(TextUtils.isEmpty(url) ? placeholder : url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new BlurTransformation(25, 50))
                .into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The load completes later, so the view is null-checked before use.
                if (ivBlur != null) {
                    ivBlur.setBackground(resource);
                }
            }

            // Nothing is reset on clear, so the last background stays in place.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Must run before any other method touches these fields. Each clickable view routes to
        // onClick, which dispatches on its id.
        mSeekBar = findViewById(R.id.isb_audio_progress);//进度条
        mLrcTextView = findViewById(R.id.play_lrc);//歌词
        ivBlur = findViewById(R.id.iv_blur);//音频背景
        mDefaultPicView = findViewById(R.id.iv_audio_cover_pic);//音频封面
        mAudioNameView = findViewById(R.id.tv_audio_name);//音频名字
        mNestedScrollView = findViewById(R.id.nest_scroll);//歌词滚动试图

        mPlayView = findViewById(R.id.iv_audio_play);// 播放
        mPlayModeView = findViewById(R.id.iv_audio_play_mode);// 播放模式
        mPlaySpeedView = findViewById(R.id.tv_play_speed);//倍速
        mTvCurTime = findViewById(R.id.tv_cur_time);//进度时间
        mTvTotalTime = findViewById(R.id.tv_total_time);//总进度时间


        mIvClose = findViewById(R.id.iv_close);//关闭
        mIvAudioPrevious = findViewById(R.id.iv_audio_previous);//上一首
        mIvAudioNext = findViewById(R.id.iv_audio_next);//下一首
        mIvAudioPlayTimedOut = findViewById(R.id.iv_audio_play_timed_out);//定时


        mPlayView.setOnClickListener(this);
        mPlayModeView.setOnClickListener(this);

        mPlaySpeedView.setOnClickListener(this);


        mIvClose.setOnClickListener(this);
        mIvAudioPrevious.setOnClickListener(this);
        mIvAudioNext.setOnClickListener(this);
        mIvAudioPlayTimedOut.setOnClickListener(this);
    }

    /**
     * 显示歌词和音乐背景
     * 显示歌词文件
     */
    private void showLrcData(AudioModel mAudioModel) {
        // Resets to the cover-only layout before any lyrics exist; the cover stays if there is no
        // origin URL or the download fails.
        mLrcTextView.removeAllViews();
        mNestedScrollView.setVisibility(View.GONE);
        //歌词没有先显示背景图
        mDefaultPicView.setVisibility(View.VISIBLE);
        ivBlur.setVisibility(View.VISIBLE);
        setTilteTopMargin(false);
        // Scrolls back to the top so a new track's lyrics start at their first line.
        mNestedScrollView.scrollTo(0, 0);
        // A null model keeps the cover layout and skips the download.
        if (mAudioModel == null) return;
        if (!StringUtil.isNullOrEmpty(mAudioModel.originUrl)) {
            // The contract's download callbacks further down swap the layout once the presenter
            // reports a result.
            mPresenter.downloadLrcFile(mAudioModel.originUrl);
        }
    }


    @Override
    protected void setListener() {

        // Seeking is locked while a voice chat is active at setup; onAVChatEvent toggles it later.
        if (AVChatProfile.getInstance().isAVChatting()) {//通话中，禁止拖动
            mSeekBar.setEnabled(false);
        }
        mSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (AVChatProfile.getInstance().isAVChatting()) {//通话中
                    return;
                }
                // Seeks only when the player has something loaded; an idle player snaps the thumb
                // back to 0.
                if (!AudioPlayManager.getInstance().getPlaymanager().isIdling()) {
                    int progress = seekBar.getProgress();
                    AudioPlayManager.getInstance().getPlaymanager().seekTo(progress);
                } else {
                    seekBar.setProgress(0);
                }
            }

            //进度改变
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser, float progressFloat) {
                if (AVChatProfile.getInstance().isAVChatting()) {//通话中
                    return;
                }
                if (seekBar == mSeekBar) {
                    // DateUtils.SECOND_IN_MILLIS is 1000, so lyrics move only after at least a
                    // second of change. From 5000, progress 5600 is skipped and 6000 updates.
                    // Because of abs, seeking backwards also triggers an update.
                    if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                        mLastProgress = progress;
                        if (mLrcTextView != null) {
                            mLrcTextView.updateTime(progress);
                        }
                    }
                    // The current-time label updates on every change, unlike the throttled lyrics.
                    mTvCurTime.setText(PassiveListenConstant.formatTime(progress));
                }
            }
        });

        // A paused track shows its held position instead of the thumb sitting at 0.
        if (AudioPlayManager.getInstance().getPlaymanager().isPausing()) {
            mSeekBar.setProgress((int) AudioPlayManager.getInstance().getPlaymanager().getCurrentPosition());
        }
        // Both registrations are undone in onDestroy so the shared player and timer stop calling
        // this activity.
        AudioPlayManager.getInstance().getPlaymanager().addOnPlayEventListener(this);
        QuitTimer.get().setOnTimerListener(this);
    }


    /**
     * Raw screen Y of the last ACTION_DOWN, used to measure a downward swipe.
     */
    private int downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downY = (int) event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                int upY = (int) event.getRawY();
                int offsetY = upY - downY;
                // A downward drag of more than 100px closes the screen; for example, down at 400
                // and up at 550 gives 150. Shorter or upward drags fall through to the default
                // handling.
                if (offsetY > 100) {
                    onBackPressed();
                    return true;
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-down close animation instead of the default exit.
        overridePendingTransition(R.anim.activity_bottom_close_enter_anim, R.anim.activity_bottom_close_exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayManager.getInstance().getPlaymanager().removeOnPlayEventListener(this);
        QuitTimer.get().setOnTimerListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cycles to the next speed, wrapping to 0 after the last entry. It requires sSpeedBeans to be
     * non-empty, which initSpeed arranges from the resource array. The flag is moved so initSpeed
     * restores this choice on the next screen.
     */
    private void controlPlaySpeed() {
        mCurrentSpeedIndex++;
        mCurrentSpeedIndex %= PassiveListenConstant.sSpeedBeans.size();
        for (int i = 0; i < PassiveListenConstant.sSpeedBeans.size(); i++) {
            PassiveListenConstant.sSpeedBeans.get(i).setIsflag(false);
        }
        PassiveListenConstant.sSpeedBeans.get(mCurrentSpeedIndex).setIsflag(true);

        float speed = PassiveListenConstant.sSpeedBeans.get(mCurrentSpeedIndex).getSpeed();
        setSpeedView(speed);
        // With nothing loaded, only the label and flag change and no toast is shown.
        if (!AudioPlayManager.getInstance().getPlaymanager().isIdling()) {
            AudioPlayManager.getInstance().getPlaymanager().changePlayerSpeed(speed);
            CenterToastUtil.showSuccess(this, String.format(
                    AudioPlayActivity.this.
                            getString(
                                    R.string.audio_play_speed_changed),
                    String.valueOf(speed)));
        }
    }

    //定时弹框
    private void popTimerDialog() {
        // Choices map by position: 1 to 3 start 15, 30 or 60 minute timers, 4 to 6 finish after 1,
        // 2 or 3 plays, and 0 or any other index turns both off. Minute and play-count modes
        // exclude each other, since each branch clears the other.
        AudioTimerListDialog dialog = new AudioTimerListDialog(AudioPlayActivity.this, PassiveListenConstant.sTimerBeans);
        dialog.setAudioItemClickListener(postion -> {
            for (int i = 0; i < PassiveListenConstant.sTimerBeans.size(); i++) {
                PassiveListenConstant.sTimerBeans.get(i).setIsflag(false);
            }
            PassiveListenConstant.sTimerBeans.get(postion).setIsflag(true);
            switch (postion) {
                default://不开启定时
                    // sCurrentTimer records the choice as text; onPlayerComplete treats values
                    // below 15 as play-count modes.
                    PassiveListenConstant.sCurrentTimer = "";
                    AudioPlayManager.getInstance().getPlaymanager().setPlayCountFinish(false, -1);
                    QuitTimer.get().stop();
                    break;
                case 1://15分
                    PassiveListenConstant.sCurrentTimer = "15";
                    startTimer(15);
                    break;
                case 2://30分
                    PassiveListenConstant.sCurrentTimer = "30";
                    startTimer(30);
                    break;
                case 3://60分
                    PassiveListenConstant.sCurrentTimer = "60";
                    startTimer(60);
                    break;
                case 4: {
                    PassiveListenConstant.sCurrentTimer = "1";
                    AudioPlayManager.getInstance().getPlaymanager().setPlayCountFinish(true, 1);
                    QuitTimer.get().stop();
                    break;
                }
                case 5: {
                    PassiveListenConstant.sCurrentTimer = "2";
                    AudioPlayManager.getInstance().getPlaymanager().setPlayCountFinish(true, 2);
                    QuitTimer.get().stop();
                    break;
                }
                case 6: {
                    PassiveListenConstant.sCurrentTimer = "3";
                    AudioPlayManager.getInstance().getPlaymanager().setPlayCountFinish(true, 3);
                    QuitTimer.get().stop();
                    break;
                }
            }

        });
        dialog.show();
    }

    /**
     * Converts minutes to milliseconds, so 15 becomes 900000. Play-count finishing is cleared
     * first.
     */
    private void startTimer(int timer) {
        AudioPlayManager.getInstance().getPlaymanager().setPlayCountFinish(false, -1);
        QuitTimer.get().start(timer * 60 * 1000);
    }

    /**
     * 切换播放模式
     */
    private void switchPlayMode() {
        if (AudioPlayManager.getInstance().getPlaymanager().getPreferences() == null) {
            return;
        }
        int playMode = AudioPlayManager.getInstance().getPlaymanager().getPreferences().getPlayMode();
        switch (playMode) {
            case 0://列表循环 -> 随机播放
                playMode = 1;
                CenterToastUtil.showSuccess(AudioPlayActivity.this, getString(R.string.audio_play_mode_random));
                break;
            case 1://随机播放 -> 单曲循环
                playMode = 2;
                CenterToastUtil.showSuccess(AudioPlayActivity.this, getString(R.string.audio_play_mode_single_cycle));
                break;
            case 2://单曲循环 -> 列表循环
                playMode = 0;
                CenterToastUtil.showSuccess(AudioPlayActivity.this, getString(R.string.audio_play_mode_repeat));
                break;
        }
        //记录播放模式信息
        AudioPlayManager.getInstance().getPlaymanager().getPreferences().savePlayMode(playMode);
        initPlayMode();
    }


    private void initPlayMode() {
        if (AudioPlayManager.getInstance().getPlaymanager().getPreferences() == null) {
            return;
        }
        int playMode = AudioPlayManager.getInstance().getPlaymanager().getPreferences().getPlayMode();
        // The mode value doubles as the drawable level that picks the icon.
        mPlayModeView.setImageLevel(playMode);
    }

    /**
     * Reuses the shared list when it exists and restores the flagged entry. If no entry is
     * flagged, the label and index keep their current values.
     */
    private void initSpeed() {
        if (PassiveListenConstant.sSpeedBeans.size() > 0) {
            for (int i = 0; i < PassiveListenConstant.sSpeedBeans.size(); i++) {
                if (PassiveListenConstant.sSpeedBeans.get(i).isIsflag()) {
                    setSpeedView(PassiveListenConstant.sSpeedBeans.get(i).getSpeed());
                    mCurrentSpeedIndex = i;
                    break;
                }
            }
        } else {
            // On first use, the list is built from the resource array with entry 1 as the flagged
            // default.
            mTitles = Arrays.asList(getResources().getStringArray(R.array.audio_play_speed_array));
            for (int j = 0; j < mTitles.size(); j++) {
                // Float.valueOf throws on a non-numeric entry, so the array must hold plain
                // numbers.
                float v = Float.valueOf(mTitles.get(j));
                SpeedBean bean = new SpeedBean(v);
                if (j == 1) {
                    bean.setIsflag(true);
                    mCurrentSpeedIndex = j;
                    setSpeedView(bean.getSpeed());
                }
                PassiveListenConstant.sSpeedBeans.add(bean);
            }
        }
    }

    private void setSpeedView(float speed) {
        // A tolerance test treats float speeds near 1.0 as normal speed and shows the plain label.
        // Others show as, for example, "x1.5".
        if (speed > 0.999f && speed < 1.0001f) {
            mPlaySpeedView.setText("倍速");
        } else {
            mPlaySpeedView.setText("x" + speed);
        }

    }

    /**
     * The list is built only once with entry 0, no timer, flagged. An existing list is kept so the
     * selection persists across screens.
     */
    private void initTimer() {
        if (PassiveListenConstant.sTimerBeans.size() > 0) {
        } else {
            mTitles = Arrays.asList(getResources().getStringArray(R.array.audio_play_time_out_array));
            for (int i = 0; i < mTitles.size(); i++) {
                String title = mTitles.get(i);
                TimerBean bean = new TimerBean(title);
                if (i == 0) bean.setIsflag(true);
                PassiveListenConstant.sTimerBeans.add(bean);
            }
        }

    }

    /**
     * Pauses if playing. Otherwise nothing happens without a network connection.
     */
    private void playPause() {
        if (AudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            AudioPlayManager.getInstance().getPlaymanager().pauseAudio();
        } else {
            //判断网络状态
            if (NetworkUtil.getNetworkConnectionStatus(this.getApplicationContext())) {
                // On Wi-Fi, or once the user has accepted mobile data, a paused track resumes and
                // a completed one restarts. Other states are left alone.
                if (NetworkUtil.isWifi(this.getApplicationContext()) || PassiveListenConstant.IS_SHOW_TIPS) { //wifi网络状态下继续播放
                    if (AudioPlayManager.getInstance().getPlaymanager().isPausing()) {
                        AudioPlayManager.getInstance().getPlaymanager().resumeAudio();
                    } else {
                        if (AudioPlayManager.getInstance().getPlaymanager().isComplete()) {
                            AudioPlayManager.getInstance().getPlaymanager().startPlayAudio();
                        }
                    }
                } else { //移动网络状态下提示用户
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.setPositiveButton(this.getString(R.string.continue_play), view -> {
                                // Remembers consent in a static field, so later plays skip this
                                // dialog for the rest of the process.
                                PassiveListenConstant.IS_SHOW_TIPS = true;
                                if (AudioPlayManager.getInstance().getPlaymanager().isPausing()) {
                                    AudioPlayManager.getInstance().getPlaymanager().resumeAudio();
                                } else {
                                    if (AudioPlayManager.getInstance().getPlaymanager().isComplete()) {
                                        AudioPlayManager.getInstance().getPlaymanager().startPlayAudio();
                                    }
                                }
                                dialog.dismiss();

                            }
                    );
                    dialog.setNegativeButton(this.getString(R.string.hk_i_know), view -> dialog.dismiss());
                    dialog.setContent(this.getString(R.string.network_status_tips));
                    dialog.setMessageTextSize(17);
                    dialog.show();
                }
            }
        }
    }


    /**
     * Fills title and time labels from the model, taking the duration from the player when the
     * model reports 0. It only turns the play button on; the pause, stop and release callbacks
     * turn it off.
     */
    private void onChangeImpl(AudioModel audio) {
        if (audio != null) {
            mAudioId = audio.audioId;
            mAudioNameView.setText(audio.title);
            if (audio.duration == 0) {
                mSeekBar.setMax((int) AudioPlayManager.getInstance().getPlaymanager().getDuration());
            } else {
                mSeekBar.setMax((int) audio.duration);
            }
            mTvCurTime.setText(PassiveListenConstant.formatTime(0));
            mTvTotalTime.setText(PassiveListenConstant.formatTime(mSeekBar.getMax()));
        }
        showLrcData(audio);
        if (AudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            mPlayView.setSelected(true);
        }
        // With the throttle at 0, the first lyric update comes once progress reaches 1000 ms.
        mLastProgress = 0;
    }

    @Override
    public void onChange(AudioModel audio) {
        LogUtil.d(" onChange   AudioModel: " + audio);
        onChangeImpl(audio);
    }

    @Override
    public void onPlayerStart() {
        LogUtil.d(" onPlayerStart");
        // The play button keeps its state while a voice chat is active.
        if (AVChatProfile.getInstance().isAVChatting()) {
            return;
        }
        mPlayView.setSelected(true);
    }

    @Override
    public void onPlayerResume() {
        LogUtil.d(" onPlayerResume  ");
        if (AVChatProfile.getInstance().isAVChatting()) {
            return;
        }
        mPlayView.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        LogUtil.d(" onPlayerPause  ");
        mPlayView.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        // Setting progress fires onProgressChanged, which refreshes the time label and lyrics.
        mSeekBar.setProgress(progress);
    }

    @Override
    public void onPlayerComplete() {
        LogUtil.d("onPlayerComplete  ");
        // Only play-count choices "1", "2" or "3" parse below 15, so they reset the timer list
        // after completion; minute timers keep running. The empty check keeps Integer.valueOf away
        // from an empty string.
        mSeekBar.setProgress(0);
        // 播放完成
        if (!StringUtils.isNullOrEmpty(PassiveListenConstant.sCurrentTimer)) {
            if (Integer.valueOf(PassiveListenConstant.sCurrentTimer) < 15) {
                changeAudioStopState();
            }
        }
    }

    @Override
    public void onPlayerRelease() {
        mPlayView.setSelected(false);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // Multiplying before dividing keeps precision: max 200000 at 40 percent gives 80000.
            mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
        } else {
            mSeekBar.setSecondaryProgress(0);
        }
    }

    @Override
    public void onPlayerStop() {
        mPlayView.setSelected(false);
    }

    @Override
    public void onTimer(long remain) {
        LogUtil.d("onTimer  " + remain);

    }

    @Override
    public void quitStop() {
        LogUtil.d("停止定时");
        changeAudioStopState();
    }

    /**
     * Clears the recorded choice and flags entry 0 so the dialog opens with no timer selected.
     */
    private void changeAudioStopState() {
        LogUtil.d("定时初始化");
        PassiveListenConstant.sCurrentTimer = "";
        if (!ListUtils.isEmpty(PassiveListenConstant.sTimerBeans)) {
            for (int i = 0; i < PassiveListenConstant.sTimerBeans.size(); i++) {
                PassiveListenConstant.sTimerBeans.get(i).setIsflag(false);
            }
            PassiveListenConstant.sTimerBeans.get(0).setIsflag(true);
        }
    }

    @Override
    public void downLoadLrcSucceed(String fileName) {
        File file = new File(fileName);
        mLrcTextView.removeAllViews();
        if (file.exists()) {
            mLrcTextView.loadLrc(file);
            setTilteTopMargin(true);
            mDefaultPicView.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            ivBlur.setVisibility(View.GONE);
        } else {
            setTilteTopMargin(false);
            mNestedScrollView.setVisibility(View.GONE);
            mDefaultPicView.setVisibility(View.VISIBLE);
            ivBlur.setVisibility(View.VISIBLE);
        }

    }

    private void setTilteTopMargin(boolean hasLrc) {
        // Top margin for the title: 21dp when lyrics are shown, 26dp with the cover.
        int marginTop = ScreenUtil.dip2px(this, hasLrc ? 21 : 26);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAudioNameView.getLayoutParams();
        layoutParams.topMargin = marginTop;
        mAudioNameView.setLayoutParams(layoutParams);
    }

    @Override
    public void downloadLrcFailed(String msg) {
        mLrcTextView.removeAllViews();
        mNestedScrollView.setVisibility(View.GONE);
        mDefaultPicView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onAVChatEvent(AVChatStartEvent chatStartEvent) {
        LogUtil.d("有语音来电：" + chatStartEvent.toString());
        mSeekBar.setEnabled(!chatStartEvent.isStart());
    }

    @Override
    public void onClick(View view) {
        // Each click is reported first; while trackSwitch is set, the click stops after reporting.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.iv_close) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_audio_play) {
            playPause();
        } else if (view.getId() == R.id.iv_audio_previous) {
            AudioPlayManager.getInstance().getPlaymanager().playPrevAudio();
        } else if (view.getId() == R.id.iv_audio_next) {
            AudioPlayManager.getInstance().getPlaymanager().playNextAudio();
        } else if (view.getId() == R.id.iv_audio_play_mode) {
            switchPlayMode();
        } else if (view.getId() == R.id.iv_audio_play_timed_out) {
            popTimerDialog();
        } else if (view.getId() == R.id.tv_play_speed) {
            controlPlaySpeed();
        }
    }

    @Override
    public String getCid() {
        return "61_034";
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
