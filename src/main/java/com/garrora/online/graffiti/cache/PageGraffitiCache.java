/*
 * Keeps drawing-sync state for one board: per page and user a GraffitiCache of received actions,
 * per user a PageRecoverMode holding a recovery db key for the current page, and per page a send
 * counter and send db key. turnPage switches the current page, re-keys every registered user's
 * recovery record for it with msgId 0 and pauses consumption on that page's caches. Page maps and
 * user caches are created on first lookup, so getPageGraffitiCache never returns null. Recovery
 * keys are built from liveId and graffitiId at the moment of the call, so keys built before init
 * use the defaults.
 */
package com.garrora.online.graffiti.cache;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.GraffitiTotalLogMode;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageGraffitiCache {

    private String liveId = "";
    /**
     * Current page; empty until turnPage sets it, and methods without a page argument act on it.
     */
    private String pageId = "";
    private String graffitiId = "android_xx";

    //page和每个人的数据分别缓存
    private final ArrayMap<String, Map<String, GraffitiCache>> receiveGraffitiPageCacheMap = new ArrayMap<>();
    //用户恢复的map
    private final ArrayMap<String, PageRecoverMode> receiveGraffitiRecoverMap = new ArrayMap<>();
    /**
     * Last outgoing msgId per page, handed out by getSendMsgIdInMain.
     */
    private final ArrayMap<String, Long> sendMsgMap = new ArrayMap<>();
    /**
     * Keyed by page only; the user name given to getSendDbKey matters only for the first call on
     * each page.
     */
    private final ArrayMap<String, String> sendDbKeyMp = new ArrayMap<>();
    /**
     * Users in the order addUser first registered them.
     */
    private final List<String> addUsers = new ArrayList<>(8);

    public GraffitiCache getPageGraffitiCache(String pageId, String userName) {
        Map<String, GraffitiCache> graffitiMapCache = this.getPageGraffitiCacheMap(pageId);
        return getPageGraffitiCache(userName, graffitiMapCache);
    }

    /**
     * Only actions on the current page are stored. The consume result is discarded; the call makes
     * the local actions leave the pending list and advance lastMsgId, and setCanConsume(true)
     * keeps it from returning nothing after turnPage paused the page.
     */
    public void addLocalDataToCache(WXWBAction actionPackageData, List<WXWBAction> wxwbActionList) {

        if (TextUtils.equals(pageId, actionPackageData.getPageKey())) {
            GraffitiCache pageGraffitiCache = getPageGraffitiCache(pageId, actionPackageData.getUid());
            pageGraffitiCache.addActionList(wxwbActionList);
            //确保顺序
            pageGraffitiCache.setCanConsume(true);
            pageGraffitiCache.getCurrentConsumerList();
        }
    }

    /**
     * Creates and stores an empty cache for a user first seen on this page.
     */
    private GraffitiCache getPageGraffitiCache(String userName, Map<String, GraffitiCache> graffitiMapCache) {
        GraffitiCache graffitiCache = graffitiMapCache.get(userName);
        if (graffitiCache == null) {
            graffitiCache = new GraffitiCache();
            graffitiMapCache.put(userName, graffitiCache);
        }
        return graffitiCache;
    }

    /**
     * Returns 0 on the first call for a page and one more on each later call; synchronized
     * together with updateSendMsgIdInMain.
     */
    public synchronized long getSendMsgIdInMain(String pageId) {
        Long count = sendMsgMap.get(pageId);
        if (count == null) {
            count = 0L;
            sendMsgMap.put(pageId, count);
        } else {
            count++;
            sendMsgMap.put(pageId, count);
        }
        return count;
    }

    /**
     * Only raises the stored id, so the next getSendMsgIdInMain returns one past the highest known
     * id. Example: stored 5, update to 9, next call returns 10; an update to 3 changes nothing.
     */
    public synchronized void updateSendMsgIdInMain(String pagId, long msgId) {
        Long count = sendMsgMap.get(pagId);
        if (count == null) {
            sendMsgMap.put(pagId, msgId);
        } else {
            sendMsgMap.put(pagId, msgId > count ? msgId : count);
        }
    }

    public void setCurrentPageConsume(boolean consume) {
        // An unknown current page gets an empty map here, so the loop does nothing.
        Set<Map.Entry<String, GraffitiCache>> entrySet = getPageGraffitiCacheMap().entrySet();
        for (Map.Entry<String, GraffitiCache> entryCache : entrySet) {
            entryCache.getValue().setCanConsume(consume);
        }
    }

    public Map<String, GraffitiCache> getPageGraffitiCacheMap() {
        return getPageGraffitiCacheMap(pageId);
    }

    /**
     * Creates and stores an empty user map the first time a page is asked for.
     */
    public Map<String, GraffitiCache> getPageGraffitiCacheMap(String pageId) {
        Map<String, GraffitiCache> pageCache = receiveGraffitiPageCacheMap.get(pageId);
        if (pageCache == null) {
            pageCache = new ArrayMap<>();
            receiveGraffitiPageCacheMap.put(pageId, pageCache);
        }
        return pageCache;
    }

    /**
     * A later lookup for this page starts fresh caches with lastMsgId -1 and no ids marked.
     */
    public void remove(String pageId) {
        receiveGraffitiPageCacheMap.remove(pageId);
    }

    /**
     * Sums counters of every user cache on every page; addCountDbKey(1) per cache makes that field
     * the number of caches.
     */
    public GraffitiTotalLogMode getGraffitiTotalCount() {
        GraffitiTotalLogMode graffitiTotalLogMode = new GraffitiTotalLogMode();
        Set<Map.Entry<String, Map<String, GraffitiCache>>> entrySet = receiveGraffitiPageCacheMap.entrySet();
        Iterator<Map.Entry<String, Map<String, GraffitiCache>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Map<String, GraffitiCache>> userCachePage = iterator.next();
            Map<String, GraffitiCache> userCache = userCachePage.getValue();
            Set<Map.Entry<String, GraffitiCache>> entries = userCache.entrySet();
            for (Map.Entry<String, GraffitiCache> graffitiCache : entries) {
                GraffitiCache graffitiCache1 = graffitiCache.getValue();
                dealGraffitiTotalMode(graffitiCache1, graffitiTotalLogMode);
            }
        }
        return graffitiTotalLogMode;
    }

    public GraffitiTotalLogMode getCurrentPageGraffitiTotalCount() {
        GraffitiTotalLogMode graffitiTotalLogMode = new GraffitiTotalLogMode();
        // Plain get, so asking for totals does not create an entry for the current page.
        Map<String, GraffitiCache> graffitiCacheMap = receiveGraffitiPageCacheMap.get(pageId);
        if (graffitiCacheMap != null) {
            Set<Map.Entry<String, GraffitiCache>> entrySet = graffitiCacheMap.entrySet();
            for (Map.Entry<String, GraffitiCache> graffitiCache : entrySet) {
                GraffitiCache graffitiCache1 = graffitiCache.getValue();
                dealGraffitiTotalMode(graffitiCache1, graffitiTotalLogMode);
            }
        }
        return graffitiTotalLogMode;
    }

    private void dealGraffitiTotalMode(GraffitiCache graffitiCache, GraffitiTotalLogMode graffitiTotalLogMode) {
        if(graffitiTotalLogMode != null && graffitiCache != null) {
            graffitiTotalLogMode.addCountConsumableTotal(graffitiCache.getCountConsumableTotal());
            graffitiTotalLogMode.addCountConsumedTotal(graffitiCache.getCountConsumedTotal());
            graffitiTotalLogMode.addCountReceivedTotal(graffitiCache.getCountReceivedTotal());
            graffitiTotalLogMode.addLeakTotalCount(graffitiCache.getLeakCount());
            graffitiTotalLogMode.addLeakTotalCheckCount(graffitiCache.getLeakCheckCount());
            graffitiTotalLogMode.addCountDbKey(1);
        }
    }

    /**
     * Returns null for actions off the current page. A registered user's stored record is updated
     * in place with the action's msgId; an unregistered user gets a new record that is not kept.
     */
    public PageRecoverMode getPageRecover(WXWBAction wxwbAction) {
        PageRecoverMode pageRecoverMode = null;
        if (TextUtils.equals(wxwbAction.getPageKey(), pageId)) {
            pageRecoverMode = receiveGraffitiRecoverMap.get(wxwbAction.getUid());
            if (pageRecoverMode != null) {
                pageRecoverMode.setMsgId(wxwbAction.getMsgId());
            } else {
                pageRecoverMode = new PageRecoverMode();
                pageRecoverMode.setMsgId(wxwbAction.getMsgId());
                pageRecoverMode.createRecoverDbKey(liveId, graffitiId, pageId,
                        wxwbAction.getUid(), false);
            }
        }
        return pageRecoverMode;
    }

    /**
     * Keeps the given list first, then appends map records not already in it by PageRecoverMode
     * equality; null or empty input yields a copy of all map records.
     */
    public List<PageRecoverMode> getPageRecovers(List<PageRecoverMode> pageRecovers) {
        if (pageRecovers == null || pageRecovers.size() < 1) {
            return new ArrayList<>(receiveGraffitiRecoverMap.values());
        }
        List<PageRecoverMode> lastList = new ArrayList<>(pageRecovers);
        for (Map.Entry<String, PageRecoverMode> entry : receiveGraffitiRecoverMap.entrySet()) {
            if (lastList.contains(entry.getValue())) {
                continue;
            }
            lastList.add(entry.getValue());
        }
        return lastList;
    }

    /**
     * Returns null before any page is set. Builds one record per user cache on the current page
     * with its last consumed id (0 if none), then merges in registered records not equal to one of
     * these.
     */
    public List<PageRecoverMode> getPageRecovers() {
        if (TextUtils.isEmpty(pageId)) {
            return null;
        }
        List<PageRecoverMode> lastList = new ArrayList<>();
        Map<String, GraffitiCache> graffitiMap = getPageGraffitiCacheMap(pageId);
        for (Map.Entry<String, GraffitiCache> entry : graffitiMap.entrySet()) {
            PageRecoverMode pageRecoverMode = new PageRecoverMode();
            GraffitiCache graffitiCache = entry.getValue();
            pageRecoverMode.setMsgId(graffitiCache.getLastMsgId());
            pageRecoverMode.createRecoverDbKey(liveId, graffitiId, pageId,
                    entry.getKey(), false);
            lastList.add(pageRecoverMode);
        }
        return getPageRecovers(lastList);
    }

    /**
     * Unregistered users get a key built for the current page, but no record is stored for them.
     */
    public String getPageKey(String userName) {
        PageRecoverMode pageRecoverMode = receiveGraffitiRecoverMap.get(userName);
        if (pageRecoverMode != null) {
            return pageRecoverMode.getDbKey();
        }
        pageRecoverMode = new PageRecoverMode();
        pageRecoverMode.createRecoverDbKey(liveId, graffitiId, pageId,
                userName, false);
        return pageRecoverMode.getDbKey();
    }

    public void turnPage(String key) {
        // Set first so setCurrentPageConsume pauses the caches of the new page, not the old one.
        this.pageId = key;
        Set<Map.Entry<String, PageRecoverMode>> entrySet = receiveGraffitiRecoverMap.entrySet();
        for (Map.Entry<String, PageRecoverMode> entry : entrySet) {
            PageRecoverMode pageRecoverMode = entry.getValue();
            // Recovery on the new page restarts at msgId 0 for every registered user.
            pageRecoverMode.setMsgId(0);
            pageRecoverMode.createRecoverDbKey(liveId, graffitiId, key,
                    entry.getKey(), false);
        }
        // Consumption stays off until setCanConsume(true) runs on a cache, as addLocalDataToCache
        // does.
        setCurrentPageConsume(false);
    }

    public String getSendDbKey(String pageId, String userName) {
        String dbKey = sendDbKeyMp.get(pageId);
        if (dbKey == null) {
            dbKey = GraffitiLogic.getDbKey(liveId, graffitiId, pageId, userName);
            sendDbKeyMp.put(pageId, dbKey);
        }
        return dbKey;
    }

    public void addUser(String userName) {
        // Known users are skipped, so each appears once in addUsers.
        if (receiveGraffitiRecoverMap.containsKey(userName)) {
            return;
        }
        addUsers.add(userName);
        PageRecoverMode pageRecoverMode = new PageRecoverMode();
        // Later turnPage calls rebuild this key for the new page.
        pageRecoverMode.createRecoverDbKey(liveId, graffitiId, pageId, userName, false);
        receiveGraffitiRecoverMap.put(userName, pageRecoverMode);
    }

    public List<String> getAddUsers() {
        // Returns the live list, not a copy.
        return addUsers;
    }

    /**
     * Recovery keys already built keep the previous ids until turnPage rebuilds them.
     */
    public void init(String graffitiId, String liveId) {
        this.graffitiId = graffitiId;
        this.liveId = liveId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getGraffitiId() {
        return graffitiId;
    }

    public boolean isGraffitiId(String graffitiId) {
        // TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(graffitiId, this.graffitiId)) {
            return true;
        }
        return false;
    }
}
