/*
 * Gives the shared plugin-layer controller the phone plugin layout. getViewBinding inflates it
 * into the container unattached, and getRootView returns that binding's root.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPluginLayerBinding;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerPluginController;

/**
 * 插件层: the teacher's view shows here during my private chat (BaseLayerPluginController).
 */
public class LayerPluginController extends BaseLayerPluginController<Object, OnlineXolscPhoneSmallClassPluginLayerBinding> {

    public LayerPluginController(Context context) {
        super(context);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPluginLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassPluginLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    protected FrameLayout getRootView() {
        // getRoot is returned without a cast, so the plugin layout's root is a FrameLayout. The
        // call reads binding, so it needs the layout inflated first.
        return binding.getRoot();
    }
}
