/*
 * Carries two Boolean signals in LiveData: whether to show the class-end bell dialog and whether
 * to send the class-end event. Both setters call setValue, so callers must be on the main thread.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.utils.InteractLog;

/**
 * 课堂互动消息分发服务.
 */
public class SystemInteractServiceVM extends BaseViewModel {
    //显示下课铃弹框
    private MutableLiveData<Boolean> showRestClassBell = new MutableLiveData<>();
    //发送下课铃APP传递事件
    private final MutableLiveData<Boolean> sendRestClassEvent = new MutableLiveData<>();
    public SystemInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getShowRestClassBell() {
        return showRestClassBell;
    }

    public void setShowRestClassBell(Boolean show) {
        showRestClassBell.setValue(show);
    }


    /**
     * Takes an Observer instead of a lifecycle owner and removes just that one from the bell
     * stream, which must be the same object that was passed to observe. It then sets null so later
     * observers see null, and it leaves sendRestClassEvent as it is.
     */
    public synchronized void release(Observer owner) {
        InteractLog.log("VideoInteractServiceVM", "release");
        showRestClassBell.removeObserver(owner);
        showRestClassBell.setValue(null);
    }

    public MutableLiveData<Boolean> getSendRestClassEvent() {
        return sendRestClassEvent;
    }
    public void setRestClassEvent(boolean send) {
        sendRestClassEvent.setValue(send);
    }
}
