/*
 * Requests two sets of classroom recovery data: the student-related state, keyed by stuId, and the
 * function state. Each response string is parsed with Gson into its model class, and the callback
 * receives either the parsed object or an error message.
 */
package com.tormetra.lele.basic_business.online.logic;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.ClassStateMessage;

/**
 * 获取课堂需要恢复的状态数据
 */
public class ClassStateRecoverLogic {

    /**
     * These handlers call the callback without a null check, so callers must pass a non-null
     * callback.
     */
    public interface RecoverStateCallBack<T> {
        void onSuccess(T t);

        void onError(String message);
    }

    /**
     * stuId is passed to getRecoverStudentList as given; nothing is read from AppGlobal here.
     */
    public static void getClassroomRecoverData(String stuId, final RecoverStateCallBack<ClassStateMessage> callBack) {
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getRecoverStudentList(stuId)
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String jsonString) {
                                LogUtil.d("[getClassroomRecoverData] result == " + jsonString);
                                ClassStateMessage classStateMessage = GsonUtils.parseJsonWithGson(jsonString, ClassStateMessage.class);
                                // A null parse result is reported as a parse error ("数据解析异常") and
                                // onSuccess is skipped, so onSuccess only ever receives a non-null
                                // message.
                                if (classStateMessage == null) {
                                    callBack.onError("数据解析异常");
                                    return;
                                }
                                callBack.onSuccess(classStateMessage);
                            }


                            @Override
                            public void onErr(Throwable t) {
                                LogUtil.d("[getClassroomRecoverData] t == " + t);
                                // Network failures reach the same onError as parse failures, and
                                // the message is null when the Throwable carries none.
                                callBack.onError(t.getMessage());
                            }
                        });
    }

    /**
     * Follows the same flow as getClassroomRecoverData but takes no id argument and parses into
     * ClassStateFunctionInfo.
     */
    public static void getClassroomFunctionRecoverData(final RecoverStateCallBack<ClassStateFunctionInfo> callBack) {
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getRecoverStudentFunctionList()
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String jsonString) {
                                LogUtil.d("[getClassroomFunctionRecoverData] result == " + jsonString);
                                ClassStateFunctionInfo functionInfo = GsonUtils.parseJsonWithGson(jsonString, ClassStateFunctionInfo.class);
                                if (functionInfo == null) {
                                    LogUtil.d("[getClassroomFunctionRecoverData] functionInfo == " + functionInfo);
                                    callBack.onError("数据解析异常");
                                    return;
                                }
                                callBack.onSuccess(functionInfo);
                            }

                            @Override
                            public void onErr(Throwable t) {
                                LogUtil.d("[getClassroomFunctionRecoverData] t == " + t);
                                callBack.onError(t.getMessage());
                            }
                        });
    }


}
