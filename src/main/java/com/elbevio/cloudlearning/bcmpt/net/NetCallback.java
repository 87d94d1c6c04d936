package com.elbevio.cloudlearning.bcmpt.net;

/**
 * The result of one request: onSuccess with the answer's data, or onError with the failure and
 * the text to show. onStart/onSuccess()/onError() are hooks around them (NetDialogCallback shows
 * and hides its loading there).
 */
public abstract class NetCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(ClHttpException e, String msg);

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onError() {
    }
}
