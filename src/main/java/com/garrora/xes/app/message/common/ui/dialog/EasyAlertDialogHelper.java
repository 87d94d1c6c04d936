package com.garrora.xes.app.message.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garrora.xes.app.resource.dialog.CommonDialog;

/**
 * The message module's confirm dialogs: createOkCancelDiolag builds a dialog with a title (none when empty), a
 * message and the ok and cancel buttons; a button closes the dialog and tells the listener.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static CommonDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                    CharSequence okStr, CharSequence cancelStr, boolean cancelable,
                                                    final OnDialogActionListener listener) {
        final CommonDialog dialog = new CommonDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setContent(message);
        dialog.setCancelable(cancelable);
        dialog.setNegativeButton(cancelStr, (View v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.doCancelAction();
            }
        });
        dialog.setPositiveButton(okStr, (View v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.doOkAction();
            }
        });
        return dialog;
    }
}
