/*
 * Top navigation bar for the phone classroom screen: it inflates its layout, sends icon taps to a
 * wrapped listener, and slides itself in and out through an OperateViewTransAnimHolder. Taps on
 * the host's root parent and whiteboard bus events toggle the bar, and each show is followed by a
 * hide posted after a 3-second delay. Three flags (another popup shown, an interaction running,
 * graffiti mode) block both the tap toggle and the delayed hide, so the bar stays visible while
 * any of them is set. The intended call order is addParentView, then initAutoNavigationAnim; the
 * delayed hide does nothing until that second call.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.anim.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbNavItemView;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import per.goweii.anylayer.Layer;

public class TopNavigationView extends AbTopNavigationView {

    private FunctionDemotionView functionDemotionView;
    /**
     * Null until initAutoNavigationAnim runs, so addHideOperateViewTask does nothing before then.
     */
    private Handler mHandler;
    /**
     * A single reusable instance, so removeCallbacks in addHideOperateViewTask can cancel the
     * pending hide.
     */
    private HideOperationTask mHideTask;
    private OperateViewTransAnimHolder mOperateViewAnim;
    /**
     * True while the customer-service layer, the tutor panel or the function-demotion popup is
     * open; it stops the bar from auto-hiding underneath them.
     */
    private boolean isOtherPopShow = false;
    private boolean isGraffiting = false;

    public TopNavigationView(Context context) {
        this(context, null);
    }

    public TopNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The anim holder is built over the same container this view joins, so the bar must be
     * attached here before any show or hide animation can run.
     */
    public void addParentView(FrameLayout viewGroup, View rootView) {
        viewGroup.addView(this);
        mOperateViewAnim = new OperateViewTransAnimHolder(viewGroup);

        // Only when the root view has a ViewGroup parent do taps on that parent and whiteboard bus
        // events toggle the bar; otherwise neither is wired.
        if (rootView.getParent() instanceof ViewGroup){
            ((ViewGroup) rootView.getParent()).setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                dealClickHideAndShowTop();
            });
            dealWhiteBoardClick();
        }
    }

    private void dealWhiteBoardClick() {
        // The context is cast to LifecycleOwner, so this view must be created from an activity or
        // other lifecycle owner, and the observer stops when that owner is destroyed.
        LiveDataBus.get().with("deal_white_board_click", String.class).observe((LifecycleOwner) getContext(), s -> {
            dealClickHideAndShowTop();
        });
    }

    /**
     * Toggles the bar through dealAnimView and then restarts the 3-second hide countdown, so a bar
     * shown by a tap hides itself again.
     */
    public void dealClickHideAndShowTop(){
        if (! isOtherPopShow && ! interactIsStart && ! isGraffiting){
            if (mOperateViewAnim != null){
                mOperateViewAnim.dealAnimView();
                addHideOperateViewTask();
            }
        }
    }

    /**
     * Time in milliseconds of the last accepted refresh tap, used for the 5-second throttle.
     */
    private long clickTimeStack;

    @Override
    public void setListener(TopNavigationListener mListener) {
        // The caller's listener is wrapped so that some callbacks also move the bar or change the
        // popup flag; see getDeleteListener.
        super.setListener(getDeleteListener(mListener));
    }

    @Override
    public ImageView createItemView() {
        ImageView imageView = new ImageView(getContext());
        int imageViewSize = (int)getResources().getDimension(R.dimen.online_phone_icon_width_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageViewSize, imageViewSize);
        layoutParams.setMarginEnd((int)getResources().getDimension(R.dimen.online_phone_icon_margin_end));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void initView() {
        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this view itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_view_top_navigation_layout, this, true);
        tvStudentNum = view.findViewById(R.id.tv_student_num);
        iv_alert = view.findViewById(R.id.iv_alert);
        ivNetworkDetect = view.findViewById(R.id.iv_network_detect);
        mViewRefresh = view.findViewById(R.id.iv_refresh);
        mItemContainer = (LinearLayout) view.findViewById(R.id.ll_title);
        tvLiveName = view.findViewById(R.id.tv_live_title);
        mTutorMsg = view.findViewById(R.id.rl_tutor_msg);
        mTutorMsgIcon = view.findViewById(R.id.iv_tutor_msg);
        View exitView = view.findViewById(R.id.iv_exit);
        View moreView = view.findViewById(R.id.iv_more);
        mSubjectBoxView = (AbNavItemView) view.findViewById(R.id.iv_subject_box);
        mCustomServiceLayout = view.findViewById(R.id.fl_custom_service);
        clSubmit = view.findViewById(R.id.cl_submit);
        offlineIcon = view.findViewById(R.id.iv_submit);
        ivAirdrop = view.findViewById(R.id.iv_airdrop);
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        // The airdrop icon's visibility is changed only when the whole config chain is present;
        // otherwise it keeps the visibility set in the layout.
        if (serverConfig != null && serverConfig.mClassConfig != null
                && serverConfig.mClassConfig.castScreen!= null) {

            ServerConfig.CastScreenEnable castScreenEnable = serverConfig.mClassConfig.castScreen.castScreenEnable;
            if ( castScreenEnable!= null && castScreenEnable.aphone){
                ivAirdrop.setVisibility(VISIBLE);
            } else {
                ivAirdrop.setVisibility(GONE);
            }
        }

        achievementRank = view.findViewById(R.id.iv_class_rank);
        achievementRank.setVisibility(GONE);
        mTutorUnReadView = view.findViewById(R.id.tv_unread_message);

        //这些设置onclick
        ivAirdrop.setOnClickListener(this);
        clSubmit.setOnClickListener(this);
        iv_alert.setOnClickListener(this);
        mViewRefresh.setOnClickListener(this);
        mTutorMsg.setOnClickListener(this);
        exitView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        mSubjectBoxView.setOnClickListener(this);
        ivNetworkDetect.setOnClickListener(this);
        imCloseInteract = findViewById(R.id.iv_close_interact);
        imCloseInteract.setOnClickListener(this);
        mNavigationTotalGoldTextView = view.findViewById(R.id.tv_total_gold);
        // The small-class tutor icon starts dimmed; initListener and hideAllIcon switch it between
        // full and 0.4 alpha as it is highlighted and reset.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            //小班课的老师和sos按钮透明度为40
            mTutorMsgIcon.setAlpha(0.4f);
            mTutorMsgIcon.setImageResource(R.drawable.online_xolsc_phone_selector_small_class_navigation_tutor_sos);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When tracking mode is on, taps are only recorded and no action runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_exit) {
            mListener.onExit();
        } else if (id == R.id.rl_tutor_msg) {
            TrackManager.track("146-14", null);
            mListener.onTutorMsg(findViewById(com.garrora.xol.newclass.R.id.iv_tutor_msg));
        } else if (id == R.id.iv_more) {
            mListener.onMore(v);
            DeviceAlertManager.Companion.getInstance().hideNetWorkView();
        } else if (id == R.id.iv_alert) {
            onAlertClick(v);
        } else if (id == R.id.iv_refresh) {
            // Throttle example: an accepted tap at 10000 ms and a second at 13000 ms give a
            // difference of 3000, which is under 5000, so a toast is shown. The timestamp is not
            // updated on a rejected tap, so the next refresh is allowed from 15000 ms.
            if (System.currentTimeMillis() - clickTimeStack < 5000) {
                Toasty.showToastCenter(OnlineApplication.APPLICATION, "操作过于频繁，请稍后再试");
                return;
            }
            clickTimeStack = System.currentTimeMillis();
            dealRefresh();
        } else if (id == R.id.iv_close_interact) {
            tvLiveName.setVisibility(VISIBLE);
            imCloseInteract.setVisibility(GONE);
            //全屏状态下的关闭按钮点击
            ClassTrackLogic.fullScreenClickAndRecoveryDitrct("fullscreen_close_click", actId);

        } else if (id == R.id.cl_submit){
            if (isSubmitShow){
                dismissExamSubmitRecord();
            }else {
                showExamSubmitRecord(v);
            }
        } else if (id == R.id.iv_subject_box) {
            // Publishing NAV_ONCLICK lets the subject-box observer open its panel, and the bar
            // hides unless an interaction or graffiti keeps it pinned.
            viewModel.subjectBoxTypeLiveData.setValue(SubjectBoxType.NAV_ONCLICK);
            if (! interactIsStart && ! isGraffiting){
                if (mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }
        } else if (id == R.id.iv_airdrop) { // 点击投屏
            mListener.onAirdrop();
        }else if (id == R.id.iv_network_detect){
            // Acts as a toggle: nothing happens while the popup does not exist; if it is showing
            // it is hidden; otherwise it is anchored to this icon, shown, filled with the latest
            // network data, and the show is reported.
            if (DeviceAlertManager.Companion.getInstance().getNewWorkPopup()==null){
                return;
            }else if (DeviceAlertManager.Companion.getInstance().getNewWorkPopup().isShowing()){
                DeviceAlertManager.Companion.getInstance().hideNetWorkView();
            }else {
                DeviceAlertManager.Companion.getInstance().setAnchorNetView(ivNetworkDetect);
                DeviceAlertManager.Companion.getInstance().showNetWorkView();
                DeviceAlertManager.Companion.getInstance().getNewWorkPopup().setData(NetReportCloudControlManager.getInstance().getNetPopData(), true);
                NetReportCloudControlManager.getInstance().uploadDialogShowInfo(false,3);
            }
        }
    }

    @Override
    public void startInteract(long actId) {
        // The bar is shown for the whole interaction; interactIsStart then blocks every hide path
        // until endInteract.
        super.startInteract(actId);
        showNavigation();
    }

    public void showNavigation(){
        if (mOperateViewAnim != null){
            mOperateViewAnim.showAnim();
        }
    }

    @Override
    public void endInteract() {
        super.endInteract();
        // After an interaction the hide countdown starts unless graffiti still needs the bar.
        if (! isGraffiting){
            addHideOperateViewTask();
        }
    }

    @Override
    protected int getOffSetX() {
        // Offsets are given in dp and converted to pixels for the current screen density.
        return DensityUtil.dip2px(getContext(), -35);
    }

    @Override
    protected int getOffSetY() {
        return DensityUtil.dip2px(getContext(), 3);
    }

    @Override
    protected void showTopView() {
        showNavigation();
    }

    @Override
    public void setClassRankToggleStateBackground(boolean isOpen) {
        if (achievementRank != null) {
            if (isOpen) {
                achievementRank.setImageResource(R.drawable.online_phone_image_navigation_rank);
            } else {
                achievementRank.setImageResource(R.drawable.online_phone_image_navigation_rank);
            }
        }
    }

    @Override
    public View getTutorChatImageView() {
        // Falls back to a lookup by id when the field has not been set.
        return mTutorMsgIcon != null ? mTutorMsgIcon : findViewById(com.garrora.xol.newclass.R.id.iv_tutor_msg);
    }

    public void showConsumerView(View view){
        // The bar is pinned before the layer opens, so it cannot slide away while the
        // customer-service code is shown.
        showOtherPop();
        FullScreenViewImpl fullScreenView = CustomServiceManager.getInstance().showCustomer(CustomServiceManager.EntryType.DEFAULT, getContext(),view, "扫码联系客服", 12, 6,0);
        if (fullScreenView != null){
            fullScreenView.getDialogLayer().onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(Layer layer) {
                    // The flag is cleared as soon as dismissal starts; the hide countdown and icon
                    // reset wait until the layer is fully gone.
                    isOtherPopShow = false;

                }

                @Override
                public void onDismissed(Layer layer) {
                    hideOtherPop();
                    hideAllIcon();
                }
            });

            fullScreenView.getDialogLayer().onShowListener(new Layer.OnShowListener() {
                @Override
                public void onShowing(Layer layer) {
                    // Both show callbacks pin the bar again, in case a hide ran between the call
                    // above and the layer appearing.
                    showOtherPop();
                }

                @Override
                public void onShown(Layer layer) {
                    showOtherPop();
                }
            });
        } else {
            // When no layer was created, the pin is released right away so the bar can still
            // auto-hide.
            hideOtherPop();
        }
        // The report is sent whether or not the layer was created.
        CustomServiceStateLogic.reportCustomService();
    }

    public void updateTutorShowState(boolean isShow) {
        if (isShow) {
            showOtherPop();
        } else {
            hideOtherPop();
        }
    }

    public void hideOperationView() {
        if (mOperateViewAnim != null){
            mOperateViewAnim.hideAnim();
        }
    }

    /**
     * Sets the pin flag and slides the bar in; HideOperationTask and dealClickHideAndShowTop both
     * check this flag.
     */
    private void showOtherPop(){
        isOtherPopShow = true;
        Log.e("TopNavigationView","showOtherPop");
        if (mOperateViewAnim != null){
            mOperateViewAnim.showAnim();
        }
    }

    /**
     * Releasing the pin does not hide the bar at once; it restarts the 3-second countdown.
     */
    private void hideOtherPop(){
        isOtherPopShow = false;
        addHideOperateViewTask();
    }

    @Override
    protected void dealDemotion() {
        // By operator precedence the condition reads (C-level low device and not already demoted)
        // or D-level low device.
        if (AppGlobal.getInstance().checkCLowDevice() && !AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().checkDLowDevice()) {
            // Posted so that the alert work runs on the view's message queue after the current
            // pass.
            post(new Runnable() {
                @Override
                public void run() {
                    DeviceAlertManager.Companion.getInstance().update(AlertType.getDevice(getContext()));
                    // The global flag makes the full alert appear only the first time per app
                    // process; later calls only mark the alert icon as selected.
                    if (!AppGlobal.getInstance().isClickedShowDemotionToast) {
                        DeviceAlertManager.Companion.getInstance().show();
                        AppGlobal.getInstance().isClickedShowDemotionToast = true;
                    } else {
                        if (iv_alert != null){
                            iv_alert.setVisibility(VISIBLE);
                            iv_alert.setSelected(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        LiveDataBus.get().with("live_class_right_sidebar", String.class).observe(((LifecycleOwner) getContext()), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every sidebar event first resets all three icons, so at most one stays
                // highlighted; a string matching none of the three cases leaves all of them reset.
                hideAllIcon();
                if (TextUtils.equals(s, "SUBJECT_BOX")) {
                    mSubjectBoxView.showHighlight();
                } else if (TextUtils.equals(s, "CUSTOM_MESSAGE")) {
                    if (mCustomServiceImage != null) {
                        mCustomServiceImage.setImageResource(R.drawable.online_phone_icon_custom_service_press);
                    }
                } else if (TextUtils.equals(s, "TUTOR_MESSAGE")) {
                    if (mTutorMsgIcon != null) {
                        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS){
                            mTutorMsgIcon.setAlpha(1.0f);
                            mTutorMsgIcon.setImageResource(R.drawable.online_phone_image_small_class_sos_normal);
                        }else {
                            mTutorMsgIcon.setImageResource(R.drawable.online_phone_image_small_class_tutor_press);
                        }
                    }
                }
            }
        });
        if (achievementRank != null) {
            achievementRank.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // Fast repeated taps are dropped before tracking and the bus event, so one burst
                // gives one rank request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //排行按钮点击
                TrackManager.clickTrackNew("click_EsMY94cz", null, null,false);
                LiveDataBus.get().with("navigation_achievement_rank").setValue(new Object());
                if (! interactIsStart && ! isGraffiting){
                    if (mOperateViewAnim != null){
                        mOperateViewAnim.hideAnim();
                    }
                }
            });
        }
    }

    /**
     * Wraps the caller's listener. Refresh, tutor message, exit and the two recovery calls are
     * passed straight through; more and airdrop are passed through and also hide the bar unless it
     * is pinned; the submit and demotion callbacks only drive this bar and are not forwarded.
     */
    private TopNavigationListener getDeleteListener(TopNavigationListener mListener) {
        return new TopNavigationListener() {
            @Override
            public void onRefresh() {
                mListener.onRefresh();
            }

            @Override
            public void onTutorMsg(View v) {
                mListener.onTutorMsg(v);
            }

            @Override
            public void onExit() {
                mListener.onExit();
            }

            @Override
            public void onMore(View v) {
                mListener.onMore(v);
                if (!interactIsStart && !isGraffiting && mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }

            @Override
            public void onRecoveryInteract(long actId) {
                mListener.onRecoveryInteract(actId);
            }

            @Override
            public void onCancelRecoveryInteract(long actId) {
                mListener.onCancelRecoveryInteract(actId);
            }

            @Override
            public void onSubmitDismiss() {
                // Submit callbacks animate without checking the pin flags.
                if (mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }

            @Override
            public void onSubmitShow() {
                if (mOperateViewAnim != null){
                    mOperateViewAnim.showAnim();
                }
            }

            @Override
            public void onFunctionDemotion(boolean isShow) {
                // The demotion popup pins or releases the bar in the same way as the
                // customer-service layer.
                if (isShow){
                    showOtherPop();
                }else {
                    hideOtherPop();
                }
            }

            @Override
            public void onAirdrop() {
                mListener.onAirdrop();
                if (!interactIsStart && !isGraffiting && mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }
        };
    }

    @Override
    protected void updateUI() {
        // The callbacks call showTutorMsg for every class type except local class, whose callback
        // is empty.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                showTutorMsg();
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                showTutorMsg();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                showTutorMsg();
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {

            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                showTutorMsg();
            }
        };
        // The student count is hidden only in mixed large classes.
        tvStudentNum.setVisibility(viewModel.isMixLargeClass() ? View.GONE : View.VISIBLE);
    }

    public void initAutoNavigationAnim(){
        // The handler uses the main looper, so the delayed hide runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // The show is posted rather than run at once; mOperateViewAnim must already exist, so
        // addParentView has to come first.
        mHandler.post(() -> mOperateViewAnim.showAnim());
        mHideTask = new HideOperationTask();
        addHideOperateViewTask();
    }

    private class HideOperationTask implements Runnable{

        @Override
        public void run() {
            Log.e("TopNavigationView","isOtherPopShow:" + isOtherPopShow);
            // The hide is skipped if any pin became active during the 3-second wait.
            if (! isOtherPopShow && ! interactIsStart && ! isGraffiting){
                mOperateViewAnim.hideAnim();
            }
        }
    }

    public void addHideOperateViewTask(){
        if (mHandler != null){
            // Removing the pending task first means repeated calls restart the countdown: calls at
            // 0 ms and 2000 ms give a single hide at 5000 ms.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3000);
        }
    }

    public void notityGraffitiStateChange(boolean graffitiState) {
        // While graffiti is on, the bar is shown and every hide path is blocked; turning it off
        // starts the countdown only if no interaction is still running.
        isGraffiting = graffitiState;
        if (graffitiState) {
            showNavigation();
        } else {
            if (!interactIsStart) {
                addHideOperateViewTask();
            }
        }
    }

    private void hideAllIcon(){
        // Restores every icon to its normal state; small-class tutor icons go back to 0.4 alpha,
        // matching initView.
        if (mSubjectBoxView != null){
            mSubjectBoxView.hideHighlight();
        }
        if (mCustomServiceImage != null) {
            mCustomServiceImage.setImageResource(R.drawable.online_phone_icon_custom_service_normal);
        }
        if (mTutorMsgIcon != null) {
            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
                mTutorMsgIcon.setAlpha(0.4f);
                mTutorMsgIcon.setImageResource(R.drawable.online_phone_image_small_class_sos_normal);
            } else {
                mTutorMsgIcon.setImageResource(R.drawable.online_phone_image_small_class_tutor_normal);
            }
        }
    }
}
