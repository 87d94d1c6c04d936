package com.garrora.xes.app.resource.base;

import android.view.View;

/** The states an MVP screen shows: content, loading, empty, error; and a message. */
public interface BaseView {
    void showErrorMsg(String msg);

    void stateError();

    void stateError(String msg, int imgResource, String detailMsg);

    void stateError(String msg, int imgResource, String detailMsg, View.OnClickListener listener);

    void stateEmpty();

    void stateEmpty(String msg, int imgResource);

    void stateLoading();

    void stateLoading(String msg);

    void stateMain();

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    /** The loading state, shown only if nothing else is shown within delayTimeMillis. */
    void delayStateLoading(long delayTimeMillis);

    void delayStateLoading(String msg, long delayTimeMillis);

    /** The loading dialog, shown only if still wanted after delayTimeMillis. */
    void delayShowLoadingDialog(long delayTimeMillis);

    void delayShowLoadingDialog(String msg, long delayTimeMillis);

    void delayShowLoadingDialogNoBack(String msg, long delayTimeMillis);

    /** Cancels a pending delayed loading and hides the dialog. */
    void delayHideLoadingDialog();

    /** Cancels a pending delayed loading and shows the content. */
    void delayStateMain();
}
