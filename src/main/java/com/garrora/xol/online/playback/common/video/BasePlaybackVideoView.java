/*
 * Base FrameLayout for the playback screen. It owns an OnlineExoPlayer and its SurfaceView, plus
 * the overlay views that subclasses assign in initView, and turns gestures, seek-bar drags, menu
 * picks and LiveDataBus events into player calls. The playback position lives in mCurrentSeekTime
 * (milliseconds) and the playback mode in mPlayerState; player callbacks, the PlayTask progress
 * loop and user actions all read and update these two fields, so a seek and a state change usually
 * travel together. Loading runs setViewModel, then startVideo, then onPrepared, which seeks, then
 * onPlay, which leaves PREPARE and hides the spinner. Buffering arms a line-switch countdown and a
 * 30-second error task, and a finished countdown asks the menu view for the next line. When
 * AppGlobal reports company learning, the hand-up button, screenshot upload and chat-panel
 * resizing are wired here too.
 */
package com.garrora.xol.online.playback.common.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils.TimerUtil;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToast;
import com.garrora.xol.newclass.online.player.OnlineExoPlayer;
import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.garrora.xol.newclass.online.player.listener.IVideoListener;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.newclass.online.utility.NetWorkStateReceiver;
import com.garrora.xol.newclass.utility.ImageUtils;
import com.garrora.xol.newclass.utility.ScreenUtils;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackVideoTimeModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.anim.OperateViewTransAnimHolder;
import com.garrora.xol.online.playback.common.video.interfaces.IGestureTouch;
import com.garrora.xol.online.playback.common.video.interfaces.IPlaybackVideo;
import com.garrora.xol.online.playback.common.video.interfaces.ProgressListener;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BaseSelectDefinitionView;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 播放控制层
 * 1.拖拽
 * 2.双击播放暂停
 */
public abstract class BasePlaybackVideoView extends FrameLayout implements IPlaybackVideo, IGestureTouch {

    /**
     * Passed as the flags argument of setStreamVolume, so gesture volume changes show no system
     * volume panel and play no sound.
     */
    private static final int FLAG_NOTHING = 0x0;
    /**
     * Cleared when the user drops the seek bar and when a segment start or finish is handled in
     * dealSeekProgressAndTime.
     */
    protected boolean isStop;
    /**
     * Makes the "finish" branch of the segment version of dealSeekProgressAndTime run once per
     * segment; a "start" call clears it again.
     */
    protected boolean isFinish;

    /**
     * Called by the three constructors that take an AttributeSet. The context must be an Activity,
     * because of the window cast, and a LifecycleOwner, because of the LiveDataBus observers. The
     * player is created before initView, and initView must assign every view field before
     * initmSurace, the listeners and the menus dereference them.
     */
    private void init(Context context) {
        // Brightness gestures edit this LayoutParams object and write it back with setAttributes,
        // so it must come from this same window.
        mWindow = ((Activity) getContext()).getWindow();
        layoutParams = mWindow.getAttributes();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Upper bound used to clamp volume gestures and to scale the toast progress to 0..100.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mPlayer = new OnlineExoPlayer(context);

        mPlayTask = new PlayTask();
        mBufferErrTask = new BufferErrTask();
        // Size changes from the player go straight to the subclass, which decides how to resize or
        // rotate the surface.
        mPlayer.addVideoListener(new IVideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                changeVideoSize(width, height, rotationDegrees, pixelWidthHeightRatio);
            }
        });

        initView();
        // Starts with the full screen area; initSeat fits the surface into a narrower area while
        // the chat panel is open.
        initmSurace(screenW, screenH);
        // Hand-up and seat views are only wired when company learning is on; otherwise their
        // listeners are never registered.
        if (AppGlobal.getInstance().getCompanylearn()) {
            initHandUp(context);
            initSeat(context);
        }
        initListener();
        initGesture(context);
        initData(context);
        initMenuView();
        initDefinitionView();
        // The spinner stays until onPlay or onEndBuffer hides it, or an error panel replaces it.
        showLoading(true);
    }

    private void initSeat(Context context) {
        mSeatFragment.setVisibility(AppGlobal.getInstance().getCompanylearn() ? VISIBLE : GONE);
        // When the chat panel opens, the surface is fitted into the screen width minus 320dp. When
        // it closes, the surface gets the full screen again, with WHSCALE applied by initmSurace
        // either way.
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe((LifecycleOwner) getContext(), isShow -> {
            if (!isShow) {
                initmSurace(screenW, screenH);
            } else {
                initmSurace(screenW - DensityUtil.dip2px(getContext(), 320), screenH);
            }
            // After 500 ms, the current second from getCurrentPlayTime is stored in mLastPlayTime.
            // The player is then reset and reattached to the saved holder, and setViewModel loads
            // the first video again. isShow is passed as the hide flag, so the controls stay
            // hidden while the panel is open; showTopNavigation ignores it during PREPARE.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int currentPlayTime = getCurrentPlayTime();
                    mViewModel.mLastPlayTime = currentPlayTime;
                    // 重置播放器，重新获取资源信息
                    if (mPlayer != null) {
                        mPlayer.reset();
                        mPlayer.setDisplay(mSurfaceHolder);
                    }
                    setViewModel(mViewModel);
                    LogUtil.d("重置播放器,支持小班课页面收起");
                    showTopNavigation(isShow);
                }
            }, 500);

        });
    }

    protected void initHandUp(Context context) {
        // Falls back to an empty string when there is no accompany info; the teacher default
        // drawable is passed in both of the image loader's fallback slots.
        String url = AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().getTeacherAvatar() : "";
        ImageManager.getInstance(getContext()).showCornerImage(mIvAvater, url, R.drawable.online_image_teacher_defa, R.drawable.online_image_teacher_defa);
        mRlhandUp.setVisibility(AppGlobal.getInstance().getCompanylearn() ? VISIBLE : GONE);
        //确认开课 and 确认有小班课 都有 时显示老师小窗
        mRlhandUp.setVisibility(AppGlobal.getInstance().getCompanylearnDuring() ? VISIBLE : GONE);
        mRlscreen.setVisibility(AppGlobal.getInstance().getCompanylearn() ? VISIBLE : GONE);

        mRlScreenChild.postInvalidate();
        // Second observer of the same bus key as initSeat, so each post runs both: that one
        // resizes and reloads, this one toggles the hand-up, avatar and screen-child views.
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe((LifecycleOwner) getContext(), isShow -> {
            if (!isShow) {
                //关闭im聊天窗口
                if (SpUtil.getInstance(AppGlobal.application).getBooleanValue("first_company_learning", true) && AppGlobal.getInstance().getCompanylearnDuring()) {
                    postDelayed(() -> mTvHandUpTip.setVisibility(VISIBLE), 500);
                    //确保有正确开课同步命令之后再去隐藏提示语
                    mTvHandUpTip.postDelayed(() -> {
                        if (mTvHandUpTip.getVisibility() == VISIBLE)
                            mTvHandUpTip.setVisibility(GONE);
                    }, 3000);
                }
                // isShow is false in this branch, so the screen child view is always hidden here;
                // the else branch shows it.
                mRlScreenChild.setVisibility(isShow ? VISIBLE : GONE);
                mRlScreenChild.postInvalidate();
                if (AppGlobal.getInstance().getCompanylearnDuring())
                    mRlhandUp.setVisibility(VISIBLE);
                mIvAvater.setVisibility(VISIBLE);
                postDelayed(() -> {
                }, 500);
            } else {
                //打开im聊天窗口
                if (AppGlobal.getInstance().getCompanylearnDuring())
                    mRlhandUp.setVisibility(isShow ? GONE : VISIBLE);
                mIvAvater.setVisibility(isShow ? GONE : VISIBLE);
                mRlScreenChild.setVisibility(isShow ? VISIBLE : GONE);
            }
        });

        // State codes: 1 raises the hand, tracks the click, sends the request and uploads a
        // screenshot. 2 lowers the hand and sends the request. 3 only takes a screenshot and
        // leaves handupState as it was. Any other value sets handupState false and restyles the
        // button without a request.
        LiveDataBus.get().with("nim_hand_up_screenshot", Integer.class).observe((LifecycleOwner) getContext(), state -> {
            if (state != 3) {
                handupState = state == 1;
                setHandupState();
            }
            if (state==1) {
                TrackManager.track("click_nCRvJZ6p",null);
                handupTask();
                screenShot();
            } else if (state==2) {
                handupTask();
            } else if (state==3) {
                screenShot();
            }
        });
        // The avatar opens the chat panel and the screen child closes it, both through the bus key
        // that the two observers above listen to.
        mIvAvater.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            LiveDataBus.get().with("show_im_fragment").postValue(true);
        });
        mRlScreenChild.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            LiveDataBus.get().with("show_im_fragment").postValue(false);
        });
        // FilterClickListener routes taps that come too fast to toast(), which tells the user the
        // operation is too frequent, instead of onSingleClick.
        mRlhandUp.setOnClickListener(new FilterClickListener() {

            @Override
            public void onSingleClick(View v) {
                // The flag is flipped first, because handupTask, setHandupState and the bus value
                // below all read the new state.
                handupState = !handupState;
                // The first-use tip is shown on every tap until the user raises the hand once;
                // raising the hand clears "first_company_learning1". The tip hides 3 s later.
                if (SpUtil.getInstance(AppGlobal.application).getBooleanValue("first_company_learning1", true) && AppGlobal.getInstance().getCompanylearnDuring()) {
                    mTvHandUpTip.setVisibility(VISIBLE);
                    if (handupState) {
                        mTvHandUpTip.setText("再次点击可关闭举手");
                        SpUtil.getInstance(AppGlobal.application).putBoolean("first_company_learning1", false);
                    }
                    mTvHandUpTip.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvHandUpTip.setVisibility(GONE);
                        }
                    }, 3000);
                }
                handupTask();
                setHandupState();

                // Posts 1 for raised and 2 for lowered, the same codes the
                // "nim_hand_up_screenshot" observer reacts to.
                LiveDataBus.get().with("nim_hand_up_state").postValue(handupState ? 1 : 2);
                if (handupState) {
                    Toasty.showToast(context, "已求助伴学老师，请耐心等待帮助", R.drawable.online_handup_tips);
                    //举手时截图上传
                    screenShot();
                    TrackManager.track("click_nCRvJZ6p",null);
                }
            }

            @Override
            public void toast() {
                Toasty.showToast(context, "操作过于频繁，请稍后再试");
            }
        });
    }

    protected void screenShot() {
        int type = 2;
        // screenType is private and set only here, to 2, before the asynchronous capture.
        // setBitmap reads it when the callback fires and takes the screenType 2 branch: the
        // surface bitmap from shotView1 and a bitmap of getCustomFrameView go to
        // ScreenUtils.copys, the result is saved, and whether the URL is empty is logged. The URL
        // is then posted on "nim_screenshot_url".
        screenType = type;
        if (type == 1) {
            Bitmap bitmap = ImageUtils.view2Bitmap(getCustomFrameView());
            String url = ScreenUtils.save3Media(bitmap, (BaseBusinessPlayBackActivity) getContext());
            //收到屏幕的url之后触发同步。
            LiveDataBus.get().with("nim_screenshot_url", String.class).postValue(url);
        } else {
            ScreenUtils.shotView1((BaseBusinessPlayBackActivity) getContext(), mSurfaceView, new ScreenUtils.CallBitmap() {
                @Override
                public void setBitmap(Bitmap bitmap) {
                    if(screenType==0) {
                        String url = ScreenUtils.save3Media(bitmap, (BaseBusinessPlayBackActivity) getContext());
                        //收到屏幕的url之后触发同步。
                        LiveDataBus.get().with("nim_screenshot_url", String.class).postValue(url);
                    }else if(screenType==2){
                        Bitmap bitmap1 = ImageUtils.view2Bitmap(getCustomFrameView());
                        bitmap1 = ScreenUtils.copys(bitmap, bitmap1);
                        String url = ScreenUtils.save3Media(bitmap1, (BaseBusinessPlayBackActivity) getContext());
                        AliyunLogManager.logger().addMainModule("BasePlaybaxkVideoView")
                                .addSubModule("ShotScreen")
                                .addObjContent(TextUtils.isEmpty(url))
                                .log();
                        //收到屏幕的url之后触发同步。
                        LiveDataBus.get().with("nim_screenshot_url", String.class).postValue(url);
                    }
                }
            });
        }
    }

    /**
     * Sends a "handsUp" request whose "data" is "start" or "end" from the current handupState, so
     * callers must update the flag first. IM ids default to empty strings when any link of the
     * company-learning info chain is null, and the accompany ids do the same when there is no
     * accompany info. The reply is only logged, with the params as JSON on success and the error
     * message on failure, and the UI is not touched.
     */
    private void handupTask() {
        Map<String, String> params = new HashMap<>();
        String teacherImId = "";
        String stuImId = "";
        if (AppGlobal.getInstance().getmCompanyLearningInfo() != null
                && AppGlobal.getInstance().getmCompanyLearningInfo().imInfo != null
                && AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease != null) {

            teacherImId = AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid;
            stuImId = AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.accid;
        }
        params.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");
        params.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "");
        params.put("teacherImId", teacherImId);
        params.put("stuImId", stuImId);
        params.put("type", "handsUp");
        params.put("data", handupState ? "start" : "end");

        AnyNetWorkManager.getInstance().getApi().handUp(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("handUp:success").addObjContent(GsonUtils.
                        mapToJson(params)).log();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("handUp:fail").addObjContent(t != null ? t.getMessage() : "").log();
            }
        });
    }

    protected void setHandupState() {
        // The background drawable is the only visual sign of the hand state, so this runs after
        // every change to handupState.
        mRlhandUp.setBackgroundResource(!handupState ? R.drawable.online_phone_shape_hand_up_bg : R.drawable.online_phone_shape_hand_up_1_bg);
    }

    /**
     * Width-to-height ratio that initmSurace fits the surface to.
     */
    private static final double WHSCALE = 1.42;

    /**
     * 按 WHSCALE 宽高比在给定区域内居中显示 SurfaceView
     * 区域过宽时高度顶格、宽度缩小；否则宽度顶格、高度缩小
     *
     * @param width  区域宽度
     * @param height 区域高度
     */
    public void initmSurace(int width, int height) {
        int mWidth;
        int mHeight;

        // Example: a 2000×1000 area is at least 1000×1.42=1420 wide, so the surface becomes
        // 1420×1000. A 1000×1000 area is not, so it becomes 1000×704, since (int) 704.2 truncates.
        if (width >= height * WHSCALE) {
            mHeight = height;
            mWidth = (int) (height * WHSCALE);
        } else {
            mWidth = width;
            mHeight = (int) (width / WHSCALE);
        }
        ConstraintLayout.LayoutParams mConstraintLayout = new ConstraintLayout.LayoutParams(mWidth, mHeight);
        // Constraining all four sides to the view with getRootViewId centres the box on that view
        // inside the ConstraintLayout.
        mConstraintLayout.startToStart = getRootViewId();
        mConstraintLayout.endToEnd = getRootViewId();
        mConstraintLayout.topToTop = getRootViewId();
        mConstraintLayout.bottomToBottom = getRootViewId();
        mSurfaceView.setLayoutParams(mConstraintLayout);
    }

    public void initListener() {
        //监听老师发起私聊，双重作用：1 监听老师结束私聊
        LiveDataBus.get().with("nim_teacher_to_student_audio_video_start_end", String.class).observe((LifecycleOwner) getContext(), mess -> {
            JSONObject jsondata;
            try {
                jsondata = new JSONObject(mess);
                String action = (String) jsondata.get("action");
                if ("start".equals(action)) {
                    Toasty.showToast(getContext(), "老师开启了私聊");
                    //mode：0（初始值）、1（语音）、2（视频）
                    int mode = (int) jsondata.get("mode");
                    // mPlayerState is not changed here; on "stop" the player resumes whenever the
                    // state is not END.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        //先暂停播放器
                        mPlayer.pause();
                        mPlayControlView.setPlayState(true);
                    }
                    Drawable drawable = null;
                    if (mode == 1) {
                        drawable = getContext().getDrawable(R.drawable.online_phone_voice);
                    } else if (mode == 2) {
                        drawable = getContext().getDrawable(R.drawable.online_phone_video);
                    }
                    mTvVideoTip.setText("老师发起了私聊");
                    if (drawable != null) {
                        mTvVideoTip.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    }
                    mTvVideoTip.setVisibility(VISIBLE);
                } else if ("stop".equals(action)) {
                    mTvVideoTip.setVisibility(GONE);
                    if (mPlayer != null && mPlayerState != PLAYERSTATE.END) {
                        mPlayer.play();
                        mPlayControlView.setPlayState(false);
                    }
                }
            } catch (JSONException jsonException) {
                // A malformed message is only printed, and the tip and player stay as they were.
                jsonException.printStackTrace();
            }
        });

        // Retry button: it hides the error panel, and only when a refresh listener is set does it
        // show loading, track the retry and ask for a reload. isRefresh is set either way, so the
        // next onPlay logs a new start and updatePlayPack restores the start point.
        btnCover.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            LogUtil.d("重新加载");
            layoutError.setVisibility(GONE);
            if (onRefreshListener != null) {
                showLoading(true);
                PlaybackTrackLogic.trackPlayErrorRetry();
                onRefreshListener.refresh();
            }
            isRefresh = true;
        });

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                // Runs only once videos are loaded. play restarts output and the progress loop on
                // the new surface, then pause follows unless the saved state is PLAYING, so a
                // paused or finished video stays paused.
                if (mPlayer != null && mViewModel != null && mViewModel.mVideos != null && mViewModel.mVideos.size() > 0) {
                    mPlayer.play();
                    addTask();
                    if (mPlayerState != PLAYERSTATE.PLAYING) {
                        mPlayer.pause();
                    }
                }
                Log.d(TAG, "surfaceCreated mPlayerState " + mPlayerState);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The holder is kept so that line switches, definition changes and player resets
                // can attach the player to the current surface.
                mSurfaceHolder = holder;
                mPlayer.setDisplay(holder);
                Log.d(TAG, "surfaceChanged mPlayerState " + mPlayerState);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The holder is cleared and the progress loop stopped; mPlayerState is kept so
                // surfaceCreated can restore play or pause.
                mSurfaceHolder = null;
                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                    removeTask();
                }
                Log.d(TAG, "surfaceDestroyed mPlayerState " + mPlayerState);
            }
        });
        mTopNavigationView.setmListener(new BaseTopNavigationPlayBack.TopNavigationListener() {
            @Override
            public void onMore(View view) {
                showMoreView();
            }

            @Override
            public void onActivityExit() {
                if (mPlaybackViewCallBack != null) {
                    mPlaybackViewCallBack.onActivityExit();
                }
            }
        });

        initPlayListener();
        mPlayControlView.setPlaybackPlayControlCallback(new BasePlaybackControlView.PlaybackPlayControlCallback() {
            @Override
            public void onPlay() {
                // The play button uses the same toggle as a double tap; false only marks it as a
                // button press for tracking.
                dealPlay(false);
            }

            @Override
            public void onDefination() {
                // When the definition panel ends up visible, the control views are hidden so the
                // two do not overlap.
                PlaybackTrackLogic.trackDefinitionButton();
                mDefinitionView.showMoreSetView();
                if (mDefinitionView.isShowMoreView()) {
                    mOperateViewAnim.hideAnim();
                }
            }
        });
        mPlayControlView.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "onProgressChanged  fromUser " + fromUser + " progress " + progress);

                if (progressListener != null) {
                    progressListener.onProgress(seekBar, progress, fromUser);
                }
                // The progress is turned into a fraction from 0 to 1; mSeekBarMax is a double, so
                // this is not integer division. Example: progress 250 of 1000 on a 3,600,000 ms
                // video gives 900,000 ms, shown as "15:00".
                double position = seekBar.getProgress() / mSeekBarMax;
                if (fromUser) {
                    long millle = (long) (mPlayer.getDuration() * position);
                    String time = dealTime(millle);
                    mPlayControlView.setProgressTime(time);
                    mPopTipsViewHolder.showTip(seekBar, position, time, false);
                    //根据拖动的时间，来获取需要播放的片段坐标，到时需要定位到时候popWindow显示的坐标
                    PlaybackVideoTimeModel intercationEntity = getPlaybackTimeModel(true, millle / 1000);
                    if (intercationEntity != null) {
                        mPopTipsViewHolder.showTip(seekBar, position, intercationEntity.getName(), true);
                    }
                    // Tracked once per view, when a drag goes at least 4 s past mCurrentSeekTime,
                    // because the whole seconds must exceed 3. For example, from 10,000 ms to
                    // 14,000 ms gives 4.
                    if (isPlaySuccess && (millle - mCurrentSeekTime) / 1000 > 3) {       //记录播放成功
                        isPlaySuccess = false;
                        PlaybackTrackLogic.trackPlaySuccess();
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "onStartTrackingTouch");
                // Auto-hide of the controls is held off while dragging and re-armed on release.
                mOperateViewAnim.cancelFadeOutTime(false);
                // The start progress is kept so the drop can report where the drag began and how
                // many seconds it moved.
                mStartTrackProgress = seekBar.getProgress();
                mSeekBarOperate = true;
                // Pausing the player and the loop keeps PlayTask from moving the thumb under the
                // finger; mPlayerState is left as is and decides on release whether to resume.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    removeTask();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "onStopTrackingTouch: " + mPlayerState);
                mOperateViewAnim.cancelFadeOutTime(true);
                mOperateViewAnim.showAnim();
                mSeekBarOperate = false;
                mPopTipsViewHolder.hideTip();
                isStop = false;
                double position = seekBar.getProgress() / mSeekBarMax;
                // The drop position in ms, clamped by checkSeekTime before it is shown or used.
                mCurrentSeekTime = (long) (position * mPlayer.getDuration());
                checkSeekTime();
                String playTime = dealTime(mCurrentSeekTime);

                String startTime = dealTime((long) (mStartTrackProgress / mSeekBarMax * mPlayer.getDuration()));
                // The distance in whole seconds in either direction; for example, from 60,000 ms
                // to 15,000 ms gives 45.
                int playPosition = (int) Math.abs((mCurrentSeekTime - ((long) (mStartTrackProgress / mSeekBarMax * mPlayer.getDuration()))) / 1000);

                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(seekBar);
                }

                mPlayControlView.setTotalTime(playTime);
                //落在片段内时不进行seek
                if (getPlaybackTimeModel(false, mCurrentSeekTime / 1000) == null) {
                    // The lookup uses userFlag false, so it also records the segment index in
                    // isCurrentPosition; when the drop lands in the index already recorded, it
                    // returns null and the seek is made.
                    mPlayer.seekTo(mCurrentSeekTime);
                }

                PlaybackTrackLogic.trackPlayProgress("1", startTime, playTime, String.valueOf(playPosition));

                // Only a video that was playing before the drag resumes; PAUSE and END stay paused
                // at the new spot.
                if (mPlayerState == PLAYERSTATE.PLAYING) {
                    mPlayer.play();
                }
            }
        });
    }

    private void initPlayListener() {
        mPlayer.setPlayerStateListener(new IPlayerStateListener() {
            @Override
            public void onPlay() {
                LogUtil.d(TAG, "onPlay() mPlayerState:" + mPlayerState);
                mPlayControlView.setVisibility(VISIBLE);
                mIsPlaying = true;
                // The first onPlay logs the playback start and shows the controls. isFirstPlay is
                // cleared only after updatePlayPack, which still needs to see it.
                if (isFirstPlay) {
                    PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                    mOperateViewAnim.showAnim();
                }
                updatePlayPack();
                isFirstPlay = false;
                // The player's own state wins: if it reports playing, the state becomes PLAYING
                // before the switch, so the PREPARE branch runs only when onPlay fires before the
                // player reports playing.
                if (mPlayer.isPlaying()) {
                    mPlayerState = PLAYERSTATE.PLAYING;
                }
                switch (mPlayerState) {
                    case PREPARE:
                        // initNetListener registers the receiver only once, so later passes here
                        // add nothing.
                        initNetListener();
                        // The toast matches the start point onPrepared used in PREPARE:
                        // mLastPlayTime if positive, otherwise mClassBeforeDuration if positive.
                        if (mViewModel.mLastPlayTime > 0) {
                            showToast(getResources().getString(R.string.online_business_playback_seek_last_play));
                        } else if (mViewModel.mClassBeforeDuration > 0) {
                            showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
                        }
                        mPlayerState = PLAYERSTATE.PLAYING;
                        break;
                    case PAUSE:
                    case END:
                        break;
                    case PLAYING:
                        break;
                }
                updatePlayer();
                showLoading(false);
                mSwitchLineLoading.setVisibility(GONE);
                setClassLight();
                if (isAutoSwitchLine || switchLine) {
                    // 刷新时跳转到当前位置
                    final double position = mPlayControlView.getSeekBarProgress() / mSeekBarMax;
                    mCurrentSeekTime = (long) (position * mPlayer.getDuration());
                    mPlayer.seekTo(mCurrentSeekTime);
                }
                if (isAutoSwitchLine) { //自动切换线路
                    // The stamp is read by onStartBuffer to hold back a new countdown while an
                    // automatic switch is recent.
                    lastChangeLineTime = System.currentTimeMillis();
                    isAutoSwitchLine = false;
                    cancelCount();
                }
                if (switchLine) {
                    showToast(getResources().getString(R.string.online_business_video_line_change_success) + (linePlayPosition + 1));
                }
                if (isChangeDefinition) {
                    // Across this class, definitionType 0 is labelled high definition (高清) and any
                    // other value standard definition (标清).
                    if (mViewModel.definitions.definitionType == 0) {
                        showToast(getResources().getString(R.string.online_business_video_definition_720_success));
                    } else {
                        showToast(getResources().getString(R.string.online_business_video_definition_360_success));
                    }
                    isChangeDefinition = false;
                }

                // A refresh or line switch counts as a new start in the playback log, and both
                // flags are cleared so later onPlay calls do not log again.
                if (isRefresh || switchLine) {
                    PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                    switchLine = false;
                    isRefresh = false;
                }
                mPlaybackMenuView.resetAutoSwitchIndex();
            }

            @Override
            public void onComplete() {
                // An error state is not overwritten. Otherwise the seek time is pinned to the
                // duration, which is how restart recognises a finished video and starts over.
                if (mPlayerState != PLAYERSTATE.ERR) {
                    mPlayerState = PLAYERSTATE.END;
                    mPlayControlView.setPlayEnd();
                    mCurrentSeekTime = mPlayer.getDuration();
                    mPlayer.pause();
                    if (progressListener != null) {
                        progressListener.onPlayEnd();
                    }
                    showToast(getResources().getString(R.string.online_business_video_complete));
                }
                LogUtil.d(TAG, "onComplete() " + mPlayerState);
            }

            @Override
            public void onPercentChanged(double percent) {
                mPlayControlView.setSeekBarProgressPercent(percent);
            }

            @Override
            public void onStartBuffer() {
                LogUtil.d(TAG, "onStartBuffer()");
                showLoading(true);
                // The load is logged only for the first load, a line switch or a refresh, not for
                // stalls mid-play.
                if (isFirstPlay || switchLine || isRefresh) {
                    PlaybackLog.loadPlayback(mPlayer != null ? mPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                }
                // Each stall arms the 30 s error task and stops the progress loop until
                // onEndBuffer.
                addBuffErrTask();
                removeTask();
                currentChangeLineTime = System.currentTimeMillis();
                // The countdown starts when no automatic switch is running, when no switch has
                // been stamped yet, or when DateUtil.timeGreaterThanHalfHour is true for the two
                // stamps. ".m3u8" URLs get 5 s and others 10 s before dealCountFinish tries the
                // next line.
                if (!isAutoSwitchLine || lastChangeLineTime == 0 || DateUtil.timeGreaterThanHalfHour(lastChangeLineTime, currentChangeLineTime)) {
                    if (mPlayer.getCurrentUrl().contains(".m3u8")) {
                        startCount(5);
                    } else {
                        startCount(10);
                    }
                }

            }

            @Override
            public void onEndBuffer() {
                // mIsPlaying is false from a line switch until the next onPlay, so loading stays
                // visible across the switch.
                if (mIsPlaying)
                    showLoading(false);
                LogUtil.d(TAG, "onEndBuffer()");
                removeBuffErrTask();
                // The progress loop restarts only if the player is actually playing, so a paused
                // player does not move the bar.
                if (mPlayer.isPlaying()) addTask();
                cancelCount();
            }

            @Override
            public void release() {

            }

            @Override
            public void onPrepared() {
                LogUtil.d(TAG, "onPrepared()");
                // The seek target depends on the mode. PLAYING, PAUSE and END return to
                // mCurrentSeekTime, with PAUSE and END passing true for the paused button. ERR
                // goes back to PREPARE, so the next onPlay treats it as a first start. PREPARE
                // starts at mLastPlayTime if positive, else mClassBeforeDuration: for example,
                // before 300,000 and last 0 seek to 300,000, while last 120,000 seeks to 120,000.
                checkSeekTime();
                switch (mPlayerState) {
                    case PLAYING:
                        mPlayer.seekTo(mCurrentSeekTime);
                        mPlayControlView.setPlay(dealTime(mPlayer.getDuration()), false);
                        break;
                    case PAUSE:
                    case END:
                        mPlayer.seekTo(mCurrentSeekTime);
                        mPlayControlView.setPlay(dealTime(mPlayer.getDuration()), true);
                        break;
                    case ERR:
                        mPlayer.seekTo(mCurrentSeekTime);
                        mPlayerState = PLAYERSTATE.PREPARE;
                        mPlayControlView.setPlay(dealTime(mPlayer.getDuration()), false);
                        break;
                    case PREPARE:
                        mCurrentSeekTime = mViewModel.mClassBeforeDuration;
                        if (mViewModel.mLastPlayTime > 0) {
                            mCurrentSeekTime = mViewModel.mLastPlayTime;
                        }
                        checkSeekTime();
                        mPlayer.seekTo(mCurrentSeekTime);
                        mPlayControlView.setPlay(dealTime(mPlayer.getDuration()), false);
                        break;
                }
            }

            @Override
            public void onFirstFrameLoad() {
                LogUtil.d(TAG, "onFirstFrameLoad()");
                PlaybackTrackLogic.trackFirstFrameLoad();
            }
        });

        mPlayer.setPlayerErrorListener(new IPlayerErrorListener() {
            @Override
            public void onError(int what) {
                LogUtil.i(TAG, "onError()");
                // ERR makes pause, restart and dealPlay ignore input until a new source is loaded;
                // the panel shown depends on connectivity.
                mPlayerState = PLAYERSTATE.ERR;
                if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                    showError();
                } else {
                    showNetError();
                }
                cancelCount();
            }

            @Override
            public void onPlayError(int what) {
                LogUtil.i("onPlayError()" + what);
                // With a network, the next line is tried first. The net error panel appears only
                // when no line is left and what is not -1. Without a network nothing is shown
                // here.
                if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                    if (!mPlaybackMenuView.tryNextChannel(true)) {
                        if (what != -1)
                            showNetError();
                    }
                }
            }
        });

        LiveDataBus.get().with("nim_start_or_stop_video_play", Integer.class).
                observe((LifecycleOwner) getContext(), integer -> {
                    if (mPlayer != null) {
                        // Passes whether the bus value equals 1.
                        mPlayer.setVolume(integer == 1);
                    }
                });
    }

    private void updatePlayer() {
        // Clamps the seek time, then refreshes the total time and the play button for the current
        // state.
        checkSeekTime();
        mPlayControlView.setTotalTime(dealTime(mPlayer.getDuration()));
        mPlayControlView.setPlayButton(mPlayerState);
    }

    private void updatePlayPack() {
        // Runs only on the first play or after a refresh. A seek time of 0 or 1 counts as unset
        // (checkSeekTime turns 0 into 1), so the start point comes from mLastPlayTime or
        // mClassBeforeDuration; any other value is kept, then clamped and sought to.
        if (isRefresh || isFirstPlay) {
            if (mCurrentSeekTime == 1 || mCurrentSeekTime == 0) {
                mCurrentSeekTime = mViewModel.mClassBeforeDuration;
                if (mViewModel.mLastPlayTime > 0) {
                    mCurrentSeekTime = mViewModel.mLastPlayTime;
                }
            }
            LogUtil.d(TAG, "updatePlayPack " + mCurrentSeekTime);
        } else {
            return;
        }
        checkSeekTime();
        mPlayer.seekTo(mCurrentSeekTime);
    }

    private void showMoreView() {
        // The menu opens only when at least one real line exists, and it hides the controls when
        // it is visible.
        if (mViewModel == null || mViewModel.mRealLines == null || mViewModel.mRealLines.size() < 1) return;
        PlaybackTrackLogic.trackClickMore();
        mPlaybackMenuView.showMoreSetView();
        if (mPlaybackMenuView.isShowMoreView()) {
            mOperateViewAnim.hideAnim();
        }
    }

    @Override
    public void setSpeedMode(List<PlaybackViewModel.SpeedMode> speedMode) {
        // Must be called before dealSpeed, which indexes mSpeedList by menu position.
        mSpeedList = speedMode;
        mPlaybackMenuView.setSpeedMode(speedMode);
    }

    @Override
    public void setSectionRect(List<? extends PlaybackVideoTimeModel> playbackVideoTimeModels, int totalDuration) {
        // The segments feed getPlaybackTimeModel and the seek-bar marks; totalDuration is in
        // seconds, since dealSeekProgressAndTime multiplies it by 1000.
        this.playbackTimeModels = playbackVideoTimeModels;
        this.totalDuration = totalDuration;
        mPlayControlView.setLineOnSeekBar(playbackVideoTimeModels, totalDuration);
    }

    private void initMenuView() {
        mPlaybackMenuView.setmListener(new BaseMoreMenuSetViewPlayback.MoreMenuListener() {

            @Override
            public void onPlaybackSwitchLine(int index, PlaybackLineViewModel lineViewModel, boolean isAutoCheck) {
                if (mPlayer == null) return;
                // An automatic pick ends the current auto cycle: the flag and countdown are
                // cleared before switching.
                if (isAutoCheck) {
                    isAutoSwitchLine = false;
                    cancelCount();
                }
                // viewBundle holds the last line switched to from this listener. Picking the same
                // URL again returns before any state changes, so the stream is not reloaded.
                if (viewBundle == null || !lineViewModel.lineUrl.equals(viewBundle.lineUrl)) {
                    // 切换同一线路,参数与当前播放的相同，会重复播放，出现问题
                    viewBundle = lineViewModel;
                } else {
                    return;
                }
                linePlayPosition = index;
                showLoading(true);
                mSwitchLineLoading.setVisibility(VISIBLE);
                // The position is kept across the switch; a zero position falls back to
                // mLastPlayTime if positive, else mClassBeforeDuration.
                mCurrentSeekTime = (int) mPlayer.getCurrentPosition();
                if (mCurrentSeekTime == 0) {
                    if (mViewModel.mLastPlayTime > 0) {
                        mCurrentSeekTime = (int) mViewModel.mLastPlayTime;
                    } else {
                        mCurrentSeekTime = (int) mViewModel.mClassBeforeDuration;
                    }
                }
                // mIsPlaying false keeps onEndBuffer from hiding loading; switchLine makes the
                // next onPlay restore the position, toast and log.
                mIsPlaying = false;
                removeTask();
                PlaybackLog.switchPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
                mPlayer.changeLine(lineViewModel.lineUrl, mSurfaceHolder); // 切换线路
                PlaybackTrackLogic.trackPlayChangeLine(lineViewModel.lineName);
                switchLine = true;
                PlaybackLog.loadPlayback(mPlayer != null ? mPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                mPlaybackMenuView.closeMoreSetView();
            }


            @Override
            public void changeEyesProtect(boolean isChecked) {
                mPlaybackMenuView.closeMoreSetView();
                if (mPlaybackViewCallBack != null) {
                    mPlaybackViewCallBack.changeEyesProtect(isChecked);
                }
            }

            @Override
            public void onPlaybackSwitchSpeed(int position, PlaybackViewModel.SpeedMode speedMode) {
                mPlaybackMenuView.closeMoreSetView();
                dealSpeed(position, speedMode);
            }

            // Per-listener memory of the last line, null until the first switch.
            private PlaybackLineViewModel viewBundle;

        });
    }

    private void initDefinitionView() {
        mDefinitionView.setOnItemClick(index -> {
            // Rebuilds mVideos and mRealLines for the chosen definition and pushes them to the
            // menu before the labels are updated.
            getDefinitionViewModel(index);
            mDefinitionView.setDefinitionData(mViewModel.definitions.definitionType);

            if (mViewModel.definitions.definitionType == 0) {
                PlaybackTrackLogic.trackDefinition("1");
                mPlayControlView.setDefinition("高清");
            } else {
                PlaybackTrackLogic.trackDefinition("2");
                mPlayControlView.setDefinition("标清");
            }
            // The position is kept the same way as in a line switch.
            mCurrentSeekTime = (int) mPlayer.getCurrentPosition();
            if (mCurrentSeekTime == 0) {
                if (mViewModel.mLastPlayTime > 0) {
                    mCurrentSeekTime = (int) mViewModel.mLastPlayTime;
                } else {
                    mCurrentSeekTime = (int) mViewModel.mClassBeforeDuration;
                }
            }
            // isChangeDefinition makes the next onPlay show the definition toast; playback always
            // moves to the first line of the new list.
            isChangeDefinition = true;
            mPlayer.changeLine(mViewModel.mRealLines.get(0).lineUrl, mSurfaceHolder);
            mDefinitionView.closeMoreSetView();
        });
    }


    /**
     * 处理切换倍速
     *
     * @param position
     * @param speedMode
     */
    private void dealSpeed(int position, PlaybackViewModel.SpeedMode speedMode) {
        // The tracking value comes from getSpeedValue. mPlaySpeed is read from mSpeedList at the
        // same position and kept so resetSpeed and segment ends can restore it.
        PlaybackTrackLogic.trackPlayChangeSpeed(getSpeedValue(position) + "");
        mPlayer.setSpeed(speedMode.speed);
        mRefreshFrame = getRefreshFrame(speedMode.speed);
        mPlaySpeed = mSpeedList.get(position).speed;
        showToast(getResources().getString(R.string.online_business_video_change_speed_success) + speedMode.speed + "X");
    }

    /**
     * 播放速度与进度刷新间隔的映射(播放速度越快,刷新间隔越短)
     *
     * @param speed 播放速度
     * @return 刷新间隔
     */
    protected int getRefreshFrame(float speed) {
        // Example: speed 2 refreshes every 500 ms, 1.25 every 800 ms and 0.5 every 2000 ms;
        // PlayTask reposts itself at this interval.
        return (int) (1000 / speed);
    }

    /**
     * Milliseconds moved per unit of horizontal gesture, set to a third of the duration; 0 means
     * not computed yet.
     */
    private long gestureInterval;
    private AudioManager audioManager;
    private WindowManager.LayoutParams layoutParams;
    private Window mWindow;
    private int maxVolume;
    /**
     * Playback position in ms when the current gesture began.
     */
    private long lastDuration;
    /**
     * Brightness from 0 to 1 when the current gesture began.
     */
    private float lastBrightness;
    /**
     * Stream volume when the current gesture began.
     */
    private int lastVolume;
    /**
     * True while the hand is raised, drives the button background and the request data.
     */
    private boolean handupState;

    /**
     * Fades the toast over 400 ms, then hides it and puts alpha back to 1 so the next show starts
     * opaque.
     */
    private final Runnable hideTask = () -> this.layoutToast.animate().setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            layoutToast.setVisibility(GONE);
            layoutToast.setAlpha(1f);
        }
    }).setDuration(400).alpha(0f);


    private void initGesture(Context context) {
        // The controller is not kept in a field; it is built on the activity and bound to this
        // view here.
        GestureController mGestureController = new GestureController((Activity) context);
        mGestureController.bindIPlaybackVideo(this);
    }

    /**
     * 初始化数据
     *
     * @param context
     */
    protected void initData(Context context) {
        // Read once and stored as a double, so every progress-to-fraction step in this class stays
        // floating point.
        mSeekBarMax = mPlayControlView.getSeekBarMax() * 1.0;
    }

    public void showTopToast() {
        // Each call cancels a pending hide and schedules a new one 400 ms later, so repeated
        // gestures keep the toast on screen.
        layoutToast.setVisibility(VISIBLE);
        getHandler().removeCallbacks(hideTask);
        getHandler().postDelayed(hideTask, 400);
    }


    @Override
    public void onGestureDown() {
        // Gestures apply their deltas to the baselines saved here, not to the previous step, so
        // one drag never adds up twice.
        if (mPlayer != null && mPlayer.getDuration() > 0) {
            tvTotalTime.setText(String.format("/%s", dealTime(mPlayer.getDuration())));
            lastDuration = mPlayer.getCurrentPosition();
        }
        lastBrightness = layoutParams.screenBrightness;
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, so the system setting from 0
        // to 255 is read and scaled instead: 128 becomes about 0.50.
        if (lastBrightness == -1) {
            lastBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
            if (lastBrightness > 1) lastBrightness = 1f;
        }
        lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onGestureHorizontal(float x) {
        // Example: on a 5,400,000 ms video the interval is 1,800,000, so x of 0.1 from a start of
        // 600,000 lands at 780,000, clamped to 0..duration.
        seekDuration = (long) (lastDuration + x * getGestureInterval());
        if (seekDuration > mPlayer.getDuration()) {
            seekDuration = mPlayer.getDuration();
        } else if (seekDuration < 0) {
            seekDuration = 0;
        }
        tvProcessTime.setText(dealTime(seekDuration));
        layoutProcess.setVisibility(VISIBLE);
    }

    //结束拖动
    @Override
    public void onGestureHorizontalEnded() {
        layoutProcess.setVisibility(GONE);
        // The previewed time is committed, sought to, tracked with "2" as the gesture source and
        // pushed to the bar at once, without waiting for PlayTask.
        mCurrentSeekTime = seekDuration;
        mPlayer.seekTo(mCurrentSeekTime);
        if (progressListener != null) progressListener.onStopTrackingTouch(null);
        PlaybackTrackLogic.trackPlayProgress("2",
                dealTime(lastDuration),
                dealTime(mCurrentSeekTime),
                String.valueOf((int) Math.abs((mCurrentSeekTime - lastDuration) / 1000)));
        dealSeekProgressAndTime();
    }

    @Override
    public void onGestureBrightness(float y) {
        // y is added straight to the 0-to-1 brightness and clamped; the toast shows it as 0 to
        // 100.
        float value = lastBrightness + y;
        if (value > 1f) value = 1f;
        else if (value < 0) value = 0f;
        layoutParams.screenBrightness = value;
        mWindow.setAttributes(layoutParams);

        progressBarToast.setProgress((int) (value * 100));
        showTopToast();
        PlaybackTrackLogic.trackLight();
    }

    @Override
    public void onGestureVolume(float y) {
        // Example: max 15, start 5, y of 0.2 gives 5+3=8, shown as 53 on the toast bar.
        int value = (int) (lastVolume + maxVolume * y);
        if (value > maxVolume) {
            value = maxVolume;
        } else if (value < 0) {
            value = 0;
        }
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                value,
                FLAG_NOTHING);
        progressBarToast.setProgress((int) (value * 1.0f / maxVolume * 100));
        showTopToast();
        PlaybackTrackLogic.trackVolume();
    }

    private long getGestureInterval() {
        // Cached only once nonzero, so a call before the duration is known is recomputed next
        // time.
        if (gestureInterval == 0) gestureInterval = mPlayer.getDuration() / 3L;
        return gestureInterval;
    }

    /**
     * Finds the segment whose start and finish offsets, inclusive and in seconds, contain
     * curPosition. For non-user calls, a segment is returned only the first time its index is hit,
     * and the index is kept in isCurrentPosition. Example with one segment 100-200: (false,150)
     * returns it and records 0, (false,160) then returns null, and (true,160) still returns it.
     */
    protected PlaybackVideoTimeModel getPlaybackTimeModel(boolean userFlag, long curPosition) {
        if (playbackTimeModels == null) return null;
        PlaybackVideoTimeModel playbackVideoTimeModel = null;
        for (int x = 0; x < playbackTimeModels.size(); x++) {
            playbackVideoTimeModel = playbackTimeModels.get(x);
            // A null entry ends the search with null and leaves isCurrentPosition as it was.
            if (playbackVideoTimeModel == null) return null;

            if (playbackVideoTimeModel.getStartOffset() <= curPosition && curPosition <= playbackVideoTimeModel.getFinishOffset()) {
                // A segment that does not need seek-bar scrolling clears the record and is never
                // returned.
                if (!playbackVideoTimeModel.isNeedSeekBarScroll()) {
                    closePlaybackTimeFlag();
                    return null;
                }

                if (!userFlag) {
                    if (isCurrentPosition == x) {
                        return null;
                    }
                    isCurrentPosition = x;
                }
                // A position at or past the end of the video in seconds is not treated as inside a
                // segment.
                if ((curPosition >= (mPlayer.getDuration() / 1000))) {
                    closePlaybackTimeFlag();
                    return null;
                }
                return playbackVideoTimeModel;
            }
        }
        closePlaybackTimeFlag();
        LogUtil.d("haom", "getInteractionSegment end" + "  isUser " + userFlag + " time " + curPosition + " isCurrentInteract  isCurrentPosition " + isCurrentPosition);
        return null;
    }

    protected void initNetListener() {
        LogUtil.i("PlaybackPhoneActivity", "initNetListener=-----------");
        if (netReceiver == null) {
            netReceiver = new NetWorkStateReceiver() {
                @Override
                public void netStatus(int type) {
                    super.netStatus(type);
                    LogUtil.i("PlaybackPhoneActivity", type + "=-----------");
                    // Only status 11 is acted on; other values are just logged.
                    if (type == 11) {
                        // The preference key is per live id; while it reads true, a status 11
                        // pauses a playing video and shows nonWifiView, and otherwise only a toast
                        // appears.
                        if (SpUtil.getInstance(OnlineApplication.APPLICATION).getBooleanValue("PLAY_BACK_MOBILE_FIST_TIP_" + mViewModel.liveid, true)) {
                            //第一次提醒
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                dealPlay(false);
                            }
                            nonWifiView.showNonWifiView();
                            PlaybackTrackLogic.trackDataFlowPanel();

                        } else {
                            showToast(getResources().getString(com.garrora.xol.newclass.R.string.online_business_playback_mobile_tips));
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the view's context; release unregisters it and nulls the field so this
            // method can register again.
            getContext().registerReceiver(netReceiver, intentFilter);
        }
    }

    protected void startVideo(String url) {
        mPlayer.setDataSource(url);
        // The preparation is asynchronous, so the seek to the start point happens later in
        // onPrepared.
        mPlayer.prepareAsync();
    }

    @Override
    public void release() {
        // removeCallbacksAndMessages(null) drops every pending runnable on the view's handler,
        // including PlayTask, BufferErrTask and the toast fade.
        cancelCount();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        if (loadingView != null) {
            loadingView.setLoadingShow(false);
        }
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().removeCallbacks(hideTask);
        }
        if (netReceiver != null) {
            getContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        if (mPlayBackToast != null) {
            mPlayBackToast.hide();
        }
    }

    protected void showNetError() {
        // If an error panel is already visible, the first one stays; only showError also tracks
        // the panel.
        if (layoutError.getVisibility() == VISIBLE) return;
        layoutLoading.setVisibility(GONE);
        loadingView.setLoadingShow(false);
        layoutError.setVisibility(VISIBLE);
        tvCoverTitle.setVisibility(VISIBLE);
        btnCover.setVisibility(VISIBLE);
        tvCoverTitle.setText(com.garrora.xol.newclass.R.string.online_business_playback_net_error);
        mHolderImageView.setImageResource(com.garrora.xol.newclass.R.drawable.online_xolsc_pad_playback_video_net_error);
        btnCover.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_reset_load));
    }

    protected void showError() {
        if (layoutError.getVisibility() == VISIBLE) return;
        layoutLoading.setVisibility(GONE);
        loadingView.setLoadingShow(false);
        layoutError.setVisibility(VISIBLE);
        btnCover.setVisibility(VISIBLE);
        tvCoverTitle.setVisibility(VISIBLE);
        tvCoverTitle.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_data_error));
        mHolderImageView.setImageResource(com.garrora.xol.newclass.R.drawable.online_xolsc_pad_playback_video_empty);
        btnCover.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_reset_obtain));
        PlaybackTrackLogic.trackShowErrorPanel();
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // State changes only when the player is actually playing; an error state ignores the call.
        if (mPlayerState == PLAYERSTATE.ERR) return;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mPlayerState = PLAYERSTATE.PAUSE;
            mPlayControlView.setPlayButton(mPlayerState);
        }
    }

    @Override
    public void setProgress(int progress) {
        mPlayControlView.setSeekBarProgressPercent(progress);
    }

    @Override
    public void showDefination(boolean show) {
        if (mPlayControlView != null) {
            mPlayControlView.setDefinationShow(show);
        }
    }

    @Override
    public void restart() {
        if (mPlayerState == PLAYERSTATE.ERR) return;
        // A finished video pinned at the duration by onComplete is reset and started from
        // mClassBeforeDuration, with the buffer bar cleared. A finished video whose seek time was
        // moved after the end resumes from there.
        if (mPlayerState == PLAYERSTATE.END) {
            if (mCurrentSeekTime == mPlayer.getDuration()) {
                mPlayer.reset();
                mCurrentSeekTime = mViewModel.mClassBeforeDuration;
                LogUtil.d(TAG, "cherish ==>>  onPlay mPlayerState:  middle1" + mPlayerState + "--" + mCurrentSeekTime + "---" + mPlayer.getDuration());
                checkSeekTime();
                mPlayer.seekTo(mCurrentSeekTime);

                LogUtil.d(TAG, "cherish ==>>  onPlay mPlayerState:  middle1" + mPlayerState + "--" + mCurrentSeekTime + "---" + mPlayer.getDuration());
                mPlayControlView.setSeekBarSecondaryProgress(0);
                if (mViewModel.mClassBeforeDuration > 0) {
                    showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
                }
                LogUtil.d("seekTo跳过课前");
            } else {
                mPlayer.seekTo(mCurrentSeekTime);
            }
        }
        // Every path that gets past the ERR check ends in PLAYING with the button updated.
        mPlayer.play();
        mPlayerState = PLAYERSTATE.PLAYING;
        mPlayControlView.setPlayButton(mPlayerState);
    }

    @Override
    public void setViewModel(PlaybackViewModel viewModel) {
        // mVideos must hold at least one URL, because get(0) throws on an empty list. The player
        // is reset and reattached only in ERR; other states keep it as it was.
        LogUtil.i(TAG, "url===" + viewModel.mVideos);
        mViewModel = viewModel;
        mPlaybackMenuView.setLines(mViewModel.mRealLines);
        if (mViewModel.definitions != null) {
            mDefinitionView.setDefinitionData(mViewModel.definitions.definitionType);
            if (mViewModel.definitions.definitionType == 0) {
                mPlayControlView.setDefinition("高清");
            } else {
                mPlayControlView.setDefinition("标清");
            }
        }
        mTopNavigationView.setTitle(mViewModel.title);
        if (mPlayerState == PLAYERSTATE.ERR) {
            mPlayer.reset();
            mPlayer.setDisplay(mSurfaceHolder);
            LogUtil.d("重置播放器");
        }
        startVideo(mViewModel.mVideos.get(0));
    }

    @Override
    public void onDoubleTap() {
        LogUtil.d("----onDouble");
        // Taps do nothing in PREPARE, before the first onPlay.
        if (mPlayerState == PLAYERSTATE.PREPARE) return;
        dealPlay(true);
    }

    @Override
    public void onSingleTap() {
        LogUtil.d("----onSingleTapConfirmed");
        if (mPlayerState == PLAYERSTATE.PREPARE) return;
        mOperateViewAnim.dealAnimView();
    }

    @Override
    public void setOnRefreshListener(IOnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void showDataErr() {
        showError();
    }

    @Override
    public void showNetErr() {
        showNetError();
    }

    @Override
    public int getCurrentPlayTime() {
        // Whole seconds, truncated: 59,999 ms gives 59.
        return (int) (mCurrentSeekTime / 1000);
    }

    @Override
    public void setPlaybackViewCallBack(IPlaybackViewCallBack callBack) {
        this.mPlaybackViewCallBack = callBack;
    }

    /**
     * 修正跳转时间，避免超出视频时长或为0
     */
    protected void checkSeekTime() {
        // Example: with a 60,000 ms duration, 70,000 becomes 59,950 and 0 becomes 1.
        // updatePlayPack treats that 1 as unset.
        if (mCurrentSeekTime > mPlayer.getDuration()) {
            mCurrentSeekTime = mPlayer.getDuration() - 50;
        } else if (mCurrentSeekTime == 0) {
            mCurrentSeekTime = 1;
        }
    }

    /**
     * 加载提示
     *
     * @param isLoading true:提示正在加载，false不提示
     */
    protected void showLoading(boolean isLoading) {
        loadingView.setLoadingShow(isLoading);
        // Showing loading always hides the error panel; hiding it leaves the error panel alone.
        if (isLoading) {
            layoutLoading.setVisibility(VISIBLE);
            layoutError.setVisibility(GONE);
        } else {
            layoutLoading.setVisibility(GONE);
        }
    }

    /**
     * 是否需要隐藏控制条
     *
     * @param isHide:true需要隐藏
     */
    @Override
    public void showTopNavigation(boolean isHide) {
        // Ignored in PREPARE. When not hiding, the fade-out timer is cancelled so the controls
        // stay up.
        if (mPlayerState == PLAYERSTATE.PREPARE) return;
        mOperateViewAnim.setNeedHide(isHide);
        mOperateViewAnim.showTopAnim();
        if (!isHide) {
            mOperateViewAnim.cancelFadeOutTime();
        }
    }

    public void addTask() {
        // The old post is removed first, so only one PlayTask loop runs. Nothing is posted while
        // the view has no handler.
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
            getHandler().postDelayed(mPlayTask, 0);
        }
    }

    public void removeTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
        }
    }

    public void addBuffErrTask() {
        if (getHandler() != null) {
            // Re-arming restarts the full 30 s, so only a stall that lasts 30 s without
            // onEndBuffer shows an error panel.
            getHandler().removeCallbacks(mBufferErrTask);
            getHandler().postDelayed(mBufferErrTask, 30000);
        }
    }

    public void removeBuffErrTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mBufferErrTask);
        }
    }

    /**
     * Updates the bar and time, then reposts itself every mRefreshFrame ms until removeTask or
     * release drops it.
     */
    public class PlayTask implements Runnable {
        @Override
        public void run() {
            dealSeekProgressAndTime();
            BasePlaybackVideoView.this.postDelayed(this, mRefreshFrame);
        }
    }

    /**
     * Fires when buffering has lasted 30 s; the panel shown depends on connectivity at that
     * moment.
     */
    public class BufferErrTask implements Runnable {
        @Override
        public void run() {
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                LogUtil.i(TAG, "====onPlayError--网络不可可用============");
                showNetError();
            } else {
                LogUtil.i(TAG, "====onPlayError--网络可用============");
                showError();
            }
        }
    }


    public void startCount(int second) {
        // Any running countdown is replaced; the timer ticks every second and calls
        // dealCountFinish at the end.
        cancelCount();
        mCountDownTimer = new TimerUtil(second * 1000, 1000);
        mCountDownTimer.setCountDownTimerListener(new TimerUtil.CountDownTimerListener() {
            @Override
            public void startCount(long millionSecond) {
                // Elapsed whole seconds: a 10 s countdown with 7,000 ms left gives 3.
                fistFrameLoadTime = (int) (second - millionSecond / 1000);
            }

            @Override
            public void finishCount() {
                dealCountFinish();
            }
        });
        mCountDownTimer.start();
    }

    public void cancelCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Index 0 picks the 720 lines and any other value the 360 lines. The lines are rebuilt with
     * the first one selected.
     */
    public void getDefinitionViewModel(int definition) {

        if (definition == 0) {
            mViewModel.definitions.definitionType = 0;
            mViewModel.mVideos = mViewModel.definitions.line720;
        } else {
            mViewModel.definitions.definitionType = 1;
            mViewModel.mVideos = mViewModel.definitions.line360;
        }
        // Capped by the number of line names: for example, 5 URLs with 3 names in LINES give 3
        // lines.
        int lineLength = Math.min(mViewModel.mVideos.size(), PlaybackViewModel.LINES.length);
        mViewModel.mRealLines.clear();
        for (int x = 0; x < lineLength; x++) {
            PlaybackLineViewModel lineViewModel = new PlaybackLineViewModel();
            lineViewModel.lineUrl = mViewModel.mVideos.get(x);
            lineViewModel.lineName = PlaybackViewModel.LINES[x];
            if (x == 0) lineViewModel.isSelected = true;
            mViewModel.mRealLines.add(lineViewModel);
        }
        mPlaybackMenuView.setLines(mViewModel.mRealLines);
    }

    protected void setClassLight() {
        // Example: before 300,000, mid 3,000,000 and duration 3,600,000 give points at about 0.083
        // and 0.917.
        showLightPoint(mViewModel.mClassBeforeDuration * 1.0f / mPlayer.getDuration());
        showLightPoint((mViewModel.mClassMidDuration + mViewModel.mClassBeforeDuration) * 1.0f / mPlayer.getDuration());
    }

    @Override
    public long getVideoDuration() {
        // Returns -1 when there is no player.
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return -1;
    }

    /**
     * Hours appear only from 60 minutes. 3,725,000 ms gives 3725 s, so 62 min 5 s, shown as
     * "01:02:05"; 59,999 ms gives "00:59", and anything under 1000 ms gives "00:00".
     */
    protected String dealTime(long millsSecond) {
        StringBuilder stringBuilder = new StringBuilder();
        int second = (int) (millsSecond / 1000);
        if (second < 1) return "00:00";
        int minutes = second / 60;
        second = second % 60;
        if (minutes >= 60) {
            int hour = minutes / 60;
            if (hour < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hour);
            stringBuilder.append(":");
            minutes = minutes % 60;
        }
        if (minutes < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public void showToast(String msg) {
        // Created lazily on the application context; release hides it.
        if (mPlayBackToast == null) {
            mPlayBackToast = new PlaybackToast(getContext().getApplicationContext(), this);

        }
        mPlayBackToast.show(msg, 14);
    }

    public void dealCountFinish() {
        // Marks the cycle as automatic, so onPlay stamps and clears it. With no line left, the net
        // error panel shows and the stamp holds back further countdowns.
        isAutoSwitchLine = true;
        if (!mPlaybackMenuView.tryNextChannel(false)) {
            showNetError();
            //无可用切换线路
            lastChangeLineTime = System.currentTimeMillis();
        }
    }

    public void dealPlay(boolean isDoubleTap) {
        // The toggle follows the player's real playing state, not mPlayerState; ERR ignores it.
        if (mPlayer != null) {
            LogUtil.d(TAG, "cherish ==>>  onPlay mPlayerState:  before" + mPlayerState + "--" + mCurrentSeekTime + "---" + mPlayer.getDuration());
            if (mPlayerState == PLAYERSTATE.ERR) return;
            if (mPlayer.isPlaying()) {
                pause();
                //1 暂停 2.开始
                PlaybackTrackLogic.trackPlayPause("2", isDoubleTap ? "2" : "1");
            } else {
                restart();
                //1 暂停 2.开始
                PlaybackTrackLogic.trackPlayPause("1", isDoubleTap ? "2" : "1");
            }
        }
    }

    public void showLightPoint(float percent) {
        // Posted to the view's queue so it runs on the UI thread after current work.
        post(() -> mPlayControlView.showLightPoint(percent));
    }

    protected void closePlaybackTimeFlag() {
        // -1 means no segment is recorded, so the next non-user lookup returns whatever segment it
        // hits.
        isCurrentPosition = -1;
    }

    public void dealSeekProgressAndTime() {
        // Positions behind mCurrentSeekTime are skipped, so the bar never moves back below the
        // last seek target; at or past the end it also returns.
        long currentPosition = mPlayer.getCurrentPosition();
        if (currentPosition < mCurrentSeekTime) {
            LogUtil.d("haom", "解决快进倒计时不准问题 currentPosition " + currentPosition + "  mCurrentSeekTime  " + mCurrentSeekTime);
            return;
        }
        if (mPlayer.getCurrentPosition() >= mPlayer.getDuration()) {
            Log.e("PlaybackView", mPlayer.getCurrentPosition() + "==" + mPlayer.getDuration());
            return;
        }

        mCurrentSeekTime = (int) currentPosition;
        mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
        // Rounded to the nearest step: with max 100 and duration 120,000, 30,000 ms gives 25 and
        // 30,600 ms gives 26 (25.5+0.5).
        int progress = (int) (mCurrentSeekTime * mSeekBarMax / mPlayer.getDuration() + 0.5);
        mPlayControlView.setSeekBarProgress(progress);
    }

    @Override
    public void dealSeekProgressAndTime(PlaybackVideoTimeModel interactionEntity, String position) {
        long currentPosition = 0;
        if ("start".equals(position)) {
            isStop = false;
            isFinish = false;
            currentPosition = (interactionEntity.getStartOffset() + 1) * 1000;
            LogUtil.i(TAG, "---dealSeekProgressAndTime---" + "start");
        } else if ("finish".equals(position)) {
            isStop = false;

            if (isFinish) {
                return;
            }
            isFinish = true;
            mOperateViewAnim.showAnim();
            currentPosition = (interactionEntity.getFinishOffset() + 1) * 1000;
            // Example: a finish offset of 200 with totalDuration 200 gives 201,000, clamped to
            // 200,000.
            if (currentPosition > (totalDuration * 1000)) {
                // 判断当前位置是否大于视频最大播放时间
                LogUtil.d(TAG, "dealSeekProgressAndTime currenmPlaySpeedtPosition > totalDuration  return " + "totalDuration " + totalDuration + " currentPosition " + currentPosition);
                currentPosition = (totalDuration) * 1000;
            }
            closePlaybackTimeFlag();
            // When the seek time is already past the segment end, only the chosen speed is
            // restored, with no jump.
            if (mCurrentSeekTime > currentPosition) {
                // 判断当前位置与拖到的最后位置，如果大于，就播放当前拖动的位置
                LogUtil.d(TAG, "dealSeekProgressAndTime  finish mCurrentSeekTime>currentPosition return");
                mPlayer.setSpeed(mPlaySpeed);
                return;
            }

        }
        LogUtil.d(TAG, "dealSeekProgressAndTime currentPosition " + currentPosition + " mCurrentSeekTime " + mCurrentSeekTime + " type " + position);
        mCurrentSeekTime = (int) currentPosition;
        mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
        int progress = (int) (mCurrentSeekTime * mSeekBarMax / mPlayer.getDuration());
        mPlayControlView.setSeekBarProgress(progress);
        mPlayer.seekTo(mCurrentSeekTime);
        if (mPlayerState == PLAYERSTATE.PLAYING) {
            LogUtil.d(TAG, "set play seek play current position " + mPlayer.getCurrentPosition());
            mPlayer.play();
        }
        // 设置播放状态
        if ("start".equals(position)) {
            mPlayer.setSpeed(1f);
            restart();
        } else if ("finish".equals(position)) {
            mPlayer.setSpeed(mPlaySpeed);
        }
    }

    public interface IPlaybackViewCallBack {
        void onActivityExit();

        void changeEyesProtect(boolean isChecked);
    }

    @Override
    public void resetSpeed() {
        mPlayer.setSpeed(mPlaySpeed);
    }

    public int getSpeedValue(int position) {
        // Maps menu positions 0 to 3 to tracking values 1 to 4; any other position gives 0.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 0;
    }

    @Override
    public float getCurrentPlaySpeed() {
        // Returns 1 when there is no player.
        if (mPlayer != null)
            return mPlayer.getspeed();
        return 1f;
    }

    protected ImageView mIvScreen;
    protected RelativeLayout mRlScreenChild;
    /**
     * Capture mode read by the screenshot callback: 0 saves the surface bitmap alone, 2 composites
     * it with the frame view.
     */
    private int screenType=0;


    /**
     * Id of the ConstraintLayout view the surface is centred on.
     */
    protected abstract int getRootViewId();

    /**
     * Must inflate the layout and assign every view field used in this class, because init calls
     * it before any of them are touched.
     */
    protected abstract void initView();

    public abstract void changeVideoSize(float width, float height, int rotate, float aspect);

    protected ImageView mIvAvater;
    protected RelativeLayout mRlhandUp;
    protected TextView mTvHandUpTip;
    protected TextView mSwitchLineLoading;
    protected TextView mTvVideoTip;
    protected RelativeLayout mRlscreen;
    protected BaseTopNavigationPlayBack mTopNavigationView;
    protected BaseMoreMenuSetViewPlayback mPlaybackMenuView;
    protected BaseSelectDefinitionView mDefinitionView;
    protected BasePlaybackControlView mPlayControlView;
    protected BasePlaybackNonWifiView nonWifiView;

    protected OperateViewTransAnimHolder mOperateViewAnim;
    protected PopTipsViewHolder mPopTipsViewHolder;
    protected TextView tvCoverTitle, btnCover;
    protected TimerUtil mCountDownTimer;
    protected View layoutLoading, layoutError;
    protected LoadingView loadingView;
    private static final String TAG = "BasePlaybackVideoView";
    protected OnlineExoPlayer mPlayer;
    protected boolean isInitVideo;

    protected boolean mSeekBarOperate = false;
    protected ProgressListener progressListener;
    protected NetWorkStateReceiver netReceiver;
    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;
    protected ImageView mHolderImageView;
    protected View layoutProcess;
    protected TextView tvProcessTime, tvTotalTime;
    protected View layoutToast;
    protected ProgressBar progressBarToast;
    protected ImageView imgToast;
    protected List<? extends PlaybackVideoTimeModel> playbackTimeModels;
    private PlaybackToast mPlayBackToast;
    protected int totalDuration;
    private PlayTask mPlayTask;
    private BufferErrTask mBufferErrTask;
    private int linePlayPosition = 0;
    protected int mStartTrackProgress;
    protected long seekDuration;
    /**
     * Target or last known position in ms; 0 and 1 both count as unset when updatePlayPack picks
     * the start point.
     */
    protected long mCurrentSeekTime = 0;
    // 每次设置结束时间的时候 跟当前时间是不是属于同一个时间坐标下
    protected volatile int isCurrentPosition = -1;
    /**
     * 0 means no automatic switch has been stamped.
     */
    protected Long lastChangeLineTime = 0L;
    protected Long currentChangeLineTime;
    protected boolean mIsPlaying = false;
    protected boolean isPlaySuccess = true;
    protected int fistFrameLoadTime;
    protected boolean switchLine = false;
    protected boolean isAutoSwitchLine = false;
    protected boolean isChangeDefinition = false;
    protected boolean isFirstPlay = true;
    protected boolean isRefresh = false;

    /**
     * Replaced in initData by the control view's real maximum.
     */
    protected double mSeekBarMax = 100;
    protected IOnRefreshListener onRefreshListener;
    protected PLAYERSTATE mPlayerState = PLAYERSTATE.PREPARE;
    protected PlaybackViewModel mViewModel;
    protected IPlaybackViewCallBack mPlaybackViewCallBack;

    protected FrameLayout mSeatFragment;

    /**
     * Milliseconds between PlayTask runs, 1000 until a speed is picked.
     */
    protected int mRefreshFrame = 1000;

    protected List<PlaybackViewModel.SpeedMode> mSpeedList;
    /**
     * Speed restored after segment ends and by resetSpeed.
     */
    protected float mPlaySpeed = 1f;
    protected ConstraintLayout mRootView;

    /**
     * Field initializers run after super(...) returns and before the rest of each constructor, so
     * init already sees these screen sizes.
     */
    int screenW = DensityUtil.getScreenWidth(getContext());
    int screenH = DensityUtil.getScreenHeight(getContext());

    public interface IOnRefreshListener {
        void refresh();
    }

    /**
     * Only calls super; init is not run, so the player, views and listeners are not set up.
     */
    public BasePlaybackVideoView(Context context) {
        super(context);
    }

    public BasePlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePlaybackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BasePlaybackVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
