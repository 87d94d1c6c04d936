package com.elbevio.cloudlearning.bcmpt.net;

/**
 * A NetSubscriber that hands the answer's data to a NetCallback and runs the callback's hooks
 * around it: onStart when the request starts, onSuccess()/onError() before the result (where
 * NetDialogCallback shows and hides its loading). A null callback just runs the request.
 */
public abstract class LoadingNetSubscriber<R extends BaseResponse<T>, T> extends NetSubscriber<R> {
    private final NetCallback<T> netCallback;

    public LoadingNetSubscriber(NetCallback<T> netCallback) {
        this.netCallback = netCallback;
    }

    @Override
    protected void onStart() {
        if (netCallback != null) {
            netCallback.onStart();
        }
        super.onStart();
    }

    @Override
    public void onSuccess(R data) {
        if (netCallback != null) {
            netCallback.onSuccess();
            netCallback.onSuccess(data.data);
        }
    }

    @Override
    public void onFailed(ClHttpException e, String message) {
        if (netCallback != null) {
            netCallback.onError();
            netCallback.onError(e, message);
        }
    }
}
