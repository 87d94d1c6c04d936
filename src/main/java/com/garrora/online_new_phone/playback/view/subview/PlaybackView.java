/*
 * Phone-layout playback screen that inflates its own layout into the base playback view, wires the
 * line, speed, definition and eye-protection menus, and drives the shared player through its state
 * and error listeners. User actions set shared fields such as mCurrentSeekTime, pr, switchLine,
 * isAutoSwitchLine and isChangeDefinition, and the later onPrepared and onPlay callbacks read them
 * to pick the seek position and which toast to show, then clear the flags. initView must run
 * before initData, because initData reads the control view's seek bar and registers listeners on
 * views that initView creates. Positions are in milliseconds, and seek bar progress maps to a
 * position as progress / mSeekBarMax * duration.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToast;
import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.anim.OperateViewTransAnimHolder;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BaseSelectDefinitionView;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;
import com.garrora.xol.online.playback.common.view.BasePlayBackView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class PlaybackView extends BasePlayBackView {

  private MoreMenuSetViewPhonePlayback mPlaybackMenuView;
  private TopNavigationPlayBackPhone mTopNavigationView;
  private PlaybackPlayControlView mPlayControlView;
  private SelectDefinitionPhoneView mDefinitionView;
  private TextView               mSwitchLineLoading;
  /**
   * Index of the line picked in the more menu; the success toast in onPlay shows it one-based, so
   * index 0 appears as 1.
   */
  private int    linePlayPosition = 0;
  /**
   * Last seek bar fraction written by onProgressChanged, between 0 and 1 while progress stays
   * within the bar's max; onPlay reuses it to restore the position after a line switch.
   */
  private double pr;
  private String test             = "http://playback.example/media/sample/sample.m3u8?key=PLACEHOLDER_KEY&expireTime=0";

  public PlaybackView(Context context) {
    super(context);
  }

  public PlaybackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView() {
    mRootView = (ConstraintLayout) View.inflate(getContext(), R.layout.online_xolsc_phone_view_playback1, null);
    addView(mRootView);
    mSurfaceView = mRootView.findViewById(R.id.surfaceView);
    mTopNavigationView = findViewById(R.id.top_navigation_view);
    layoutError = findViewById(R.id.corverView);
    layoutLoading = findViewById(R.id.refreshLoading);
    tvCoverTitle = findViewById(R.id.contentText);
    btnCover = findViewById(R.id.reloadBtn);
    mPlayControlView = findViewById(R.id.layout_control_bottom);
    // Built after both bars are found, because it animates the top navigation and the bottom
    // control bar together.
    mOperateViewAnim = new OperateViewTransAnimHolder(mTopNavigationView, mPlayControlView);
    mHolderImageView = findViewById(R.id.titleImage);
    layoutProcess = findViewById(R.id.ll_process_time);
    tvProcessTime = findViewById(R.id.tv_process_time);
    tvTotalTime = findViewById(R.id.tv_duration);
    layoutToast = (View) findViewById(R.id.ll_top_toast);
    imgToast = findViewById(R.id.img_toast);
    progressBarToast = findViewById(R.id.progress_bar_toast);
    mSwitchLineLoading = findViewById(R.id.tv_switch_line_loading);
    // These panels are attached to mRootView, so they are only built once the layout has been
    // inflated and added.
    initMenuView();
    initNonWifiView();
    intiDefinationView();
  }

  private void intiDefinationView() {
    mDefinitionView = new SelectDefinitionPhoneView(getContext(), mRootView);
    mDefinitionView.setOnItemClick(new BaseSelectDefinitionView.IOnItemClick() {
      @Override public void onItemClick(int position) {
        // The menu lines, definition data and control label below are all read from mViewModel
        // after this call, so they show whatever state it leaves there.
        getDefinitionViewModel(position);
        mPlaybackMenuView.setLines(mViewModel.mRealLines);
        mDefinitionView.setDefinitionData(mViewModel.definitions.definitionType);
        if (mViewModel.definitions.definitionType == 0) {
          PlaybackTrackLogic.trackDefinition("1");
          mPlayControlView.setDefinition("高清");
        } else {
          PlaybackTrackLogic.trackDefinition("2");
          mPlayControlView.setDefinition("标清");
        }
        // Resume point: the player's current position, or, when that is 0, the last play time if
        // it is positive, else the pre-class duration; for example position 0 with mLastPlayTime
        // 120000 gives 120000.
        mCurrentSeekTime = (int) mPlayer.getCurrentPosition();
        if (mCurrentSeekTime == 0) {
          if (mViewModel.mLastPlayTime > 0) mCurrentSeekTime = (int) mViewModel.mLastPlayTime;
          else mCurrentSeekTime = (int) mViewModel.mClassBeforeDuration;
        }
        // Read by onPlay to show the definition-change toast once, and cleared there.
        isChangeDefinition = true;
        // A definition change always restarts on the first line of the refreshed line list.
        mPlayer.changeLine(mViewModel.mRealLines.get(0).lineUrl, mSurfaceHolder);
        mDefinitionView.closeMoreSetView();
      }
    });
  }

  private void initNonWifiView() {
    nonWifiView = new PhonePlaybackNonWifiView(getContext(), mRootView);
    nonWifiView.setNoWifiViewClick(view -> {
      MethodAgent.onViewClicked(view);
      if (view.getId() == R.id.play_back_no_wifi_go_back) {
        PlaybackTrackLogic.trackDataFlowBack();
        if (mPlaybackViewCallBack != null) {
          mPlaybackViewCallBack.onActivityExit();
        }
      } else if (view.getId() == R.id.play_back_no_wifi_continue) {
        // The key includes the liveId, so the mobile-data prompt is turned off for this live only.
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("PLAY_BACK_MOBILE_FIST_TIP_" + AppGlobal.getInstance().getmLiveInfo().liveId, false);//不显示数据流告诉
        nonWifiView.hidNonWifiView();
        PlaybackTrackLogic.trackDataFlowContinue();
        // Only resumes a stopped player; the state and the play button are updated together so the
        // button matches the player.
        if (mPlayer != null && !mPlayer.isPlaying()) {
          mPlayer.play();
          mPlayerState = PLAYERSTATE.PLAYING;
          mPlayControlView.setPlayButton(mPlayerState);
        }
      }
    });
  }

  private void initMenuView() {
    mPlaybackMenuView = new MoreMenuSetViewPhonePlayback(getContext(), mRootView);
    mPlaybackMenuView.setmListener(new BaseMoreMenuSetViewPlayback.MoreMenuListener() {
      @Override public void onPlaybackSwitchLine(int which, PlaybackLineViewModel lineModel, boolean isTry) {
        // When isTry is set, automatic line switching is turned off and any running countdown is
        // cancelled before the manual switch.
        if (isTry) {
          isAutoSwitchLine = false;
          cancelCount();
        }
        showLoading(true);
        linePlayPosition = which;
        mSwitchLineLoading.setVisibility(VISIBLE);
        // Same fallback as for a definition change: current position, else last play time, else
        // pre-class duration.
        mCurrentSeekTime = (int) mPlayer.getCurrentPosition();
        if (mCurrentSeekTime == 0) {
          if (mViewModel.mLastPlayTime > 0) mCurrentSeekTime = (int) mViewModel.mLastPlayTime;
          else mCurrentSeekTime = (int) mViewModel.mClassBeforeDuration;
        }
        // Cleared so onEndBuffer keeps the loading view up until onPlay sets it back to true for
        // the new line.
        mIsPlaying = false;
        removeTask();
        PlaybackLog.switchPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        mPlayer.changeLine(lineModel.lineUrl, mSurfaceHolder);
        PlaybackTrackLogic.trackPlayChangeLine(lineModel.lineName);
        PopupManager.getInstance().dismiss();
        // Read by onPlay to restore the position from pr, show the line toast and log a new start,
        // and cleared there.
        switchLine = true;
        PlaybackLog.loadPlayback(mPlayer != null ? mPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
        mPlaybackMenuView.closeMoreSetView();
      }

      @Override public void onPlaybackSwitchSpeed(int position, PlaybackViewModel.SpeedMode speedMode) {
        mPlaybackMenuView.closeMoreSetView();
        dealSpeed(position, speedMode);
      }

      @Override public void changeEyesProtect(boolean isOpenEyesProtect) {//护眼模式
        mPlaybackMenuView.closeMoreSetView();
        if (mPlaybackViewCallBack != null) mPlaybackViewCallBack.changeEyesProtect(isOpenEyesProtect);
      }
    });
  }

  @Override public void initData(Context context) {
    super.initData(context);
    // Held as a double so progress / mSeekBarMax is a floating-point fraction rather than an
    // integer division.
    mSeekBarMax = mPlayControlView.getSeekBarMax() * 1.0;
    initListener();
  }

  /**
   * 设置视频宽高
   */
  @Override public void changeVideoSize(float videoWidth, float videoHeight, int screenWidth, float videoScalePoint) {
    // The width is scaled by videoScalePoint before the video is fitted.
    videoWidth = videoWidth * videoScalePoint;
    if (!isInitVideo) {
      // Fits the video inside the surface by dividing both sides by the larger ratio; for example
      // a 1920x1080 video on a 960x720 surface gives ratios 2.0 and 1.5, so mid is 2.0 and the
      // surface becomes 960x540, centred on play_back_root by the four constraints.
      float screenWidthHeightSize = videoWidth / mSurfaceView.getWidth();
      float videoWidthHeightSize = videoHeight / mSurfaceView.getHeight();
      float mid = Math.max(screenWidthHeightSize, videoWidthHeightSize);
      int mWidth = (int) Math.ceil(videoWidth / mid);
      int mHeight = (int) Math.ceil(videoHeight / mid);
      ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(mWidth, mHeight);
      linearParams.startToStart = R.id.play_back_root;
      linearParams.endToEnd = R.id.play_back_root;
      linearParams.topToTop = R.id.play_back_root;
      linearParams.bottomToBottom = R.id.play_back_root;
      mSurfaceView.setLayoutParams(linearParams);
      // After the first sizing the flag is true, so later calls skip resizing while it stays set.
      isInitVideo = !isInitVideo;
      Log.d("PlaybackView==>", videoWidth + "---" + videoHeight + "---" + mWidth + "--" + mHeight + "----" + mSurfaceView.getWidth() + "*" + mSurfaceView.getHeight() + "--" + screenWidth + "--" + videoScalePoint);
    }
  }

  @Override public void dealCountFinish() {
    // Marks the switch as automatic, so onPlay will restore the position and stamp the switch time
    // once the next line plays.
    isAutoSwitchLine = true;
    boolean isLastLine = mPlaybackMenuView.tryNextChannel(false);
    // When tryNextChannel returns false, the network error is shown and the time is stamped;
    // onStartBuffer uses that stamp to decide whether to start another countdown.
    if (!isLastLine) {
      showNetErr();
      lastChangeLineTime = System.currentTimeMillis();
    }
  }

  @Override public void initListener() {
    super.initListener();
    mTopNavigationView.setmListener(new BaseTopNavigationPlayBack.TopNavigationListener() {
      @Override public void onActivityExit() {
        if (mPlaybackViewCallBack != null) mPlaybackViewCallBack.onActivityExit();
      }

      @Override public void onMore(View view) {
        showMoreView(view);
      }
    });//顶部导航栏
    mPlayControlView.setPlaybackPlayControlCallback(new BasePlaybackControlView.PlaybackPlayControlCallback() {
      @Override public void onPlay() {
        dealPlay(false);
      }

      @Override public void onDefination() {
        PlaybackTrackLogic.trackDefinitionButton();
        mDefinitionView.showMoreSetView();
        // Controls are hidden only if the panel actually opened.
        if (mDefinitionView.isShowMoreView()) mOperateViewAnim.hideAnim();
      }
    });
    mPlayControlView.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d("PlaybackView", "onProgressChanged  fromUser " + fromUser);
        // Maps progress to a time; for example progress 500 of 1000 on a 600000 ms video gives pr
        // 0.5 and 300000 ms.
        pr = (seekBar.getProgress() / mSeekBarMax);
        long currentTime = (long) (pr * mPlayer.getDuration());
        String trackingTime = dealTime(currentTime);
        mPlayControlView.setProgressTime(trackingTime);
        // Tracked once per isPlaySuccess arming; the long division means the shown time must be at
        // least 4000 ms past mCurrentSeekTime.
        if (isPlaySuccess && (currentTime - mCurrentSeekTime) / 1000 > 3) {
          isPlaySuccess = false;
          PlaybackTrackLogic.trackPlaySuccess();
        }
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.d("PlaybackView", "onStartTrackingTouch");
        mOperateViewAnim.cancelFadeOutTime();
        // Kept so onStopTrackingTouch can report where the drag started and how far it jumped.
        mStartTrackProgress = seekBar.getProgress();
        mSeekBarOperate = true;
        // Pausing and removing the task stops the player and the periodic update from moving the
        // bar while the user drags.
        if (mPlayer.isPlaying()) {
          mPlayer.pause();
          removeTask();
        }
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.d("PlaybackView", "onStopTrackingTouch:");
        mOperateViewAnim.showAnim();
        mSeekBarOperate = false;
        // This local shadows the pr field, so the field keeps the value from the last
        // onProgressChanged.
        double pr = seekBar.getProgress() / mSeekBarMax;
        mCurrentSeekTime = (long) (pr * mPlayer.getDuration());
        // Runs before the time is formatted and the seek is issued, so any change it makes to
        // mCurrentSeekTime is what gets used.
        checkSeekTime();
        String desCurrentTime = dealTime(mCurrentSeekTime);
        long mStartTrackTime = (long) ((mStartTrackProgress / mSeekBarMax) * mPlayer.getDuration());
        String srcCurrentTime = dealTime(mStartTrackTime);
        // Jump size in whole seconds, either direction; dragging from 60000 ms to 150000 ms
        // reports 90.
        int duration = (int) Math.abs((mCurrentSeekTime - mStartTrackTime) / 1000);
        mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
        mPlayer.seekTo(mCurrentSeekTime);
        PlaybackTrackLogic.trackPlayProgress("1", srcCurrentTime, desCurrentTime, String.valueOf(duration));
        // mPlayerState is not changed by dragging, so playback resumes only if it was playing
        // before the drag.
        if (mPlayerState == PLAYERSTATE.PLAYING) mPlayer.play();
      }
    });
    initPlayListener();
  }

  @Override protected void onGestureBrightness(float percent) {
    super.onGestureBrightness(percent);
    imgToast.setImageResource(R.drawable.online_phone_toast_icon_light);
  }

  @Override protected void onGestureVolume(float percent) {
    super.onGestureVolume(percent);
    imgToast.setImageResource(R.drawable.online_phone_toast_icon_volum);

  }

  @Override protected void onSingleTap() {
    LogUtil.d("----onSingleTapConfirmed");
    // Taps are ignored until the first play has moved the state out of PREPARE.
    if (mPlayerState == PLAYERSTATE.PREPARE) return;
    mOperateViewAnim.dealAnimView();
  }

  @Override protected void onDoubleTap() {
    LogUtil.d("----onDouble");
    if (mPlayerState == PLAYERSTATE.PREPARE) return;
    dealPlay(true);
  }

  /**
   * 跳转到互动完成的时间点
   */
  public void dealSeekProgressAndTime(PlayBackInteractionTimesModel model) {
    // The finish offset is multiplied by 1000 to give milliseconds; an offset of 95 seeks to
    // 95000.
    long currentPosition = (model.getFinishOffset() * 1000);
    LogUtil.d("PlaybackView", "dealSeekProgressAndTime currentPosition " + currentPosition + " mCurrentSeekTime " + mCurrentSeekTime);
    mCurrentSeekTime = (int) currentPosition;
    mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
    mPlayer.seekTo(mCurrentSeekTime);
    LogUtil.d("haom", "dealSeekProgressAndTime mCurrentSeekTime " + mCurrentSeekTime + " mSeekBarMax " + mSeekBarMax + " mPlayer.getDuration() " + mPlayer.getDuration());
  }

  @Override public void dealPlay(boolean isDoubleTap) {
    if (mPlayer != null) {
      // Nothing toggles while the player is in the error state.
      if (mPlayerState == PLAYERSTATE.ERR) return;
      if (mPlayer.isPlaying()) {
        mPlayer.pause();
        mPlayerState = PLAYERSTATE.PAUSE;
        mPlayControlView.setPlayButton(mPlayerState);
        PlaybackTrackLogic.trackPlayPause("2", isDoubleTap ? "2" : "1");
      } else {
        if (mPlayerState == PLAYERSTATE.END) {
          // onComplete sets mCurrentSeekTime to the duration, so a play after the end resets and
          // restarts from the pre-class duration, skipping the pre-class part; any other position
          // in END is simply sought again.
          if (mCurrentSeekTime == mPlayer.getDuration()) {
            mPlayer.reset();
            mCurrentSeekTime = mViewModel.mClassBeforeDuration;
            checkSeekTime();
            mPlayer.seekTo(mCurrentSeekTime);
            mPlayControlView.setSeekBarSecondaryProgress(0);
            if (mViewModel.mClassBeforeDuration > 0)
              showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
            LogUtil.d("seekTo跳过课前");
          } else {
            mPlayer.seekTo(mCurrentSeekTime);
          }
        }
        mPlayer.play();
        mPlayerState = PLAYERSTATE.PLAYING;
        mPlayControlView.setPlayButton(mPlayerState);
        // Both branches report "1" for a button press and "2" for a double tap.
        PlaybackTrackLogic.trackPlayPause("1", !isDoubleTap ? "1" : "2");
      }
    }
  }

  private void initPlayListener() {
    mPlayer.setPlayerStateListener(new IPlayerStateListener() {
      @Override public void onPlay() {
        LogUtil.d("onPlay mPlayerState:" + String.valueOf(mPlayerState));
        mIsPlaying = true;
        // Runs on every play callback, including those after a line or definition change, so each
        // branch below is guarded by its own flag or state.
        updataPlayer();
        updatePlayPack();
        mOperateViewAnim.showAnim();
        if (isFirstPlay) {
          PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
          setClassLight();
        }
        isFirstPlay = false;
        // Only the PREPARE state moves on here: it starts the network listener, shows the resume
        // or skip toast, and sets PLAYING.
        switch (mPlayerState) {
          case PREPARE:
            initNetListener();
            if (mViewModel.mLastPlayTime > 0)
              showToast(getResources().getString(R.string.online_business_playback_seek_last_play));
            else if (mViewModel.mClassBeforeDuration > 0)
              showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
            mPlayerState = PLAYERSTATE.PLAYING;
            break;
        }
        showLoading(false);
        mSwitchLineLoading.setVisibility(GONE);
        // After a line switch the position is rebuilt from pr; for example pr 0.25 with a 400000
        // ms duration seeks to 100000.
        if (isAutoSwitchLine || switchLine) {
          mCurrentSeekTime = (long) (pr * mPlayer.getDuration());
          mPlayer.seekTo(mCurrentSeekTime);
        }
        if (isAutoSwitchLine) {
          lastChangeLineTime = System.currentTimeMillis();
          isAutoSwitchLine = false;
          cancelCount();
        }
        if (switchLine) showToast(getResources().getString(R.string.online_business_video_line_change_success) + (linePlayPosition + 1));
        if (isChangeDefinition) {
          if (mViewModel.definitions.definitionType == 0)
            showToast(getResources().getString(R.string.online_business_video_definition_720_success));
          else showToast(getResources().getString(R.string.online_business_video_definition_360_success));
          isChangeDefinition = false;
        }
        if (isRefresh || switchLine) {
          PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
          switchLine = false;
          isRefresh = false;
        }
        // Called on each successful play, after the switch and refresh flags have been handled.
        mPlaybackMenuView.resetAutoSwitchIndex();
      }

      @Override public void onComplete() {
        if (mPlayerState != PLAYERSTATE.ERR) {
          mPlayerState = PLAYERSTATE.END;
          String total = mPlayControlView.getTotalTime();
          mPlayControlView.setProgressTime(total);
          mPlayControlView.setPlayButton(mPlayerState);
          // Parking the bar at its max and mCurrentSeekTime at the duration lets dealPlay see the
          // equality and restart from the beginning.
          mPlayControlView.setSeekBarProgress(mPlayControlView.getSeekBarMax());
          mCurrentSeekTime = mPlayer.getDuration();
          mPlayer.pause();
          showToast(getResources().getString(R.string.online_business_video_complete));
        }
        LogUtil.d("onComplete");
      }

      @Override public void onPercentChanged(double percent) {
        // Converts the buffered percent into bar units; 40 percent of a 1000 max gives 400, which
        // is not shown if the played progress is already past it.
        double second = (percent / 100) * mPlayControlView.getSeekBarMax();
        if (second < mPlayControlView.getSeekBarProgress()) return;
        mPlayControlView.setSeekBarSecondaryProgress((int) second);
      }

      @Override public void onStartBuffer() {
        LogUtil.d("onStartBuffer");
        showLoading(true);
        // The load event is logged only for the first play, a line switch or a refresh, not for
        // ordinary rebuffering.
        if (isFirstPlay || switchLine || isRefresh)
          PlaybackLog.loadPlayback(mPlayer != null ? mPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
        // onEndBuffer undoes this pairing by removing the buffer-error task and adding the update
        // task again when the player is playing.
        addBuffErrTask();
        removeTask();
        currentChangeLineTime = System.currentTimeMillis();
        // A countdown starts unless an automatic switch is running and the last one was stamped
        // within the last half hour; an unset stamp of 0 always allows it, and m3u8 URLs get 5
        // instead of 10.
        if (!isAutoSwitchLine || lastChangeLineTime == 0 || DateUtil.timeGreaterThanHalfHour(lastChangeLineTime, currentChangeLineTime)) {
          if (mPlayer.getCurrentUrl().contains(".m3u8")) {
            startCount(5);
          } else {
            startCount(10);
          }
        }
      }

      @Override public void onEndBuffer() {
        // The loading view stays up during a line switch because mIsPlaying is false until onPlay.
        if (mIsPlaying) showLoading(false);
        LogUtil.d("onEndBuffer");
        removeBuffErrTask();
        if (mPlayer.isPlaying()) {
          addTask();
        }
        cancelCount();
      }

      @Override public void onPrepared() {
        LogUtil.d("onPrepared");
        // Seeks according to the state at preparation; from ERR the state returns to PREPARE so
        // the next onPlay treats it like a first start.
        checkSeekTime();
        switch (mPlayerState) {
          case PREPARE:
            // A positive last play time wins over the pre-class duration; with 30000 and 0 it
            // seeks to 30000, with 30000 and 200000 to 200000.
            mCurrentSeekTime = mViewModel.mClassBeforeDuration;
            if (mViewModel.mLastPlayTime > 0) mCurrentSeekTime = mViewModel.mLastPlayTime;
            checkSeekTime();
            mPlayer.seekTo(mCurrentSeekTime);
            break;
          case PAUSE:
          case END:
          case PLAYING:
            mPlayer.seekTo(mCurrentSeekTime);
            break;
          case ERR:
            mPlayer.seekTo(mCurrentSeekTime);
            mPlayerState = PLAYERSTATE.PREPARE;
            break;
        }
        mPlayControlView.setTotalTime(dealTime(mPlayer.getDuration()));
        mPlayControlView.setPlayButton(mPlayerState);
      }

      @Override public void onFirstFrameLoad() {
        PlaybackTrackLogic.trackFirstFrameLoad();
      }

      @Override public void release() {}
    });
    mPlayer.setPlayerErrorListener(new IPlayerErrorListener() {
      @Override public void onError(int code) {
        // The state is set before the error view is shown, and dealPlay, onComplete and
        // setViewModel all check it.
        mPlayerState = PLAYERSTATE.ERR;
        cancelCount();
        if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
          showError();
        } else {
          showNetErr();
        }
      }

      @Override public void onPlayError(int code) {
        if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
          // When the network is up, a playback error moves to the next line; the network error is
          // shown only if tryNextChannel returns false.
          boolean isEnd = mPlaybackMenuView.tryNextChannel(true);
          if (!isEnd) showNetErr();
        } else {
          showNetErr();
        }
      }
    });
  }

  private void updataPlayer() {
    checkSeekTime();
    mPlayControlView.setTotalTime(dealTime(mPlayer.getDuration()));
    mPlayControlView.setPlayButton(mPlayerState);
  }

  private void updatePlayPack() {
    // Only the first onPlay seeks to the resume point, because onPlay clears isFirstPlay right
    // after calling this.
    if (!isFirstPlay) return;
    mCurrentSeekTime = mViewModel.mClassBeforeDuration;
    if (mViewModel.mLastPlayTime > 0) mCurrentSeekTime = mViewModel.mLastPlayTime;
    checkSeekTime();
    mPlayer.seekTo(mCurrentSeekTime);
  }

  @Override public void setViewModel(PlaybackViewModel mViewModel) {
    this.mViewModel = mViewModel;
    mPlaybackMenuView.setLines(mViewModel.mRealLines);
    // The definition label and panel data are set only for the self-study live type.
    if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SELF_STUDY_CLASS) {
      mDefinitionView.setDefinitionData(mViewModel.definitions.definitionType);
      if (mViewModel.definitions.definitionType == 0) {
        mPlayControlView.setDefinition("高清");
      } else {
        mPlayControlView.setDefinition("标清");
      }
    }
    String liveName = "";
    // If the live info lookup throws, the title stays empty.
    try {
      liveName = AppGlobal.getInstance().getmLiveInfo().liveName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    mTopNavigationView.setTitle(liveName);
    // After an error the player is reset and the surface attached again before the new source is
    // set.
    if (mPlayerState == PLAYERSTATE.ERR) {
      mPlayer.reset();
      mPlayer.setDisplay(mSurfaceHolder);
      LogUtil.d("重置播放器");
    }
    // The first video entry is used as the source, and preparation continues asynchronously into
    // onPrepared.
    mPlayer.setDataSource(mViewModel.mVideos.get(0));
    mPlayer.prepareAsync();
  }

  @Override public void setSpeedMode(List<PlaybackViewModel.SpeedMode> mSpeedList) {
    this.mSpeedList = mSpeedList;
    mPlaybackMenuView.setSpeedMode(this.mSpeedList);
  }

  private void showMoreView(View view) {
    // The more menu opens only when there is at least one line.
    if (mViewModel == null || mViewModel.mRealLines == null || mViewModel.mRealLines.size() < 1) return;
    PlaybackTrackLogic.trackClickMore();
    mPlaybackMenuView.showMoreSetView();
    if (mPlaybackMenuView.isShowMoreView()) mOperateViewAnim.hideAnim();
  }

  private void dealSpeed(int which, PlaybackViewModel.SpeedMode speedMode) {
    PlaybackTrackLogic.trackPlayChangeSpeed(getSpeedValue(which) + "");
    mPlayer.setSpeed(speedMode.speed);
    // The refresh frame is recomputed for the new speed.
    mRefreshFrame = getRefreshFrame(speedMode.speed);
    showToast(getResources().getString(R.string.online_business_video_change_speed_success) + speedMode.speed + "X");
  }

  /**
   * 按播放器当前位置更新进度条与播放时间
   */
  @Override public void dealSeekProgressAndTime() {
    long playerCurrentPosition = mPlayer.getCurrentPosition();
    // Positions behind mCurrentSeekTime are ignored, so after a seek the bar does not jump back
    // before the player catches up; positions at or past the duration are also skipped.
    if (playerCurrentPosition < mCurrentSeekTime) return;
    if (mPlayer.getCurrentPosition() >= mPlayer.getDuration()) {
      Log.e("PlaybackView", mPlayer.getCurrentPosition() + "==" + mPlayer.getDuration());
      return;
    }
    mCurrentSeekTime = (int) playerCurrentPosition;
    mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
    // For example 300000 ms of a 600000 ms video on a 1000 max bar gives progress 500.
    int currentProgress = (int) (mCurrentSeekTime * mSeekBarMax / mPlayer.getDuration());
    mPlayControlView.setSeekBarProgress(currentProgress);
  }

  @Override public void showToast(String text) {
    // The toast view is created once, on first use, and reused after that.
    if (mPlayBackToast == null) mPlayBackToast = new PlaybackToast(getContext(), this);
    mPlayBackToast.show(text, 14);
  }

  @Override public void showLightPoint(float lightPoint) {
    // post queues the update on the view's UI thread, so this may be called from other threads.
    post(() -> mPlayControlView.showLightPoint(lightPoint));
  }
}
