/*
 * Enumerates rank and wall names, each paired with the lowercase string that getSubRankName
 * returns.
 */
package com.tormetra.lele.interact.base.utils;

public enum InteractFKTrackRankName {

    TOTAL_RANK("total_rank"), CHAMPION_RANK("champion_rank"), GROUP_RANK("group_rank"), WORK_GAME_WALL(
            "work_game_wall");

    private String subRankName;

    /**
     * Falls back to an empty string when the stored name is null.
     */
    public String getSubRankName() {
        if (subRankName == null) {
            return "";
        }
        return subRankName;
    }

    private InteractFKTrackRankName(String subRankName) {
        this.subRankName = subRankName;
    }
}
