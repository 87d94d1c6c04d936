package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

/**
 * The answer of a two-button dialog (the young-mode dialogs of YoungModeDialogUtil): onOk for the
 * positive button, onCancel for the negative one.
 */
public interface DialogCallback {
    void onOk();

    void onCancel();
}
