package com.elbevio.cloudlearning.basewebview.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.bcmpt.utils.DestroyDialogNewUtils;

/**
 * The web and learning pages' dialogs: a text toast that closes itself, a notice with one close
 * button, and a question with one or two buttons. Each is registered with DestroyDialogNewUtils,
 * so it is closed when its page is destroyed.
 */
public class DialogNewUtils {
    /** How long the text toast stays before it closes itself. */
    public static final long TOAST_DURATION_MS = 2000;

    private static final DialogNewUtils INSTANCE = new DialogNewUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DialogNewUtils getInstance() {
        return INSTANCE;
    }

    /** A dialog of this layout in the pages' dialog style, closed with its page. */
    protected Dialog create(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.bcm_dialog_style);
        dialog.setContentView(layout);
        DestroyDialogNewUtils.addDialog(dialog);
        return dialog;
    }

    /** Shows tips for TOAST_DURATION_MS, then closes; onDismiss runs once it has closed. */
    public void showSimpleMutipleLineTextToast(Context context, String tips, DialogInterface.OnDismissListener onDismiss) {
        final Dialog dialog = create(context, R.layout.basewebview_dialog_text_toast);
        ((TextView) dialog.findViewById(R.id.toast_tips)).setText(tips == null ? "" : tips);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, TOAST_DURATION_MS);
    }

    /** A notice with one button that closes it and then hands the click on. */
    public void showDialogContentsClosed(Context context, String content, String btnText, boolean cancelable,
                                         View.OnClickListener onClick) {
        showDialogOneOrDoublebtn(context, null, content, false, cancelable, btnText, null, onClick, null);
    }

    /**
     * A question with a first button and, when isDouble, a second one (ids tv_btn_first,
     * tv_btn_second). Either button closes it and hands the click on.
     */
    public void showDialogOneOrDoublebtn(Context context, String title, String content, boolean isDouble, boolean cancelable,
                                         String firstText, String secondText, View.OnClickListener onClick,
                                         DialogInterface.OnDismissListener onDismiss) {
        final Dialog dialog = create(context, R.layout.basewebview_dialog_one_or_double_btn);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        TextView first = dialog.findViewById(R.id.tv_btn_first);
        TextView second = dialog.findViewById(R.id.tv_btn_second);
        first.setText(firstText);
        second.setText(secondText);
        second.setVisibility(isDouble ? View.VISIBLE : View.GONE);
        View.OnClickListener answer = v -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        };
        first.setOnClickListener(answer);
        second.setOnClickListener(answer);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    /**
     * The choice of where a photo comes from: the album (R.id.tv_file), the camera (R.id.tv_camera) or cancel
     * (R.id.tv_cancel); the dialog closes on any of them, then onClick hears the view chosen.
     */
    public void showSelectPhotoDialog(Context context, boolean cancelable, String title, String albumText,
                                      String cameraText, String cancelText, View.OnClickListener onClick) {
        final Dialog dialog = create(context, R.layout.basewebview_dialog_select_photo);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView album = dialog.findViewById(R.id.tv_file);
        TextView camera = dialog.findViewById(R.id.tv_camera);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        album.setText(albumText);
        camera.setText(cameraText);
        cancel.setText(cancelText);
        View.OnClickListener answer = v -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        };
        album.setOnClickListener(answer);
        camera.setOnClickListener(answer);
        cancel.setOnClickListener(answer);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
