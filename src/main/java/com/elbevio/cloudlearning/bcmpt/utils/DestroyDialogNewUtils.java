package com.elbevio.cloudlearning.bcmpt.utils;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Dialogs opened by the cloud-learning pages, dismissed together when a page is destroyed. */
public class DestroyDialogNewUtils {
    private static final List<WeakReference<Dialog>> DIALOGS = new ArrayList<>();

    public static synchronized void addDialog(Dialog dialog) {
        DIALOGS.add(new WeakReference<>(dialog));
    }

    /** Dismisses every registered dialog still showing and forgets them all. */
    public static synchronized void destroyDialpgUtils() {
        for (WeakReference<Dialog> ref : DIALOGS) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                    // its window is already gone
                }
            }
        }
        DIALOGS.clear();
    }
}
