package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray;

import android.view.View;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IMessageBoxKeyboardManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the classroom's chat boxes (each registers while it is shown), so the
 * classroom can close their keyboards at once; onRecycle forgets them all when the class ends.
 */
public class MessageBoxKeyboardManager {
    private final CopyOnWriteArrayList<IMessageBoxKeyboardManager> mViews = new CopyOnWriteArrayList<>();

    private MessageBoxKeyboardManager() {
    }

    private static class Holder {
        private static final MessageBoxKeyboardManager INSTANCE = new MessageBoxKeyboardManager();
    }

    public static MessageBoxKeyboardManager getInstance() {
        return Holder.INSTANCE;
    }

    public void registerView(IMessageBoxKeyboardManager view) {
        if (view != null && !mViews.contains(view)) {
            mViews.add(view);
        }
    }

    public void unRegisterView(IMessageBoxKeyboardManager view) {
        mViews.remove(view);
    }

    /** Closes the keyboard of every registered chat box. */
    public void hideKeyBoard() {
        hideKeyBoard(null);
    }

    /** Closes the keyboard of every registered chat box; view is what asked for it. */
    public void hideKeyBoard(View view) {
        for (IMessageBoxKeyboardManager box : mViews) {
            box.requestHideKeyboard(view);
        }
    }

    public void onRecycle() {
        mViews.clear();
    }
}
