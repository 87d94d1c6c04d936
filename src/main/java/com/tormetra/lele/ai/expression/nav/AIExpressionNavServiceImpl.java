/*
 * Builds the AI expression navigation bar inside a caller-supplied container and offers it as a
 * service. The constructor inflates the layout, attaches it and wires the bar's exit callback, so
 * the handle methods act on a bar that already exists. Release removes that callback from the bar.
 */
package com.tormetra.lele.ai.expression.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.nav.view.AiExpressionNavBarView;
import com.tormetra.lele.ai.expression.track.AiTrackReportLogic;
import com.synenix.services.api.ai.IAIExpressionNavService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.garrora.service_provider.AbsService;

public class AIExpressionNavServiceImpl extends AbsService implements IAIExpressionNavService {
    private ViewGroup container;
    private FragmentActivity activity;
    private AiExpressionNavBarView navBarView;

    public AIExpressionNavServiceImpl(ViewGroup container) {
        this.container = container;
        // The container's context must be a FragmentActivity; any other context makes this cast
        // throw.
        this.activity = (FragmentActivity) container.getContext();
        init();
    }

    private void init() {
        // attachToRoot is false, so the view is added by hand on the next line.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.lele_ai_expression_system_nav_layout, container, false);
        // add view到container中
        container.addView(rootView);

        navBarView = rootView.findViewById(R.id.nav_bar_view);
        navBarView.setListener(new AiExpressionNavBarView.NavigationListener() {
            @Override
            public void onRefresh() {
                AiExpressionNavBarView.NavigationListener.super.onRefresh();
            }

            @Override
            public void onExit() {
                // Exit records the back-click tracking event first, then asks the course info
                // service, when one is registered, for its record status.
                AiTrackReportLogic.goBackClickTrack();
                IAiCourseInfoService aiCourseInfoService = findService(IAiCourseInfoService.class);
                if (aiCourseInfoService != null) {
                    aiCourseInfoService.getRecordStatus();
                }
            }
        });
    }

    @Override
    public void handleAutoNav() {
       if(null!=navBarView) navBarView.setAutoNavigationBar();
    }

    @Override
    public void handleNavTitle(String title) {
        if(null!=navBarView) navBarView.setTitleTV(title);
    }

    @Override
    public void handleNavTitleWithLabel(String title,String leveTag,boolean settlement) {
        // The argument order differs here: the bar takes the label before the title.
        if(null!=navBarView) navBarView.setLabTitle(leveTag,title,settlement);
    }

    @Override
    public void release() {
        super.release();
        if(null!=navBarView) navBarView.clearListener();
    }


}
