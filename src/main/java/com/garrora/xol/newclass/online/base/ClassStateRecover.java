/*
 * Fetches the classroom state over the tutor Pomelo channel and passes it to registered listeners.
 * The shared instance observes TutorPomeloManager once init() has run. Each pushed Pomelo message,
 * each setRefresh call and each delayed retry runs recoverClassState, which sends a group-info
 * recover request. While a request is in flight, further calls are dropped. A connection error
 * schedules a retry one second later on the main-thread handler, but only while the observer is
 * registered. A successful response writes the current student's title, step size and win count
 * into AppGlobal and then notifies the state and its-info listeners on the main thread. The static
 * overload serves one-off queries through its own callback.
 */
package com.garrora.xol.newclass.online.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassStateRecover {

    private ClassStateRecover() {

    }

    /**
     * The Holder class is loaded on first access, so the instance is created lazily, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    public static ClassStateRecover getInstance() {
        return ClassStateRecover.Holder.INSTANCE;
    }

    static class Holder {
        public static final ClassStateRecover INSTANCE = new ClassStateRecover();
    }

    /**
     * Both lists are walked with for-each inside main-thread posts, so add or remove listeners
     * outside those callbacks to avoid changing a list while it is being iterated.
     */
    private List<IClassRoomStateListener> mCallBacks = new ArrayList<>();
    private List<IClassRoomItsListener> mItsCallbacks = new ArrayList<>();
    /**
     * Besides receiving pushes, a non-null value marks the recoverer as active: connectError
     * schedules a retry only while this is set, so onRelease stops the retries.
     */
    private ITeacherPomeloManagerCallback pomeloManagerCallback;
    // 主线程handler
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The observer is created only once, and every call registers it. If the channel has already
     * started, the state is requested right away; otherwise the first pushed message triggers the
     * request.
     */
    public void init() {
        isRefresh = false;
        if (pomeloManagerCallback == null) {
            pomeloManagerCallback = new ITeacherPomeloManagerCallback() {

                @Override
                public void getPomeloMessage(JSONObject message) {
                    // Any pushed message triggers a full recovery, whatever its content.
                    aliLog(TAG, "try_pomelo_recover");
                    recoverClassState();
                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage data) {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }


                @Override
                public void kickPomelo() {

                }

                @Override
                public void closeGatePomelo() {

                }
            };
        }
        TutorPomeloManager.getInstance().addObserver(pomeloManagerCallback);
        if (TutorPomeloManager.getInstance().isStarted()) {
            recoverClassState();
        }
    }

    /**
     * Pending retries and undelivered listener posts are removed from the handler. Nulling the
     * callback also stops a connectError that arrives later from rescheduling.
     */
    public void onRelease() {
        if (pomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(pomeloManagerCallback);
        }
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        pomeloManagerCallback = null;
        mCallBacks.clear();
        mItsCallbacks.clear();
    }

    public void setClassStateListener(IClassRoomStateListener callBack) {
        mCallBacks.add(callBack);
    }

    public void setClassItsInfoListener(IClassRoomItsListener callBack) {
        mItsCallbacks.add(callBack);
    }

    public void removeItsInfoListener(IClassRoomItsListener callBack) {
        mItsCallbacks.remove(callBack);
    }

    public void removeListener(IClassRoomStateListener callBack) {
        mCallBacks.remove(callBack);
    }

    /**
     * Only state listeners are cleared; its-info listeners stay registered.
     */
    public void clearListener() {
        mCallBacks.clear();
    }

    /**
     * Sent as the value of the study-room completion event, so receivers can tell a refresh from
     * the first load; init resets it to false.
     */
    private boolean isRefresh = false;

    /**
     * If a request is already in flight, this call is dropped, but the flag is still read when
     * that response arrives.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
        recoverClassState();
    }

    /**
     * 是否有恢复请求正在进行中
     */
    private boolean isRequesting = false;
    /**
     * Posted with a one-second delay by connectError.
     */
    private Runnable requestTask = this::recoverClassState;

    /**
     * 拉取数据拉取完之后再拉取
     */
    public void recoverClassState() {
        // No retry is scheduled here; the next message pushed to the observer calls this method
        // again.
        if (!TutorPomeloManager.getInstance().isStarted()) {
            aliLog("recoverClassState_wait", "recoverDelay:->" + "stuId:" + AppGlobal.getInstance().getUserInfo().stuId);
            return;
        }
        // 还在请求中,其余请求拦截
        if (isRequesting) {
            return;
        }
        // Cleared in both haveResponseMessage and connectError, so the next call can go out once
        // the current request finishes.
        isRequesting = true;
        JsonObject objectGroup = new JsonObject();
        objectGroup.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        objectGroup.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        objectGroup.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        objectGroup.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        // Wildcard target here, whereas the static overload takes the target from the caller.
        objectGroup.addProperty("target", "*");
        if (AppGlobal.getInstance().isSuperClassV2()) {
            objectGroup.addProperty("isRecord", 10);
        }
        aliLog("recoverClassState", objectGroup.toString());
        TutorPomeloManager.getInstance().postGroupInfoRecover(objectGroup, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                // Cleared before any early return below, so a null or malformed response still
                // allows later requests.
                isRequesting = false;
                try {
                    if (pomeloMessage == null) {
                        aliLog("haveResponseMessage", "message==null");
                        return;
                    }
                    JSONObject result = pomeloMessage.getBodyJson();
                    if (result == null) {
                        aliLog("haveResponseMessage", "bodyJson==null");
                        return;
                    }
                    aliLog("haveResponseMessage", result.toString());
                    SeatLog.infoMain("ClassStateRecover", "获取到恢复消息 -> " + result.toString());
                    // A code other than 200 notifies no listener, fires no completion event and
                    // schedules no retry.
                    if (result.getInt("code") == 200) {
                        final JSONObject resultObj = result.getJSONObject("result");
                        ClassStateMessage classState;
                        try {
                            // A parse failure leaves classState null; state listeners are still
                            // notified below with null.
                            classState = GsonUtils.parseJsonWithGson(resultObj.toString(), ClassStateMessage.class);
                        } catch (Exception e) {
                            LogUtil.e(TAG, ()->" ClassStateMessage error: " + Log.getStackTraceString(e));
                            classState = null;
                        }
                        try {
                            // getJSONArray throws when itsInfo is missing; catching that here
                            // keeps state delivery running. Only the first element is passed to
                            // each its-info listener.
                            final JSONArray itsInfo = resultObj.getJSONArray("itsInfo");
                            if (itsInfo.length() > 0) {
                                mHandler.post(() -> {
                                    for (IClassRoomItsListener mItsCallback : mItsCallbacks) {
                                        try {
                                            mItsCallback.onReceiveNewState(itsInfo.getString(0));
                                        } catch (JSONException e) {
                                            LogUtil.e(TAG, ()->"恢复课堂状态 IClassRoomItsListenere "+Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, ()->"恢复课堂状态 itsInfo e " + Log.getStackTraceString(e));
                        }
                        if (null != classState) {
                            // AppGlobal is updated before the listener post is queued, so
                            // listeners already see the new title and win values.
                            writeAppGlobal(classState);
                        }
                        final ClassStateMessage parsedState = classState;
                        // The captured value may be null if parsing failed, and listeners receive
                        // it as is.
                        mHandler.post(() -> {
                            LogUtil.d(TAG, ()->"IClassRoomStateListener 信息回调");
                            for (IClassRoomStateListener mCallBack : mCallBacks) {
                                mCallBack.onReceiveNewState(parsedState);
                            }
                        });
                        // 发送all接口通知
                        if (AppGlobal.getInstance().isStudyRoom()) {
                            aliLog("haveResponseMessage", "成功发送all接口通知");
                            // In a study room this completion event fires on success, on JSON
                            // failure and on connection error, always carrying isRefresh.
                            LiveDataBus.get().with("study_classroom_surper_init_complete", Boolean.class).setValue(isRefresh);
                        }
                    }
                } catch (JSONException e) {
                    // Reached when code, result or the ClassStateMessage step throws
                    // JSONException; no listener is notified on this path.
                    SeatLog.infoMain("ClassStateRecover", "获取到恢复消息解析失败 -> " + Log.getStackTraceString(e));
                    if (AppGlobal.getInstance().isStudyRoom()) {
                        aliLog("haveResponseMessage", "解析失败发送all接口通知");
                        LiveDataBus.get().with("study_classroom_surper_init_complete", Boolean.class).setValue(isRefresh);
                    }
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                aliLog("connectError", "recoverError");
                // 发送all接口通知
                if (AppGlobal.getInstance().isStudyRoom()) {
                    LiveDataBus.get().with("study_classroom_surper_init_complete", Boolean.class).setValue(isRefresh);
                }
                isRequesting = false;
                if (pomeloManagerCallback != null) {
                    // Retries after 1000 ms only while init is in effect; isRequesting was cleared
                    // just above, so the retried call is not blocked.
                    mHandler.postDelayed(requestTask, 1000);
                }
            }
        });
    }

    /**
     * Unlike the instance method, this overload has no in-flight guard, no retry, no AppGlobal
     * write and no main-thread post: the result goes straight to mCallBack on whatever thread the
     * Pomelo callback runs on. The paths above call onReceiveNewState only when parsing gives a
     * non-null state, and call onError otherwise.
     */
    public static void recoverClassState(final String target, final IClassRoomCallback mCallBack) {
        JsonObject objectGroup = new JsonObject();
        objectGroup.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        objectGroup.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        objectGroup.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        objectGroup.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        objectGroup.addProperty("target", target);
        TutorPomeloManager.getInstance().postGroupInfoRecover(objectGroup, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                try {
                    if (pomeloMessage == null) {
                        aliLog("haveResponseMessage", "message==null");
                        mCallBack.onError();
                        return;
                    }
                    JSONObject result = pomeloMessage.getBodyJson();
                    if (result == null) {
                        aliLog("haveResponseMessage", "bodyJson==null");
                        mCallBack.onError();
                        return;
                    }
                    aliLog("haveResponseMessage", result.toString());
                    SeatLog.infoMain("ClassStateRecover", "获取到恢复消息 -> " + result.toString());
                    if (result.getInt("code") == 200) {
                        final JSONObject resultObj = result.getJSONObject("result");
                        ClassStateMessage classState;
                        try {
                            classState = GsonUtils.parseJsonWithGson(resultObj.toString(), ClassStateMessage.class);
                        } catch (Exception e) {
                            aliLog("haveResponseMessage exception ", Log.getStackTraceString(e));
                            e.printStackTrace();
                            classState = null;
                        }
                        // A null state is reported as an error instead of being passed on.
                        if (null == classState) {
                            mCallBack.onError();
                            return;
                        }
                        mCallBack.onReceiveNewState(classState);
                        return;
                    } else {
                        mCallBack.onError();
                    }
                } catch (JSONException e) {
                    aliLog("haveResponseMessage 解析 exception ", Log.getStackTraceString(e));
                    mCallBack.onError();
                    e.printStackTrace();
                    SeatLog.infoMain("ClassStateRecover", "获取到恢复消息解析失败 -> " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                mCallBack.onError();
                aliLog("connectError", "recoverError " + code);
            }
        });
    }


    /**
     * Sends to the Aliyun logger under this class's module and mirrors the entry to the debug log,
     * joining subMod and err without a separator.
     */
    private static void aliLog(final String subMod, final String err) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(subMod).addContent(err).log();
        LogUtil.d(TAG, ()->subMod + err);
    }

    private static final String TAG = "ClassStateRecover";

    /**
     * 将恢复接口中当前学生的称号、步长与胜利次数写入 AppGlobal
     *
     * @param classState the class state
     */
    private void writeAppGlobal(ClassStateMessage classState) {
        // Exceptions thrown anywhere in this method, including a null getStatistics(), are caught
        // by the outer handler and logged.
        try {
            // A missing group, or an empty or null student list, leaves AppGlobal untouched.
            if (classState == null || classState.getGroupInfo() == null || classState.getGroupInfo().getInfoRecover() == null || classState.getGroupInfo().getInfoRecover().isEmpty()) {
                aliLog("writeAppGlobal error", "classState is null or groupInfo is null");
                return;
            }
            for (ClassStateMessage.StudentInfo studentInfo : classState.getGroupInfo().getInfoRecover()) {
                // Only the first entry whose stuId matches the logged-in student is applied; the
                // return below skips any later entries.
                if (studentInfo.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
                    String pinyin = "";
                    String totalWinTitle = "";
                    if (!TextUtils.isEmpty(studentInfo.getStatistics().getTotalWinTitle())) {
                        totalWinTitle = studentInfo.getStatistics().getTotalWinTitle();
                    }
                    // An empty title overwrites the stored one with "", so a title from an earlier
                    // recovery does not survive.
                    AppGlobal.getInstance().getUserInfo().tireOutTitle = totalWinTitle;
                    if (!TextUtils.isEmpty(studentInfo.getStatistics().getTotalWinPinYin())) {
                        pinyin = studentInfo.getStatistics().getTotalWinPinYin();
                    }
                    AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin = pinyin;
                    LogUtil.e(TAG, () -> "设置我的称号..." + AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin);
                    // 发送广播
                    LiveDataBus.get().with("praise_local_title_stored", String.class).setValue(pinyin);
                    if (!TextUtils.isEmpty(studentInfo.getStatistics().getTotalWinStepSize())) {
                        try {
                            // For example, "3" stores 3. An empty or non-numeric value keeps the
                            // previous step size.
                            int totalWinStepSize = Integer.parseInt(studentInfo.getStatistics().getTotalWinStepSize());
                            AppGlobal.getInstance().getUserInfo().totalWinStepSize = totalWinStepSize;
                        } catch (Exception e) {

                        }
                    }
                    // winNum is copied without validation.
                    AppGlobal.getInstance().getUserInfo().winNum = studentInfo.getStatistics().getWinNum();
                    return;
                }
            }
        } catch (Exception e) {
            aliLog("writeAppGlobal error", e.getMessage());
        }
    }
}
