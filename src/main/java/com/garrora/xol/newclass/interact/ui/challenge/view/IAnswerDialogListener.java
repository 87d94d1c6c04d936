package com.garrora.xol.newclass.interact.ui.challenge.view;

import android.content.DialogInterface;

/**
 * Opens and closes the answer sheet's confirm dialog for its host: the sheet hands over the
 * texts and both buttons' actions, and asks for the dialog to be closed when the sheet closes.
 */
public interface IAnswerDialogListener {

    void onOpenDialog(String title, String message, String strCancel, DialogInterface.OnClickListener cancelListener,
                      String strConfrim, DialogInterface.OnClickListener confrimListener);

    void onCloseDialog();
}
