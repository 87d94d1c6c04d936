/*
 * Puts the drawing surface into the graffiti root container. bindVm initializes the draw VM first,
 * then adds either the VM's whiteboard view, wrapped in a new FrameLayout, or a canvas view
 * created by the engine, filling the container in both cases.
 */
package com.garrora.online.graffiti.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.vm.GraffitiDrawVm;
import com.garrora.xol.base.business.global.AppGlobal;

public class GraffitiDrawHolder {


    private GraffitiDrawVm graffitiDrawVm;
    private final FragmentActivity context;

    GraffitiDrawHolder(FragmentActivity context) {

        this.context = context;
    }

    void bindVm(GraffitiDrawVm graffitiDrawVm, FrameLayout graffitiRootView) {
        this.graffitiDrawVm = graffitiDrawVm;
        graffitiDrawVm.init();
        //添加引擎画布
        createAndAddGraffiti(graffitiRootView);
    }

    private void createAndAddGraffiti(FrameLayout graffitiRootView) {
        //white_board
        if (AppGlobal.getInstance().getIsWhiteBoardType()) {
            FrameLayout graffitiWhiteBorad = graffitiDrawVm.getWhiteBoardView();
            // A view may have only one parent, so it is detached from any earlier container before
            // it is added again.
            if (graffitiWhiteBorad.getParent() != null) {
                ((ViewGroup) graffitiWhiteBorad.getParent()).removeView(graffitiWhiteBorad);
            }
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.addView(graffitiWhiteBorad, new FrameLayout.LayoutParams(-1, -1));
            graffitiRootView.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        } else {
            // Each bind creates a fresh canvas view from the engine.
            graffitiRootView.addView(graffitiDrawVm.getEngine().createCanvasView(context), new FrameLayout.LayoutParams(-1, -1));
        }
    }

}
