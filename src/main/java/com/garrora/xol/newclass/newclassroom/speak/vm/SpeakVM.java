/*
 * Drives the classroom's hold-to-speak button. It tracks forbidden reasons, the long-press flag
 * and the microphone state, and publishes a view state, a visibility flag and toast texts through
 * LiveData. Gestures arrive through longPress, longCancel and clickUp. startSpeak checks forbidden
 * reasons, screen sharing, the open-mic count, network, permission and the message connection,
 * then opens the mic and posts "open"; cancelSpeak closes it and posts "close". Server messages
 * (receive, dealClassRecover) and mic updates from outside (updateMicState) change the same
 * speakDataMode and micStateMode, and setClassVM must come first because it sets the student id
 * and classVM that later steps use.
 */
package com.garrora.xol.newclass.newclassroom.speak.vm;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;
import com.garrora.xol.newclass.newclassroom.common.mic.MicLogic;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.AreasMicState;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakLog;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakLogic;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakTrack;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.SpeakPressState;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.SpeakViewState;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Map;

/**
 * Every LiveData here is written with setValue, which LiveData requires on the main thread, so all
 * public methods are expected to be called there.
 */
public class SpeakVM extends BaseViewModel {

    /**
     * startSpeak refuses when areasMicState.openMicNum is greater than this, so a count of 25
     * still opens the mic while 26 shows DEFAULT_TIPS.
     */
    public static final int OPEN_MIC_MAX = 25;

    /**
     * DEFAULT_TIPS covers the local forbidden types, screen sharing and failed start checks; the
     * constants below cover a teacher-opened mic, the server revoking or restoring the right, and
     * a tap released without a long press.
     */
    private static final String DEFAULT_TIPS = "发言功能无法使用";
    private static final String MIC_OPEN_TIPS = "老师已经为你打开麦克风啦";
    private static final String FORBIDDEN_TIPS = "按住发言权限被关闭";
    private static final String FORBIDDEN_OPEN_TIPS = "按住发言权限已开启";
    private static final String CLICK_TIPS = "请按住发言";

    /**
     * Set through setClassVM; startSpeak posts areasMicState into its open-mic LiveData, so it
     * must be set before a long press reaches that check.
     */
    private BaseOperateViewModel classVM;
    /**
     * Null until the first setIsShowState call, which skips values equal to the current one.
     */
    public MutableLiveData<Boolean> isShowState = new MutableLiveData<>();
    /**
     * While true, setOtherShowState is ignored, so other screens cannot show the control over the
     * interaction page.
     */
    private boolean isInteractShow = false;
    /**
     * Always holds the same speakViewMode instance mutated in place, so observers must read its
     * fields when notified.
     */
    public MutableLiveData<SpeakViewState> speakViewState = new MutableLiveData<>();
    public MutableLiveData<String> toastContent = new MutableLiveData<>();
    /**
     * Stays empty until initData, and server entries are matched to it by string equality, so no
     * server message applies to this student before setClassVM.
     */
    private String myStuId = "";
    private final AreasMicState areasMicState = new AreasMicState();
    /**
     * Not final because updateMicState swaps in the instance passed from outside, after which
     * openMic and closeMic mutate that object.
     */
    private MicStateMode micStateMode = new MicStateMode();
    /**
     * Holds the forbidden reasons and the long-press, teacher-opened and screen-share flags;
     * speakViewMode is derived from it in updateSpeakViewState.
     */
    private final SpeakPressState speakDataMode = new SpeakPressState();
    private final SpeakViewState speakViewMode = new SpeakViewState();
    /**
     * Set in onCleared so request errors arriving afterwards only log instead of changing state.
     */
    private boolean isRelease = false;

    public SpeakVM(Application application) {
        super(application);
        // Registers the forbidden types before initData or any caller can update them; all start
        // as not forbidden.
        initForbiddenData();
    }

    //getter&setter

    public void setClassVM(BaseOperateViewModel classVM) {
        this.classVM = classVM;
        initData();
    }

    public BaseOperateViewModel getClassVM() {
        return classVM;
    }

    //------------------------------------------------init-----------------------------------------------


    //初始化数据
    private void initForbiddenData() {
        //服务端 禁止状态
        this.speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(-1, false, FORBIDDEN_TIPS));
        //本地 麦克风权限
        this.speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(2, false, DEFAULT_TIPS));
        // This class itself only ever changes types -1 and 2; types 1 and 3 change only through
        // outside calls to setForbiddenState.
        this.speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(1, false, DEFAULT_TIPS));
        this.speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(3, false, DEFAULT_TIPS));
    }

    /**
     * Reads the student id, publishes the initial view state and records a missing microphone
     * permission as forbidden type 2.
     */
    private void initData() {
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // Appending an empty string turns the numeric id into text; with no user info the id
            // stays empty.
            myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        }
        this.speakViewState.setValue(this.speakViewMode);
        setForbiddenState(2, !isMicPermission());
    }


    //------------------------------------------------public-----------------------------------------------


    //生命周期
    public void onResume() {
        // The permission can be changed while the app is paused, so type 2 is re-checked on every
        // resume.
        setForbiddenState(2, !isMicPermission());
    }

    public void setForbiddenState(int type, boolean isForbidden) {
        // Nothing below runs unless the stored state actually changed, so repeating an identical
        // call neither logs, toasts nor cancels.
        boolean isUpdate = speakDataMode.updateForbiddenState(type, isForbidden);
        if (isUpdate) {
            updateSpeakViewState();
            // Turning any reason on ends an active long press and, if the mic was opened by press,
            // cancels speaking and posts "close".
            if (isForbidden) {
                //重置状态
                speakDataMode.isLongPressState = false;
                this.speakViewMode.isLongPressState = false;
                //取消发送
                if (isOpenMicByPress()) {
                    cancelSpeak();
                }
            }
            // Only the server-driven type -1 shows a toast when it changes.
            if (type == -1) {
                dealForbiddenOpenByT(isForbidden);
            }
            SpeakLog.logI("setForbiddenState:type", type, "value:" + speakDataMode);

        }
    }

    private void dealForbiddenOpenByT(boolean isForbidden) {
        if (isForbidden) {
            this.toastContent.setValue(FORBIDDEN_TIPS);
        } else {
            // When the server lifts its block, the reopened tip appears only if no other reason is
            // still forbidden; with type 2 still set from a denied permission, no toast is shown.
            if (this.speakDataMode.isForbidden() == null) {
                this.toastContent.setValue(FORBIDDEN_OPEN_TIPS);
            }
        }
    }

    /**
     * Only records the flag; while it is true, clickUp and startSpeak show DEFAULT_TIPS, but a mic
     * that is already open is not closed here.
     */
    public void setRtcState(boolean isShareRtc) {
        this.speakDataMode.isShareRtc = isShareRtc;
    }

    //更新视图状态
    private void updateSpeakViewState() {
        // The button looks forbidden both when a reason is active and when the teacher opened the
        // mic, since dealForbiddenFilter blocks presses in either case.
        this.speakViewMode.isForbiddenState = speakDataMode.isTeacherOpenMicState || speakDataMode.isForbidden() != null;
        this.speakViewMode.isLongPressState = speakDataMode.isLongPressState;
        speakViewState.setValue(speakViewMode);
        SpeakLog.logI(this.speakViewMode, ":", this.speakDataMode);
    }

    /**
     * 恢复
     */
    public void dealClassRecover(ClassStateMessage finalClassStateMessage) {
        // Applies this student's recovery entry: the auth state becomes type -1, and an open
        // hold-to-speak state closes a press-opened mic.
        if (finalClassStateMessage != null) {
            ClassStateMessage.MessageGroupInfo groupInfo = finalClassStateMessage.getGroupInfo();
            if (groupInfo != null) {
                List<ClassStateMessage.StudentInfo> infoRecover = groupInfo.getInfoRecover();
                if (infoRecover != null && infoRecover.size() > 0) {
                    for (ClassStateMessage.StudentInfo content : infoRecover) {
                        // Ids are compared as strings, so an unset myStuId matches no entry.
                        if (TextUtils.equals(content.getStuId() + "", myStuId)) {
                            SpeakLog.logI("dealClassRecover", "content:" + content);
                            //处理禁言状态
                            setForbiddenState(-1,
                                    !TextUtils.equals(content.getPressSpeakAuthState(), "authorized"));
                            // "close" is posted whenever the snapshot says open, even if the mic
                            // is not open locally, so the server-side state is ended too.
                            if (TextUtils.equals(content.getPressSpeakState(), "open")) {
                                //按住发言打开时执行
                                if (isOpenMicByPress()) {
                                    //长按状态取消
                                    speakDataMode.isLongPressState = false;
                                    updateSpeakViewState();
                                    //关闭长按
                                    closeMic();

                                }
                                //发送恢复指令
                                request("close");
                            }
                            // Stops at the first matching entry; later duplicates for the same id
                            // are ignored.
                            return;
                        }
                    }
                }
            }
        }
    }

    //是否在互动页
    public void setInteractShow(boolean isShow) {
        this.isInteractShow = isShow;
        // Entering the interaction page hides the control, and leaving it shows the control again.
        setIsShowState(!isShow);
    }

    private void setIsShowState(boolean isShow) {
        // The null check comes first because comparing the stored Boolean with isShow unboxes it.
        if (isShowState.getValue() != null && isShowState.getValue() == isShow) {
            SpeakLog.logI("setIsShowState", "filter:" + isShow);
            return;
        }
        SpeakLog.logI("setIsShowState", "value:" + isShow);
        isShowState.setValue(isShow);
        // Hiding the control while the mic is open by press ends the long press and cancels
        // speaking, so nothing keeps recording off screen.
        if (!isShow) {
            //全局隐藏
            if (isOpenMicByPress()) {
                //长按状态取消
                speakDataMode.isLongPressState = false;
                updateSpeakViewState();
                //关闭长按
                cancelSpeak();
            }
        }
    }

    //其他状态
    public void setOtherShowState(boolean isShow) {
        if (isInteractShow) {
            SpeakLog.logI("setOtherShowState", "filter:isShowState");
            return;
        }
        setIsShowState(isShow);
    }

    //点击抬起
    public void clickUp() {
        // A short tap only explains why nothing happened: a forbidden tip, the screen-share tip,
        // or CLICK_TIPS when the mic is not already open.
        SpeakLog.logI("clickUp");
        //禁言状态
        if (dealForbiddenFilter()) return;
        //rtc
        if (this.speakDataMode.isShareRtc) {
            toastContent.setValue(DEFAULT_TIPS);
            return;
        }
        //麦克风打开
        if (!micStateMode.isOpen()) {
            toastContent.setValue(CLICK_TIPS);
        }
    }

    //长按取消
    public void longCancel() {
        // Clearing the flag and cancelling are checked separately, so either step can run without
        // the other.
        SpeakLog.logI("longCancel");
        //场景1 长按->移出指定区域 松手
        //场景2 按下时禁言状态 松手
        if (speakDataMode.isLongPressState) {
            speakDataMode.isLongPressState = false;
            updateSpeakViewState();
        }
        //场景3  成功按下 松手
        if (isOpenMicByPress()) {
            cancelSpeak();
        }
    }

    //长按
    public void longPress() {
        SpeakLog.logI("longPress");
        startSpeak();
    }

    //------------------------------------------------private-----------------------------------------------


    private boolean dealForbiddenFilter() {
        //1 优先级 服务端禁止/本地禁止/老师打开
        SpeakPressState.SpeakPressForbiddenState forbidden = this.speakDataMode.isForbidden();
        // Returns true after showing a toast; an active forbidden reason's own tip wins over the
        // teacher-opened tip.
        if (forbidden != null) {
            //禁言状态
            toastContent.setValue(forbidden.forbiddenTip);
            SpeakLog.logI("startSpeak", "forbidden", forbidden);
            return true;
        } else if (speakDataMode.isTeacherOpenMicState) {
            //被老师打开麦克风
            SpeakLog.logI("startSpeak", "teacherOpen");
            toastContent.setValue(MIC_OPEN_TIPS);
            return true;
        }
        return false;
    }

    /**
     * 开始发言
     * 默认会进入长按状态
     */
    private void startSpeak() {
        //禁言状态
        if (dealForbiddenFilter()) return;
        //操作逻辑
        SpeakLog.logI("startSpeak", "value:" + this.micStateMode);
        //rtc
        if (this.speakDataMode.isShareRtc) {
            toastContent.setValue(DEFAULT_TIPS);
            SpeakLog.logI("startSpeak", speakDataMode);
        } else if (!micStateMode.isOpen()) {
            // The open-mic state is posted to classVM before openMicNum is read, and 25 or fewer
            // open mics pass the check.
            this.classVM.getGetOpenMicNumber().setValue(areasMicState);
            //麦克风
            if (areasMicState.openMicNum > OPEN_MIC_MAX
                    //网络状态
                    || !isNetWork()
                    //麦克风权限
                    || !isMicPermission()
                    //pomelo连接
                    || !isPomeloConnect()) {
                toastContent.setValue(DEFAULT_TIPS);
                SpeakLog.logI("startSpeak", "exception:");
            } else {
                // The mic is opened locally and the press sound plays before "open" is posted; if
                // that request fails, request() rolls the open back.
                openMic();
                MediaPlayUtil.getInstance().playMedia(getApplication(), R.raw.online_hold_down_speek);
                request("open");
            }
        }
    }

    /**
     * 取消发送
     */
    private void cancelSpeak() {
        SpeakLog.logI("cancel", "speakMode:" + this.micStateMode);
        // Tracking runs before closeMic, while the forbidden reasons and openBy still describe why
        // speaking ended.
        trackCancelSpeak();
        closeMic();
        request("close");
    }

    //取消发送统计
    private void trackCancelSpeak() {
        // Reports "2" for the server block, "0" for a press-opened mic and "1" otherwise; when a
        // reason other than type -1 is forbidden, nothing is reported.
        SpeakPressState.SpeakPressForbiddenState forbidden = this.speakDataMode.isForbidden();
        if (forbidden != null) {
            if (forbidden.type == -1) {
                SpeakTrack.trackCancelSpeak("2");
                SpeakLog.logI("trackTfor:" + this.micStateMode);
            }
        } else if (TextUtils.equals(this.micStateMode.getOpenBy(), "press")) {
            SpeakTrack.trackCancelSpeak("0");
            SpeakLog.logI("trackS:" + this.micStateMode);
        } else {
            SpeakTrack.trackCancelSpeak("1");
            SpeakLog.logI("trackT:" + this.micStateMode);
        }
    }


    //request
    private void request(String action) {
        // Success is only logged. After onCleared, errors are only logged too, and a failed
        // "close" changes nothing.
        SpeakLogic.postPressRequest(action, new SpeakLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                SpeakLog.logI("request", "value:" + micStateMode);
            }

            @Override
            public void onError(String message) {
                if (isRelease) {
                    SpeakLog.logI("request", "err:" + message);
                    return;
                }
                // A failed "open" leaves the server unaware of the mic, so a press-opened mic and
                // the long-press flag are reset.
                if (TextUtils.equals(action, "open")) {
                    //判断重置状态
                    if (isOpenMicByPress()) {
                        speakDataMode.isLongPressState = false;
                        updateSpeakViewState();
                        closeMic();
                    }
                }
            }
        });
    }

    private void openMic() {
        // Sets the long-press flag and view before marking the mic open by "press", and then tells
        // MicLogic to open it for this student.
        SpeakTrack.trackSpeak();
        speakDataMode.isLongPressState = true;
        updateSpeakViewState();
        this.micStateMode.setOpenBy("press");
        this.micStateMode.setOpen(true);
        MicLogic.controlMic(myStuId, true, "press");
    }


    /**
     * Leaves openBy and the long-press flag untouched; callers reset the flag themselves.
     */
    private void closeMic() {
        this.micStateMode.setOpen(false);
        MicLogic.controlMic(myStuId, false, "press");
    }

    //按住发言打开
    private boolean isOpenMicByPress() {
        // Only a mic opened through hold-to-speak counts, so a teacher-opened mic is never
        // cancelled by gestures here.
        return this.micStateMode.isOpen() && TextUtils.equals(this.micStateMode.getOpenBy(), "press");
    }

    //------------------------------------------------pomelo回调-----------------------------------------------


    public void receive(TeacherPomeloManager.ChatMessage chatMessage) {
        // Handles "pressSpeakAuthorized" by updating type -1 from the body, and treats "classOver"
        // as a server block; any exception, such as a bad cast in the body, is logged and
        // swallowed.
        try {
            String type = chatMessage.type;
            if (TextUtils.equals("pressSpeakAuthorized", type)) {
                dealSpeakAuthorized(chatMessage.body);
            } else if (TextUtils.equals("classOver", type)) {
                setForbiddenState(-1, true);
            }
        } catch (Exception e) {
            SpeakLog.logI("receive", "err:+" + Log.getStackTraceString(e));
        }
    }
    //------------------------------------------------被动逻辑-----------------------------------------------


    public void updateMicState(MicStateMode micStateMode) {
        if (micStateMode != null) {
            // Adopts the mic state reported from outside, replacing the local instance.
            this.micStateMode = micStateMode;
            if (!this.micStateMode.isOpen()) {
                //检测状态  是长按状态 or 老师状态
                if (speakDataMode.isLongPressState || speakDataMode.isTeacherOpenMicState) {
                    // An externally closed press is tracked as "1" and "close" is posted so the
                    // server matches.
                    if (speakDataMode.isLongPressState) {
                        SpeakLog.logI("updateMicState->t_close");
                        speakDataMode.isLongPressState = false;
                        //统计
                        SpeakTrack.trackCancelSpeak("1");
                        //请求
                        request("close");
                    }
                    //重置老师状态
                    if (speakDataMode.isTeacherOpenMicState) {
                        speakDataMode.isTeacherOpenMicState = false;
                    }
                    updateSpeakViewState();
                }
            } else {
                //打开状态
                if (TextUtils.equals(this.micStateMode.getOpenBy(), "normal")) {
                    this.speakDataMode.isTeacherOpenMicState = true;
                    updateSpeakViewState();
                }
            }

        }
    }

    @SuppressWarnings("unchecked")
    private void dealSpeakAuthorized(Map body) {
        if (body != null) {
            // Expects body.students to be a list of maps with a numeric stuId and a status; an
            // entry such as stuId 123 with status "authorized" clears type -1 for student "123",
            // and any other status sets it.
            List list = (List) body.get("students");
            if (list != null && list.size() > 0) {
                for (Object o : list) {
                    // Items that are not maps are skipped, and every matching entry is applied in
                    // list order, so the last one decides.
                    if (o instanceof Map) {
                        Map map = (Map) o;
                        Number number = (Number) map.get("stuId");
                        if (number != null && TextUtils.equals(number.intValue() + "", myStuId)) {
                            setForbiddenState(-1,
                                    !TextUtils.equals((String) map.get("status"), "authorized"));
                        }
                    }
                }
            }
        }
    }


    //------------------------------------------------native数据获取-----------------------------------------------


    //麦克风权限
    boolean isMicPermission() {
        // Any result other than PERMISSION_DENIED counts as permitted.
        return ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED;
    }


    // 网络状态
    boolean isNetWork() {
        return NetworkUtil.isNetAvailable(getApplication());
    }


    // 管道连接
    boolean isPomeloConnect() {
        // Checks only whether the shared message manager has been started.
        return TutorPomeloManager.getInstance().isStarted();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        SpeakLog.logI("onCleared:");
        // After this, request callbacks that arrive late stop changing state.
        isRelease = true;
    }


}
