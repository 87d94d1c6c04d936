/*
 * Hosts a short lesson video beside a web-based game and keeps the game in step with the video
 * player. Events from the PlayerEventBus drive it. Play-state updates show or hide the loading
 * view, the mask and the Lottie views, and pause, play or advance the game through the
 * SmallTeacherMccDataHandleManager singleton. Full-screen events move the controller between this
 * layout and the player area. setData registers this view as the manager's listener, starts the
 * game preview and hands the video URL to the player; the Lottie intro then starts playback when
 * it finishes. Web view size changes are sent to the page in dp, and release, also run on detach,
 * unregisters and frees the owned components.
 */
package com.garrora.saas.smallteacher.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.utils.AudioPlayerManager;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.utils.SmallTeacherMccDataHandleManager;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.saas.smallteacher.view.player.SmallTeacherPlayer;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebView;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebViewDataHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述:   布局 ：
 * 1. 整体为ConstrainLayout
 * 2. 播放器区域clSafe，游戏+视频区域clWebView
 */
public class SmallTeacherContentView extends ConstraintLayout implements PlayerEventBus.EventListener, View.OnClickListener, Animator.AnimatorListener, SmallTeacherMccDataHandleManager.MccDataHandleListener, View.OnLayoutChangeListener {

    /**
     * 播放器区域
     */
    private ConstraintLayout clSafe;

    /**
     * 滑块区域
     */
    private ConstraintLayout clSlide;

    /**
     * 游戏+视频区域父布局
     */
    private ConstraintLayout clWebView;

    /**
     * 播放相关
     */
    private SmallTeacherPlayerController controller;
    /**
     * Clicking this posts a ControllerPlayPauseEvent(true) on the bus instead of calling the
     * player directly.
     */
    private ImageView imgPlay;
    /**
     * Its visibility tells a first start from a resume in handlePlayStateUpdate; while idle its
     * progress is held at 1, so it shows its final frame.
     */
    private LottieAnimationView lottiePlay;
    /**
     * Mask made visible on PAUSED and ENDED and hidden once a non-first PLAYING arrives or the
     * intro animation starts.
     */
    private ConstraintLayout clPlay;
    private SmallTeacherDescView desc;//描述区
    /**
     * Its tag holds the URL that setVideoData passed to setVideoSource, so the ERROR branch can
     * rebuild the source; release sets it to null.
     */
    private SmallTeacherPlayer exoPlayer;
    private ConstraintLayout clLottie;

    /**
     * Visible only from a BUFFERING update until the next PLAYING, PAUSED or ENDED update.
     */
    private SmallTeacherLoadingView loadingView;

    /**
     * Plays the local intro sound with the Lottie animation; onAnimationEnd stops it.
     */
    private AudioPlayerManager audioPlayerManager;

    private SmallTeacherWebView webview;//webview

    private AdaptiveTextView tvNickName;

    /**
     * Alias of the ConstraintLayout parent id, used when the controller is constrained to this
     * view in full screen.
     */
    private final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;

    private static final String TAG = "SmallTeacherContentView";

    /**
     * Set from FULL_SCREEN events; it also selects the delay in changeWebSize, 0 ms in full screen
     * and 200 ms otherwise.
     */
    private boolean fullScreen = false;//控制条是否全屏
    /**
     * Starts at -1 so the first layout with a positive size always differs and is reported to the
     * page.
     */
    private int oldWidth = -1;        //上一次webview 宽
    private int oldHeight = -1;       //上一次webview 高
    /**
     * Read once per instance; it selects the inflated layout, the backgrounds, the nickname text
     * sizes and the controller height.
     */
    private final boolean isTablet = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;

    public SmallTeacherContentView(Context context) {
        this(context, null);
    }

    public SmallTeacherContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so every creation path runs init exactly once.
     */
    public SmallTeacherContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views must be bound before any step that touches fields. Listeners are registered before
     * loadGame, so the page's first layout already reaches onLayoutChange.
     */
    private void init(Context context) {
        // Both layouts must define every id that bindViews looks up; otherwise later steps
        // dereference null fields.
        int layout = isTablet ? R.layout.common_business_small_teacher_content_pad : R.layout.common_business_small_teacher_content_phone;
        LayoutInflater.from(context).inflate(layout, this);

        bindViews();
        initComponentState();
        registerListeners();
        initPlayers();
        loadGame();
    }


    private void bindViews() {
        clSafe = findViewById(R.id.cl_safe);
        clSlide = findViewById(R.id.cl_slide);
        clWebView = findViewById(R.id.cl_webview);
        clLottie = findViewById(R.id.cl_lottie);
        clPlay = findViewById(R.id.cl_play);
        controller = findViewById(R.id.controller);
        imgPlay = findViewById(R.id.img_play);
        lottiePlay = findViewById(R.id.lottie_play);
        desc = findViewById(R.id.desc);
        webview = findViewById(R.id.webview);
        exoPlayer = findViewById(R.id.player);
        loadingView = findViewById(R.id.loading);
        tvNickName = findViewById(R.id.tv_nickname);
    }

    private void initComponentState() {
        // Holds the animation on its last frame until the first play resets it to 0.
        lottiePlay.setProgress(1f);
        // Clipping to the outline keeps children inside the background shape of both areas.
        clSafe.setClipToOutline(true);
        clWebView.setClipToOutline(true);

        // Returning true consumes every touch, so the game page is never operated by hand; it
        // changes only through messages sent by the manager.
        webview.setOnTouchListener((v, event) -> true);
    }

    private void registerListeners() {
        // Must be paired with unregister in release, or the bus keeps a reference to this view.
        PlayerEventBus.getInstance().register(this);
        imgPlay.setOnClickListener(this);
        lottiePlay.addAnimatorListener(this);
        // Layout changes of the web view drive the resize messages sent to the page.
        webview.addOnLayoutChangeListener(this);
    }

    private void initPlayers() {
        audioPlayerManager = new AudioPlayerManager();
    }

    /**
     * Only FULL_SCREEN, STATE_UPDATE and SEEK are handled. Each cast relies on the event's type
     * matching its class.
     */
    @Override
    public void onEvent(PlayerEvent event) {
        if (event == null) return;
        switch (event.type) {
            case FULL_SCREEN:
                fullScreen = ((PlayerEvent.ControllerFullScreenEvent) event).isFullScreen();
                adjustControllerLayout(fullScreen);
                break;
            case STATE_UPDATE:
                handlePlayStateUpdate((PlayerEvent.PlayerStateUpdateEvent) event);
                break;
            case SEEK:
                handleSeekEvent((PlayerEvent.ControllerSeekEvent) event);
                break;
        }
    }

    private void handlePlayStateUpdate(PlayerEvent.PlayerStateUpdateEvent event) {
        PlayerEvent.PlayState state = event.getState();
        if (state == null) {
            return;
        }
        //同步播放或进度来同步控制游戏状态
        switch (state) {
            case PLAYING:
                LogUtil.d(TAG, "接受到：播放");
                loadingView.setVisibility(GONE);//取消缓冲弹出层
                SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(false);
                // A first play is position 0 or less while the intro is still visible: the intro
                // and its sound start from frame 0 and the mask stays. A resume at, for example,
                // 12000 ms takes the else branch and hides the mask and the intro.
                boolean firstPlay = event.getCurrentPosMs() <= 0 && lottiePlay.getVisibility() == VISIBLE;
                if (firstPlay) {
                    lottiePlay.setProgress(0f);
                    lottiePlay.playAnimation();

                    audioPlayerManager.playLocal(getContext(), R.raw.st_play_audio);
                } else {
                    clPlay.setVisibility(GONE);//取消遮罩层
                    lottiePlay.setVisibility(GONE);
                }
                break;
            case PAUSED:
                LogUtil.d(TAG, "接受到：暂停");
                loadingView.setVisibility(GONE);//取消缓冲弹出层
                SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                // The mask is shown only when it is hidden and the intro is not visible, so it is
                // never stacked on a visible intro.
                if (clPlay.getVisibility() == GONE && lottiePlay.getVisibility() != VISIBLE) {
                    clPlay.setVisibility(VISIBLE);
                }
                // At position 0 the intro is shown again, so the next PLAYING counts as a first
                // play; any later position keeps it hidden.
                if (exoPlayer.getCurrentPosition() <= 0) {//初始状态
                    lottiePlay.setVisibility(VISIBLE);
                } else {
                    lottiePlay.setVisibility(GONE);
                }
                break;
            case UPDATE://同步进度
                // The position is cast to int milliseconds before the game is advanced.
                SmallTeacherMccDataHandleManager.getInstance().onProgressUpdate((int) event.getCurrentPosMs());
                break;
            case BUFFERING://缓冲中
                LogUtil.d(TAG, "接受到：缓冲中");
                loadingView.setVisibility(VISIBLE);
                break;
            case ERROR:
                SmallTeacherLog.logE(getClass().getSimpleName(), "播放器错误回调");
                LogUtil.d(TAG, "接受到：错误");
                //播放器播放失败，从当前进度再次播放
                if (exoPlayer != null) {
                    // An empty tag means setVideoData never set a source, so nothing is retried.
                    String tag = (String) exoPlayer.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        // The position is read before setVideoSource resets the player. An error
                        // at 45000 ms reloads the same URL, seeks back to 45000 and starts again.
                        long currentPosition = exoPlayer.getCurrentPosition();
                        exoPlayer.setVideoSource(tag);
                        exoPlayer.seekTo(currentPosition);
                        exoPlayer.start();
                    }
                }
                break;
            case ENDED:
                LogUtil.d(TAG, "接受到：播放完成");
                loadingView.setVisibility(GONE);//取消缓冲弹出层

                //播放结束后，重置mcc游戏
                SmallTeacherMccDataHandleManager.getInstance().startPreviewGame();

                // Showing the intro and the mask with a restarted preview lets the next play at
                // position 0 run the intro again.
                lottiePlay.setVisibility(VISIBLE);
                clPlay.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * 处理进度拖动事件
     */
    private void handleSeekEvent(PlayerEvent.ControllerSeekEvent event) {
        // The game is rebuilt from the dragged-to position, not advanced from the last UPDATE.
        SmallTeacherMccDataHandleManager.getInstance().resetSyncDataToGame((int) event.getPositionMs());//按拖动后的进度重新同步mcc游戏数据
    }

    /**
     * 根据全屏状态调整控制条的显示
     * 1，调整背景及姓名大小
     * 2,调整控制条位置
     */
    private void adjustControllerLayout(boolean isFullScreen) {

        // The tag marks the controller as laid out at least once; onAnimationStart checks it
        // before the first layout.
        clSafe.setTag(true);

        //全屏时去掉播放器区域背景
        if (isTablet) {
            clSafe.setBackground(isFullScreen ? null : ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_7f7337_10));
        } else {
            clSafe.setBackground(isFullScreen ? null : ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_7f7337_7));
        }

        //调整 显示姓名大小
        if (isTablet) {
            tvNickName.setDesignTextSize(isFullScreen ? 20f : 9f);
        } else {
            tvNickName.setDesignTextSize(isFullScreen ? 13f : 5f);
        }

        //扭转view 层级关系
        ViewParent parent = controller.getParent();
        // The controller is detached first because addView throws when the child already has a
        // parent.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(controller);
        }

        //pad 全屏与非全屏 高度一致，phone 全屏与非全屏高度不一致
        int controllerHeight =
                isTablet ?
                        ScreenUtil.dip2px(getContext(), CONTROLLER_HEIGHT_FULL_SCREEN) :
                        ScreenUtil.dip2px(getContext(), isFullScreen ? CONTROLLER_HEIGHT_FULL_SCREEN : CONTROLLER_HEIGHT_NORMAL);


        //控制条背景：pad 或全屏时一致，phone 非全屏时使用单独的背景
        Drawable controllerBackground = null;
        // The tablet uses one background in both states; the phone uses a separate one outside
        // full screen.
        if (isTablet) {
            controllerBackground = ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_custom_shape);
        } else {
            controllerBackground = isFullScreen ?
                    ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_custom_shape) :
                    ContextCompat.getDrawable(getContext(), R.drawable.common_business_st_custom_shape_26);
        }
        controller.setBackground(controllerBackground);


        // The set is cloned after addView, so it includes the controller, and it is applied to the
        // same parent it was cloned from.
        ConstraintSet constraintSet = new ConstraintSet();
        if (isFullScreen) {
            addView(controller);
            constraintSet.clone(this);
            constraintSet.connect(controller.getId(), ConstraintSet.START, PARENT_ID, ConstraintSet.START);
            constraintSet.connect(controller.getId(), ConstraintSet.END, PARENT_ID, ConstraintSet.END);
            constraintSet.connect(controller.getId(), ConstraintSet.BOTTOM, PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            clSafe.addView(controller);
            constraintSet.clone(clSafe);
            // These ids must be children of clSafe for the constraints to resolve. The controller
            // then spans from the web view's start to the slide area's end, on the web view's
            // bottom edge.
            constraintSet.connect(controller.getId(), ConstraintSet.START, clWebView.getId(), ConstraintSet.START);
            constraintSet.connect(controller.getId(), ConstraintSet.END, clSlide.getId(), ConstraintSet.END);
            constraintSet.connect(controller.getId(), ConstraintSet.BOTTOM, clWebView.getId(), ConstraintSet.BOTTOM);
        }
        // Tablet: 44 dp in both states. Phone: 44 dp in full screen and 32 dp otherwise, converted
        // to px by ScreenUtil.
        constraintSet.constrainHeight(controller.getId(), controllerHeight);
        constraintSet.applyTo(isFullScreen ? this : clSafe);

        //刷新mcc 游戏画面
        resetRenderGameFrame();
    }

    //重新渲染游戏帧：静音后短暂播放再暂停
    private void resetRenderGameFrame() {
        //视频未在播放时，通知游戏刷新一帧
        if (!exoPlayer.isPlaying()) {
            // When the video is not playing, the game is muted and unpaused, then paused again
            // after 310 ms, so it redraws at the new size without sound.
            SmallTeacherMccDataHandleManager.getInstance().setMccMute(true);//游戏静音
            SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(false);
            postDelayed(() -> {
                SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                //按视频地址决定游戏是否保持静音
                if (exoPlayer != null) {
                    String videoUrl = exoPlayer.getVideoUrl();
                    // The game stays muted when the video URL contains one of these path segments
                    // and is unmuted otherwise. If release has cleared the player by the time this
                    // runs, the game stays muted.
                    if (!TextUtils.isEmpty(videoUrl) && (videoUrl.contains("/iOS/") || videoUrl.contains("/android/") || videoUrl.contains("/harmony/"))) {
                        SmallTeacherMccDataHandleManager.getInstance().setMccMute(true);
                    } else {
                        SmallTeacherMccDataHandleManager.getInstance().setMccMute(false);
                    }
                }
            }, 310);
        }
    }

    private void loadGame() {
        // An empty path is only logged, and the web view stays unloaded.
        String webPath = SmallTeacherWebViewDataHandler.getAfterMccIndexPath();
        if (TextUtils.isEmpty(webPath))
            SmallTeacherLog.logE(getClass().getSimpleName(), "游戏离线链接错误");
        else {
            webview.loadUrl(webPath);
            SmallTeacherLog.logE(getClass().getSimpleName(), "开始加载游戏");
        }
    }

    /**
     * A null model is ignored. The listener is set before the preview starts, so messages the
     * manager sends from then on reach sendMsgToJS.
     */
    public void setData(SmallTeacherModel data) {
        if (data == null) return;

        SmallTeacherMccDataHandleManager.getInstance().setMccDataHandleListener(this);

        initMcc();

        SmallTeacherDetailModel smallTeacherDetailModel = data.getSmallTeacherDetailModel();
        if (smallTeacherDetailModel != null)
            setVideoData(smallTeacherDetailModel.getVideoUrl());

        SmallTeacherQuestionDetailModel smallTeacherQuestionDetailModel = data.getSmallTeacherQuestionDetailModel();
        if (smallTeacherQuestionDetailModel != null) {
            SmallTeacherQuestionDetailModel.CourseInfoBean courseInfo = smallTeacherQuestionDetailModel.getCourseInfo();
            if (courseInfo != null) {
                if (desc != null) desc.setData(courseInfo);
                // An empty student name falls back to the stored "user_name" preference.
                tvNickName.setText(
                        TextUtils.isEmpty(courseInfo.getStudentName()) ? PreferenceUtil.getStr("user_name") : courseInfo.getStudentName());
            }
        }
    }

    /**
     * Only the first list entry is used, and a null at any level returns silently. The transcoded
     * URL is preferred: with it empty and the source "x", "x" is played and stored as the tag.
     */
    private void setVideoData(List<SmallTeacherDetailModel.VideoUrlBean> videoUrl) {
        if (videoUrl == null || videoUrl.isEmpty()) return;
        SmallTeacherDetailModel.VideoUrlBean videoBean = videoUrl.get(0);
        if (videoBean == null) return;
        SmallTeacherDetailModel.VideoUrlBean.VideoInfoBean videoInfo = videoBean.getVideoInfo();
        if (videoInfo == null) return;

        String transCodeUrl = videoInfo.getTranscodeVideoUrl();
        String videoSource = videoInfo.getVideoUrl();

        if (TextUtils.isEmpty(transCodeUrl)) {
            transCodeUrl = videoSource;
        }
        if (!TextUtils.isEmpty(transCodeUrl) && exoPlayer != null) {
            exoPlayer.setVideoSource(transCodeUrl);
            exoPlayer.setTag(transCodeUrl);
        } else {
            SmallTeacherLog.logE(getClass().getSimpleName(), "视频资源错误，" + (exoPlayer == null ? "播放器实例为null" : "url为空"));
        }
    }

    @Override
    public void onClick(View v) {
        // Both MethodAgent calls run on every click. When trackSwitch is set, the method returns
        // before posting anything.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.img_play) {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(true));
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LogUtil.d(TAG, "Lottie动画开始 隐藏暂停视图 、 暂停播放器、动态调整课件比例");
        if (clPlay != null) {
            clPlay.setVisibility(GONE);
        }
        PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(false));
        PlayerEventBus.getInstance().post(new PlayerEvent.ControllerSeekEvent(0));

        //尚未调整过控制条布局时，先按非全屏布局
        if (clSafe.getTag() == null) {
            adjustControllerLayout(false);
        }

        if (controller != null) {
            controller.setVisibility(GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogUtil.d(TAG, "Lottie动画结束 暂停Lottie并隐藏 、隐藏暂停视图、 停止音频播放器、播放视频");
        if (lottiePlay != null) {
            lottiePlay.cancelAnimation();
            lottiePlay.setVisibility(GONE);
            lottiePlay.setProgress(1);
        }
        if (clPlay != null) {
            clPlay.setVisibility(GONE);
        }

        if (audioPlayerManager != null) {
            audioPlayerManager.stop();
        }

        if (exoPlayer != null) {
            exoPlayer.start();
        }

        if (controller != null) {
            controller.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    /**
     * Called by the manager to forward game data to the page; after release the web view is null
     * and messages are dropped.
     */
    @Override
    public void sendMsgToJS(JSONObject object) {
        if (webview != null)
            webview.postMessageToJs(object);
    }

    /**
     * 开始预览游戏
     */
    private void initMcc() {
        SmallTeacherMccDataHandleManager.getInstance().startPreviewGame();
    }

    /**
     * Each component is nulled after release, so a second call skips the ones already freed. The
     * manager listener is cleared last, so sendMsgToJS is no longer called.
     */
    public void release() {
        PlayerEventBus.getInstance().unregister(this);

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        if (webview != null) {
            webview.removeOnLayoutChangeListener(this);
            webview.release();
            // Removing the web view from its parent detaches it from the hierarchy after its own
            // release.
            ViewGroup parent = (ViewGroup) webview.getParent();
            if (parent != null)
                parent.removeView(webview);
            webview = null;
        }

        if (controller != null) {
            controller.release();
            controller = null;
        }

        if (desc != null) {
            desc.release();
            desc = null;
        }

        if (audioPlayerManager != null) {
            audioPlayerManager.release();
            audioPlayerManager = null;
        }

        SmallTeacherMccDataHandleManager.getInstance().setMccDataHandleListener(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //webview尺寸改变时通知H5
        int width = right - left;
        int height = bottom - top;

        if (width <= 0 || height <= 0) return;

        if (width != oldWidth || height != oldHeight) {
            changeWebSize(width, height);
            oldWidth = width;
            oldHeight = height;
        }
    }

    /**
     * 通知H5 webview尺寸改变
     */
    private void changeWebSize(double width, double height) {
        if (webview != null && getContext() != null)
            postDelayed(() -> {
                try {
                    double webDensity = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
                    //像素换算为dp，向上取整
                    double webWidth = Math.ceil(width / webDensity);
                    double webHeight = Math.ceil(height / webDensity);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("width", webWidth);
                    jsonObject.put("height", webHeight);
                    if (webview != null) {
                        webview.resizeCW(jsonObject);
                    }
                } catch (Exception e) {
                }
            }, fullScreen ? 0 : 200);

    }

    /**
     * Gives callers access to the intro animation view.
     */
    public LottieAnimationView getLottieView() {
        return lottiePlay;
    }

    /**
     * Activity 对应的生命周期
     */
    public void onResume() {
        if (exoPlayer != null) {
            resetRenderGameFrame();
        }
    }

    /**
     * Pauses only the video; the game is not paused here directly.
     */
    public void onPause() {
        if (exoPlayer != null) exoPlayer.pause();
    }

    /**
     * Both heights are in dp; adjustControllerLayout converts them to pixels.
     */
    private static final int CONTROLLER_HEIGHT_FULL_SCREEN = 44;//全屏控制条高度
    private static final int CONTROLLER_HEIGHT_NORMAL = 32;     //非全屏控制条高度
}
