/*
 * Shared layer manager for navigation-bar hints whose layers report their own lifecycle back to
 * it: each layer it makes calls the base onShow when it appears and onDetach when it leaves.
 * Because the show mode is SINGLE, showing hint B while hint A is up makes the base dismiss A,
 * whose onDetach then drops A from the showing list.
 */
package com.garrora.xol.newclass.online.floatlayer.layer;

import android.app.Activity;
import android.view.View;

import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.PopupLayer;

/**
 * Singleton manager of the navigation bar's hint layers: one at a time (show mode SINGLE), so a new
 * hint closes the one shown.
 */
public class NavSingleLayerManager extends BaseLayerManager {
    public static NavSingleLayerManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    protected FullScreenViewImpl createDialog(Activity activity) {
        final FullScreenViewImpl fullScreenView = new FullScreenViewImpl();
        // The anonymous layer calls super first, so the layer finishes its own show or detach
        // before the manager reacts; the wrapper is captured as a final local because the wrapper
        // is what the manager tracks, not the raw layer.
        fullScreenView.setDialogLayer(new DialogLayer(activity) {
            @Override
            public void onShow() {
                super.onShow();
                NavSingleLayerManager.this.onShow(fullScreenView);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                NavSingleLayerManager.this.onDetach(fullScreenView);
            }
        });
        return fullScreenView;
    }

    @Override
    protected PopupViewImpl createPopup(View anchor) {
        final PopupViewImpl popupView = new PopupViewImpl();
        popupView.setPopupLayer(new PopupLayer(anchor) {
            @Override
            public void onShow() {
                super.onShow();
                NavSingleLayerManager.this.onShow(popupView);
            }

            @Override
            public void onDetach() {
                super.onDetach();
                NavSingleLayerManager.this.onDetach(popupView);
            }
        });
        return popupView;
    }

    @Override
    public ShowMode getShowMode() {
        return ShowMode.SINGLE;
    }

    private static class Holder {
        private static final NavSingleLayerManager INSTANCE = new NavSingleLayerManager();
    }
}
