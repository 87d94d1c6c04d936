package com.tormetra.lele.incentive.teamtask.util;

import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;

import java.util.List;

/**
 * Helpers on the groups of the team ranking.
 */
public class TeamInfoUtil {

    /** True when no group has any points yet (an empty or null list counts as all zero). */
    public static boolean isAllCoinsZero(List<TeamPointRankingData> dataList) {
        if (dataList == null) {
            return true;
        }
        for (TeamPointRankingData data : dataList) {
            if (data != null && data.teamPointNum != 0) {
                return false;
            }
        }
        return true;
    }
}
