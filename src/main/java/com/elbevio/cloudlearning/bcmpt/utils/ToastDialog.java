/*
 * Shows custom-layout toasts through one lazily created instance that keeps the last Toast it
 * built. Each show method first cancels that toast, then inflates a layout, sets text, gravity,
 * duration and view, and stores the new Toast, so only the latest message from this class stays on
 * screen. Every method catches and prints its own exceptions, so a failed show does not throw to
 * the caller.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.cloudlearning.bcmpt.R;

import java.lang.ref.SoftReference;

public class ToastDialog {
    /**
     * Last toast built by any show method; cancelToast acts only on this one, so toasts from other
     * sources are untouched.
     */
    private Toast myToast = null;
    private static ToastDialog toastDialog = null;

    private ToastDialog() {

    }

    /**
     * The first call creates the instance; later calls return that same one.
     */
    public static ToastDialog getInstance() {
        if (toastDialog == null) {
            toastDialog = new ToastDialog();
        }
        return toastDialog;
    }

    /**
     * No-op when nothing has been shown yet; exceptions from cancel are printed, not rethrown.
     */
    public void cancelToast() {
        try {
            if (myToast != null) {
                myToast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isClassroom selects a fixed 195 x 98 dp box placed 20 px above centre; otherwise the
     * layout's own size is kept and the toast sits 50 px above centre.
     */
    public void showSimpleTextToast(Context context, String tips, boolean isClassroom) {
        try {
            cancelToast();
            // The context parameter still holds a strong reference here, so get() returns it for
            // every call below.
            SoftReference<Context> softReference = new SoftReference<>(context);
            myToast = new Toast(softReference.get());
            View view = LayoutInflater.from(softReference.get()).inflate(R.layout.bcm_toast_simple_text_layout, null);
            // The listener returns false, so it consumes no touch event.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView toastTipsTextView = view.findViewById(R.id.toast_tips);
            toastTipsTextView.setText(StringUtils.getFiltedNullStr(tips));
            if (isClassroom) {
                RelativeLayout dialogLayout = view.findViewById(R.id.dialog_layout);
                ViewGroup.LayoutParams para = dialogLayout.getLayoutParams();
                para.width = DisplayUtil.dipToPx(softReference.get(), 195);
                para.height = DisplayUtil.dipToPx(softReference.get(), 98);
                dialogLayout.setLayoutParams(para);
                // A negative y offset with CENTER gravity moves the toast up from the screen
                // centre.
                myToast.setGravity(Gravity.CENTER, 0, -20);
            } else {
                myToast.setGravity(Gravity.CENTER, 0, -50);
            }
            myToast.setDuration(Toast.LENGTH_SHORT);
            // The view must be set before show(), since a Toast built with new Toast(context) has
            // no view of its own.
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the non-classroom path above, except the dialog box is forced to WRAP_CONTENT in
     * both directions rather than left at its layout size.
     */
    public void showSimpleTextToast(Context context, String tips) {
        try {
            cancelToast();
            SoftReference<Context> softReference = new SoftReference<>(context);
            myToast = new Toast(softReference.get());
            View view = LayoutInflater.from(softReference.get()).inflate(R.layout.bcm_toast_simple_text_layout, null);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView toastTipsTextView = view.findViewById(R.id.toast_tips);
            toastTipsTextView.setText(StringUtils.getFiltedNullStr(tips));
            RelativeLayout dialogLayout = view.findViewById(R.id.dialog_layout);
            ViewGroup.LayoutParams para = dialogLayout.getLayoutParams();
            para.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogLayout.setLayoutParams(para);

            myToast.setGravity(Gravity.CENTER, 0, -50);
            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to the two-argument showSimpleTextToast except for the LENGTH_LONG duration.
     */
    public void showSimpleTextToastLong(Context context, String tips) {
        try {
            cancelToast();
            SoftReference<Context> softReference = new SoftReference<>(context);
            myToast = new Toast(softReference.get());
            View view = LayoutInflater.from(softReference.get()).inflate(R.layout.bcm_toast_simple_text_layout, null);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView toastTipsTextView = view.findViewById(R.id.toast_tips);
            toastTipsTextView.setText(StringUtils.getFiltedNullStr(tips));
            RelativeLayout dialogLayout = view.findViewById(R.id.dialog_layout);
            ViewGroup.LayoutParams para = dialogLayout.getLayoutParams();
            para.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogLayout.setLayoutParams(para);

            myToast.setGravity(Gravity.CENTER, 0, -50);
            myToast.setDuration(Toast.LENGTH_LONG);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the image layout, with no touch listener or size change, placed exactly at screen
     * centre.
     */
    public void showToastWithImg(Context context, String tips, int imgId) {
        try {
            cancelToast();
            SoftReference<Context> softReference = new SoftReference<>(context);
            myToast = new Toast(softReference.get());
            View view = LayoutInflater.from(softReference.get()).inflate(R.layout.bcm_toast_with_img_layout, null);
            // Zero means no image id was given, so the layout's default image is kept.
            if (imgId != 0) {
                ImageView imageView = view.findViewById(R.id.operate_success);
                imageView.setImageResource(imgId);
            }
            TextView toastTipsTextView = view.findViewById(R.id.toast_tips);
            toastTipsTextView.setText(StringUtils.getFiltedNullStr(tips));
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
