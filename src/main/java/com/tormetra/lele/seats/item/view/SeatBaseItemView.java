/*
 * Builds the shared behaviour of one classroom seat tile, a ConstraintLayout whose child views a
 * subclass assigns in initView() and which this class then drives from a SeatItemVM. The usual
 * call order is bindItemVM() to attach the model and size the views, then bindLiveData() to
 * register the fixed observer fields on the model's LiveData streams, then updateVideoView() to
 * hand the video container to the model. Each observer turns one stream (volume, mic, camera,
 * hand-up, points, chat bubbles, robot events and so on) into visibility, text or animation
 * changes on the tile. unBind() and clear() undo that work, and several fields such as lastState,
 * lastPints and lastWinNum carry state between callbacks so repeated values do not replay
 * animations.
 */
package com.tormetra.lele.seats.item.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCoverStatus;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemHandsUp;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemOnline;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.newclassroom.seat.view.CommonSeatPointAnimation;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.common_ui.utils.LeleShapeBgUtil;
import com.tormetra.lele.common_ui.utils.LeleViewMeasureUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.FilterStrUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.lib_base.utility.UnicodeUtil;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;
import com.tormetra.lele.seats.messagebox.BubbleAnimationUtil;
import com.tormetra.lele.seats.messagebox.ChatMessageBundle;
import com.tormetra.lele.seats.messagebox.CustomEmojiData;

/**
 * 座位view父类
 */
public abstract class SeatBaseItemView extends ConstraintLayout {

    /**
     * Log tag taken from the runtime-independent base class name, so every subclass logs under the
     * same tag.
     */
    private final String TAG = SeatBaseItemView.class.getSimpleName();

    /**
     * Cover shown over the teacher's normal seat; checkShowHeadPortrait() switches it between
     * cover mode 1, mode 2 and hidden.
     */
    protected SeatBaseTeacherStreamEndedCover consTeacherSeatCoverRoot;
    /**
     * Cover used only in study-hall lessons; studyHallLoadingStatusOb shows it and picks mode 1
     * for an offline seat and mode 2 otherwise.
     */
    protected SeatBaseTeacherStreamEndedCover studyHallTeacherSeatCoverRoot;

    /**
     * Created in init() only when the subclass assigned lottieView, so every use of it below is
     * guarded against null.
     */
    protected SeatAnimation seatAnimation;
    /**
     * Current model; set by bindItemVM() and set back to null by unBind(), so methods that
     * dereference it without a check must run only while a model is bound.
     */
    protected SeatItemVM seatItemVM;

    /**
     * 是否显示麦克风等图标
     */
    protected boolean isShowIcon = true;

    // 上次举手状态
    private String lastState;

    // 举手动画
    private Animation animation;
    /**
     * Container handed to the model as the render target in updateVideoView().
     */
    protected FrameLayout videoView;
    /**
     * Container published to the study-hall LiveData by setStudyHallVideoView() instead of being
     * passed to setVideoView().
     */
    protected FrameLayout studyHallVideoView;
    /**
     * Its parent is cast to ConstraintLayout in setStuHeadIcon(), so a layout must place it
     * directly inside a ConstraintLayout.
     */
    protected RCImageView ivHeadIcon;//头像
    protected TextView tvHeadNameView;//头像名字

    /**
     * Shown only for a teacher seat when the server config supplies a non-empty logo URL.
     */
    protected ImageView iv_logo;
    protected ImageView ivStuStageMvp; // 上台优秀
    protected ImageView ivWinNum;      // 胜利枚数
    protected ImageView ivWinNumBorder; // 胜利枚数边框
    protected ImageView pointImageView;//星豆图标
    protected View rootView;//根布局
    public TextView tvText;//文字
    public View viewSpeakerBorder;//绿色说话状态框
    public ImageView ivMicState; // 麦克风控制状态
    protected ImageView mCameraCloseCover; // 摄像头关闭封面
    protected ImageView ivHandUp; // 举手状态
    public View areaGradientBg;

    /**
     * Fed by setVolume(); its visibility is controlled separately by updateMicViewState(), which
     * shows it only when the mic should be open.
     */
    public MicVolumeChangeView micVolumeChangeView;
    public MicVolumeChangeView studyHallMicVolumeChangeView;
    /**
     * Declared for subclasses; this class never reads or writes it.
     */
    protected AutoGroupFlagView view_group_order;
    protected DancingTextView dancingTextView;//星豆数字动画
    protected CommonSeatPointAnimation mCommonSeatPointAnimation;
    protected FrameLayout mFlAnimationContainer;

    /**
     * 座椅中老师logo
     */
    protected View teacherLabelView;

    /**
     * Declared for subclasses; this class never reads or writes it.
     */
    public TextView hintView;

    /**
     * 座位动画载体
     */
    public TALLottieAnimationView lottieView;

    /**
     * 作答中标识
     */
    public View answeringView;

    /**
     * Shown by graffitiOb and set to INVISIBLE, not GONE, when the user goes offline, so its
     * layout space is kept.
     */
    protected View graffitiView;   //涂鸦

    protected View courseWareView;// 课件图标
    protected View group_state_container;

    /**
     * Declared for subclasses; this class never reads or writes it.
     */
    protected View blockLayer;

    /**
     * Stored by bindItemVM(); it selects the render target in setVideoView()/removeVideoView() and
     * decides in isPlayAnim() which model flag allows animations.
     */
    protected IStreamLiveManager.PlayViewKey playViewKey;//流渲染视图类型,辅导，大大房间，舞台等

    /**
     * The tablet-style student emoji bubble; stuChatMessageOb uses it when the phone bubble does
     * not apply.
     */
    protected ConstraintLayout mStuChatMessageView;
    protected ImageView mStuChatMessageImage;

    /**
     * The phone student emoji bubble, used only on phone devices when isLoseView() is false.
     */
    protected FrameLayout mStuPhoneChatMessageView;
    protected ImageView mStuPhoneChatMessageImage;

    /**
     * The teacher bubble views are dereferenced without null checks in teacherChatMessageOb, so
     * initView() must assign all four for any seat that can receive teacher messages.
     */
    protected ConstraintLayout mTeacherChatMessageView;
    protected ImageView mTeacherChatMessageImage;
    protected ImageView mTeacherChatMessageBg;
    protected TextView mTeacherChatMessageText;

    /**
     * Optional frame behind the avatar; setGroupBgColor() shows it only when isGiveLikeType() is
     * true.
     */
    protected View vHeadBg;


    /**
     * Each constructor runs init() and then the default background, so views exist before the
     * background and outline clipping are applied.
     */
    public SeatBaseItemView(Context context) {
        super(context);
        // initView() runs inside the superclass constructor, before any subclass field
        // initializers run, so subclass fields assigned there can be overwritten by their own
        // initializers.
        init();
        addCornersBackground();
    }

    public SeatBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        addCornersBackground();
    }

    public SeatBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        addCornersBackground();
    }

    private void addCornersBackground() {
        // The default background also defines the outline that setClipToOutline uses.
        setBackgroundResource(R.drawable.lele_seat_default_transparent_bg);
        // Clips child views, including video, to the background's outline so corners follow the
        // drawable's shape.
        setClipToOutline(true);
    }

    /**
     * Swaps in the oval variant; clipping set in addCornersBackground() stays on, so the children
     * are clipped to the new shape.
     */
    public void setCornersBackground() {
        setBackgroundResource(R.drawable.lele_seat_default_transparent_oval_bg);
    }


    /**
     * Hides the stats, mic, label and gradient views for a round stage layout; nothing in this
     * method re-shows them, that happens only when later observer callbacks set them visible
     * again.
     */
    public void setRoundStageViewStyles() {

        if (ivStuStageMvp != null) {
            ivStuStageMvp.setVisibility(GONE);
        }

        if (ivWinNum != null) {
            ivWinNum.setVisibility(GONE);
        }

        if (ivWinNumBorder != null) {
            ivWinNumBorder.setVisibility(GONE);
        }

        if (pointImageView != null) {
            pointImageView.setVisibility(GONE);
        }

        if (tvText != null) {
            tvText.setVisibility(GONE);
        }

        if (ivMicState != null) {
            ivMicState.setVisibility(GONE);
        }

        if (micVolumeChangeView != null) {
            micVolumeChangeView.setVisibility(GONE);
        }


        if (dancingTextView != null) {
            dancingTextView.setVisibility(GONE);
        }

        if (teacherLabelView != null) {
            teacherLabelView.setVisibility(GONE);
        }

        if (areaGradientBg != null) {
            areaGradientBg.setVisibility(GONE);
        }
    }

    /**
     * Subclasses inflate their layout here and assign the protected view fields; any field left
     * null is skipped by the null checks below.
     */
    abstract protected void initView();

    protected void init() {
        initView();
        // The animation helper needs the Lottie view, so a layout without lottieView gets no
        // win-number, points or robot animations.
        if (lottieView != null) {
            seatAnimation = new SeatAnimation(getContext(), lottieView);
        }
    }

    /**
     * Read by updateMicViewState(); false hides both mic views for any seat type.
     */
    public void setShowIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
    }

    /**
     * Attaches a model and applies its static layout; bindLiveData() should follow, since the
     * observers are not registered here.
     */
    public void bindItemVM(SeatItemVM itemVM, IStreamLiveManager.PlayViewKey viewKey) {
        SeatLog.info(TAG, itemVM.getStuId(), " bindItemVM " + CommonUtils.nullableToString(itemVM.getSeatItemInfo()));
        // Rebinding to a different model first detaches the old one so its observers and video
        // view are released; rebinding the same instance skips that.
        if (seatItemVM != null && seatItemVM != itemVM) {
            unBind();
        }
        seatItemVM = itemVM;
        playViewKey = viewKey;
        // The logo rule only ever shows for a teacher model, because the flag passed is whether
        // the model is a SeatTeacherItemVM.
        checkShowStreamLogo(seatItemVM instanceof SeatTeacherItemVM);
        dynamicSetLayout();
        // Teacher seats stop here: they get no avatar check and no win-number or MVP badge.
        if (seatItemVM instanceof SeatTeacherItemVM) {
            return;
        }
        checkShowHeadPortrait();
        updateWinNumAndMvp();
    }

    private void setRobotEnterAnimation() {
        if (seatAnimation != null) {
            seatAnimation.doRobotEnterAnimation();
        }
    }

    private void setRobotQuitAnimation() {
        if (seatAnimation != null) {
            seatAnimation.doRobotQuitAnimation();
        }
    }

    /**
     * Only acts while the seat is visible; a hidden seat keeps whatever bubble state it had.
     */
    public void resetChatViewStatus() {

        if (getVisibility() != VISIBLE) {
            return;
        }

        setViewVisibility(mStuChatMessageView, GONE);
        setViewVisibility(mStuPhoneChatMessageView, GONE);
    }

    /**
     * Sizes the MVP and win-number badges; defaults are 56x23 design units, reduced to 36x18 on
     * phones but only when isLoseView() is true, then scaled to pixels.
     */
    private void updateWinNumAndMvp() {
        float stageWidth = 56;
        float stageHeight = 23;
        if (seatItemVM.isLoseView()) {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                stageWidth = 36;
                stageHeight = 18;

            }
            // Reads titleLevel straight from getSeatItemInfo(), so this path needs that info to be
            // non-null.
            this.handWinNumChange(seatItemVM.getSeatItemInfo().titleLevel);
            // The stored MVP student id is consumed: once a matching seat shows the badge the
            // global id is cleared, so only the first matching seat to bind shows it.
            String stageMvpStuId = AppGlobal.getInstance().getStageMvpStuId();
            if (TextUtils.equals(seatItemVM.getStuId(), stageMvpStuId) && ivStuStageMvp != null) {
                LogUtil.d(TAG, "[bindItemVM] stuId == " + stageMvpStuId);
                ivStuStageMvp.setVisibility(VISIBLE);
                AppGlobal.getInstance().setStageMvpStuId("");
            }
        } else {
            if (ivStuStageMvp != null) {
                ivStuStageMvp.setVisibility(GONE);
            }
        }

        // Converts design units to pixels for the current screen; e.g. 56 becomes whatever ratio
        // the adapter applies, and the result is truncated to int below.
        stageWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(stageWidth);
        stageHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(stageHeight);

        if (ivStuStageMvp != null) {
            LayoutParams layoutParams = (LayoutParams) ivStuStageMvp.getLayoutParams();
            layoutParams.width = (int) stageWidth;
            layoutParams.height = (int) stageHeight;
            ivStuStageMvp.setLayoutParams(layoutParams);
        }

        if (ivWinNum != null) {
            LayoutParams layoutParams = (LayoutParams) ivWinNum.getLayoutParams();
            layoutParams.width = (int) stageWidth;
            layoutParams.height = (int) stageHeight;
            ivWinNum.setLayoutParams(layoutParams);
        }
    }

    /**
     * Picks a single size used for both text (in dp) and the point and mic icon sides: 10.5 on
     * phones, 14 on tablets for teacher or on-stage seats, otherwise 12.
     */
    public void dynamicSetLayout() {
        float tvTextSp = 12;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            tvTextSp = 10.5f;
        } else {
            // The && binds tighter than ||, so a teacher model always gets 14 and a student needs
            // non-null info that reports isStageOn().
            if (seatItemVM instanceof SeatTeacherItemVM || seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().isStageOn()) {
                tvTextSp = 14f;
            }
        }

        // Icons are square with the same dp value as the text; e.g. 12 dp text gives icons of
        // dip2px(12) pixels on each side.
        int ivSize = DensityUtil.dip2px(getContext(), tvTextSp);

        if (tvText != null) {
            // Text is set in DIP units rather than SP, so system font scaling does not change it.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvTextSp);
        }
        if (dancingTextView != null) {
            dancingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvTextSp);
        }

        if (pointImageView != null) {
            LayoutParams layoutParams = (LayoutParams) pointImageView.getLayoutParams();
            layoutParams.width = ivSize;
            layoutParams.height = ivSize;
            pointImageView.setLayoutParams(layoutParams);
        }

        if (ivMicState != null) {
            LayoutParams layoutParams = (LayoutParams) ivMicState.getLayoutParams();
            layoutParams.width = ivSize;
            layoutParams.height = ivSize;
            ivMicState.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the server-configured logo on the seat only when isOnPodium is true and a logo URL
     * exists; either condition failing hides the view.
     */
    protected void checkShowStreamLogo(boolean isOnPodium) {
        if (iv_logo == null) return;
        ClassStatusAndConf classStatus = AppGlobal.getInstance().getClassStatus();
        String logoUrl = "";
        // Both the class status and its server config can be absent, in which case the URL stays
        // empty and the logo is hidden.
        if (classStatus != null && classStatus.getServerConfig() != null) {
            logoUrl = classStatus.getServerConfig().getLogo();
        }
        SeatLog.info(TAG, seatItemVM.getStuId(), "checkShowStreamLogo logoUrl: " + logoUrl);
        if (TextUtils.isEmpty(logoUrl) || !isOnPodium) {
            isOnPodium = false;
        }
        SeatLog.info(TAG, seatItemVM.getStuId(), "checkShowStreamLogo shown: " + isOnPodium);
        if (isOnPodium) {
            iv_logo.setVisibility(VISIBLE);
            ImageManager.getInstance(getContext()).showImageWithoutScaleType(iv_logo, logoUrl);
        } else {
            iv_logo.setVisibility(GONE);
        }
    }

    /**
     * Guards against registering observers twice; cleared only by unBind().
     */
    public boolean isBindLiveData = false;

    /**
     * Requires bindItemVM() first, since it dereferences seatItemVM; observers follow
     * lifecycleOwner and are also removed explicitly in unBind().
     */
    public void bindLiveData(LifecycleOwner lifecycleOwner) {
        if (isBindLiveData) {
            return;
        }
        SeatLog.info(TAG, seatItemVM.getStuId(), " bindLiveData " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
        isBindLiveData = true;
        // Each observer is a single final-or-field instance, so the same object can later be
        // passed to removeObserver in unBind().
        seatItemVM.firstFrameLiveData.observe(lifecycleOwner, firstFrameOb);
        seatItemVM.audioVolumeLiveData.observe(lifecycleOwner, audioVolumeOb);
        seatItemVM.studyHallAudioVolumeLiveData.observe(lifecycleOwner, studyHallAudioVolumeOb);
        seatItemVM.nameLiveData.observe(lifecycleOwner, nameOb);
        seatItemVM.onlineLiveData.observe(lifecycleOwner, onlineOb);
        seatItemVM.micLiveData.observe(lifecycleOwner, micOb);
        seatItemVM.micInteractLiveData.observe(lifecycleOwner, micInteractOb);
        seatItemVM.cameraLiveData.observe(lifecycleOwner, cameraOb);
        seatItemVM.handUpLiveData.observe(lifecycleOwner, handUpOb);
        seatItemVM.pointLiveData.observe(lifecycleOwner, pointOb);
        seatItemVM.pointsLiveData.observe(lifecycleOwner, pointsOb);
        seatItemVM.powerTitleLiveData.observe(lifecycleOwner, powerTitleOb);
        seatItemVM.answeringLiveData.observe(lifecycleOwner, answeringOb);
        seatItemVM.graffitiLiveData.observe(lifecycleOwner, graffitiOb);
        seatItemVM.courseWareLiveData.observe(lifecycleOwner, courseWareOb);
        seatItemVM.coverStatusLiveData.observe(lifecycleOwner, itemCoverStatusOb);
        seatItemVM.studyHallLoadingStatusLiveData.observe(lifecycleOwner, studyHallLoadingStatusOb);
        seatItemVM.teacherChatMessageBundle.observe(lifecycleOwner, teacherChatMessageOb);
        seatItemVM.stuChatMessageBundle.observe(lifecycleOwner, stuChatMessageOb);
        seatItemVM.showMvpIconLiveData.observe(lifecycleOwner, showMvpIconOb);
        seatItemVM.showRobotEnterLiveData.observe(lifecycleOwner, showRobotEnterOb);
        seatItemVM.showRobotQuitLiveData.observe(lifecycleOwner, showRobotQuitOb);

    }

    /**
     * Observers are removed only if they were registered, but the video view is removed and the
     * model released in every case.
     */
    public void unBind() {
        if (isBindLiveData) {
            // Each removeObserver below mirrors one observe call in bindLiveData(); a stream added
            // there must be removed here too or it keeps updating this view after a rebind.
            SeatLog.info(TAG, seatItemVM.getStuId(), " unBind  " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            seatItemVM.firstFrameLiveData.removeObserver(firstFrameOb);
            seatItemVM.audioVolumeLiveData.removeObserver(audioVolumeOb);
            seatItemVM.studyHallAudioVolumeLiveData.removeObserver(studyHallAudioVolumeOb);
            seatItemVM.nameLiveData.removeObserver(nameOb);
            seatItemVM.onlineLiveData.removeObserver(onlineOb);
            seatItemVM.micLiveData.removeObserver(micOb);
            seatItemVM.micInteractLiveData.removeObserver(micInteractOb);
            seatItemVM.cameraLiveData.removeObserver(cameraOb);
            seatItemVM.handUpLiveData.removeObserver(handUpOb);
            seatItemVM.pointLiveData.removeObserver(pointOb);
            seatItemVM.powerTitleLiveData.removeObserver(powerTitleOb);
            seatItemVM.pointsLiveData.removeObserver(pointsOb);
            seatItemVM.answeringLiveData.removeObserver(answeringOb);
            seatItemVM.graffitiLiveData.removeObserver(graffitiOb);
            seatItemVM.courseWareLiveData.removeObserver(courseWareOb);
            seatItemVM.coverStatusLiveData.removeObserver(itemCoverStatusOb);
            seatItemVM.studyHallLoadingStatusLiveData.removeObserver(studyHallLoadingStatusOb);
            seatItemVM.teacherChatMessageBundle.removeObserver(teacherChatMessageOb);
            seatItemVM.stuChatMessageBundle.removeObserver(stuChatMessageOb);
            seatItemVM.showMvpIconLiveData.removeObserver(showMvpIconOb);
            seatItemVM.showRobotEnterLiveData.removeObserver(showRobotEnterOb);
            seatItemVM.showRobotQuitLiveData.removeObserver(showRobotQuitOb);
            isBindLiveData = false;
        }
        // Must run before seatItemVM is cleared, because removeVideoView() needs the model to
        // detach the render target.
        removeVideoView();
        seatItemVM = null;
    }

    /**
     * Binds the render container to the model and asks it to re-evaluate stream display; does
     * nothing while no model or seat info is bound.
     */
    public void updateVideoView() {

        // In a study-hall lesson a teacher seat always publishes its study-hall container first,
        // whatever happens next.
        if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson() && seatItemVM != null && seatItemVM instanceof SeatTeacherItemVM) {
            setStudyHallVideoView();
            if (!AppGlobal.getInstance().isTakeOverStudyHall()) {
                // When the study hall is not taken over, the take-over flag is reset to false on
                // the shared model.
                seatItemVM.seatViewModel.getSeatStudyHallLiveData().getTeacherTakeOverLiveData().setValue(false);
                //上台不替换老师视频view
                if (seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().isStageOn()) {
                    // An on-stage teacher keeps its current video view, so the normal seat
                    // container is not bound.
                    return;
                }

            }
        }

        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), "updateVideoView :" + CommonUtils.nullableToString(playViewKey) + " View:" + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            //绑定view
            seatItemVM.setVideoView(videoView, playViewKey);
            //检测流显示规则
            seatItemVM.checkStream();
        }
    }


    /**
     * Detaches only the render target for this view's playViewKey; other keys the model holds are
     * left alone.
     */
    public void removeVideoView() {
        if (seatItemVM != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " removeVideoView  " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            seatItemVM.removeVideoView(playViewKey);
        }
    }


    /**
     * Publishes the study-hall container through the shared view model's LiveData rather than
     * binding it directly.
     */
    private void setStudyHallVideoView() {
        if (seatItemVM != null) {
            seatItemVM.seatViewModel.getSeatStudyHallLiveData().getTeacherStudyHallLiveData().setValue(studyHallVideoView);
        }
    }

    /**
     * 根据音量显示说话绿框和音量动画
     * 音量大于10时显示绿框，音量动画按满值显示
     */
    private void setVolume(int volume) {
        // The border is hidden first so every path that does not explicitly show it leaves it
        // hidden, including teacher seats.
        setViewVisibility(viewSpeakerBorder, GONE);
        if (viewSpeakerBorder != null) {
            if (seatItemVM != null && !(seatItemVM instanceof SeatTeacherItemVM)) {
                LogUtil.d(TAG, " setVolume()  volume = " + volume);
                if (seatItemVM.isLoseView()) {
                    LogUtil.d(TAG, " setVolume()  上台中不展示 绿框");
                    setViewVisibility(viewSpeakerBorder, GONE);
                } else {
                    // E.g. volume 11 makes the border eligible; volume 10 or less does not.
                    int borderVisibility = volume > 10 ? VISIBLE : GONE;
                    // 仅手机端的非本人座位显示绿框
                    boolean canShowBorder = AppGlobal.getInstance().isPhoneDevice() && !seatItemVM.isMy();
                    setViewVisibility(viewSpeakerBorder, canShowBorder ? borderVisibility : GONE);
                    LogUtil.d(TAG, " setVolume()  volume = " + volume + " " + (borderVisibility == GONE ? "不" : "") + "展示 绿框");
                }
            }
        }
        if (micVolumeChangeView == null) {
            return;
        }
        // Values above 10 are pinned to 100, others pass through; e.g. 8 shows 8 and 11 shows 100.
        micVolumeChangeView.setVolume(volume > 10 ? 100 : volume);
    }

    private void setStudyHallVolume(int volume) {
        if (studyHallMicVolumeChangeView == null) {
            return;
        }
        // Same mapping as setVolume(): above 10 becomes 100, otherwise unchanged.
        studyHallMicVolumeChangeView.setVolume(volume > 10 ? 100 : volume);
    }

    /**
     * 监听第一张视频图像
     * 显示隐藏背景框
     * 显示隐藏 视频图像
     */
    private final Observer<String> firstFrameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // The frame value itself is ignored; arrival of a first frame only triggers a fresh
            // avatar-versus-video check.
            checkShowHeadPortrait();
        }
    };
    /**
     * 监听音量变化
     */
    private final Observer<Integer> audioVolumeOb = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Unboxes the Integer, so a null volume value would throw here.
            setVolume(integer);
        }
    };

    private final Observer<Integer> studyHallAudioVolumeOb = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {

            // The study-hall meter is visible only in a study-hall lesson that has not been taken
            // over; otherwise it is hidden and the volume is ignored.
            if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson() && !AppGlobal.getInstance().isTakeOverStudyHall()) {
                setViewVisibility(studyHallMicVolumeChangeView, VISIBLE);
                setStudyHallVolume(integer);
            } else {
                setViewVisibility(studyHallMicVolumeChangeView, GONE);
            }
        }
    };


    /**
     * 昵称变更回调
     */
    private final Observer<String> nameOb = new Observer<String>() {
        @Override
        public void onChanged(String name) {
            // setName() ignores empty names, so clearing the name does not blank the seat.
            setName(name);
        }
    };


    /**
     * 在线离线 回调
     * 显示隐藏麦克风
     */
    private final Observer<ItemOnline> onlineOb = new Observer<ItemOnline>() {
        @Override
        public void onChanged(ItemOnline onlineState) {

            // A null state is ignored; otherwise the hook for subclasses runs first, then offline
            // handling, mic icons and the avatar check.
            if (onlineState != null) {
                onlineStateChange(onlineState);
                updateOnlineState(onlineState);
                updateMicViewState();
                checkShowHeadPortrait();
            }
        }
    };
    /**
     * 麦克风 回调
     * 显示隐藏麦克风
     */
    private final Observer<ItemMic> micOb = new Observer<ItemMic>() {
        @Override
        public void onChanged(ItemMic itemMic) {
            // Re-reads the mic decision from the model rather than using itemMic.
            updateMicViewState();
        }
    };
    private final Observer<ItemMic> micInteractOb = new Observer<ItemMic>() {
        @Override
        public void onChanged(ItemMic itemMic) {
            // Unlike micOb, this also asks the model to re-check stream display after updating the
            // icons.
            updateMicViewStateAndCheck();
        }
    };

    /**
     * 摄像头 回调
     */
    private final Observer<ItemCamera> cameraOb = new Observer<ItemCamera>() {
        @Override
        public void onChanged(ItemCamera camera) {
            LogUtil.d(TAG, "[" + "updateCameraViewState" + "] " + "camera== " + camera);
            // updateCameraViewState() is empty here, so in this class only the avatar check has an
            // effect unless a subclass overrides it.
            updateCameraViewState();
            checkShowHeadPortrait();
        }
    };

    /**
     * 举手 回调
     */
    private final Observer<ItemHandsUp> handUpOb = new Observer<ItemHandsUp>() {
        @Override
        public void onChanged(ItemHandsUp handsUpOb) {
            // The value is dereferenced in setIvHandUp(), so a null hand-up value would throw.
            setIvHandUp(handsUpOb);
        }
    };


    /**
     * 星豆 回调
     */
    private final Observer<ItemPoint> pointOb = new Observer<ItemPoint>() {
        @Override
        public void onChanged(ItemPoint itemPoint) {
            // Point totals arriving here may animate; handPointsChange() handles the
            // pointsLiveData stream with its own rules.
            handPointChange(itemPoint);
        }
    };
    /**
     * Not final, unlike most observers, but it is still the one instance registered and removed.
     */
    private Observer<ItemPoint> pointsOb = new Observer<ItemPoint>() {
        @Override
        public void onChanged(ItemPoint point) {
            handPointsChange(point);
        }
    };
    /**
     * Last win level seen, -1 until the first update; used only to log changes.
     */
    protected int lastWinNum = -1;

    /**
     * Last point total shown, -1 until the first update so the first value always counts as a
     * change; clear() resets it.
     */
    protected int lastPints = -1;

    /**
     * 权利力量 回调
     */
    private final Observer<ItemTitleLevel> powerTitleOb = new Observer<ItemTitleLevel>() {
        @Override
        public void onChanged(ItemTitleLevel itemTitleLevel) {
            // Win badges apply to every non-teacher seat, while the power strip hook runs only for
            // the user's own seat.
            if (!(seatItemVM instanceof SeatTeacherItemVM)) {
                SeatLog.info(TAG, "[" + "powerTitleOb" + "] " + "itemTitleLevel == " + itemTitleLevel);
                handWinNumChange(itemTitleLevel);
            }

            if (seatItemVM instanceof SeatMyItemVM) {
                handPowerStripChange(itemTitleLevel);
            }
        }
    };

    /**
     * 摄像头封面状态
     */
    private final Observer<ItemCoverStatus> itemCoverStatusOb = new Observer<ItemCoverStatus>() {
        @Override
        public void onChanged(ItemCoverStatus itemCoverStatus) {

            if (itemCoverStatus != null) {
                // Only the cover flag is used; a null status leaves the cover unchanged.
                showCameraCloseCover(itemCoverStatus.showCameraCloseCover);
            }
        }
    };

    private final Observer<Boolean> studyHallLoadingStatusOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {

            // Ignored outside study-hall lessons and once the study hall is taken over.
            if (!AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson() || AppGlobal.getInstance().isTakeOverStudyHall()) {
                return;
            }

            if (aBoolean != null && studyHallTeacherSeatCoverRoot != null) {

                studyHallTeacherSeatCoverRoot.setVisibility(aBoolean ? VISIBLE : GONE);
                // Cover mode 1 is used for an offline user, mode 2 for all other cases including
                // missing info.
                if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null && !seatItemVM.getSeatItemInfo().online.isOnline()) {
                    studyHallTeacherSeatCoverRoot.setChildCoverModel(1);
                } else {
                    studyHallTeacherSeatCoverRoot.setChildCoverModel(2);
                }

            }
        }
    };

    /**
     * 作答
     */
    private final Observer<Boolean> answeringOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean answering) {
            // Auto-unboxing means a null Boolean would throw here; the same holds for graffitiOb
            // and courseWareOb.
            setViewVisibility(answeringView, answering ? VISIBLE : GONE);
        }
    };

    /**
     * 涂鸦
     */
    private final Observer<Boolean> graffitiOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isGraffiti) {
            setViewVisibility(graffitiView, isGraffiti ? VISIBLE : GONE);
        }
    };
    /**
     * 课件开启时老师头像的框
     */
    private Observer<Boolean> courseWareOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isCourseWare) {
            setViewVisibility(courseWareView, isCourseWare ? VISIBLE : GONE);
        }
    };

    private final Observer<ChatMessageBundle> teacherChatMessageOb = new Observer<ChatMessageBundle>() {
        @Override
        public void onChanged(ChatMessageBundle chatMessageBundle) {
            // Hidden seats drop the message entirely; it is not queued for later display.
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            // An emoji takes priority: when emojiId is set the text is ignored and the image with
            // its background is shown.
            if (!TextUtils.isEmpty(chatMessageBundle.emojiId)) {
                int res = CustomEmojiData.getCustomEmojiResId(chatMessageBundle.emojiId);
                mTeacherChatMessageImage.setImageResource(res);

                mTeacherChatMessageImage.setVisibility(VISIBLE);
                mTeacherChatMessageBg.setVisibility(VISIBLE);
                mTeacherChatMessageText.setVisibility(GONE);

                BubbleAnimationUtil.showAlphaAnimation(mTeacherChatMessageView);
            } else if (!TextUtils.isEmpty(chatMessageBundle.mContent)) {
                mTeacherChatMessageImage.setVisibility(GONE);
                mTeacherChatMessageBg.setVisibility(GONE);
                mTeacherChatMessageText.setVisibility(VISIBLE);

                // The content is converted by UnicodeUtil before display.
                mTeacherChatMessageText.setText(UnicodeUtil.unicodeToString(chatMessageBundle.mContent));

                if (mTeacherChatMessageText.getText() == null) {
                    return;
                }

                float textMeasureWidth = LeleViewMeasureUtil.measureText(mTeacherChatMessageText);
                float lrMarginWidth = LeleViewMeasureUtil.getViewLrMargin(mTeacherChatMessageText);
                float lrPaddingWidth = LeleViewMeasureUtil.getViewLrPadding(mTeacherChatMessageText);
                SeatLog.info(TAG, "[" + "teacherChatMessageOb" + "] " + "textWidth == " + textMeasureWidth +
                        " , " + "lrMarginWidth == " + lrMarginWidth + " , " + "lrPaddingWidth == " + lrPaddingWidth + ", getWidth == " + getWidth());
                // Text that fits is centered, longer text keeps default gravity; e.g. text 80 px +
                // margins 10 + padding 10 = 100 fits a 120 px seat and is centered.
                if ((textMeasureWidth + lrMarginWidth + lrPaddingWidth) <= getWidth()) {
                    mTeacherChatMessageText.setGravity(Gravity.CENTER);
                } else {
                    mTeacherChatMessageText.setGravity(Gravity.NO_GRAVITY);
                }


                BubbleAnimationUtil.showAlphaAnimation(mTeacherChatMessageView);
            }

        }
    };

    private final Observer<ChatMessageBundle> stuChatMessageOb = new Observer<ChatMessageBundle>() {
        @Override
        public void onChanged(ChatMessageBundle chatMessageBundle) {

            if (getVisibility() != VISIBLE) {
                return;
            }

            // Only emoji messages are shown for students; a bundle without emojiId is skipped.
            if (chatMessageBundle.emojiId == null) {
                return;
            }

            int res = CustomEmojiData.getCustomEmojiResId(chatMessageBundle.emojiId);
            // The phone bubble is used on phones only when isLoseView() is false; every other case
            // falls back to the regular bubble.
            if (AppGlobal.getInstance().isPhoneDevice() && seatItemVM != null && !seatItemVM.isLoseView()) {

                if (mStuPhoneChatMessageImage == null) {
                    return;
                }

                mStuPhoneChatMessageImage.setImageResource(res);
                BubbleAnimationUtil.showAlphaAnimation(mStuPhoneChatMessageView);

            } else {

                if (mStuChatMessageImage == null) {
                    return;
                }

                mStuChatMessageImage.setImageResource(res);
                BubbleAnimationUtil.showAlphaAnimation(mStuChatMessageView);
            }

        }
    };

    /**
     * Mvp
     */
    private final Observer<String> showMvpIconOb = new Observer<String>() {
        @Override
        public void onChanged(String stuId) {

            // Shows the MVP badge live only on the visible seat whose id matches and whose
            // isLoseView() is true, then clears the global id so later binds do not show it again.
            if (seatItemVM != null && getVisibility() == VISIBLE) {

                LogUtil.d(TAG, "[" + "showMvpIconOb" + "] " + "stuId == " + stuId + ", getStuId() == " + seatItemVM.getStuId()
                        + ", isStageOn == " + seatItemVM.isLoseView());
                if (TextUtils.equals(seatItemVM.getStuId(), stuId) && seatItemVM.isLoseView() && ivStuStageMvp != null) {
                    ivStuStageMvp.setVisibility(VISIBLE);
                    AppGlobal.getInstance().setStageMvpStuId("");
                }

            }

        }
    };

    /**
     * 机器人入场
     */
    private final Observer<String> showRobotEnterOb = new Observer<String>() {
        @Override
        public void onChanged(String simpleId) {

            if (getVisibility() != VISIBLE) {
                return;
            }

            if (seatItemVM != null && !seatItemVM.isLoseView()) {
                // Only the exact id "robot" triggers the enter animation, and only when
                // isLoseView() is false.
                if (TextUtils.equals("robot", simpleId)) {
                    setRobotEnterAnimation();
                }

            }
        }
    };

    /**
     * 机器人退场
     */
    private final Observer<String> showRobotQuitOb = new Observer<String>() {
        @Override
        public void onChanged(String simpleId) {

            if (getVisibility() != VISIBLE) {
                return;
            }

            // The global replace-robot id is cleared after the first match, so only one visible
            // seat plays the quit animation for it.
            if (TextUtils.equals(simpleId, AppGlobal.getInstance().getReplaceRobotId())) {
                AppGlobal.getInstance().setReplaceRobotId(null);
                setRobotQuitAnimation();

            }

        }
    };


    /**
     * 更新座位上的昵称
     *
     * @param stuName 设置更新回调的昵称
     */
    protected void setName(String stuName) {
        // Empty or null names are ignored, leaving the previous name in place.
        if (TextUtils.isEmpty(stuName)) {
            return;
        }

        String englishName = "";
        // Builds a short label for the avatar: for names with Chinese characters the last two
        // characters of the filtered result are kept, otherwise spaces are stripped and the first
        // five kept; e.g. "Tommy Lee" gives "TommyLee", then "Tommy".
        if (FilterStrUtil.isContainChinese(stuName)) {
            englishName = FilterStrUtil.filterChinese(stuName);
            if (englishName.length() > 2) {
                englishName = englishName.substring(englishName.length() - 2);
            }
        } else {
            englishName = stuName.replaceAll(" ", "");
            if (englishName.length() > 5) {
                englishName = englishName.substring(0, 5);
            }
        }
        if (tvText != null) {
            // The full name always goes to tvText; only the avatar label is shortened.
            tvText.setText(stuName);
            // Names longer than three characters get end ellipsizing; shorter names do not change
            // the setting here.
            if (stuName.length() > 3) {
                tvText.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if (tvHeadNameView == null) {
            return;
        }
        // The short label is written only for the user's own seat, matching
        // checkShowHeadPortrait(), which shows the label only when isMy() is true.
        if (seatItemVM instanceof SeatMyItemVM) {
            tvHeadNameView.setText(englishName);
        }
    }


    /**
     * 设置是否显示头像
     *
     * @param visibility 显不显示头像
     */
    private void setStuHeadIcon(int visibility) {
        // Teacher seats never show the student avatar frame.
        if (seatItemVM instanceof SeatTeacherItemVM) {
            return;
        }
        // The avatar frame is the icon's parent; it is shown or hidden as a whole.
        ConstraintLayout constraintLayout = (ConstraintLayout) ivHeadIcon.getParent();
        if (visibility == View.VISIBLE) {
            constraintLayout.setVisibility(View.VISIBLE);
            // The frame's background is recolored by group before the avatar image is loaded.
            setGroupBgColor(constraintLayout);
            String avatar = null;
            if (seatItemVM.getSeatItemInfo() != null) {
                avatar = seatItemVM.getSeatItemInfo().avatar;
            }
            LogUtil.d(TAG, "[" + "setStuHeadIcon" + "] " + "avatar == " + avatar);
            // A null avatar is passed through when no seat info exists; the image manager decides
            // what to show then.
            ImageManager.getInstance(getContext()).showImageByPicasso(ivHeadIcon, avatar);

        } else {
            constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @param view
     * @description: 根据分组id设置分组背景色
     */
    public void setGroupBgColor(View view) {
        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {

            int groupId = 0;

            if (seatItemVM.getSeatItemInfo().isStageOn()) {
                if (seatItemVM.getSeatItemInfo().stageModel != null) {
                    groupId = seatItemVM.getSeatItemInfo().stageModel.groupId;
                }
                // The auto-group id is used only when the stage model gave 0 or was absent.
                if (groupId == 0 && seatItemVM.getSeatItemInfo().itemAutoGroup != null) {
                    groupId = seatItemVM.getSeatItemInfo().itemAutoGroup.groupId;
                }
            }

            LogUtil.d(TAG, "[" + "setStuHeadIcon" + "] " + "groupId == " + groupId);
            if (groupId == 0) {
                GroupInfo mine = AppGlobal.getInstance().getmGroupInfo();
                if (mine == null) return;
                String group = mine.mGroupId;
                if (TextUtils.isEmpty(group)) return;
                // The global id is a string; parseInt throws NumberFormatException if it is not a
                // decimal integer.
                groupId = Integer.parseInt(group);
            }

            if (groupId == 0) {
                return;
            } else {
                // Looks up the group's colors by id in the server config; an id with no entry
                // leaves the background unchanged.
                LeLeCommonConfig.LeLeCommonGroupBeam group = AppGlobal.getInstance().getServerConfig().leleCommon.group.get(groupId);
                if (group == null) return;
                // Corner radius of 12 dp is converted to pixels for the rounded background.
                int radiusDp = 12;
                int radius = DensityUtil.dip2px(getContext(), (float) radiusDp);
                //头像背景色
                view.setBackground(LeleShapeBgUtil.getDrawable(Color.parseColor(group.avatarBgColor), (float) radius));
                //头像背景框
                if (vHeadBg != null) {
                    if (AppGlobal.getInstance().isGiveLikeType()) {
                        vHeadBg.setVisibility(View.VISIBLE);
                        // The frame uses a fixed translucent fill with the same radius as the
                        // avatar background.
                        vHeadBg.setBackground(LeleShapeBgUtil.getDrawable(Color.parseColor("#1A000000"), (float) radius));
                    } else {
                        vHeadBg.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * 检测是否显示头像
     */
    protected void checkShowHeadPortrait() {
        // Decides between the avatar and the video: teachers use the cover view, students use the
        // avatar frame and label.
        if (seatItemVM == null) {
            return;
        }

        if (seatItemVM instanceof SeatTeacherItemVM) {
            if (consTeacherSeatCoverRoot == null) {
                return;
            }
            // Cover mode 1 is chosen when teacherHasCamera() returns true, mode 2 when
            // shouldShowAvatar() does, and the cover is hidden otherwise.
            if (seatItemVM.teacherHasCamera()) {
                consTeacherSeatCoverRoot.setChildCoverModel(1);
                setViewVisibility(consTeacherSeatCoverRoot, VISIBLE);
                LogUtil.e(TAG, "老师未开启摄像头");
            } else {
                if (seatItemVM.shouldShowAvatar()) {
                    LogUtil.e(TAG, "老师正在推流中");
                    consTeacherSeatCoverRoot.setChildCoverModel(2);
                    setViewVisibility(consTeacherSeatCoverRoot, VISIBLE);
                } else {
                    LogUtil.e(TAG, "老师摄像头显示正常");
                    setViewVisibility(consTeacherSeatCoverRoot, GONE);
                }
            }
        } else {
            boolean showUserImg = seatItemVM.shouldShowAvatar();
            if (showUserImg) {
                // The name label under the avatar appears only on the user's own seat.
                setViewVisibility(tvHeadNameView, seatItemVM.isMy() ? VISIBLE : GONE);
                setViewVisibility(ivHeadIcon, VISIBLE);
                setStuHeadIcon(VISIBLE);
            } else {
                setViewVisibility(tvHeadNameView, GONE);
                setViewVisibility(ivHeadIcon, GONE);
                setStuHeadIcon(GONE);
            }
        }
    }


    /**
     * Empty hook called first by onlineOb; subclasses override it to react to online changes.
     */
    protected void onlineStateChange(ItemOnline itemOnline) {

    }

    /**
     * 离线时隐藏涂鸦标识
     */
    protected void updateOnlineState(ItemOnline itemOnline) {

        // Only the offline case is handled; coming back online does not re-show the graffiti
        // marker here, graffitiOb does that.
        if (itemOnline.isUserOffLine()) {
            setViewVisibility(graffitiView, View.INVISIBLE);
        }
    }

    /**
     * 隐藏麦克风
     */
    public void hintMicIcon() {
        // Hides both mic views without touching the speaker border.
        setViewVisibility(ivMicState, View.GONE);
        setViewVisibility(micVolumeChangeView, View.GONE);
    }

    /**
     * 根据麦克风状态 显示隐藏麦克风
     */
    public void updateMicViewState() {
        // Any speaker border is hidden whenever the mic state is re-evaluated; setVolume() may
        // show it again.
        setViewVisibility(viewSpeakerBorder, View.GONE);

        // Dereferences seatItemVM, so this must run only while a model is bound.
        boolean micValue = seatItemVM.shouldOpenMic();
        LogUtil.d(TAG, "[" + "updateMicViewState" + "] " + "currentMicState == " + micValue);

        if (seatItemVM.getSeatItemInfo() != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " 更新 mic 状态  id: " + seatItemVM.getSeatItemInfo().stuId + " mic开关: " + micValue);
        }

        // Exactly one of the two views is visible: the mic state icon when the mic should be
        // closed, the volume meter when it should be open.
        int ivMicStateVisibility = micValue ? View.GONE : View.VISIBLE;
        int micVolumeChangeView = ivMicStateVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;

        if (seatItemVM instanceof SeatTeacherItemVM) {
            // Both branches apply the same rule: with isShowIcon false, both views are hidden.
            if (!isShowIcon) {
                micVolumeChangeView = View.GONE;
                ivMicStateVisibility = View.GONE;
            }
        } else {
            if (!isShowIcon) {
                micVolumeChangeView = View.GONE;
                ivMicStateVisibility = View.GONE;
            }
        }
        setViewVisibility(ivMicState, ivMicStateVisibility);
        // The local int shadows the field of the same name, so this.micVolumeChangeView is needed
        // to reach the view.
        setViewVisibility(this.micVolumeChangeView, micVolumeChangeView);

    }


    public void updateMicViewStateAndCheck() {
        updateMicViewState();
        if (seatItemVM != null) {
            seatItemVM.checkStream();
        }
    }


    /**
     * 根据摄像头状态 隐藏和显示摄像头
     */
    protected void updateCameraViewState() {

    }


    /**
     * Decides whether animations may play for this view's playViewKey: stage keys follow
     * isLoseView(), the attention preview follows attention mode, seat keys need neither, and any
     * other key returns false.
     */
    protected boolean isPlayAnim() {

        if (playViewKey == IStreamLiveManager.PlayViewKey.StagePlayView || playViewKey == IStreamLiveManager.PlayViewKey.StagePreView) {
            // Dereferences seatItemVM, so callers must have a model bound.
            return seatItemVM.isLoseView();
        }

        if (playViewKey == IStreamLiveManager.PlayViewKey.AttentionModePreView) {
            return seatItemVM.seatViewModel.isAttentionMode();
        }

        if (playViewKey == IStreamLiveManager.PlayViewKey.SeatPlayView || playViewKey == IStreamLiveManager.PlayViewKey.SeatPreView) {
            return !seatItemVM.seatViewModel.isAttentionMode() && !seatItemVM.isLoseView();
        }

        return false;
    }


    /**
     * 显示举手动画
     *
     * @param itemHandsUp 是否需要显示举手
     */
    private void setIvHandUp(ItemHandsUp itemHandsUp) {
        if (ivHandUp == null) {
            return;
        }
        // The parent is cast to ConstraintLayout and receives the highlight background while the
        // hand is up.
        ConstraintLayout constraintLayout = (ConstraintLayout) ivHandUp.getParent();
        String handsUpValue = itemHandsUp.handsUp;
        // The hand-up animation plays only when isPlayAnim() allows it and the value differs from
        // the one recorded in lastState. lastState records every value, raised or lowered.
        if (!TextUtils.isEmpty(handsUpValue) && "up".equals(handsUpValue)) {
            setViewVisibility(ivHandUp, VISIBLE);
            constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), com.tormetra.lele.seats.R.drawable.lele_seat_focus_mode_bg));
            if (isPlayAnim()) {
                if (!TextUtils.equals(lastState, handsUpValue)) {
                    // The loaded animation is kept in a field, replacing any earlier one.
                    animation = AnimationUtils.loadAnimation(getContext(), com.tormetra.lele.seats.R.anim.lele_anim_seat_hand_up_show);
                    ivHandUp.startAnimation(animation);
                }
            }

            lastState = handsUpValue;
        } else {
            setViewVisibility(ivHandUp, GONE);
            constraintLayout.setBackground(null);
            lastState = handsUpValue;
        }
    }


    /**
     * Shows the win-number image and border for level 1 and above and hides them for 0 or less; a
     * null level or missing views leave them unchanged.
     */
    protected void handWinNumChange(ItemTitleLevel itemTitleLevel) {
        SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange titleLevel == " + itemTitleLevel);
        // Without the animation helper nothing is updated, since it supplies the images for each
        // level.
        if (itemTitleLevel == null || ivWinNum == null || seatAnimation == null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange winNum return 【 " + itemTitleLevel + " ]");
            return;
        }
        int winNum = itemTitleLevel.level;
        if (winNum > 0) {
            SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange winNum>0?  [ " + winNum + " ]");
            ivWinNum.setVisibility(VISIBLE);
            // The helper picks the image for the given level; e.g. level 3 sets the level-3 image
            // on both badge views.
            seatAnimation.setWinNumsImage(ivWinNum, winNum);

            if (ivWinNumBorder != null) {
                ivWinNumBorder.setVisibility(VISIBLE);
                seatAnimation.setWinNumsBorderImage(ivWinNumBorder, winNum);
            }

        } else {
            ivWinNum.setVisibility(GONE);
            if (ivWinNumBorder != null) {
                ivWinNumBorder.setVisibility(GONE);
            }
        }

        // lastWinNum only records the level for logging; it does not gate any display change.
        if (winNum != lastWinNum) {
            lastWinNum = winNum;
            SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange winNum [ " + winNum + " ]");
        }
    }

    /**
     * Empty hook called only for the user's own seat by powerTitleOb.
     */
    protected void handPowerStripChange(ItemTitleLevel itemTitleLevel) {

    }

    /**
     * Only shows the teacher label; nothing in this class hides it again except
     * setRoundStageViewStyles().
     */
    public void setTeacherBorder() {
        if (teacherLabelView != null) {
            teacherLabelView.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示摄像头关闭状态的背景
     */
    private void showCameraCloseCover(boolean showCover) {
        // Only the cover view's visibility changes; the video view is left alone.
        if (mCameraCloseCover != null) {
            mCameraCloseCover.setVisibility(showCover ? VISIBLE : GONE);
        }
    }


    /**
     * Shows the point total from pointsLiveData's sibling stream pointLiveData; teacher seats hide
     * the counter and icon but still track lastPints.
     */
    protected void handPointChange(ItemPoint itemPoint) {

        if (dancingTextView == null || seatAnimation == null) {
            return;
        }

        // itemPoint is dereferenced directly, so a null value would throw.
        int points = itemPoint.points;
        if (seatItemVM instanceof SeatTeacherItemVM) {
            setViewVisibility(dancingTextView, View.GONE);
            setViewVisibility(pointImageView, View.GONE);
        } else {
            setViewVisibility(dancingTextView, View.VISIBLE);
            setViewVisibility(pointImageView, View.VISIBLE);
        }
        // Unchanged totals are ignored, so redelivery of the same total does not replay the
        // animation.
        if (points != lastPints) {
            // The animated count is used only when pointFrom is neither "0" nor "3" and
            // isPlayAnim() allows it; e.g. a change from 10 to 15 with pointFrom "1" on a seat key
            // animates from 10 to 15.
            boolean withLottie = !TextUtils.equals(itemPoint.pointFrom, "0") && !TextUtils.equals(itemPoint.pointFrom, "3") && isPlayAnim();
            if (withLottie) {
                seatAnimation.doPointAnimation(lastPints, points, dancingTextView, false);
            } else {
                String pointText = points + "";
                dancingTextView.setText(pointText);
            }

            lastPints = points;
            SeatLog.info(TAG, seatItemVM.getStuId(), "handPointChange 积分 withLottie [ " + withLottie + " ] , ItemPoint : [ " + CommonUtils.nullableToString(itemPoint) + " ]");
        }
    }


    /**
     * Handles the pointsLiveData stream: plays a one-shot overlay animation for new points and
     * then writes the total, except when addPointType is 1.
     */
    public void handPointsChange(ItemPoint point) {
        if (dancingTextView == null || seatAnimation == null) {
            return;
        }

        int points = point.points;
        if (seatItemVM instanceof SeatTeacherItemVM) {
            setViewVisibility(dancingTextView, View.GONE);
            setViewVisibility(pointImageView, View.GONE);
        } else {
            setViewVisibility(dancingTextView, View.VISIBLE);
            setViewVisibility(pointImageView, View.VISIBLE);
        }
        SeatLog.info(TAG, "我是星豆动效的view是否是我" + point.isMe + "星豆总数" + points + "当前获得的星豆" + point.changePoint + "当前view是否可见" + (getVisibility() == VISIBLE) + "获取星豆的类型" + point.addPointType);

        // The value object is changed here so that LiveData redelivering the same object, e.g.
        // after rebinding, does not replay the overlay.
        if (point.changePoint > 0) {
            // For the user's own seat, addPointType 2 marks the animation as played; the own seat
            // also plays the ring-down sound unless muted.
            if (point.isMe && mFlAnimationContainer != null && point.addPointType != 2 && getVisibility() == VISIBLE) {
                showSeatPointAnimation(point.pointFrom, point.changePoint, !point.isMuteAudio);
                point.addPointType = 2;
            }

            // Other seats animate only when the total rose past lastPints, e.g. 10 to 15 with
            // changePoint 5, and then zero changePoint; they never play the sound.
            if (!point.isMe && mFlAnimationContainer != null && getVisibility() == VISIBLE && points > lastPints) {
                showSeatPointAnimation(point.pointFrom, point.changePoint, false);
                point.changePoint = 0;
            }

        }
        // An addPointType of 1 leaves the displayed text and lastPints unchanged.
        if (point.addPointType == 1) {
            return;
        }

        String pointText = points + "";
        dancingTextView.setText(pointText);
        lastPints = points;

    }

    /**
     * Replaces any running overlay in the container with a new one, so only one point animation
     * shows at a time.
     */
    private void showSeatPointAnimation(String from, int changePoint, boolean isPlayRingDown) {
        mFlAnimationContainer.removeAllViews();
        mCommonSeatPointAnimation = new CommonSeatPointAnimation(getContext());
        // The overlay is told whether isLoseView() is true so it can pick its style; seatItemVM
        // must be bound here.
        mCommonSeatPointAnimation.showAnimation(from, changePoint, seatItemVM.isLoseView(), isPlayRingDown);
        mFlAnimationContainer.addView(mCommonSeatPointAnimation);

    }


    public SeatItemVM getSeatItemVM() {
        return seatItemVM;
    }

    /**
     * Null-tolerant visibility setter used for optional views a subclass layout may not have.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Full reset: detaches the model, releases animation resources, and sets the last point and
     * win values back to -1 so the next values are treated as changes.
     */
    public void clear() {
        unBind();
        if (seatAnimation != null) {
            seatAnimation.clear();
        }
        lastPints = -1;
        lastWinNum = -1;
    }


}
