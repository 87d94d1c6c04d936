/*
 * Coordinates the playback content layer. initContentView takes each sub-controller from the
 * subclass (player, player control, interaction, chat, achievement, accompany teacher video, float
 * window) and registers its view model on the layer view model. The listeners wired in
 * onCreatedView dereference those controllers, so initContentView has to run first. Events from
 * the event bus, the class view model and the video view are routed to these sub-controllers.
 * Interaction start and finish pause, seek and resume the video, and a main-looper handler holds a
 * timed restart task. Hand-up, screenshots and two ten-second progress timers run between onStart
 * and onStop.
 */
package com.garrora.xol.online.playback.common.layer.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.AbstractCourseGameFragment;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.interact.voicebarrage.view.AbstractVoiceBarrageFragment;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.utility.ImageUtils;
import com.garrora.xol.newclass.utility.ScreenUtils;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity;
import com.garrora.xol.online.playback.common.PlayBackInteractHelper;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackRtcScreenSharing;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewModel;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.FaceTimeAckBean;
import com.garrora.xol.online.playback.common.model.FaceTimeStatusBean;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackScreenSharingAckBean;
import com.garrora.xol.online.playback.common.model.PlaybackScreenSharingBean;
import com.garrora.xol.online.playback.common.model.PlaybackToast;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic;
import com.garrora.xol.online.playback.common.video.CenterTipsViewHolder;
import com.garrora.xol.online.playback.common.video.ChangeTipViewHolder;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.ReviewTipsViewHolder;
import com.garrora.xol.online.playback.common.video.VideoSpeedTipViewHolder;
import com.garrora.xol.online.playback.common.video.interfaces.PopTipListener;
import com.garrora.xol.online.playback.common.video.interfaces.ProgressListener;
import com.garrora.xol.online.playback.common.video.interfaces.ReviewTipListener;
import com.garrora.xol.online.playback.common.video.interfaces.VideoSpeedTipListener;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyTeacherView;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;
import com.garrora.xol.online.playback.common.view.PlayBackCustomDialog;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * func:视频区域渲染控制器与ViewModel响应交互
 **/
public abstract class BasePlaybackContentLayerController<O extends BasePlaybackContentLayerVM, V extends ViewBinding> extends PlaybackLayerController<O, V> {
    /**
     * Used as the log tag and as the main module name of the remote hand-up logs.
     */
    public static final String TAG = "BasePlaybackContentLayerController";
    /*兼容新方案*/
    protected boolean isNewSplitPlayback;
    //陪伴老师logo
    protected ImageView contentLayerTeacherImg;
    //陪伴老师视频容器
    protected FrameLayout accompanyTeacherVideoArea;
    //陪伴老师视频和屏幕共享聊天画面
    protected BaseAccompanyTeacherView accompanyTeacherView;
    //陪伴老师屏幕共享
    protected FrameLayout accompanyTeacherScreenShareView;
    //陪伴老师小提示
    protected TextView accompanyTip;

    //陪伴老师视频画面控制器
    private BasePlaybackAccompanyTeacherVideoViewController<?, ?> accompanyTeacherVideoViewController;
    //聊天区域的控制器
    private BasePlaybackChatViewController<?, ?> chatViewController;
    //课件区域的控制器
    private BasePlaybackPlayerViewController<BasePlaybackPlayerViewModel, ?> courseWareViewController;
    //课件播放控制器
    private BasePlaybackPlayerControlController<BasePlaybackPlayerControlViewModel, ?> playerControlViewController;
    //录播互动
    private BasePlaybackInteractionViewController<BasePlaybackInteractionViewModel, ?> interactionViewController;
    //我的成就
    private BasePlaybackMyAchievementViewController<?, ?> myAchievementViewController;
    //浮层
    private BasePlaybackFloatWindowViewController<?, ?> floatWindowViewController;
    /**
     * When a subclass sets this before initListener runs, it gets a click listener that only
     * reports to MethodAgent. Clicks on the content area are therefore taken by it and do not fall
     * through to views below.
     */
    protected View mContentView;
    //课件播放器区域（子类从布局中取得）
    protected FrameLayout mPlayerViewContainer;
    /*是否为上课或练习模式*/
    private boolean isShowTeacherView;
    /**
     * Last value delivered by the attention LiveData. getShowTeacherView reads it to choose GONE
     * or VISIBLE for the teacher logo.
     */
    private boolean isAttention;
    /**
     * Raised-hand flag. handup toggles it, and states 1 and 2 from the screenshot bus set it.
     * handupTask sends it as "on" or "off".
     */
    private boolean handupState = false;
    /**
     * The two timers are created lazily in startTimer1 and startTimer2, and onStop cancels and
     * clears them.
     */
    private Timer mTimer;
    private Timer mTimer2;
    /**
     * True between the "start" and any other value on the playback_interact_start_end bus. While
     * true, screen sharing is rejected and hand-up does not pause the video.
     */
    private boolean isInteracting;
    protected int firstFinishClass = 0;//是否点击课堂表，1-不完整0-完整 ，2-未录制
    /**
     * Assigned only in initPlaybackVideo, which runs from handup and screenShot. Until one of
     * those has run, the screen-sharing pause finds it null and skips.
     */
    private PlaybackPlayerView mPlaybackPlayer = null;
    /**
     * Copied from PlaybackAIViewModel.isPlayback. When false, getShowTeacherView returns false
     * without touching the logo.
     */
    private boolean isPlayback;
    /**
     * Updated by the video view's classStatus callback. getShowTeacherView treats "classBefore"
     * and "classAfter" differently from every other value, including this default.
     */
    private String classStatus = "classMid";
    /**
     * AI layout value, where 1 selects the new split layout. It is read by the classStatus
     * callback and by the attention observer's logo choice.
     */
    private int layout = 0;
    /**
     * Holds the seek-bar tip holder used by the pop listener's show and hide. mPopTipsViewHolder
     * below is a different holder, the center catalog tip.
     */
    private PopTipsViewHolder mPopTipViewHolder;
    private PlayBackInteractHelper mPlayBackInteractHelper;
    /**
     * Main-looper handler, created lazily in handleMsg, the answer observer and the interaction
     * start observer. It carries mVideoRestartTask, so every removal of that task must use this
     * same handler.
     */
    private Handler handler = null;
    /**
     * Passed to startV2 when the video view asks for a refresh. It stays null if setMdataSource
     * was never called.
     */
    private String mDataSource;
    /**
     * Scheduled when a pausing, time-limited interaction starts. It resumes the video and closes
     * the interaction once the allowed time runs out. An answer, the end-interaction button and
     * onDestroyView remove it.
     */
    private Runnable mVideoRestartTask = new Runnable() {
        @Override
        public void run() {
            // The video view is restarted first, then the helper closes the interaction. Either
            // step is skipped when its owner is null.
            if (courseWareViewController != null) {
                courseWareViewController.getmPlaybackVideoView().restart();
            }

            if (mPlayBackInteractHelper != null) {
                mPlayBackInteractHelper.closeInteract();
            }
        }
    };
    private ChangeTipViewHolder mChangeTipViewHolder;
    private ReviewTipsViewHolder mReviewTipsViewHolder;
    private CenterTipsViewHolder mPopTipsViewHolder;//视频跳转提示
    private VideoSpeedTipViewHolder mVideoSpeedTipViewHolder;//视频加速提示
    /**
     * Both observers are built in initAccompanyObservers and registered in initListener. They must
     * exist before registration.
     */
    private Observer<String> faceTimeStartEndOb;
    private Observer<String> screenSharingOb;
    /**
     * Replaced on every "start" event. A later stop event only reaches the most recent instance.
     */
    private PlaybackRtcScreenSharing playbackRtcScreenSharing;
    /**
     * Set when the class view model's stop event finishes an interaction that has a current model.
     * finishInteractFragment then skips notifying the fragment and resets the flag, so it affects
     * one finish only.
     */
    private boolean isFinishFromFragment = false;
    /**
     * Built on the first start event and reused afterwards. Its button handlers read
     * currentFaceTimeStatusBean, not the bean the dialog was built with.
     */
    private PlayBackCustomDialog playBackCustomDialog;
    private FaceTimeStatusBean currentFaceTimeStatusBean;

    public BasePlaybackContentLayerController(Context context) {
        super(context);
    }

    /**
     * Releases the player of the courseware video view. Nothing happens if the controller or its
     * video view is absent.
     */
    public void release() {
        if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
            courseWareViewController.getmPlaybackVideoView().release();
        }
    }

    /**
     * 创建View，并初始化绑定，给mRootView赋值
     */
    @Override
    protected void initContentView() {
        //数据绑定
        playerControlViewController = getPlayerControlViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setPlayerControlViewModel(playerControlViewController.getSubViewModel());

        // Tip holders are taken from the subclass here, before onCreatedView wires listeners. The
        // listeners null-check each holder, so a subclass may return null for any of them.
        mPopTipsViewHolder = getCenterTipsViewHolder();
        mReviewTipsViewHolder = getReviewTipsViewHolder();
        mVideoSpeedTipViewHolder = getVideoSpeedTipViewHold();
        mChangeTipViewHolder = getChangeTipViewHolder();
        mPopTipViewHolder = getPopTipsViewHolder();

        // The player controller receives mPlayBackInteractHelper as it stands now, so
        // setmPlayBackInteractHelper must be called before this point. It also receives the
        // control view of the player control controller fetched above, which is why that
        // controller comes first.
        courseWareViewController = getPlayerViewController();
        courseWareViewController.setInteractionHelper(mPlayBackInteractHelper);
        courseWareViewController.setmPlaybackControlView(playerControlViewController.getmPlaybackControlView());
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setPlayerViewModel(courseWareViewController.getSubViewModel());

        // Each sub view model is stored on the layer view model. Later observers reach it from
        // there, for example the speed LiveData of the player control view model.
        interactionViewController = getInteractionViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setInteractionViewModel(interactionViewController.getSubViewModel());

        // The chat, achievement, accompany and float-window view models are cast to their base
        // types before being stored on the layer view model.
        chatViewController = getChatViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setChatViewModel((BasePlaybackChatViewModel) chatViewController.getSubViewModel());

        myAchievementViewController = getMyAchievementViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setMyAchievementViewModel((BasePlaybackMyAchievementViewModel) myAchievementViewController.getSubViewModel());

        accompanyTeacherVideoViewController = getAccompanyTeacherVideoViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setAccompanyTeacherVideoViewModel((BasePlaybackAccompanyTeacherVideoViewModel) accompanyTeacherVideoViewController.getSubViewModel());

        floatWindowViewController = getFloatWindowViewController();
        ((BasePlaybackContentLayerVM) getLayerViewModel()).setFloatWindowViewModel((BasePlaybackFloatWindowViewModel) floatWindowViewController.getSubViewModel());
    }

    /**
     * Observers are built before initListener so that the observer fields are non-null when
     * initListener registers them on the event bus.
     */
    @Override
    protected void onCreatedView(View rootView) {
        initAccompanyObservers();
        initListener();
    }

    /**
     * Only creates the face-time and screen-sharing observers. They take effect once initListener
     * registers them against mLifecycleOwner.
     */
    private void initAccompanyObservers() {
        //1v1音视频通话 监听
        faceTimeStartEndOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.e("BSLog", () -> "音视频联通状态 s === " + s);
                // The JSON payload is parsed into a bean. An action of "start" opens the
                // accept/deny dialog; any other action closes it and may restore the views.
                FaceTimeStatusBean bean = GsonUtils.parseJsonWithGson(s, FaceTimeStatusBean.class);
                if (bean.action.equals("start")) {
                    showVideoChatingDialog(bean);
                } else {
                    dismissVideoChatingDialog();
                    // The restore steps run only while the global chatting flag is true, and the
                    // flag is cleared at the end. A repeated end event therefore only closes the
                    // dialog.
                    if (AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                        // fromOffline picks the toast text: the teacher went offline, or the
                        // private chat ended normally.
                        if (bean.fromOffline) {
                            Toasty.showToast(AppGlobal.application, "老师离线，私聊自动断开");
                        } else {
                            Toasty.showToast(AppGlobal.application, "私聊已结束");
                        }
                        // In the new split layout the area is made INVISIBLE so it keeps its
                        // space. Otherwise GONE collapses it.
                        if (isNewSplitPlayback) {
                            accompanyTeacherVideoArea.setVisibility(View.INVISIBLE);
                        } else {
                            accompanyTeacherVideoArea.setVisibility(View.GONE);
                        }
                        // The logo returns only if both isShowTeacherView and isPlayback are true.
                        // Otherwise it is hidden but keeps its space.
                        if (!isShowTeacherView || !isPlayback) {
                            contentLayerTeacherImg.setVisibility(View.INVISIBLE);
                        } else {
                            contentLayerTeacherImg.setVisibility(View.VISIBLE);
                        }
                        // Brings back the live/screen-share view that the accept handler hid.
                        accompanyTeacherView.setVisibility(View.VISIBLE);
                        //停止我的成就计时器
                        if (myAchievementViewController != null) {
                            myAchievementViewController.stop1V1Chat();
                        }
                        // Hides the "1v1" tip that the accept handler showed after its 1200 ms
                        // delay.
                        if (accompanyTip != null) {
                            accompanyTip.setVisibility(View.GONE);
                        }
                        AppGlobal.getInstance().setAccompanyAudioVideoChating(false);
                    }
                }
            }
        };
        //屏幕共享监听
        screenSharingOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A "start" action begins screen sharing. Any other action stops the current
                // sharing if one exists.
                PlaybackScreenSharingBean bean = GsonUtils.parseJsonWithGson(s, PlaybackScreenSharingBean.class);
                if (bean.action.equals("start")) {
                    //当前正在添加互动，拒绝陪伴屏幕共享
                    if (isInteracting) {
                        // While an interaction plays, a reject ack is sent and the event is
                        // otherwise ignored. No sharing object is created and the video keeps
                        // playing.
                        screenSharingACK(false);//直接拒绝共享
                        return;
                    }

                    // The sharing object is built from each start event's bean.
                    playbackRtcScreenSharing = new PlaybackRtcScreenSharing(accompanyTeacherScreenShareView, bean);
                    // Sharing is started before the accept ack is sent, so the view is already
                    // rendering when the teacher is told.
                    playbackRtcScreenSharing.startScreenSharing();
                    //提示老师发起了屏幕共享
                    if (accompanyTip != null) {
                        // The tip shows the sharing icon when the drawable resolves. A null
                        // drawable leaves only the text.
                        Drawable drawable = getContext().getDrawable(R.drawable.online_xolsc_play_back_screen_sharing_icon);
                        accompanyTip.setText("老师开启了屏幕共享");
                        if (drawable != null) {
                            accompanyTip.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                        }
                        accompanyTip.setVisibility(View.VISIBLE);
                    }
                    //告诉老师接收屏幕共享
                    screenSharingACK(true);
                    //暂停视频播放
                    if (mPlaybackPlayer != null && mPlaybackPlayer.isPlaying()) {
                        mPlaybackPlayer.pause();
                    }
                } else {
                    // Stop is only called when a sharing object exists, and the tip is only hidden
                    // in that case.
                    if (playbackRtcScreenSharing != null) {
                        playbackRtcScreenSharing.stopScreenSharing();
                        //老师结束了屏幕共享
                        if (accompanyTip != null) {
                            accompanyTip.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
    }

    /**
     * 回复老师，接受或拒绝屏幕共享
     *
     */
    private void screenSharingACK(boolean accept) {
        // Builds the screen-sharing ack with actionType "accept" or "reject" and a fixed reason of
        // 1. It is posted as JSON with nulls kept on the same bus channel that sendRejectAck uses.
        PlaybackScreenSharingAckBean bean = new PlaybackScreenSharingAckBean();
        bean.type = "screenSharing";
        bean.action = "ack";
        bean.actionType = accept ? "accept" : "reject";
        bean.reason = 1;
        // The numeric student id is turned into a string by concatenation with "".
        bean.userId = "" + AppGlobal.getInstance().getUserInfo().stuId;
        String s = GsonUtils.toJsonWithSerializeNulls(bean);
        LiveDataBus.get().with("nim_student_to_teacher_info").postValue(s);
    }

    //音视频联通的弹窗展示
    private void showVideoChatingDialog(FaceTimeStatusBean faceTimeStatusBean) {
        // A builder and four resource strings are made on every call, but the builder is only used
        // the first time the dialog is null.
        PlayBackCustomDialog.Builder builder = new PlayBackCustomDialog.Builder(getContext());
        String title = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_title);
        String descStr = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_desc);
        String denyStr = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_deny);
        String acceptStr = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_accept);
        // The dialog is built once and reused for later start events. Its accept handler reads
        // the bean of the latest start event.
        currentFaceTimeStatusBean = faceTimeStatusBean;
        // The dialog is created once. It can be neither cancelled nor dismissed by an outside
        // touch, so only its buttons or an end event close it.
        if (playBackCustomDialog == null) {
            playBackCustomDialog = (PlayBackCustomDialog) builder.setTitle(title)
                    .setMessage(descStr)
                    .setNegativeButton(denyStr, (dialogInterface, i) -> {
                        // Deny sends a facetime reject ack to the teacher.
                        sendRejectAck();
                    }).setPositiveButton(acceptStr, (dialogInterface, i) -> {
                        // Accept shows the video area, calls setData, then starts the teacher
                        // stream with the latest bean. The stream start comes after setData.
                        if (accompanyTeacherVideoArea != null) {
                            accompanyTeacherVideoArea.setVisibility(View.VISIBLE);
                            accompanyTeacherVideoViewController.setData();
                            accompanyTeacherVideoViewController.initTeacherStream(currentFaceTimeStatusBean);
                        }
                        //隐藏直播画面
                        if (accompanyTeacherView != null) {
                            // Hides the live view while the private video is shown. The end
                            // handler makes it visible again.
                            accompanyTeacherView.setVisibility(View.GONE);
                        }
                        //开启我的成就界面计时器
                        if (myAchievementViewController != null) {
                            // Starts the achievement chat timer. The end event stops it with
                            // stop1V1Chat.
                            myAchievementViewController.start1V1Chat();
                        }
                        //显示1v1私聊的提示文案
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on a new main-looper handler 1200 ms after accept and
                                // re-checks accompanyTip at that time. The tip gets the
                                // phone-video icon when the drawable resolves.
                                if (accompanyTip != null) {
                                    Drawable drawable = getContext().getDrawable(R.drawable.online_phone_video);
                                    accompanyTip.setText("1v1私聊中");
                                    if (drawable != null) {
                                        accompanyTip.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                                    }
                                    accompanyTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 1200);
                    }).setCanceledOnTouchOutside(false).setCancelable(false).create();
        }
        // Shown on every start event, reusing the single dialog instance.
        playBackCustomDialog.show();
    }

    private void dismissVideoChatingDialog() {
        // Dismisses only a dialog that exists and is showing, so end events with no open dialog do
        // nothing here.
        if (playBackCustomDialog != null && playBackCustomDialog.isShowing()) {
            playBackCustomDialog.dismiss();
        }
    }

    //拒绝私聊
    private void sendRejectAck() {
        // Builds a facetime reject ack with a fixed device state of frontend, camera open and mic
        // open. It is posted as JSON with nulls kept on the student-to-teacher bus channel.
        FaceTimeAckBean bean = new FaceTimeAckBean();
        bean.type = "facetime";
        bean.action = "ack";
        bean.actionType = "reject";
        bean.userId = "" + AppGlobal.getInstance().getUserInfo().stuId;
        // The company learning info and its roomInfo are dereferenced without checks, so both must
        // be present when deny is pressed.
        bean.roomId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.roomId;
        bean.institutionId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.institutionId;
        FaceTimeAckBean.DeviceBean bean1 = new FaceTimeAckBean.DeviceBean();
        bean1.appMode = "frontend";
        bean1.camera = "open";
        bean1.mic = "open";
        bean.device = bean1;
        String s = GsonUtils.toJsonWithSerializeNulls(bean);
        LiveDataBus.get().with("nim_student_to_teacher_info").postValue(s);
    }

    /**
     * Must be set before initContentView to reach the player controller. The catalog-item and
     * interaction-times observers call it without a null check.
     */
    public void setmPlayBackInteractHelper(PlayBackInteractHelper mPlayBackInteractHelper) {
        this.mPlayBackInteractHelper = mPlayBackInteractHelper;
    }

    /**
     * 添加语音互动消息
     */
    public void handleMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        // Only "shootYourBullet" messages are handled. The work is posted with a 0 ms delay, so it
        // runs on a later main-loop turn instead of inside the caller.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (chatMessage != null && "shootYourBullet".equals(chatMessage.type) && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The state is ANSWER when the module is "ANSWER" and INIT for any other or
                    // null module. The type is always VOICE_BARRAGE.
                    InteractModel model = new InteractModel();
                    if (chatMessage.module != null && "ANSWER".equals(chatMessage.module)) {
                        model.setInteractEventState(InteractEventState.ANSWER);
                    } else {
                        model.setInteractEventState(InteractEventState.INIT);
                    }
                    model.setInteractEventType(InteractEventType.VOICE_BARRAGE);
                    model.setActId(InteractMessageUtil.getActId(chatMessage.body));
                    // module and command are written into the message's own body map, so every
                    // holder of that message sees the added keys.
                    Map body = chatMessage.body;
                    body.put("module", chatMessage.module);
                    body.put("command", chatMessage.command);
                    model.setData(body);
                    model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
                    model.setVersion(chatMessage.version);
                    // The fragment is looked up by the act id used as its tag. The event is
                    // delivered only if that fragment is a voice-barrage fragment.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(model.getActId());
                    if (fragment != null) {
                        if (fragment instanceof AbstractVoiceBarrageFragment) {
                            ((AbstractVoiceBarrageFragment) fragment).getBaseVM().onInteractEvent(model);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Wires every event source of the layer: click handlers, event-bus channels, class view model
     * LiveData and video view callbacks. Most observers use mLifecycleOwner, but a few use the
     * context cast to LifecycleOwner.
     */
    private void initListener() {
        /*点击安全区域的时候 关闭所有浮动框*/
        getSafetyArea().setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Tapping the safety area closes the marker change tip.
            if (mChangeTipViewHolder != null) {
                mChangeTipViewHolder.hideTip();
            }
        });
        /*拦截内容区域的点击*/
        if (mContentView != null) {
            mContentView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
            });
        }
        /*陪伴老师1V1视频通知*/
        LiveDataBus.get().with("nim_teacher_to_student_audio_video_start_end", String.class).observe(mLifecycleOwner, faceTimeStartEndOb);
        /*陪伴老师屏幕共享通知*/
        LiveDataBus.get().with("nim_teacher_to_student_screen_sharing", String.class).observe(mLifecycleOwner, screenSharingOb);
        //监听聊天区域添加消息 全部消息 只有陪伴互动支持
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getChannelMsgLiveData().observe(mLifecycleOwner, new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(TeacherPomeloManager.ChatMessage message) {
                // Point, arrival and settlement messages also go to the achievement controller.
                // Every non-null message then goes to handleMsg, which acts only on voice-barrage
                // messages.
                if (message != null) {
                    if (TextUtils.equals("playbackPoint", message.type) || TextUtils.equals("accompanyArrive", message.type) || TextUtils.equals("recordSettlement", message.type)) {//积分 出勤 结算
                        if (myAchievementViewController != null) {
                            myAchievementViewController.handlePomeloMsg(message);
                        }
                    }
                    //聊天
                    handleMsg(message);
                }
            }
        });
        //点击私聊 老师聊天小窗口  弹出IM聊天窗
        if (accompanyTeacherVideoViewController != null) {
            // Tapping the teacher chat view posts tool button 11 to the class view model and asks
            // for the IM fragment. Both happen only while MethodAgent.trackSwitch is false.
            accompanyTeacherVideoViewController.getTeacherChatView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (!MethodAgent.trackSwitch) {

                        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getButtonClickLiveData().setValue(new PlaybackToolButton(11));
                        LiveDataBus.get().with("show_im_fragment").postValue(true);
                    }
                }
            });
        }

        // The context is cast to LifecycleOwner, so it must be one. On "start" the flag is set and
        // the review and change tips close; any other value clears the flag.
        LiveDataBus.get().with("playback_interact_start_end", String.class).observe((LifecycleOwner) getContext(), s -> {
            if (s.equals("start")) {
                isInteracting = true;
                //隐藏复习提示
                if (mReviewTipsViewHolder != null) {
                    mReviewTipsViewHolder.hideTip();
                }
                if (mChangeTipViewHolder != null) {
                    mChangeTipViewHolder.hideTip();
                }
            } else {
                isInteracting = false;
            }
        });
        // "start" forwards mirror start to the player and any other value forwards mirror end.
        // Each is skipped when the player chain is incomplete.
        LiveDataBus.get().with("playback_mirror_status", String.class).observe((LifecycleOwner) getContext(), s -> {
            if ("start".equals(s)) {
                if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null && courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer != null) {
                    courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer.onMirrorStart();
                }

            } else {
                if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null && courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer != null) {
                    courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer.onMirrorEnd();
                }

            }
        });
        //监听点击关注老师事件
        if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
            // Registered only when the courseware controller and its video view exist. Each
            // attention change restyles the view through the subclass, moves the player, places
            // the achievement view and recolors the progress bar.
            courseWareViewController.getSubViewModel().getPlayBackAttentionModelLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    isAttention = aBoolean;
                    changeAttentionModelView(aBoolean);
                    // Relayout and the cut-teacher float view need the AI view model, so they are
                    // skipped until that LiveData holds a value.
                    if (((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackAIViewModelLD().getValue() != null) {
                        PlaybackAIViewModel value = ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackAIViewModelLD().getValue();
                        changeLayoutModelView(aBoolean, value.layout);
                        LogUtil.d(TAG, () -> "layout:" + value.layout + " isAttention" + aBoolean);
                        // Only the new split layout with attention shows the cut-teacher view,
                        // keyed by the current play id. The tutor flag is passed only during
                        // playback; otherwise false is passed.
                        if (aBoolean && value.layout == 1) {//新分屏 && 关注老师
                            // Hidden before it is shown again, so each attention event starts from
                            // a closed cut-teacher view.
                            floatWindowViewController.hidePlaybackCutTeacher();
                            //在浮窗中展示老师切屏之后的页面
                            Long currentId = courseWareViewController.getmPlaybackVideoView().getCurrentPlayId();
                            if (isPlayback) {
                                floatWindowViewController.showPlaybackCutTeacherView(currentId, AppGlobal.getInstance().isTutor());
                            } else {
                                floatWindowViewController.showPlaybackCutTeacherView(currentId, false);
                            }

                        } else {
                            //关闭切屏老师页面
                            floatWindowViewController.hidePlaybackCutTeacher();
                        }
                    }
                    if (aBoolean) {
                        // With attention, the logo uses the stored layout field: INVISIBLE for
                        // layout 1, GONE for anything else.
                        contentLayerTeacherImg.setVisibility(layout == 1 ? View.INVISIBLE : View.GONE);
                        // The container is emptied first because a view can have only one parent,
                        // and the achievement view is then handed to the float window.
                        getMyAchievementContainer().removeAllViews();
                        //展示我的成就
                        floatWindowViewController.showPlaybackAchievement(myAchievementViewController.getView());
                    } else if (floatWindowViewController.hidePlaybackAchievement()) {
                        // The view goes back to the container only when hidePlaybackAchievement
                        // returns true. isShowTeacherView is then recomputed, which also resets
                        // the logo.
                        getMyAchievementContainer().addView(myAchievementViewController.getView());
                        isShowTeacherView = getShowTeacherView(classStatus);
                    }
                    if (mReviewTipsViewHolder != null) {
                        mReviewTipsViewHolder.hideTip();
                    }
                    if (mChangeTipViewHolder != null) {
                        mChangeTipViewHolder.hideTip();
                    }
                    // Progress segment colors follow the attention mode. Each link of the chain is
                    // null-checked.
                    if (playerControlViewController != null && playerControlViewController.getmPlaybackControlView() != null && playerControlViewController.getmPlaybackControlView().mVideoSegmentProgressView != null) {
                        playerControlViewController.getmPlaybackControlView().mVideoSegmentProgressView.changesegmentProgressColor(aBoolean);
                    }

                }
            });

            // Forwards the review guide flag from the player view model to the class view model.
            courseWareViewController.getSubViewModel().getReviewGuideLD().observe(mLifecycleOwner, b -> {
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getReviewGuideLD().setValue(b);
            });

            //播放过程中添加标注
            courseWareViewController.getSubViewModel().getMarkBeanAddLD().observe(mLifecycleOwner, item -> {
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().addMarkItem(item);
            });

            //获取ViewModel中的播放时间
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getGetPlayTimeEventLD().observe(mLifecycleOwner, new Observer<Void>() {
                // Answers a play-time request by writing the video view's current play time into
                // the class view model's play-time LiveData.
                @Override
                public void onChanged(Void unused) {
                    //通知ViewModel更新播放时间
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getGetPlayTimeLD().setValue(courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime());
                }
            });

            // The controller is hidden while the review catalog is shown and shown again when it
            // closes, hence the negation.
            LiveDataBus.get().with("playback_review_catalog_show", Boolean.class).observe(mLifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    showAndHideController(!aBoolean);
                }
            });
        }
        if (playerControlViewController != null) {
            /*点击打点拖动 弹出复习提示*/
            playerControlViewController.getmPlaybackControlView().setClickCallBack(new BasePlaybackControlView.PointClickCallBack() {
                // Tapping a progress point shows the review tip for that point.
                @Override
                public void onPointClick(MultiTypePointView.Point point) {
                    if (mReviewTipsViewHolder != null) {
                        mReviewTipsViewHolder.showtip(point);
                    }
                }

                @Override
                public void hide(boolean isCancleOutTime) {
                    if (mReviewTipsViewHolder != null) {
                        if (isCancleOutTime) {
                            mReviewTipsViewHolder.hideTip();
                        } else {
                            mReviewTipsViewHolder.hide();
                        }
                    }
                    if (mChangeTipViewHolder != null) {
                        if (isCancleOutTime) {
                            mChangeTipViewHolder.hideTip();
                        } else {
                            mChangeTipViewHolder.hide();
                        }
                    }
                }

                @Override
                public void onShowPop(int index, View targetView) {
                    // Shows the marker change tip for the given index next to the target view.
                    if (mChangeTipViewHolder != null) {
                        mChangeTipViewHolder.show(index, targetView);
                    }
                }
            });
        }
        /*点击倍速 弹起/隐藏提示*/
        if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
            // Showing the speed tip posts 2.0 to the control view model's speed. Hiding it posts
            // the speed the video view passes. postValue delivers later on the main thread.
            courseWareViewController.getmPlaybackVideoView().setmVideoSpeedTipListener(new VideoSpeedTipListener() {
                @Override
                public void showPopTip() {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getPlayerControlViewModel().getSpeed().postValue(2.0f);
                    if (mVideoSpeedTipViewHolder != null) {
                        mVideoSpeedTipViewHolder.show();
                    }
                }

                @Override
                public void hidePopTip(float speed) {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getPlayerControlViewModel().getSpeed().postValue(speed);
                    if (mVideoSpeedTipViewHolder != null) {
                        mVideoSpeedTipViewHolder.hide();
                    }
                }
            });
            //播放过程中点击进度条显示提示
            courseWareViewController.getmPlaybackVideoView().setPopTipListener(new PopTipListener() {
                // Title, image, current time and total time go to the center catalog tip,
                // mPopTipsViewHolder.
                @Override
                public void showTtile(String title) {
                    if (mPopTipsViewHolder != null) {
                        mPopTipsViewHolder.setCatalogTitle(title);
                    }
                }

                @Override
                public void showImage(Bitmap bit) {
                    if (mPopTipsViewHolder != null) {
                        mPopTipsViewHolder.setCatalogIv(bit);
                    }
                }

                @Override
                public void showTime(String time) {
                    if (mPopTipsViewHolder != null) {
                        mPopTipsViewHolder.setCatalogTime(time);
                    }
                }

                @Override
                public void showTotalTime(String time) {
                    if (mPopTipsViewHolder != null) {
                        mPopTipsViewHolder.setCatalogTotalTime(time);
                    }
                }

                // show and hide go to the seek-bar tip, mPopTipViewHolder, while hidePopTip below
                // closes the center tip. The two holders have nearly the same name.
                @Override
                public void show(SeekBar view, String title, double position, String time) {
                    if (mPopTipViewHolder != null) {
                        mPopTipViewHolder.showTip(view, position, title, time);
                    }
                }


                @Override
                public void hidePopTip() {
                    if (mPopTipsViewHolder != null) {
                        mPopTipsViewHolder.hide();
                    }
                }

                @Override
                public void hide() {
                    if (mPopTipViewHolder != null) {
                        mPopTipViewHolder.hideTip();
                    }
                }
            });
            //复习标注监听事件
            courseWareViewController.getmPlaybackVideoView().setmReviewTipListener(new ReviewTipListener() {
                // Closes the review tip and the marker change tip together.
                @Override
                public void hidePopTip() {
                    if (mReviewTipsViewHolder != null) {
                        mReviewTipsViewHolder.hideTip();
                    }
                    if (mChangeTipViewHolder != null) {
                        mChangeTipViewHolder.hideTip();
                    }
                }
            });

        }
        /*视频刷新监听事件*/
        if (courseWareViewController != null) {
            // A refresh from the video view restarts loading through startV2 with the data source
            // from setMdataSource.
            courseWareViewController.getmPlaybackVideoView().setOnRefreshListener(new BaseTrisecPlaybackViedeoView.IOnRefreshListener() {
                @Override
                public void refresh() {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().startV2(mDataSource);
                }
            });
        }
        /*互动触发上报*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getInteractStop().observe(mLifecycleOwner, stopInteractPlayBackWrapper -> {
            // Acts only while the interaction controller holds a current model. The flag set here
            // tells finishInteractFragment not to notify the fragment again during the finish this
            // call starts.
            if (interactionViewController != null) {
                if (interactionViewController.getCurrentModel() != null) {
                    isFinishFromFragment = true;
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().finishInteractPlayBack(interactionViewController.getCurrentModel());
                }
            }
        });
        /*互动完成上报*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getFinishInteractPlayBackLD().observe(mLifecycleOwner, finishInteractPlayBackWrapper -> {
            // Runs the finish steps first, then logs the interaction end into the chat.
            if (finishInteractPlayBackWrapper != null) {
                finishInteractPlayBack(finishInteractPlayBackWrapper.getModel(), finishInteractPlayBackWrapper.getInteractType(), finishInteractPlayBackWrapper.isUser(), finishInteractPlayBackWrapper.isSeekToProgress());
                //播放互动结束消息打印
                if (chatViewController != null) {
                    chatViewController.handleInteractionStopEvent(finishInteractPlayBackWrapper);
                }
            }
        });
        /*互动继续执行*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlayEventLD().observe(mLifecycleOwner, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Resumes video playback when the class view model emits a play event.
                courseWareViewController.getmPlaybackVideoView().continuePlay();
            }
        });

        /*监听视频播放*/
        courseWareViewController.getmPlaybackVideoView().setChatProgressListener(new ProgressListener() {
            // Only progress not caused by a user drag updates the chat. Position is the play time
            // minus mClassBeforeDuration/1000; for example 300 and 60000 give 300 − 60 = 240.
            // Without an AI model the position is 0.
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean userSeekBy) {
                LogUtil.e(TAG, () -> "player onProgress..." + progress);
                if (!userSeekBy && getLayerViewModel() != null && ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel() != null) {
                    PlaybackAIViewModel viewAI = courseWareViewController.getmPlaybackVideoView().mViewAIModel;
                    int position = viewAI != null ? (int) (courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime() - (viewAI.mClassBeforeDuration) / 1000L) : 0;
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel().setChatMessages(position);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After a drag ends, the chat is synced with the same position formula, whoever
                // moved the bar.
                LogUtil.e(TAG, () -> "player onStopTrackingTouch...");
                if (getLayerViewModel() != null && ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel() != null) {
                    PlaybackAIViewModel viewAI = courseWareViewController.getmPlaybackVideoView().mViewAIModel;
                    int position = viewAI != null ? (int) (courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime() - (viewAI.mClassBeforeDuration) / 1000L) : 0;
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel().setChatMessages(position);
                }
            }

            @Override
            public void onPlayEnd() {
                // At the end of playback the chat is synced once more with the same formula.
                if (getLayerViewModel() != null && ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel() != null) {
                    PlaybackAIViewModel viewAI = courseWareViewController.getmPlaybackVideoView().mViewAIModel;
                    int position = viewAI != null ? (int) (courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime() - (viewAI.mClassBeforeDuration) / 1000L) : 0;
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getChatViewModel().setChatMessages(position);
                }
            }

            @Override
            public void onFirstPlay() {

            }

            @Override
            public void classStatus(String classStatus) {
                // Stores the status and recomputes the new split flag and the teacher-view flag,
                // which also updates the logo. It then tells the accompany controller. Setting the
                // attention LiveData to its own value makes the attention observer run again,
                // because LiveData notifies even when the value is unchanged.
                BasePlaybackContentLayerController.this.classStatus = classStatus;
                isNewSplitPlayback = (layout == 1 && !AppGlobal.getInstance().isTutor());
                isShowTeacherView = getShowTeacherView(classStatus);
                accompanyTeacherVideoViewController.setClassStatus(classStatus, isNewSplitPlayback);
                //重新通知课中数据变化
                Boolean value = ((BasePlaybackPlayerViewModel) courseWareViewController.getSubViewModel()).getPlayBackAttentionModelLiveData().getValue();
                ((BasePlaybackPlayerViewModel) courseWareViewController.getSubViewModel()).getPlayBackAttentionModelLiveData().setValue(value);
            }
        });
        /*互动区域是否显示关闭按钮*/
        courseWareViewController.getSubViewModel().getIsShowMaxLd().observe(mLifecycleOwner, b -> {
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getIsCourseMax().setValue(b);
        });
        /*切换线路显示提示*/
        courseWareViewController.getSubViewModel().getPlaybackLines().observe(mLifecycleOwner, playbackLineInfos -> {
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackLines().setValue(playbackLineInfos);
        });
        /*点击共同标注监听*/
        courseWareViewController.getSubViewModel().getIsShowMark().observe(mLifecycleOwner, b -> {
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().isShowMark().setValue(b);
        });
        /**
         * 监听从全景互动切换到视频互动
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getStopInteractPlayBackLD().observe(mLifecycleOwner, stopInteractPlayBackWrapper -> {
            ((BasePlaybackInteractionViewModel) interactionViewController.getSubViewModel()).getStopInteractPlayBackLD().setValue(stopInteractPlayBackWrapper);
        });
        /**
         * 成功获取到所有的课区间，加载到墙钟上
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getSuccessCatalogItemLD().observe(mLifecycleOwner, new Observer<List<CatalogItem>>() {
            // The helper filters the catalog items. A non-null result is drawn as sections against
            // the class total duration. A null helper here throws.
            @Override
            public void onChanged(List<CatalogItem> allCatalogItem) {
                List supportCaralog = mPlayBackInteractHelper.getSupportCatelogItem(allCatalogItem);
                if (supportCaralog != null) {
                    LogUtil.e("CatalogItemData", () -> "supportCaralog 数据：" + supportCaralog.size() + "" + "total:" + ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration());
                    courseWareViewController.getmPlaybackVideoView().setMultSection(supportCaralog, ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration());
                }

            }
        });

        /**
         * 先加载课程区间，再加载互动区间
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getSuccessCatalogInfoLD().observe(mLifecycleOwner, new Observer<List<PlaybackCoursewareUtil.CatalogInfo>>() {
            // Course catalog sections are drawn against the total duration. A null list is
            // ignored.
            @Override
            public void onChanged(List<PlaybackCoursewareUtil.CatalogInfo> catalogInfos) {
                if (catalogInfos != null) {
                    courseWareViewController.getmPlaybackVideoView().setCatalogInfo(catalogInfos, ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration());
                }
            }
        });
        /**
         * 课区间是否显示
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getSuccessCatalogInfoShowLD().observe(mLifecycleOwner, new Observer<Boolean>() {
            // Shows or hides the catalog sections on the video view.
            @Override
            public void onChanged(Boolean aBoolean) {
                courseWareViewController.getmPlaybackVideoView().showCatalog(aBoolean);
            }
        });

        /**
         * 成功获取到所有的互动次数以及次数对应的时间，加载到底部进度条上
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getSuccessInteractionTimesLD().observe(mLifecycleOwner, new Observer<List<PlayBackInteractionTimesModel>>() {
            // When the list is non-empty and the total duration is positive, the last model is
            // marked last. finishInteractPlayBack reads that mark together with firstFinishClass
            // == 2. For three models, the item at index 2 is marked.
            @Override
            public void onChanged(List<PlayBackInteractionTimesModel> allPlaybackInteractionTimesModels) {
                if (allPlaybackInteractionTimesModels != null && ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration() > 0) {
                    if (allPlaybackInteractionTimesModels != null && allPlaybackInteractionTimesModels.size() > 0) {
                        allPlaybackInteractionTimesModels.get(allPlaybackInteractionTimesModels.size() - 1).setLast(true);
                    }
                }
                // Supported models become time segments drawn on the bar. The helper stores the
                // full list in either case, even when it is null.
                List<PlayBackInteractionTimesModel> supportInteractionModel = mPlayBackInteractHelper.getSupportInteractionModel(allPlaybackInteractionTimesModels);
                if (supportInteractionModel != null) {
                    List segment = mPlayBackInteractHelper.getPlaybackVideoTimeModels(supportInteractionModel);
                    if (segment != null) {
                        courseWareViewController.getmPlaybackVideoView().setSectionRect(segment, ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration());
                    }
                }
                mPlayBackInteractHelper.setSctionRect(allPlaybackInteractionTimesModels, ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getTotalDuration());
            }
        });
        /**
         * 当答案结束后，需要删除handler对象中的执行任务
         */
        interactionViewController.getSubViewModel().getAnswerListener().observe(mLifecycleOwner, answer -> {
            // The helper skips ahead with the answer, and the pending restart is removed so the
            // timed restart does not fire after an answer.
            if (mPlayBackInteractHelper != null) {
                mPlayBackInteractHelper.doSkip(answer);
            }

            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.removeCallbacks(mVideoRestartTask);
        });
        /**
         * 开始互动
         */
        interactionViewController.getSubViewModel().getStartInteractPlayBackLD().observe(mLifecycleOwner, startInteractPlayBackWrapper -> {
            // Starting an interaction hides the controller, logs the start into chat, shows the
            // skip button and seeks to the interaction start. It also marks the helper as not
            // finished.
            PlayBackInteractionTimesModel model = startInteractPlayBackWrapper.getModel();
            if (courseWareViewController != null) {
                PlaybackLog.log("显示结束互动");

                showAndHideController(false);
                //播放过程中 显示互动开始
                if (chatViewController != null) {
                    chatViewController.handleInteractionStartEvent(model);
                }

                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getShowSkipLD().setValue(true);
                BaseTrisecPlaybackViedeoView courseWareView = courseWareViewController.getmPlaybackVideoView();
                if (courseWareView != null) {
                    if (mPlayBackInteractHelper != null) {
                        courseWareView.dealSeekProgressAndTime(mPlayBackInteractHelper.getPlaybackVideoTimeModel(model), "start", startInteractPlayBackWrapper.isUser());
                        mPlayBackInteractHelper.isFinish = false;
                    }
                    // A pause value of 1 pauses the video. Unless the interaction is unlimited, a
                    // restart is scheduled after its act time.
                    if (model.getPause() == 1) {
                        courseWareView.pause();
                        if (!model.getUnlimited()) {
                            if (handler == null) {
                                handler = new Handler(Looper.getMainLooper());
                            }
                            // Any earlier pending restart is removed first, so only one restart is
                            // queued at a time.
                            handler.removeCallbacks(mVideoRestartTask);
                            InteractEventType type = InteractEventType.getInteractType(model.getActInfo().getActType());
                            // postDelayed reads the act time as milliseconds. Single choice and
                            // voice questions get 5000 more; for example an act time of 20000
                            // becomes 25000.
                            Long timeOut = (long) model.getActInfo().getActTime();
                            if (type == InteractEventType.QUESTION_ONCE_CHOICE || type == InteractEventType.QUESTION_ONCE_VOICE) {
                                LogUtil.e("BasePlaybackContentLayerController", () -> "插入型互动的选择题和语音题，倒计时结束后增加5秒再关闭互动");
                                timeOut = timeOut + 5000;
                            }
                            handler.postDelayed(mVideoRestartTask, timeOut);
                        }
                    }
                }
            }
        });

        /*互动接收*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getInteractPlayBackLD().observe(mLifecycleOwner, interactPlayBackWrapper -> {
            ((BasePlaybackInteractionViewModel) interactionViewController.getSubViewModel()).getInteractPlayBackLD().postValue(interactPlayBackWrapper);
            /**
             * 播放过程中需要收起侧边栏
             */
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getShowCatalogRightPopLD().setValue(false);
        });
        /**
         * 切换线路
         */
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getSwitchLineLD().observe(mLifecycleOwner, lineInfo -> {
            // Switches the video to the chosen line.
            courseWareViewController.getmPlaybackVideoView().switchLine(lineInfo);
        });

        /*切换倍速*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getCurrentSpeed().observe(mLifecycleOwner, speed -> {
            // The video view applies the speed and the control view model's speed is updated to
            // match, posted to the main thread.
            courseWareViewController.getmPlaybackVideoView().dealspeed(speed);
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getPlayerControlViewModel().getSpeed().postValue(speed);
        });
        /*显示点打开关闭点*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getShowPointLD().observe(mLifecycleOwner, show -> {
            // Shows or hides the points on the control bar.
            playerControlViewController.getmPlaybackControlView().showPoint(show);
        });

        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackAIViewModelLD().observe(mLifecycleOwner, new Observer<PlaybackAIViewModel>() {
            // A null AI model is ignored. Otherwise it sets isPlayback, relayouts the player,
            // stores the layout and picks visibility for the accompany area and the logo by layout
            // and tutor role.
            @Override
            public void onChanged(PlaybackAIViewModel view) {
                if (view == null) {
                    return;
                }
                isPlayback = view.isPlayback;
                // Attention here comes from the class view model's attention model equalling
                // ATTENTION, not from the isAttention field. A null value counts as no attention.
                boolean isAttention = ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackAttentionModel().getValue() != null && ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getPlaybackAttentionModel().getValue() == AttentionType.ATTENTION;
                changeLayoutModelView(isAttention, view.layout);
                // Stored after changeLayoutModelView, which gets the layout as an argument, so
                // that call does not depend on the field.
                layout = view.layout;
                /*新分屏且非辅导老师*/
                if (view.layout == 1 && !AppGlobal.getInstance().isTutor()) {
                    isNewSplitPlayback = true;
                    accompanyTeacherVideoArea.setVisibility(View.INVISIBLE);
                    // In the new split layout the logo is visible only during playback when the
                    // teacher view is shown and attention is off; otherwise it is INVISIBLE.
                    contentLayerTeacherImg.setVisibility(!(isPlayback && isShowTeacherView && (!isAttention)) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    isNewSplitPlayback = false;
                    accompanyTeacherVideoArea.setVisibility(View.GONE);
                    // Outside the new split layout the logo changes only during playback: GONE
                    // with attention, VISIBLE without.
                    if (isPlayback) {
                        contentLayerTeacherImg.setVisibility(isAttention ? View.GONE : View.VISIBLE);
                    }
                }
                // The accompany controller gets the current class status and the new split flag
                // after each layout change.
                accompanyTeacherVideoViewController.setClassStatus(classStatus, isNewSplitPlayback);
            }
        });
        /**
         * 第一次完课
         */
        LiveDataBus.get().with("test_record_course_first_finish", Integer.class).observe(mLifecycleOwner, integer -> {
            // Stored for finishInteractPlayBack, where a value of 2 plus the last interaction
            // triggers reportLastInteraction.
            firstFinishClass = integer;
        });

        /*离开互动事件*/
        LiveDataBus.get().with("playback_leave_interact").observe(mLifecycleOwner, object -> {
            // Any payload that is not a Boolean counts as false.
            boolean answer = object instanceof Boolean ? (boolean) object : false;
            if (mPlayBackInteractHelper != null) {
                mPlayBackInteractHelper.doSkip(answer);
            }
        });

        /*设置互动区域是否可点击*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getInteractClickEnable().observe(mLifecycleOwner, interactClickEnable -> {
            // Makes the interaction view clickable or not when it exists.
            if (interactionViewController != null && interactionViewController.getInteractView() != null) {
                interactionViewController.getInteractView().setClickable(interactClickEnable);
            }
        });

        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getButtonClickLiveData().observe(mLifecycleOwner, button -> {
            // Type 10 shows the controller, skips the interaction, removes the pending restart and
            // restarts the video. Type 1 toggles hand-up. Other types do nothing here.
            if (button != null) {
                if (button.buttonType == 10) {
                    showAndHideController(button.buttonType == 10);
                }
                if (button.buttonType == 1) {
                    handup();
                } else if (button.buttonType == 10) {
                    PlaybackLog.log("点击结束互动");
                    if (mPlayBackInteractHelper != null) {
                        mPlayBackInteractHelper.doSkip(true);
                    }
                    if (handler != null && mVideoRestartTask != null) {
                        handler.removeCallbacks(mVideoRestartTask);
                    }
                    if (courseWareViewController != null) {
                        courseWareViewController.getmPlaybackVideoView().restart();
                    }

                }
            }


        });

        /*显示Toast*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getPlayerViewModel().getToastLD().observe(mLifecycleOwner, toast -> {
            // Player toasts are relayed to the class view model. Null toasts are dropped.
            if (toast != null) {
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getToastLD().setValue(toast);
            }
        });
        /*全局举手截屏回调 用于显示举手状态*/
        LiveDataBus.get().with("nim_hand_up_screenshot", Integer.class).observe((LifecycleOwner) getContext(), state -> {
            // State 3, the manual screenshot, leaves the raised-hand flag as it is.
            if (state != 3) {
                // State 1 raises the hand and state 2 lowers it. The result is posted so the
                // hand-up icon follows.
                handupState = state == 1;
                LiveDataBus.get().with("show_imag_hand_up").postValue(handupState);
            }
            /*埋点上报*/
            HashMap<String, String> getParams = new HashMap<>();
            // Both ids are put into getParams, and params is passed to the tracker with no
            // entries. Missing accompany info gives empty strings.
            getParams.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");

            HashMap<String, String> params = new HashMap<>();
            getParams.put("teacher_id", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "");

            // State 1 tracks, reports and takes a screenshot. State 2 tracks and reports. State 3
            // only takes a screenshot. Other states do nothing past the flag update.
            if (state == 1) {
                TrackManager.clickTrackNew("click_nCRvJZ6p", getParams, params, true);
                handupTask();
                screenShot();
            } else if (state == 2) {
                TrackManager.clickTrackNew("click_1ir6ITIx", getParams, params, true);
                handupTask();
            } else if (state == 3) {
                LogUtil.e(TAG, () -> "手动截屏");
                screenShot();
            }
        });
       /*播放控制点击监听*/
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getPlayerControlViewModel().getPlayerControlLayerClickLiveData().observe(mLifecycleOwner, button -> {
            // Control-layer clicks are reposted to the class button LiveData, so the button
            // observer above handles them. Type 9 also calls dealPlay(false) on the video view.
            if (button != null) {
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getButtonClickLiveData().postValue(button);
                if (button.buttonType == 9) {
                    courseWareViewController.getmPlaybackVideoView().dealPlay(false);
                }
            }
        });
        /*标注弹窗控制*/
        if (mChangeTipViewHolder != null) {
            // Marker tip callbacks: a click updates the control view's UI for that index. show
            // passes false and hide passes true to dealOprateAninTimeOut. hide also closes the
            // control view and the review tip.
            mChangeTipViewHolder.setmClickCallBack(new ChangeTipViewHolder.ClickCallBack() {
                @Override
                public void onclick(int index) {
                    if (playerControlViewController != null && playerControlViewController.getmPlaybackControlView() != null) {
                        playerControlViewController.getmPlaybackControlView().changeUI(index);
                    }
                }

                @Override
                public void show() {
                    if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                        courseWareViewController.getmPlaybackVideoView().dealOprateAninTimeOut(false);
                    }

                }

                @Override
                public void hide() {
                    if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                        courseWareViewController.getmPlaybackVideoView().dealOprateAninTimeOut(true);
                    }
                    if (playerControlViewController != null && playerControlViewController.getmPlaybackControlView() != null) {
                        playerControlViewController.getmPlaybackControlView().close();
                    }
                    if (mReviewTipsViewHolder != null) {
                        mReviewTipsViewHolder.hideTip();
                    }
                }
            });
        }
        if (mReviewTipsViewHolder != null) {
            // A review tip click seeks to the offset and ignores the click type. Delete removes
            // the mark through the class view model with true. show and hide use the same timeout
            // pairing as the marker tip.
            mReviewTipsViewHolder.setClickCallBack(new ReviewTipsViewHolder.ClickCallBack() {
                @Override
                public void onclick(String clickType, int offset) {
                    if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                        courseWareViewController.getmPlaybackVideoView().seekTo(offset);
                    }
                }

                @Override
                public void onDelete(CatalogItem item) {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().deleteMarkItem(item, true);
                }

                @Override
                public void show() {
                    if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                        courseWareViewController.getmPlaybackVideoView().dealOprateAninTimeOut(false);
                    }
                }

                @Override
                public void hide() {
                    if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                        courseWareViewController.getmPlaybackVideoView().dealOprateAninTimeOut(true);
                    }
                }
            });
        }

    }


    /**
     * Shows or hides the video controller. The review and marker tips are closed only when hiding.
     */
    private void showAndHideController(boolean isShow) {
        if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
            courseWareViewController.getmPlaybackVideoView().showController(isShow);
        }
        if (mReviewTipsViewHolder != null && !isShow) {
            mReviewTipsViewHolder.hideTip();
        }
        if (mChangeTipViewHolder != null && !isShow) {
            mChangeTipViewHolder.hideTip();
        }
    }

    /**
     * 处理互动结束后的回调
     */
    private void finishInteractPlayBack(PlayBackInteractionTimesModel finishInteractModel, InteractEventType type, boolean isUseHandle, boolean isSeekToProgress) {
        // Reports the finish and handles the rest-class bell, restores the controller and hides
        // skip. It then queues the next interaction segment, and for a registered fragment stops
        // it, seeks back and clears the current model.
        InteractUtility.alLog("BaseBusinessPlayBackActivity", "finishInteractPlayBack() ", "" + InteractUtility.getLogString(finishInteractModel) + InteractUtility.getLogString(type) + InteractUtility.getLogString(isUseHandle));
        // Reporting needs both the model and its act info. type is dereferenced here, so it must
        // be non-null whenever act info exists.
        if (finishInteractModel != null && finishInteractModel.getActInfo() != null) {
            PlaybackNetLogic.reportInteractionFinish(finishInteractModel.getActInfo().getActType(), finishInteractModel.getActInfo().getActId());
            // Only the model marked last, with firstFinishClass equal to 2, reports the last
            // interaction.
            if (finishInteractModel.isLast() && firstFinishClass == 2) {
                PlaybackNetLogic.reportLastInteraction();
            }
            //如果是下课铃
            if (TextUtils.equals(type.getType(), InteractEventType.RESTCLASS.getType())) {
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getClassBellType().setValue(ClassBellType.CLASS_BELL_REST);//下课
            }

        }
        PlaybackLog.log("隐藏结束互动");
        showAndHideController(true);
        ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getShowSkipLD().setValue(false);
        //获得视频的信息 开始播放视频
        if (mPlayBackInteractHelper != null) {
            if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                // The next segment is searched from the last interaction time up to the video
                // duration. If one is found, its finish offset becomes the new last time and it
                // starts. If none is found, the progress-pass flag is set instead.
                PlayBackInteractionTimesModel times = mPlayBackInteractHelper.getInteractionSegment(courseWareViewController.getmLastInteractTime(), courseWareViewController.getmPlaybackVideoView().getVideoDuration(), true);
                if (times != null) {
                    courseWareViewController.setmLastInteractTime(times.getFinishOffset());
                    courseWareViewController.setmOnProgressPass(false);
                    mPlayBackInteractHelper.startInteractPlayBack(times, mPlayBackInteractHelper.isCurrentInteract(), false);
                } else {
                    courseWareViewController.setmOnProgressPass(true);
                }
            }
        }
        if (interactionViewController != null && interactionViewController.getInteractView() != null) {
            interactionViewController.getInteractView().setClickable(false);
        }
        //查找当前互动对应的Fragment
        Fragment fragment = finishInteractModel != null ? activity.getSupportFragmentManager().findFragmentByTag(finishInteractModel.getActId()) : null;

        // instanceof is false for null, so a null model or a missing fragment skips the whole
        // block. finishInteractModel is non-null inside it.
        if (fragment instanceof StopInteractPlayBackListener) {
            finishInteractFragment(fragment, isUseHandle);
            // The video seeks to the interaction's "finish" point when asked to, or when the
            // interaction paused the video.
            if (isSeekToProgress || finishInteractModel.getPause() == 1) {
                if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                    courseWareViewController.getmPlaybackVideoView().dealSeekProgressAndTime(mPlayBackInteractHelper.getPlaybackVideoTimeModel(finishInteractModel), "finish", isUseHandle);
                }
            }
            // Marks the helper finished and clears the current model, so a later stop event finds
            // no model.
            mPlayBackInteractHelper.isFinish = true;
            if (interactionViewController != null) {
                interactionViewController.setCurrentModel(null);
            }
        }
    }

    /**
     * Course-game and voice-barrage fragments are first told to stop and removed one second later.
     * Voice barrage also gets finishInteractPlayBack just before removal. Other fragments get
     * finishInteractPlayBack and are removed at once. Either way the call is skipped while
     * isFinishFromFragment is set, and the flag is reset.
     */
    private void finishInteractFragment(Fragment fragment, boolean isUseHand) {
        StopInteractPlayBackListener stopInteractPlayBackListener = (StopInteractPlayBackListener) fragment;
        if (stopInteractPlayBackListener != null) {
            if (fragment instanceof AbstractCourseGameFragment || fragment instanceof AbstractVoiceBarrageFragment) {
                if (!isFinishFromFragment) {
                    aliyunLog("finishInteractFragment", "stopInteractPlayBack");
                    stopInteractPlayBackListener.stopInteractPlayBack();//先通知停止互动
                }
                isFinishFromFragment = false;
                //延时1秒再移除fragment
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the root view one second later. Only voice barrage receives
                        // finishInteractPlayBack here.
                        if (fragment instanceof AbstractVoiceBarrageFragment) {
                            aliyunLog("finishInteractFragment", "finishInteractPlayBack AbstractVoiceBarrageFragment");
                            stopInteractPlayBackListener.finishInteractPlayBack();//通知结束互动
                        }
                        remove(fragment);
                    }
                }, 1000);
            } else {
                if (!isFinishFromFragment) {
                    aliyunLog("finishInteractFragment", "finishInteractPlayBack");
                    stopInteractPlayBackListener.finishInteractPlayBack();//通知结束互动
                }
                isFinishFromFragment = false;
                remove(fragment);
            }
        }
    }

    /**
     * 移除互动Fragment
     */
    private void remove(Fragment fragment) {
        // commitAllowingStateLoss lets removal go ahead even after the activity saved its state.
        // Any exception is caught and printed, so a failed removal does not stop the caller.
        if (fragment != null) {
            try {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } catch (Exception e) {//可能存在fragment已经被回收了
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a remote log entry whose main module is this class name, with the given sub-module and
     * content.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "BasePlaybackContentLayerController";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }


    /**
     * Subclass hook for attention mode styling. The attention observer calls it before relayout.
     */
    protected abstract void changeAttentionModelView(boolean isAttention);

    /**
     * 横纵分屏显示时 根据当前是否是关注老师模式对布局进行修改。
     *
     * @param isAttention 是否是关注老师模式
     * @param layout      二分屏布局和三分屏
     */
    protected void changeLayoutModelView(boolean isAttention, int layout) {
        // mPlayerViewContainer must be set by the subclass and use ConstraintLayout params. With
        // layout 1 and no tutor, the end goes to the safety area and top and bottom to the course
        // area; attention pins start and end to the course area. Otherwise all four edges go to
        // the parent with attention, or to the course area; for example layout 0 with attention
        // gives PARENT_ID four times.
        ConstraintLayout.LayoutParams playerViewLP = (ConstraintLayout.LayoutParams) mPlayerViewContainer.getLayoutParams();
        LogUtil.d(TAG, () -> "isAttention:" + isAttention + " layout:" + layout);
        if (layout == 1 && !AppGlobal.getInstance().isTutor()) {//新分屏布局
            playerViewLP.endToEnd = getSafetyArea().getId();
            playerViewLP.topToTop = getCourseArea().getId();
            playerViewLP.bottomToBottom = getCourseArea().getId();
            if (isAttention) {//关注老师时 需要居中对齐课件区域
                playerViewLP.endToEnd = getCourseArea().getId();
                playerViewLP.startToStart = getCourseArea().getId();
            }
        } else {
            int anchor = isAttention ? ConstraintLayout.LayoutParams.PARENT_ID : getCourseArea().getId();
            playerViewLP.startToStart = anchor;
            playerViewLP.topToTop = anchor;
            playerViewLP.endToEnd = anchor;
            playerViewLP.bottomToBottom = anchor;
        }
        // The params are set back so the new constraints take effect.
        mPlayerViewContainer.setLayoutParams(playerViewLP);
    }

    protected abstract VideoSpeedTipViewHolder getVideoSpeedTipViewHold();

    protected abstract ReviewTipsViewHolder getReviewTipsViewHolder();

    protected abstract PopTipsViewHolder getPopTipsViewHolder();

    protected abstract ChangeTipViewHolder getChangeTipViewHolder();

    /**
     * Its bitmap is merged with the video frame when a screenshot is taken.
     */
    protected abstract View getInteractionRootView();

    protected abstract CenterTipsViewHolder getCenterTipsViewHolder();

    protected abstract BasePlaybackInteractionViewController<BasePlaybackInteractionViewModel, ?> getInteractionViewController();

    protected abstract BasePlaybackChatViewController<BasePlaybackChatViewModel, ?> getChatViewController();

    protected abstract BasePlaybackMyAchievementViewController<BasePlaybackMyAchievementViewModel, ?> getMyAchievementViewController();

    protected abstract BasePlaybackFloatWindowViewController<BasePlaybackFloatWindowViewModel, ?> getFloatWindowViewController();

    protected abstract BasePlaybackAccompanyTeacherVideoViewController<BasePlaybackAccompanyTeacherVideoViewModel, ?> getAccompanyTeacherVideoViewController();

    protected abstract BasePlaybackPlayerControlController<BasePlaybackPlayerControlViewModel, ?> getPlayerControlViewController();

    /**
     * Called once, in initContentView. The returned controller must expose a video view for most
     * of the listeners wired in initListener.
     */
    protected abstract BasePlaybackPlayerViewController<BasePlaybackPlayerViewModel, ?> getPlayerViewController();

    /**
     * The achievement view is moved out of this container into the float window and back as
     * attention changes.
     */
    protected abstract FrameLayout getMyAchievementContainer();

    /**
     * Does nothing until a player can be captured. Each call flips the flag, reports it and posts
     * 1 or 2. Raising also shows a toast, takes a screenshot, tracks the click and pauses a
     * playing video unless an interaction is running.
     */
    private void handup() {
        initPlaybackVideo();
        if (mPlaybackPlayer != null) {
            handupState = !handupState;
            handupTask();
            LiveDataBus.get().with("nim_hand_up_state").postValue(handupState ? 1 : 2);
            if (handupState) {
                //展示截图成功的消息
                ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().getToastLD().setValue(new PlaybackToast(1, "课件截图已发送，等待老师答疑。"));
                screenShot();
                TrackManager.track("click_nCRvJZ6p", null);
                //如果没有在播放互动 并且视频正在播放 暂停视频播放
                if (!isInteracting && mPlaybackPlayer.isPlaying()) {
                    mPlaybackPlayer.pause();
                }
            }
        }
    }

    /**
     * Captures the player only once. Later calls keep the first reference even if the video view
     * gets a new player.
     */
    private void initPlaybackVideo() {
        if (mPlaybackPlayer == null && courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null && courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer != null) {
            mPlaybackPlayer = courseWareViewController.getmPlaybackVideoView().mPlaybackPlayer;
        }
    }

    /**
     * Captures the player surface, merges it with the interaction view bitmap, saves the image and
     * posts the saved path. The context must be a BaseBusinessPlayBackActivity.
     */
    protected void screenShot() {
        initPlaybackVideo();

        if (mPlaybackPlayer != null) {
            ScreenUtils.shotView1((BaseBusinessPlayBackActivity) getContext(), mPlaybackPlayer.getSurfaceView(), new ScreenUtils.CallBitmap() {
                @Override
                public void setBitmap(Bitmap bit) {
                    String s = ScreenUtils.save3Media(ScreenUtils.copys(bit, ImageUtils.view2Bitmap(getInteractionRootView())), (BaseBusinessPlayBackActivity) getContext());
                    // Logs whether the saved path is empty, then posts the path even when it is
                    // empty.
                    AliyunLogManager.logger().addMainModule("BasePlaybaxkVideoView").addSubModule("ShotScreen").addObjContent(TextUtils.isEmpty(s)).log();
                    LogUtil.e(TAG, () -> "post NIM_SCREENSHOT_URL event");
                    LiveDataBus.get().with("nim_screenshot_url", String.class).postValue(s);
                }
            });
        }
    }

    /**
     * 举手上报
     */
    private void handupTask() {
        // Reports the hand state with the accompany ids, or empty strings when accompany info is
        // missing. The call is asynchronous, and the result is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");
        map.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "");
        map.put("action", "handsUp");
        map.put("state", handupState ? "on" : "off");
        // onResponse runs for any HTTP response, error status codes included. Only transport
        // failures reach onFailure.
        AnyNetWorkManager.getInstance().getApi().reportStudentStatus(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("handUp:success").addObjContent(GsonUtils.mapToJson(map)).log();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("handUp:fail").addObjContent(t != null ? t.getMessage() : "").log();
            }
        });
    }


    /**
     * Stores the data source used by the refresh listener.
     */
    public void setMdataSource(String mDataSource) {
        this.mDataSource = mDataSource;
    }

    /**
     * Each call schedules one new task on each timer. Calling it twice before onStop makes each
     * report run twice per period.
     */
    public void onStart() {


        startTimer1();
        startTimer2();
    }

    /**
     * Runs on the Timer's own background thread, not the main thread, with no initial delay.
     */
    private void startTimer1() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().onPlayBack(courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime(), courseWareViewController.getmPlaybackVideoView().getCurrentPlaySpeed());
                }
            }
        };
        // Period of 10 × 1000 = 10000 ms.
        mTimer.schedule(mTimerTask, 0, 10 * 1000);
    }

    /**
     * Same schedule as startTimer1, but calls onPlayBack2.
     */
    private void startTimer2() {
        if (mTimer2 == null) {
            mTimer2 = new Timer();
        }
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null) {
                    ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().onPlayBack2(courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime(), courseWareViewController.getmPlaybackVideoView().getCurrentPlaySpeed());
                }
            }
        };
        mTimer2.schedule(mTimerTask, 0, 10 * 1000);
    }

    /**
     * A cancelled Timer cannot take new tasks, so both are cleared to let onStart create fresh
     * ones. Progress is then reported, with −1 when there is no video view.
     */
    public void onStop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimer2 != null) {
            mTimer2.cancel();
            mTimer2 = null;
        }
        if (((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel() != null) {
            int currentTime = courseWareViewController != null && courseWareViewController.getmPlaybackVideoView() != null ? courseWareViewController.getmPlaybackVideoView().getCurrentPlayTime() : -1;
            ((BasePlaybackContentLayerVM) getLayerViewModel()).getClassViewModel().reportPlayProgress(currentTime, false);
        }
    }

    /**
     * Returns true only during playback in "classBefore" or "classAfter", and sets the logo
     * visibility as a side effect. For example, "classMid" in the new split layout makes the logo
     * INVISIBLE and returns false. Outside playback it returns false and leaves the logo
     * unchanged.
     */
    public boolean getShowTeacherView(String classStatus) {
        if (!isPlayback) {
            return false;
        }
        //上课之前和下课之后显示logo
        if ("classBefore".equals(classStatus) || "classAfter".equals(classStatus)) {
            contentLayerTeacherImg.setVisibility(isAttention ? View.GONE : View.VISIBLE);
            return true;
        }
        /*新分屏模式下隐藏logo*/
        if (isNewSplitPlayback) {
            contentLayerTeacherImg.setVisibility(View.INVISIBLE);
        } else {
            contentLayerTeacherImg.setVisibility(isAttention ? View.GONE : View.VISIBLE);
        }
        return false;
    }

    @Override
    protected void onDestroyView(View rootView) {
        // Detaches the achievement, accompany and chat sub-controllers, removes any pending
        // restart and clears the global chatting flag, so a new view does not start in a chat
        // state.
        super.onDestroyView(rootView);
        LogUtil.e(TAG, () -> "onDestroyView");
        if (myAchievementViewController != null) {
            myAchievementViewController.detachedRoot();
        }
        if (accompanyTeacherVideoViewController != null) {
            accompanyTeacherVideoViewController.detachedRoot();
        }
        if (chatViewController != null) {
            chatViewController.detachedRoot();
        }
        if (handler != null) {
            handler.removeCallbacks(mVideoRestartTask);
        }
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false);
    }
}
