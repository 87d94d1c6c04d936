/*
 * Base RxJava subscriber that turns each emitted response into one call of onSuccess or onFailed,
 * deciding success from the payload rather than from the transport. onNext accepts this package's
 * BaseResponse, judged by businessException and isResponseCodeSuccess, or the user-center
 * BaseResponse, judged by a zero status code. A null item or any other type fails as a server
 * error. Transport errors arrive at onError, are mapped by ExceptionEngine and also end in
 * onFailed, followed by onComplete.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class NetSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (t == null){
            ClHttpException e = new ClHttpException(HttpErrorEnum.SERVER_ERROR.getCode(), HttpErrorEnum.SERVER_ERROR.getMessage(),null);
            onFailed(e,e.getMessage());
            return;
        }

        // For example, a response with an empty code and a status of "0" takes the status as its
        // code, matches the success set and goes to onSuccess.
        if (t instanceof BaseResponse) { // BaseResponse 作为返回类型
            ClHttpException e = businessException((BaseResponse) t);
            if (e == null){
                onSuccess(t);
            }else {
                onFailed(e, e.getMessage());
            }
        } else if (t instanceof com.garrora.xes.app.usercenter.model.BaseResponse) {
            com.garrora.xes.app.usercenter.model.BaseResponse baseResponse = (com.garrora.xes.app.usercenter.model.BaseResponse)t;
            //成功
            if (baseResponse.getStatusCode() == 0){
                onSuccess(t);
            }else {
                // The exception carries the numeric status as text with the generic server-error
                // message, while the caller receives the server's own msg as the second argument.
                ClHttpException e = new ClHttpException(String.valueOf(baseResponse.getStatusCode()), HttpErrorEnum.SERVER_ERROR.getMessage(),null);
                onFailed(e,baseResponse.getMsg());
            }

        }else {
            ClHttpException e = new ClHttpException(HttpErrorEnum.SERVER_ERROR.getCode(), HttpErrorEnum.SERVER_ERROR.getMessage(),null);
            onFailed(e,e.getMessage());
        }

    }

    /**
     * 解析业务功能是否成功（返回的code），如果不成功则返回与code对应message
     * @param baseResponse
     * @return null 成功，否则返回对应异常
     */
    protected ClHttpException businessException(BaseResponse baseResponse){
        if (baseResponse == null) {
            return new ClHttpException(HttpErrorEnum.SERVER_ERROR.getCode(), HttpErrorEnum.SERVER_ERROR.getMessage(),null);
        } else {
            // An empty code falls back to status for the success test, but the exceptions built
            // below carry the raw code field.
            String responseCode = baseResponse.code;
            if (TextUtils.isEmpty(responseCode)) {
                responseCode = baseResponse.status;
            }
            if (isResponseCodeSuccess(responseCode)) {

            } else {
                LogUtil.e("网络错误",GsonUtil.gson().toJson(baseResponse));
                //后台返回需要弹框的message
                if (!TextUtils.isEmpty(baseResponse.showMessage)) {
                    return new ClHttpException(baseResponse.code, baseResponse.showMessage,baseResponse.data);
                }
                if (!TextUtils.isEmpty(baseResponse.message)) {
                    return new ClHttpException(baseResponse.code, baseResponse.message,baseResponse.data);
                }
                if (!TextUtils.isEmpty(baseResponse.msg)) {
                    return new ClHttpException(baseResponse.code, baseResponse.msg,baseResponse.data);
                }
                return new ClHttpException(baseResponse.code, HttpError.MESSAGE_SERVER_ERROR,baseResponse.data);
            }
        }
        return null;
    }

    /**
     * 判断响应码是否正常
     * @param code
     * @return
     */
    private boolean isResponseCodeSuccess(String code) {
        if (TextUtils.isEmpty(code)){
            return false;
        }
        // Only these six exact strings count as success; a null or empty code is always a failure.
        return "0".equals(code) || "10000".equals(code) || "0000".equals(code) || "00000".equals(code)||"000000".equals(code) || "A00000".equals(code);
    }

    @Override
    public void onError(Throwable e) {
        // 网络错误
        onFailed(ExceptionEngine.handleException(e) , "");
        e.printStackTrace();
        // Calls onComplete after the failure, so an override of it also runs when the stream
        // errors.
        onComplete();
    }

    /**
     * 业务功能失败时调用
     * @param e
     * @param message
     */
    public abstract void onFailed(ClHttpException e, String message);

    /**
     * 业务功能成功时调用
     * @param data
     */
    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {

    }
}
