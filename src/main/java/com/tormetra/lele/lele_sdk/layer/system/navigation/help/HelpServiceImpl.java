/*
 * Runs the in-class help popup. The constructor inflates the popup and wires its three action
 * buttons, observes FeedbackViewModel and installs CustomerServiceImpl. onConfig asks the view
 * model for config. The result reaches setDate, which builds the option adapter from askStatus,
 * lays out the buttons and shows the popup by the custom-service icon. Pressing an action
 * dismisses the popup, records pressType and captures the screen. The capture callback uploads the
 * picture and then calls sendFeedback, which posts the fault report. isReporting blocks new config
 * requests until the view model answers.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.capture.CaptureImgHolder;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer.CustomerServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.model.FeedbackMsg;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.model.FeedbackViewModel;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.model.MsgInfo;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.synenix.services.api.system.ICustomerService;
import com.synenix.services.api.system.IHelpService;
import com.synenix.services.api.system.NavService;
import com.garrora.service_provider.AbsService;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HelpServiceImpl extends AbsService implements IHelpService {

    private ViewGroup container;
    private FragmentActivity fragmentActivity;

    String TAG = "课中求助";
    private HelpOptionsAdapter optionsAdapter;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private View popupContentView;
    private TextView feedbackTitle;
    private Button submitBtn;
    private Button speedStart;
    private Button askBtn;
    private ConstraintLayout speedOpenStatus;
    private ImageView topArrowIv;
    /**
     * Kept between reports: sendFeedback and loadCustomerService overwrite it with the smallest
     * chosen id, and leave it as it is when none is chosen.
     */
    private String ingressId = "9";
    private String customerH5Url;
    /**
     * Set from config in setDate; 0, 1 and anything else each take a different layout branch
     * there.
     */
    private int askStatus;
    //记录上报来源：刷新 0，流畅模式 1，咨询客服 2
    private Number pressType;
    private FeedbackViewModel feedbackViewModel;
    private AppCompatImageView customServiceIv;
    /**
     * Updated by handleOnInteractStatusChanged; while true, speedStart reports but leaves the mode
     * unchanged.
     */
    private boolean isInteracting;
    /**
     * Volatile because it is set before the capture and cleared from the onResponse observer;
     * while it is true onConfig does nothing.
     */
    private volatile boolean isReporting = false;

    public HelpServiceImpl(ViewGroup container) {
        this.container = container;
        // The container's context must be a FragmentActivity; any other context fails this cast.
        fragmentActivity = (FragmentActivity) container.getContext();
        // init builds the views that the observers' callbacks in setDate use, so it runs first.
        init();
        initObserver();
        initCustomerServer(container);
    }

    /**
     * viewModel与view数据交互
     */
    private void initObserver() {
        // Scoped to the activity, so the observers live as long as its lifecycle and share the
        // model with any other user of that activity.
        feedbackViewModel = ViewModelProviders.of(fragmentActivity).get(FeedbackViewModel.class);
        //获取请求配置项数据
        feedbackViewModel.feedbackMsgLiveData.observe(fragmentActivity, new androidx.lifecycle.Observer<FeedbackMsg>() {
            @Override
            public void onChanged(FeedbackMsg feedbackMsg) {
                if (feedbackMsg != null && feedbackMsg.getData() != null) {
                    setDate(feedbackMsg);
                }
            }
        });

        //结果反馈
        feedbackViewModel.errReportResult.observe(fragmentActivity, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toasty.showToastCenter(container.getContext(), s);
            }
        });

        feedbackViewModel.onResponse.observe(fragmentActivity, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                aliYunLog("上报结果","上报成功是否 ="+isSuccess);
                isReporting = false;
            }
        });

    }

    /**
     * 设置数据和显示位置
     * @param feedbackMsg
     */
    private void setDate(FeedbackMsg feedbackMsg) {
        askStatus = feedbackMsg.getData().getStatus();
        customerH5Url = feedbackMsg.getData().getCustomerH5Url();
        List<MsgInfo> list = feedbackMsg.getData().getList();
        List<HelpOptionsAdapter.OptionItem> listOption = new ArrayList<>();
        // Status 1 starts every option selected; other statuses start them all unselected.
        for (MsgInfo msgInfo : list) {
            if (askStatus == 1) {
                listOption.add(new HelpOptionsAdapter.OptionItem(msgInfo.getMessage(), true, msgInfo.getIngressId()));
            } else {
                listOption.add(new HelpOptionsAdapter.OptionItem(msgInfo.getMessage(), false, msgInfo.getIngressId()));
            }
        }
        //收集关闭所有故障，直接进入自定义界面
        if (askStatus == 2) {
            // Status 2 builds the adapter only so loadCustomerService can read its ids. It is
            // never attached to the list, and no click listener is set.
            optionsAdapter = new HelpOptionsAdapter(listOption, true);
        } else {
            if (askStatus == 1) {
                optionsAdapter = new HelpOptionsAdapter(listOption, true);
            } else {
                optionsAdapter = new HelpOptionsAdapter(listOption, false);
            }
            optionsAdapter.setItemClickListener(new HelpOptionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, boolean hasSelected) {
                    setBtnStatus(hasSelected);
                }
            });
            recyclerView.setAdapter(optionsAdapter);
            // Two columns of option buttons.
            recyclerView.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
        }
        // Buttons open only for status 1. Under status 0 they stay closed until the click listener
        // reports a selected option.
        setBtnStatus(askStatus == 1 ? true : false);
        //1.都没问题，需要操作的页面
        if (askStatus==0) {
            feedbackTitle.setText(container.getContext().getString(R.string.lele_sys_help_config_title));
            speedStart.setVisibility(View.GONE);
            speedOpenStatus.setVisibility(View.GONE);
            //仅在直播与自习教室显示，三元直播
            if(AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()){
                submitBtn.setVisibility(View.VISIBLE);
            }else {
                submitBtn.setVisibility(View.GONE);
            }
        } else if (askStatus==1) {
            feedbackTitle.setText(container.getContext().getString(R.string.lele_sys_help_continue));
            submitBtn.setVisibility(View.GONE);
            //仅在直播与自习教室显示，三元直播
            if(AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()){
                speedOpenStatus.setVisibility(AppGlobal.getInstance().isDemotionDevice()?View.VISIBLE:View.GONE);
                speedStart.setVisibility(AppGlobal.getInstance().isDemotionDevice()?View.GONE:View.VISIBLE);
            }else {
                speedOpenStatus.setVisibility(View.GONE);
                speedStart.setVisibility(View.GONE);
            }
        } else {
            // Any status other than 0 or 1 goes straight to customer service, and the popup below
            // is not shown.
            loadCustomerService();
        }

        if(askStatus!=2){
            if(customServiceIv!=null){
                // Centres the 260dp popup on the icon. For example, an 80px icon at density 2
                // gives dx = 40 - 520/2 = -220.
                int dx =  customServiceIv.getMeasuredWidth()/2-DensityUtil.dip2px(container.getContext(), 260)/2;

                if (AppGlobal.getInstance().isPhoneDevice()) {
                    // Phones place the popup against the window's top-end corner, 41dp down. Other
                    // devices drop it 3dp below the icon.
                    popupWindow.showAtLocation(customServiceIv,Gravity.END | Gravity.TOP,dx,DensityUtil.dip2px(container.getContext(), 41));
                } else {
                    popupWindow.showAsDropDown(customServiceIv,dx, DensityUtil.dip2px(container.getContext(), 3));
                }
                // Highlights the icon while the popup is open; the dismiss listener clears it.
                customServiceIv.setSelected(true);
                HashMap<String, String> properties = new HashMap<>();
                properties.put("inouttype", "in");
                if(askStatus == 0){
                    TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_FIRST.name, properties,null,false);
                }else {
                    TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_SECOND.name, properties,null,false);
                }
            }
        }
    }

    private void loadCustomerService() {
        // Under status 2 every item's id counts, and otherwise only selected ones do. The smallest
        // becomes ingressId; for example, ids "12" and "5" give "5". Each id must parse as an
        // integer.
        List<Integer> ingressList = new ArrayList<>();
        if (optionsAdapter != null) {
            List<HelpOptionsAdapter.OptionItem> optionItemList = optionsAdapter.getOptionItems();
            for (HelpOptionsAdapter.OptionItem item : optionItemList) {
                if (askStatus != 2) {
                    if (item.isSelected()) {
                        ingressList.add(Integer.valueOf(item.getIngressId()));
                    }
                } else {
                    ingressList.add(Integer.valueOf(item.getIngressId()));
                }
            }
            if (ingressList.size() > 0) {
                ingressId = String.valueOf(Collections.min(ingressList));
            }
        }
        // With no customer service registered, nothing is loaded.
        ICustomerService customerService = findService(ICustomerService.class);
        if (customerService != null) {
            customerService.load(customerH5Url,ingressId);
        }
    }

    /**
     * 控件初始化
     */
    private void init() {
        initView();
        // Buttons start closed until config arrives in setDate.
        setBtnStatus(false);
        submitBtn.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Dismissing first fires the dismiss listener, which clears the icon and logs the
            // exit.
            popupWindow.dismiss();

            //上报故障
            pressType = 0;
            NavService navService = findService(NavService.class);
            if(navService != null){
                navService.handleRefresh();
            }
            getCapture();
            aliYunLog("第一环节", "上报-刷行");
            HashMap<String, String> properties = new HashMap<>();
            properties.put("time", String.valueOf(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()));
            TrackManager.clickTrackNew(TrackConstant.HELP_CLICK_CHECK_FIX.name, properties,null,false);

        }));

        speedStart.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            popupWindow.dismiss();


            pressType = 1;
            // While interacting, the mode is left as it is, but the capture and report below still
            // run.
            if (isInteracting) {
                Toasty.showToastCenter(container.getContext(), "互动中无法变更流畅模式");
            } else {
                NavService navService = findService(NavService.class);
                if(navService != null){
                    navService.handleOutDemotionMode(true);
                }
                Toasty.showToastCenter(container.getContext(), "已切换为流畅模式");
            }

            getCapture();
            aliYunLog("第二环节", "上报-开启流畅模式");
        }));

        // Customer service is loaded only after the capture returns, from the pressType check in
        // getCapture.
        askBtn.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            popupWindow.dismiss();
            pressType = 2;
            getCapture();
            aliYunLog("第三环节", "上报-咨询客服");
            HashMap<String, String> properties = new HashMap<>();
            if(askStatus == 0){
                properties.put("page", "1");
                TrackManager.clickTrackNew(TrackConstant.HELP_CLICK_CUSTOMER.name, properties,null,false);
            }else{
                properties.put("page", "2");
                TrackManager.clickTrackNew(TrackConstant.HELP_CLICK_CUSTOMER.name, properties,null,false);
            }

        }));
    }

    /**
     * 设置按钮交互状态
     * @param status
     */
    private void setBtnStatus(boolean status) {
        // Only the submit and ask buttons are toggled; speedStart keeps its own state.
        submitBtn.setEnabled(status);
        submitBtn.setBackgroundResource(status ? R.drawable.lele_help_feedback_btn_submit_bg : R.drawable.lele_help_feedback_btn_submit_bg_close);
        submitBtn.setTextColor(status? Color.WHITE:Color.GRAY);

        askBtn.setEnabled(status);
        askBtn.setBackgroundResource(status ? R.drawable.lele_help_feedback_btn_ask_submit_bg : R.drawable.lele_help_feedback_btn_submit_bg_close_ask);
        askBtn.setTextColor(status? Color.parseColor("#FA954D"):Color.parseColor("#885C4A"));
    }

    /**
     * icon 截图
     */
    private void getCapture() {
        // With no container there is no capture, and isReporting is left as it was.
        if(container ==null) {
            return;
        }
        // Raised before capturing so that onConfig ignores requests until onResponse clears it.
        isReporting = true;
        CaptureImgHolder.getInstance().captureImg(container.getContext(), (isSuccess, imgPath) -> {
            if (isSuccess){
                sendAliyunPic(imgPath);
            } else {
                // The empty path fails the exists check in sendAliyunPic, so the report goes out
                // without a picture.
                sendAliyunPic("");
                aliYunLog("媒体投影权限请求", "需要授予媒体投影权限,应用才能在前台持续运行并进行屏幕内容的捕获操作");
            }

            // For the ask button, customer service opens after the report has been started.
            if(pressType.equals(2)){
                loadCustomerService();
            }
        });
    }

    /**
     * 文件上传
     *
     * @param savePath
     */
    private void sendAliyunPic(String savePath) {
        // If the file is absent, for example after a failed capture, or its upload fails, the
        // report is sent with no picture link.
        File file = new File(savePath);
        if(file.exists()){
            AliyunUploadManager.getInstance().uploadFile(file.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE, "fault", new AliyunUploadManager.PostResultListener() {
                @Override
                public void onSuccess(String object) {
                    super.onSuccess(object);
                    // Passes the returned string as the picture link, then deletes the local file.
                    // On failure the file is kept.
                    sendFeedback(object);
                    //删除文件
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
     * 将对应选项id，截图链接回传
     *
     * @param object
     */
    private void sendFeedback(String object) {
        List<String> names = new ArrayList<>();
        List<Integer> ingressList = new ArrayList<>();

        // optionsAdapter is created in setDate, which runs before the popup and its buttons can be
        // shown.
        List<HelpOptionsAdapter.OptionItem> optionItemList = optionsAdapter.getOptionItems();

        // Under status 2 no item is selected, so names stays empty and ingressId keeps the value
        // loadCustomerService chose.
        for (HelpOptionsAdapter.OptionItem item : optionItemList) {
            if (item.isSelected()) {
                names.add(item.getText());
                ingressList.add(Integer.valueOf(item.getIngressId()));
            }
        }
        if (ingressList.size() > 0) {
            ingressId = String.valueOf(Collections.min(ingressList));
        }
        aliYunLog("反馈", "min ingressId 项: " + ingressId);
        // The report records whether the device is in demotion mode.
        String type = AppGlobal.getInstance().isDemotionDevice() ? "flow" : "standard";
        if (feedbackViewModel!=null) {
            feedbackViewModel.postFaultReport(names, object,type,ingressId, NetReportManager.getInstance().getNetPopData().getDelayContent(),pressType);
        }
        aliYunLog("截图", TextUtils.isEmpty(object) ? "截图失败" : "截图成功 " + object);
    }

    /**
     * 初始化弹窗内容
     */
    private void initView() {
        // Phones and other devices get different popup layouts with the same view ids.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            popupContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.lele_help_fragment_feedback_popupwindow_phone, null);
        } else {
            popupContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.lele_help_fragment_feedback_popupwindow_pad, null);
        }
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView = popupContentView.findViewById(R.id.recyclerView);
        feedbackTitle = popupContentView.findViewById(R.id.feedback_title);
        submitBtn = popupContentView.findViewById(R.id.submit_button);
        speedStart = popupContentView.findViewById(R.id.speed_start);
        speedOpenStatus = popupContentView.findViewById(R.id.speed_open);
        askBtn = popupContentView.findViewById(R.id.ask_btn);
        topArrowIv = popupContentView.findViewById(R.id.top_arrow_img);
        // Looked up in the container, not the popup, so it may be null. setDate and the dismiss
        // listener both check for that.
        customServiceIv = container.findViewById(R.id.iv_custom_service);
        // Logs an "out" view event to pair with the "in" event sent when setDate shows the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(customServiceIv != null){
                    customServiceIv.setSelected(false);
                }
                HashMap<String, String> properties = new HashMap<>();
                properties.put("inouttype", "out");
                if(askStatus == 0){
                    TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_FIRST.name, properties,null,false);
                }else {
                    TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_SECOND.name, properties,null,false);
                }
            }
        });
    }

    private void initCustomerServer(ViewGroup container) {
        new CustomerServiceImpl(container).install();
    }

    /**
     * 配置项
     */
    @Override
    public void onConfig() {
        // A report is still in flight, so fresh config is not fetched.
        if(isReporting) {
            return;
        }

        if(feedbackViewModel!=null) {
            feedbackViewModel.getConfig();
        }
    }

    @Override
    public void handlePopStatue() {
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }

        ICustomerService customerService = findService(ICustomerService.class);
        if (customerService != null) {
            customerService.handlePopStatue();
        }

        aliYunLog(TAG, "下课-关闭pop");
    }

    @Override
    public void handleOnInteractStatusChanged(boolean status) {
        isInteracting = status;
        aliYunLog(TAG, "互动状态监听 : " + status);
    }

    @Override
    public void release() {
        super.release();
        // Also releases the shared capture holder.
        CaptureImgHolder.getInstance().release();
    }

    private void aliYunLog(String sub, String content) {
        LogUtil.i(TAG, sub + " -> " + content);
        ServerLog.log(TAG, sub, content);
    }

}
