/*
 * Wraps one dialog layer so a layer manager can track and close it; setDialogLayer has to come
 * first, because contentView and show call straight into the layer.
 */
package com.garrora.xol.newclass.online.floatlayer;

import android.view.View;

import com.garrora.xol.newclass.online.floatlayer.layer.BaseLayerManager;

import per.goweii.anylayer.DialogLayer;

/**
 * A full-screen layer a float-layer manager made (its dialog layer carries the manager's level).
 */
public class FullScreenViewImpl implements BaseLayerManager.LayerView {
    private DialogLayer mDialogLayer;

    public void setDialogLayer(DialogLayer dialogLayer) {
        mDialogLayer = dialogLayer;
    }

    public DialogLayer getDialogLayer() {
        return mDialogLayer;
    }

    public FullScreenViewImpl contentView(View contentView) {
        mDialogLayer.contentView(contentView);
        return this;
    }

    public void show() {
        mDialogLayer.show();
    }

    @Override
    public boolean isShow() {
        // Reports false, and dismiss does nothing, while no dialog layer has been set, so a
        // manager can query any view it tracks.
        return mDialogLayer != null && mDialogLayer.isShow();
    }

    @Override
    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }
}
