/*
 * Reports taps on this image view while it is disabled, so a caller can react, for example by
 * explaining why the action is unavailable.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class DisClickImageView extends androidx.appcompat.widget.AppCompatImageView {
    public DisEnableOnClickListener disEnableOnClickListener;

    public DisClickImageView(Context context) {
        super(context);
    }

    public DisClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, so a gesture fires the listener at most once, and a cancelled
        // gesture never fires it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!this.isEnabled() && disEnableOnClickListener != null){
                disEnableOnClickListener.onClick();
            }
        }
        // The normal touch handling still runs, so enabled-state behaviour is unchanged.
        return super.onTouchEvent(event);
    }

    public void setDisEnableOnClickListener(DisEnableOnClickListener onClickListener) {
        disEnableOnClickListener = onClickListener;
    }

    public interface DisEnableOnClickListener {
        void onClick();
    }
}
