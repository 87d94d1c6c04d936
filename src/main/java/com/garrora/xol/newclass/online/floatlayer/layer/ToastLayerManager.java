/*
 * Builds the dialog and popup wrappers for the base manager, with each underlying layer placed at
 * the TOAST level. It also reports SINGLE as the show mode. Each layer hooks its own show and
 * detach callbacks and passes the wrapper back to the manager's onShow and onDetach. This happens
 * after the layer library has run its own handling. One shared instance is created by the holder
 * class the first time getInstance is called.
 */
package com.garrora.xol.newclass.online.floatlayer.layer;

import android.app.Activity;
import android.view.View;

import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;

import per.goweii.anylayer.DecorLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.PopupLayer;

public class ToastLayerManager extends BaseLayerManager {

    /**
     * The JVM initializes Holder only when getInstance first reads INSTANCE, so exactly one
     * manager exists without explicit locking.
     */
    private static class Holder {
        private static final ToastLayerManager INSTANCE = new ToastLayerManager();
    }

    public static ToastLayerManager getInstance() {
        return ToastLayerManager.Holder.INSTANCE;
    }

    @Override
    protected FullScreenViewImpl createDialog(Activity parent) {
        FullScreenViewImpl dialog = new FullScreenViewImpl();
        // An anonymous subclass is needed because the level and lifecycle hooks are overridable
        // methods, not settings.
        dialog.setDialogLayer(new DialogLayer(parent) {
            @Override
            protected DecorLayer.Level getLevel() {
                return Level.TOAST;
            }

            @Override
            public void onShow() {
                // The library's own show handling runs before the manager is told, so the manager
                // sees a fully shown layer.
                super.onShow();
                ToastLayerManager.this.onShow(dialog);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                // Detach reports the same wrapper instance that was created here, letting the
                // manager match it against what it tracked on show.
                ToastLayerManager.this.onDetach(dialog);
            }
        });
        return dialog;
    }

    @Override
    protected PopupViewImpl createPopup(View target) {
        PopupViewImpl popup = new PopupViewImpl();
        popup.setPopupLayer(new PopupLayer(target) {
            @Override
            protected Level getLevel() {
                return Level.TOAST;
            }

            @Override
            public void onShow() {
                super.onShow();
                ToastLayerManager.this.onShow(popup);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                ToastLayerManager.this.onDetach(popup);
            }
        });
        return popup;
    }

    @Override
    public ShowMode getShowMode() {
        return ShowMode.SINGLE;
    }
}
