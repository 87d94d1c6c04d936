/*
 * Courseware service that builds the PadCourseWareViewController inside the given container,
 * watches activity-scoped ViewModels for requests to other services, and registers the two signal
 * consumers. Most service calls and signals are turned into JSON messages by ToJsMessageComposer
 * and pushed into the controller with injectDataToMcc; others call controller methods directly.
 * Other services (seat, navigation, system, interact) are looked up only when they are needed.
 * release unregisters both consumers and records a quit_room reason with MccQuotaCacheMgr.
 */
package com.tormetra.lele.courseware.service;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.tormetra.lele.courseware.R;
import com.tormetra.lele.courseware.business.MccQuotaCacheMgr;
import com.tormetra.lele.courseware.components.layer.content.course.PadCourseWareViewController;
import com.tormetra.lele.courseware.components.layer.content.sub.ToSeatToastUtil;
import com.tormetra.lele.courseware.components.view.CourseLoadState;
import com.tormetra.lele.courseware.components.viewmodel.CourseWareLoadUtils;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.api.ToJsMessageComposer;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.courseware.CoursewareService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.NavService;
import com.synenix.services.api.system.SystemService;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展  服务通信 监听
 */
class CoursewareServiceImpl extends AbsService implements CoursewareService {

    /**
     * Host view. Its context must be a FragmentActivity, because both the constructor and
     * initServiceCommunicateMonitor cast it.
     */
    protected ViewGroup container;
    private FragmentActivity activity;

    /**
     * Every use below checks for null, so a call made while it is unset does nothing, except the
     * end-of-class overlay, which falls back to the container.
     */
    protected PadCourseWareViewController controller;
    private SmallClassCourseWareViewModel courseWareViewModel;

    private CoursewareSignalConsumer coursewareSignalConsumer;
    private ChangeTeachingFrameSignalConsumer teachingFrameSignalConsumer;//切换教学方式的监听
    private ToOuterCommunicateViewModel communicateViewModel;//service 通信

    public CoursewareServiceImpl(ViewGroup container) {
        this.container = container;
        // Throws ClassCastException if the container's context is not a FragmentActivity.
        activity = (FragmentActivity) container.getContext();
        //测试面板
        new CoursewareTestPanel(container);
        init();
    }

    /**
     * Order matters. The controller must exist before consumers start forwarding messages, and the
     * ViewModel must be fetched before CoursewareSignalConsumer reads it through
     * getCourseWareViewModel.
     */
    protected void init() {
        installView();
        initServiceCommunicateMonitor();
        registerSignalConsumers();
    }


    private void installView() {
        controller = new PadCourseWareViewController(activity, container);
    }

    //region 通信
    private void initServiceCommunicateMonitor() {
        FragmentActivity activity = (FragmentActivity) container.getContext();
        // Both ViewModels are scoped to the activity, so they are the same instances any other
        // component gets from that activity.
        courseWareViewModel = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        communicateViewModel = ViewModelProviders.of(activity).get(ToOuterCommunicateViewModel.class);
        communicateViewModel.coursewareClickLiveData.observe(activity, aBoolean -> {
            requestNavigationVisibility();
        });
        communicateViewModel.toastSeatService.observe(activity, aBoolean -> {
            // ToSeatToastUtil turns the emitted flag into a toast style and message, which are
            // passed on to SystemService.
            ToSeatToastUtil serviceToastModel = ToSeatToastUtil.handleSeatToast(activity, aBoolean);
            requestShowSystemServiceToast(serviceToastModel.toastStyle, serviceToastModel.message);
        });
        communicateViewModel.toSeatOpCourseware.observe(activity, new Observer<List<OperationCourseWareStudentBean>>() {
            @Override
            public void onChanged(List<OperationCourseWareStudentBean> operationCourseWareStudentBeans) {
                SeatService service = findService(SeatService.class);
            }
        });
        communicateViewModel.forceSetDemotionModel.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                CourseWareLog.logD("CoursewareServiceImpl", "收到强制切换为降级模式的通知");
                // Forced demotion is skipped while any registered InteractService reports an
                // active interaction.
                if (isInteractStatus()) {
                    return;
                }
                NavService service = findService(NavService.class);
                // The toast and server log appear only when a NavService is found and told to
                // demote.
                if (service != null) {
                    service.handleOutDemotionMode(true);
                    Toasty.showToastCenter(container.getContext(), "为保证上课体验，已为您切换为流畅模式");
                    CourseWareLog.serverLog("CoursewareServiceImpl", "强制切换为降级模式");
                }
            }
        });

    }

    private boolean isInteractStatus() {
        // Returns true at the first InteractService in interact status; returns false if none is,
        // or if there are no services.
        List<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : allServices) {
            if (service instanceof InteractService) {
                if (((InteractService) service).isInteractStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void requestNavigationVisibility() {
    }

    //endregion

    //region 信令

    protected void registerSignalConsumers() {
        // Each consumer gets this service so it can send results back; release later unregisters
        // both.
        coursewareSignalConsumer = new CoursewareSignalConsumer(this);
        coursewareSignalConsumer.register();
        teachingFrameSignalConsumer = new ChangeTeachingFrameSignalConsumer(this);
        teachingFrameSignalConsumer.register();
    }


    public SmallClassCourseWareViewModel getCourseWareViewModel() {
        return courseWareViewModel;
    }


    public void dispatchPomeloMessage(JSONObject jsonObject, String type, String roomId) {
        // The signal type goes with the body so the JS side can tell messages apart; a message
        // that arrives while the controller is null is dropped.
        JSONObject message = ToJsMessageComposer.generatePomeloMessageToJs(type, jsonObject);
        if (controller != null) {
            controller.injectDataToMcc(message);
        }

    }


    @Override
    public void startLoadComponent() {
        if (controller != null) {
            controller.startLoadComponent();
        }
    }


    @Override
    public void handleRefresh(String from) {
        if (controller != null) {
            controller.refresh();
        }
    }

//    endregion

    @Override
    public void handleAttentionModeChanged(AttentionType attentionType) {
    }


    @Override
    public void handleRecoveryMessages(ClassStateFunctionInfo stateFunctionInfo) {
        // This field is null after release, so recovery data that arrives later is ignored.
        if (teachingFrameSignalConsumer != null) {
            teachingFrameSignalConsumer.handleRecoverData(stateFunctionInfo);
        }
    }

    @Override
    public void handleSafeCourseWareChanged(RectF textbookRect, RectF gameRect) {
        if (controller != null) {
            controller.changeCoursewareAreaSize(textbookRect, gameRect);
        }
    }

    //region1 授课方式
    public void changeTeachingFrameMode(TeachingType needSwitchType) {
        if (controller != null) {
            controller.changeTeachingType(needSwitchType);
        }

    }

    //ipad展示全局toast
    public void requestShowSystemServiceToast(int toastStyle, String message) {
        // The toast is silently skipped when no SystemService is registered.
        SystemService service = findService(SystemService.class);
        if (service != null) {
            service.handleToastMessage(toastStyle, message);
        }
    }
    //endregion


    //region 课件准备信息
    @Override
    public boolean isCourseWareLoadReady() {
        // Reads courseWareViewModel, which is set during construction in
        // initServiceCommunicateMonitor.
        return courseWareViewModel.courseLoadReady;
    }

    @Override
    public boolean isCourseWareLoadDone() {
        // A LiveData value of null, before any state is posted, compares as not DONE.
        return courseWareViewModel.courseLoadState.getValue() == CourseLoadState.DONE;
    }
    //endregion

    //region 互动
    @Override
    public void onReceiveInteractDataToMcc(String event, String interactId, JSONObject data) {

        // Builds {"ext":{"interactType","interactId"},"interactData"} and sends it as
        // onInteractAction. A JSONException is only printed, so the params may be partly filled
        // when sent.
        JSONObject paramsJson = new JSONObject();
        try {
            JSONObject extJson = new JSONObject();
            extJson.put("interactType", event);
            extJson.put("interactId", interactId);
            paramsJson.put("ext", extJson);
            paramsJson.put("interactData", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs("onInteractAction", "", paramsJson);
        if (controller != null) {
            controller.injectDataToMcc(message);
        }

    }

    @Override
    public void handlePauseOrResumeGame(boolean isAction) {
        JSONObject json = new JSONObject();
        try {
            // isAction true sends pause, false sends resume.
            json.put("action", isAction ? "pause" : "resume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs("pauseOrResumeGame", "", json);
        if (controller != null) {
            controller.injectDataToMcc(message);
        }
    }

    @Override
    public void handleDemotionModeChanged(Boolean demotionMode) {
        JSONObject json = new JSONObject();
        try {
            // Sends the game FPS from CourseWareLoadUtils as setGameFPS; the demotionMode flag
            // itself is not part of the message.
            json.put("fps", CourseWareLoadUtils.getGameConfigFps());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs("setGameFPS", "", json);
        if (controller != null) {
            controller.injectDataToMcc(message);
        }

    }
    //endregion


    //region 回放播放器操作 play,pause,resetPlaySpeed

    @Override
    public void handlePauseOrPlayMedia(boolean isPause) {
        // The command name itself carries the action (pause or play), with an empty params object.
        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs(isPause ? "pause" : "play", "", new JSONObject());
        if (controller != null) {
            controller.injectDataToMcc(message);
        }
    }

    @Override
    public void handleResetPlaySpeed(float speed) {
        JSONObject json = new JSONObject();
        try {
            // Speed is sent unchanged, so 1.5 becomes playbackRate 1.5.
            json.put("playbackRate", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs("playbackRate", "", json);
        if (controller != null) {
            controller.injectDataToMcc(message);
        }
    }
    //endregion


    //region 结束状态
    @Override
    public void handleEndClassStatus() {
        // The controller is told first; the overlay is then added last, so it draws above the
        // finished courseware.
        if (controller != null) {
            controller.handleCourseCompleteStatus();
        }
        //最后添加一层
        showEndClassView();
    }

    private void showEndClassView() {
        View endClassView = new View(container.getContext());
        endClassView.setBackgroundResource(R.drawable.lele_course_ware_end_bg_image);
        // Falls back to the outer container when there is no controller; the overlay fills its
        // parent.
        ViewGroup contentContainer = container;
        if (controller != null) {
            contentContainer = controller.getContentContainer();
        }

        contentContainer.addView(endClassView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }
    //endregion

    @Override
    public void release() {
        // The parent release runs first. The consumers are then unregistered and set to null, so
        // later handleRecoveryMessages calls do nothing.
        super.release();
        MccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("quit_room");
        // One loop unregisters both consumers and skips any that was never created.
        AbsSignalMessageConsumer[] units = new AbsSignalMessageConsumer[]{coursewareSignalConsumer, teachingFrameSignalConsumer};
        for (AbsSignalMessageConsumer consumer : units) {
            if (consumer != null) {
                consumer.unregister();
            }
        }
        coursewareSignalConsumer = null;
        teachingFrameSignalConsumer = null;
    }
}
