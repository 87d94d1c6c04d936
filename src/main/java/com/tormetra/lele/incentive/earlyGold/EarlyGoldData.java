/*
 * Plain holder for one reward result that EarlyGlodView.loadData reads: coin is shown with a
 * leading plus, arrivalStatus is compared against "early", arrivalStatusCount is highlighted in
 * the top line, and nextArrivalMaxCoin is highlighted in the bottom line, which is hidden when it
 * is 0.
 */
package com.tormetra.lele.incentive.earlyGold;

/**
 * 早到赠金
 **/
public class EarlyGoldData {
    /**
     * 现有金币
     */
    private int coin;

    /**
     * 下次到达最多金币
     */
    private int nextArrivalMaxCoin;
    /**
     * 到达状态
     */
    private String arrivalStatus;

    /**
     * 到达状态数量
     */
    private int arrivalStatusCount;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getNextArrivalMaxCoin() {
        return nextArrivalMaxCoin;
    }

    public void setNextArrivalMaxCoin(int nextArrivalMaxCoin) {
        this.nextArrivalMaxCoin = nextArrivalMaxCoin;
    }

    public String getArrivalStatus() {
        return arrivalStatus;
    }

    public void setArrivalStatus(String arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public int getArrivalStatusCount() {
        return arrivalStatusCount;
    }

    public void setArrivalStatusCount(int arrivalStatusCount) {
        this.arrivalStatusCount = arrivalStatusCount;
    }
}
