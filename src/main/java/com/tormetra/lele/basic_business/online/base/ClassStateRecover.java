/*
 * Process-wide singleton that asks the class server, over the tutor Pomelo channel, for the
 * current classroom state and the classroom function state, then hands the parsed results to
 * registered listeners. recoverClassState blocks overlapping requests with isRequesting, stores
 * the current student's statistics in AppGlobal, dispatches state on the main-thread handler and
 * retries after connect errors. The static overload makes a one-shot request for a caller-supplied
 * callback without touching shared state. recoverClassFunctionState has its own in-flight flag and
 * updates the global live status before notifying its listeners. onRelease clears all three
 * listener lists and any pending retry, so listeners must register again after it.
 */
package com.tormetra.lele.basic_business.online.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassStateRecover {

    private static final String TAG = "ClassStateRecover";

    /**
     * The Holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialization makes that creation happen once.
     */
    static class Holder {
        public static final ClassStateRecover INSTANCE = new ClassStateRecover();
    }

    private ClassStateRecover() {

    }

    public static ClassStateRecover getInstance() {
        return Holder.INSTANCE;
    }

    // 注册监听器
    private List<IClassRoomStateListener> mCallBacks = new ArrayList<>();
    // 注册功能监听器
    private List<IClassRoomFunctionListener> mFunctionCallBacks = new ArrayList<>();
    // 注册监听器
    private List<IClassRoomItsListener> mItsCallbacks = new ArrayList<>();
    // 状态恢复失败重试
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // Counts onRelease calls, so a request sent before a release schedules no retry after it.
    private int releaseCount = 0;

    /**
     * Clears all three listener lists and cancels every queued handler task, including a pending
     * retry. isRequesting and isFunctionRequesting are not reset, so a request still in flight
     * keeps blocking a new one until its callback clears the flag.
     */
    public void onRelease() {
        releaseCount++;
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }

        mCallBacks.clear();
        mItsCallbacks.clear();
        mFunctionCallBacks.clear();
    }

    /**
     * 注册 课堂功能状态监听器
     */
    public void setClassFunctionStateListener(IClassRoomFunctionListener callBack) {
        // Duplicates are allowed, so registering the same listener twice makes it receive each
        // function state twice.
        mFunctionCallBacks.add(callBack);
    }

    /**
     * 注册 状态监听器
     */
    public void setClassStateListener(IClassRoomStateListener callBack) {
        mCallBacks.add(callBack);
    }

    /**
     * 注册 ITS监听器
     */
    public void setClassItsInfoListener(IClassRoomItsListener callBack) {
        mItsCallbacks.add(callBack);
    }


    public void removeItsInfoListener(IClassRoomItsListener callBack) {
        mItsCallbacks.remove(callBack);
    }
    /**
     * 移除 注册监听器
     */
    public void removeListener(IClassRoomStateListener callBack) {
        mCallBacks.remove(callBack);
    }

    /**
     * Clears only the state listeners; function and its listeners stay registered.
     */
    public void clearListener() {
        mCallBacks.clear();
    }

    /**
     * True from the moment a recoverClassState request is sent until its response or its connect
     * error arrives. While it is set, further calls return without sending anything.
     */
    private boolean isRequesting = false;

    /**
     * Builds the envelope the Pomelo recover call expects: a GET to the class server at urlKey
     * with an empty paramKey. The headerKey carries the teacher, student, live and class ids from
     * AppGlobal, plus target. Each AppGlobal getter used here must return non-null, or this throws
     * a NullPointerException before anything is sent.
     */
    private static JsonObject buildRequestParam(String target, String urlKey) {
        JsonObject headerKey = new JsonObject();
        headerKey.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        headerKey.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        headerKey.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        headerKey.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        headerKey.addProperty("stdClassId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        headerKey.addProperty("target", target);

        JsonObject bodyParam = new JsonObject();
        bodyParam.addProperty("methodKey", "GET");
        bodyParam.addProperty("targetServer", "class");
        bodyParam.addProperty("urlKey", urlKey);
        bodyParam.addProperty("paramKey", "");
        bodyParam.add("headerKey", headerKey);
        return bodyParam;
    }

    /**
     * Retry task posted by connectError. It re-enters recoverClassState, which checks the channel
     * state and the in-flight flag again.
     */
    private Runnable requestTask = () -> recoverClassState();

    /**
     * 恢复课堂状态
     */
    public void recoverClassState() {
        // When the channel is not started, the call only logs and returns. No retry is scheduled
        // here, so nothing in this method calls it again later.
        if (!TutorPomeloManager.getInstance().isStarted()) {
            aliLog("recoverClassState_wait", "recoverDelay:->stuId:" + AppGlobal.getInstance().getUserInfo().stuId);
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        JsonObject bodyParam = buildRequestParam("*", "/classroom/student/v1/lele/student-room/student-list");
        final int releaseAtRequest = releaseCount;
        aliLog("recoverClassState", bodyParam.toString());
        TutorPomeloManager.getInstance().postGroupInfoRecover(bodyParam, new PomeloConnectManager.IPostMessageCallback() {

            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                // The flag is cleared before any parsing, so an early return or a parse failure
                // below still lets the next call send a new request.
                isRequesting = false;
                try {
                    if (message == null) {
                        aliLog("haveResponseMessage", "message==null");
                        return;
                    }
                    JSONObject bodyJson = message.getBodyJson();
                    if (bodyJson == null) {
                        aliLog("haveResponseMessage", "bodyJson==null");
                        return;
                    }
                    aliLog("haveResponseMessage", bodyJson.toString());
                    // getInt throws JSONException when code is missing or not numeric. The outer
                    // catch logs it, and no listener is called.
                    int code = bodyJson.getInt("code");
                    //200-成功
                    if (code == 200) {
                        JSONObject data = bodyJson.optJSONObject("result");
                        // A missing or non-object result ends handling without notifying
                        // listeners.
                        if (data == null || data == JSONObject.NULL) return;
                        ClassStateMessage classStateMessage = null;
                        // A Gson failure is only logged. classStateMessage then stays null, and
                        // the listeners below are still called with null, so every
                        // onReceiveNewState must accept a null message.
                        try {
                            classStateMessage = GsonUtils.parseJsonWithGson(data.toString(), ClassStateMessage.class);
                        } catch (Exception e) {
                            aliLog("haveResponseMessage", " ClassStateMessage error: " + Log.getStackTraceString(e));
                        }
                        if (null != classStateMessage) {
                            writeAppGlobal(classStateMessage);
                        }
                        ClassStateMessage finalClassStateMessage = classStateMessage;
                        // Posted to the main looper, so listeners run on the main thread in
                        // registration order, read from the list when the task runs. A listener
                        // must not add or remove listeners inside onReceiveNewState, because the
                        // for-each over the ArrayList would throw ConcurrentModificationException.
                        mHandler.post(() -> {
                            //消息分发给所有注册的页面或者控件
                            for (IClassRoomStateListener mCallBack : mCallBacks) {
                                mCallBack.onReceiveNewState(finalClassStateMessage);
                            }
                        });
                    }
                } catch (JSONException e) {
                    aliLog("haveResponseMessage", "获取到恢复消息解析失败 -> " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                aliLog("connectError", ", code == " + code);
                isRequesting = false;
                // Only connect errors are retried here, after 1000 ms on the main-thread handler.
                // onRelease cancels a pending retry, and a request sent before it is not retried.
                if (releaseAtRequest == releaseCount) {
                    mHandler.postDelayed(requestTask, 1000);
                }
            }
        });
    }


    /**
     * 单次恢复课堂状态
     */
    public static void recoverClassState(String target, IClassRoomCallback mCallBack) {
        // One-shot variant with a caller-chosen target: it has no in-flight guard, no channel
        // check, no retry and no writes to AppGlobal. Every failure path ends in
        // mCallBack.onError: a non-200 code, missing fields, a Gson failure or a connect error.
        // The callback runs directly inside the Pomelo callback, not through the main handler.
        JsonObject bodyParam = buildRequestParam(target, "/classroom/student/v1/lele/student-room/student-list");
        TutorPomeloManager.getInstance().postGroupInfoRecover(bodyParam, new PomeloConnectManager.IPostMessageCallback() {

            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    if (message == null) {
                        aliLog("haveResponseMessage", "message==null");
                        mCallBack.onError();
                        return;
                    }
                    JSONObject bodyJson = message.getBodyJson();
                    if (bodyJson == null) {
                        aliLog("haveResponseMessage", "bodyJson==null");
                        mCallBack.onError();
                        return;
                    }
                    aliLog("haveResponseMessage", bodyJson.toString());
                    //200-成功
                    int code = bodyJson.getInt("code");
                    if (code == 200) {
                        // Unlike the instance method, a missing result throws here, and the catch
                        // reports it through onError.
                        JSONObject data = bodyJson.getJSONObject("result");
                        ClassStateMessage classStateMessage = null;
                        try {
                            classStateMessage = GsonUtils.parseJsonWithGson(data.toString(), ClassStateMessage.class);
                        } catch (Exception e) {
                            aliLog("haveResponseMessage exception ", Log.getStackTraceString(e));
                            e.printStackTrace();
                        }
                        if (classStateMessage == null) {
                            mCallBack.onError();
                            return;
                        }
                        mCallBack.onReceiveNewState(classStateMessage);
                    } else {
                        mCallBack.onError();
                    }
                } catch (JSONException e) {
                    aliLog("haveResponseMessage 解析 exception ", Log.getStackTraceString(e));
                    mCallBack.onError();
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                mCallBack.onError();
                aliLog("connectError", "recoverError " + code);
            }
        });
    }

    private boolean isFunctionRequesting = false;

    /**
     * 恢复课堂功能状态
     */
    public void recoverClassFunctionState() {
        // Has its own in-flight flag, so a function request and a state request can run at the
        // same time. It does not check whether the channel is started and is not retried after a
        // connect error.
        if (isFunctionRequesting) {
            return;
        }
        isFunctionRequesting = true;

        JsonObject headerKey = new JsonObject();
        headerKey.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        headerKey.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        headerKey.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        headerKey.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);

        JsonObject bodyParam = new JsonObject();
        bodyParam.addProperty("methodKey", "GET");
        bodyParam.addProperty("targetServer", "class");
        bodyParam.addProperty("urlKey", "/classroom/student/v1/lele/student-room/function/student-function-list");
        bodyParam.addProperty("paramKey", "");
        bodyParam.add("headerKey", headerKey);

        TutorPomeloManager.getInstance().postClassFunctionRecover(bodyParam, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                isFunctionRequesting = false;
                try {
                    if (message == null) {
                        aliLog("[recoverClassFunctionState] haveResponseMessage", "message==null");
                        return;
                    }
                    JSONObject bodyJson = message.getBodyJson();
                    if (bodyJson == null) {
                        aliLog("[recoverClassFunctionState] haveResponseMessage", "bodyJson==null");
                        return;
                    }
                    aliLog("[recoverClassFunctionState] haveResponseMessage", bodyJson.toString());
                    //200-成功
                    int code = bodyJson.getInt("code");
                    if (code == 200) {
                        // getJSONObject throws when result is missing; the outer catch logs it
                        // without notifying listeners.
                        JSONObject data = bodyJson.getJSONObject("result");
                        ClassStateFunctionInfo classFunctionInfo = null;
                        try {
                            classFunctionInfo = GsonUtils.parseJsonWithGson(data.toString(), ClassStateFunctionInfo.class);
                        } catch (Exception e) {
                            aliLog("[recoverClassFunctionState] haveResponseMessage exception ", Log.getStackTraceString(e));
                            e.printStackTrace();
                        }
                        if (classFunctionInfo == null) {
                            return;
                        }
                        ClassStateFunctionInfo.LiveStatusData liveStatus = classFunctionInfo.liveStatus;
                        // Only a non-empty status overwrites the global live status, and only when
                        // AppGlobal already holds a classStatus object. A null or empty status
                        // leaves the global value as it is.
                        if (liveStatus != null && !TextUtils.isEmpty(liveStatus.status)) {
                            LogUtil.d(TAG, "[recoverClassFunctionState] haveResponseMessage liveStatus == " + liveStatus.status);
                            ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                            if (classStatusAndConf.classStatus != null) {
                                classStatusAndConf.classStatus.liveStatus = liveStatus.status;
                            }
                        }
                        //消息分发给所有注册的页面或者控件
                        for (IClassRoomFunctionListener mFunctionCallBack : mFunctionCallBacks) {
                            mFunctionCallBack.onReceiveFunctionState(classFunctionInfo);
                        }

                    }
                } catch (JSONException e) {
                    aliLog("[recoverClassFunctionState] haveResponseMessage 解析 exception ", Log.getStackTraceString(e));
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                isFunctionRequesting = false;
                aliLog("recoverClassFunctionState", "[recoverClassFunctionState]connectError: code == " + code);
            }
        });
    }

    /**
     * Sends each message both to the Aliyun log under this class's module and to the local debug
     * log. In the local log, subMode and the message are joined without a separator.
     */
    private static void aliLog(String subMode, String err) {
        AliyunLogManager
                .logger()
                .addMainModule(TAG)
                .addSubModule(subMode)
                .addContent(err)
                .log();
        LogUtil.d(TAG, subMode + err);
    }


    /**
     * Copies the statistics of the first entry whose stuId equals the current user's into
     * AppGlobal's user info. An empty title or pinyin becomes an empty string, and winNum is
     * copied as is. totalWinStepSize is set only when its text parses as an int, so "12" stores
     * 12, while "abc" keeps the previous number. getStatistics must be non-null for the matching
     * entry.
     */
    private void writeAppGlobal(ClassStateMessage classStateMessage) {

        List<ClassStateMessage.StudentInfo> studentInfoList = classStateMessage.getInfoRecover();
        if (studentInfoList == null || studentInfoList.size() == 0) {
            return;
        }
        for (ClassStateMessage.StudentInfo studentInfo : studentInfoList) {
            // Entries for other students are skipped; when none matches, the user info keeps its
            // earlier values.
            if (studentInfo.getStuId() != AppGlobal.getInstance().getUserInfo().stuId) {
                continue;
            }

            String title = studentInfo.getStatistics()
                    .getTotalWinTitle();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            AppGlobal.getInstance().getUserInfo().tireOutTitle = title;

            String pinyin = studentInfo.getStatistics()
                    .getTotalWinPinYin();
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "";
            }
            AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin = pinyin;

            if (!TextUtils.isEmpty(studentInfo.getStatistics()
                    .getTotalWinStepSize())) {
                try {
                    int totalWinStepSize = Integer.parseInt(studentInfo.getStatistics()
                            .getTotalWinStepSize());
                    AppGlobal.getInstance().getUserInfo().totalWinStepSize = totalWinStepSize;
                } catch (Exception e) {

                }

            }

            int winNum = studentInfo.getStatistics()
                    .getWinNum();
            AppGlobal.getInstance().getUserInfo().winNum = winNum;
            // 只处理第一个匹配的学生
            break;
        }
    }

}
