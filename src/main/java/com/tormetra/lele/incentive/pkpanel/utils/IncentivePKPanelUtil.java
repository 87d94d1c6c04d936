/*
 * Finds a team's rank as the index of the first list entry whose teamId matches, scanning in list
 * order; returns -1 when nothing matches or the list is empty.
 */
package com.tormetra.lele.incentive.pkpanel.utils;

import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;

import java.util.List;

public class IncentivePKPanelUtil {
    /**
     * 查找本队排名位置，未找到返回 -1
     */
    public static int getMyTeamRankPosition(int currentTeamId, List<IncentivePkAnswerData> pkDataList) {
        for (int i = 0; i < pkDataList.size(); i++) {
            if (currentTeamId == pkDataList.get(i).teamId) {
                return i;
            }
        }
        return -1;
    }
}
