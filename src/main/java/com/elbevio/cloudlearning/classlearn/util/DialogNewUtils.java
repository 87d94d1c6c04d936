package com.elbevio.cloudlearning.classlearn.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbevio.cloudlearning.classlearn.R;

/**
 * 课程学习的弹窗：提示、两个按钮的询问（取消 dialog_cancle_txv、确定 dialog_sure_txv）、得分和宝箱奖励
 * （按钮 tv_left_button、tv_right_or_center_button）。The web pages' dialogs (basewebview's DialogNewUtils) with
 * what the course pages add: the text toast and the one-or-two-button question are that class's; each dialog is
 * closed with its page (DestroyDialogNewUtils).
 */
public class DialogNewUtils extends com.elbevio.cloudlearning.basewebview.util.DialogNewUtils {
    private static final DialogNewUtils INSTANCE = new DialogNewUtils();

    public static DialogNewUtils getInstance() {
        return INSTANCE;
    }

    /** A text that closes itself. */
    public void showDialogToast(Context context, String tips) {
        showSimpleMutipleLineTextToast(context, tips, null);
    }

    /** The question with one or two buttons, without a dismiss listener. */
    public void showDialogOneOrDoublebtn(Context context, String title, String content, boolean isDouble, boolean cancelable,
                                         String firstText, String secondText, View.OnClickListener onClick) {
        showDialogOneOrDoublebtn(context, title, content, isDouble, cancelable, firstText, secondText, onClick, null);
    }

    /** A question with two buttons (tv_btn_first, tv_btn_second). */
    public void showDialogDoublebtn(Context context, String title, String content, String firstText, String secondText,
                                    View.OnClickListener onClick) {
        showDialogOneOrDoublebtn(context, title, content, true, true, firstText, secondText, onClick);
    }

    /** A question without title: sureText on dialog_sure_txv, cancelText on dialog_cancle_txv. */
    public void showDialogContentsTwoButton(Context context, String content, String sureText, String cancelText,
                                            boolean cancelable, View.OnClickListener onClick) {
        showTwoButton(context, null, content, cancelText, sureText, cancelable, onClick);
    }

    /** As above; closeOnTouchOutside, and onDismiss hears when it has closed. */
    public void showDialogContentsTwoButton(Context context, String content, String sureText, String cancelText,
                                            boolean cancelable, View.OnClickListener onClick, boolean closeOnTouchOutside,
                                            DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = showTwoButton(context, null, content, cancelText, sureText, cancelable, onClick);
        dialog.setCanceledOnTouchOutside(closeOnTouchOutside);
        dialog.setOnDismissListener(onDismiss);
    }

    /** Where to study: cancelText (dialog_cancle_txv) or sureText (dialog_sure_txv). */
    public void selectGoToClass(Context context, String title, String content, String cancelText, String sureText,
                                View.OnClickListener onClick) {
        showTwoButton(context, title, content, cancelText, sureText, true, onClick);
    }

    private Dialog showTwoButton(Context context, String title, String content, String cancelText, String sureText,
                                 boolean cancelable, View.OnClickListener onClick) {
        final Dialog dialog = create(context, R.layout.classlearn_dialog_two_button);
        setText(dialog.findViewById(R.id.tv_title), title);
        setText(dialog.findViewById(R.id.tv_content), content);
        TextView cancel = dialog.findViewById(R.id.dialog_cancle_txv);
        TextView sure = dialog.findViewById(R.id.dialog_sure_txv);
        cancel.setText(cancelText);
        sure.setText(sureText);
        View.OnClickListener answer = v -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        };
        cancel.setOnClickListener(answer);
        sure.setOnClickListener(answer);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * The score of a finished task (type: the task's kind, 3 a video answer): the points won, the total when won,
     * the message; leftText (tv_left_button, shown when showLeft) and rightText (tv_right_or_center_button).
     */
    public void showDialogYouWin(Context context, int type, boolean isWin, String score, String totalScore, String msg,
                                 DialogInterface.OnDismissListener onDismiss, boolean showLeft, String leftText,
                                 String rightText, View.OnClickListener onClick) {
        String scoreText = isWin ? "+" + score + (TextUtils.isEmpty(totalScore) ? "" : "（共" + totalScore + "）") : "";
        showReward(context, isWin ? "恭喜完成" : "已完成", scoreText, msg, showLeft, leftText, rightText, onDismiss, onClick);
    }

    /** The treasure box of a cleared map: the stars and, when any, the energy won, and the message. */
    public void showMapClearanceNewDialog(Context context, String stars, String message, String energy,
                                          View.OnClickListener onClick) {
        String scoreText = "星星 +" + stars + (TextUtils.isEmpty(energy) ? "" : "  能量 +" + energy);
        showReward(context, "宝箱奖励", scoreText, message, false, "", "领取", null, onClick);
    }

    private void showReward(Context context, String title, String scoreText, String content, boolean showLeft,
                            String leftText, String rightText, DialogInterface.OnDismissListener onDismiss,
                            View.OnClickListener onClick) {
        final Dialog dialog = create(context, R.layout.classlearn_dialog_reward);
        setText(dialog.findViewById(R.id.tv_title), title);
        setText(dialog.findViewById(R.id.tv_score), scoreText);
        setText(dialog.findViewById(R.id.tv_content), content);
        TextView left = dialog.findViewById(R.id.tv_left_button);
        TextView right = dialog.findViewById(R.id.tv_right_or_center_button);
        left.setText(leftText);
        left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        right.setText(rightText);
        View.OnClickListener answer = v -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        };
        left.setOnClickListener(answer);
        right.setOnClickListener(answer);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
