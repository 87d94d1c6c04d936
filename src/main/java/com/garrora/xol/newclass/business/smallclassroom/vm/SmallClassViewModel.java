/*
 * Turns push messages from the tutor and lecturer connection singletons, and the class-state
 * recovery singleton, into LiveData and LiveDataBus events for the small-classroom UI. Courseware
 * ("its") messages are parsed into JSON, their itsId is stored as the global course id, and the
 * JSON is then published on courseEvent. The constructor registers all listeners and onCleared
 * removes them, so each registration lasts as long as the ViewModel. openMyCamera sends a shield
 * or cancel request for the current student and publishes a successful result on the shield
 * LiveData.
 */
package com.garrora.xol.newclass.business.smallclassroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.tormetra.lele.lele_sdk.layer.system.navigation.model.ShieldMode;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.base.IClassRoomItsListener;
import com.garrora.xol.newclass.online.base.IClassRoomStateListener;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.model.logic.StudentAreaLogic;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmallClassViewModel extends BaseViewModel {

    private static final String INTER_GAME = "interactionGame";
    private static final String ALLAUTHORIZED = "allAuthorized";


    private IClassRoomItsListener iClassRoomItsListener;
    private IClassRoomStateListener iClassRoomStateListener;
    private ITutorPomeloManagerCallback tutorPomeloManagerCallback;
    private ILecturePomeloManagerCallback lecturePomeloManagerCallback;
    /**
     * Fed from three sources: the tutor its message on the calling thread, the lecturer its
     * message posted from a worker task, and the recovery listener.
     */
    private MutableLiveData<JSONObject> courseEvent = new MutableLiveData<>();
    private MutableLiveData<Map> operationCourseWareStudentEvent = new MutableLiveData();
    /**
     * Carries the raw body string of the lecturer's allAuthorized message.
     */
    public MutableLiveData<String> allAuthorizedCourseWareStudentEvent = new MutableLiveData();
    private MutableLiveData<String> courseReconnectEvent = new MutableLiveData<>();
    private MutableLiveData<ShieldMode> shieldEvent = new MutableLiveData<>();
    /**
     * Set to null on every raw connection message, so observers are notified with no payload.
     */
    public MutableLiveData<String> polemoReconnectEvent = new MutableLiveData<>();
    private MutableLiveData<TeacherPomeloManager.ChatMessage> classEvaluationEvent = new MutableLiveData<>();

    public SmallClassViewModel(@NonNull Application application) {
        super(application);
        initPomeloListener();
        initClassStateRecoverListener(); //回收此类  需要回收此监听
    }

    public MutableLiveData<Map> getOperationCourseWareStudentEvent() {
        return operationCourseWareStudentEvent;
    }

    public LiveData<JSONObject> getCourseEvent() {
        return courseEvent;
    }

    public MutableLiveData<String> getCourseReconnectEvent() {
        return courseReconnectEvent;
    }

    public LiveData<ShieldMode> getShieldLiveData() {
        return shieldEvent;
    }

    public MutableLiveData<TeacherPomeloManager.ChatMessage> getClassEvaluationEvent() {
        return classEvaluationEvent;
    }

    /**
     * The connection-state callbacks of both listeners are empty; only haveChatMessage and
     * getPomeloMessage act. Both listeners handle coursewareChange and inClassFeedback the same
     * way, and message types they don't match are ignored.
     */
    private void initPomeloListener() {
        tutorPomeloManagerCallback = new ITutorPomeloManagerCallback() {
            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void kickPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                switch (message.type) {
                    case "itsMessage":
                        LogUtil.d(() -> "SmallClassViewModel onMessageReceive ");
                        if (message.body != null) {
                            String mapToJson = GsonUtils.mapToJson(message.body);
                            try {
                                JSONObject jsonObject = new JSONObject(mapToJson);
                                // processCourseWareInfo runs before the event is published, so the
                                // global course id is already updated when observers react.
                                processCourseWareInfo(jsonObject);
                                courseEvent.setValue(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case INTER_GAME:
                        if (message.body != null) {
                            SeatBusBean seatBusBean = new SeatBusBean();
                            // Only an excitationType of "point" sets ADD_POINT; any other value
                            // leaves the bean's default type.
                            if ("point".equals(message.body.get("excitationType"))) {
                                seatBusBean.type = SeatBusBean.ActionType.ADD_POINT;
                            }
                            Object value = message.body.get("excitationValue");
                            // Numbers decoded from JSON usually arrive as Double and are
                            // truncated, so 3.0 becomes 3 and 2.7 becomes 2. Other types, such as
                            // Long or String, leave ext unset.
                            if (value instanceof Double || value instanceof Float || value instanceof Integer) {
                                seatBusBean.ext = ((Number) value).intValue();
                            }
                            // The event is posted to the student area bus only when a value was
                            // extracted above.
                            if (seatBusBean.ext != null) {
                                LiveDataBus.get().with("student_area_actions").setValue(seatBusBean);
                            }
                        }
                        break;
                    case "coursewareChange":
                        LogUtil.d(() -> "SmallClassViewModel coursewareChange ");
                        if (message.body != null) {
                            Object livId = message.body.get("liveId");
                            if (livId == null) {
                                // Returning here has the same effect as break, because nothing
                                // runs after the switch.
                                return;
                            }
                            // liveId is expected as a Double; for example 1024.0 is published on
                            // the bus as the string "1024".
                            int liveId = ((Double) livId).intValue();
                            LiveDataBus.get().with("courseware_change_info", String.class).setValue(String.valueOf(liveId));
                            CourseFullLinkUtils.setFullLinkLog(-1, "", "3", "2", "receive_cw_reset");
                        }
                        break;
                    case "inClassFeedback":
                        LogUtil.d(() -> "SmallClassViewModel evaluation " + message.toString());
                        if (message.body != null) {
                            classEvaluationEvent.setValue(message);
                        }
                        break;
                }
            }

            @Override
            public void getPomeloMessage(JSONObject message) {
                polemoReconnectEvent.setValue(null);
            }
        };

        lecturePomeloManagerCallback = new ILecturePomeloManagerCallback() {

            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void kickPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {

                switch (message.type) {
                    case "itsMessage":
                        // The body is converted into a separate map before the worker task runs,
                        // and the task serializes that map. The null check inside the task still
                        // reads message.body.
                        Map temp = CommonUtils.safeConverMap(message.body);
                        // parse the courseware info off the main thread
                        PriorityRunTask task = new PriorityRunTask(2, "itsMessage") {
                            @Override
                            public void runTask() {
                                if (message.body != null) {
                                    String mapToJson = GsonUtils.mapToJson(temp);
                                    try {
                                        JSONObject jsonObject = new JSONObject(mapToJson);
                                        processCourseWareInfo(jsonObject);
                                        // postValue is used because the task runs off the main
                                        // thread, where LiveData's setValue is not allowed. Posted
                                        // values can arrive after later main-thread updates, and
                                        // rapid posts may collapse into the last one.
                                        courseEvent.postValue(jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        };
                        AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(task);
                        break;
                    case "coursewareAuthorized":
                        LogUtil.d(() -> "SmallClassViewModel 课件授权 ");
                        if (message.body != null) {
                            // Publishes the raw body map for observers of courseware
                            // authorization.
                            operationCourseWareStudentEvent.setValue(message.body);
                        }
                        break;
                    case ALLAUTHORIZED:
                        LogUtil.d(() -> "SmallClassViewModel 全员授权 取消授权广播消息");
                        if (message.body != null) {
                            // Publishes the unparsed original body string rather than the decoded
                            // map.
                            allAuthorizedCourseWareStudentEvent.setValue(message.originalBodyStr);
                        }
                        break;
                    case "coursewareChange":
                        LogUtil.d(() -> "SmallClassViewModel coursewareChange ");
                        if (message.body != null) {
                            Object livId = message.body.get("liveId");
                            if (livId == null) {
                                return;
                            }
                            int liveId = ((Double) livId).intValue();
                            LiveDataBus.get().with("courseware_change_info", String.class).setValue(String.valueOf(liveId));
                            CourseFullLinkUtils.setFullLinkLog(-1, "", "3", "2", "receive_cw_reset");
                        }
                        break;
                    case "graffitiDisplay":
                        // Defaults to showing graffiti. If the body is null, the key is missing or
                        // the value is not a Boolean, the cast or unboxing throws and is caught,
                        // and show stays true.
                        boolean show = true;
                        try {
                            show = (Boolean) message.body.get("graffitiDisplay");
                            // A separate final copy is needed because the lambda cannot capture
                            // show, which is reassigned.
                            boolean shown = show;
                            LogUtil.e("GraffitiDisplay", () -> "show = " + shown);
                        } catch (Exception e) {
                            LogUtil.e("GraffitiDisplay", () -> "exception = " + e.getMessage());
                        }
                        AppGlobal.getInstance().setShowGraffiti(show);
                        // The result is stored globally first, then broadcast as "show" or "hide".
                        LiveDataBus.get().with("teacher_hide_or_show_graffiti").postValue(show ? "show" : "hide");
                        break;
                    case "inClassFeedback":
                        LogUtil.d(() -> "SmallClassViewModel evaluation ");
                        if (message.body != null) {
                            classEvaluationEvent.setValue(message);
                        }
                        break;
                }
            }

            @Override
            public void getPomeloMessage(JSONObject message) {
                polemoReconnectEvent.setValue(null);
            }
        };
        TutorPomeloManager.getInstance().addObserver(tutorPomeloManagerCallback);
        LecturerPomeloManager.getInstance().addObserver(lecturePomeloManagerCallback);
    }


    @Override
    protected void onCleared() {
        // Listeners are removed after the base cleanup so the singletons stop calling this
        // ViewModel after it is cleared.
        super.onCleared();
        removePomeloListener();
    }

    /**
     * The recovery listeners are nulled after removal, so a later initClassStateRecoverListener
     * call would build a fresh its listener.
     */
    private void removePomeloListener() {
        if (tutorPomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(tutorPomeloManagerCallback);
        }

        if (lecturePomeloManagerCallback != null) {
            LecturerPomeloManager.getInstance().removeObserve(lecturePomeloManagerCallback);
        }

        if (iClassRoomItsListener != null) {
            ClassStateRecover.getInstance().removeItsInfoListener(iClassRoomItsListener);
            iClassRoomItsListener = null;
        }

        if (iClassRoomStateListener != null) {
            ClassStateRecover.getInstance().removeListener(iClassRoomStateListener);
            iClassRoomStateListener = null;
        }

    }


    /**
     * Public and callable again: the its listener is created only when null and is reused on later
     * calls, while a new state listener is built and registered on every call.
     */
    public void initClassStateRecoverListener() {
        if (iClassRoomItsListener == null) {
            iClassRoomItsListener = new IClassRoomItsListener() {

                @Override
                public void onReceiveNewState(String itsInfo) {
                    // A null string is ignored, and text that is not valid JSON ends in the caught
                    // JSONException, so no event is published.
                    if (itsInfo == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(itsInfo);
                        processCourseWareInfo(jsonObject);
                        LogUtil.d(() -> "SmallClassViewModel onReceiveNewState");
                        aliyunLog("initClassStateRecoverListener", "onReceiveNewState itsInfo " + itsInfo);
                        courseEvent.setValue(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        ClassStateRecover.getInstance().setClassItsInfoListener(iClassRoomItsListener);
        iClassRoomStateListener = new IClassRoomStateListener() {
            @Override
            public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
                if (finalClassStateMessage != null) {
                    // The empty string carries no data; it only signals observers that class state
                    // was recovered.
                    courseReconnectEvent.setValue("");
                }
            }
        };
        ClassStateRecover.getInstance().setClassStateListener(iClassRoomStateListener);

    }

    public void openMyCamera(boolean open) {
        // true maps to "cancel" and false maps to "shield". Failures are ignored, so shieldEvent
        // changes only on success, with the userId and shieldType the callback returns.
        String groupType = open ? "cancel" : "shield";
        StudentAreaLogic.shieldGroupMember(AppGlobal.getInstance().getUserInfo().stuId, groupType, new StudentAreaLogic.IShieldGroupMemberNetWorkCallBack() {
            @Override
            public void onSuccess(String userId, String shieldType) {
                ShieldMode model = new ShieldMode();
                model.shieldType = shieldType;
                model.userId = userId;
                shieldEvent.setValue(model);
            }

            @Override
            public void onError() {

            }
        });

    }

    private void processCourseWareInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // getString throws JSONException when itsId or currentIndex is absent; in that case
            // the exception is caught and logged and the global course id is left unchanged.
            // Because both reads come before setCourseId, a missing currentIndex also blocks the
            // update.
            String itsId = jsonObject.getString("itsId");
            String currentIndex = jsonObject.getString("currentIndex");
            object.put("itsId", itsId);
            object.put("currentIndex", currentIndex);
            AppGlobal.getInstance().setCourseId(itsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one remote log entry tagged with this class as the main module and the caller's
     * sub-module.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "SmallClassViewModel";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

}
