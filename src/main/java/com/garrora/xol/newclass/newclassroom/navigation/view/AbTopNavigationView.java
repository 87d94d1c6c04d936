/*
 * Base class for a classroom top navigation bar. Subclasses supply the concrete views and layout;
 * this class adds a customer-service feedback popup, device and network alert handling, a list of
 * pending answer submissions and an animated gold counter. The constructor runs the subclass
 * initView before this class builds its own popup and listeners. Attaching to a window starts
 * network monitoring, permission checks and WebGL detection, and detaching calls release to undo
 * them. In the feedback flow, feedbackClick fills the popup from a server reply. Each popup button
 * then sets pressType and runs getCapture, which leads to sendAliyunPic and then sendFeedback; the
 * service icon stays disabled until the report call returns.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.SpeedModeUpdateInfo;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.FeedbackMsg;
import com.garrora.xol.base.business.classdispatch.model.logics.MsgInfo;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TextUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.business.classroom.view.subview.SubmitListener;
import com.garrora.xol.newclass.business.classroom.view.subview.SubmitRecordView;
import com.garrora.xol.newclass.business.classroom.view.subview.ToastContentView;
import com.garrora.xol.newclass.business.classroom.view.subview.ToastSubjectBoxView;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.capture.CaptureImgHolder;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveInteractService;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.OptionsAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.mode.FaultReportLogic;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.newclassroom.navigation.model.PermissionType;
import com.tormetra.lele.basic_business.online.nav.network.NetCallback;
import com.garrora.xol.newclass.newclassroom.network.NetType;
import com.garrora.xol.newclass.newclassroom.network.NetworkHelper;
import com.garrora.xol.newclass.newclassroom.webgldetect.WebGLDetectView;
import com.garrora.xol.newclass.online.databus.StudentNumberEvent;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.garrora.xol.newclass.online.model.LiveSdkDeviceErrorModel;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.garrora.xol.newclass.utility.projection.MediaProjectionScaptureFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

/**
 * Implements NetCallback through onChange, which receives connectivity samples after setupNetwork
 * registers this view with NetworkHelper.
 */
public abstract class AbTopNavigationView extends FrameLayout implements View.OnClickListener, NetCallback {
    private static final String TAG = AbTopNavigationView.class.getSimpleName();
    /**
     * Bound to the main looper, so the runnables posted through it (the delayed submit popup and
     * the commit-list update) touch views on the UI thread even when they are posted from other
     * threads.
     */
    protected Handler mHandler;
    protected View view;
    protected ConstraintLayout clSubmit;
    protected Animator mRotateAnim;
    protected ImageView iv_alert;
    protected View mViewRefresh;
    protected SubmitRecordView submitRecordView;
    protected AbNavItemView mSubjectBoxView;
    protected SystemHintManager mSystemHintManager;
    protected PopupViewImpl submitPopupView;
    //线下课标识图标
    protected ImageView offlineIcon;
    protected ImageView ivAirdrop;
    protected DancingTextView mNavigationTotalGoldTextView;

    public abstract ImageView createItemView();

    protected abstract void showTopView();

    public abstract void initView();

    protected abstract void initListener();

    public abstract View getTutorChatImageView();

    public abstract void setClassRankToggleStateBackground(boolean isOpen);

    public void setStudentOnlineNumber(StudentNumberEvent studentCountNumber) {

    }

    public void notifySubmitNumberChange() {
    }

    /**
     * Callbacks to the host screen. AdapterTopNavigationListener at the end of the class gives
     * empty defaults for every method except onAirdrop.
     */
    public interface TopNavigationListener {
        void onSubmitShow();

        void onSubmitDismiss();

        void onTutorMsg(View tutorView);

        void onFunctionDemotion(boolean isShow);

        void onExit();

        void onRefresh();

        void onMore(View target);

        void onRecoveryInteract(long actId);

        void onCancelRecoveryInteract(long actId);

        void onAirdrop();
    }

    private PopupWindow popupWindow;
    private View popupView;
    private RecyclerView recyclerView;
    private Button submitBtn,speedClose,askBtn;
    private ConstraintLayout speedOpen;
    private TextView feedbackTitle;
    protected ImageView mTutorMsgIcon;
    protected View mTutorMsg, mTutorUnReadView;
    protected TextView tvStudentNum;
    protected PopupLayer functionPopupLayer;
    protected PopupViewImpl popupViewImpl;
    protected FrameLayout mCustomServiceLayout;
    protected ImageView mCustomServiceImage;
    protected ImageView imCloseInteract, achievementRank, ivNetworkDetect;
    protected TextView tvLiveName;
    protected OptionsAdapter optionsAdapter;
    /**
     * Activity id saved by startInteract; the recovery toast's two buttons pass it to the listener
     * and to the tracking calls.
     */
    protected long actId;
    /**
     * Status from the last fault-report reply; the popup's dismiss listener reads it to choose
     * which view-tracking event gets the "out" record.
     */
    private int askStatus;
    /**
     * Options from the last fault-report reply. The reply may set it to null, so readers check for
     * null before they iterate.
     */
    private List<MsgInfo> msgInfos = new ArrayList<>();

    protected BaseNavigationViewModel viewModel;
    protected boolean isSubmitShow = false;
    protected boolean isDemotionShow = false;
    protected boolean interactIsStart = false;

    /**
     * Defaults to 2 and is replaced from cloud config in setupNetwork. It is static, so the new
     * value applies to every instance.
     */
    private static int COUNT_FACTOR = 2;

    private static final int ENABLE_DURATION = 3000;

    /**
     * Dereferences viewModel when it runs, so bindViewModel must have been called before this
     * runnable executes.
     */
    private Runnable attentionEnableRunnable = () -> viewModel.attentionModeEnableLiveData.setValue(
            new AttentationEnable(AttentationEnable.EnableType.SWITCH, false)
    );
    /**
     * Three slots; getAttentationToastText reads only indices 1 and 2, and either slot may be
     * null.
     */
    private AttentationEnable[] attentionEnables = new AttentationEnable[3];
    protected LinearLayout mItemContainer;

    /**
     * Count consecutive samples of one kind: a sample with no network resets the good count, and
     * any other sample resets the bad count. release sets both back to zero.
     */
    private final AtomicInteger badNetworkCount = new AtomicInteger(0);
    private final AtomicInteger goodNetworkCount = new AtomicInteger(0);

    /**
     * Builds the feedback popup once. It must run before initLocalListener, which attaches
     * listeners to these buttons. The popup is focusable (last argument true), so a touch outside
     * it dismisses it.
     */
    private void initLocalView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow_pad, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        feedbackTitle = popupView.findViewById(R.id.feedback_title);
        submitBtn = popupView.findViewById(R.id.submit_button);
        speedClose = popupView.findViewById(R.id.speed_close);
        speedOpen = popupView.findViewById(R.id.speed_open);
        askBtn = popupView.findViewById(R.id.ask_btn);
        // Both buttons start disabled with their closed styling, the same state as the false
        // branch of the "is_show_submitBtn_click" observer. Only a status 1 reply posts true to
        // that observer and enables them.
        submitBtn.setEnabled(false);
        submitBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close);
        submitBtn.setTextColor(Color.GRAY);
        askBtn.setEnabled(false);
        askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close_ask);
        askBtn.setTextColor(Color.parseColor("#885C4A"));
    }

    /**
     * Requests the fault-report options for "live". The reply's status field then selects one of
     * three popup layouts, and the popup is anchored under mCustomServiceImage, so
     * addCustomerServiceView must have supplied that icon first.
     */
    public void feedbackClick() {
        LogUtil.e(TAG, () -> "feedbackClick: 点击咨询客服，开始请求接口");
        aliyunLog("feedbackClick", "点击咨询客服，开始请求接口");
        FaultReportLogic.getFaultReport("live", new FaultReportLogic.NetResult<String>() {
            @Override
            public void onSuccess(String msg1) {
                aliyunLog("getFaultReport success：", msg1);
                LogUtil.e(TAG, () -> "getFaultReport success：" + msg1);
                // The reply is parsed into FeedbackMsg. Its status is stored in askStatus and its
                // option list replaces msgInfos.
                FeedbackMsg msg = GsonUtils.parseJsonWithGson(msg1, FeedbackMsg.class);
                askStatus = msg.getData().getStatus();
                msgInfos = msg.getData().getList();
                List<OptionsAdapter.OptionItem> feedbackOptions = new ArrayList<>();
                // A null list is treated as empty, so the adapter gets zero options and no
                // exception is raised.
                for (MsgInfo info : msgInfos != null ? msgInfos : new ArrayList<MsgInfo>()) {
                    if (msg.getData().getStatus() == 1) {
                        // The second OptionItem argument is true only for status 1; every other
                        // status builds the items with false.
                        feedbackOptions.add(new OptionsAdapter.OptionItem(info.getMessage(), true, info.getLevel(), info.getIngressId()));
                    } else {
                        feedbackOptions.add(new OptionsAdapter.OptionItem(info.getMessage(), false, info.getLevel(), info.getIngressId()));
                    }
                }

                // The adapter receives the same status 1 flag. It is attached with a two-column
                // grid each time a reply arrives.
                if (msg.getData().getStatus() == 1) {
                    optionsAdapter = new OptionsAdapter(feedbackOptions,true);
                } else {
                    optionsAdapter = new OptionsAdapter(feedbackOptions,false);
                }
                recyclerView.setAdapter(optionsAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // Status 0 shows the problem picker: the submit button is shown unless
                // checkDLowDevice is true, both speed-mode buttons are hidden, and tracking
                // records page "1".
                if (msg.getData().getStatus() == 0) {
                    submitBtn.setVisibility((AppGlobal.getInstance().checkDLowDevice() ? View.GONE : View.VISIBLE));
                    feedbackTitle.setText("请您选择您遇到的问题");
                    speedClose.setVisibility(View.GONE);
                    speedOpen.setVisibility(View.GONE);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "1");
                    TrackManager.clickTrackNew("click_SPmOVPSz", map,null,false);
                } else if (msg.getData().getStatus() == 1) {
                    feedbackTitle.setText("继续尝试解决");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "2");
                    TrackManager.clickTrackNew("click_SPmOVPSz", map,null,false);
                    submitBtn.setVisibility(View.GONE);
                    // For super classes the per-student simple-mode preference counts alongside
                    // the demotion flag. If neither is set, only the close button shows; if either
                    // is set, only the open button shows. Other classes decide on the demotion
                    // flag alone.
                    if (AppGlobal.getInstance().isSuperClass()){
                        boolean simpleMode = (boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
                        speedOpen.setVisibility((!simpleMode&&!AppGlobal.getInstance().isDemotionDevice()? View.GONE : View.VISIBLE));
                        speedClose.setVisibility((!simpleMode&&!AppGlobal.getInstance().isDemotionDevice()? View.VISIBLE : View.GONE));
                    }
                    else {
                        speedOpen.setVisibility((AppGlobal.getInstance().isDemotionDevice() ? View.VISIBLE : View.GONE));
                        speedClose.setVisibility((!AppGlobal.getInstance().isDemotionDevice() ? View.VISIBLE : View.GONE));
                    }
                } else {
                    // Any status other than 0 or 1 goes straight to customer service and picks the
                    // option with the highest level as the global ingressId. The comparison is
                    // strict, so on a tie the earliest option wins: levels [2, 5, 5] select index
                    // 1.
                    LiveDataBus.get().with("class_customer_service").postValue(true);
                    if (msgInfos != null && !msgInfos.isEmpty()) {
                        MsgInfo info = msgInfos.get(0);
                        for (MsgInfo msgInfo : msgInfos) {
                            if (msgInfo.getLevel() > info.getLevel()) {
                                info = msgInfo;
                            }
                        }
                        AppGlobal.getInstance().ingressId = info.getIngressId();
                    }
                }
                // Enables the popup buttons only for status 1, through the observer registered in
                // initLocalListener.
                if (msg.getData().getStatus() == 1) {
                    LiveDataBus.get().with("is_show_submitBtn_click").postValue(true);
                } else {
                    LiveDataBus.get().with("is_show_submitBtn_click").postValue(false);
                }
                // Highlights the service icon while the popup is open; on phones it swaps the
                // drawable, on other devices it raises alpha to 1. The dismiss listener reverts
                // both.
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    mCustomServiceImage.setImageResource(R.drawable.online_phone_icon_custom_service_press);
                } else {
                    mCustomServiceImage.setAlpha(1f);
                }
                // Only status 2 skips the popup. The x offset centres a 260dp-wide popup under the
                // icon: with an 80px icon at density 3, x = 40 − 390 = −350px.
                if (msg.getData().getStatus() != 2) {
                    int x =  mCustomServiceImage.getMeasuredWidth() / 2 - DensityUtil.dip2px(getContext(), 260) / 2;
                    popupWindow.showAsDropDown(mCustomServiceImage, x, DensityUtil.dip2px(getContext(), 10));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("inouttype", "in");
                    if (msg.getData().getStatus() == 0) {
                        TrackManager.viewTrackNew("view_QrHOlWH6", map,null,false);
                    } else {
                        TrackManager.viewTrackNew("view_m6kTc79n", map,null,false);
                    }
                }
            }

            @Override
            public void onErr(String msg) {
                aliyunLog("getFaultReport error：", msg);
                Log.e("", "onErr: " + msg);
            }
        });

    }

    /**
     * Registers the popup listeners and the LiveDataBus observers. getContext() is cast to
     * LifecycleOwner, so this view must be created with such a context or the cast throws
     * ClassCastException.
     */
    private void initLocalListener() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                HashMap<String, String> map = new HashMap<>();
                map.put("inouttype", "out");
                // Records the "out" event against whichever view event the matching "in" used,
                // chosen from the status kept in askStatus.
                if (askStatus == 0) {
                    TrackManager.viewTrackNew("view_QrHOlWH6", map,null,false);
                } else {
                    TrackManager.viewTrackNew("view_m6kTc79n", map,null,false);
                }
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    mCustomServiceImage.setImageResource(R.drawable.online_phone_icon_custom_service_normal);
                } else {
                    mCustomServiceImage.setAlpha(0.4f);
                }
            }
        });
        speedClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When MethodAgent.trackSwitch is set, the click is only passed to MethodAgent and
                // the handler returns without acting. The other button handlers below follow the
                // same pattern.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Turns on speed mode through a separate bus key for super classes. It then
                // reports with pressType 1 and a screen capture.
                AppGlobal.getInstance().isDownMode = true;
                if (AppGlobal.getInstance().isSuperClass()) {
                    LiveDataBus.get().with("super_speed_mode_open_button", Boolean.class).postValue(true);
                }else {
                    LiveDataBus.get().with("speed_mode_open_button").postValue(true);
                }
                // pressType must be assigned before getCapture, because sendFeedback reads it only
                // after the capture and upload finish.
                pressType = 1;
                getCapture();
                popupWindow.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The submit path reports with pressType 0 and also starts a refresh through
                // dealRefresh.
                popupWindow.dismiss();
                pressType = 0;
                getCapture();
                dealRefresh();
                HashMap<String, String> map = new HashMap<>();
                map.put("time",String.valueOf(System.currentTimeMillis()));
                TrackManager.clickTrackNew("click_PWFRq7rC",map,null,false);
            }
        });

        askBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                popupWindow.dismiss();
                // The ask path reports with pressType 2, opens customer service and sends a
                // separate after-report request whose result is only logged.
                pressType = 2;
                getCapture();
                LiveDataBus.get().with("class_customer_service").postValue(true);
                FaultReportLogic.stuAfterReport("in_class_req_help", new FaultReportLogic.NetResult<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        Log.d("hzc+++", "onSuccess: " + msg);
                    }

                    @Override
                    public void onErr(String err) {
                        Log.d("hzc+++", "onErr: " + err);
                    }
                });
            }
        });

        // Mirrors the boolean onto both popup buttons: true enables them with active colours,
        // false restores the disabled look set in initLocalView.
        LiveDataBus.get().with("is_show_submitBtn_click", Boolean.class).observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg);
                    submitBtn.setTextColor(Color.WHITE);
                    askBtn.setEnabled(true);
                    askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_ask_submit_bg);
                    askBtn.setTextColor(Color.parseColor("#FA954D"));
                } else {
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close);
                    submitBtn.setTextColor(Color.GRAY);
                    askBtn.setEnabled(false);
                    askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close_ask);
                    askBtn.setTextColor(Color.parseColor("#885C4A"));
                }
            }
        });

        // Acts only on devices where checkCLowDevice is true. A true value removes alert entry 1;
        // a false value refreshes the device alert and marks the alert icon selected.
        LiveDataBus.get().with("speed_mode_open", Boolean.class).observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (AppGlobal.getInstance().checkCLowDevice()) {
                    if (aBoolean) {
                        DeviceAlertManager.Companion.getInstance().remove(1);
                    } else {
                        DeviceAlertManager.Companion.getInstance().update(AlertType.getDevice(getContext()));
                        if (iv_alert != null) {
                            iv_alert.setVisibility(VISIBLE);
                            iv_alert.setSelected(true);
                        }
                    }
                }
            }
        });

        // Device errors from the live SDK update the alert manager. Objects of any other type on
        // this key are ignored.
        LiveDataBus.get().with("live_sdk_report_device_error", Object.class)
                .observe((LifecycleOwner) getContext(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (o instanceof LiveSdkDeviceErrorModel) {
                            LiveSdkDeviceErrorModel model = (LiveSdkDeviceErrorModel) o;
                            LogUtil.e(TAG,
                                    () -> "收到直播SDK返回的错误信息：" + model.deviceName + " " + model.errorCode);
                            // Error code 100 removes alert entry 6. Any other code replaces it
                            // with a message built from the device name, the code and the reload
                            // flag, then shows the alert.
                            if (model.errorCode == 100){
                                DeviceAlertManager.Companion.getInstance().remove(6);
                            } else {
                                DeviceAlertManager.Companion.getInstance().update(
                                        AlertType.getLiveSdkDeviceError(
                                                AbTopNavigationView.this.getContext(),
                                                model.deviceName,
                                                model.errorCode,
                                                model.isReload
                                        )
                                );
                                DeviceAlertManager.Companion.getInstance().show();
                            }

                        }
                    }
                });
    }

    /**
     * Sends a full-link log event for the current mode (1 when the device is demoted, 0 otherwise)
     * with the fixed scene and reason values set below. Nothing is logged if serialization yields
     * an empty string.
     */
    private void reportSpeedModeUpdate() {
        SpeedModeUpdateInfo.EventContent eventContent = new SpeedModeUpdateInfo.EventContent();
        eventContent.stime = System.currentTimeMillis();
        eventContent.mode = AppGlobal.getInstance().isDemotionDevice() ? 1 : 0;
        eventContent.scene = 1;
        eventContent.reason = 3;
        SpeedModeUpdateInfo info = new SpeedModeUpdateInfo("down_grade_flag", eventContent);
        String content = GsonUtils.toJsonWithSerializeNulls(info);
        if (!TextUtils.isEmpty(content)) {
            FullLinkLogManager.logger()
                    .setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("2")
                    .setContent(content)
                    .log();
        }

    }

    /**
     * Set to 0, 1 or 2 by the submit, speed-close and ask buttons, and forwarded unchanged to
     * FaultReport.
     */
    private Number pressType;

    /**
     * Disables the service icon for the capture, upload and report chain, and the report's result
     * re-enables it. Every caller sets pressType first.
     */
    private void getCapture() {
        // The icon stays disabled from here until sendFeedback's callback runs; both its success
        // and error branches enable it again, so a second report cannot start while one is
        // pending.
        mCustomServiceImage.setEnabled(false);
        CaptureImgHolder.getInstance().captureImg(getContext(), new MediaProjectionScaptureFragment.Companion.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String path) {
                // A failed capture still produces a report: the empty path fails the existence
                // check in sendAliyunPic and goes straight to sendFeedback("").
                if (isSuccess) {
                    sendAliyunPic(path);
                } else {
                    sendAliyunPic("");
                }
            }
        });
    }

    /**
     * Collects the text of each selected option and sends it with course, live-time and
     * network-delay data, plus tos, the uploaded image path or an empty string. It reads
     * optionsAdapter, so feedbackClick must have received a reply before any report is sent.
     */
    private void sendFeedback(String tos) {
        List<String> list = new ArrayList<>();
        for (OptionsAdapter.OptionItem item : optionsAdapter.getOptionItems()) {
            if (item.isSelected()) {
                list.add(item.getText());
            }
        }
        // Super classes report "flow" when either the stored simple-mode preference or
        // isSimpleDevice is true. Other classes report "flow" only for demoted devices; every
        // remaining case is "standard".
        String classInfo = "";
        if (AppGlobal.getInstance().isSuperClass()){
            boolean simpleMode = (boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
            classInfo = simpleMode ? "flow" : "standard";

            if (AppGlobal.getInstance().isSimpleDevice()) {
                classInfo = "flow";
            }
        }else {
            classInfo = AppGlobal.getInstance().isDemotionDevice() ? "flow" : "standard";
        }
        FaultReportLogic.FaultReport(list,
                AppGlobal.getInstance().getCourseInfo().stdCourseId,
                AppGlobal.getInstance().getCourseInfo().pos,
                AppGlobal.getInstance().getmLiveInfo().liveStarttime,
                AppGlobal.getInstance().getmLiveInfo().liveEndtime,
                tos,
                classInfo,
                "live",
                pressType,
                AppGlobal.getInstance().ingressId,
                NetReportCloudControlManager.getInstance().getNetPopData().getDelayContent(),
                new FaultReportLogic.NetResult<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        mCustomServiceImage.setEnabled(true);
                    }

                    @Override
                    public void onErr(String msg) {
                        LogUtil.e("故障上报", () -> msg);
                        mCustomServiceImage.setEnabled(true);
                    }
                });
    }

    /**
     * A path that does not exist, including the empty string, skips the upload and reports without
     * an image.
     */
    private void sendAliyunPic(String path) {
        File file = new File(path);
        if (!file.exists()) {
            sendFeedback("");
            return;
        }
        AliyunUploadManager.getInstance().uploadFile(file.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE,
                new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void onSuccess(String path) {
                        super.onSuccess(path);
                        sendFeedback(path);
                        FileUtil.deleteDir(file.getAbsolutePath());
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        sendFeedback("");
                    }

                    @Override
                    public void path(String path) {
                    }
                });
    }

    /**
     * Returns the first string resource when slot 1 or slot 2 holds an entry whose disenable is
     * true, and the second resource in every other case, including when both slots are null.
     */
    private String getAttentationToastText() {
        if ((attentionEnables[1] != null && attentionEnables[1].disenable)
                || (attentionEnables[2] != null && attentionEnables[2].disenable)
        ) {
            return getContext().getString(R.string.online_xolsc_not_change_interacting);
        }
        return getContext().getString(R.string.online_xolsc_not_change_frequently);
    }

    /**
     * May be null until setListener is called. Most callers check for null, but dealRefresh calls
     * it without a check.
     */
    protected TopNavigationListener mListener;

    public AbTopNavigationView(Context context) {
        this(context, null);
    }

    public AbTopNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The abstract initView runs inside this constructor, before any subclass field initializers,
     * so it must not depend on them. Later steps use views it creates: mSubjectBoxView,
     * achievementRank and mNavigationTotalGoldTextView.
     */
    public AbTopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(Looper.getMainLooper());
        initView();
        initLocalView();
        initListener();
        initLocalListener();
        setSubjectBoxIcon();
        setTopAnimationListener();
    }

    /**
     * setupNetwork runs first so that DeviceAlertManager is initialised and anchored before the
     * permission and WebGL checks post their alert updates.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupNetwork();
        dealDemotion();
        requestPermission();
        dealWebGL();
    }

    /**
     * Only when the class contains a game, adds a detection view at index 0, so it sits below the
     * existing children. Its result is posted back to the UI thread: failure adds and shows alert
     * entry 2, success removes it. Without a game the entry is removed at once.
     */
    private void dealWebGL() {
        if (AppGlobal.getInstance().isContainGame()) {
            WebGLDetectView webGLDetectView = new WebGLDetectView(getContext());
            webGLDetectView.setmWebGLDetectActionListener((success) -> post(() -> {
                if (!success) {
                    DeviceAlertManager.Companion.getInstance().update(AlertType.getWebGL(AbTopNavigationView.this.getContext()));
                    DeviceAlertManager.Companion.getInstance().show();
                } else {
                    DeviceAlertManager.Companion.getInstance().remove(2);
                }
            }));
            addView(webGLDetectView, 0);
        } else {
            DeviceAlertManager.Companion.getInstance().remove(2);
        }

    }

    /**
     * Permission states are read when this method is called, against the application context. The
     * alert updates are posted so they run on the UI thread after pending layout work.
     */
    public void requestPermission() {
        boolean cameraDisable = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_DENIED;
        boolean micDisable = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, Manifest.permission.RECORD_AUDIO) ==  PackageManager.PERMISSION_DENIED;
        LogUtil.d("liuyi",
                () -> "权限检查 检查是否存在相机/麦克风权限 ==== 相机" + cameraDisable + "麦克风"+ micDisable);
        // Each missing permission adds its own entry, and each granted one removes its entry (5 or
        // 4). The alert is shown only if at least one permission is missing.
        post(
                () -> {
                    if (cameraDisable) {
                        DeviceAlertManager.Companion.getInstance().update(AlertType.getPermission(getContext(), PermissionType.CAMERA));
                    } else {
                        DeviceAlertManager.Companion.getInstance().remove(5);
                    }
                    if (micDisable) {
                        DeviceAlertManager.Companion.getInstance().update(AlertType.getPermission(getContext(), PermissionType.MIC));
                    } else {
                        DeviceAlertManager.Companion.getInstance().remove(4);
                    }
                    if (micDisable||cameraDisable) {
                        DeviceAlertManager.Companion.getInstance().show();
                    }
                }
        );
    }

    /**
     * Reads the network-delay thresholds from cloud config, checking each link of the config chain
     * for null. It registers for connectivity changes and wires DeviceAlertManager and the
     * network-detect listener to this bar's icons.
     */
    private void setupNetwork() {
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        if (serverConfig != null &&
                serverConfig.mClassConfig != null &&
                serverConfig.mClassConfig.deviceConfig != null &&
                serverConfig.mClassConfig.deviceConfig.networkDelay != null) {
            ServerConfig.ClassConfig.DeviceConfig deviceConfig = serverConfig.mClassConfig.deviceConfig;
            // Overwrites the shared static PING_BAD threshold, which the alert callback below also
            // uses as a type code.
            AlertType.PING_BAD = deviceConfig.networkDelay.x;
            COUNT_FACTOR = deviceConfig.networkDelay.y;
            LogUtil.d("network",
                    () -> "云控: PING_BAD = " + AlertType.PING_BAD +
                            ", COUNT_FACTOR = " + COUNT_FACTOR);
        }
        // init plus register here are paired with unregister and release in release(), which
        // onDetachedFromWindow calls.
        NetworkHelper.get().init(getContext(), true);
        NetworkHelper.get().register(this);
        DeviceAlertManager.Companion.getInstance().init(getContext());
        DeviceAlertManager.Companion.getInstance().setAnchorView(iv_alert);
        // The callback fires when the alert popup's visibility changes. When it is showing, the
        // active alert types are reported in one tracking event, and the icon stays visible while
        // any errors remain.
        DeviceAlertManager.Companion.getInstance().setCallback((isShowing, errorCount, data) -> {
            LogUtil.d("liuyi", () -> "当前异常弹窗状态 ，是否显示: " + isShowing + ", 异常数量: " + errorCount);
            if (isShowing) {
                StringBuilder errorMsg = new StringBuilder();
                for (Map.Entry<Integer, AlertModel> entry : data.entrySet()) {
                    AlertModel alertModel = data.get(entry.getKey());
                    AlertModel value = Objects.requireNonNull(alertModel);
                    int alertType = value.getType();
                    if (errorMsg.length() != 0) {
                        errorMsg.append(",");
                    }
                    // Builds a comma-joined list of tracking codes from alert types: types 1 and 4
                    // in that order give "6,3". PING_BAD is compared after 1 and 3, so a
                    // configured value equal to either of them maps through the earlier branch.
                    if (1 == alertType) {
                        errorMsg.append("6");
                    } else if (3 == alertType) {
                        errorMsg.append("1");
                    } else if (AlertType.PING_BAD == alertType) {
                        errorMsg.append("2");
                    } else if (4 == alertType) {
                        errorMsg.append("3");
                    } else if (5 == alertType) {
                        errorMsg.append("4");
                    }
                }
                LogUtil.d("liuyi", () -> "埋点数据error_msg " + errorMsg.toString());
                HashMap<String, String> map = new HashMap<>();
                map.put("error_msg", errorMsg.toString());
                TrackManager.viewTrackNew("view_error_inform", map,null,false);
                LogUtil.d("liuyi", () -> "onChange() 导航栏图标 显示");
                if (iv_alert != null) {
                    iv_alert.setVisibility(VISIBLE);
                    iv_alert.setSelected(true);
                }
            } else {
                // When the popup closes, the icon is hidden only if errorCount is 0; otherwise it
                // stays visible and selected.
                if (errorCount > 0) {
                    iv_alert.setSelected(true);
                    iv_alert.setVisibility(VISIBLE);
                    LogUtil.d("liuyi", () -> "其他异常需要显示，不隐藏异常view");
                } else {
                    iv_alert.setVisibility(GONE);
                    LogUtil.d("liuyi", () -> "关闭异常提醒弹窗/隐藏异常view");
                }
            }
        });
        // Each network detection result swaps the network icon and can open the network popup. The
        // popup then receives the new data whether or not it was just opened.
        NetReportCloudControlManager.getInstance().setNetDetectChangeListener((netErrorModel, isOpenNetPop, isFirst) -> {
            //netErrorModel ->0:无网络  1:网络差  2:网络中等  其他：网络良好
           if(netErrorModel!=null){
               //开关未打开
               if(!"true".equalsIgnoreCase(NetReportCloudControlManager.getInstance().netWorkDetectConfig.config.netPopupShow)){
                   return;
               }
               // Any type other than 0, 1 or 2 keeps the good-signal icon.
               int netIconId = R.drawable.online_xolsc_device_wifi_good_icon;
               switch (netErrorModel.getType()){
                   case 0:
                       netIconId = R.drawable.online_xolsc_device_no_wifi_icon;
                       break;
                   case 1:
                       netIconId = R.drawable.online_xolsc_device_wifi_bad_icon;
                       break;
                   case 2:
                       netIconId = R.drawable.online_xolsc_device_wifi_normal_icon;
                       break;
                   default:
               }
               if(ivNetworkDetect!=null){
                   ivNetworkDetect.setImageResource(netIconId);
               }
               // Shows the network popup anchored to the network icon and reports that it was
               // shown.
               if(isOpenNetPop){
                   DeviceAlertManager.Companion.getInstance().setAnchorNetView(ivNetworkDetect);
                   DeviceAlertManager.Companion.getInstance().showNetWorkView();
                   NetReportCloudControlManager.getInstance().uploadDialogShowInfo(true,-1);
               }
               // Updates the popup's data only when it already exists, so results that arrive
               // before it is created change only the icon.
               if(DeviceAlertManager.Companion.getInstance().getNewWorkPopup()!=null) {
                   DeviceAlertManager.Companion.getInstance().getNewWorkPopup().setData(netErrorModel, false, isFirst);
               }
           }
        });
        // The network icon is visible only when netStateShow is "true", ignoring case; any other
        // value, including null, hides it.
        if (ivNetworkDetect!=null){
            ivNetworkDetect.setVisibility("true".equalsIgnoreCase(NetReportCloudControlManager.getInstance().netWorkDetectConfig.config.netStateShow)?(VISIBLE):GONE);
        }
    }

    /**
     * Everything started in onAttachedToWindow and initData is undone in release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    protected abstract void dealDemotion();

    /**
     * Saves the view model before updateUI, so subclasses can read it there.
     */
    public void bindViewModel(BaseNavigationViewModel viewModel) {
        this.viewModel = viewModel;
        updateUI();
    }

    protected abstract void updateUI();

    /**
     * Hides the subject box after the class-type object is built. The observer registered in
     * setSubjectBoxView then shows or hides it whenever "is_show_subjective_box" reports a value.
     */
    private void setSubjectBoxIcon() {
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                mSubjectBoxView.setVisibility(VISIBLE);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                mSubjectBoxView.setVisibility(GONE);
                achievementRank.setVisibility(GONE);
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                mSubjectBoxView.setVisibility(GONE);
                achievementRank.setVisibility(GONE);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                mSubjectBoxView.setVisibility(GONE);
                achievementRank.setVisibility(GONE);
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                super.onLocalClass(liveInfo);
                mSubjectBoxView.setVisibility(VISIBLE);
                achievementRank.setVisibility(GONE);
            }
        };
        // This hide runs after the anonymous class is constructed, so the box starts hidden until
        // the bus observer reports true.
        mSubjectBoxView.setVisibility(GONE);
        setSubjectBoxView();
    }

    /**
     * Toggles the device alert popup on each click of the alert icon.
     */
    protected void onAlertClick (View view) {
        if (DeviceAlertManager.Companion.getInstance().isShown()) {
            DeviceAlertManager.Companion.getInstance().hide();
        } else {
            DeviceAlertManager.Companion.getInstance().show();
        }
    }

    /**
     * May be called off the UI thread. The counters are updated inside a posted runnable, so for
     * samples none, none, wifi the bad count reaches 2, then resets to 0 as the good count becomes
     * 1.
     */
    @Override
    public synchronized void onChange(int type, int rtt) {
        this.post(new Runnable() {
            @Override
            public void run() {
                if (NetType.isNone(type)) {
                    NetReportCloudControlManager.getInstance().NoNet(true);
                    goodNetworkCount.getAndSet(0);
                    badNetworkCount.getAndIncrement();
                } else {
                    NetReportCloudControlManager.getInstance().NoNet(false);
                    badNetworkCount.getAndSet(0);
                    goodNetworkCount.getAndIncrement();
                }
            }
        });

    }

    /**
     * Each bus event sets the box's visibility and clears its highlight, whether the event shows
     * or hides it.
     */
    private void setSubjectBoxView() {
        LiveDataBus.get().with("is_show_subjective_box", Boolean.class)
                .observe((LifecycleOwner) getContext(), isShow -> {
                    mSubjectBoxView.setVisibility(isShow ? VISIBLE : GONE);
                    mSubjectBoxView.hideHighlight();
                });
    }

    /**
     * A missing link anywhere in the config chain throws, the exception is caught, and enableShow
     * stays false, so the rank icon is never shown.
     */
    private void setRankVisibility() {
        boolean enableShow = false;
        try {
            enableShow = AppGlobal.getInstance().getServerConfig().mClassConfig.rankEnable.enableShow;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean classRankEnable = enableShow;

        LiveDataBus.get().with("seat_auto_group_status", Boolean.class)
                .observe((LifecycleOwner) getContext(), interactionState -> {
                    // The observer only ever makes the rank icon visible; a false state leaves it
                    // as it was.
                    if (!classRankEnable || !interactionState) {
                        return;
                    }
                    achievementRank.setVisibility(VISIBLE);
                });
    }


    /**
     * Registers this view's toggle-state setter with the incentive service found by ARouter path.
     * release registers null through the same path.
     */
    private void setClassRankToNavigationState() {
        ((IIncentiveInteractService) ARouter.getInstance()
                .build("/online_new/incentive/incentiveinteract").navigation())
                .setINavigationToggleState(this::setClassRankToggleStateBackground);
    }


    /**
     * 通过tag查找已添加的子view
     */
    public View isSupport(String tag) {
        // Scans mItemContainer's children in order and returns the first one whose tag is a String
        // equal to tag. Returns null when nothing matches, including children with non-String
        // tags.
        int count = mItemContainer.getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = mItemContainer.getChildAt(i);
            if ((child.getTag() instanceof String) && TextUtils.equals(tag, (CharSequence) child.getTag())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Shows the submit area only when the pending commit list is non-null and non-empty, then
     * subscribes to list changes; release unsubscribes.
     */
    public void initData() {
        LogUtil.d(() -> "initData TopNavigationView");
        if (AsyncUploadAnswerManager.getInstance().getAllCommitList() != null) {
            if (AsyncUploadAnswerManager.getInstance().getAllCommitList().size() > 0) {
                clSubmit.setVisibility(View.VISIBLE);
                showExamSubmitRecord(clSubmit);
            } else {
                clSubmit.setVisibility(GONE);
            }
        } else {
            clSubmit.setVisibility(GONE);
        }

        AsyncUploadAnswerManager.getInstance().addAllCommitListChangeListener(onAllCommitListChangeListener);
    }

    public ImageView createCommonItem() {
        return createItemView();
    }

    /**
     * Replaces any previous icon in the layout. The feedback flow later anchors its popup, changes
     * alpha and toggles enabled on this same view.
     */
    public void addCustomerServiceView(ImageView os) {
        mCustomServiceImage = os;
        mCustomServiceLayout.setVisibility(VISIBLE);
        mCustomServiceLayout.removeAllViews();
        mCustomServiceLayout.addView(os);
    }

    public void hideCustomerServiceView() {
        mCustomServiceLayout.setVisibility(GONE);
    }

    /**
     * A null or empty title leaves the previous one in place. Other titles are passed to
     * TextUtil.handleTextShowLength with a limit of 50.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvLiveName.setText(TextUtil.handleTextShowLength(title, 50));
        }
    }

    public void setListener(TopNavigationListener listener) {
        mListener = listener;
    }

    /**
     * The animator is created on the first call. While it is running, further calls return before
     * onRefresh, so refreshes are spaced by its 1000ms duration.
     */
    protected void dealRefresh() {
        if (mRotateAnim == null) {
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 360f);
            mRotateAnim.setDuration(1000);
        }

        if (mRotateAnim.isRunning()) {
            return;
        }
        mRotateAnim.start();
        mListener.onRefresh();
    }


    /**
     * Stores the activity id for the recovery toast and records the full-screen tracking event.
     */
    public void startInteract(long actId) {
        this.actId = actId;
        interactIsStart = true;
        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("fullscreen_mode_open", actId);
    }

    public void endInteract() {
        interactIsStart = false;
    }


    public void setSystemHintManager(SystemHintManager systemHintManager) {
        mSystemHintManager = systemHintManager;
    }

    /**
     * Does nothing without a hint manager. popupViewImpl is also assigned by
     * showSubjectBoxUnReadToastView, so this dismisses whichever of the two toasts was shown last.
     */
    private void dismissRecoveryInteractToast() {
        if (mSystemHintManager == null) {
            return;
        }
        if (popupViewImpl != null) {
            mSystemHintManager.dismissView(popupViewImpl);
            popupViewImpl = null;
        }
    }

    /**
     * The close icon cancels recovery and the button confirms it. Each handler first checks that
     * popupViewImpl is non-null, so clicks after the toast is gone do nothing.
     */
    public void showRecoveryInteractToast() {
        ToastContentView toastContentView = new ToastContentView(getContext());
        new PopupManager();
        if (toastContentView.getmImageView() != null) {
            toastContentView.getmImageView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (popupViewImpl != null) {
                        dismissRecoveryInteractToast();
                        if (mListener != null) {
                            mListener.onCancelRecoveryInteract(actId);
                        }
                        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_close", actId);
                    }
                }
            });
        }

        if (toastContentView.getButton() != null) {
            toastContentView.getButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (popupViewImpl != null) {
                        LogUtil.d(() -> "dismissSingle----");
                        dismissRecoveryInteractToast();
                        if (mListener != null) {
                            mListener.onRecoveryInteract(actId);
                        }
                        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_click", actId);
                    }
                }
            });
        }

        toastContentView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        if (mSystemHintManager != null) {
            // Without a hint manager the toast is never shown and popupViewImpl keeps its previous
            // value, but the "show" tracking event below still fires.
            popupViewImpl = mSystemHintManager.showNavSingle(toastContentView, 3000, 600, 40);
        }
        ClassTrackLogic.fullScreenClickAndRecoveryDitrct("nav_recoverfunc_show", actId);
    }

    public void showNoInteractToast() {
        if (mSystemHintManager == null) {
            return;
        }
        mSystemHintManager.showToast("当前没有互动", 2000);
    }

    public void hideSubmit() {
        if (clSubmit != null) {
            clSubmit.setVisibility(View.GONE);
        }
    }

    protected abstract int getOffSetX();

    protected abstract int getOffSetY();

    /**
     * Builds the submit record view once and shows it as a popup anchored to view after a 500ms
     * delay. The offline icon is unselected now, selected when the popup appears and unselected
     * again on its dismissal.
     */
    protected void showExamSubmitRecord(final View view) {
        showTopView();
        // The record view and its listener are created once. Its dismiss action closes the popup
        // and hides the submit area.
        if (submitRecordView == null) {
            submitRecordView = new SubmitRecordView(getContext());
            if (submitRecordView.getAdapter() != null) {
                submitRecordView.getAdapter().setSubmitListener(new SubmitListener() {
                    @Override
                    public void onDismiss() {
                        dismissExamSubmitRecord();
                        hideSubmit();
                    }

                    @Override
                    public void onSubmitClick() {
                        notifySubmitNumberChange();
                    }
                });
            }
        }

        submitRecordView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mSystemHintManager != null) {
            // The show runnable is built only when a hint manager is already set, so
            // setSystemHintManager must come before the first call for the popup to appear.
            if (showTopRun == null) {
                showTopRun = new Runnable() {
                    @Override
                    public void run() {
                        if (offlineIcon != null) {
                            offlineIcon.setSelected(true);
                        }
                        submitPopupView = mSystemHintManager.showNavSingle(view, submitRecordView, getOffSetX(), getOffSetY(), true);
                        submitPopupView.setOndissmissListener(new Layer.OnDismissListener() {
                            @Override
                            public void onDismissing(Layer layer) {

                            }

                            @Override
                            public void onDismissed(Layer layer) {
                                if (offlineIcon != null) {
                                    offlineIcon.setSelected(false);
                                }
                            }
                        });
                    }
                };
            }
        }

        // Each call posts the same runnable again. release removes any pending instance.
        mHandler.postDelayed(showTopRun, 500);
        offlineIcon.setSelected(false);
        isSubmitShow = true;
    }

    /**
     * isSubmitShow is cleared only when a popup exists to dismiss.
     */
    protected void dismissExamSubmitRecord() {
        if (mSystemHintManager == null) {
            return;
        }
        if (submitPopupView != null) {
            mSystemHintManager.dismissView(submitPopupView);
            isSubmitShow = false;
        }
    }

    /**
     * The list is cast to CopyOnWriteArrayList, so callers must pass that type or the cast throws
     * ClassCastException. Nothing happens until showExamSubmitRecord has created the record view.
     */
    protected void notifyTopNavigationNumber(List allCommitList) {
        if (submitRecordView != null) {
            if (submitRecordView.getAdapter() != null) {
                LogUtil.d("haot", () -> "onSumbitChange list " + allCommitList.size());
                submitRecordView.getAdapter().setList((CopyOnWriteArrayList) allCommitList);
                submitRecordView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Created lazily in showExamSubmitRecord and removed from the handler in release.
     */
    private Runnable showTopRun;

    /**
     * Commit-list update runnable, created lazily by the listener below and removed from the
     * handler in release.
     */
    private Runnable runnable;

    /**
     * Receives pending-answer list changes, possibly off the UI thread, and applies them through
     * mHandler. Null lists are ignored.
     */
    private AsyncUploadAnswerManager.OnAllCommitListChangeListener onAllCommitListChangeListener
            = new AsyncUploadAnswerManager.OnAllCommitListChangeListener() {

        @Override
        public void onAllCommitListChange(final List allCommitList) {
            if (allCommitList == null) {
                return;
            }
            // A non-empty list shows the submit area and popup and notifies onSubmitShow; an empty
            // list hides both and notifies onSubmitDismiss. The adapter is refreshed in either
            // case.
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("haot", () -> "allCommitList size " + allCommitList.size());
                        if (allCommitList.size() > 0) {
                            if (clSubmit != null) {
                                clSubmit.setVisibility(View.VISIBLE);
                                if (mListener != null) {
                                    mListener.onSubmitShow();
                                }
                                showExamSubmitRecord(clSubmit);
                            }
                        } else {
                            if (clSubmit != null) {
                                clSubmit.setVisibility(GONE);
                            }
                            if (mListener != null) {
                                mListener.onSubmitDismiss();
                            }
                            dismissExamSubmitRecord();
                        }
                        notifyTopNavigationNumber(allCommitList);
                    }
                };
            }
           // Posts the one lazily built runnable to the main-thread handler.
           mHandler.post(runnable);
        }
    };

    /**
     * Undoes the attach and initData work: the commit listener, pending handler callbacks, the
     * incentive toggle, network monitoring, the alert manager, the counters and the capture
     * holder.
     */
    public void release() {
        LogUtil.d(() -> "release top");
        AsyncUploadAnswerManager.getInstance()
                .removeAllCommitListChangeListener(onAllCommitListChangeListener);
        // Removing pending runnables stops the delayed popup or list update from touching views
        // after detach.
        if (runnable != null && mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        if (showTopRun != null && mHandler != null) {
            mHandler.removeCallbacks(showTopRun);
        }
        ((IIncentiveInteractService) ARouter.getInstance().build("/online_new/incentive/incentiveinteract").navigation())
                .setINavigationToggleState(null);
        NetworkHelper.get().unregister();
        NetworkHelper.get().release();
        NetReportCloudControlManager.getInstance().setNetDetectChangeListener(null);
        DeviceAlertManager.Companion.getInstance().release();
        badNetworkCount.set(0);
        goodNetworkCount.set(0);
        CaptureImgHolder.getInstance().release();
    }

    /**
     * Sends a log entry with this class's simple name as the main module.
     */
    private void aliyunLog(String submodule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = submodule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }


    public View getTutorUnReadView() {
        return mTutorUnReadView;
    }

    public View getTutorMsgView() {
        return mTutorMsg;
    }

    public AbNavItemView getNavSubjectBoxView() {
        return mSubjectBoxView;
    }


    /**
     * Chooses the hint text: both flags true use the "right" string, wonderfulAnswer alone uses
     * the notify string, and otherwise the interact-leave string. The toast is stored in
     * popupViewImpl, which it shares with the recovery toast.
     */
    public void showSubjectBoxUnReadToastView(boolean wonderfulAnswer, boolean answerCorrect) {
        ToastSubjectBoxView toastSubjectBoxView = new ToastSubjectBoxView(getContext());
        toastSubjectBoxView.setTargetView(mSubjectBoxView);
        if (wonderfulAnswer && answerCorrect) {
            toastSubjectBoxView.setHintText(getResources().getString(R.string.online_xolsc_subject_box_notify_right));
        } else {
            toastSubjectBoxView.setHintText(getResources().getString(wonderfulAnswer ? R.string.online_xolsc_subject_box_notify : R.string.online_xolsc_subject_box_notify_interact_leave));
        }

        toastSubjectBoxView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        if (mSystemHintManager != null) {
            popupViewImpl = mSystemHintManager.showNavSingle(toastSubjectBoxView, 3000, 600, 30);
        }
    }

    /**
     * myTvPointNum is the value the gold counter last reached, and myHistoryPoints is the base
     * added to each seat count; both are set by setTotalGold.
     */
    private int myTvPointNum = 0;
    private int myHistoryPoints = 0;

    /**
     * 动画是否进行中（结束后为false）
     */
    private boolean isAnimation = false;

    /**
     * Changes nothing when noTutorMode is true. Super classes show the tutor view only for V2, and
     * other classes always show it. Any exception while reading course info hides it.
     */
    protected void showTutorMsg() {
        if (mTutorMsg == null) {
            return;
        }
        try {
            if (!AppGlobal.getInstance().getCourseInfo().noTutorMode) {
                if (AppGlobal.getInstance().isSuperClass()) {
                    if (AppGlobal.getInstance().isSuperClassV2()) {
                        mTutorMsg.setVisibility(View.VISIBLE);
                    } else {
                        mTutorMsg.setVisibility(View.GONE);
                    }
                } else {
                    mTutorMsg.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // An exception while reading course info, for example a null course object, hides the
            // tutor view.
            mTutorMsg.setVisibility(View.GONE);
            LogUtil.d(() -> "TopNavigation 有无辅导老师数据异常！");
            e.printStackTrace();
        }
    }

    /**
     * 设置总金币
     */
    public void setTotalGold(int tvPointNum, int historyGold, int tvPoints) {
        // Displays tvPointNum directly without animation, but stores tvPoints, not tvPointNum, as
        // the comparison baseline for setSeatTotalGold.
        LogUtil.e("setSeatTotalGold", () -> "setTotalGold" + tvPointNum);
        mNavigationTotalGoldTextView.setText(Integer.toString(tvPointNum));
        myHistoryPoints = historyGold;
        myTvPointNum = tvPoints;
    }

    /**
     * 设置总金币
     */
    public void setSeatTotalGold(int currentPointCount) {
        // Zero is ignored. The counter animates only when history plus current exceeds the stored
        // baseline: history 100, current 20, baseline 110 gives 120 > 110, so the dancing range
        // covers all 3 digits and the counter runs from 110 to 120.
        if (currentPointCount == 0) {
            return;
        }
        if (myHistoryPoints + currentPointCount > myTvPointNum) {
            mNavigationTotalGoldTextView.setDancingIndex(0, ((myHistoryPoints + currentPointCount) + "").length());
            LogUtil.e("setSeatTotalGold", () -> "currentPointCount==" + currentPointCount + "isAnimation===" + isAnimation + "==tvPointNum" + myTvPointNum);
            if (isAnimation) {
                mNavigationTotalGoldTextView.clearAnimation();
            }
            // With a zero baseline the target is currentPointCount alone and the history is left
            // out: history 50, current 20 dances from 0 to "20".
            if (myTvPointNum == 0) {
                mNavigationTotalGoldTextView.danceTo(Integer.toString(currentPointCount), 0);
            } else {
                mNavigationTotalGoldTextView.danceTo(Integer.toString(currentPointCount + myHistoryPoints), myTvPointNum);
            }
        }
    }

    /**
     * Tracks whether the gold animation is running. On normal end the displayed text is parsed
     * back into myTvPointNum, so the next comparison uses the value reached; a cancel leaves the
     * baseline unchanged.
     */
    private void setTopAnimationListener() {
        mNavigationTotalGoldTextView.setmAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                if (!TextUtils.isEmpty(mNavigationTotalGoldTextView.getText().toString())) {
                    myTvPointNum = Integer.parseInt(mNavigationTotalGoldTextView.getText().toString());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Empty implementations for every callback except onAirdrop. Subclasses must still implement
     * onAirdrop, and they override only the other callbacks they need.
     */
    public static abstract class AdapterTopNavigationListener implements TopNavigationListener {
        @Override
        public void onSubmitShow() {

        }

        @Override
        public void onSubmitDismiss() {

        }

        @Override
        public void onTutorMsg(View tutorView) {

        }

        @Override
        public void onFunctionDemotion(boolean manual) {

        }

        @Override
        public void onExit() {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onMore(View target) {

        }

        @Override
        public void onRecoveryInteract(long actId) {

        }

        @Override
        public void onCancelRecoveryInteract(long actId) {

        }

    }

}
