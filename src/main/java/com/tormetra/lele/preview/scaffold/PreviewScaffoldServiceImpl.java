/*
 * Service that sets up the preview scaffold. It builds a structure calculator over the given view
 * group with two layer controllers, content first and system second. When the service is released,
 * it releases that calculator.
 */
package com.tormetra.lele.preview.scaffold;

import android.content.Context;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.preview.scaffold.calculator.PreviewScaffoldStructureCalculator;
import com.tormetra.lele.preview.scaffold.layer.PreviewContentLayerController;
import com.tormetra.lele.preview.scaffold.layer.PreviewSystemLayerController;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.IService;

import java.util.ArrayList;
import java.util.List;

public class PreviewScaffoldServiceImpl extends AbsService implements IService {
    private final PreviewScaffoldStructureCalculator mCalculator;


    public PreviewScaffoldServiceImpl(ViewGroup viewGroup) {
        mCalculator = new PreviewScaffoldStructureCalculator(viewGroup, configLayerController(viewGroup.getContext()));
    }

    private List<LiveLayerController> configLayerController(Context context) {
        // The calculator receives the controllers in this list order: content first, then system.
        List<LiveLayerController> list = new ArrayList<>();
        list.add(new PreviewContentLayerController(context));
        list.add(new PreviewSystemLayerController(context));
        return list;
    }



    @Override
    public void release() {
        // The base release runs before the calculator is released.
        super.release();
        if (mCalculator != null) {
            mCalculator.release();
        }
    }
}
