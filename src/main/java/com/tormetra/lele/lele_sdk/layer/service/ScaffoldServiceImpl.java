/*
 * Concrete scaffold service for the live classroom: it supplies four layer controllers, picks a
 * phone or pad size adapter from the global device type, and looks up the interaction graffiti
 * container inside the root view.
 */
package com.tormetra.lele.lele_sdk.layer.service;

import android.content.Context;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.content.LiveContentLayerController;
import com.tormetra.lele.lele_sdk.layer.encourage.LiveEncourageLayerController;
import com.tormetra.lele.lele_sdk.layer.system.LiveSystemLayerController;
import com.tormetra.lele.lele_sdk.layer.tools.LiveToolsLayerController;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.services.api.ScaffoldService;

import java.util.ArrayList;
import java.util.List;

public class ScaffoldServiceImpl extends AbsScaffoldServiceImpl implements ScaffoldService {
    public ScaffoldServiceImpl(ViewGroup view) {
        super(view);
    }

    @Override
    protected List<LiveLayerController> configLayerController(Context context) {
        // Builds a new list on each call, holding the content, tools, encourage and system layers
        // in that order, and the calculator receives them in this order.
        List<LiveLayerController> layerControllers = new ArrayList<>();
        layerControllers.add(new LiveContentLayerController(context));
        layerControllers.add(new LiveToolsLayerController(context));
        layerControllers.add(new LiveEncourageLayerController(context));
        layerControllers.add(new LiveSystemLayerController(context));
        return layerControllers;
    }

    @Override
    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        // Any device that is not a phone gets the pad adapter.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return new ScaffoldSizePhoneAdapter();
        } else {
            return new ScaffoldSizePadAdapter();
        }
    }

    @Override
    public ViewGroup getInteractionGraffitiContainer() {
        // findViewById returns null if the id is not in the root view's hierarchy.
        return rootView.findViewById(R.id.content_layer_interaction_griffiti);
    }

}
