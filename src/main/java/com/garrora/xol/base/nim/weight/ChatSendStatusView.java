/*
 * Image view that shows a message's send state: status 1 shows a spinning loading icon, status 2 a
 * warning icon, and any other value clears the image and stops the spin. The initial state can
 * come from the imgStatus XML attribute. A tap in status 2 switches back to loading and notifies
 * the listener.
 */
package com.garrora.xol.base.nim.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrora.xol.base.nim.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChatSendStatusView extends AppCompatImageView implements View.OnClickListener {

    public OnListener onListener;

    private RotateAnimation animation;
    private int status;

    public ChatSendStatusView(Context context) {
        this(context, null);
    }

    public ChatSendStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSendStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OnLine_Chat_Message_status_view);
        // The status is only applied when the attribute is present; otherwise status stays 0 and
        // no image is set.
        if (array.hasValue(R.styleable.OnLine_Chat_Message_status_view_imgStatus)) {
            int imgStatus = array.getInteger(R.styleable.OnLine_Chat_Message_status_view_imgStatus, 1);
            status = imgStatus;
            setStatus(imgStatus);
        }
        array.recycle();
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == 1) {
            setImageResource(R.drawable.online_icon_chat_loading);
        } else if (status == 2) {
            setImageResource(R.drawable.online_icon_chat_warning);
        } else {
            setImageDrawable(null);
        }
        if (status == 1) {
            startAnima();
        }else {
            stopAnima();
        }
    }

    private void stopAnima() {
        if (animation != null){
            animation.cancel();
        }
    }

    /**
     * The animation object is created once and reused. It turns a full circle about the view's
     * centre every 2000 ms, at a linear pace, and repeats until stopAnima cancels it.
     */
    private void startAnima() {
        if (animation == null) {
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        startAnimation(animation);
        animation.start();
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // With MethodAgent.trackSwitch set, the click is only reported and no status change
        // happens.
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Clicks in any other status, or without a listener, are ignored; setStatus(1) runs first
        // so the spinner shows before the callback.
        if (onListener != null && status == 2) {
            setStatus(1);
            onListener.onWarningClick();
        }
    }

    public interface OnListener {
        void onWarningClick();
    }
}
