/*
 * Lazily created singleton that returns a new, unshown NewToastImpl on every call and keeps no
 * reference to it, so each caller owns its toast.
 */
package com.garrora.xol.newclass.online.floatlayer.layer;

import android.content.Context;

/**
 * Makes the in-view toasts (NewToastImpl) the system hints show.
 */
public class NewToastLayerManager {
    public static NewToastLayerManager getInstance() {
        return Holder.INSTANCE;
    }

    public NewToastImpl getToastImpl(Context context) {
        return new NewToastImpl(context);
    }

    private static class Holder {
        private static final NewToastLayerManager INSTANCE = new NewToastLayerManager();
    }
}
