/*
 * Builds the interaction message layer. The constructor registers a signal consumer, inflates the
 * layout into the given parent, finds the hand-up view and speaker container, and wires a SpeakVM
 * scoped to the hosting activity. Speak-authorization signals, mic state, forbidden state and
 * hand-up state are routed to that view model or to the hand-up view. The speak holder is only
 * built on the first mic-state update. Mic changes emitted by the view model go to the seat
 * service, and class-recovery snapshots reach the view model through a listener that release
 * removes.
 */
package com.tormetra.lele.lele_sdk.layer.tools.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;
import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.basic_business.online.base.IClassRoomCallback;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.handup.HandUpBaseView;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.holder.AbSpeakHolder;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.holder.PadSpeakHolder;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic.SpeakLog;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.vm.SpeakVM;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.tools.ToolsService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

/**
 * 互动消息层
 */
public class ToolsServiceImpl extends AbsService implements ToolsService {

    private static final String TAG = "ToolsServiceImpl";
    protected Context context;
    private FrameLayout speakLayout;
    public HandUpBaseView handUpView;
    private ToolsSignalConsumer toolsSignalConsumer;
    private SpeakVM speakVm;
    /**
     * Stays null until the first setMicStateMode call made while speakVm exists;
     * handleOnOperateViewDisplay and onResume skip it while null.
     */
    AbSpeakHolder speakHolder;

    public ToolsServiceImpl(ViewGroup parent) {

        // The parent's context must be a FragmentActivity, because it is later cast both for the
        // view model and as a LifecycleOwner.
        context = parent.getContext();

        toolsSignalConsumer = new ToolsSignalConsumer(this);
        toolsSignalConsumer.register();

        // With attachToRoot true the layout is added to parent and parent is returned, so the
        // child views are looked up inside parent.
        View rootView = LayoutInflater.from(context).inflate(R.layout.lele_pad_layer_message_layout, parent, true);
        initView(rootView);
    }

    private void initView(View rootView) {
        handUpView = rootView.findViewById(R.id.message_layer_hand_up);

        speakLayout = rootView.findViewById(R.id.message_layer_speaker);

        // The view model is created here, before any holder can be bound to it; handUpView is
        // already set, which addHandView relies on.
        loadSmallVmAndEvent();
        addHandView();
    }

    /**
     * 互动显示状态变化,控制举手和发言视图
     */
    @Override
    public void handleOnOperateViewDisplay(boolean show) {
        if (handUpView != null) {
            handUpView.setShowWithInteract(show);
        }
        if (speakVm != null) {
            speakVm.setOtherShowState(show);
        }
        // The holder gets the inverse flag: show false marks it as interacting, while the hand-up
        // view is hidden at the same time.
        if (speakHolder != null) {
            speakHolder.setInInteracting(!show);
        }
    }


    /**
     * 收到服务器 发言权限变化的信令
     */
    protected void handlePressSpeakAuthorized(JSONObject jsonObject) {
        if (speakVm != null) {
            speakVm.dealSpeakAuthorized(jsonObject);
        }
    }

    /**
     *  更新麦克风状态
     */
    @Override
    public void setMicStateMode(boolean isOpen, String OpenBy) {
        // Without a view model, nothing is logged, no holder is built and the update is dropped.
        if (null != speakVm) {
            SpeakLog.logI("micSate:", "isOpen:" + isOpen+" openBy:"+OpenBy);
            // Building the holder first binds it to the view model before the first mic state is
            // pushed.
            loadDynamicSpeakHolder();
            speakVm.updateMicState(new MicStateMode(isOpen, OpenBy));
        }
    }

    @Override
    public void setForbiddenState(int type, boolean enableChangeSpeak) {
        if (speakVm != null) {
            speakVm.setForbiddenState(type, enableChangeSpeak);
        }
    }

    @Override
    public void updateHandUpState(String handUpState) {
        LogUtil.e(TAG, "[updateHandUpState] handUpState == " + handUpState);
        // Null or empty input is dropped before parsing.
        if(TextUtils.isEmpty(handUpState)){
            return;
        }
        HandUpState data = GsonUtils.parseJsonWithGson(handUpState, HandUpState.class);
        handUpView.updateHandUpState(data);
    }

    private void loadSmallVmAndEvent() {
        SpeakLog.logI("loadSpeakVm", "ok");
        // Providers keyed on the activity return the same SpeakVM instance to any code asking with
        // that activity.
        speakVm = ViewModelProviders.of((FragmentActivity) context).get(SpeakVM.class);
        // The observer is tied to the activity's lifecycle, so it only receives changes while that
        // lifecycle is active.
        speakVm.controlSeatMicDataState.observe((FragmentActivity) context, new Observer<ControlSeatMicDataBus>() {
            @Override
            public void onChanged(ControlSeatMicDataBus micDataBus) {
                //查找到座位服务
                final SeatService seatService = findService(SeatService.class);
                //如果有，就交给座位服务处理学生麦克风
                if (seatService != null) {
                    // The seat service is looked up on every change; when none is found, the mic
                    // change is dropped.
                    seatService.handleStuMic(micDataBus.isOpen, micDataBus.stuId,micDataBus.OpenBy);
                }
            }
        });

        //加入课程监听
        ClassStateRecover.getInstance().setClassStateListener(classRoomCallback);

    }

    /**
     * 懒加载发言 holder 布局
     */
    private void loadDynamicSpeakHolder() {
        // Created at most once. The activity is cast to LifecycleOwner for binding, so the context
        // must implement it.
        if (speakHolder == null) {
            SpeakLog.logI("loadDynamicSpeakHolder", "ok");
            speakHolder = new PadSpeakHolder();
            speakHolder.attachRoot(speakLayout, 0);
            speakHolder.bindVm(speakVm, (LifecycleOwner) context);
        }
    }

    /**
     * 恢复课堂使用
     */
    private final IClassRoomCallback classRoomCallback = new IClassRoomCallback() {
        @Override
        public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
            // Recovered class state is ignored if the view model is not yet set.
            if (null != speakVm) {
                speakVm.dealClassRecover(finalClassStateMessage);
            }
        }

        @Override
        public void onError() {
        }
    };

    private void addHandView() {
        handUpView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reaches the holder only after a mic-state update has created it.
        if (null != speakHolder) {
            speakHolder.onResume();
        }
    }

    @Override
    public void release() {
        super.release();
        if (toolsSignalConsumer != null) {
            // Nulling the consumer after unregistering makes a second release skip this step.
            toolsSignalConsumer.unregister();
            toolsSignalConsumer = null;
        }
        if (handUpView != null) {
            handUpView.release();
        }
        // After removal, ClassStateRecover no longer calls back into this service.
        ClassStateRecover.getInstance().removeListener(classRoomCallback);
    }


}
