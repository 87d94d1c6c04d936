package com.elbevio.cloudlearning.englishtools.utills.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;
import com.elbevio.cloudlearning.englishtools.R;

/**
 * The English tools' dialogs: the text toast (alone, or as a short dialog that tells when it has gone) and the
 * two-button quit/confirm dialog.
 */
public class DialogUtilsEnglish {
    /** How long the text toast dialog stays before it dismisses itself. */
    private static final long TOAST_DIALOG_MILLIS = 2000;
    private static DialogUtilsEnglish instance;

    public static DialogUtilsEnglish getInstance() {
        if (instance == null) {
            instance = new DialogUtilsEnglish();
        }
        return instance;
    }

    public void showSimpleTextToast(Context context, String tips) {
        ToastDialog.getInstance().showSimpleTextToast(context, tips);
    }

    /**
     * The text shown as a short dialog; onDismiss runs when it has gone (the caller's next step: close the screen,
     * show the error page).
     */
    public void showSimpleTextToast(Context context, String tips, DialogInterface.OnDismissListener onDismiss) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.ent_dialog_transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.bcm_toast_simple_text_layout, null);
        ((TextView) view.findViewById(R.id.toast_tips)).setText(tips == null ? "" : tips);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, TOAST_DIALOG_MILLIS);
    }

    /**
     * A question with a sure and a cancel button (ids ent_btn_dialog_quit_sure / ent_btn_dialog_quit_cancel): either
     * closes the dialog and hands the clicked button to listener.
     */
    public Dialog showQuitDialog(Context context, String title, String subTitle, String sure, String cancel,
                                 View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ent_dialog_transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.ent_dialog_quit, null);
        ((TextView) view.findViewById(R.id.ent_tv_dialog_quit_title)).setText(title);
        TextView sub = view.findViewById(R.id.ent_tv_dialog_quit_sub);
        sub.setText(subTitle);
        sub.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        TextView sureButton = view.findViewById(R.id.ent_btn_dialog_quit_sure);
        TextView cancelButton = view.findViewById(R.id.ent_btn_dialog_quit_cancel);
        sureButton.setText(sure);
        cancelButton.setText(cancel);
        View.OnClickListener click = v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        sureButton.setOnClickListener(click);
        cancelButton.setOnClickListener(click);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
