package com.garrora.xol.newclass.online.floatlayer.layer;

import android.app.Activity;
import android.view.View;

import com.garrora.xol.newclass.online.floatlayer.FullScreenViewImpl;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the float-layer managers: each manager makes its own full-screen and popup layers (at its own
 * level) and keeps the ones showing; in SINGLE mode a layer that shows closes the others of the manager.
 */
public abstract class BaseLayerManager {

    public enum ShowMode {
        /** One layer of the manager at a time. */
        SINGLE,
        /** Any number of layers at once. */
        MULTIPLE
    }

    /** A layer a manager keeps: it can tell whether it shows and be closed. */
    public interface LayerView {
        boolean isShow();

        void dismiss();
    }

    private final List<LayerView> mShowing = new ArrayList<>();

    protected abstract FullScreenViewImpl createDialog(Activity activity);

    protected abstract PopupViewImpl createPopup(View anchor);

    public ShowMode getShowMode() {
        return ShowMode.MULTIPLE;
    }

    public FullScreenViewImpl getFullScreenImpl(Activity activity) {
        return createDialog(activity);
    }

    public PopupViewImpl getPopupImpl(View anchor) {
        return createPopup(anchor);
    }

    protected void onShow(LayerView layerView) {
        if (getShowMode() == ShowMode.SINGLE) {
            for (LayerView other : new ArrayList<>(mShowing)) {
                if (other != layerView && other.isShow()) {
                    other.dismiss();
                }
            }
        }
        if (!mShowing.contains(layerView)) {
            mShowing.add(layerView);
        }
    }

    protected void onDetach(LayerView layerView) {
        mShowing.remove(layerView);
    }

    /** Forgets the layers the manager keeps (the class screen's teardown: its layers go with the window). */
    public void clean() {
        mShowing.clear();
    }
}
