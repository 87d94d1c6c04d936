/*
 * Abstract ConstraintLayout base for message-layer buttons. The interaction display state maps
 * directly to the button's visibility. Attaching a LifecycleOwner forwards it to registerListener,
 * which does nothing here and which subclasses may override.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

/**
 * 消息层的按钮基类
 */
public abstract class MessageLayerButton extends ConstraintLayout {

    public MessageLayerButton(Context context) {
        super(context);
    }

    public MessageLayerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 互动显示状态,控制按钮显隐
     */
    public void setShowWithInteract(boolean showWithInteract) {
        // false uses GONE rather than INVISIBLE, so the button also gives up its layout space.
        setVisibility(showWithInteract ? VISIBLE : GONE);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // registerListener runs on every call, so a subclass that registers observers there
        // registers again each time an owner is set.
        registerListener(owner);
    }

    protected void registerListener(LifecycleOwner owner) {
    }

}
