/*
 * Exposes the enlighten scaffold as a service that delegates all of its work to a structure
 * calculator. The constructor builds that calculator from the given container and an ordered list
 * of layer controllers. Later calls are forwarded to it: full-screen switches become an attention
 * type, and release frees it after the base service is released.
 */
package com.tormetra.lele.enlighten.scaffold.serviceimpl;

import android.content.Context;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.enlighten.scaffold.calculator.EnlightenScaffoldStructureCalculator;
import com.tormetra.lele.enlighten.scaffold.layer.EnlightenContentLayerController;
import com.tormetra.lele.enlighten.scaffold.layer.EnlightenSystemLayerController;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.synenix.services.api.enlighten.IEnlightenScaffoldService;
import com.garrora.service_provider.AbsService;

import java.util.ArrayList;
import java.util.List;

public class EnlightenScaffoldServiceImpl extends AbsService implements IEnlightenScaffoldService {
    private static final String TAG = "EnlightenScaffoldServiceImpl";

    private EnlightenScaffoldStructureCalculator calculator;

    private ViewGroup container;

    public EnlightenScaffoldServiceImpl(ViewGroup container) {
        // The calculator receives the container together with the controllers built from the
        // container's own context, so the layers share that context.
        calculator = new EnlightenScaffoldStructureCalculator(container, configLayerController(container.getContext()));
    }

    /**
     * 加载 Layer 初始化类
     */
    private List<LiveLayerController> configLayerController(Context context) {
        // The order matters: the content layer controller is added first and the system layer
        // second, and the calculator receives them in that order.
        List<LiveLayerController> controllers = new ArrayList<>();
        controllers.add(new EnlightenContentLayerController(context)); // Content Layer
        controllers.add(new EnlightenSystemLayerController(context));  // System Layer

        return controllers;
    }


    @Override
    public void release() {
        super.release();
        if (calculator != null) {
            calculator.release();
        }
    }

    @Override
    public void setFullScreenMode(boolean isFullScreenMode) {
        if (calculator != null) {
            // true maps to ATTENTION and false maps to NORMAL; the calculator reacts to the
            // resulting attention type.
            calculator.handleAttentionModeChanged(isFullScreenMode ? AttentionType.ATTENTION : AttentionType.NORMAL);
        }
    }
}
