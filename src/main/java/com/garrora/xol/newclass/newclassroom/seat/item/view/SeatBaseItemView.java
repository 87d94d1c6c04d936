/*
 * Renders one classroom seat tile that shows a participant's video or avatar, name, mic state,
 * raised hand, points, win count, group badge and teacher covers, all driven by LiveData on a
 * SeatItemVM. A concrete subclass creates the child views in initView, which the constructors run
 * through init; any view it leaves null is skipped, because visibility goes through
 * setViewVisibility and most handlers check for null. The caller binds with bindItemVM (VM plus
 * play slot), then bindLiveData, whose observers each forward one data stream to an update method.
 * unBind removes the VM observers, releases the video and drops the VM, and clear also resets the
 * remembered point and win values. Role-specific behaviour is chosen with instanceof
 * SeatTeacherItemVM or SeatMyItemVM and with global class state read from AppGlobal.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.FilterStrUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.CommonSeatPointAnimationType;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemAutoGroup;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCoverStatus;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemHandsUp;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemOnline;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemPoint;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemWin;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.newclassroom.seat.view.CommonSeatPointAnimation;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

/**
 * Abstract base seat tile; every observer below reads the current seatItemVM field at delivery
 * time, so it must be bound before any LiveData is observed.
 */
public abstract class SeatBaseItemView extends ConstraintLayout {
    /**
     * Per-instance log tag built from this base class's simple name, so subclasses log under the
     * same tag.
     */
    private final String TAG = SeatBaseItemView.class.getSimpleName();

    protected View rootView;//布局root
    protected FrameLayout videoView;//视频容器
    protected FrameLayout tvHeadImgView;//头像容器
    protected ImageView pointImageView;//金币标识图标
    public ImageView ivMicState;//麦克风状态图标

    public TextView tvText;//坐席名称
    protected TextView tvHeadNameView;//头像叠加的名称
    protected ImageView tvHeadImg;//头像
    /**
     * Created in init only when the subclass provides lottieView; the point and win handlers
     * return early while it is null.
     */
    protected SeatAnimation seatAnimation;
    public TALLottieAnimationView lottieView;//动画特效
    public MicVolumeChangeView micVolumeChangeView;//麦克风音量动效
    public ProgressLayout energyProgressIv;//能量值进度
    public TextView hintView;
    public View viewSpeakerBorder;//演讲者标识
    protected DancingTextView dancingTextView;//分数变化动画
    public View answeringView;//答题卡标识

    /**
     * Playback player used instead of videoView for non-student roles in super-class mode;
     * removeVideoView releases and hides it.
     */
    protected PlaybackPlayerView actorVideo;

    /**
     * When false, updateMicViewState hides both the mic icon and the volume view whatever the mic
     * state; the value is only read there, so a change takes effect on the next mic update.
     */
    protected boolean isShowIcon = true;

    public static final int ENERGY_PROGRESS = 10000;

    /**
     * Set by bindItemVM and set to null by unBind; most handlers dereference it, so they must only
     * run while a VM is bound.
     */
    protected SeatItemVM seatItemVM;

    /**
     * Selects which player slot receives the video, and isPlayAnim uses it to decide whether
     * hand-up and point animations play.
     */
    protected IStreamLiveManager.PlayViewKey playViewKey;

    /**
     * The first-frame value itself is ignored; its arrival only re-evaluates whether the avatar or
     * teacher cover should cover the video.
     */
    private final Observer<String> firstFrameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            checkShowHeadPortrait();
        }
    };
    /**
     * The Integer is unboxed into setVolume's int parameter, so the LiveData must not deliver
     * null.
     */
    private final Observer<Integer> audioVolumeOb = new Observer<Integer>() {
        @Override
        public void onChanged(Integer volume) {
            setVolume(volume);
        }
    };

    private final Observer<String> nameOb = new Observer<String>() {
        @Override
        public void onChanged(String name) {
            setName(name);
        }
    };

    /**
     * Loads the avatar URL with Glide; a null or empty URL leaves whatever image is already shown.
     */
    private final Observer<String> headImgOb = new Observer<String>() {
        @Override
        public void onChanged(String headImg) {
            if (tvHeadImg != null) {
                if (headImg != null && !headImg.isEmpty()) {
                    Glide.with(getContext()).load(headImg).into(tvHeadImg);
                }
            }
        }
    };

    /**
     * Null values are ignored; otherwise the subclass hook runs first, then the graffiti marker,
     * mic views and avatar are refreshed in that order.
     */
    private final Observer<ItemOnline> onlineOb = new Observer<ItemOnline>() {
        @Override
        public void onChanged(ItemOnline online) {
            if (online != null) {
                onlineStateChange(online);
                updateOnlineState(online);
                updateMicViewState();
                LogUtil.e(TAG, () -> "在线状态变化：" + online.isOnline() + ", checkShowHeadPortrait");
                checkShowHeadPortrait();
            }
        }
    };

    /**
     * Refreshes only the mic views, unlike micInteractOb, which also asks the VM to re-check the
     * stream.
     */
    private final Observer<ItemMic> micOb = new Observer<ItemMic>() {
        @Override
        public void onChanged(ItemMic mic) {
            updateMicViewState();
        }
    };

    private final Observer<ItemMic> micInteractOb = new Observer<ItemMic>() {
        @Override
        public void onChanged(ItemMic mic) {
            updateMicViewStateAndCheck();
        }
    };

    /**
     * Camera changes update the subclass camera views and then re-check whether the avatar should
     * replace the video.
     */
    private final Observer<ItemCamera> cameraOb = new Observer<ItemCamera>() {
        @Override
        public void onChanged(ItemCamera camera) {
            updateCameraViewState();
            checkShowHeadPortrait();
        }
    };

    private final Observer<ItemHandsUp> handUpOb = new Observer<ItemHandsUp>() {
        @Override
        public void onChanged(ItemHandsUp handUpOb) {
            setIvHandUp(handUpOb);
        }
    };

    /**
     * Handled by handPointChange, which may use the lottie-based seat animation; pointsOb below
     * uses the CommonSeatPointAnimation path instead.
     */
    private final Observer<ItemPoint> pointOb = new Observer<ItemPoint>() {
        @Override
        public void onChanged(ItemPoint point) {
            handPointChange(point);
        }
    };

    private Observer<ItemPoint> pointsOb = new Observer<ItemPoint>() {
        @Override
        public void onChanged(ItemPoint point) {
            handPointsChange(point);
        }
    };

    /**
     * Teacher seats never show a win count, so their updates are dropped here.
     */
    private final Observer<ItemWin> winNumOb = new Observer<ItemWin>() {
        @Override
        public void onChanged(ItemWin winNum) {
            if (!(seatItemVM instanceof SeatTeacherItemVM)) {
                handWinNumChange(winNum);
            }
        }
    };

    /**
     * Only the user's own seat reacts to energy data; any exception thrown by handEnergyChange is
     * caught and dropped here.
     */
    private final Observer<EnergyInfo> energyOb = new Observer<EnergyInfo>() {
        @Override
        public void onChanged(EnergyInfo energy) {
            if (seatItemVM instanceof SeatMyItemVM) {
                try {
                    handEnergyChange(energy);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Only the showCameraCloseCover flag of the status is used; a null status changes nothing.
     */
    private final Observer<ItemCoverStatus> itemCoverStatusOb = new Observer<ItemCoverStatus>() {
        @Override
        public void onChanged(ItemCoverStatus itemCoverStatus) {
            if (itemCoverStatus != null) {
                showCameraCloseCover(itemCoverStatus.showCameraCloseCover);
            }
        }
    };

    /**
     * The Boolean is unboxed, so the LiveData must not deliver null; true shows the answering
     * marker, false removes it from layout.
     */
    private final Observer<Boolean> answeringOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean answering) {
            setViewVisibility(answeringView, answering ? View.VISIBLE : View.GONE);
        }
    };

    private final Observer<Boolean> graffitiOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isGraffiti) {
            setViewVisibility(graffitiView, isGraffiti ? View.VISIBLE : View.GONE);
        }
    };

    private Observer<Boolean> courseWareOb = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isCourseWare) {
            setViewVisibility(courseWareView, isCourseWare ? View.VISIBLE : View.GONE);
        }
    };

    private Observer<ItemAutoGroup> autoGroupInfoOb = new Observer<ItemAutoGroup>() {
        @Override
        public void onChanged(ItemAutoGroup data) {
            updateAutoGroupInfo(data);
        }
    };

    private Observer<String> autoGroupStatusOb = new Observer<String>() {
        @Override
        public void onChanged(String data) {
            updateAutoGroupStatus(data);
        }
    };

    /**
     * Shows the avatar container when the video is hidden and removes it when the video is shown;
     * the Boolean must be non-null.
     */
    private Observer<Boolean> videoShowLiveData = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isShow) {
            if (isShow) {
                setViewVisibility(tvHeadImgView, View.GONE);
            } else {
                setViewVisibility(tvHeadImgView, View.VISIBLE);
            }
        }
    };

    /**
     * A null id is accepted here because updateTeacherEnterGroupStatus treats it as 0.
     */
    private Observer<Integer> enterGroupStatusOb = new Observer<Integer>() {
        @Override
        public void onChanged(Integer discussId) {
            updateTeacherEnterGroupStatus(discussId);
        }
    };

    /**
     * The delivered URL is not used; both the VM's updateView stream and the resource-loaded bus
     * event simply re-run updateVideoView.
     */
    private Observer<String> setVideoUrl = new Observer<String>() {
        @Override
        public void onChanged(String url) {
            updateVideoView();
        }
    };

    protected View graffitiView;
    protected View courseWareView;
    protected View teacherLabelView;
    protected View group_state_container;
    protected ImageView ivHandUp;
    protected ImageView ivWinNum;
    protected ImageView ivWinNumBorder;
    protected ImageView iv_logo;
    /**
     * Teacher cover whose child model is set to 1 or 2 in checkShowHeadPortrait.
     */
    protected SeatBaseTeacherStreamEndedCover consTeacherSeatCoverRoot;
    protected View blockLayer;
    private Animation animation;
    /**
     * Previous hands-up value, so the hand-up animation plays only when the value changes to up
     * and not on repeated up values.
     */
    private String lastState;

    protected ImageView mCameraCloseCover;
    protected AutoGroupFlagView view_group_order;

    protected CommonSeatPointAnimation mCommonSeatPointAnimation;

    /**
     * Shows the teacher label only outside study-room mode and never hides it again here.
     */
    public void setTeacherBorder() {
        if (teacherLabelView != null
            && !AppGlobal.getInstance().isStudyRoom()) {// 教室版无边框
            teacherLabelView.setVisibility(VISIBLE);
        }
    }

    protected SeatBaseTeacherCommentOtherCover consTeacherCommentOtherCover;

    /**
     * Each constructor runs init, and therefore the subclass initView, during construction, before
     * any field initializers of the concrete subclass have run.
     */
    public SeatBaseItemView(Context context) {
        super(context);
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

    /**
     * Clipping to the outline keeps child views, including the video surface, inside the shape of
     * the background drawable.
     */
    private void addCornersBackground() {
        setBackgroundResource(R.drawable.online_seat_stage_bg);
        setClipToOutline(true);
    }

    /**
     * lottieView must be assigned inside initView for seatAnimation to exist; otherwise point and
     * win animations are skipped for this tile.
     */
    protected void init() {
        initView();
        if (lottieView != null) {
            seatAnimation = new SeatAnimation(getContext(), lottieView);
        }
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    /**
     * The VM must be non-null, as its student id is logged at once. Binding a different VM first
     * unbinds the old one, removing its observers and releasing its video; rebinding the same VM
     * only updates the play slot and logo. No observers are added here, so bindLiveData must
     * follow.
     */
    public void bindItemVM(SeatItemVM seatItemVM, IStreamLiveManager.PlayViewKey playViewKey) {
        SeatLog.info(TAG, seatItemVM.getStuId(), " bindItemVM " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
        if (this.seatItemVM != null && this.seatItemVM != seatItemVM) {
            unBind();
        }
        this.seatItemVM = seatItemVM;
        this.playViewKey = playViewKey;
        checkShowStreamLogo(seatItemVM instanceof SeatTeacherItemVM);
    }


    /**
     * The logo is shown only for a teacher seat when the server config supplies a non-empty logo
     * URL; in every other case, including a missing config, it is hidden. seatItemVM must already
     * be set because it is logged.
     */
    protected void checkShowStreamLogo(final boolean isTeacher) {
        if (iv_logo == null) {
            return;
        }
        String logoUrl = "";
        //从服务端配置获取logo地址
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (null != classStatusAndConf &&
                classStatusAndConf.getServerConfig() != null) {
            logoUrl = classStatusAndConf.getServerConfig().getLogo();
        }
        SeatLog.info(TAG, seatItemVM.getStuId(), "checkShowStreamLogo logoUrl: " + logoUrl);

        boolean shown = isTeacher && !TextUtils.isEmpty(logoUrl);

        SeatLog.info(TAG, seatItemVM.getStuId(), "checkShowStreamLogo shown: " + shown);

        if (shown) {
            iv_logo.setVisibility(VISIBLE);
            ImageManager.getInstance(getContext()).showImageWithoutScaleType(iv_logo, logoUrl);
        } else {
            iv_logo.setVisibility(GONE);
        }
    }

    /**
     * Guards bindLiveData against adding every observer twice and tells unBind whether there is
     * anything to remove.
     */
    public boolean isBindLiveData = false;

    /**
     * Requires bindItemVM first and does nothing on a second call until unBind resets the flag.
     * Observers follow the owner's lifecycle, so each receives the VM's current value once the
     * owner is active. The two LiveDataBus subscriptions are not removed by unBind; they end only
     * with the owner.
     */
    public void bindLiveData(LifecycleOwner owner) {
        if (isBindLiveData) {
            return;
        }
        SeatLog.info(TAG, seatItemVM.getStuId(), " bindLiveData " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
        isBindLiveData = true;
        seatItemVM.firstFrameLiveData.observe(owner, firstFrameOb);
        seatItemVM.audioVolumeLiveData.observe(owner, audioVolumeOb);
        seatItemVM.nameLiveData.observe(owner, nameOb);
        seatItemVM.headImgLiveData.observe(owner, headImgOb);
        seatItemVM.onlineLiveData.observe(owner, onlineOb);
        seatItemVM.micLiveData.observe(owner, micOb);
        seatItemVM.micInteractLiveData.observe(owner, micInteractOb);
        seatItemVM.cameraLiveData.observe(owner, cameraOb);
        seatItemVM.handUpLiveData.observe(owner, handUpOb);
        seatItemVM.pointLiveData.observe(owner, pointOb);
        seatItemVM.pointsLiveData.observe(owner, pointsOb);
        seatItemVM.winNumLiveData.observe(owner, winNumOb);
        seatItemVM.energyLiveData.observe(owner, energyOb);
        seatItemVM.answeringLiveData.observe(owner, answeringOb);
        seatItemVM.graffitiLiveData.observe(owner, graffitiOb);
        seatItemVM.courseWareLiveData.observe(owner, courseWareOb);
        seatItemVM.coverStatusLiveData.observe(owner, itemCoverStatusOb);
        seatItemVM.itemAutoGroupLiveData.observe(owner, autoGroupInfoOb);
        seatItemVM.autoGroupStatusLiveData.observe(owner, autoGroupStatusOb);
        seatItemVM.enterDiscussData.observe(owner, enterGroupStatusOb);
        seatItemVM.videoShowLiveData.observe(owner, videoShowLiveData);
        seatItemVM.updateView.observe(owner, setVideoUrl);
        LiveDataBus.get().with("study_classroom_getresource_success", String.class)
                .observe(owner, setVideoUrl);
        LiveDataBus.get().with("note_seal_teacher_comment_state", String.class).observe(owner, teacherCommentOb);
    }

    /**
     * removeVideoView runs before seatItemVM is cleared so the VM can still release the video held
     * under playViewKey; clearing the flag lets bindLiveData subscribe again to the next VM.
     */
    public void unBind() {
        if (isBindLiveData) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " unBind  " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            seatItemVM.firstFrameLiveData.removeObserver(firstFrameOb);
            seatItemVM.audioVolumeLiveData.removeObserver(audioVolumeOb);
            seatItemVM.nameLiveData.removeObserver(nameOb);
            seatItemVM.headImgLiveData.removeObserver(headImgOb);
            seatItemVM.onlineLiveData.removeObserver(onlineOb);
            seatItemVM.micLiveData.removeObserver(micOb);
            seatItemVM.micInteractLiveData.removeObserver(micInteractOb);
            seatItemVM.cameraLiveData.removeObserver(cameraOb);
            seatItemVM.handUpLiveData.removeObserver(handUpOb);
            seatItemVM.pointLiveData.removeObserver(pointOb);
            seatItemVM.winNumLiveData.removeObserver(winNumOb);
            seatItemVM.energyLiveData.removeObserver(energyOb);
            seatItemVM.pointsLiveData.removeObserver(pointsOb);
            seatItemVM.answeringLiveData.removeObserver(answeringOb);
            seatItemVM.graffitiLiveData.removeObserver(graffitiOb);
            seatItemVM.courseWareLiveData.removeObserver(courseWareOb);
            seatItemVM.coverStatusLiveData.removeObserver(itemCoverStatusOb);
            seatItemVM.itemAutoGroupLiveData.removeObserver(autoGroupInfoOb);
            seatItemVM.autoGroupStatusLiveData.removeObserver(autoGroupStatusOb);
            seatItemVM.enterDiscussData.removeObserver(enterGroupStatusOb);
            seatItemVM.videoShowLiveData.removeObserver(videoShowLiveData);
            seatItemVM.updateView.removeObserver(setVideoUrl);

            isBindLiveData = false;
        }
        removeVideoView(actorVideo);
        seatItemVM = null;
    }

    /**
     * Reacts to the bus's comment-state strings, which only have an effect on teacher seats.
     */
    private Observer<String> teacherCommentOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            LogUtil.e(TAG, () -> "老师点评状态变化：" + s);
            updateTeacherCommentCover(s);
        }
    };

    /**
     * Does nothing without a VM and seat info. In super-class mode with a known role, students go
     * to videoView under playViewKey, while other roles go to actorVideo with the stage model's
     * videoId and stageStatus (both empty when there is no stage model) and the inverse of
     * isSpeedOpen, followed by a mic refresh because that player's audio follows the mic status.
     * All other cases use the videoView path.
     */
    public void updateVideoView() {
        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), "updateVideoView :" + CommonUtils.nullableToString(playViewKey)
                    + " View:" + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            if (AppGlobal.getInstance().isSuperClass() && seatItemVM.getSeatItemInfo().stuRole != null) {
                if ("student".equals(seatItemVM.getSeatItemInfo().stuRole)) {
                    seatItemVM.setVideoView(videoView, playViewKey);
                    seatItemVM.checkStream();
                } else {
                    String videoId = "";
                    String stageModel = "";
                    if (seatItemVM.getSeatItemInfo().stageModel != null) {
                        videoId = seatItemVM.getSeatItemInfo().stageModel.videoId;
                        stageModel = seatItemVM.getSeatItemInfo().stageModel.stageStatus;
                    }
                    seatItemVM.setVideoView(actorVideo, seatItemVM.getStuId(), videoId, seatItemVM.isSeatStu(seatItemVM.getStuId()),
                            !seatItemVM.getSeatItemInfo().isSpeedOpen, stageModel);
                    updateMicViewState();
                }
            } else {
                seatItemVM.setVideoView(videoView, playViewKey);
                seatItemVM.checkStream();
            }
            LogUtil.e(TAG, () -> "座位席刷新了：" + seatItemVM.getSeatItemInfo().stuName);
        }
    }

    /**
     * Asks the VM, when present, to drop the video under playViewKey, then releases and hides the
     * given player, which may be null.
     */
    public void removeVideoView(PlaybackPlayerView actorVideo) {
        if (seatItemVM != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " removeVideoView  " + CommonUtils.nullableToString(seatItemVM.getSeatItemInfo()));
            seatItemVM.removeVideoView(playViewKey);
        }
        if (actorVideo != null) {
            actorVideo.release();
            actorVideo.setVisibility(GONE);
        }
    }

    /**
     * Hides the speaker border first so teacher seats and tiles without a VM always end without
     * it. For other seats, a volume above 10 shows the border unless the seat is on stage
     * (isLoseView). The volume view gets 100 above that threshold, otherwise the raw value: 25
     * becomes 100, while 7 stays 7.
     */
    private void setVolume(int audioVolume) {

        // 先隐藏绿框
        setViewVisibility(viewSpeakerBorder, GONE);

        if (viewSpeakerBorder != null && seatItemVM != null && !(seatItemVM instanceof SeatTeacherItemVM)) {
            if (seatItemVM.isLoseView()) {
                LogUtil.d(TAG, () -> " setVolume()  上台中不展示 绿框");
                setViewVisibility(viewSpeakerBorder, GONE);
            } else {
                if (audioVolume > 10) {
                    setViewVisibility(viewSpeakerBorder, VISIBLE);
                } else {
                    setViewVisibility(viewSpeakerBorder, GONE);
                }
            }
        }

        if (null == micVolumeChangeView) {
            return;
        }

        // 麦克风 - 音量有声音
        if (audioVolume > 10) {
            micVolumeChangeView.setVolume(100);
        } else {
            micVolumeChangeView.setVolume(audioVolume);
        }
    }

    /**
     * handUpOb must be non-null. Only the exact value up shows the icon; the animation also needs
     * isPlayAnim to be true and a previous value other than up, so a down then up sequence
     * animates once and a repeated up does not restart it.
     */
    private void setIvHandUp(ItemHandsUp handUpOb) {
        if (ivHandUp == null) {
            return;
        }
        String handsUp = handUpOb.handsUp;

        // handsUp 为 up 时表示正在举手，其它值隐藏举手图标
        if (!TextUtils.isEmpty(handsUp) && "up".equals(handsUp)) {
            setViewVisibility(ivHandUp, VISIBLE);

            if (isPlayAnim()) {
                if (!TextUtils.equals(lastState, handsUp)) {
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.online_business_anim_seat_hand_up_show);
                    ivHandUp.startAnimation(animation);
                }
            }

            lastState = handsUp;
        } else {
            setViewVisibility(ivHandUp, GONE);
            lastState = handsUp;
        }
    }

    /**
     * Null or empty names change nothing. tvText gets the full name and is ellipsized at the end
     * once it is longer than 3 characters. The avatar label keeps the last two characters of
     * FilterStrUtil.filterChinese's result when the name contains Chinese; otherwise spaces are
     * removed and the first five characters kept, so Zhang San becomes Zhang.
     */
    protected void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            String headName = "";
            if (FilterStrUtil.isContainChinese(name)) {
                headName = FilterStrUtil.filterChinese(name);
                if (headName.length() > 2) {
                    headName = headName.substring(headName.length() - 2);
                }
            } else {
                headName = name.replaceAll(" ", "");
                if (headName.length() > 5) {
                    headName = headName.substring(0, 5);
                }
            }

            if (tvText != null) {
                tvText.setText(name);
                if (name.length() > 3) {
                    tvText.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            if (tvHeadNameView != null) {
                tvHeadNameView.setText(headName);
            }
        }
    }

    /**
     * Works in two passes. For teacher seats, cover model 1 is chosen when teacherHasCamera is
     * true, model 2 when shouldShowAvatar is true, and otherwise the cover is hidden. The second
     * pass shows or hides the teacher cover and avatar again from shouldShowAvatar alone, so model
     * 1 with shouldShowAvatar false ends hidden. Seats whose role is actor keep their avatar views
     * untouched.
     */
    protected void checkShowHeadPortrait() {
        LogUtil.e(TAG, () -> "checkShowHeadPortrait");
        // 视频展示相关
        if (seatItemVM != null && seatItemVM instanceof SeatTeacherItemVM) {
            // 老师未开启摄像头
            if (seatItemVM.teacherHasCamera() && consTeacherSeatCoverRoot != null) {
                consTeacherSeatCoverRoot.setChildCoverModel(1);
                setViewVisibility(consTeacherSeatCoverRoot, View.VISIBLE);
                LogUtil.e(TAG, () -> "老师未开启摄像头");
            }
            // 老师推流中
            else if (seatItemVM.shouldShowAvatar() && consTeacherSeatCoverRoot != null) {
                LogUtil.e(TAG, () -> "老师正在推流中");
                consTeacherSeatCoverRoot.setChildCoverModel(2);
                setViewVisibility(consTeacherSeatCoverRoot, View.VISIBLE);
            }
            // 其他的都正常
            else {
                LogUtil.e(TAG, () -> "老师摄像头显示正常");
                if (consTeacherSeatCoverRoot != null) {
                    setViewVisibility(consTeacherSeatCoverRoot, View.GONE);
                }
            }
        }

        // 需要展示头像时
        if (seatItemVM != null && seatItemVM.shouldShowAvatar()) {

            if (seatItemVM instanceof SeatTeacherItemVM) {
                // 显示老师遮罩
                if (consTeacherSeatCoverRoot != null) {
                    setViewVisibility(consTeacherSeatCoverRoot, View.VISIBLE);
                }
            }

            if (this.seatItemVM.getSeatItemInfo() != null && !TextUtils.equals(seatItemVM.getSeatItemInfo().stuRole, "actor")) {
                // 显示头像
                if (tvHeadNameView != null) {
                    setViewVisibility(tvHeadNameView, View.VISIBLE);
                }
                if (tvHeadImgView != null) {
                    setViewVisibility(tvHeadImgView, View.VISIBLE);
                }
            }

        } else {

            if (this.seatItemVM.getSeatItemInfo() != null && !TextUtils.equals(seatItemVM.getSeatItemInfo().stuRole, "actor")) {
                // 隐藏头像
                if (tvHeadNameView != null) {
                    setViewVisibility(tvHeadNameView, GONE);
                }
                if (tvHeadImgView != null) {
                    setViewVisibility(tvHeadImgView, GONE);
                }
            }

            if (seatItemVM != null && seatItemVM instanceof SeatTeacherItemVM) {
                // 隐藏老师遮罩
                if (consTeacherSeatCoverRoot != null) {
                    setViewVisibility(consTeacherSeatCoverRoot, View.GONE);
                }
            }

        }
    }

    /**
     * Empty hook, called first on every non-null online update.
     */
    protected void onlineStateChange(ItemOnline online) {

    }

    /**
     * INVISIBLE keeps the graffiti marker's layout space; it is only hidden here when offline, and
     * graffitiOb is what shows it again.
     */
    protected void updateOnlineState(ItemOnline online) {
        if (online.isUserOffLine()){
            setViewVisibility(graffitiView,INVISIBLE);
        }
    }

    public void hintMicIcon(){
        setViewVisibility(ivMicState, GONE);
        setViewVisibility(micVolumeChangeView, GONE);
    }

    /**
     * seatItemVM must be non-null. In super-class V2 mode an actor's mic counts as open only for
     * lecturerOpen: off stage an open mic seeks actorVideo to the global position and unmutes it,
     * while on stage it is muted. The icon shows a closed mic and the volume view the opposite, so
     * an open mic hides the icon and shows the volume view.
     */
    public void updateMicViewState() {
        // 先隐藏演讲者边框
        setViewVisibility(viewSpeakerBorder, GONE);
        boolean shouldOpenMic = true;

        // [sv2]
        if (AppGlobal.getInstance().isSuperClassV2()) {
            if (seatItemVM.getSeatItemInfo() != null) {
                SeatLog.info(TAG, seatItemVM.getStuId(), " 下台状态（前）："
                        + AppGlobal.getInstance().getIsOnStage() + " 姓名:  "
                        + seatItemVM.getSeatItemInfo().stuName + " mic: "
                        + seatItemVM.getSeatItemInfo().micStatus.micStatus);
            }
            if (seatItemVM.getSeatItemInfo() != null && "actor".equals(seatItemVM.getSeatItemInfo().stuRole)) {
                boolean isMicOpen = TextUtils.equals("lecturerOpen", seatItemVM.seatItemState.getItemInfo().micStatus.micStatus);
                if (actorVideo != null) {
                    if (!AppGlobal.getInstance().getIsOnStage()) {
                        if (isMicOpen) {
                            actorVideo.seekTo(AppGlobal.getInstance().currentPosition);
                            actorVideo.setVolume(true);
                        }
                    } else {
                        actorVideo.setVolume(false);
                    }
                }
                shouldOpenMic = isMicOpen;
            } else {
                shouldOpenMic = seatItemVM.shouldOpenMic();
            }
        } else {
            shouldOpenMic = seatItemVM.shouldOpenMic();
        }

        if (seatItemVM.getSeatItemInfo() != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " 更新 mic 状态  id: " + seatItemVM.getSeatItemInfo().stuId + " mic开关: " + shouldOpenMic);
        }

        // When the mic should be open, the closed-mic icon is hidden; the volume view always takes
        // the opposite visibility.
        int micVisibility = shouldOpenMic ? GONE : VISIBLE;
        int micVolumeVisibility = micVisibility == VISIBLE ? GONE : VISIBLE;

        if (seatItemVM instanceof SeatTeacherItemVM) {
            // Posts an empty string on each teacher mic update; setValue requires the main thread.
            seatItemVM.micUpdateLiveData.setValue("");
            // 老师离线或不展示图标时，隐藏麦克风图标和音量动效
            if ((seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().online.isUserOffLine())
                    || !isShowIcon) {
                micVisibility = GONE;
                micVolumeVisibility = GONE;
            }
        } else {
            if (!isShowIcon) {
                micVisibility = GONE;
                micVolumeVisibility = GONE;
            }
            // 上台不展示绿框
            if (seatItemVM.isLoseView()) {
                setViewVisibility(viewSpeakerBorder, GONE);
            } else {
                // For non-teacher seats off stage, the speaker border follows the volume view, so
                // it appears whenever the mic is open and icons are shown.
                setViewVisibility(viewSpeakerBorder, micVolumeVisibility);
            }
        }

        if (seatItemVM.getSeatItemInfo() != null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), " 下台状态（后）："
                    + AppGlobal.getInstance().getIsOnStage() + " 姓名:  "
                    + seatItemVM.getSeatItemInfo().stuName + " mic: "
                    + seatItemVM.getSeatItemInfo().micStatus.micStatus);
        }

        setViewVisibility(ivMicState, micVisibility);
        setViewVisibility(micVolumeChangeView, micVolumeVisibility);

        SeatLog.info(TAG, seatItemVM.getStuId(), " 下台状态（后）："
                + AppGlobal.getInstance().getIsOnStage() + " micVisibility:  " + micVisibility
                + " micVolumeVisibility: " + micVolumeVisibility);
    }

    /**
     * Besides refreshing the mic views, lets the VM re-evaluate its stream after an interactive
     * mic change.
     */
    public void updateMicViewStateAndCheck() {
        updateMicViewState();
        if (seatItemVM != null ) {
            seatItemVM.checkStream();
        }
    }

    protected void updateCameraViewState() {

    }

    public void updataUpstageView() {
    }

    // 是否播放动画
    protected boolean isPlayAnim() {
        if (playViewKey == IStreamLiveManager.PlayViewKey.StagePlayView || playViewKey == IStreamLiveManager.PlayViewKey.StagePreView) {
            // 舞台上麦(视频被遮挡)播放动画
            return seatItemVM.isLoseView();
        }

        if (playViewKey == IStreamLiveManager.PlayViewKey.AttentionModePreView) {
            // 是否是注意力模式下的上麦
            return seatItemVM.isAttentionMode;
        }

        //非舞台上麦(视频未被遮挡)播放动画
        if (playViewKey == IStreamLiveManager.PlayViewKey.SeatPlayView || playViewKey == IStreamLiveManager.PlayViewKey.SeatPreView) {
            return !seatItemVM.isAttentionMode && !seatItemVM.isLoseView();
        }

        return false;
    }

    /**
     * Starts at -1 so the first win count is always logged; clear resets it.
     */
    protected int lastWinNum = -1;

    /**
     * Returns early when the value, the icon or seatAnimation is missing. A count of 3 shows the
     * icon and optional border with images chosen for 3, while 0 or less hides both. The count is
     * logged to SeatLog only when it differs from the previous one.
     */
    protected void handWinNumChange(ItemWin win) {
        LogUtil.e(TAG, () -> "handWinNumChange");
        if (null == win
                || ivWinNum == null
                || seatAnimation == null) {
            SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange winNum return 【 " + win + " ]");
            return;
        }

        int winNum = win.winNum;
        if (winNum > 0) {
            LogUtil.e(TAG, () -> "handWinNumChange winNum [ " + winNum + " ]");
            ivWinNum.setVisibility(View.VISIBLE);
            seatAnimation.setWinNumsImage(ivWinNum, winNum);
            if (ivWinNumBorder != null) {
                ivWinNumBorder.setVisibility(View.VISIBLE);
                seatAnimation.setWinNumsBorderImage(ivWinNumBorder, winNum);
            }
        } else {
            ivWinNum.setVisibility(View.GONE);
            if (ivWinNumBorder != null)
                ivWinNumBorder.setVisibility(View.GONE);
        }

        if (winNum != lastWinNum) {
            lastWinNum = winNum;
            SeatLog.info(TAG, seatItemVM.getStuId(), "handWinNumChange winNum [ " + winNum + " ]");
        }
    }

    /**
     * Empty hook; only reached for the user's own seat through energyOb.
     */
    protected void handEnergyChange(EnergyInfo info) {
    }

    /**
     * 是否展示摄像头关闭遮罩
     */
    private void showCameraCloseCover(boolean isShow) {
        if (this.mCameraCloseCover != null) {
            this.mCameraCloseCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * -1 means no points shown yet, so the first value always differs and is applied; clear resets
     * it.
     */
    protected int lastPints = -1;//上一次的分数

    /**
     * 积分
     */
    protected void handPointChange(ItemPoint point) {
        if (dancingTextView == null || seatAnimation == null) {
            return;
        }
        int pointsFinal = point.points;

        if (seatItemVM instanceof SeatTeacherItemVM) {
            setViewVisibility(dancingTextView, View.GONE);
            setViewVisibility(pointImageView, View.GONE);
        } else {
            LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();

            if (seatItemVM instanceof SeatMyItemVM
                    || LiveInfo.LiveType.SMALL_CLASS.equals(liveType)
                    || LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE.equals(liveType)
                    || LiveInfo.LiveType.LOCAL_CLASS_MODE.equals(liveType)) {
                setViewVisibility(dancingTextView, View.VISIBLE);
                setViewVisibility(pointImageView, View.VISIBLE);
            } else {
                setViewVisibility(dancingTextView, View.GONE);
                setViewVisibility(pointImageView, View.GONE);
            }
        }

        if (pointsFinal != lastPints) {
            boolean withLottie = !TextUtils.equals(point.pointFrom, "0") && !TextUtils.equals(point.pointFrom, "3") && isPlayAnim();
            if (withLottie) {
                // 使用动画
                seatAnimation.doPointAnimation(lastPints, pointsFinal, dancingTextView, false);
            } else {
                dancingTextView.setText(pointsFinal + "");
            }
            lastPints = pointsFinal;
            SeatLog.info(TAG, seatItemVM.getStuId(), "handPointChange 积分 withLottie [ " + withLottie + " ] , ItemPoint : [ " + CommonUtils.nullableToString(point) + " ]");
        }
    }

    /**
     * 积分
     */
    public void handPointsChange(ItemPoint point) {
        if (dancingTextView == null || seatAnimation == null) {
            return;
        }
        int pointsFinal = point.points;

        if (seatItemVM instanceof SeatTeacherItemVM) {
            setViewVisibility(dancingTextView, View.GONE);
            setViewVisibility(pointImageView, View.GONE);
        } else {

            LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();

            if (seatItemVM instanceof SeatMyItemVM
                    || LiveInfo.LiveType.SMALL_CLASS.equals(liveType)
                    || LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE.equals(liveType)
                    || LiveInfo.LiveType.LOCAL_CLASS_MODE.equals(liveType)) {
                setViewVisibility(dancingTextView, View.VISIBLE);
                setViewVisibility(pointImageView, View.VISIBLE);
            } else {
                setViewVisibility(dancingTextView, View.GONE);
                setViewVisibility(pointImageView, View.GONE);
            }
        }

        LogUtil.e(TAG, () -> "我是金币动效的view是否是我" + point.isMe + "金币总数" + pointsFinal + "当前获得的金币" + point.changePoint
                + "当前view是否可见" + (getVisibility() == VISIBLE) + "获取金币的类型" + point.addPointType);

        if (point.changePoint > 0) {
            if (point.isMe && mCommonSeatPointAnimation != null
                    && !TextUtils.equals(point.pointFrom, "5")
                    && point.addPointType != 2
                    && getVisibility() == VISIBLE
            ) {
                // 自己获得积分时，按积分来源展示积分动效
                try {
                    // Each pointFrom string listed maps to its animation type; any other value
                    // falls back to TEACHER_AWARD.
                    if (TextUtils.equals(point.pointFrom, "4")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.ACCOMPANY_POINT_TYPE, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "6")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.INTERACTION_CORRECT, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "7")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.INTERACTION_COMPLETE, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "8")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.INTERACTION_ERROR, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "9")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.TEACHER_RED_COIN_AWARD, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "10")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.ARRIVE_POINT_TYPE, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "11")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.POINT_CLASS_PHOTO, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "12")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.POINT_ALL_MICROPHONE, point.changePoint, true);
                    } else if (TextUtils.equals(point.pointFrom, "13")) {
                        showSeatPointAnimation(CommonSeatPointAnimationType.POINT_MSG_TYPE_NOTE_SEAL, point.changePoint, true);
                    } else {
                        showSeatPointAnimation(CommonSeatPointAnimationType.TEACHER_AWARD, point.changePoint, true);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, () -> "e====" + e.toString());
                }

                point.addPointType = 2;
            }

            // 其他学生加分时展示积分动效
            if (!point.isMe && mCommonSeatPointAnimation != null && getVisibility() == VISIBLE && pointsFinal > lastPints) {
                showSeatPointAnimation(CommonSeatPointAnimationType.POINT_ANIMATION_ANOTHER_STU, point.changePoint, false);
                point.changePoint = 0;
            }

        }

        // With addPointType 1 the text and lastPints stay unchanged; other types, including 2 set
        // above, update both. For example, a total of 40 sets the text to 40 and lastPints to 40.
        if (point.addPointType != 1) {
            dancingTextView.setText(pointsFinal + "");
            lastPints = pointsFinal;
        }

    }

    /**
     * @param animationType 类型
     * @param currentChangedPoints 变化的积分
     * @description 积分动画展示
     */
    private void showSeatPointAnimation(CommonSeatPointAnimationType animationType,final int currentChangedPoints, boolean isSelf) {
        mCommonSeatPointAnimation.showAnimation(animationType, currentChangedPoints, seatItemVM.isLoseView(), isSelf);
    }

    /**
     * 更新分组信息：学生
     */
    private void updateAutoGroupInfo(ItemAutoGroup data) {
        SeatLog.info(TAG, seatItemVM.getStuId(), "updateAutoGroupInfo 更新分组信息：" + data);
        if (view_group_order == null) {
            return;
        }
        setViewVisibility(view_group_order, View.GONE);
        if (data == null) {
            return;
        }
        if (seatItemVM instanceof SeatTeacherItemVM) {
            // 老师不分组
            SeatLog.info(TAG, seatItemVM.getStuId(), "updateAutoGroupInfo 更新分组信息：老师不展示");
        } else if (AppGlobal.getInstance().isGrouped()) {
            // 更新分组缓存数据
            if ((seatItemVM instanceof SeatMyItemVM) && data.groupId != 0) {
                SeatUtils.INSTANCE.saveMineAutoGroupInfo(data.groupId);
            }
            if (TextUtils.isEmpty(data.order)) {
                SeatLog.info(TAG, seatItemVM.getStuId(), "updateAutoGroupInfo 更新分组信息：order 为空");
                return;
            }
            view_group_order.setData(data.groupIcon, data.groupName + data.order);
            setViewVisibility(view_group_order, View.VISIBLE);
            SeatLog.info(TAG, seatItemVM.getStuId(), "updateAutoGroupInfo 更新分组信息：显示");
        }
    }

    /**
     * 更新分组状态
     */
    private void updateAutoGroupStatus(String status) {
        SeatLog.info(TAG, seatItemVM.getStuId(), "updateAutoGroupStatus 更新分组状态：status = " + status);
        // 更新分组使能
        SeatUtils.INSTANCE.saveAutoGroupStatus(status);
        if (!(seatItemVM instanceof SeatTeacherItemVM)) {
            SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
            if (seatItemInfo != null && seatItemInfo.itemAutoGroup != null) {
                updateAutoGroupInfo(seatItemInfo.itemAutoGroup);
            }
        }
    }

    /**
     * 更新老师进入/退出分组状态
     */
    protected void updateTeacherEnterGroupStatus(Integer discussId) {
        SeatLog.info(TAG, seatItemVM.getStuId(), "updateTeacherEnterGroupStatus 更新老师进入分组状态：discussId = " + discussId);
        if (discussId == null) {
            discussId = 0;
        }
        if (seatItemVM instanceof SeatTeacherItemVM) {
            SeatTeacherItemVM teacherItemVM = (SeatTeacherItemVM) seatItemVM;
            SeatLog.infoGroup(" 更新老师进入分组状态：discussId = " + discussId + ", mineAutoGroupId = "
                    + AppGlobal.getInstance().getMineAutoGroupId());
            // 老师进入了其他分组
            if (discussId.intValue() != 0
                    && AppGlobal.getInstance().getMineAutoGroupId() != 0
                    && AppGlobal.getInstance().getMineAutoGroupId() != discussId.intValue()) {
                SeatLog.infoGroup("老师进入其他各路讨论间，不拉取老师流");
                // 模拟关闭麦克风
                SeatItemInfo seatItemInfo = teacherItemVM.getSeatItemInfo();
                if (seatItemInfo != null) {
                    seatItemInfo.micStatus.closeMicByGroupMsg();
                    // Posting the changed mic status reaches micOb while bound, which refreshes
                    // the mic views.
                    teacherItemVM.micLiveData.setValue(seatItemInfo.micStatus);
                }
                teacherItemVM.checkStream(false);
                teacherItemVM.stopStream();
                if (group_state_container != null) {
                    group_state_container.setVisibility(VISIBLE);
                }
            } else {
                SeatLog.infoGroup("老师在大厅或者在本组，拉去老师音视频流");
                // 模拟打开麦克风
                SeatItemInfo seatItemInfo = teacherItemVM.getSeatItemInfo();
                if (seatItemInfo != null) {
                    seatItemInfo.micStatus.resumeMicByGroupMsg();
                    teacherItemVM.micLiveData.setValue(seatItemInfo.micStatus);
                }
                teacherItemVM.checkStream(true);
                if (group_state_container != null) {
                    group_state_container.setVisibility(GONE);
                }
            }
        }
    }
    /**
     * 老师点评状态变化
     */
    private void updateTeacherCommentCover(String teacherState) {
        if (seatItemVM instanceof SeatTeacherItemVM) {
            if (TextUtils.equals(teacherState, "start_other")) {
                // 显示老师点评覆盖层
                if (consTeacherCommentOtherCover != null) {
                    consTeacherCommentOtherCover.setVisibility(VISIBLE);
                }
            } else if (TextUtils.equals(teacherState, "stop_other")) {
                // 隐藏老师点评覆盖层
                if (consTeacherCommentOtherCover != null) {
                    consTeacherCommentOtherCover.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses that size their energy views.
     */
    public void updateEnergySize() {

    }

    public SeatItemVM getSeatItemVM() {
        return seatItemVM;
    }

    /**
     * Called from the constructor through init, before the concrete subclass's own field
     * initializers run; it must assign the child view fields this class reads.
     */
    protected abstract void initView();

    /**
     * Null-safe visibility setter, so layouts that lack a given child view are simply skipped.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Unbinds and clears the animation, then resets the remembered point and win values so the
     * next bound seat starts as if new.
     */
    public void clear() {
        unBind();//解除数据绑定
        if (seatAnimation != null) {
            seatAnimation.clear();
        }
        lastPints = -1;
        lastWinNum = -1;
    }
}
