/*
 * Gives the shared encourage-layer controller its phone views. getViewBinding inflates the phone
 * encourage layout with the layer container as parent but unattached, so the root gets the
 * container's layout params while adding it is left to the caller.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassEncourageLayerBinding;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerEncourageController;

/**
 * 激励层: the teacher's points, likes and wins (BaseLayerEncourageController) over the phone's
 * encourage layout.
 */
public class LayerEncourageController extends BaseLayerEncourageController<Object, OnlineXolscPhoneSmallClassEncourageLayerBinding> {

    public LayerEncourageController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassEncourageLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassEncourageLayerBinding.inflate(inflater, layerContainer, false);
    }
}
