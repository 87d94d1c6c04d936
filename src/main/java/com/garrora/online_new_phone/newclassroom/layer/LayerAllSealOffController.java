/*
 * Gives the all-seal-off layer its phone layout, using the layout's generated view binding. All
 * other behaviour comes from BaseLayerAllSealOffController, because onCreatedView and onBindView
 * only call their super versions.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassAllSealoffLayerBinding;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerAllSealOffController;

/**
 * 全员封麦页面
 */
public class LayerAllSealOffController extends BaseLayerAllSealOffController<Object, OnlineXolscPhoneSmallClassAllSealoffLayerBinding> {

    private static final String TAG = "LayerAllSealOffControll";

    @Override
    protected OnlineXolscPhoneSmallClassAllSealoffLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        // Passing false inflates the root with layerContainer's layout params, but this call does
        // not add the root to the container.
        return OnlineXolscPhoneSmallClassAllSealoffLayerBinding.inflate(inflater, layerContainer, false);
    }

    public LayerAllSealOffController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View contentView) {
        super.onCreatedView(contentView);
    }

    @Override
    protected void onBindView(Object resource) {
        super.onBindView(resource);
    }
}
