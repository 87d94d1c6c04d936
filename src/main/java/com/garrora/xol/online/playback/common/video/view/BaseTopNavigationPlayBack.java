/*
 * An abstract top bar for playback screens: subclasses inflate and assign the protected views in
 * initView, and this class wires their clicks, a fault-feedback popup and a device alert icon. The
 * constructor runs the setup steps in a fixed order, so every view field must be set before the
 * listeners attach. Tapping the feedback button fetches report options from the server and shows
 * them in a popup. The ask button then captures the screen, uploads the image through
 * AliyunUploadManager and sends a fault report with the selected options. Navigation taps go to a
 * TopNavigationListener, while the alert icon toggles the shared DeviceAlertManager singleton.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.classdispatch.model.logics.FeedbackMsg;
import com.garrora.xol.base.business.classdispatch.model.logics.MsgInfo;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.newclassroom.capture.CaptureImgHolder;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.OptionsAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.mode.FaultReportLogic;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.newclassroom.webgldetect.WebGLDetectView;
import com.garrora.xol.newclass.utility.projection.MediaProjectionScaptureFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * Subclasses must assign moreView, backView, airdrop, skipView, ivAlert, tvCatalog, feedback,
 * ivTitle, tvLiveName and tvCatalogHint in initView. The setup methods that run right after it
 * dereference these fields without null checks.
 */
public abstract class BaseTopNavigationPlayBack extends FrameLayout implements View.OnClickListener {

    protected View moreView;
    protected View backView;
    protected View airdrop;
    protected ImageView feedback;
    protected TextView skipView;
    protected View ivAlert;
    protected ImageView ivTitle;
    protected TextView tvCatalog;
    protected TextView tvCatalogHint;
    protected TextView tvLiveName;
    protected View view;
    private PopupWindow popupWindow;
    private View popupView;
    private RecyclerView recyclerView;
    private Button submitBtn;
    private ImageView topArrowImg;
    private Button speedClose;
    private ConstraintLayout speedOpen;
    /**
     * Copied from AppGlobal's ingressId each time sendFeedback runs, so it holds whatever the last
     * feedback response selected.
     */
    private String ingressId;
    /**
     * Replaced by every successful feedback response, and may become null when the response has no
     * list.
     */
    private List<MsgInfo> msgInfos = new ArrayList<>();
    protected OptionsAdapter optionsAdapter;
    private Button askBtn;
    /**
     * Set before each capture request and cleared after the first failed result, so a failed
     * capture sends at most one imageless report until the next request.
     */
    private boolean hasSend;
    /**
     * Chosen from the live type on each feedback tap and sent with the fault report. When no
     * branch matches, it keeps its earlier value, or null on the first tap.
     */
    private String liveMode;
    /**
     * Null until the ask button sets it to 2, and passed unchanged into
     * FaultReportLogic.FaultReport.
     */
    private Number pressType;

    public BaseTopNavigationPlayBack(Context context) {
        this(context, null);
    }

    public BaseTopNavigationPlayBack(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. initView creates the views, initListener and initLocalListener attach
     * handlers to them, and initLocalView builds the popup those handlers use. checkWebGl anchors
     * alerts to ivAlert, and the hint refresh relies on tvCatalogHint.
     */
    public BaseTopNavigationPlayBack(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        initLocalView();
        initLocalListener();
        checkWebGl();
        hideCatalogHint(false);
    }

    /**
     * Must inflate the layout and assign every protected view field, because nothing runs between
     * this call and the listener setup.
     */
    abstract protected void initView();

    /**
     * Sets up the process-wide DeviceAlertManager with this bar's context, anchor and callback. A
     * later instance replaces the callback and anchor of an earlier one.
     */
    private void checkWebGl() {
        DeviceAlertManager.Companion.getInstance().init(getContext());
        DeviceAlertManager.Companion.getInstance().setAnchorView(ivAlert);
        DeviceAlertManager.Companion.getInstance().setCallback(new DeviceAlertManager.Callback() {
            @Override
            public void onChange(boolean showing, int count, ArrayMap<Integer, AlertModel> data) {
                if (showing) {
                    if (ivAlert != null) {
                        ivAlert.setVisibility(VISIBLE);
                        ivAlert.setSelected(true);
                    }
                } else {
                    if (count > 0) {
                        ivAlert.setVisibility(VISIBLE);
                        ivAlert.setSelected(true);
                    } else {
                        ivAlert.setVisibility(GONE);
                    }
                }
            }
        });


        // Only lessons that contain a game get the WebGL probe, inserted at index 0 so it is drawn
        // beneath the other children. Otherwise the alert under key 2 is dropped at once.
        if (AppGlobal.getInstance().isContainGame()) {
            WebGLDetectView detectView = this.getWebGLDetectView();
            this.addView(detectView, 0);
        } else {
            DeviceAlertManager.Companion.getInstance().remove(2);
        }
    }

    /**
     * The detection result is posted to this view's message queue, so DeviceAlertManager is
     * updated on the UI thread. An invalid result adds and shows the WebGL alert, and a valid one
     * removes key 2, the same key checkWebGl removes for non-game lessons.
     */
    private WebGLDetectView getWebGLDetectView() {
        WebGLDetectView detectView = new WebGLDetectView(getContext());
        detectView.setmWebGLDetectActionListener((valid) -> BaseTopNavigationPlayBack.this.post(() -> {
            if (!valid) {
                DeviceAlertManager.Companion.getInstance().update(AlertType.getWebGL(getContext()));
                DeviceAlertManager.Companion.getInstance().show();
            } else {
                DeviceAlertManager.Companion.getInstance().remove(2);
            }
        }));
        return detectView;
    }

    /**
     * Builds the feedback popup once per view; every feedback tap reuses it. The true argument
     * makes the PopupWindow focusable.
     */
    private void initLocalView() {
        //初始化popupwindow视图
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow_pad, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        submitBtn = popupView.findViewById(R.id.submit_button);
        speedClose = popupView.findViewById(R.id.speed_close);
        speedOpen = popupView.findViewById(R.id.speed_open);
        askBtn = popupView.findViewById(R.id.ask_btn);
        topArrowImg = popupView.findViewById(R.id.top_arrow_img);
        // The casts require the arrow image and the ask button to sit directly inside
        // LinearLayouts in the popup layout.
        LinearLayout.LayoutParams arrowImgLayoutParams = (LinearLayout.LayoutParams) topArrowImg.getLayoutParams();
        arrowImgLayoutParams.setMargins(DensityUtil.dip2px(getContext(), 139), 0, 0, 0);
        topArrowImg.setLayoutParams(arrowImgLayoutParams);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) askBtn.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 8));
        layoutParams.height = DensityUtil.dip2px(getContext(), 36);
        askBtn.setLayoutParams(layoutParams);
        // The ask button starts disabled and grey. The "is_show_submitBtn_click" observer below
        // changes this state later.
        askBtn.setEnabled(false);
        askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close);
        askBtn.setTextColor(Color.GRAY);
        // Picks the title artwork: the playback image when isRealPlayback is false, and the other
        // image when it is true.
        if (!AppGlobal.getInstance().isRealPlayback()) {
            ivTitle.setImageResource(com.garrora.xol.online.playback.R.drawable.online_business_image_trisec_playback);
        } else {
            ivTitle.setImageResource(com.garrora.xol.online.playback.R.drawable.online_business_image_trisec_ai);
        }
    }

    private void initLocalListener() {
        // A tap fetches report options for the current mode, fills the grid, and then decides by
        // the response status whether to open customer service and whether to show the popup.
        feedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the tap is consumed after being recorded
                // and none of the feedback flow runs.
                if (MethodAgent.trackSwitch) return;
                LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
                if (liveType == LiveInfo.LiveType.REAL_RECORD_CLASS)
                    liveMode = "online_real_record";
                else if (liveType == LiveInfo.LiveType.RECORD_CLASS_SKU) {
                    liveMode = "record_mode";
                } else if (AppGlobal.getInstance().isPlayBack()) {
                    liveMode = "vod";
                }

                // Posting false returns the ask button to its disabled state before the new option
                // list arrives.
                LiveDataBus.get().with("is_show_submitBtn_click").postValue(false);
                FaultReportLogic.getFaultReport(liveMode, new FaultReportLogic.NetResult<String>() {

                    @Override
                    public void onErr(String err) {
                        Log.e("", "onErr: " + err);
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("hzc__123", () -> "onSuccess: " + s);
                        FeedbackMsg feedbackMsg = GsonUtils.parseJsonWithGson(s, FeedbackMsg.class);
                        // A null list is replaced by an empty one in the loop, so the grid shows
                        // no options rather than failing.
                        msgInfos = feedbackMsg.getData().getList();
                        List<OptionsAdapter.OptionItem> options = new ArrayList<>();
                        for (MsgInfo msgInfo : msgInfos != null ? msgInfos : new ArrayList<MsgInfo>()) {
                            options.add(new OptionsAdapter.OptionItem(msgInfo.getMessage(), false, msgInfo.getLevel(), msgInfo.getIngressId()));
                        }
                        // A fresh adapter is created on each response, with every option
                        // unselected, and laid out in two columns. Earlier selections are lost.
                        optionsAdapter = new OptionsAdapter(options, false);
                        recyclerView.setAdapter(optionsAdapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

                        // Status 0 hides the submit and speed controls and records a click. Any
                        // other status picks the highest-level message for the ingress id and
                        // opens customer service.
                        if (feedbackMsg.getData().getStatus() == 0) {
                            submitBtn.setVisibility(GONE);
                            speedClose.setVisibility(GONE);
                            speedOpen.setVisibility(GONE);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("page", "1");
                            TrackManager.clickTrackNew("click_SPmOVPSz", params, null, false);
                        } else {
                            if (msgInfos != null && !msgInfos.isEmpty()) {
                                MsgInfo maxMsgInfo = msgInfos.get(0);
                                // Strict > keeps the earliest of equal levels. For example, levels
                                // 1, 3, 3 select the first 3. The chosen id goes to AppGlobal,
                                // where sendFeedback reads it.
                                for (MsgInfo msgInfo : msgInfos) {
                                    if (msgInfo.getLevel() > maxMsgInfo.getLevel()) maxMsgInfo = msgInfo;
                                }
                                AppGlobal.getInstance().ingressId = maxMsgInfo.getIngressId();
                            }
                            showConsumerView();
                        }

                        // The popup is skipped only for status 2. The x offset centres a 260dp
                        // popup under the button: with a 100px-wide button at density 2, the
                        // offset is 50 − 260 = −210px.
                        if (feedbackMsg.getData().getStatus() != 2) {
                            int location = feedback.getMeasuredWidth() / 2 - DensityUtil.dip2px(getContext(), 260) / 2;
                            popupWindow.showAsDropDown(feedback, location, DensityUtil.dip2px(getContext(), 10));
                            HashMap<String, String> input = new HashMap<>();
                            input.put("inouttype", "in");
                            TrackManager.viewTrackNew("view_QrHOlWH6", input, null, false);
                        }
                    }
                });

            }
        });
        // Closes the popup, marks the report as press type 2 and starts the screen capture. It
        // then opens customer service and reports the help request. The capture and upload finish
        // asynchronously, so the fault report is sent later.
        askBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                popupWindow.dismiss();
                pressType = 2;
                getCapture();//获取截图
                showConsumerView();
                FaultReportLogic.stuAfterReport("in_class_req_help", new FaultReportLogic.NetResult<String>() {
                    @Override
                    public void onErr(String err) {
                        LogUtil.d("hzc+++", () -> "onErr: " + err);
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("hzc+++", () -> "onSuccess: " + s);

                    }
                });
            }
        });

        // The context must be a LifecycleOwner or this cast throws. The observer enables and
        // whitens the ask button on true, and disables and greys it on false.
        LiveDataBus.get().with("is_show_submitBtn_click", Boolean.class).observe((LifecycleOwner) getContext(), aBoolean -> {
            if (aBoolean) {
                askBtn.setEnabled(true);
                askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg);
                askBtn.setTextColor(Color.WHITE);
            } else {
                askBtn.setEnabled(false);
                askBtn.setBackgroundResource(R.drawable.online_shape_feedback_btn_submit_bg_close);
                askBtn.setTextColor(Color.GRAY);
            }
        });
    }

    /**
     * show customer service
     */
    private void showConsumerView() {
        // Records an "in" view event and switches the right sidebar to the customer message panel.
        // It then opens the customer service dialog, records "out" when that dialog is dismissed,
        // and reports the service state.
        HashMap<String, String> params = new HashMap<>();
        params.put("inouttype", "in");
        TrackManager.viewTrackNew("view_ObnFGb5G", params, null, false);
        LiveDataBus.get().with("live_class_right_sidebar").setValue("CUSTOM_MESSAGE");
        AppGlobal.getInstance().getmLiveInfo().getLiveType();

            CustomServiceManager.getInstance().showCustomerFragment(false, getContext())
                    .getDialogLayer().onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(Layer layer) {

                }

                @Override
                public void onDismissed(Layer layer) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("inouttype", "out");
                    TrackManager.viewTrackNew("view_ObnFGb5G", params, null, false);
                }
            });

        CustomServiceStateLogic.reportCustomService();
    }

    /**
     * The capture callback decides how feedback is sent: a success uploads the image at the
     * returned path, and a failure sends one report without an image.
     */
    private void getCapture() {
        hasSend = true;
        CaptureImgHolder.getInstance().captureImg(getContext(), new MediaProjectionScaptureFragment.Companion.CallBack() {
            @Override
            public void onResult(boolean isSuccess, @Nullable String path) {
                if (isSuccess) {
                    sendAliyunPic(path);
                } else {
                    // hasSend guards against a second failure result from the same request sending
                    // a duplicate report.
                    if (hasSend) {
                        //截图失败依然上报数据
                        sendAliyunPic("");
                        hasSend = false;
                    }
                }
            }
        });
    }

    /**
     * Gathers the text of each selected option and sends it with course, timing, device and mode
     * data. optionsAdapter must already exist, so this depends on a successful feedback response
     * before the ask button is used.
     */
    private void sendFeedback(String path) {
        List<String> faults = new ArrayList<>();
        for (OptionsAdapter.OptionItem item : optionsAdapter.getOptionItems()) {
            if (item.isSelected()) faults.add(item.getText());
        }
        ingressId = AppGlobal.getInstance().ingressId;
        // Devices that AppGlobal marks as demoted report "flow"; all others report "standard".
        String devMode = AppGlobal.getInstance().isDemotionDevice() ? "flow" : "standard";
        FaultReportLogic.FaultReport(faults,
                AppGlobal.getInstance().getCourseInfo().stdCourseId,
                AppGlobal.getInstance().getCourseInfo().pos,
                AppGlobal.getInstance().getmLiveInfo().liveStarttime,
                AppGlobal.getInstance().getmLiveInfo().liveEndtime,
                path,
                devMode,
                liveMode, pressType, ingressId, "", new FaultReportLogic.NetResult<String>() {
                    @Override
                    public void onErr(String err) {
                        LogUtil.e("故障上报", () -> err);
                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    private void sendAliyunPic(String path) {
        // A path that does not point to an existing file, or a failed upload, is reported without
        // an image.
        File file = new File(path);
        if (file.exists()) {
            // 发送图片操作
            AliyunUploadManager.getInstance().uploadFile(file.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE, new AliyunUploadManager.PostResultListener() {
                @Override
                public void onSuccess(String imagePath) {
                    super.onSuccess(imagePath);
                    // The local capture file is deleted only after a successful upload. On failure
                    // it stays on disk and the report goes out with an empty image path.
                    sendFeedback(imagePath);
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
        } else {
            sendFeedback("");
        }

    }


    /**
     * All six navigation views share the single onClick below, which tells them apart by identity.
     */
    private void initListener() {
        moreView.setOnClickListener(this);
        backView.setOnClickListener(this);
        airdrop.setOnClickListener(this);
        skipView.setOnClickListener(this);
        ivAlert.setOnClickListener(this);
        tvCatalog.setOnClickListener(this);
    }

    /**
     * An empty or null name leaves the current title unchanged. Real record classes always show an
     * empty title, whatever name is passed.
     */
    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (AppGlobal.getInstance().getmLiveInfo() != null
                    && AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS) {
                tvLiveName.setText("");
            } else {
                tvLiveName.setText(name);
            }
        }
    }

    public void setmListener(TopNavigationListener mListener) {
        this.mListener = mListener;
    }

    private TopNavigationListener mListener;

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) return;
        // Without a listener, every click here is ignored, including the alert icon toggle, which
        // does not use the listener.
        if (mListener == null) {
            return;
        }
        if (v == moreView) {
            mListener.onMore(v);
        } else if (v == backView) {
            mListener.onActivityExit();
        } else if (v == airdrop) {
            mListener.onAirdrop();
        } else if (v == skipView) {
            mListener.onSkip();
        } else if (v == ivAlert) {
            // Toggles the alert panel between shown and hidden based on DeviceAlertManager's own
            // state.
            if (DeviceAlertManager.Companion.getInstance().isShown()) {
                DeviceAlertManager.Companion.getInstance().hide();
            } else {
                DeviceAlertManager.Companion.getInstance().show();
            }
        } else if (v == tvCatalog) {
            // Counts the catalog tap before refreshing the hint, so the hint disappears once the
            // click count passes 3.
            AppGlobal.getInstance().plusCatalogHint();
            hideCatalogHint(false);
            mListener.onCatalog();
        }
    }

    /**
     * true switches the bar to skip mode, leaving only the skip control visible and hiding the
     * catalog hint. false restores the other controls and hides skip.
     */
    public void showSkip(Boolean aBoolean) {
        feedback.setVisibility(aBoolean ? GONE : VISIBLE);
        moreView.setVisibility(aBoolean ? GONE : VISIBLE);
        airdrop.setVisibility(aBoolean ? GONE : VISIBLE);
        skipView.setVisibility(aBoolean ? VISIBLE : GONE);
        tvCatalog.setVisibility(aBoolean ? GONE : VISIBLE);
        hideCatalogHint(aBoolean);
    }

    /**
     * After more than three catalog clicks the hint stays hidden whatever is passed. For example,
     * a count of 4 hides it, while a count of 3 with hide false shows it.
     */
    private void hideCatalogHint(boolean hide) {
        final int clickCount = AppGlobal.getInstance().getCatalogClickCount();
        if (clickCount > 3) {
            tvCatalogHint.setVisibility(GONE);
        } else {
            tvCatalogHint.setVisibility(hide ? GONE : VISIBLE);
        }
    }

    /**
     * Receives the navigation taps that onClick forwards from the more, back, skip, airdrop and
     * catalog views.
     */
    public interface TopNavigationListener {
        void onMore(View v);

        void onActivityExit();

        void onSkip();

        void onAirdrop();

        void onCatalog();
    }

}
