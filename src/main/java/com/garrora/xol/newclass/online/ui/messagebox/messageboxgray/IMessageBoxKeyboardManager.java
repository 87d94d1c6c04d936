package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.view.View;

/**
 * A chat box whose keyboard (and emotion panel) the classroom can close from outside, e.g. when the
 * class starts or the navigation bar is touched; view is what asked for it, or null.
 */
public interface IMessageBoxKeyboardManager {
    void requestHideKeyboard(View view);
}
