/*
 * Preview version of the scaffold calculator. It chooses the phone or pad size adapter by device
 * type and applies NORMAL attention mode after construction. After each calculation it pushes the
 * resulting safety-area and courseware rectangles to every registered service that implements
 * ICommon.
 */
package com.tormetra.lele.preview.scaffold.calculator;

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

public class PreviewScaffoldStructureCalculator extends ScaffoldStructureCalculator {

    public PreviewScaffoldStructureCalculator(ViewGroup iRootView, List<LiveLayerController> layerControllers) {
        super(iRootView, layerControllers);
        // Runs only after the base constructor has finished.
        handleAttentionModeChanged(AttentionType.NORMAL);
    }

    @Override
    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        return AppGlobal.getInstance().isPhoneDevice() ? new PreviewScaffoldSizePhoneAdapter() : new PreviewScaffoldSizePadAdapter();
    }

    @Override
    protected void onCalculateEnd() {
        // The base end-of-calculation work runs before the result rectangles are read and sent
        // out.
        super.onCalculateEnd();
        // The service list is fetched again on every calculation, so services registered later
        // also get updates; services that are not ICommon are skipped.
        List<AbsService> absServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : absServices) {
            if(service instanceof ICommon){
            ((ICommon)service).handleSafeCourseWareChanged(getSafetyAreaRectFResult(),getCourseWareRectFResult());
            }
        }
    }
}
