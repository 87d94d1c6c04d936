package com.garrora.xes.plugin.classgroup.business.fileCloud.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.databinding.ClassgroupViewProgressDialogBinding;

/**
 * A small waiting box in the middle of the screen: a turning spinner over a message (none when the message is
 * empty). Cancellable with the back key when given a cancel listener.
 */
public class ProgressDialog extends android.app.Dialog {

    private final ClassgroupViewProgressDialogBinding binding;

    public ProgressDialog(Context context) {
        super(context, R.style.classgroup_bcm_theme_dialog_alert);
        binding = ClassgroupViewProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    /** Shows the message under the spinner. */
    public void setMessage(CharSequence message) {
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && binding.spinnerImageView.getAnimation() == null) {
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            binding.spinnerImageView.startAnimation(spin);
        }
    }

    /**
     * Makes and shows a waiting box.
     *
     * @param indeterminate  kept for the callers' form: the spinner always turns
     * @param cancelListener when given, the back key cancels the box and tells it
     */
    public static ProgressDialog show(Context context, CharSequence message, boolean indeterminate,
            DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelListener != null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }
}
