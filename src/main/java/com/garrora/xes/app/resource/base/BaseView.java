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
}
