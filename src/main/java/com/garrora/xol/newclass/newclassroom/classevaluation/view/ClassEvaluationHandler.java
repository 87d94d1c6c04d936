/*
 * Turns messages from the H5 evaluation page into calls on an IClassEvaluationListener.
 * getInstance makes one instance per bridge name. That fixed handlerName, not the payload, picks
 * the switch branch for every message the instance receives. The listener is attached later
 * through setCallBack, so until then messages are only logged. Most branches also write the
 * payload to logcat and to the Aliyun log via aliyunLog.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation.view;

import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;

/**
 * 课中评价H5与native交互信息
 */
public class ClassEvaluationHandler implements BridgeHandler {
    /**
     * Also used as the main module of every Aliyun log entry written here.
     */
    private static final String TAG = "ClassEvaluationHandler";

    /**
     * Fixed at construction. A name with no matching case falls through to default and is ignored.
     */
    private String handlerName = "";

    /**
     * Stays null until setCallBack is called, so every branch checks it before use.
     */
    private IClassEvaluationListener mCallBack;


    private ClassEvaluationHandler(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Only the load-success and launch-fail branches look at the payload.
        switch (handlerName) {
            case "evaluateInLessonLoadingSuccess": {
                aliyunLog("handler ", "收到evaluateInLessonLoadingSuccess数据 " + data);
                Log.d(TAG, "收到js evaluateInLessonLoadingSuccess 的数据：" + data);
                // The page counts as loaded only if the payload contains the substring "flag". Any
                // other payload is logged but not forwarded.
                if (data.contains("flag")) {
                    if (mCallBack != null) {
                        mCallBack.onLoadSuccess();
                    }
                }
            }
            break;
            case "estimate_type_click": {
                if (mCallBack != null) {
                    mCallBack.onTypeClick();
                }
            }
            break;
            case "evaluateSubmitSuccess": {
                aliyunLog("handler ", "收到js evaluateSubmitSuccess数据 " + data);
                Log.d(TAG, "收到js evaluateSubmitSuccess 的数据：" + data);
                if (mCallBack != null) {
                    mCallBack.onSubmitSuccess();
                }
            }
            break;
            case "evaluateSubmitFail": {
                aliyunLog("handler ", "收到js evaluateSubmitFail数据 " + data);
                if (mCallBack != null) {
                    mCallBack.onSubmitFail();
                }
                Log.d(TAG, "收到js evaluateSubmitFail 的数据：" + data);

            }
            break;
            case "evaluateInLessonCloseWebview": {
                if (mCallBack != null) {
                    mCallBack.onClose();
                }
                // Unlike the other branches, this one leaves the payload out of the Aliyun entry.
                aliyunLog("handler ", "收到evaluateInLessonCloseWebview数据 ");
                Log.d(TAG, "收到js evaluateInLessonCloseWebview 的数据：" + data);
            }
            break;
            case "estimatePageLaunchFail": {
                aliyunLog("handler ", "收到js estimatePageLaunchFail数据 " + data);
                if (mCallBack != null) {
                    // The raw payload becomes the error message that the listener reports.
                    mCallBack.onLoadError(data);
                }
            }
            break;

            default:
                break;
        }
    }


    public IClassEvaluationListener getCallBack() {
        return mCallBack;
    }

    public void setCallBack(IClassEvaluationListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Returns a new instance on each call, so every registered name gets its own handler and
     * callback slot.
     */
    public static ClassEvaluationHandler getInstance(String handlerName) {
        return new ClassEvaluationHandler(handlerName);
    }


    /**
     * Builds a fresh model per entry, with TAG as main module and the caller's strings as sub
     * module and content.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
