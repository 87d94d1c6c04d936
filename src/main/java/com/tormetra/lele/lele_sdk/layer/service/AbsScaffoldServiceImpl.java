/*
 * Builds the scaffold layout calculator for a root view and relays its results to other services.
 * The constructor wires in layer controllers from configLayerController and a size adapter from
 * the subclass's configScaffoldSizeAdapter. When a calculation ends, the safety-area and
 * courseware rects are pushed to every registered service that implements ICommon. Attention-mode
 * changes and release are forwarded to the calculator.
 */
package com.tormetra.lele.lele_sdk.layer.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldStructureCalculator;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.synenix.services.api.ScaffoldService;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

public abstract class AbsScaffoldServiceImpl extends AbsService implements ScaffoldService {
    private static final String TAG = "AbsScaffoldServiceImpl";
    protected View rootView;
    private ScaffoldStructureCalculator calculator;

    public AbsScaffoldServiceImpl(ViewGroup view) {
        rootView = view;
        // configLayerController runs here, inside this constructor, so a subclass override runs
        // before the subclass's own fields are initialised and must not depend on them.
        calculator = new ScaffoldStructureCalculator(view, configLayerController(view.getContext())) {
            @Override
            protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
                return AbsScaffoldServiceImpl.this.configScaffoldSizeAdapter();
            }

            @Override
            protected void onCalculateEnd() {
                super.onCalculateEnd();
                // Each ICommon service receives both rects in one call, and services that do not
                // implement ICommon are skipped.
                List<AbsService> list = ServiceProvider.getInstance().getAllServices();
                for (AbsService service : list) {
                    if (service instanceof ICommon) {
                        ((ICommon) service).handleSafeCourseWareChanged(getSafetyAreaRectFResult(),getCourseWareRectFResult());
                    }
                }
            }
        };
    }

    protected abstract ScaffoldSizeAdapter configScaffoldSizeAdapter();

    /**
     * By default no layer controllers are supplied (null); subclasses override this to provide
     * them.
     */
    protected List<LiveLayerController> configLayerController(Context context) {
        return null;
    }

    @Override
    public void handleAttentionModeChanged(AttentionType attentionType) {
        if (calculator != null) {
            calculator.handleAttentionModeChanged(attentionType);
        }
    }

    @Override
    public void release() {
        super.release();
        if (calculator != null) {
            calculator.release();
        }
    }
}
