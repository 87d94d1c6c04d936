/*
 * Provides one shared manager that builds full-screen dialogs and popups, both placed at the toast
 * layer level. Each create method wraps a new AnyLayer layer in its view wrapper. An anonymous
 * subclass of that layer reports its own show and detach to the manager's onShow and onDetach
 * hooks, passing the same wrapper. The manager reports its show mode as SINGLE.
 */
package com.tormetra.lele.basic_business.online.floatlayer.layer;

import android.app.Activity;
import android.view.View;

import com.tormetra.lele.basic_business.online.floatlayer.FullScreenViewImpl;
import com.tormetra.lele.basic_business.online.floatlayer.PopupViewImpl;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.PopupLayer;

public class ToastLayerManager extends BaseLayerManager {
    /**
     * The JVM initializes Holder only on the first call, so the single instance is built lazily
     * and then reused.
     */
    public static ToastLayerManager getInstance() {

        return Holder.INSTANCE;
    }

    @Override
    protected FullScreenViewImpl createDialog(Activity activity) {
        final FullScreenViewImpl fullScreenView = new FullScreenViewImpl();
        // fullScreenView is final so the anonymous layer can capture it and pass this exact
        // wrapper to the manager's callbacks.
        fullScreenView.setDialogLayer(new DialogLayer(activity) {
            @Override
            protected Level getLevel() {
                return Level.TOAST;
            }

            @Override
            public void onShow() {
                // super runs first so the layer finishes its own show work before the manager is
                // notified; onDetach follows the same order.
                super.onShow();
                ToastLayerManager.this.onShow(fullScreenView);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                ToastLayerManager.this.onDetach(fullScreenView);
            }
        });
        return fullScreenView;
    }

    @Override
    protected PopupViewImpl createPopup(View activity) {
        final PopupViewImpl popupView = new PopupViewImpl();
        // Mirrors createDialog: the popup layer is anchored to the given view and forwards its
        // show and detach with popupView.
        popupView.setPopupLayer(new PopupLayer(activity) {
            @Override
            protected Level getLevel() {
                return Level.TOAST;
            }

            @Override
            public void onShow() {
                super.onShow();
                ToastLayerManager.this.onShow(popupView);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                ToastLayerManager.this.onDetach(popupView);
            }
        });
        return popupView;
    }

    @Override
    public ShowMode getShowMode() {
        return ShowMode.SINGLE;
    }

    private static class Holder {
        private static final ToastLayerManager INSTANCE = new ToastLayerManager();
    }
}
