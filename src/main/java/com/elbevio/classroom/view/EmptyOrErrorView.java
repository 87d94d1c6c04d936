/*
 * Shows a status panel made of an image, a tip text and a button, inflated from one layout. Each
 * setter fills the same three views. setEmptyWitBtn uses the caller's values and shows the button,
 * setEmptyNotWitBtn hides the button, and setNetError shows a server-error image with texts chosen
 * by whether the network is up.
 */
package com.elbevio.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.classroom.R;

public class EmptyOrErrorView extends LinearLayout {

    private Context mContext;
    private ImageView imageView;
    private TextView textView;
    private TextView btnClick;

    public EmptyOrErrorView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyOrErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyOrErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // When a root is given, inflate attaches the layout to this view and returns it, so the
        // lookups search this layout.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.classroom_view_empty_error, this);
        imageView = mView.findViewById(R.id.course_img_status);
        textView = mView.findViewById(R.id.class_empty_text);
        btnClick = mView.findViewById(R.id.class_empty_btn);
    }

    public void setEmptyWitBtn(int resId, String tipContent, String btnText, OnClickListener listener) {
        if (imageView != null) {
            // The image is set as the view's background, not as its image content.
            imageView.setBackgroundResource(resId);
        }
        if (textView != null) {
            textView.setText(tipContent);
        }
        if (btnClick != null) {
            btnClick.setText(btnText);
            btnClick.setOnClickListener(listener);
            btnClick.setVisibility(VISIBLE);
        }
    }

    public void setEmptyNotWitBtn(int resId, String tipContent) {
        if (imageView != null) {
            imageView.setBackgroundResource(resId);
        }
        if (textView != null) {
            textView.setText(tipContent);
        }
        if (btnClick != null) {
            // setEmptyWitBtn and setNetError make the button visible again after this call.
            btnClick.setVisibility(GONE);
        }
    }

    public void setNetError(OnClickListener listener) {
        if (imageView != null) {
            imageView.setBackgroundResource(R.drawable.commonbusiness_bg_common_server_error);
        }
        if (textView != null) {
            // With the network up, the failure is shown as a system error with a retry label; with
            // no network it shows the not-available message with a refresh label. The button texts
            // are set only inside the textView null check.
            if (NetworkUtil.isNetAvailable(mContext)) {
                textView.setText(mContext.getResources().getString(R.string.classroom_system_error));
                if (btnClick != null) {
                    btnClick.setText(mContext.getResources().getString(R.string.classroom_retry_load));
                }
            } else {
                textView.setText(mContext.getResources().getString(R.string.classroom_net_not_available));
                if (btnClick != null) {
                    btnClick.setText(mContext.getResources().getString(R.string.classroom_refresh_retry));
                }
            }
        }
        if (btnClick != null) {
            // The button is shown after either branch and runs the caller's listener.
            btnClick.setOnClickListener(listener);
            btnClick.setVisibility(VISIBLE);
        }
    }

    public void setMarginTop(int px) {
        if (imageView != null) {
            // The cast needs the image's layout params to be LinearLayout.LayoutParams; otherwise
            // it throws ClassCastException.
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            // The value goes through dip2px, so it is treated as dp: 16 becomes 48 px at density
            // 3.
            layoutParams.topMargin = ScreenUtil.dip2px(mContext, px);
            imageView.setLayoutParams(layoutParams);
        }
    }
}
