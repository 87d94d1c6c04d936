/*
 * Wraps one popup layer behind a chainable builder: each setter forwards to the layer and returns
 * this wrapper, so a caller sets content, alignment and offsets and ends with show. setPopupLayer
 * must run before any of them, since they call the layer directly, while isShow and dismiss also
 * work with no layer set.
 */
package com.garrora.xol.newclass.online.floatlayer;

import android.view.View;

import com.garrora.xol.newclass.online.floatlayer.layer.BaseLayerManager;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

/**
 * A popup layer a float-layer manager made (its popup layer carries the manager's level), set up in a chain
 * and shown against its anchor. Offsets in dp are turned into pixels by the anchor's display density.
 */
public class PopupViewImpl implements BaseLayerManager.LayerView {
    private PopupLayer mPopupLayer;

    public void setPopupLayer(PopupLayer popupLayer) {
        mPopupLayer = popupLayer;
    }

    public PopupViewImpl contentView(View contentView) {
        mPopupLayer.contentView(contentView);
        return this;
    }

    public PopupViewImpl interceptKeyEvent(boolean intercept) {
        mPopupLayer.interceptKeyEvent(intercept);
        return this;
    }

    public PopupViewImpl inside(boolean inside) {
        mPopupLayer.inside(inside);
        return this;
    }

    public PopupViewImpl outsideInterceptTouchEvent(boolean intercept) {
        mPopupLayer.outsideInterceptTouchEvent(intercept);
        return this;
    }

    public PopupViewImpl direction(Align.Direction direction) {
        mPopupLayer.direction(direction);
        return this;
    }

    public PopupViewImpl horizontal(Align.Horizontal horizontal) {
        mPopupLayer.horizontal(horizontal);
        return this;
    }

    public PopupViewImpl vertical(Align.Vertical vertical) {
        mPopupLayer.vertical(vertical);
        return this;
    }

    public PopupViewImpl offsetXpx(int px) {
        mPopupLayer.offsetXpx(px);
        return this;
    }

    public PopupViewImpl offsetYpx(int px) {
        mPopupLayer.offsetYpx(px);
        return this;
    }

    /**
     * Converts through the anchor's density and rounds to the nearest pixel, e.g. 5.3 dp at
     * density 1.5 is 7.95 and gives 8 px.
     */
    public PopupViewImpl offsetXdp(float dp) {
        return offsetXpx(dp2px(dp));
    }

    public PopupViewImpl offsetYdp(float dp) {
        return offsetYpx(dp2px(dp));
    }

    private int dp2px(float dp) {
        // Needs the layer to have an anchor; the density comes from the anchor's resources, not
        // from a context held here.
        View anchor = mPopupLayer.getAnchor();
        return Math.round(dp * anchor.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows with the layer's animation; call show(false) to make it appear at once.
     */
    public PopupViewImpl show() {
        return show(true);
    }

    public PopupViewImpl show(boolean withAnim) {
        // The layer's own onShow then runs, which is what NavSingleLayerManager's layers use to
        // report this popup to their manager.
        mPopupLayer.show(withAnim);
        return this;
    }

    /** Told when the popup goes out. */
    public PopupViewImpl setOndissmissListener(Layer.OnDismissListener listener) {
        mPopupLayer.onDismissListener(listener);
        return this;
    }

    @Override
    public boolean isShow() {
        return mPopupLayer != null && mPopupLayer.isShow();
    }

    @Override
    public void dismiss() {
        if (mPopupLayer != null) {
            mPopupLayer.dismiss();
        }
    }
}
