/*
 * Builds the AI scene's layered scaffold: the constructor creates a content layer controller and
 * then a system layer controller from the root's context, and hands them with the root to a
 * structure calculator that lays them out. The service keeps only the calculator, and release runs
 * the base release before the calculator's release.
 */
package com.tormetra.lele.ai.expression.scaffold;

import android.content.Context;
import android.view.ViewGroup;

import com.tormetra.lele.ai.expression.scaffold.calculator.AIScaffoldStructureCalculator;
import com.tormetra.lele.ai.expression.scaffold.layer.AIContentLayerController;
import com.tormetra.lele.ai.expression.scaffold.layer.AISystemLayerController;
import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.IService;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景脚手架功能
 */
public class AIScaffoldServiceImpl extends AbsService implements IService {

    private final AIScaffoldStructureCalculator mCalculator;

    public AIScaffoldServiceImpl(ViewGroup root) {
        mCalculator = new AIScaffoldStructureCalculator(root, configLayerController(root.getContext()));
    }

    /**
     * The list is handed to the calculator unchanged, with the content layer first and the system
     * layer second.
     */
    private List<LiveLayerController> configLayerController(Context context) {
        List<LiveLayerController> liveLayerControllers = new ArrayList<>();
        liveLayerControllers.add(new AIContentLayerController(context));
        liveLayerControllers.add(new AISystemLayerController(context));
        return liveLayerControllers;
    }

    @Override
    public void release() {
        super.release();
        if (mCalculator != null) {
            mCalculator.release();
        }
    }
}
