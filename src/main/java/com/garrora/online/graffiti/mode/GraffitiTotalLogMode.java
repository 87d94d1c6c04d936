package com.garrora.online.graffiti.mode;

/**
 * 消息总的统计(涂鸦概览)
 */
public class GraffitiTotalLogMode {
    /**
     * 可消费的消息总数
     */
    private int countConsumableTotal = 0;
    /**
     * 已经消费的消息总数
     */
    private int countConsumedTotal = 0;
    /**
     * 收到的消息总数
     */
    private int countReceivedTotal = 0;

    /**
     * Both counters start at 0 and only grow through their add methods, which also accept negative
     * amounts.
     */
    private int countDbKey;
    private int onLineMsgCount;

    // 漏点总数
    private int leakTotalCount = 0;
    //漏点检查总数
    private int leakTotalCheckCount = 0;

    /**
     * 返回可消费消息总数
     *
     * @return
     */
    public int getCountConsumableTotal() {
        return countConsumableTotal;
    }

    /**
     * 增加可消费消息总数
     *
     * @param countConsumableTotal the count consumable total
     */
    public void addCountConsumableTotal(int countConsumableTotal) {
        this.countConsumableTotal += countConsumableTotal;
    }

    /**
     * 返回已消费消息总数
     *
     * @return the count consumed total
     */
    public int getCountConsumedTotal() {
        return countConsumedTotal;
    }

    /**
     * 增加已消费消息总数
     *
     * @param countConsumedTotal the count consumed total
     */
    public void addCountConsumedTotal(int countConsumedTotal) {
        this.countConsumedTotal += countConsumedTotal;
    }

    /**
     * 返回收到消息总数
     *
     * @return the count received total
     */
    public int getCountReceivedTotal() {
        return countReceivedTotal;
    }

    /**
     * 增加收到消息总数
     *
     * @param countReceivedTotal the count received total
     */
    public void addCountReceivedTotal(int countReceivedTotal) {
        this.countReceivedTotal += countReceivedTotal;
    }

    /**
     * Gets leak total check count.
     *
     * @return the leak total check count
     */
    public int getLeakTotalCheckCount() {
        return leakTotalCheckCount;
    }

    /**
     * Add leak total check count.
     *
     * @param leakTotalCheckCount the leak total check count
     */
    public void addLeakTotalCheckCount(int leakTotalCheckCount) {
        this.leakTotalCheckCount += leakTotalCheckCount;
    }

    /**
     * 返回dbKey 检查数量
     *
     * @return count db key
     */
    public int getCountDbKey() {
        return countDbKey;
    }

    /**
     * 增加dbKey 检查数量
     *
     * @param countDbKey the count db key
     */
    public void addCountDbKey(int countDbKey) {
        this.countDbKey += countDbKey;
    }

    /**
     * Gets on line msg count.
     *
     * @return the on line msg count
     */
    public int getOnLineMsgCount() {
        return onLineMsgCount;
    }

    /**
     * Add on line msg count.
     *
     * @param onLineMsgCount the on line msg count
     */
    public void addOnLineMsgCount(int onLineMsgCount) {
        this.onLineMsgCount += onLineMsgCount;
    }

    /**
     * 返回可消费率
     *
     * @return the rate consumable total
     */
    public float getRateConsumableTotal() {
        // With nothing received, the rate reports 1.0 instead of dividing by zero.
        if (countReceivedTotal == 0) return 1.0f;
        // Multiplying by 1.0f forces float division, so 3 of 4 gives 0.75 rather than 0. The rates
        // are not clamped.
        return countConsumableTotal / (countReceivedTotal * 1.0f);
    }

    /**
     * 返回已消费率
     *
     * @return the rate consumed total
     */
    public float getRateConsumedTotal() {
        if (countReceivedTotal == 0) return 1.0f;
        return countConsumedTotal / (countReceivedTotal * 1.0f);
    }

    /**
     * 返回获取率
     *
     * @return the rate received total
     */
    public float getRateReceivedTotal() {
        if (countReceivedTotal == 0) return 1.0f;
        // Counts received messages minus leaked ones: 100 received with 5 leaks gives 0.95. The
        // rate falls below 0 if leaks exceed messages received.
        return (countReceivedTotal - leakTotalCount) / (countReceivedTotal * 1.0f);
    }

    /**
     * Gets leak total count.
     *
     * @return the leak total count
     */
    public int getLeakTotalCount() {
        return leakTotalCount;
    }

    /**
     * Add leak total count.
     *
     * @param count the count
     */
    public void addLeakTotalCount(int count) {
        this.leakTotalCount += count;
    }
}
