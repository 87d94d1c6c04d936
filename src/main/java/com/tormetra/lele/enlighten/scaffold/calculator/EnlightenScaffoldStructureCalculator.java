/*
 * Chooses the phone or tablet size adapter for the base structure calculator. When a calculation
 * ends, it sends the resulting safety-area and courseware rectangles to each registered service
 * that implements ICommon.
 */
package com.tormetra.lele.enlighten.scaffold.calculator;

import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldStructureCalculator;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

/**
 * 启蒙脚手架结构计算器
 */
public class EnlightenScaffoldStructureCalculator extends ScaffoldStructureCalculator {

    private ViewGroup rootView;
    public EnlightenScaffoldStructureCalculator(ViewGroup rootView, List<LiveLayerController> layers) {
        super(rootView, layers);
        this.rootView = rootView;
        // Runs only after super(...) has returned, and sets NORMAL as the starting attention mode.
        handleAttentionModeChanged(AttentionType.NORMAL);
    }


    @Override
    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        // Phones get 4 dp margins and no navigation height, and every other device gets the tablet
        // sizes.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return new EnlightenScaffoldSizePhoneAdapter();
        } else {
            return new EnlightenScaffoldSizePadAdapter();
        }
    }

    @Override
    protected void onCalculateEnd() {
        super.onCalculateEnd();
        List<AbsService> allService = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : allService) {
            // Services that are not ICommon are skipped, and the rest receive both rectangles in
            // the order getAllServices lists them.
            if (service instanceof ICommon) {
                ((ICommon) service).handleSafeCourseWareChanged(getSafetyAreaRectFResult(), getCourseWareRectFResult());
            }
        }
    }
}
