/*
 * Gives private-chat holders one spin animation for a status icon, kept in a field so each call
 * can cancel the previous spin and reset the rotation before it may start a new one.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class BasePrivateChatMessageHolder extends MessageHolder {
    private ObjectAnimator rotationAnimation;

    public BasePrivateChatMessageHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected void rotationAnimation(View view,boolean start) {
        if (rotationAnimation != null){
            rotationAnimation.cancel();
            view.setRotation(0);
        }
        if (start){
            // With a single value the animator runs from the view's current rotation to 1080
            // degrees, three turns every 3 seconds, repeating until cancelled.
            rotationAnimation = ObjectAnimator.ofFloat(view, "rotation", 360*3);
            rotationAnimation.setDuration(3000);
            rotationAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimation.start();
        }
    }
}
