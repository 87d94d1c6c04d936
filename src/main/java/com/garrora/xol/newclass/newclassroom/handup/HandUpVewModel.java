/*
 * View model for the hand-raise control. Requests go through HandUpLogic with source "1", so
 * tracking is always recorded. State changes are posted on a shared data bus, and a raised hand is
 * reported as lowered when the model is cleared.
 */
package com.garrora.xol.newclass.newclassroom.handup;

import android.app.Application;
import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;

public class HandUpVewModel extends BaseViewModel implements HandUpEvent {

    /**
     * Compared as the strings "up" and "down"; nothing shown here updates it.
     */
    public String         handState = "down";//"down" 表示已经放手了

    public HandUpVewModel(Application application) {
        super(application);
    }

    @Override
    public void handUdOrDown(String state, OnlineNetCallBack<String> callBack) {
        HandUpLogic.reportsWithTrack(state,"1",callBack);
    }

    public boolean isHandUp(){
        boolean isHandUp = TextUtils.equals(handState,"up");
        // Each check also writes its result to the remote log.
        AliyunLogManager.logger().addMainModule("HandUpVewModel").addSubModule("HandUp").addContent(""+isHandUp).log();
        return isHandUp;
    }

    @Override
    public void sendStateEvent(String state){

        // setValue on LiveData has to run on the main thread; observers of the "hand_to_seat" key
        // receive the state.
        LiveDataBus.get().with("hand_to_seat", String.class).setValue(state);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Leaves no hand raised on the server after the screen goes away; the null callback means
        // the result is ignored.
        if (TextUtils.equals(handState,"up")) handUdOrDown("down",null);
    }
}
