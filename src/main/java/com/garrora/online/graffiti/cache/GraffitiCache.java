/*
 * Buffers one sender's drawing actions by numeric message id and releases them in id order.
 * addAction and addActionList drop ids already seen or beyond a capped bitmap, then queue the
 * rest. getCurrentConsumerList sorts the queue and releases either the run that continues
 * lastMsgId without a gap or, in discard mode, everything. When a gap remains, getPatchMsgData
 * describes the missing range, and PatchDataCount lets the cache jump past a gap requested
 * unchanged more than three times in a row while connected. Counters and the received-id bitmap
 * feed reporting.
 */
package com.garrora.online.graffiti.cache;

import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class GraffitiCache {
    private static final String TAG = "GraffitiCache";
    //是否丢弃
    public volatile static boolean isEnableDiscard = false;
    /**
     * Pending actions, unordered until a consume or patch call sorts them by msgId.
     */
    private final List<WXWBAction> actionPackageDataList = new ArrayList<>();
    private static final int DEFAULT_SIZE = 100;
    private static final int MAX_SIZE = 1000000;
    private static final int CAPACITY_STEP_SIZE = 100;
    /**
     * One flag per msgId, with the index equal to the id, set when an id first passes filter; it
     * grows in steps of 100 up to MAX_SIZE, so ids at or above 1000000 are never accepted.
     */
    private boolean[] isContains = new boolean[DEFAULT_SIZE];
    /**
     * Highest id released in order; -1 means nothing consumed yet, so the first expected id is 0.
     */
    private long lastMsgId = -1;
    private IGraffitiLog log;
    /**
     * When false, actions still queue but getCurrentConsumerList returns nothing.
     */
    private boolean canConsume = true;
    private final PatchDataCount patchDataCount = new PatchDataCount();
    private int countConsumableTotal = 0;
    private int countConsumedTotal = 0;
    private int countReceivedTotal = 0;
    private long maxReceiveMsgId = 0;

    public void setLog(IGraffitiLog log) {
        this.log = log;
    }

    public void setCanConsume(boolean canConsume) {
        this.canConsume = canConsume;
    }

    public void addAction(WXWBAction actionPackageData) {
        // filter also marks a new id as seen, so a second action with the same id is ignored here.
        if (filter(actionPackageData.getMsgId()))
            return;
        //添加数据到待消费列表
        actionPackageDataList.add(actionPackageData);
        countReceivedTotal++;
        // Holds the id of the action accepted last, in arrival order.
        this.maxReceiveMsgId = actionPackageData.getMsgId();
    }

    public void addActionList(List<WXWBAction> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (WXWBAction actionPackageData : list) {
            if (actionPackageData == null) {
                // indexOf finds the first null, so the logged index is that of the first null
                // entry.
                LogUtil.e(TAG, () -> "actionPackageData null...index = " + list.indexOf(actionPackageData));
                continue;
            }
            if (filter(actionPackageData.getMsgId()))
                continue;
            //添加数据到待消费列表
            actionPackageDataList.add(actionPackageData);
            countReceivedTotal++;
            this.maxReceiveMsgId = actionPackageData.getMsgId();
        }
    }

    public List<WXWBAction> getCurrentConsumerList() {
        if (!canConsume || actionPackageDataList.size() == 0) {
            return Collections.emptyList();
        }
        //对数据进行排序，使得消费有序
        Collections.sort(actionPackageDataList, (o1, o2) -> (int) (o1.getMsgId() - o2.getMsgId()));

        List<WXWBAction> consumerList;
        if (isEnableDiscard) {
            consumerList = getDiscardConsumerList();
        } else {
            consumerList = getConsumerList();
        }
        //移除已经消费的数据
        actionPackageDataList.removeAll(consumerList);
        countConsumedTotal += consumerList.size();
        // The consumable total is kept equal to the consumed total after each call.
        countConsumableTotal = countConsumedTotal;
        return consumerList;
    }

    /**
     * Releases actions from the start of the sorted list until one leaves a gap after lastMsgId.
     * Example: lastMsgId 4 and pending 5, 6, 9 release 5 and 6, set lastMsgId to 6 and stop at 9,
     * since 9 - 6 = 3.
     */
    private List<WXWBAction> getConsumerList() {
        List<WXWBAction> consumerList = new ArrayList<>();
        for (int index = 0; index < actionPackageDataList.size(); index++) {
            WXWBAction actionPackageData = actionPackageDataList.get(index);
            long futureMsgId = actionPackageData.getMsgId();//消费id
            //判断接下来的消息是否是期待的
            long betweenId = futureMsgId - lastMsgId;
            //较大的差异，终止此次的消费
            if (betweenId > 1) {
                aliLog("getCurrentConsumerList", "lastMsgId:" + lastMsgId + "futureMsgId:" + futureMsgId +
                        "pageId:" + actionPackageData.getPageKey() + "uid:" + actionPackageData.getUid());
                // Stopping leaves this and all later actions pending, so getPatchMsgData can then
                // describe the gap.
                break;
            }
            consumerList.add(actionPackageData);//添加到消费列表
            if (betweenId == 1) {
                lastMsgId = futureMsgId;
            } else {
                // A difference of 0 or less means an id at or below lastMsgId, such as one
                // arriving after a skipped gap; it is still released but lastMsgId stays put.
                aliLog("getCurrentConsumerList", "漏点数据消费->futureMsgId:" + futureMsgId);
            }
        }
        return consumerList;
    }

    /**
     * Moves lastMsgId to the last action, the largest after sorting, so no gap before it is ever
     * requested.
     */
    private List<WXWBAction> getDiscardConsumerList() {
        List<WXWBAction> consumerList = new ArrayList<>();
        if (actionPackageDataList.size() > 0) {
            consumerList.addAll(actionPackageDataList);
            //最大消息id
            lastMsgId = actionPackageDataList.get(actionPackageDataList.size() - 1).getMsgId();
        }
        return consumerList;
    }

    /**
     * 获取已经接收到的msgId
     *
     * @return
     */
    public List<Integer> getConsumerMsgIds() {
        List<Integer> ids = new LinkedList<>();
        // Each set index is an id that passed filter, whether or not it has been consumed yet.
        for (int i = 0; i < isContains.length; i++) {
            if (isContains[i]) {
                ids.add(i);
            }
        }
        return ids;
    }

    /**
     * 从缓存中获取已经接收到的id
     *
     * @return
     */
    public String getContainsMsgIds() {
        StringBuilder ids = new StringBuilder();
        // Same ids as getConsumerMsgIds joined by commas; flags at 0, 1 and 5 give "0,1,5".
        for (int i = 0; i < isContains.length; i++) {
            if (isContains[i]) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(i);
            }
        }
        return ids.toString();
    }

    /**
     * 是否存在补偿数据
     *
     * @return
     */
    public boolean hasPatch() {
        // After a non-discard consume, anything still pending sits behind a gap, so a non-empty
        // list signals missing data.
        return actionPackageDataList.size() == 0 ? false : true;
    }

    /**
     * 获取可以消费数据之前的数据
     *
     * @return
     */
    public PatchData getPatchMsgData(boolean isConnected) {
        PatchData patchData = new PatchData();
        if (actionPackageDataList.size() > 1) {
            Collections.sort(actionPackageDataList, (o1, o2) -> (int) (o1.getMsgId() - o2.getMsgId()));
        }
        // get(0) throws on an empty list, so this needs a prior hasPatch check.
        long msgId = actionPackageDataList.get(0).getMsgId();
        int betweenId = (int) (msgId - lastMsgId);
        // Example: lastMsgId 6 and first pending 9 give 3; the patch starts at 6 and setCount
        // stores 2, the missing ids 7 and 8.
        if (betweenId > 1) {
            //漏点的偏移量
            patchData.setPatchMsgId(lastMsgId);
            //漏点的数量
            patchData.setCount(betweenId);
            // The same gap is only counted while connected; on the fourth identical patch in a row
            // lastMsgId jumps to getAfterSkipMsgId (8 in the example above) and no patch is
            // returned, so the next consume can release 9.
            if (isConnected && patchDataCount.isSkip(patchData)) {
                aliLog("getPatchMsgData", "skip:" + patchData);
                lastMsgId = patchData.getAfterSkipMsgId();
                return null;
            }
            return patchData;
        }
        // A difference of 1 or less means no gap before the first pending action.
        return null;
    }

    public PatchDataCount getPatchDataCount() {
        return patchDataCount;
    }

    public long getMaxConsumerAbleId() {
        return lastMsgId;
    }

    public long getMaxConsumerId() {
        return lastMsgId;
    }

    public long getMaxReceiveId() {
        return maxReceiveMsgId;
    }

    public int getCountConsumableTotal() {
        return countConsumableTotal;
    }

    public int getCountConsumedTotal() {
        return countConsumedTotal;
    }

    public int getCountReceivedTotal() {
        return countReceivedTotal;
    }

    /**
     * Reports the missing count of the latest patch only once it has repeated more than three
     * times, that is once it was skipped; earlier gaps are not summed.
     */
    public int getLeakCount() {
        PatchData patchData = patchDataCount.getLastPatchData();
        if (patchData != null && patchDataCount.getCount() > PatchDataCount.getSkipNum()) {
            return patchData.getCount();
        }
        return 0;
    }

    public int getLeakCheckCount() {
        return patchDataCount.getCount();
    }

    public static class PatchDataCount {

        private static final int SKIP_NUM = 3;//跳过的次数

        public static int getSkipNum() {
            return SKIP_NUM;
        }

        private int count;
        private PatchData lastPatchData;

        /**
         * A different patch resets the count to 1. Returns true from the fourth identical call on
         * and stays true while that patch repeats.
         */
        boolean isSkip(PatchData skipPatchData) {
            int num = SKIP_NUM;
            if (lastPatchData == null) {
                count = 1;//从1计数
                lastPatchData = skipPatchData;//初始化缓存的数据
                return false;
            }
            //判断累计出现次数
            if (lastPatchData.equals(skipPatchData)) {
                count++;
            } else {
                count = 1;
                lastPatchData = skipPatchData;//重新赋值
            }
            return count > num ? true : false;
        }

        public PatchData getLastPatchData() {
            return lastPatchData;
        }

        public int getCount() {
            return count;
        }
    }

    public static class PatchData {
        /**
         * -1 is only the unset state, since setPatchMsgId maps -1 to 0.
         */
        private long patchMsgId = -1;
        private int count = 0;

        public long getPatchMsgId() {
            return patchMsgId;
        }

        public void setPatchMsgId(long patchMsgId) {
            if (patchMsgId == -1) {
                this.patchMsgId = 0;
            } else {
                this.patchMsgId = patchMsgId;
            }
        }

        public int getCount() {
            return count;
        }

        /**
         * Reads patchMsgId, so setPatchMsgId must run first; with a positive start the count drops
         * by one, with a start of 0 it is kept.
         */
        public void setCount(int count) {
            if (patchMsgId <= 0) {
                this.count = count;
            } else {
                //丢弃前面重复的数据
                this.count = count - 1;
            }
        }

        /**
         * 跳过之后的
         *
         * @return
         */
        public long getAfterSkipMsgId() {
            // Example: start 6, count 2 gives 8; start 0, count 3 gives 2; negative results are
            // clamped to 0.
            long newMsgId = patchMsgId + (patchMsgId <= 0 ? count - 1 : count);
            return newMsgId >= 0 ? newMsgId : 0;
        }

        /**
         * Equal start and count is how isSkip detects a repeated gap.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PatchData)) return false;
            PatchData patchData = (PatchData) o;
            return getPatchMsgId() == patchData.getPatchMsgId() &&
                    getCount() == patchData.getCount();
        }

        @Override
        public int hashCode() {

            return Objects.hash(getPatchMsgId(), getCount());
        }

        @Override
        public String toString() {
            return "PatchData{" +
                    "patchMsgId=" + patchMsgId +
                    ", count=" + count +
                    '}';
        }
    }

    /**
     * Returns true when the id must be dropped, because it was already seen or is still beyond the
     * array after growing; otherwise it marks the id and returns false.
     */
    private boolean filter(long msgId) {
        if (msgId >= isContains.length) {
            // Example: length 100 and msgId 150 pass 50, which capacitySize turns into a new
            // length of 200.
            int maxSize = (int) (msgId - isContains.length);
            capacitySize(maxSize);
        }
        //判断长度是有效
        if (msgId >= isContains.length) {
            aliLog("filter", "array size exceed max length:" + msgId);
            return true;
        }
        int index = (int) msgId;
        //判断是否已经存在
        if (isContains[index])
            return true;
        isContains[index] = true;
        return false;
    }

    /**
     * Grows by at least one step of 100, adding a further step when the needed size is 100 or more
     * so the array reaches past the id. Example: length 100 and msgId 250 give minSize 150,
     * maxSize 250, new length 350; near the cap the length becomes MAX_SIZE.
     */
    private void capacitySize(int minSize) {
        int maxSize = Math.max(minSize, CAPACITY_STEP_SIZE);
        if (maxSize == minSize) {//刚好等于，容量不够
            maxSize = maxSize + CAPACITY_STEP_SIZE;
            log(" exceed size step length:" + maxSize);
        }
        int residueMax = MAX_SIZE - maxSize;//剩余最大值
        //剩余值比已有的长度小-->说明总值不够
        int newLen = residueMax > isContains.length ? (isContains.length + maxSize) : MAX_SIZE;
        boolean[] newArray = new boolean[newLen];
        // Copying keeps ids already seen marked.
        System.arraycopy(isContains, 0, newArray, 0, isContains.length);
        isContains = newArray;
        log("after exceed length:" + isContains.length);
    }

    public long getLastMsgId() {
        // Clamps the initial -1 to 0.
        return lastMsgId < 0 ? 0 : lastMsgId;
    }

    private void aliLog(String subTag, String msg) {
        if (log != null) {
            log.logI(TAG, subTag, msg);
        }
    }

    private void log(String msg) {
        if (log != null) {
            log.logI(TAG, msg);
        }
    }
}
