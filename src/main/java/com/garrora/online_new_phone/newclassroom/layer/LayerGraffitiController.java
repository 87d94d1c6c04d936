/*
 * Gives the shared graffiti-layer controller its phone views. getViewBinding inflates the phone
 * graffiti layout into the layer container without attaching it, so the root carries the
 * container's layout params and is added elsewhere.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassGraffitiLayerBinding;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerGraffitiController;

/**
 * 涂鸦层: holds the class timer and the grouping timer (BaseLayerGraffitiController).
 */
public class LayerGraffitiController extends BaseLayerGraffitiController<Object, OnlineXolscPhoneSmallClassGraffitiLayerBinding> {

    public LayerGraffitiController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassGraffitiLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassGraffitiLayerBinding.inflate(inflater, layerContainer, false);
    }
}
