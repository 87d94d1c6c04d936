package com.garrora.online_new_phone.newclassroom.wiget;

import android.content.DialogInterface;

import com.garrora.xol.newclass.interact.ui.challenge.view.IAnswerDialogListener;
import com.garrora.xol.newclass.utility.CustomDialog;

/**
 * The phone's answer-sheet dialog listener: a subclass opens its dialog in onOpenDialog and keeps
 * it in customDialog; closing the sheet dismisses that dialog.
 */
public class AnswerDialogListenerAdapter implements IAnswerDialogListener {

    protected CustomDialog customDialog;

    @Override
    public void onOpenDialog(String title, String message, String strCancel, DialogInterface.OnClickListener cancelListener,
                             String strConfrim, DialogInterface.OnClickListener confrimListener) {
    }

    @Override
    public void onCloseDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        customDialog = null;
    }
}
