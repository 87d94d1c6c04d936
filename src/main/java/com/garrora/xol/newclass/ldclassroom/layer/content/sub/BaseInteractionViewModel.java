/*
 * Owns one interaction message manager per view model and feeds it pipe messages.
 * onChannelMsgLiveData drops some message types, tags the body with client fields, refreshes
 * template data for common interaction messages, then publishes. Reconnect and clear calls go to
 * the same manager, which onCleared detaches and destroys.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageManager;
import com.garrora.xol.newclass.interact.base.manager.NewInteractMessageManager;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * Description：直播班互动空间vm
 **/
public abstract class BaseInteractionViewModel extends BaseViewModel {

    private static final String TAG = "BaseInteractionViewMode";

    private IInteractMessageManager mMessageManager = new NewInteractMessageManager();

    //用户坐席监听上台事件
    private final MutableLiveData<Boolean> takeMySeatSteam = new MutableLiveData<>();

    public BaseInteractionViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getTakeMySeatSteam() {
        return takeMySeatSteam;
    }

    public IInteractMessageManager getMessageManager() {
        return mMessageManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both listeners are cleared before destroy, so the manager holds no callbacks into the
        // view side once the view model is gone.
        mMessageManager.setHandConfirmRecoverInteractListener(null);
        mMessageManager.setInteractStateListener(null);
        mMessageManager.destroy();
    }

    //管道消息
    public void onChannelMsgLiveData(TeacherPomeloManager.ChatMessage msg) {
        // Messages of type pat, pat_auto or focus are neither tagged nor published.
        if (msg.type.equals("pat") || msg.type.equals("pat_auto") || msg.type.equals("focus")) {
            return;
        }
        InteractUtility.getLogString(msg);
        if ("2".equals(msg.channelType) && msg.body != null) {//小班互动字段
            msg.body.put("online_client_choose", true);
            msg.body.put("online_client_tutor", "2");
        }

        // Example: channelType "2", parentType "interaction" and type "common" keep
        // online_client_tutor "2" and refresh templates. The same message without a parentType
        // falls to the else branch and ends with "1".
        if (msg.parentType != null && msg.parentType.equals("interaction")
                && msg.type.equals("common")) {
            //刷新互动模版数据
            TemplateDataManager.getInstance().updateTemplateData(msg.onLineTraceId);
        } else if (msg.body != null) {
            msg.body.put("online_client_tutor", "1");
        }
        // Every message that passed the type filter is published, whether or not its body was
        // tagged.
        mMessageManager.publishPomeloData(msg);
    }

    //重连
    public void onPomeloReconnect() {
        InteractUtility.alLog(TAG, "getPomeloReconnect()");
        mMessageManager.recoverInteract(true);
    }

    //清除互动并取消本次互动状态
    public void clearInteractAndRecover() {
        mMessageManager.clearInteractAndRecover();
    }
}
