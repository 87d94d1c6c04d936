/*
 * Shows custom toasts built from inflated layouts, through one shared instance. Each show method
 * first cancels the toast held in myToast and then builds a new Toast. It inflates the layout,
 * fills in the text, and for showToastWithImg also an image. It then sets the gravity and a short
 * duration, and stores the new toast in myToast, so each new toast replaces the previous one. Any
 * exception during building or showing is caught and printed, and no toast is shown then.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.common.util.ScreenUtil;

import java.lang.ref.SoftReference;

public class NimToastDialog {

    /**
     * The last toast built, kept so that the next show call or cancelToast can dismiss it.
     */
    private Toast myToast = null;
    private static NimToastDialog toastDialog;

    private NimToastDialog() {
    }

    /**
     * Created on the first call and reused afterwards; the instance is never reset.
     */
    public static NimToastDialog getInstance() {
        if (toastDialog == null) {
            toastDialog = new NimToastDialog();
        }
        return toastDialog;
    }

    /**
     * Only cancels the stored toast; myToast still holds its reference afterwards.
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
     * toast
     */
    public void showSimpleTextToast(Context context, String toastString, boolean isShowSingleLine) {
        try {
            cancelToast();
            // The SoftReference is read right after it is created, while the caller still holds
            // context, so get returns that same Context here.
            SoftReference<Context> softContext = new SoftReference<Context>(context);
            myToast = new Toast(softContext.get());
            View view = (View) LayoutInflater.from(softContext.get()).inflate(
                    R.layout.nim_toast_simple_text_layout, null);
            // The listener returns false, so touches on the toast view are not consumed.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView textView = (TextView) view.findViewById(R.id.toast_tips);
            // Null or empty text is shown as an empty string.
            textView.setText(TextUtils.isEmpty(toastString) ? "" : toastString);

            // Single-line mode fixes the box at 195 by 98 dp with a vertical offset of -20 px;
            // otherwise the layout's own size is kept and the offset is -50 px.
            if (isShowSingleLine) {
                RelativeLayout root = (RelativeLayout) view.findViewById(R.id.dialog_layout);
                ViewGroup.LayoutParams mLayoutParams = root.getLayoutParams();
                mLayoutParams.width = ScreenUtil.dip2px(195);
                mLayoutParams.height = ScreenUtil.dip2px(98);
                root.setLayoutParams(mLayoutParams);
                myToast.setGravity(Gravity.CENTER, 0, -20);
            } else {
                myToast.setGravity(Gravity.CENTER, 0, -50);
            }

            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * toast
     */
    public void showSimpleTextToast(Context context, String toastString) {
        try {
            cancelToast();
            SoftReference<Context> softContext = new SoftReference<Context>(context);
            myToast = new Toast(softContext.get());
            View view = (View) LayoutInflater.from(softContext.get()).inflate(
                    R.layout.nim_toast_simple_text_layout, null);
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView textView = (TextView) view.findViewById(R.id.toast_tips);
            // Unlike the three-argument form, this passes null text straight to setText.
            textView.setText(toastString);
            RelativeLayout root = (RelativeLayout) view.findViewById(R.id.dialog_layout);
            ViewGroup.LayoutParams mLayoutParams = root.getLayoutParams();
            // The root wraps its content, which overrides any fixed size given in the layout file.
            mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(mLayoutParams);
            myToast.setGravity(Gravity.CENTER, 0, -50);
            // 0 is the value of Toast.LENGTH_SHORT.
            myToast.setDuration(0);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastWithImg(Context context, String toastString, int imgResId) {
        try {
            cancelToast();
            SoftReference<Context> softContext = new SoftReference<Context>(context);
            myToast = new Toast(softContext.get());
            View view = LayoutInflater.from(softContext.get()).inflate(R.layout.nim_toast_with_img_layout, null);
            // An imgResId of 0 leaves the layout's own image in place.
            if (imgResId != 0) {
                ImageView imageView = (ImageView) view.findViewById(R.id.operate_success);
                imageView.setImageResource(imgResId);
            }
            TextView textView = (TextView) view.findViewById(R.id.toast_tips);
            textView.setText(toastString);
            // Centered with no offset.
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(view);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
