/*
 * Wraps the consultant dispatch request and the call-state report, both sent through NetHelper
 * with ids read from PreferenceUtil. The three public dispatch methods differ only in the type
 * code they set (0, 1 or 2). Each hands its request to the shared dispatch method, which turns the
 * response into a success or failed call on the callback. syncAVCallState only logs its outcome. A
 * single instance is created lazily by a nested holder class.
 */
package com.garrora.xes.app.message.session.helper;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.session.model.CallDispatchReq;
import com.garrora.xes.app.message.session.model.CallDispatchRes;
import com.garrora.xes.app.message.session.model.SyncAVCallStateReq;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.plugin.classgroup.net.NetAPI;

import io.reactivex.subscribers.ResourceSubscriber;

public class CallDispatchHelper {

    public static final String TAG = "CallDispatchHelper";

    private CallDispatchHelper() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE once even under concurrent calls.
     */
    private static class InstanceHolder {
        public static final CallDispatchHelper INSTANCE = new CallDispatchHelper();
    }

    public static CallDispatchHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The student id from preferences is sent in the stu_id header. A response with non-null data
     * goes to success. A null response or null data goes to failed with the server message, or
     * with null when there is no response. A network error passes the throwable's message, which
     * can itself be null. A null callback is tolerated and the result is dropped.
     */
    private void dispatch(CallDispatchReq req, DispatchCallback callback) {
        NetHelper.getInstance().request(NetAPI.getEvaluationApis().callDispatch(PreferenceUtil.getStr("student_id"), req),
                new ResourceSubscriber<BaseResponse<CallDispatchRes>>() {
                    @Override
                    public void onNext(BaseResponse<CallDispatchRes> response) {
                        if (null != response && null != response.getData()) {
                            if (null != callback) {
                                callback.success(response.getData());
                            }
                        } else {
                            if (null != callback) {
                                callback.failed(null != response ? response.getMsg() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null != callback) {
                            callback.failed(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void dispatchDetection(DispatchDetectionCallback callback) {
        CallDispatchReq req = new CallDispatchReq();
        req.consultId = PreferenceUtil.getStr("online_consult_id");
        req.type = 0;
        dispatch(req, callback);
        // This log is written right after the request is issued, so it does not wait for or
        // reflect the result.
        LogUtil.i(TAG, "调度检测：" + req.toString());
    }

    public void dispatchConfirm(DispatchConfirmCallback callback) {
        CallDispatchReq req = new CallDispatchReq();
        req.consultId = PreferenceUtil.getStr("online_consult_id");
        req.type = 1;
        dispatch(req, callback);
        LogUtil.i(TAG, "确认调度：" + req.toString());
    }

    /**
     * Takes a DispatchConfirmCallback, the same callback type that dispatchConfirm uses.
     */
    public void dispatchRevert(DispatchConfirmCallback callback) {
        CallDispatchReq req = new CallDispatchReq();
        req.consultId = PreferenceUtil.getStr("online_consult_id");
        req.type = 2;
        dispatch(req, callback);
        LogUtil.i(TAG, "调度回转：" + req.toString());
    }

    /**
     * chatData must be non-null because its account and chat id are read directly. Consult id,
     * student id and session id come from preferences, and type is passed through unchanged.
     */
    public void syncAVCallState(AVChatData chatData, int type) {
        SyncAVCallStateReq req = new SyncAVCallStateReq(PreferenceUtil.getStr("online_consult_id"),
                PreferenceUtil.getStr("student_id"),
                PreferenceUtil.getStr("online_consult_session_id"),
                String.valueOf(chatData.getAccount()),
                String.valueOf(chatData.getChatId()),
                type);

        LogUtil.i(TAG, "拨打电话状态上报 " + req.toString());
        NetHelper.getInstance().request(NetAPI.getEvaluationApis().syncAVCallState(req),
                new ResourceSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (null == response) {
                            LogUtil.i(TAG, "拨打电话状态上报失败");
                            return;
                        }
                        // Only status "0" is logged as success, and any other status is ignored
                        // silently. Because this method takes no callback, its results show up
                        // only in the log.
                        if ("0".equals(response.getStatus())) {
                            LogUtil.i(TAG, "拨打电话状态上报成功：" + response.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i(TAG, "拨打电话状态上报失败：" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Base callback for dispatch results. The two empty subinterfaces only mark which dispatch
     * method a callback is meant for.
     */
    public interface DispatchCallback {
        void success(CallDispatchRes data);

        void failed(String errorMsg);
    }

    public interface DispatchDetectionCallback extends DispatchCallback {
    }

    public interface DispatchConfirmCallback extends DispatchCallback {
    }
}
