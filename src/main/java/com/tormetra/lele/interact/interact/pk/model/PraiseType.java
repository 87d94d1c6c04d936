/*
 * Ranking scope, carried in AttendancePraiseBundle.praiseType.
 */
package com.tormetra.lele.interact.interact.pk.model;

public enum PraiseType {
    /**
     * 全部的赛区排行
     */
    ALL,
    /**
     * 决赛排行
     */
    CHAMPION,
    /**
     * 赛区排行
     */
    LOCAL;
}
