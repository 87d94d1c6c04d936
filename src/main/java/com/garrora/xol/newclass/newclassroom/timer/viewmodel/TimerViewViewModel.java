/*
 * Converts timer channel messages and screen-sync recovery results into one TimerAction published
 * through timerActionMutableLiveData, and relays courseware position rectangles. The constructor
 * creates both LiveData objects and registers a recovery listener with the SynScreenStateRecover
 * singleton; setMessageObserver then attaches chatMessageObserver and two lifecycle-bound
 * observers to either a BaseClassVM or a BaseCourseWareViewModel. Both message paths change the
 * same action instance, so a field a later message leaves unset keeps its earlier value. onCleared
 * removes the forever observer and the recovery listener.
 */
package com.garrora.xol.newclass.newclassroom.timer.viewmodel;

import android.app.Application;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import androidx.fragment.app.FragmentActivity;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerAction;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerAssembleInfo;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerInfo;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerRecoverInfo;
import com.garrora.xol.newclass.newclassroom.timer.utils.TimerLogUtil;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.synscreen.ISynScreenStateListener;
import com.garrora.xol.newclass.online.synscreen.SynScreenStateRecover;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import org.json.JSONObject;

/**
 * 定时器功能  viewModel
 *    1： 初始化 LiveData
 *    2： 开启同屏恢复接收
 *    3： chatMessageObserver 监听 BaseClassVM / BaseCourseWareViewModel 的频道消息
 */
public class TimerViewViewModel extends BaseViewModel {

    private MutableLiveData<TimerAction> timerActionMutableLiveData;
    private MutableLiveData<RectF> courseWareRectLiveData;
    /**
     * Created on the first message and reused by both paths; each setValue republishes this same
     * instance.
     */
    private TimerAction action;
    private ISynScreenStateListener mISynScreenStateListener;
    private BaseClassVM baseClassVM;
    private BaseCourseWareViewModel baseCourseWareViewModel;


    /**
     * Kept in a field so the instance registered with observeForever can be removed again in
     * onCleared.
     */
    private Observer<TeacherPomeloManager.ChatMessage> chatMessageObserver = new Observer<TeacherPomeloManager.ChatMessage>() {
        @Override
        public void onChanged(TeacherPomeloManager.ChatMessage chatMessage) {
            dealWithMessage(chatMessage);
        }
    };

    public TimerViewViewModel(Application application) {
        super(application);
        timerActionMutableLiveData = new MutableLiveData<>();
        courseWareRectLiveData = new MutableLiveData<>();
        initSynScreenStateRecoverListener();
    }

    public MutableLiveData<TimerAction> getTimerActionMutableLiveData() {
        return timerActionMutableLiveData;
    }

    public MutableLiveData<RectF> getCourseWareRectLiveData() {
        return courseWareRectLiveData;
    }

    private void dealWithMessage(TeacherPomeloManager.ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // Only messages whose type is exactly timer are handled; TextUtils.equals also returns
        // false for a null type.
        if (!TextUtils.equals(chatMessage.type, "timer")) {
            return;
        }
        // The body map is serialized back to JSON and parsed as TimerAssembleInfo; a failed parse
        // or an empty timer list ends handling without publishing.
        String timerJsonString = GsonUtils.mapToJson(chatMessage.body);
        TimerLogUtil.logI("dealWithMessage", "收到定时器消息 -> %s", timerJsonString);
        TimerAssembleInfo timerAssembleInfo = GsonUtils.parseJsonWithGson(timerJsonString, TimerAssembleInfo.class);
        if (timerAssembleInfo == null) {
            TimerLogUtil.logI("dealWithMessage", "消息 json 转实体 失败");
            return;
        }
        if (timerAssembleInfo.getTimers() == null || timerAssembleInfo.getTimers().size() <= 0) {
            TimerLogUtil.logI("dealWithMessage", "消息 中没有定时器信息");
            return;
        }
        // Only the first timer in the list is used; further entries are ignored.
        TimerInfo timerInfo = timerAssembleInfo.getTimers().get(0);
        if (action == null) {
            action = new TimerAction();
        }
        action.setScale(timerAssembleInfo.getScale());
        action.setCurrServerTime(timerAssembleInfo.getTimestamp());
        action.setAction(timerAssembleInfo.getAction());
        action.setTimerInfo(timerInfo);
        action.setCoursewareInfo(timerAssembleInfo.getCoursewareInfo());
        // setValue needs the main thread, which holds here because LiveData delivers onChanged
        // there.
        timerActionMutableLiveData.setValue(action);
    }

    /**
     * 初始化同屏恢复监听
     */
    public void initSynScreenStateRecoverListener() {
        // The listener is built once; repeat calls register the same instance again.
        if (mISynScreenStateListener == null) {
            mISynScreenStateListener = new ISynScreenStateListener.SimpleSynScreenStateListener() {
                @Override
                public void onReceiveSynScreenRecoverResult(JSONObject jsonObject) {
                    if (jsonObject == null) {
                        return;
                    }
                    processSynScreenRecover(jsonObject);
                }
            };
        }
        SynScreenStateRecover.getInstance().setSynScreenStateListener(mISynScreenStateListener);
    }

    private void processSynScreenRecover(JSONObject jsonObject) {
        // The recovery JSON must hold an object under the timer key; otherwise nothing is
        // published and the existing action stays as it was.
        if (jsonObject == null || !jsonObject.has("timer")) {
            TimerLogUtil.logI("processSynScreenRecover", "收到同屏恢复消息，但是没有计时器相关");
            return;
        }
        JSONObject timer = jsonObject.optJSONObject("timer");
        if (timer == null) {
            TimerLogUtil.logI("processSynScreenRecover", "timer为空");
            return;
        }
        TimerLogUtil.logI("processSynScreenRecover", "收到同屏恢复消息 -> %s ", timer);

        TimerRecoverInfo timerInfo = GsonUtils.parseJsonWithGson(timer.toString(), TimerRecoverInfo.class);
        if (timerInfo == null) {
            TimerLogUtil.logI("processSynScreenRecover", "收到同屏恢复消息 转实体失败  -> %s  ", timer);
            return;
        }
        if (action == null) {
            action = new TimerAction();
        }
        // Server time and courseware info always come from the recovery data, but timer info and
        // scale are replaced only when its list has entries; with an empty list the earlier values
        // stay.
        action.setCurrServerTime(timerInfo.getCurrTime());
        action.setCoursewareInfo(timerInfo.getCoursewareInfo());
        // Recovery messages carry no action of their own, so they are tagged as a recovery (the
        // timer view handles TIMER_STATE_RECOVERY).
        action.setAction(TimerAction.TIMER_STATE_RECOVERY);
        TimerInfo timerInfoElement=null;
        if (timerInfo.getTimers() != null && timerInfo.getTimers().size() > 0) {
            timerInfoElement = timerInfo.getTimers().get(0);
            action.setTimerInfo(timerInfoElement);
            action.setScale(timerInfoElement.getScale());
        }
        timerActionMutableLiveData.setValue(action);
    }

    public void setMessageObserver(FragmentActivity baseLiveClassActivity, BaseClassVM baseClassVM) {
        if (baseClassVM != null) {
            this.baseClassVM = baseClassVM;
            // observeForever has no lifecycle, so this registration lasts until onCleared removes
            // it; the two observers below end with the activity's lifecycle.
            baseClassVM.getChannelMsgLiveData().observeForever(chatMessageObserver);
            baseClassVM.getCourseWarePosLiveData().observe(baseLiveClassActivity, new Observer<RectF>() {
                @Override
                public void onChanged(RectF rectF) {
                    // The new rectangle is published first, then the last action, if any, is
                    // republished after it.
                    courseWareRectLiveData.setValue(rectF);
                    if (action != null) {
                        timerActionMutableLiveData.setValue(action);
                    }
                }
            });
            baseClassVM.getNavigationRefreshLiveData().observe(baseLiveClassActivity, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    // A navigation refresh requests recovery; the result comes back through the
                    // listener into processSynScreenRecover.
                    SynScreenStateRecover.getInstance().recoverSynScreenState();
                    TimerLogUtil.logI("setMessageObserver", "点击导航栏刷新");
                }
            });

        }
    }

    /**
     * 监听频道消息、课件位置和导航栏刷新
     * @param baseLiveClassActivity
     * @param baseClassVM
     */
    public void setMessageObserver(FragmentActivity baseLiveClassActivity,
                                   BaseCourseWareViewModel baseClassVM) {
        if (baseClassVM != null) {
            LogUtil.e("chatMessageObserver", () -> "setMessageObserver" );
            // Kept apart from baseClassVM so onCleared can detach the observer from whichever view
            // model was passed; calling both overloads keeps both references.
            this.baseCourseWareViewModel = baseClassVM;
            baseClassVM.getChannelMsgLiveData().observeForever(chatMessageObserver);
            baseClassVM.getCourseWarePosLiveData().observe(baseLiveClassActivity, new Observer<RectF>() {
                @Override
                public void onChanged(RectF rectF) {
                    courseWareRectLiveData.setValue(rectF);
                    if (action != null) {
                        timerActionMutableLiveData.setValue(action);
                    }
                }
            });
            baseClassVM.getNavigationRefreshLiveData().observe(baseLiveClassActivity, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    SynScreenStateRecover.getInstance().recoverSynScreenState();
                    TimerLogUtil.logI("setMessageObserver", "点击导航栏刷新");
                }
            });

        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The null checks let onCleared run when only one overload, or neither, was called.
        if (baseClassVM != null && baseClassVM.getChannelMsgLiveData() != null) {
            baseClassVM.getChannelMsgLiveData().removeObserver(chatMessageObserver);
        }

        if (baseCourseWareViewModel != null && baseCourseWareViewModel.getChannelMsgLiveData() != null) {
            baseCourseWareViewModel.getChannelMsgLiveData().removeObserver(chatMessageObserver);
        }
        // Unregisters from the singleton so recovery results no longer reach this cleared view
        // model.
        SynScreenStateRecover.getInstance().removeListener(mISynScreenStateListener);
    }
}
