/*
 * Holds answer submissions for the current live session and student and sends them over the Pomelo
 * channel with retries. addAsyncMessage reads question ids and actId from a JSON string nested in
 * the message, stores a deep copy under an MD5 key of the ids, and queues a bean pointing at that
 * key; a timer started by init polls one bean per tick and commits the stored message. Success
 * drops the stored copy unless a newer one replaced it, and a connect error re-queues with a
 * higher retry count. Multi-question submissions also get a status list pushed to listeners.
 * destroy snapshots everything under the session key, which init restores.
 */
package com.garrora.xol.newclass.interact.asyncpost;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.codec.digest.DigestUtils;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.newclass.interact.asyncpost.model.AllCommitBean;
import com.garrora.xol.newclass.interact.asyncpost.model.LiveAndUserDiffBean;
import com.garrora.xol.newclass.interact.asyncpost.model.MapValueBean;
import com.garrora.xol.newclass.interact.asyncpost.model.MessageBean;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton whose live queue, map and list are swapped out by save and restore, so
 * all state belongs to one live/student key at a time.
 */
public class AsyncUploadAnswerManager {

    /**
     * Seconds between timer ticks; startTimer turns it into milliseconds once, so a later config
     * value only takes effect after destroy and a new init.
     */
    private int period = 10;
    /**
     * Compared with a strict greater-than, so with 200 a bean is posted with uploadTimes 0 through
     * 200, which is 201 tries, and is dropped on the next poll.
     */
    private int maxUploadTimes = 200;

    private AbTimerTask mTimerTask = null;
    /**
     * Incremented under the instance lock, so each post gets its own index and a response is
     * matched to exactly the post that sent it.
     */
    private volatile int mPostIndex;
    /**
     * In-flight posts, mapping post index to queIdsKey; whichever callback fires first removes the
     * entry, and destroy re-queues what is left and clears it.
     */
    private ConcurrentHashMap<Integer, String> mPostQueIdsMap = new ConcurrentHashMap<>();
    /**
     * Beans carry only the key, actId, flag and retry count; the payload lives in
     * mQueIdsMessagesMap, so one key can be queued several times and each post sends the newest
     * payload.
     */
    private LinkedBlockingQueue<MessageBean> mAsyncMessageBeanQueue = new LinkedBlockingQueue<>();
    /**
     * Latest message per question-set key; a resubmission puts a new MapValueBean, so a Sending
     * flag set on the replaced object no longer applies to this key.
     */
    private ConcurrentHashMap<String, MapValueBean> mQueIdsMessagesMap = new ConcurrentHashMap<>();
    /**
     * Status rows for multi-question submissions, handed out by getAllCommitList; save and restore
     * replace the reference, so callers keeping the old list see no further updates.
     */
    private CopyOnWriteArrayList<AllCommitBean> mAllCommitList = new CopyOnWriteArrayList<>();
    private List<OnAllCommitListChangeListener> mListChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Snapshots per live/student key, written by saveThisClassMsg and read by revertThisClassMsg.
     */
    private Map<String, LiveAndUserDiffBean> mLiveAndUserDiffBeanMap = new HashMap<>();

    private AsyncUploadAnswerManager() {

    }

    /**
     * Holder class defers creating the instance until getInstance first runs, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class UploadAnswerManagerHolder {
        private static final AsyncUploadAnswerManager INSTANCE = new AsyncUploadAnswerManager();
    }


    public static AsyncUploadAnswerManager getInstance() {
        return UploadAnswerManagerHolder.INSTANCE;
    }

    /**
     * Restores the snapshot before fetching config, and starts the timer on both success and
     * error, so sending begins even when the config request fails, using the previous period and
     * cap.
     */
    public void init() {
        mPostIndex = 0;
        revertThisClassMsg();
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAsyncUploadConfig(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String o) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject asJsonObject = jsonParser.parse(o).getAsJsonObject();
                    AsyncUploadLog.logI("getAsyncUploadConfig", " data = " + asJsonObject);
                    // If either field is missing, get returns null and getAsInt throws, which the
                    // catch swallows; a missing cap after a present interval leaves only period
                    // updated.
                    if (asJsonObject != null) {
                        period = asJsonObject.get("asyncAnswerInterval").getAsInt();
                        maxUploadTimes = asJsonObject.get("asyncAnswerMaxTimes").getAsInt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startTimer();
            }

            @Override
            public void onErr(Throwable e) {
                startTimer();
            }
        });
    }

    /**
     * Reuses the snapshot's containers directly rather than copying them, and creates an empty
     * container for each part that is missing.
     */
    private void revertThisClassMsg() {
        String key = getKey();
        LiveAndUserDiffBean bean = mLiveAndUserDiffBeanMap.get(key);
        if (bean == null) {
            AsyncUploadLog.logI("revertThisClassMsg", " bean == null new Data");
            mAsyncMessageBeanQueue = new LinkedBlockingQueue<>();
            mQueIdsMessagesMap = new ConcurrentHashMap<>();
            mAllCommitList = new CopyOnWriteArrayList<>();
        } else {
            LinkedBlockingQueue<MessageBean> queue = bean.mQueue;
            if (queue == null) {
                AsyncUploadLog.logI("revertThisClassMsg", " queue == null new Data");
                mAsyncMessageBeanQueue = new LinkedBlockingQueue<>();
            } else {
                mAsyncMessageBeanQueue = queue;
            }

            ConcurrentHashMap<String, MapValueBean> map = bean.mQueIdsMessagesMap;
            if (map == null) {
                AsyncUploadLog.logI("revertThisClassMsg", " map == null new Data");
                mQueIdsMessagesMap = new ConcurrentHashMap<>();
            } else {
                mQueIdsMessagesMap = map;
            }

            CopyOnWriteArrayList<AllCommitBean> allCommitBeans = bean.mAllCommitList;
            if (allCommitBeans == null) {
                AsyncUploadLog.logI("revertThisClassMsg", " allCommitBeans == null new Data");
                mAllCommitList = new CopyOnWriteArrayList<>();
            } else {
                mAllCommitList = allCommitBeans;
                // Listeners are cleared in destroy, so this reaches only listeners added since
                // then.
                notifyCommitAllListChange();
            }
        }
    }


    /**
     * Returns early if a task exists, so repeated init calls never schedule a second timer; the
     * initial delay of 0 makes the first poll run at once.
     */
    private void startTimer() {
        if (mTimerTask != null) {
            return;
        }
        mTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, 0, period * 1000, TimeUnit.MILLISECONDS) {
            @Override
            public void run() {
                pollMessageAndPost();
            }
        };
        mTimerTask.setName("postAnswerTimer");
        AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(mTimerTask);
    }

    /**
     * Takes at most one bean per call; a bean without a key is dropped rather than re-queued.
     */
    private void pollMessageAndPost() {
        MessageBean messageBean = mAsyncMessageBeanQueue.poll();
        if (messageBean == null || messageBean.queIdsKey == null) {
            return;
        }
        asyncPostInteractMessage(messageBean);
    }


    public void destroy() {
        // Cancelling first stops new posts before in-flight entries are turned back into queued
        // beans.
        if (mTimerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(mTimerTask);
            mTimerTask = null;
        }
        // In-flight messages are queued again here so that they are saved and sent after restore.
        for (String queIdsKey : mPostQueIdsMap.values()) {
            MapValueBean mapValueBean = mQueIdsMessagesMap.get(queIdsKey);
            if (mapValueBean != null && mapValueBean.message != null) {
                MessageBean bean = new MessageBean();
                bean.queIdsKey = queIdsKey;
                bean.actId = getActId(mapValueBean.message);
                bean.isAllCommit = isAllCommit(mapValueBean.message);
                mAsyncMessageBeanQueue.offer(bean);
            }
        }
        // Clearing the in-flight map makes callbacks that arrive after destroy find no key and
        // return early.
        mPostQueIdsMap.clear();
        mListChangeListeners.clear();
        saveThisClassMsg();
    }

    /**
     * Copies into new containers for the snapshot, then gives the live fields empty containers so
     * nothing more is sent or listed for the old key.
     */
    private void saveThisClassMsg() {
        String key = getKey();
        LiveAndUserDiffBean liveAndUserDiffBean = new LiveAndUserDiffBean();
        liveAndUserDiffBean.mQueue = new LinkedBlockingQueue<>(mAsyncMessageBeanQueue);
        liveAndUserDiffBean.mQueIdsMessagesMap = new ConcurrentHashMap<>(mQueIdsMessagesMap);
        liveAndUserDiffBean.mAllCommitList = new CopyOnWriteArrayList<>(mAllCommitList);
        mLiveAndUserDiffBeanMap.put(key, liveAndUserDiffBean);
        mAsyncMessageBeanQueue = new LinkedBlockingQueue<>();
        mQueIdsMessagesMap = new ConcurrentHashMap<>();
        mAllCommitList = new CopyOnWriteArrayList<>();
    }

    /**
     * For liveId "L1" and stuId 42 the key is "L1_42"; with no live info it is "_42", and with no
     * user it is "L1_0".
     */
    private String getKey() {
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        String liveId = "";
        if (liveInfo != null) {
            liveId = liveInfo.liveId;
        }
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        return liveId + "_" + (userInfo != null ? userInfo.stuId : 0);
    }

    /**
     * Any exception from the JSON helpers, such as a cast failure or missing field, is not caught
     * here and propagates to the caller.
     */
    public void addAsyncMessage(final JsonObject message) {
        AsyncUploadLog.logI("addAsyncMessage", " message = " + CommonUtils.nullableToString(message));

        if (message == null) {
            AsyncUploadLog.logI("addAsyncMessage", " message = null return");
            return;
        }
        final MessageBean bean = new MessageBean();
        String[] queIds = getQueId(message);
        if (queIds == null) {
            AsyncUploadLog.logI("addAsyncMessage", " queIds = null return");
            return;
        }
        // The stored copy is independent of the caller's object, so later edits to the caller's
        // message do not change what is sent.
        JsonObject asyncMessage = message.deepCopy();
        String queIdsKey = getMd5Key(queIds);
        if (queIdsKey == null) {
            AsyncUploadLog.logI("addAsyncMessage", " queIdsKey = null return");
            return;
        }
        String actId = getActId(asyncMessage);
        if (actId == null) {
            AsyncUploadLog.logI("addAsyncMessage", " actId = null return");
            return;
        }

        MapValueBean mapValueBean = new MapValueBean();
        mapValueBean.message = asyncMessage;
        // Overwrites any earlier message for the same question set; beans already queued for that
        // key then send this newer payload.
        mQueIdsMessagesMap.put(queIdsKey, mapValueBean);

        //是否全部提交
        boolean allCommit = isAllCommit(asyncMessage);
        bean.uploadTimes = 0;
        bean.queIdsKey = queIdsKey;
        bean.actId = actId;
        bean.isAllCommit = allCommit;
        mAsyncMessageBeanQueue.offer(bean);

        // A multi-question submission supersedes queued single-question answers with the same
        // actId, so those beans and their stored messages are removed; posts already in flight are
        // not touched.
        if (allCommit) {
            removeSingleMsg(actId);
            boolean isHave = false;
            //显示在list中,后面更新该条记录状态
            long currentMillSecondTimeStamp = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            // Updates every row with the same key and actId to the new message and synced time; a
            // row is appended only when none matches.
            for (AllCommitBean commitBean : mAllCommitList) {
                if (TextUtils.equals(commitBean.queIdsKey, queIdsKey) && TextUtils.equals(commitBean.actId, actId)) {
                    commitBean.message = asyncMessage;//更新可能用到的数据
                    commitBean.commitTime = currentMillSecondTimeStamp;
                    isHave = true;
                }
            }
            if (!isHave) {
                AllCommitBean allCommitBean = new AllCommitBean();
                allCommitBean.message = asyncMessage;
                allCommitBean.queIdsKey = queIdsKey;
                allCommitBean.commitTime = currentMillSecondTimeStamp;
                allCommitBean.actId = actId;
                mAllCommitList.add(allCommitBean);
            }
            AsyncUploadLog.logI("addAsyncMessage", " mAllCommitList = " + CommonUtils.nullableToString(mAllCommitList));
            //通知列表变化
            notifyCommitAllListChange();
        }
    }

    /**
     * Passes the live list object, not a copy.
     */
    private void notifyCommitAllListChange() {
        if (mListChangeListeners != null && mListChangeListeners.size() > 0) {
            for (OnAllCommitListChangeListener listChangeListener : mListChangeListeners) {
                listChangeListener.onAllCommitListChange(mAllCommitList);
            }
        }
    }

    /**
     * 删除上一条的数据
     */
    public void removeSingleMsg(String actId) {
        // LinkedBlockingQueue's iterator is weakly consistent and supports remove, so beans can be
        // dropped while the timer thread polls concurrently.
        if (mAsyncMessageBeanQueue != null && mAsyncMessageBeanQueue.size() > 0) {
            Iterator<MessageBean> iterator = mAsyncMessageBeanQueue.iterator();
            while (iterator.hasNext()) {
                MessageBean next = iterator.next();
                //这里只移除不是全部提交的
                if (!next.isAllCommit && TextUtils.equals(actId, next.actId)) {
                    AsyncUploadLog.logI("addAsyncMessage", " mAsyncMessageBeanQueue removeSingleMsg actId = " + actId);
                    iterator.remove();
                    String queIdsKey = next.queIdsKey;
                    if (queIdsKey != null) {
                        AsyncUploadLog.logI("addAsyncMessage", "mQueIdsMessagesMap  queIdsKey = " + queIdsKey);
                        mQueIdsMessagesMap.remove(queIdsKey);
                    }
                }
            }
        }
    }

    /**
     * One id is hashed as is; several are joined with no separator in answerList order, so the
     * same ids in another order give a different key.
     */
    private String getMd5Key(String[] queIds) {
        if (queIds == null || queIds.length == 0) {
            return null;
        }

        if (queIds.length == 1) {
            return DigestUtils.md5Hex(queIds[0]);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String queId : queIds) {
                stringBuilder.append(queId);
            }
            return DigestUtils.md5Hex(stringBuilder.toString());
        }
    }

    /**
     * Path is message.body.content.body, a JSON string whose parsed object has answerList entries
     * with queId; an empty answerList yields null, which makes addAsyncMessage drop the message.
     */
    private String[] getQueId(JsonObject message) {
        JsonObject body = (JsonObject) message.get("body");
        if (body != null) {
            JsonObject content = (JsonObject) body.get("content");
            if (content != null) {
                String asString = content.get("body").getAsString();
                JsonParser parser = new JsonParser();
                JsonObject data = parser.parse(asString).getAsJsonObject();
                if (data != null) {
                    JsonArray answerList = data.get("answerList").getAsJsonArray();
                    if (answerList != null && answerList.size() > 0) {
                        String[] queIds = new String[answerList.size()];
                        for (int i = 0; i < answerList.size(); i++) {
                            JsonElement jsonElement = answerList.get(i);
                            JsonObject asJsonObject = jsonElement.getAsJsonObject();
                            if (asJsonObject != null) {
                                String queId = asJsonObject.get("queId").getAsString();
                                queIds[i] = queId;
                            }
                        }
                        return queIds;
                    }
                }
            }
        }
        return null;
    }


    /**
     * True only when answerList has more than one entry: one answer gives false, three give true.
     */
    private boolean isAllCommit(JsonObject message) {
        boolean isAllCommit = false;
        JsonObject body = (JsonObject) message.get("body");
        if (body != null) {
            JsonObject content = (JsonObject) body.get("content");
            if (content != null) {
                String asString = content.get("body").getAsString();
                JsonParser parser = new JsonParser();
                JsonObject data = parser.parse(asString).getAsJsonObject();
                if (data != null) {
                    JsonArray answerList = data.get("answerList").getAsJsonArray();
                    if (answerList != null && answerList.size() > 0) {
                        if (answerList.size() > 1) {
                            isAllCommit = true;
                        }
                    }
                }
            }
        }
        return isAllCommit;
    }

    /**
     * Re-parses the same inner string as getQueId and isAllCommit, so each added message is parsed
     * three times.
     */
    private String getActId(JsonObject message) {
        JsonObject body = (JsonObject) message.get("body");
        if (body != null) {
            JsonObject content = (JsonObject) body.get("content");
            if (content != null) {
                String asString = content.get("body").getAsString();
                JsonParser parser = new JsonParser();
                JsonObject data = parser.parse(asString).getAsJsonObject();
                if (data != null) {
                    return data.get("actId").getAsString();
                }
            }
        }
        return null;
    }


    /**
     * Called from the timer thread and from response callbacks, which re-poll on success.
     */
    private void asyncPostInteractMessage(final MessageBean messageBean) {
        if (messageBean.queIdsKey == null) {
            AsyncUploadLog.logI("asyncPostInteractMessage", " messageBean.queIdsKey == null return ");
            return;
        }
        int uploadTimes = messageBean.uploadTimes;
        // With the default cap, a bean reaching uploadTimes 201 is dropped and its row, if any,
        // marked TimesOut.
        if (uploadTimes > maxUploadTimes) {
            AsyncUploadLog.logI("asyncPostInteractMessage", " 超过最大次数 移除数据 "
                    + " uploadTimes > maxUploadTimes remove queIdsKey =" + messageBean.queIdsKey);
            mQueIdsMessagesMap.remove(messageBean.queIdsKey);//最大尝试次数结束,直接移除数据
            dealCommitResult(AllCommitBean.Status.TimesOut, messageBean);
            return;
        }
        JsonObject messageBody = null;
        final int finalPostIndex;
        // Index increment, in-flight registration and the Sending mark happen together so
        // concurrent posts cannot share an index.
        synchronized (this) {
            mPostIndex++;
            finalPostIndex = mPostIndex;

            mPostQueIdsMap.put(finalPostIndex, messageBean.queIdsKey);
            MapValueBean mapValueBean = mQueIdsMessagesMap.get(messageBean.queIdsKey);
            if (mapValueBean != null) {
                messageBody = mapValueBean.message;
                mapValueBean.status = MapValueBean.Status.Sending;
            }
        }

        // The entry may have been removed by removeSingleMsg or by an earlier success for the same
        // key; the index stays in mPostQueIdsMap and destroy skips it since the map has no
        // message.
        if (messageBody == null) {
            return;
        }
        AsyncUploadLog.logI("asyncPostInteractMessage", " uploadTimes = " + uploadTimes + " , postIndex = " + finalPostIndex);
        InteractAnswerPomeloLogic.commit(messageBody, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                AsyncUploadLog.logI("asyncPostInteractMessage", "提交成功 haveResponseMessage mPostQueIdsMap remove finalPostIndex= " + finalPostIndex);
                // Removing the index first makes a duplicate or post-destroy callback return
                // without touching state.
                String queIdsKey = mPostQueIdsMap.remove(finalPostIndex);
                if (queIdsKey == null) {
                    return;
                }
                MapValueBean mapValueBean = mQueIdsMessagesMap.get(queIdsKey);
                // Still Sending means no newer message replaced this one since the post, so the
                // submission is finished.
                if (mapValueBean == null || mapValueBean.status == MapValueBean.Status.Sending) {//null表示无效数据 || 发送中表示还未有更新的提交
                    //没有更新标志发送提交成功，移除消息
                    mQueIdsMessagesMap.remove(queIdsKey);
                    dealCommitResult(AllCommitBean.Status.Success, messageBean);
                    if (messageBean.isAllCommit) {
                        trackCommitAllSuccess(mapValueBean);
                    }
                } else {
                    if (mapValueBean.message == null) {
                        return;
                    }
                    //有更新标志，重新发送,更新数据
                    messageBean.uploadTimes = 0;//表示更新提交
                    mAsyncMessageBeanQueue.offer(messageBean);
                }
                // Polls the next bean right away on the callback thread instead of waiting for the
                // next tick.
                pollMessageAndPost();//触发拿提交消息
            }

            @Override
            public void connectError(EPomeloConnectError pomeloConnectError) {
                String queIdsKey = mPostQueIdsMap.remove(finalPostIndex);
                if (queIdsKey == null) {
                    AsyncUploadLog.logI("asyncPostInteractMessage", "connectError queIdsKey == null return");
                    return;
                }
                MapValueBean mapValueBean = mQueIdsMessagesMap.get(queIdsKey);
                JsonObject asyncMessage = null;
                if (mapValueBean != null) {
                    asyncMessage = mapValueBean.message;
                    // Resetting to Default lets a later success for this key be told apart from
                    // one still in flight.
                    mapValueBean.status = MapValueBean.Status.Default;
                }
                if (asyncMessage == null) {
                    AsyncUploadLog.logI("asyncPostInteractMessage", "connectError asyncMessage == null return");
                    return;
                }
                //提交失败，put错误次数，再发送
                messageBean.uploadTimes += 1;
                mAsyncMessageBeanQueue.offer(messageBean);
                AsyncUploadLog.logI("asyncPostInteractMessage", "提交失败 connectError uploadTimes = " + messageBean.uploadTimes
                        + " ,mAsyncMessageBeanQueue.size() = " + mAsyncMessageBeanQueue.size());
            }
        });
    }

    private void trackCommitAllSuccess(MapValueBean mapValueBean) {
        if (mapValueBean == null) {
            return;
        }
        QuestionUtils.trackCommitAllSuccessParseMessage(mapValueBean.message);
    }


    /**
     * Only multi-question beans have status rows; rows match by both key and actId, and listeners
     * are notified even when no row matched.
     */
    private void dealCommitResult(AllCommitBean.Status status, MessageBean messageBean) {
        if (messageBean != null) {
            if (messageBean.isAllCommit) {
                for (AllCommitBean commitBean : mAllCommitList) {
                    if (TextUtils.equals(messageBean.queIdsKey, commitBean.queIdsKey) && TextUtils.equals(commitBean.actId, messageBean.actId)) {
                        commitBean.status = status;
                    }
                }
                notifyCommitAllListChange();
            }
        }
    }


    /**
     * Returns the live list, which save and restore replace with another object.
     */
    public CopyOnWriteArrayList<AllCommitBean> getAllCommitList() {
        return mAllCommitList;
    }

    public void addAllCommitListChangeListener(OnAllCommitListChangeListener listChangeListener) {
        mListChangeListeners.add(listChangeListener);
    }

    public void removeAllCommitListChangeListener(OnAllCommitListChangeListener listChangeListener) {
        if (listChangeListener == null || mListChangeListeners == null) {
            return;
        }
        mListChangeListeners.remove(listChangeListener);
    }

    /**
     * Receives the live status list as a raw List.
     */
    public interface OnAllCommitListChangeListener {
        void onAllCommitListChange(List allCommitList);
    }
}
