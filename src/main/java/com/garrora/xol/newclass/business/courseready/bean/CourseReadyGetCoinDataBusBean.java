/*
 * Public fields for coin totals, coins remaining and an ad id; no logic.
 */
package com.garrora.xol.newclass.business.courseready.bean;

public class CourseReadyGetCoinDataBusBean {
    public int totalCoin;
    public int remainCoin;
    public String adId;
}
