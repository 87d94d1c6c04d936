/*
 * Drives a student's press-and-hold speak button. A long press checks the forbidden entries, the
 * teacher-opened mic, RTC sharing, the podium mic count, network, record permission and the
 * signalling channel. If all pass, it opens the mic locally, plays a cue and asks the server to
 * open. The mic switch itself is not done here: it is published as a ControlSeatMicDataBus through
 * controlSeatMicDataState. speakDataMode holds the raw flags and forbidden entries keyed by int
 * type, and updateSpeakViewState copies them into speakViewMode and reposts it. Server pushes and
 * visibility setters can withdraw a press-opened mic through cancelSpeak or closeMic.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.vm;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic.SpeakLog;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic.SpeakLogic;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic.SpeakTrack;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.AreasMicState;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.SpeakPressState;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.SpeakViewState;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeakVM extends BaseViewModel {
    /**
     * Whether the speak control is visible; setIsShowState skips reposting an equal value, and
     * hiding it while a press-opened mic is live cancels the speech.
     */
    public MutableLiveData<Boolean> isShowState = new MutableLiveData<>();
    /**
     * Posted with true when the type 4 entry becomes forbidden and false when it is lifted, only
     * when updateForbiddenState reports a change.
     */
    public MutableLiveData<Boolean> authorizedState = new MutableLiveData<>();

    public MutableLiveData<SpeakViewState> speakViewState = new MutableLiveData<>();
    /**
     * Text for the view to toast; setValue must run on the main thread, and each value replaces
     * the last.
     */
    public MutableLiveData<String> toastContent = new MutableLiveData<>();

    /**
     * 自己的ID
     */
    private String myStuId = "";

    /**
     * 讲台麦位数量
     */
    private final AreasMicState areasMicState = new AreasMicState();

    /**
     * 教具数据
     */
    private MicStateMode micStateMode = new MicStateMode();

    /**
     * 三态变量
     */
    private final SpeakPressState speakDataMode = new SpeakPressState();
    /**
     * View-side copy filled by updateSpeakViewState; the same instance is posted every time, so
     * observers receive one object mutated in place.
     */
    private final SpeakViewState speakViewMode = new SpeakViewState();

    /**
     * Set in onCleared so that request callbacks arriving later skip their rollback.
     */
    private boolean isRelease = false;

    /**
     * Carries open/close commands for this student's seat mic; openMic and closeMic emit here with
     * openBy "press", and the switch happens wherever this is observed.
     */
    public MutableLiveData<ControlSeatMicDataBus> controlSeatMicDataState = new MutableLiveData<>();

    /**
     * 当前最大可开启的讲台麦位数
     */
    public static final int OPEN_MIC_MAX = 25;

    /**
     * Forbidden entries are registered before initData, which already updates type 2 through
     * updateForbiddenState.
     */
    public SpeakVM(Application application) {
        super(application);
        initForbiddenData();
        initData();
    }

    /**
     * Registers types -1, 2, 1, 3 and 4, all starting as not forbidden, each with the tip
     * dealForbiddenFilter toasts when that type blocks a press; type 4 is the authorization entry
     * driven by dealSpeakAuthorized and dealClassRecover.
     */
    private void initForbiddenData() {
        speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(
                -1, false, "按住发言权限已关闭"));
        speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(
                2, false, "发言功能无法使用"));
        speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(
                1, false, "发言功能无法使用"));
        speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(
                3, false, "发言功能无法使用"));
        speakDataMode.addForbiddenState(new SpeakPressState.SpeakPressForbiddenState(
                4, false, UNAUTHORIZED_TIPS));
    }

    /**
     * Without user info myStuId stays empty, so no student entry from the server matches it; the
     * initial view state is posted before type 2 is cleared.
     */
    private void initData() {
        if (AppGlobal.getInstance().getUserInfo() != null) {
            myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        }
        speakViewState.setValue(speakViewMode);
        setForbiddenState(2, false);
    }

    /**
     * Clears type 2 again each time the host resumes.
     */
    public void onResume() {
        setForbiddenState(2, false);
    }

    /**
     * Used for the type 4 authorization entry and does nothing unless updateForbiddenState reports
     * a change. On becoming forbidden, the long-press flag is dropped and any press-opened mic is
     * cancelled before the view refresh, so the refreshed view already shows the press released.
     */
    public void setForbiddenStateAuthorized(int type, boolean isForbidden) {
        LogUtil.e("SpeakVM", "isForbidden ==" + isForbidden);
        boolean update = speakDataMode.updateForbiddenState(type, isForbidden);
        LogUtil.e("SpeakVM", "update ==" + update);
        if (update) {
            if (authorizedState != null) {
                authorizedState.setValue(isForbidden);
            }

            if (isForbidden) {
                speakDataMode.isLongPressState = false;
                if (isOpenMicByPress()) {
                    cancelSpeak();
                }
            }
            updateSpeakViewState();
        }
    }

    /**
     * Unlike setForbiddenStateAuthorized, the view is refreshed first, and the view copy's
     * long-press flag is then reset directly on speakViewMode without a new post. A press-opened
     * mic is still closed and the server told.
     */
    public void setForbiddenState(int type, boolean isForbidden) {
        if (speakDataMode.updateForbiddenState(type, isForbidden)) {
            updateSpeakViewState();
            if (isForbidden) {
                speakDataMode.isLongPressState = false;
                speakViewMode.isLongPressState = false;
                if (isOpenMicByPress()) {
                    cancelSpeak();
                }
            }
            SpeakLog.logI("setForbiddenState:type", type, "value:" + speakDataMode);
        }
    }

    /**
     * The enabled toast appears only when no forbidden entry at all remains; for example, lifting
     * type 4 while type 2 is still set shows nothing.
     */
    private void dealForbiddenOpenByT(boolean isForbidden) {
        if (isForbidden) {
            toastContent.setValue("按住发言权限已关闭");
        } else if (speakDataMode.isForbidden() == null) {
            toastContent.setValue("按住发言权限已开启");
        }

    }

    /**
     * While this is on, both long press and tap are refused with the default toast.
     */
    public void setRtcState(boolean isRtc) {
        speakDataMode.isShareRtc = isRtc;
    }

    /**
     * The view's forbidden flag follows the teacher-opened mic and isForbiddenExceptAuth, not
     * isForbidden, so it can differ from what dealForbiddenFilter blocks.
     */
    private void updateSpeakViewState() {
        LogUtil.d("SpeakVM", "speakDataMode.isTeacherOpenMicState ==" + speakDataMode.isTeacherOpenMicState
                + " speakDataMode.isForbidden() ==" + (speakDataMode.isForbiddenExceptAuth() != null));
        speakViewMode.isForbiddenState = speakDataMode.isTeacherOpenMicState || speakDataMode.isForbiddenExceptAuth() != null;
        speakViewMode.isLongPressState = speakDataMode.isLongPressState;
        speakViewState.setValue(speakViewMode);
        SpeakLog.logI(speakViewMode, ":", speakDataMode);
    }

    /**
     * Restores state after rejoining, using only the first entry whose stuId equals myStuId. Its
     * pressSpeakAuthState sets type 4, and anything but "authorized" forbids. If the server still
     * records press speech as "open", a local press mic is closed and "close" is sent either way.
     */
    public void dealClassRecover(ClassStateMessage finalClassStateMessage) {
        if (finalClassStateMessage == null) {
            return;
        }

        List<ClassStateMessage.StudentInfo> infoRecover = finalClassStateMessage.getInfoRecover();
        if (infoRecover == null || infoRecover.size() <= 0) {
            return;
        }

        for (ClassStateMessage.StudentInfo content : infoRecover) {
            if (!TextUtils.equals("" + content.getStuId(), myStuId)) {
                continue;
            }
            SpeakLog.logI("dealClassRecover", "content:" + content);
            setForbiddenStateAuthorized(4, !TextUtils.equals(content.getPressSpeakAuthState(), "authorized"));

            if (TextUtils.equals(content.getPressSpeakState(), "open")) {
                //已开启需做处理
                if (isOpenMicByPress()) {
                    speakDataMode.isLongPressState = false;
                    updateSpeakViewState();
                    closeMic();
                }
                request("close");
            }
            return;
        }
    }

    /**
     * Inverted: setInteractShow(true) hides the speak control, false shows it.
     */
    public void setInteractShow(boolean isShow) {
        setIsShowState(!isShow);
    }

    /**
     * Hiding the control mid-speech drops the long-press flag, refreshes the view and cancels the
     * press-opened mic with a server close.
     */
    private void setIsShowState(boolean isShow) {
        if (isShowState.getValue() != null && isShowState.getValue() == isShow) {
            SpeakLog.logI("setIsShowState", "filter:" + isShow);
            return;
        }
        SpeakLog.logI("setIsShowState", "value:" + isShow);
        isShowState.setValue(isShow);

        if (!isShow && isOpenMicByPress()) {
            speakDataMode.isLongPressState = false;
            updateSpeakViewState();
            cancelSpeak();
        }
    }

    /**
     * Passes visibility straight through, unlike setInteractShow.
     */
    public void setOtherShowState(boolean isShow) {
        setIsShowState(isShow);
    }

    /**
     * 松开事件
     */
    public void clickUp() {
        SpeakLog.logI("clickUp");
        // Forbidden entries and a teacher-opened mic take priority over the RTC check, each with
        // its own toast.
        if (dealForbiddenFilter()) return;

        if (speakDataMode.isShareRtc) {
            toastContent.setValue("发言功能无法使用");
            return;
        }

        // A tap that found no open mic gets the hold-to-speak hint; if a mic is open, nothing is
        // shown.
        if (!micStateMode.isOpen()) {
            toastContent.setValue("请按住发言");
        }
    }

    /**
     * Ends a hold: the flag is cleared and the view refreshed only if it was set, and the mic is
     * closed only when opened by press, so a teacher-opened mic survives the release.
     */
    public void longCancel() {
        SpeakLog.logI("longCancel");
        if (speakDataMode.isLongPressState) {
            speakDataMode.isLongPressState = false;
            updateSpeakViewState();
        }

        if (isOpenMicByPress()) {
            cancelSpeak();
        }
    }

    /**
     * 用户行为 -------------------------------------- start
     */
    public void longPress() {
        SpeakLog.logI("longPress");
        // The click is tracked before any checks, so refused presses are counted too.
        TrackManager.clickTrackNew(TrackConstant.TOOL_CLICK_SPEAK_BTN.name, null, null, false);
        startSpeak();
    }

    private static final String FORBIDDEN_TIPS = "按住发言权限已关闭";
    private static final String FORBIDDEN_OPEN_TIPS = "按住发言权限已开启";
    private static final String DEFAULT_TIPS = "发言功能无法使用";
    private static final String UNAUTHORIZED_TIPS = "按住发言已被禁用~";
    private static final String MIC_OPEN_TIPS = "老师已经为你打开麦克风啦";
    private static final String CLICK_TIPS = "请按住发言";

    /**
     * Returns true after toasting when any forbidden entry is active or the teacher has opened the
     * mic; an active entry's own tip wins over the teacher tip.
     */
    private boolean dealForbiddenFilter() {
        SpeakPressState.SpeakPressForbiddenState forbidden = speakDataMode.isForbidden();
        if (forbidden != null) {
            toastContent.setValue(forbidden.forbiddenTip);
            SpeakLog.logI("startSpeak", "forbidden", forbidden);
            return true;
        }

        //老师已经开启过麦
        if (speakDataMode.isTeacherOpenMicState) {
            SpeakLog.logI("startSpeak", "teacherOpen");
            toastContent.setValue(MIC_OPEN_TIPS);
            return true;
        }
        return false;
    }

    private void startSpeak() {

        //判过滤
        if (dealForbiddenFilter())
            return;

        SpeakLog.logI("startSpeak", "value:" + micStateMode);
        //判是否互动中状态
        if (speakDataMode.isShareRtc) {
            toastContent.setValue(DEFAULT_TIPS);
            SpeakLog.logI("startSpeak", speakDataMode);
            return;
        }

        //判断抢麦状态
        if (!micStateMode.isOpen()) {
            //限制打开麦克风
            if (areasMicState.openMicNum <= OPEN_MIC_MAX && isNetWork() && isMicPermission() && isPomeloConnect()) {
                openMic();
                MediaPlayUtil.getInstance().playMedia(getApplication(), R.raw.lele_hold_down_speek);
                request("open");
            } else {
                toastContent.setValue(DEFAULT_TIPS);
                SpeakLog.logI("startSpeak", "exception:");
            }
        } else if (micStateMode.getOpenBy().equals("stage")) {
            toastContent.setValue(DEFAULT_TIPS);
            SpeakLog.logI("startSpeak", "exception:");
            return;
        }
    }

    /**
     * Every caller checks isOpenMicByPress first, so only a press-opened mic reaches this close
     * and server "close".
     */
    private void cancelSpeak() {
        SpeakLog.logI("cancel", "speakMode:" + micStateMode);
        trackCancelSpeak();
        closeMic();
        request("close");
    }

    /**
     * Reason codes: an active type -1 entry logs "2", any other active entry logs nothing,
     * otherwise "0" for a press-opened mic and "1" for any other opener; updateMicState also logs
     * "1" when the teacher closes a held mic.
     */
    private void trackCancelSpeak() {
        SpeakPressState.SpeakPressForbiddenState forbidden = speakDataMode.isForbidden();
        if (forbidden != null) {
            if (forbidden.type == -1) {
                SpeakTrack.trackCancelSpeak("2");
                SpeakLog.logI("trackTfor:" + micStateMode);
            }
            return;
        }

        if (TextUtils.equals(micStateMode.getOpenBy(), "press")) {
            SpeakTrack.trackCancelSpeak("0");
            SpeakLog.logI("trackS:" + micStateMode);
        } else {
            SpeakTrack.trackCancelSpeak("1");
            SpeakLog.logI("trackT:" + micStateMode);
        }
    }

    /**
     * Only failures act: a failed "open" closes a mic still held by press and clears the long
     * press, a failed "close" is left alone, and errors after onCleared are only logged.
     */
    private void request(final String operation) {
        SpeakLogic.postPressRequest(operation, new SpeakLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String operation) {
                SpeakLog.logI("request", "value:" + micStateMode);
            }

            @Override
            public void onError(String err) {

                if (isRelease) {
                    SpeakLog.logI("request", "err:" + err);
                    return;
                }

                // This operation is the outer argument, since onError has no parameter of that
                // name.
                if (TextUtils.equals(operation, "open")) {
                    if (isOpenMicByPress()) {
                        speakDataMode.isLongPressState = false;
                        updateSpeakViewState();
                        closeMic();
                    }
                }
            }
        });
    }

    /**
     * Sets the long-press flag and view before marking micStateMode open by "press" and emitting
     * the command; micStateMode is the object last passed to updateMicState, so that object is
     * edited in place.
     */
    private void openMic() {
        speakDataMode.isLongPressState = true;
        updateSpeakViewState();

        micStateMode.setOpenBy("press");
        micStateMode.setOpen(true);
        controlMic(true, "press");
    }

    /**
     * Only the open flag is reset; openBy stays "press" until updateMicState supplies another
     * object.
     */
    private void closeMic() {
        micStateMode.setOpen(false);
        controlMic(false, "press");
    }

    private void controlMic(boolean isOpen, String openBy) {
        ControlSeatMicDataBus nBean = new ControlSeatMicDataBus();
        nBean.stuId = myStuId;
        nBean.isOpen = isOpen;
        nBean.OpenBy = openBy;
        controlSeatMicDataState.setValue(nBean);
    }

    /**
     * True only for a mic opened by press, so the cancel paths never close a teacher- or
     * stage-opened mic.
     */
    private boolean isOpenMicByPress() {
        return micStateMode.isOpen() && TextUtils.equals(micStateMode.getOpenBy(), "press");
    }

    /**
     * 添加数据 -------------------------------------- start
     */

    public void updateMicState(MicStateMode mode) {
        // The pushed state replaces micStateMode. A closed mic during a hold counts as the teacher
        // closing it: tracked as "1" and confirmed with a server "close", and a closed mic also
        // clears the teacher-open flag. An open mic with openBy "normal" sets the teacher-open
        // flag, which marks the view forbidden and makes presses show the teacher tip.
        if (mode != null) {
            this.micStateMode = mode;

            if (!micStateMode.isOpen()) {
                if (speakDataMode.isLongPressState || speakDataMode.isTeacherOpenMicState) {
                    if (speakDataMode.isLongPressState) {
                        SpeakLog.logI("updateMicState->t_close");
                        speakDataMode.isLongPressState = false;
                        SpeakTrack.trackCancelSpeak("1");
                        request("close");
                    }

                    if (speakDataMode.isTeacherOpenMicState) {
                        speakDataMode.isTeacherOpenMicState = false;
                    }
                    updateSpeakViewState();
                }
            } else if (TextUtils.equals(mode.getOpenBy(), "normal")) {
                speakDataMode.isTeacherOpenMicState = true;
                updateSpeakViewState();
            }
        }
    }

    /**
     * Reads body.students from a push; each entry whose stuId matches sets type 4, where any
     * status other than "authorized" forbids, then toasts. A missing stuId reads as 0 through
     * optInt, and the loop does not stop at a match, so duplicate entries are applied in order.
     */
    public void dealSpeakAuthorized(JSONObject object) {
        if (object == null)
            return;

        JSONObject jsonObject_body = object.optJSONObject("body");
        if (jsonObject_body == null)
            return;

        JSONArray jsonArray_students = jsonObject_body.optJSONArray("students");
        if (jsonArray_students == null)
            return;

        for (int i = 0; i < jsonArray_students.length(); i++) {
            JSONObject jsonObject_student = jsonArray_students.optJSONObject(i);
            if (jsonObject_student == null)
                continue;

            int nStuId = jsonObject_student.optInt("stuId");
            if (!TextUtils.equals(nStuId + "", myStuId))
                continue;

            String status = jsonObject_student.optString("status");

            LogUtil.d("SpeakVM", "status =" + status);
            boolean forbidden = !TextUtils.equals(status, "authorized");
            setForbiddenStateAuthorized(4, forbidden);
            dealForbiddenOpenByT(forbidden);
        }

    }

    /**
     * 添加数据 -------------------------------------- end
     */

    /**
     * 判断当前环境 -------------------------------------- start
     */

    /**
     * 麦克风权限
     */
    boolean isMicPermission() {
        // Counts as granted unless the check returns PERMISSION_DENIED.
        return (PackageManager.PERMISSION_DENIED != ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO));
    }

    /**
     * 网络是否有用
     */
    boolean isNetWork() {
        return NetworkUtil.isNetAvailable(getApplication());
    }

    /**
     * 信道是否连接
     */
    boolean isPomeloConnect() {
        // Presses are refused unless the pomelo channel manager reports started.
        return TutorPomeloManager.getInstance().isStarted();
    }

    /**
     * Marks the ViewModel released so pending request callbacks stop changing state.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        SpeakLog.logI("onCleared:");
        isRelease = true;
    }

    /**
     * 判断当前环境 -------------------------------------- end
     */
}
