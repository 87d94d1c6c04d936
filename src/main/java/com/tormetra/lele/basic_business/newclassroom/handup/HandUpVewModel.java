/*
 * Keeps a local hand state that starts as down, forwards up and down reports to HandUpLogic, logs
 * each isHandUp query, and posts state strings on the seat event-bus channel. If the view model is
 * cleared while the hand is still up, it reports a down with no callback, so a raised hand is not
 * left reported.
 */
package com.tormetra.lele.basic_business.newclassroom.handup;

import android.app.Application;
import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;

/**
 *
 * 举手的业务逻辑处理(不用于界面处理)
 */
public class HandUpVewModel extends BaseViewModel implements HandUpEvent {

    /**
     * The reporting methods here never change this; callers set it, and onCleared reads it.
     */
    public String handState = HAND_DOWN;

    public HandUpVewModel(Application application) {
        super(application);
    }

    /**
     * 上报上下麦操作
     * @param option
     */
    public void handUdOrDown (final String option,OnlineNetCallBack<String> callBack){
        // HandUpLogic.reports ignores the fixed message and sends only the option.
        HandUpLogic.reports(option,"1",callBack);
    }

    public boolean isHandUp(){
        boolean isHandUp = TextUtils.equals(handState,HAND_UP);
        AliyunLogManager.logger().addMainModule("HandUpVewModel")
                .addSubModule("HandUp").addContent(""+isHandUp).log();
        return isHandUp;
    }
    public void sendStateEvent(String state){
        // Publishes the given state to observers of the HAND_TO_SEAT_EVENT channel.
        LiveDataBus.get().with(HAND_TO_SEAT_EVENT, String.class).setValue(state);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        // handState is not reset here, and the outcome of the down report is dropped because no
        // callback is passed.
        if (TextUtils.equals(handState, HandUpEvent.HAND_UP)) {
            handUdOrDown(HAND_DOWN, null);
        }
    }
}
