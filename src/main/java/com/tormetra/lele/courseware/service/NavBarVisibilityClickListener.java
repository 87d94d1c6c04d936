/*
 * Handles a test-panel button that flips the forced navigation bar visibility and publishes it
 * through the outward view model.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.elbevio.basedatasupport.asm.MethodAgent;

class NavBarVisibilityClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;
    boolean visibility;

    NavBarVisibilityClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
        // Starts hidden, so the first click posts true, the second false, and so on.
        visibility = false;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        visibility = !visibility;
        ToOuterCommunicateViewModel toInnerCommunicateVM = ViewModelProviders.of(outer.activity).get(ToOuterCommunicateViewModel.class);
        // setValue must run on the main thread, which is where click callbacks arrive.
        toInnerCommunicateVM.forceNavBarVisibility.setValue(visibility);
    }
}
