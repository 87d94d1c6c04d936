/*
 * Lays out the AI scene's layers on top of the shared structure calculator. The constructor passes
 * the root and layers to the base and then forces the attention mode to normal. The size adapter
 * is picked by device type, and when a calculation ends the safety and courseware rectangles are
 * pushed to each registered service that implements ICommon.
 */
package com.tormetra.lele.ai.expression.scaffold.calculator;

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

public class AIScaffoldStructureCalculator extends ScaffoldStructureCalculator {

    public AIScaffoldStructureCalculator(ViewGroup root, List<LiveLayerController> layers) {
        super(root, layers);
        //调整为普通状态，AI课程关注力恒为普通态
        handleAttentionModeChanged(AttentionType.NORMAL);
    }

    @Override
    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        // Phone devices get the phone adapter; every other device gets the pad adapter.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return new AIScaffoldSizePhoneAdapter();
        } else {
            return new AIScaffoldSizePadAdapter();
        }
    }
    
    @Override
    protected void onCalculateEnd() {
        super.onCalculateEnd();
        // Walks all registered services on every calculation end and skips those that are not
        // ICommon; both rectangles go out in one call.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof ICommon) {
                ((ICommon)service).handleSafeCourseWareChanged(getSafetyAreaRectFResult(), getCourseWareRectFResult());
            }
        }
    }

}
