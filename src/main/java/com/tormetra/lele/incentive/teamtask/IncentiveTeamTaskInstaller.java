/*
 * Puts one TeamIncentiveProgressPanelView into the supplied FrameLayout at construction. Data,
 * refresh, group id, invert and visibility calls are then forwarded to that panel. Each forwarding
 * method does nothing when no panel was created, which happens when the container is null.
 * releaseView empties the container but keeps the panel reference, so later calls still reach the
 * detached panel.
 */
package com.tormetra.lele.incentive.teamtask;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tormetra.lele.incentive.AbsIncentiveBaseInstaller;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.incentive.teamtask.view.TeamIncentiveProgressPanelView;
import com.tormetra.lele.incentive.teamtask.vm.IncentiveTeamTaskViewModel;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.HashMap;
import java.util.List;

public class IncentiveTeamTaskInstaller extends AbsIncentiveBaseInstaller {


    private static final String TAG = "IncentiveTeamTaskInstaller";
    private final Context context;
    /**
     * Container passed in as viewStub. When it is null, no panel is created and every forwarding
     * call becomes a no-op.
     */
    private final FrameLayout frameLayout;
    private TeamIncentiveProgressPanelView incentiveProgressPanelView;

    public IncentiveTeamTaskInstaller(Context context, FrameLayout viewStub) {
        this.context = context;
        this.frameLayout = viewStub;
        initView();

    }

    private void initView() {
        // The second check stops a second panel from being added if initView runs again.
        if (frameLayout != null && incentiveProgressPanelView == null) {
            incentiveProgressPanelView = new TeamIncentiveProgressPanelView(context, null);
            frameLayout.addView(incentiveProgressPanelView);
        }
    }

    /**
     * Hands out the panel's own viewModel field, or null when there is no panel.
     */
    public IncentiveTeamTaskViewModel getTeamTaskViewModel() {
        if (incentiveProgressPanelView != null) {
            return incentiveProgressPanelView.viewModel;
        }
        return null;
    }

    public void updateCurrentTeamPointData(HashMap<Integer, Integer> dataHashMap) {
        if (incentiveProgressPanelView != null) {
            incentiveProgressPanelView.updateCurrentTeamPointData(dataHashMap);
        }
    }

    public void addTeamTaskView(List<TeamRequestTaskListData> data) {
        if (incentiveProgressPanelView != null) {
            incentiveProgressPanelView.addTeamTaskView(data);
        }

    }

    @Override
    public void releaseView() {
        // Removes every child of the container, not only the panel; incentiveProgressPanelView is
        // not cleared.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }

    /**
     * Only groupId is read. userInfo is dereferenced whenever a panel exists, so it must not be
     * null then.
     */
    public void getCurrentStudentInfo(UserInfo userInfo) {
        if (incentiveProgressPanelView != null) {
            incentiveProgressPanelView.setCurrentId(userInfo.groupId);
        }
    }

    public void onRefreshData() {
        if (incentiveProgressPanelView != null) {
            incentiveProgressPanelView.onRefreshData();
        }
    }

    public void notifyPanelInvert(int invert) {
        if (incentiveProgressPanelView != null){
            incentiveProgressPanelView.notifyPanelInvert(invert);
        }
    }

    public void setTeamPanelVisibility(boolean visibility) {
        if (incentiveProgressPanelView != null) {
            // INVISIBLE rather than GONE, so the hidden panel keeps its space in the layout.
            incentiveProgressPanelView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
