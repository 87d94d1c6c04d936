/*
 * Drives an end-of-class settlement screen in two stages, charging energy for a title and then
 * showing the settlement details, with leave, close, screenshot and navigation actions. The host
 * first calls setFinishSettlementProvider and setActivity, then setCurrentTitleData, and
 * chargeSuccess once the provider's chargeEnergy has finished, and setData when
 * getFinishSettlement returns. mHeadTitleView's end callback reads currentShowtitle (1, 2 or 3) to
 * pick the next animation step, and isShenwang tells setData whether the energy stage ran. When
 * isDemotionDevice or isSuperLottieDown is set, static downgrade paths replace every animated
 * step. Subclasses supply the layout and the two jump targets that receive the encoded login
 * token.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub.FinishSettlementFeedback;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub.FinishSettlementTakePhoto;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementConstant;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementItemViewHolder;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.newclass.utility.ImageUtils;
import com.garrora.xol.newclass.utility.ScreenUtils;
import com.garrora.xol.newclass.utility.XesGuardianPermissionUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.net.URLEncoder;

/**
 * 描述：初始化结算页面
 */
public abstract class AbstractFinishSettlementView extends FrameLayout {

    private static final String TAG = "AbstractFinishSettlement";

    /**
     * Host callbacks for charging, loading the settlement, closing and leaving. It stays null
     * until setFinishSettlementProvider is called, and most handlers then quietly do nothing.
     */
    private FinishSettlementProvider mFinishSettlementProvider;

    // 控件
    private View mRootView;
    private IncentiveHeadTitleView mHeadTitleViewComplete; //充能完成后的称号展示
    private IncentiveHeadTitleView mHeadTitleView; //称号展示

    private LinearLayout mTitleSloganRoot;// 称号，title布局
    private ImageView mIvMainBg;// 左侧大图背景
    private ImageView mIvBg;// 加粗背景
    private ImageView mIvTopLine;// 上分割线
    private ImageView mIvBottomLine;// 下分割线
    private ConstraintLayout mIvSlogan;// 底部slogan布局
    private IncentiveGradientTextView mTvSlogan;// 底部slogan内容
    private ImageView mIvNameBg;

    // 金币部分
    private ConstraintLayout energy_rootview;
    private LinearLayout ll_energy_time;
    private LinearLayout ll_energy_answer;
    private LinearLayout ll_energy_interat;
    private TextView mTvTitleSlogan;// 判词
    private TextView mTvStuName;// 学生名称
    private ImageView mEnergyInterat;//参与率
    private ImageView mEnergyTime;//课堂时长
    private ImageView mEnergyAnswer;//回答率
    private ImageView mIVReceiveTitle;//称号
    private ConstraintLayout mTotalGoldRoot;
    private ConstraintLayout mRootConstraintLayout;

    // 按钮
    private LinearLayout mBtLeave;// 左侧ICON离开按钮
    private ImageView mBtCamera;// 右上角ICON拍照截屏
    private ImageView mBtClose;// 右上角ICON关闭按钮

    private FinishSettlementFeedback mFeedbackRoot;
    private FinishSettlementTakePhoto mNotePhotoRoot;

    private ConstraintLayout mEnergyRootView;
    private ImageView mEnergyBtn;//定能量按钮

    private TextView mEnergyAnswerTv;//答对率
    private TextView mEnergyInteratTv;//参与率
    private TextView mEnergyTimeTv;//课堂时长
    /**
     * Looping full-energy Lottie. handerFullEnergyLottie starts it after a successful charge, and
     * the complete-title view's end callback cancels it and releases its bitmaps.
     */
    private TALLottieAnimationView mAnimationView;

    // 数据
    protected FinishSettlementBean mFinishSettlementBean;
    /**
     * Set by setCurrentTitleData. downCurrentGrade, enterCurrentTtleAnimation and the charge
     * transition's end read it, so it must be set before any of them runs.
     */
    protected FinishCurrentTitleBean mFinishCurrentTitletBean;
    /**
     * Owns the reward item rows: their data, entry and guide animations, and release on detach. It
     * is also passed to the feedback and take-photo subviews.
     */
    private FinishSettlementItemViewHolder finishSettlementItemViewHolder = new FinishSettlementItemViewHolder();

    /**
     * Reused for every constraint change. Each use clones the current layout first, so constraints
     * left over from an earlier use never carry over.
     */
    private ConstraintSet constraintLayoutSet = new ConstraintSet();
    /**
     * Set by setData when any feedback item is not yet received. The idle handler reads it to
     * decide whether to cache the feedback page, and detaching clears it.
     */
    private boolean needAddFeedBack;
    /**
     * The one-shot idle task added by showDetailElement. It is kept here so that
     * onDetachedFromWindow can remove it if it has not yet run.
     */
    private MessageQueue.IdleHandler feedbackCacheHandler;
    private FragmentActivity mActivity;
    /**
     * Registered at most once by setActivity. It is disabled and nulled once the user leaves, so
     * later back presses go to the activity's other handlers.
     */
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * These three values come from chargeSuccess and are read only when the second title animation
     * ends (state 2), to fill the slogan and the complete-title view.
     */
    private String tagetTitle;
    private String tagetTitleName;
    private String mainName;
    /**
     * 0 means idle, and title end events do nothing. 1 means the current title was shown, and the
     * energy card comes next. 2 means the charged title was shown, and the complete view comes
     * next. 3 means the settlement title was shown, and the detail layout comes next.
     */
    private int currentShowtitle;// 判断现在动画的顺序；


    private LinearLayout mBaseRoot;
    private TextView mBaseText;
    /**
     * Defaults to true through the two-argument setActivity. When false, hideEnterElement never
     * touches the close button, which keeps its layout visibility.
     */
    private boolean canClosePage;
    /**
     * True until transitionsEnergyAnimation runs. setData then either plays the full entry
     * animation (true) or continues from the charged layout already on screen (false).
     */
    private boolean isShenwang = true;

    private LinearLayout mGoToClassScheduleBaseRoot;
    private TextView mGoToClassScheduleBaseText;

    /**
     * All three constructors run init, so the views are inflated and bound before any public
     * method can be called.
     */
    public AbstractFinishSettlementView(@NonNull Context context) {
        super(context);
        init();
    }

    public AbstractFinishSettlementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractFinishSettlementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Layout inflated into this view. It must contain every id that init looks up, or the casts
     * and calls that follow fail.
     */
    protected abstract int getLayoutResourceID();

    /**
     * Receives "&token=" plus the URL-encoded token, or the raw token when it is empty, or "" when
     * there is no user info. leaveClass runs right after this call.
     */
    protected abstract void jumpMyBase(String token);

    /**
     * Same token contract as jumpMyBase, and leaveClass follows it in the same way.
     */
    protected abstract void jumpClassScheduleList(String token);

    private void addView() {
        // Passing this as the root attaches the inflated layout directly, and the returned root is
        // kept in mRootView for the lookups.
        mRootView = inflate(getContext(), getLayoutResourceID(), this);
    }

    /**
     * Binds all child views, sets visibility by class type, wires the listeners and loads the two
     * background bitmaps. The root layout starts disabled, so the charge tap only works after
     * showEnterTitleElement enables it.
     */
    private void init() {
        if (AppGlobal.getInstance().isSuperClassV2()) {
            // For this class type the whole view renders in software.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        addView();
        // A clickable view consumes touch events, so taps on the settlement screen do not fall
        // through to views underneath it.
        setClickable(true);
        // Every later constraint change and transition targets this container.
        mRootConstraintLayout = (ConstraintLayout) mRootView.findViewById(R.id.viewGroup);
        //禁用点击
        mRootConstraintLayout.setEnabled(false);
        mBtLeave = (LinearLayout) mRootView.findViewById(R.id.finish_fragment_bt_leave);
        mIvBg = (ImageView) mRootView.findViewById(R.id.finish_fragment_background);
        mBtCamera = (ImageView) mRootView.findViewById(R.id.finish_fragment_bt_camera);
        mBtClose = (ImageView) mRootView.findViewById(R.id.finish_fragment_bt_close);
        mIvMainBg = (ImageView) mRootView.findViewById(R.id.finish_fragment_image_bg);
        mIvNameBg = (ImageView) mRootView.findViewById(R.id.finish_fragment_image_name);
        mIvSlogan = (ConstraintLayout) mRootView.findViewById(R.id.finish_fragment_slogan);
        mTvSlogan = (IncentiveGradientTextView) mRootView.findViewById(R.id.finish_fragment_slogan_text);
        mIvTopLine =  mRootView.findViewById(R.id.finish_fragment_top_line);
        mIvBottomLine = (ImageView) mRootView.findViewById(R.id.finish_fragment_bottom_line);
        mTitleSloganRoot = (LinearLayout) mRootView.findViewById(R.id.finish_fragment_title_slogan_root);
        mHeadTitleView = (IncentiveHeadTitleView) mRootView.findViewById(R.id.finish_fragment_image_title);
        mHeadTitleViewComplete = (IncentiveHeadTitleView) mRootView.findViewById(R.id.finish_fragment_image_title_complete);
        mIVReceiveTitle = (ImageView) mRootView.findViewById(R.id.finish_settlement_receive_title);
        mTotalGoldRoot = (ConstraintLayout) mRootView.findViewById(R.id.finish_settlement_total_root);
        mTvStuName = (TextView) mRootView.findViewById(R.id.finish_fragment_name);
        mTvTitleSlogan = (TextView) mRootView.findViewById(R.id.finish_fragment_title_slogan);

        mBaseRoot = (LinearLayout) mRootView.findViewById(R.id.finish_fragment_base);
        mBaseText = (TextView) mRootView.findViewById(R.id.finish_fragment_base_text);

        mGoToClassScheduleBaseRoot = (LinearLayout) mRootView.findViewById(R.id.go_to_class_schedule_base);
        mGoToClassScheduleBaseText = (TextView) mRootView.findViewById(R.id.go_to_class_schedule_base_text);

        mFeedbackRoot = (FinishSettlementFeedback) mRootView.findViewById(R.id.finish_fragment_feedback);
        mNotePhotoRoot = (FinishSettlementTakePhoto) mRootView.findViewById(R.id.finish_fragment_note);

        mEnergyRootView = (ConstraintLayout) mRootView.findViewById(R.id.energy_rootview);
        mEnergyBtn = (ImageView) mRootView.findViewById(R.id.finish_settlement_energy_button);
        mEnergyTime = (ImageView) mRootView.findViewById(R.id.iv_energy_time);
        mEnergyInterat = (ImageView) mRootView.findViewById(R.id.iv_energy_interat);
        mEnergyAnswer = (ImageView) mRootView.findViewById(R.id.iv_energy_answer);
        mEnergyAnswerTv = (TextView) mRootView.findViewById(R.id.tv_energy_answer);
        mEnergyTimeTv = (TextView) mRootView.findViewById(R.id.tv_energy_time);
        mEnergyInteratTv = (TextView) mRootView.findViewById(R.id.tv_energy_interat);
        mAnimationView = (TALLottieAnimationView) mRootView.findViewById(R.id.finish_full_energy_lottie);

        ll_energy_time = (LinearLayout) mRootView.findViewById(R.id.ll_energy_time);
        // Class duration is hidden in playback.
        ll_energy_time.setVisibility(AppGlobal.getInstance().isPlayBack() ? GONE : VISIBLE);
        ll_energy_answer = (LinearLayout) mRootView.findViewById(R.id.ll_energy_answer);
        // Answer rate is hidden for GROUP_CLASS live type, and so is participation below.
        ll_energy_answer.setVisibility(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS ? GONE : VISIBLE);
        ll_energy_interat = (LinearLayout) mRootView.findViewById(R.id.ll_energy_interat);
        ll_energy_interat.setVisibility(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS ? GONE : VISIBLE);

        // The holder binds its own children out of this view, so it must run after inflation.
        finishSettlementItemViewHolder.bindView(getContext(), this);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mEnergyRootView.getLayoutParams();
        mEnergyRootView.setLayoutParams(layoutParams);
        initOnViewListener();
        // Both backgrounds load through ImageManager's compressed path. setData and
        // setCurrentTitleData may later replace the left image when the level is above 4.
        ImageManager.getInstance(getContext()).setCompressBitmap(mIvBg, R.drawable.online_xolsc_pad_finish_settlement_bg);
        ImageManager.getInstance(getContext()).setCompressBitmap(mIvMainBg, R.drawable.online_xolsc_pad_finish_settlement_left);
    }

    private void initOnViewListener() {
        // Last step of the charge flow. When the complete-title animation ends, the energy Lottie
        // is stopped and freed, and the provider is asked for the settlement data, which normally
        // leads to setData.
        mHeadTitleViewComplete.setOnHeadTitleViewListener(new IncentiveHeadTitleView.OnHeadTitleViewListener() {
            @Override
            public void onImageShowEnd() {

                if (mAnimationView!=null){
                    mAnimationView.cancelAnimation();
                    mAnimationView.releaseLottieBitmap();
                }

                if (mFinishSettlementProvider!=null){
                    mFinishSettlementProvider.getFinishSettlement();
                }
            }
        });

        // Dispatches on currentShowtitle, so one title view can chain three different sequences.
        mHeadTitleView.setOnHeadTitleViewListener(new IncentiveHeadTitleView.OnHeadTitleViewListener() {
            @Override
            public void onImageShowEnd() {
                // State 1: the current title has finished, so the background and energy card slide
                // in.
                if (currentShowtitle == 1) {

                    transitionsEnergyAnimation();
                } else if (currentShowtitle == 2) {
                    // State 2: the charged title has finished. The complete-title view takes over
                    // with the target title and slogans stored by chargeSuccess.
                    mIvSlogan.setVisibility(VISIBLE);
                    mTvTitleSlogan.setText(tagetTitleName);
                    mTvSlogan.setText(mainName);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHeadTitleViewComplete.getLayoutParams();
                    // "shenwang" gets 0.8 of the parent height as its match-constraint percent,
                    // and every other title gets 0.44, the same rule setData applies to
                    // mHeadTitleView.
                    if (TextUtils.equals(tagetTitle, "shenwang")) {
                        layoutParams.matchConstraintPercentHeight = 0.8f;
                    } else {
                        layoutParams.matchConstraintPercentHeight = 0.44f;
                    }

                    mHeadTitleViewComplete.setVisibility(VISIBLE);
                    mHeadTitleViewComplete.setLayoutParams(layoutParams);

                    // Lottie resource 0 with max frame -1, which is also what enterAnimation
                    // passes for the settlement title.
                    mHeadTitleViewComplete.setLottieRes(0).setMaxFrame(-1).setTitle(tagetTitle).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();

                    MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_settlement);
                } else if (currentShowtitle == 3) {
                    // Resetting to 0 makes later end events from this view do nothing. The
                    // shenwang title is played once more before the layout moves to the detail
                    // arrangement.
                    currentShowtitle = 0;
                    if (mFinishSettlementBean != null && "shenwang".equals(mFinishSettlementBean.getTotalWinPinYin())) {
                        mHeadTitleView.play();
                    }
                    transitionsAnimation(true);
                }
            }
        });

        // Charge tap. The button shows the charging image and the root is disabled straight away,
        // so a second tap cannot send a second chargeEnergy before the result comes back.
        mRootConstraintLayout.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mFinishSettlementProvider != null) {
                // Nothing happens without a provider, and the root then stays enabled.
                mEnergyBtn.setImageResource(R.drawable.online_xonlsc_energying);
                mRootConstraintLayout.setEnabled(false);
                mFinishSettlementProvider.chargeEnergy();
            }
        });

        // Screenshot button. It asks for storage permission through the guardian dialog, and only
        // on success renders mRootConstraintLayout to a bitmap and saves it to the media store.
        mBtCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click stops after the two MethodAgent
                // calls and nothing is captured.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                trackClickSettleShot();
                if (mFinishSettlementProvider == null) {
                    return;
                }
                // Needs mActivity from setActivity and the provider's dialog builder. The callback
                // receives whether storage access was granted.
                XesGuardianPermissionUtils.requestGuardianPmsDialog(
                        mActivity,
                        mFinishSettlementProvider.getCustomDialogBuilder(),
                        PermissionRequestDialog.PermissionType.STORAGE, success -> {
                            if (success) {
                                // Only the root constraint layout is captured, not any view
                                // outside it.
                                Bitmap bitmap = ImageUtils.view2Bitmap(mRootConstraintLayout);
                                String path = ScreenUtils.save2Media(bitmap, mActivity);
                                if (!TextUtils.isEmpty(path)) {
                                    Toasty.showToast(getContext(), "截屏成功，请在相册查看");
                                } else {
                                    // An empty path means saving failed. The path and whether the
                                    // bitmap was null go to the remote log instead of a toast.
                                    aliYunLog("view2Bitmap", "path:" + path + " bitmap is null:" + (bitmap == null));
                                }
                            } else {
                                LogUtil.e(TAG, () -> "权限已拒绝");
                            }
                        });
            }
        });
        // Close button. Playback closes the page at once, while live classes go through the leave
        // dialog with its unreceived-reward check.
        mBtClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mFinishSettlementProvider != null) {
                    // With no provider the tap is ignored.
                    if (mFinishSettlementProvider.isPlayback()) {// 回放直接关闭界面
                        mFinishSettlementProvider.closeSettlementPage();
                    } else {
                        showLeaveClassDialog();
                    }
                }
            }
        });
        // Base entry. showGotoMyBaseDialog returns early unless the bean's home base is set and
        // enabled.
        mBaseRoot.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showGotoMyBaseDialog();


        });

        // Class schedule entry. Like the base entry, it is gated on the homework base being
        // enabled.
        mGoToClassScheduleBaseRoot.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showGoToClassScheduleDialog();
        });

        // Same path as the hardware back key and the live-class close button.
        mBtLeave.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showLeaveClassDialog();
        });
    }

    /**
     * Second step after the current title plays. Clearing isShenwang here makes setData skip the
     * full entry later. The backgrounds slide in, the slogan follows 200 ms later, and the title
     * is docked to the energy card's start.
     */
    private void transitionsEnergyAnimation() {
        isShenwang = false;
        // Starts shifted right by 40% of its own width and ends in place. The overshoot
        // interpolator runs briefly past 0 before settling.
        TranslateAnimation bgAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        bgAnimation.setInterpolator(new OvershootInterpolator());
        bgAnimation.setDuration(200);
        mIvMainBg.setAnimation(bgAnimation);
        mIvTopLine.setAnimation(bgAnimation);
        mIvBottomLine.setAnimation(bgAnimation);

        TranslateAnimation sloganAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        sloganAnimation.setInterpolator(new OvershootInterpolator());
        sloganAnimation.setDuration(200);
        // The 200 ms offset matches the background's 200 ms duration, so the slogan starts moving
        // as the background lands.
        sloganAnimation.setStartOffset(200);
        mIvSlogan.setAnimation(sloganAnimation);
        // Because the id is non-zero, the title's start constraint is cleared and its end is tied
        // to the energy card's start, so its transition end starts the bobbing data animation.
        showHeadAnimation(R.id.energy_rootview, ConstraintSet.START, "");
        showEnterTitleElement();
        bgAnimation.start();
        sloganAnimation.start();

    }

    /**
     * Moves mHeadTitleView with a 200 ms AutoTransition and picks the next step in the
     * transition's end callback. An id of 0 is ConstraintSet.PARENT_ID, so the title is centred on
     * the parent, and title decides the charge outcome. Any other id docks the title's end to that
     * view.
     */
    private void showHeadAnimation(int id, int direction, String title) {
        constraintLayoutSet.clone(mRootConstraintLayout);
        // Both edges go to the parent only when centring. Otherwise the old start constraint is
        // cleared so the title hangs off its end edge alone.
        if (id == 0) {
            constraintLayoutSet.connect(R.id.finish_fragment_image_title, ConstraintSet.START, id, ConstraintSet.START);
        } else {
            constraintLayoutSet.clear(R.id.finish_fragment_image_title, ConstraintSet.START);
        }

        constraintLayoutSet.connect(R.id.finish_fragment_image_title, ConstraintSet.END, id, direction);
        AutoTransition transition = new AutoTransition();
        transition.setDuration(200);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // The charge branch, reached only from chargeSuccess, which passes 0 and the
                // target title.
                if (id == 0) {
                    // An empty target or "wuchenghao" means no title was won. The toast shows and
                    // the page closes 2000 ms later, if a provider is set by then.
                    if (TextUtils.isEmpty(title) || TextUtils.equals(title, "wuchenghao")) {
                        Toast.makeText(AppGlobal.application, "本节课未获得称号，下次要努力哦~", Toast.LENGTH_SHORT).show();
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mFinishSettlementProvider != null) {
                                    mFinishSettlementProvider.closeSettlementPage();
                                }
                            }
                        }, 2000);
                    } else {
                        // Setting 2 before playing means this title's end callback goes on to the
                        // complete-title view. The looping energy Lottie plays behind it, and the
                        // current title from setCurrentTitleData is the starting image.
                        currentShowtitle = 2;
                        handerFullEnergyLottie();
                        mHeadTitleView.setTargetTitle(title).setLottieRes(1).setMaxFrame(77).setTitle(mFinishCurrentTitletBean.totalWinPinYin).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();
                        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_fill_energy);
                    }
                } else {
                    startDataAnimation();
                }
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });
        // The delayed transition has to begin before applyTo, so that the constraint change is
        // what gets animated.
        TransitionManager.beginDelayedTransition(mRootConstraintLayout, transition);
        constraintLayoutSet.applyTo(mRootConstraintLayout);
    }

    /**
     * Loads the Lottie from assets and plays it.
     */
    private void handerFullEnergyLottie() {
        mAnimationView.setVisibility(VISIBLE);
        mAnimationView.setImageAssetsFolder("online_lottie_bg_energy/images");
        mAnimationView.setAnimation("online_lottie_bg_energy/data.json");
        // -1 is Lottie's infinite repeat. Only the complete-title end callback stops it.
        mAnimationView.setRepeatCount(-1);
        mAnimationView.playAnimation();
    }

    /**
     * Loops with no end: the three stat icons bob and the energy button pulses, both reversing on
     * each repeat. They invite the charge tap.
     */
    private void startDataAnimation() {
        // Each icon starts 20% of its own height lower and moves up to its place over 2 s, then
        // reverses. One Animation object is shared by all three icons.
        TranslateAnimation bgAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0f);
        bgAnimation.setRepeatMode(Animation.REVERSE);
        bgAnimation.setRepeatCount(Animation.INFINITE);
        bgAnimation.setDuration(2000);
        mEnergyAnswer.startAnimation(bgAnimation);
        mEnergyTime.startAnimation(bgAnimation);
        mEnergyInterat.startAnimation(bgAnimation);

        // Shrinks to 80% around the button's centre over 1.5 s, then grows back.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        mEnergyBtn.startAnimation(scaleAnimation);
    }

    /**
     * Shows the title-stage elements and enables the root, which is the only place the charge tap
     * becomes active.
     */
    private void showEnterTitleElement() {
        mIvMainBg.setVisibility(VISIBLE);
        mIvTopLine.setVisibility(VISIBLE);
        mIvBottomLine.setVisibility(VISIBLE);
        mIvSlogan.setVisibility(VISIBLE);
        mEnergyRootView.setVisibility(VISIBLE);
        mTitleSloganRoot.setVisibility(VISIBLE);

        // The root was disabled in init and again on each charge tap. Enabling it here turns on
        // the root click that charges.
        mRootConstraintLayout.setEnabled(true);

    }

    /**
     * Same as the three-argument form with canClosePage true.
     */
    public void setActivity(FragmentActivity activity, boolean addHardwareBackListener) {
        setActivity(activity, addHardwareBackListener, true);
    }

    /**
     * Must be called before screenshots, the feedback page or back handling, since these use
     * mActivity. Only one back callback is ever registered while one exists, so repeated calls do
     * not stack handlers.
     */
    public void setActivity(FragmentActivity activity, boolean addHardwareBackListener, boolean canClosePage) {
        mActivity = activity;
        this.canClosePage = canClosePage;
        // The callback starts enabled, so from now on the hardware back key opens the leave dialog
        // instead of leaving at once.
        if (addHardwareBackListener && onBackPressedCallback == null) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    showLeaveClassDialog();
                    LogUtil.e(TAG, () -> "handleOnBackPressed");
                }
            };
            mActivity.getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        }
    }

    /**
     * Entry point for the energy stage. The bean must not be null. It fills the slogan and the
     * three stat texts, then either shows the static layout (downgrade) or plays the current
     * title, whose end moves on through state 1.
     */
    public void setCurrentTitleData(FinishCurrentTitleBean finishCurrentTitletBean) {

        // Only an exact empty string is replaced with "wuchenghao". A null value is left as is,
        // since TextUtils.equals(null, "") is false.
        if (TextUtils.equals(finishCurrentTitletBean.totalWinPinYin, "")) {
            finishCurrentTitletBean.totalWinPinYin = "wuchenghao";
        }

        mFinishCurrentTitletBean = finishCurrentTitletBean;

        if (!TextUtils.isEmpty(finishCurrentTitletBean.slaveContext)) {
            mTvTitleSlogan.setText(finishCurrentTitletBean.slaveContext);
        }

        // Levels above 4 use the alternate left background, and the slogan colours follow the same
        // rule.
        if (finishCurrentTitletBean.level > 4) {
            ImageManager.getInstance(getContext()).setCompressBitmap(mIvMainBg, R.drawable.online_xolsc_pad_finish_settlement_left1);
        }

        setSloganResource(finishCurrentTitletBean.masterContext, finishCurrentTitletBean.level);

        mEnergyAnswerTv.setText(TextUtils.isEmpty(finishCurrentTitletBean.answerRate) ? "" : finishCurrentTitletBean.answerRate);
        mEnergyTimeTv.setText(TextUtils.isEmpty(finishCurrentTitletBean.learningTime) ? "" : finishCurrentTitletBean.learningTime);
        mEnergyInteratTv.setText(TextUtils.isEmpty(finishCurrentTitletBean.participationRate) ? "" : finishCurrentTitletBean.participationRate);

        // The downgrade path shows everything at once. Nothing sets currentShowtitle, so no title
        // end callback chains further steps.
        if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {

            downCurrentGrade();
            return;
        }

        enterCurrentTtleAnimation();
    }

    /**
     * Static form of the energy stage: the title elements show, and the charge tap is enabled
     * through showEnterTitleElement. The title is scaled to 80% and placed between the parent
     * start and the energy card with no transition.
     */
    private void downCurrentGrade() {
        showEnterTitleElement();
        mHeadTitleView.setScaleX(0.8f);
        mHeadTitleView.setScaleY(0.8f);
        mHeadTitleView.setTitle(mFinishCurrentTitletBean.totalWinPinYin).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).show();
        constraintLayoutSet.clone(mRootConstraintLayout);
        constraintLayoutSet.connect(R.id.finish_fragment_image_title, ConstraintSet.END, R.id.energy_rootview, ConstraintSet.START);
        // Unlike showHeadAnimation, the start is tied to the parent here, so the title sits in the
        // space left of the energy card.
        constraintLayoutSet.connect(R.id.finish_fragment_image_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintLayoutSet.applyTo(mRootConstraintLayout);
    }


    /**
     * State 1 must be set before showAndPlay, so that the title's end callback moves on to
     * transitionsEnergyAnimation.
     */
    private void enterCurrentTtleAnimation() {
        currentShowtitle = 1;
        mHeadTitleView.setTitle(mFinishCurrentTitletBean.totalWinPinYin).setMaxFrame(-1).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_settlement);
    }

    /**
     * Called with the charge result. target decides whether a title was won, and name and main are
     * stored for the complete-title view. Downgraded devices skip every animation and go straight
     * to fetching the settlement or closing.
     */
    public void chargeSuccess(String target, String name, String main) {
        this.tagetTitle = target;
        this.tagetTitleName = name;
        this.mainName = main;
        if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {

            // A non-empty target other than "wuchenghao" counts as a won title. The settlement is
            // fetched right away with no charge animation.
            if (!TextUtils.isEmpty(target) && !TextUtils.equals(target, "wuchenghao")) {
                if (mFinishSettlementProvider != null) {
                    mFinishSettlementProvider.getFinishSettlement();
                }
                return;
            }
            Toast.makeText(AppGlobal.application, "本节课未获得称号，下次要努力哦~", Toast.LENGTH_SHORT).show();
            // No title: a toast, then the page closes after 2 s. The provider is checked again at
            // that point, since it may have changed meanwhile.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFinishSettlementProvider != null) {
                        mFinishSettlementProvider.closeSettlementPage();
                    }
                }
            }, 2000);
            return;
        }


        //结算卡片消失
        mIvSlogan.setVisibility(INVISIBLE);
        // INVISIBLE rather than GONE keeps the energy card's space, so constraints tied to it
        // still resolve during the centring transition.
        mEnergyRootView.setVisibility(INVISIBLE);
        mTvTitleSlogan.setText("正在充能中");
        // PARENT_ID (0) centres the title. The transition's end then reads target to play the
        // charged title or close.
        showHeadAnimation(0, ConstraintSet.END, target);
    }

    /**
     * Entry point for the settlement details. The bean must not be null. It fills name, slogans,
     * items and the homework entry, then picks downgrade, full entry (isShenwang still true) or a
     * direct move into the detail layout after the energy stage.
     */
    public void setData(FinishSettlementBean bean) {
        trackViewSettlement();

        // Only when the energy stage has not run. Otherwise mHeadTitleView keeps the height set
        // earlier, and the complete view carries the title.
        if (isShenwang) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHeadTitleView.getLayoutParams();
            // 0.8 of the parent height only for "shenwang" on devices that run animations, and
            // 0.44 otherwise, matching the rule in the state 2 handler.
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown() || !TextUtils.equals("shenwang", bean.getTotalWinPinYin())) {
                layoutParams.matchConstraintPercentHeight = 0.44f;
            } else {
                layoutParams.matchConstraintPercentHeight = 0.8f;
            }
            mHeadTitleView.setLayoutParams(layoutParams);
        }


        mFinishSettlementBean = bean;
        // After the energy stage the judgment text already holds the name from chargeSuccess, so
        // it is left alone.
        if (isShenwang) {
            TitleUpdateStrategyInfo mTitleUpgradeInfo = AppGlobal.getInstance().getmTitleUpgradeInfo();
            // useNewWin of 1 picks the V2 judgment text, and any other value or missing strategy
            // info uses the original one. An empty text keeps whatever was shown.
            if (mTitleUpgradeInfo != null && mTitleUpgradeInfo.useNewWin == 1) {
                if (!TextUtils.isEmpty(bean.getSlaveContextV2())) {
                    mTvTitleSlogan.setText(bean.getSlaveContextV2());
                }

            } else {
                if (!TextUtils.isEmpty(bean.getSlaveContext())) {
                    mTvTitleSlogan.setText(bean.getSlaveContext());
                }
            }
        }

        // Levels above 4 get the alternate left and name backgrounds.
        if (bean.getLevel() > 4) {
            ImageManager.getInstance(getContext()).setCompressBitmap(mIvMainBg, R.drawable.online_xolsc_pad_finish_settlement_left1);
            ImageManager.getInstance(getContext()).setCompressBitmap(mIvNameBg, R.drawable.online_xolsc_pad_finish_settlement_more1,2);
        }

        if (!TextUtils.isEmpty(bean.getStuName())) {
            String name = bean.getStuName();
            // Long names are cut by dealStudentName's width rule before display.
            mTvStuName.setText(dealStudentName(name));
        }

        setSloganResource(bean.getMasterContext(), bean.getLevel());
        // needAddFeedBack is set on the first feedback item whose receive status is not done, and
        // stays false for an empty or null list, in which case the holder gets no data.
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (FinishSettlementBean.DataListItem item : bean.getDataList()) {
                if (item.getType() == FinishSettlementConstant.ITEM_TYPE_FEEDBACK && !FinishSettlementConstant.RECEIVE_STATUS_DONE.equals(item.getIsReceive())) {
                    needAddFeedBack = true;
                    break;
                }
            }
            finishSettlementItemViewHolder.setData(bean.getTotalWinPinYin(), bean.getTotalPointNum(), bean.getDataList());
        }

        // The homework entry's text and gradient are set only when its base is enabled.
        // showDetailElement and elementEnterAnimation apply the same check before showing and
        // animating it.
        if (mFinishSettlementBean.getHomeworkBase() != null && mFinishSettlementBean.getHomeworkBase().isEnableShow()) {
            if (!TextUtils.isEmpty(mFinishSettlementBean.getHomeworkBase().getContext())) {
                mGoToClassScheduleBaseText.setText(bean.getHomeworkBase().getContext());
            }
            setBaseBackground();
        }

        // Downgrade shows the final detail layout at once, without the 300 ms delay or any title
        // animation.
        if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
            downGrade();
            return;
        }


        if (isShenwang) {
            // The 300 ms delay lets the layout settle before the entry slides start.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterAnimation();
                }
            }, 300);
        } else {
            // Coming from the energy stage, the title slogan row is hidden. The complete view
            // replays a shenwang title, and the layout moves straight to the detail arrangement.
            mTitleSloganRoot.setVisibility(INVISIBLE);
            if (mFinishSettlementBean != null && "shenwang".equals(mFinishSettlementBean.getTotalWinPinYin())) {
                if (mHeadTitleViewComplete != null) {
                    mHeadTitleViewComplete.play();
                }
            }
            transitionsAnimation(true);
        }
    }

    /**
     * Builds the homework entry background in code: a four-stop left-to-right linear gradient with
     * a 2 px stroke and every corner rounded by 30 dp.
     */
    private void setBaseBackground() {
        // dp2px converts the 30 dp radius to pixels, so the rounding looks the same across screen
        // densities.
        float r = com.garrora.xol.newclass.online.utility.ScreenUtils.INSTANCE.dp2px(30.0f);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        Color.parseColor("#FFFFB2"),
                        Color.parseColor("#FFD8FB"),
                        Color.parseColor("#D8FFFF"),
                        Color.parseColor("#FFFFB2")
                });

        // The stroke width is in raw pixels, not dp.
        gradientDrawable.setStroke(2, Color.parseColor("#FFFFFF"));
        //  矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //  矩形的渐变模式
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //  部分圆角
        gradientDrawable.setCornerRadii(new float[]{r, r, r, r, r, r, r, r}); //8个值 代表8个圆角的半径
        // Only the homework entry gets this background.
        mGoToClassScheduleBaseRoot.setBackground(gradientDrawable);
    }

    /**
     * Static settlement layout. It shows, then hides, the entry elements so that the buttons and
     * backgrounds end in their final state. It moves to the detail arrangement with no transition,
     * then shows the details itself, since no transition listener fires.
     */
    private void downGrade() {
        showEnterElement();
        hideEnterElement();
        showDetailElement();
        mHeadTitleView.setTitle(mFinishSettlementBean.getTotalWinPinYin()).setHeadUrl(mFinishSettlementBean.getStuAvatar()).show();
        transitionsAnimation(false);
        // With no entry animation to wait for, the guide animation starts with no delay.
        finishSettlementItemViewHolder.startGuideAnimation(0);
    }

    /**
     * Full settlement entry: backgrounds and the name plate slide in over 150 ms, and the slogan
     * follows after 150 ms. When the slogan lands, state 3 is set and the settlement title plays,
     * and its end moves into the detail layout.
     */
    private void enterAnimation() {
        TranslateAnimation bgAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        bgAnimation.setInterpolator(new OvershootInterpolator());
        bgAnimation.setDuration(150);
        // Only called while isShenwang is true, so the backgrounds always slide here. The name
        // plate slides either way.
        if (isShenwang) {
            mIvMainBg.setAnimation(bgAnimation);
            mIvTopLine.setAnimation(bgAnimation);
            mIvBottomLine.setAnimation(bgAnimation);
        }

        mIvNameBg.setAnimation(bgAnimation);
        TranslateAnimation sloganAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        sloganAnimation.setInterpolator(new OvershootInterpolator());
        sloganAnimation.setDuration(150);
        // The offset equals the background duration, so the slogan begins as the background
        // settles.
        sloganAnimation.setStartOffset(150);
        mIvSlogan.setAnimation(sloganAnimation);

        showEnterElement();
        bgAnimation.start();
        sloganAnimation.start();
        // The listener is set after start, but the animation runs on a later frame, so its end is
        // still reported.
        sloganAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // State 3 is set before showAndPlay, so the title's end callback runs
                // transitionsAnimation.
                currentShowtitle = 3;
                mTitleSloganRoot.setVisibility(VISIBLE);
                if (isShenwang) {
                    mHeadTitleView.setMaxFrame(-1).setLottieRes(0).setTitle(mFinishSettlementBean.getTotalWinPinYin()).setHeadUrl(mFinishSettlementBean.getStuAvatar()).showAndPlay();
                    MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_settlement);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Makes the backgrounds, separator lines, name plate and slogan visible.
     */
    private void showEnterElement() {
        mIvMainBg.setVisibility(VISIBLE);
        mIvTopLine.setVisibility(VISIBLE);
        mIvBottomLine.setVisibility(VISIBLE);
        mIvNameBg.setVisibility(VISIBLE);
        mIvSlogan.setVisibility(VISIBLE);
    }

    /**
     * Clears the entry decorations and sets the action buttons for the detail layout. The main
     * background becomes INVISIBLE, not GONE, so views constrained to it keep their positions.
     */
    private void hideEnterElement() {
        mIvTopLine.setVisibility(GONE);
        mIvBottomLine.setVisibility(GONE);
        mTitleSloganRoot.setVisibility(GONE);
        // INVISIBLE keeps its layout space, unlike the GONE lines above.
        mIvMainBg.setVisibility(INVISIBLE);

        // Leave shows in playback, and in live classes only for super class. With no provider it
        // keeps its layout visibility.
        if (mFinishSettlementProvider != null) {
            if (mFinishSettlementProvider.isPlayback()) {
                mBtLeave.setVisibility(VISIBLE);
            } else {
                mBtLeave.setVisibility(AppGlobal.getInstance().isSuperClass() ? VISIBLE : GONE);
            }
        }
        mBtCamera.setVisibility(VISIBLE);
        // The close button appears unless this is a live super class, where leave is shown
        // instead.
        if (canClosePage) {
            mBtClose.setVisibility(AppGlobal.getInstance().isSuperClass() && !AppGlobal.getInstance().isPlayBack() ?
                    GONE : VISIBLE);
        }
    }

    /**
     * Moves both title views so that their ends meet the centre guideline, and puts the other
     * guideline at 0%, giving the detail arrangement.
     */
    private void transitionsAnimation(boolean animate) {
        if (animate) {
            // The transition has to begin before the constraint sets below are applied. Its end
            // listener hides the entry elements and starts the detail entry. With animate false
            // nothing animates and no listener fires, so the caller must show the details itself,
            // as downGrade does.
            applyTransition();
        }
        // Each title view gets its own clone and apply pass, and both passes come from the same
        // transition begun above.
        constraintLayoutSet.clone(mRootConstraintLayout);
        constraintLayoutSet.connect(R.id.finish_fragment_image_title, ConstraintSet.END, R.id.finish_fragment_center_guideline, ConstraintSet.END);
        constraintLayoutSet.setGuidelinePercent(R.id.finish_fragment_guideline, 0f);
        constraintLayoutSet.applyTo(mRootConstraintLayout);

        // Cloned again so that it starts from the layout as it is after the first apply.
        constraintLayoutSet.clone(mRootConstraintLayout);
        constraintLayoutSet.connect(R.id.finish_fragment_image_title_complete, ConstraintSet.END, R.id.finish_fragment_center_guideline, ConstraintSet.END);
        constraintLayoutSet.setGuidelinePercent(R.id.finish_fragment_guideline, 0f);
        constraintLayoutSet.applyTo(mRootConstraintLayout);

    }

    /**
     * Begins a 200 ms AutoTransition on the root. Its end swaps the entry decorations for the
     * detail elements. It must run before the constraint changes it is meant to animate.
     */
    private void applyTransition() {
        AutoTransition transition = new AutoTransition();
        transition.setDuration(200);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                LogUtil.e(TAG, () -> "onTransitionEnd");
                // Hiding comes first so that the buttons are in place before the detail rows start
                // animating.
                hideEnterElement();
                elementEnterAnimation();
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });
        TransitionManager.beginDelayedTransition(mRootConstraintLayout, transition);
    }

    /**
     * Staggered detail entry. The holder's rows run first, then the gold total at offset slot 1,
     * the receive-title image at slot 2 and the homework entry at slot 3. The guide starts after 3
     * × 150 ms, that is 450 ms.
     */
    private void elementEnterAnimation() {
        finishSettlementItemViewHolder.startAnimation();
        // getOffsetAnimation takes the slot index, so each later element starts after the one
        // before it.
        mTotalGoldRoot.startAnimation(finishSettlementItemViewHolder.getOffsetAnimation(1));
        mIVReceiveTitle.startAnimation(finishSettlementItemViewHolder.getOffsetAnimation(2));


        if (mFinishSettlementBean != null && mFinishSettlementBean.getHomeworkBase() != null && mFinishSettlementBean.getHomeworkBase().isEnableShow()) {
            mGoToClassScheduleBaseRoot.startAnimation(finishSettlementItemViewHolder.getOffsetAnimation(3));
        }

        // 3 × 150 ms = 450 ms, which holds the guide until the third slot has begun.
        finishSettlementItemViewHolder.startGuideAnimation(3 * 150L);
        showDetailElement();
    }

    /**
     * Makes the detail elements visible and schedules the feedback page cache for the next idle
     * moment, so that loading it does not compete with the entry animations.
     */
    private void showDetailElement() {
        finishSettlementItemViewHolder.showElement();
        mTotalGoldRoot.setVisibility(VISIBLE);
        mIVReceiveTitle.setVisibility(VISIBLE);
        if (mFinishSettlementBean != null && mFinishSettlementBean.getHomeworkBase() != null && mFinishSettlementBean.getHomeworkBase().isEnableShow()) {
            mGoToClassScheduleBaseRoot.setVisibility(VISIBLE);
        }


        // Returning false removes the handler after one run. needAddFeedBack is read at run time,
        // so a detach before it runs turns the cache into nothing.
        feedbackCacheHandler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                LogUtil.d(TAG, () -> "showFeedbackFragment:" + needAddFeedBack);
                if (needAddFeedBack) {
                    mFeedbackRoot.cacheFeedbackFragment(mActivity, finishSettlementItemViewHolder);
                }
                // A one-shot handler, so later idle moments do not cache the page again.
                return false;
            }
        };

        // The try swallows any exception from getting the current thread's queue or adding the
        // handler, so scheduling the cache can never break the detail display.
        try {
            LogUtil.d(TAG, () -> "addIdleHandler to load feedback web");
            Looper.myQueue().addIdleHandler(feedbackCacheHandler);
        } catch (Exception ignored) {
        }
    }


    /**
     * Only type 8 (feedback page) and type 9 (take-photo page with eid) do anything. Any other
     * type is ignored. Both need mActivity from setActivity.
     */
    public void showAsyncAbility(int type, String eid) {
        if (type == 8) {
            mFeedbackRoot.showFeedbackFragment(mActivity, finishSettlementItemViewHolder);
        } else if (type == 9) {
            mNotePhotoRoot.showTakePhoto(mActivity, eid, finishSettlementItemViewHolder);
        }
    }

    /**
     * Leave flow. An open feedback page is closed first, and if it reports that it handled the
     * request, the leave stops there. Otherwise, when rewards are still unreceived, a confirmation
     * dialog comes first. Playback and super class leave the class, and other cases only close the
     * page.
     */
    public void showLeaveClassDialog() {
        if ((mFeedbackRoot.getVisibility() == VISIBLE) &&
                mFeedbackRoot.hideFeedbackFragment(mActivity, false)) {
            return;
        }
        // Without a provider there is nothing to close or leave through.
        if (mFinishSettlementProvider == null) {
            return;
        }
        //判断是否领取收益，如果没有领取则再次弹窗提醒
        if (checkAcceptSize() && mFinishSettlementProvider.getCustomDialogBuilder() != null) {
            // "Back" just closes the dialog. "Leave" runs the same branch as the no-dialog path
            // below, and touches outside cannot dismiss it.
            mFinishSettlementProvider.getCustomDialogBuilder().setTitle(R.string.online_xolsc_finish_settlement_gold_receive_tips)
                    .setMessage(R.string.online_xolsc_finish_settlement_gold_receive_context)
                    .setPositiveButton(R.string.online_xolsc_finish_settlement_gold_receive_back, (dialog, which) -> {
                    })
                    .setNegativeButton(R.string.online_xolsc_finish_settlement_gold_receive_leave, (dialog, which) -> {
                        // mFinishSettlementProvider is read again when the button is tapped, not
                        // when the dialog is built.
                        if (mFinishSettlementProvider.isPlayback() || AppGlobal.getInstance().isSuperClass()) {
                            leaveClass();
                        } else {
                            mFinishSettlementProvider.closeSettlementPage();
                            if (mActivity != null && onBackPressedCallback != null) {
                                //如果点击了离开课堂，停止硬件返回键监听。
                                onBackPressedCallback.setEnabled(false);
                                onBackPressedCallback = null;
                            }
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .create().show();
        } else {
            // Every reward received, or no dialog builder: leave right away with the same playback
            // or super-class split.
            if (mFinishSettlementProvider.isPlayback() || AppGlobal.getInstance().isSuperClass()) {
                leaveClass();
            } else {
                mFinishSettlementProvider.closeSettlementPage();
                if (mActivity != null && onBackPressedCallback != null) {
                    //如果点击了离开课堂，停止硬件返回键监听。
                    onBackPressedCallback.setEnabled(false);
                    onBackPressedCallback = null;
                }
            }
        }
    }

    /**
     * Logs the leave, asks the provider to confirm it, then turns off the back handler so that a
     * later back press is not caught here.
     */
    private void leaveClass() {
        aliYunLog("leaveClass", "");
        if (mFinishSettlementProvider != null) {
            mFinishSettlementProvider.leaveClassConfirm();
        }
        // The callback is nulled as well as disabled, which lets a later setActivity register a
        // fresh one.
        if (mActivity != null && onBackPressedCallback != null) {
            //如果点击了离开课堂，停止硬件返回键监听。
            onBackPressedCallback.setEnabled(false);
            onBackPressedCallback = null;
        }
    }

    /**
     * Needs a provider, a settlement bean and an enabled home base. Unreceived rewards add a
     * confirmation dialog whose go button runs the same goToMyBase.
     */
    private void showGotoMyBaseDialog() {
        if (mFinishSettlementProvider == null || mFinishSettlementBean == null) {
            return;
        }

        // A missing or disabled home base makes the tap do nothing.
        if (mFinishSettlementBean.getHomeBase() == null || !mFinishSettlementBean.getHomeBase().isEnableShow()) {
            return;
        }
        //判断是否领取收益，如果没有领取则再次弹窗提醒
        if (checkAcceptSize() && mFinishSettlementProvider.getCustomDialogBuilder() != null) {
            mFinishSettlementProvider.getCustomDialogBuilder().setTitle(R.string.online_xolsc_finish_settlement_gold_receive_tips)
                    .setMessage(R.string.online_xolsc_finish_settlement_gold_receive_context)
                    .setPositiveButton(R.string.online_xolsc_finish_settlement_gold_receive_back, (dialog, which) -> {

                    })
                    .setNegativeButton(R.string.online_xolsc_finish_settlement_gold_receive_goto, (dialog, which) -> {
                        goToMyBase();
                    })
                    .setCanceledOnTouchOutside(false)
                    .create().show();
        } else {
            goToMyBase();
        }
    }

    /**
     * Builds the token suffix, then hands off and leaves. Example: token "a b" becomes
     * "&token=a+b", since URLEncoder turns spaces into "+". An empty token is passed unchanged,
     * and missing user info gives "".
     */
    private void goToMyBase() {
        String loginToken;
        if (AppGlobal.getInstance().getUserInfo() != null) {
            loginToken = AppGlobal.getInstance().getUserInfo().getToken();
            if (!TextUtils.isEmpty(loginToken)) {
                // Encoding keeps characters such as & or = in the token from breaking the query
                // string it is appended to.
                loginToken = "&token=" + URLEncoder.encode(loginToken);
            }
        } else {
            loginToken = "";
        }
        // The jump runs before leaveClass, so the target is opened while this page still exists.
        jumpMyBase(loginToken);
        leaveClass();
    }

    /**
     * Mirrors showGotoMyBaseDialog but is gated on the homework base and uses the class-schedule
     * message and button texts.
     */
    private void showGoToClassScheduleDialog() {
        if (mFinishSettlementProvider == null) {
            return;
        }

        if (mFinishSettlementBean == null || mFinishSettlementBean.getHomeworkBase() == null || !mFinishSettlementBean.getHomeworkBase().isEnableShow()) {
            return;
        }

        if (checkAcceptSize() && mFinishSettlementProvider.getCustomDialogBuilder() != null) {
            mFinishSettlementProvider.getCustomDialogBuilder().setTitle(R.string.online_xolsc_finish_settlement_gold_receive_tips)
                    .setMessage(R.string.online_xolsc_finish_settlement_gold_receive_go_to_schedule_context)
                    .setPositiveButton(R.string.online_xolsc_finish_settlement_gold_receive_back, (dialog, which) -> {
                    })
                    .setNegativeButton(R.string.online_xolsc_finish_settlement_gold_receive_goto_schedule, (dialog, which) -> {
                        goToClassSchedule();
                    })
                    .setCanceledOnTouchOutside(false)
                    .create().show();
        } else {
            goToClassSchedule();
        }
    }

    /**
     * Same token rule as goToMyBase, handed to jumpClassScheduleList, then leaveClass.
     */
    private void goToClassSchedule() {
        String loginToken;
        if (AppGlobal.getInstance().getUserInfo() != null) {
            loginToken = AppGlobal.getInstance().getUserInfo().getToken();
            if (!TextUtils.isEmpty(loginToken)) {
                loginToken = "&token=" + URLEncoder.encode(loginToken);
            }
        } else {
            loginToken = "";
        }
        jumpClassScheduleList(loginToken);
        leaveClass();
    }

    /**
     * True when any item's receive status differs from RECEIVE_STATUS_DONE. Example: statuses
     * [done, other] return true at index 1. A null bean, a null list or an empty list returns
     * false, so no reminder dialog is shown.
     */
    private boolean checkAcceptSize() {
        if (mFinishSettlementBean != null && mFinishSettlementBean.getDataList() != null && mFinishSettlementBean.getDataList().size() > 0) {
            for (int i = 0; i < mFinishSettlementBean.getDataList().size(); i++) {
                // TextUtils.equals handles a null status, which counts as not received.
                if (!TextUtils.equals(FinishSettlementConstant.RECEIVE_STATUS_DONE, mFinishSettlementBean.getDataList().get(i).getIsReceive())) {
                    //只要有一个收益未领取，则弹出警告弹窗
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the slogan text and a two-stop gradient at once, and sizes the font from the container
     * height after layout.
     */
    private void setSloganResource(String master, int level) {

        // Posting waits for layout, so that getHeight returns the real slogan height instead of 0.
        mIvSlogan.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The font is 72% of the container height. Example: a 50 px container gives 36
                    // px, which px2sp then converts using the screen's scaled density.
                    int fontSize = (int) (mIvSlogan.getHeight() * 0.72);
                   int fontSp =  DensityUtil.px2sp(getContext(),fontSize);
                    mTvSlogan.setTextSize(fontSp);
                } catch (Exception ignored) {
                }
            }
        });
        // Above level 4 one colour pair is used, and levels up to 4 use the other, matching the
        // background swap in setData.
        if(level > 4){
            mTvSlogan.setGradientColor(new int[]{Color.parseColor("#9E4BFF"),
                    Color.parseColor("#FF6FCE")});
        }else {
            mTvSlogan.setGradientColor(new int[]{Color.parseColor("#FC415A"),
                    Color.parseColor("#FF8810")});
        }
        mTvSlogan.setText(master);
    }

    /**
     * Exposure event, sent on each setData call.
     */
    private void trackViewSettlement() {
        TrackManager.viewTrack("view_SettlemenTexposure", null, null, false);
    }

    private void trackClickSettleShot() {
        TrackManager.clickTrackNew("click_SettleShot", null, null, false);
    }

    /**
     * Must be set before the charge tap, the close and leave buttons or the navigation entries do
     * anything.
     */
    public void setFinishSettlementProvider(FinishSettlementProvider finishSettlementProvider) {
        mFinishSettlementProvider = finishSettlementProvider;
    }

    public FinishSettlementProvider getFinishSettlementProvider() {
        return mFinishSettlementProvider;
    }

    /**
     * Sends a remote log entry under the main module "FinishSettlementView", with the given
     * sub-module and content.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "FinishSettlementView";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * Weighs each char as 2 when it is in the range U+4E00–U+9FA5 and 1 otherwise. If the total
     * exceeds 12, it keeps the chars before the one where the running weight first reaches 10 and
     * appends "...". Example: 13 ASCII chars reach 10 at index 9, giving 9 chars plus "...". Seven
     * CJK chars reach 10 at index 4 and total 14, giving 4 chars plus "...".
     */
    private String dealStudentName(String name) {
        String showName = "";
        if (!TextUtils.isEmpty(name)) {
            char[] chars = name.toCharArray();

            int currentLength = 0;
            int indexLength = 0;
            for (int i = 0; i < chars.length; i++) {
                //获取一个字符
                String temp = String.valueOf(chars[i]);
                //判断是否为中文字符
                if (temp.matches("[\\u4E00-\\u9FA5]")) {
                    // Weights are per char, so a character outside the basic plane counts as two
                    // chars of weight 1.
                    currentLength += 2;
                } else {
                    currentLength += 1;
                }

                // indexLength records only the first index at which the threshold is reached. A
                // total of 12 or less returns the name unchanged, whatever indexLength is.
                if (indexLength == 0 && currentLength >= 10) {
                    indexLength = i;
                }
            }

            // Exactly 12 is kept whole. Example: six CJK chars weigh 12 and are shown in full.
            if (currentLength > 12) {
                return name.substring(0, indexLength) + "...";
            }
            return name;
        }

        return showName;
    }


    /**
     * Clearing the flag and removing the idle task stop the feedback page from being cached after
     * the view has left the window. The holder releases its own resources here too.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        needAddFeedBack = false;
        // The handler is removed from the current thread's queue, where showDetailElement added
        // it.
        Looper.myQueue().removeIdleHandler(feedbackCacheHandler);
        if (finishSettlementItemViewHolder != null) {
            finishSettlementItemViewHolder.release();
        }
    }

    /**
     * Callbacks this view uses to hand control back to its host.
     */
    public interface FinishSettlementProvider {

        /**
         * Used for the reminder dialogs and the storage permission dialog. When it returns null,
         * the leave and navigation paths skip the reminder.
         */
        CustomDialog.Builder getCustomDialogBuilder();

        /**
         * Called on close in playback, on leave in live non-super classes, and 2 s after a charge
         * wins no title.
         */
        void closeSettlementPage();

        /**
         * Called on the charge tap. The host is expected to answer with chargeSuccess.
         */
        void chargeEnergy();

        /**
         * Called once the charged title has been shown, or straight away on downgraded devices.
         * The host is expected to answer with setData.
         */
        void getFinishSettlement();

        /**
         * Called by leaveClass, including after each jump to the base or the class schedule.
         */
        void leaveClassConfirm();

        /**
         * Picks direct close over the leave dialog, and decides whether the leave button shows.
         */
        boolean isPlayback();
    }
}
