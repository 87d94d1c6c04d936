/*
 * Keeps one record in MMKV holding the last JSON quota data, the last destroy time and its reason.
 * Writers change a lazily loaded in-memory copy and then save the whole record, while
 * generateMccCacheData reads storage directly, so it sees only what cache() last wrote.
 */
package com.tormetra.lele.enlighten.courseware.biz;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnlightenMccQuotaCacheMgr {
    private final static EnlightenMccQuotaCacheMgr instance = InstanceHolder.instance;
    private static final String mcc_quota_cache = "mcc_quota_cache";

    public static EnlightenMccQuotaCacheMgr getInstance() {
        return instance;
    }

    private MccQuotaCache mccQuotaCache;

    /**
     * If parsing the stored string yields null, a default record with no data, time zero and
     * reason none is used instead.
     */
    private void tryInit() {
        if (mccQuotaCache == null) {
            mccQuotaCache = GsonUtils.parseJsonWithGson(MMKVUtils.Companion.getInstance().getString(mcc_quota_cache), MccQuotaCache.class);
        }

        if (mccQuotaCache == null) {
            mccQuotaCache = new MccQuotaCache();
        }
    }

    public void cacheMccQuotaData(JSONObject data) {
        tryInit();
        // Null or empty data resets the whole record, including time and reason, which re-arms
        // updateDestroyTimeAndReason; non-empty data replaces only the data string.
        if (data == null || data.length() == 0) {
            mccQuotaCache.data = null;
            mccQuotaCache.lastDestroyTime = 0;
            mccQuotaCache.reason = Reason.none;
        } else {
            mccQuotaCache.data = data.toString();
        }
        cache();
    }

    public void updateDestroyTimeAndReason(@Reason String reason) {
        tryInit();
        // Only the first call after a reset records anything: once lastDestroyTime is non-zero,
        // later reasons are ignored, though the record is still saved.
        if (mccQuotaCache.lastDestroyTime == 0) {
            mccQuotaCache.reason = reason;
            mccQuotaCache.lastDestroyTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        }
        cache();
    }

    @StringDef({Reason.none, Reason.crash, Reason.refresh, Reason.gl_lost, Reason.quit_room})
    public @interface Reason {
        String none = "none";
        String crash = "crash";
        String refresh = "refresh";
        String gl_lost = "gl_lost";
        String quit_room = "quit_room";
    }

    private synchronized void cache() {
        MMKVUtils.Companion.getInstance().put(mcc_quota_cache, GsonUtils.toJsonWithSerializeNulls(mccQuotaCache));
    }

    public JSONObject generateMccCacheData() {
        MccQuotaCache cache = GsonUtils.parseJsonWithGson(MMKVUtils.Companion.getInstance().getString(mcc_quota_cache), MccQuotaCache.class);
        if (cache == null) {
            cache = new MccQuotaCache();
        }
        JSONObject cacheData = new JSONObject();
        try {
            // For empty stored data, null is put, which org.json treats as removing the key.
            // Invalid stored JSON throws here instead, and the method returns an empty object.
            cacheData.put("data", TextUtils.isEmpty(cache.data) ? null : new JSONObject(cache.data));
            cacheData.put("lastDestroyTime", cache.lastDestroyTime);
            cacheData.put("reason", cache.reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cacheData;
    }

    private static class MccQuotaCache {
        String data;
        long lastDestroyTime = 0;
        String reason = Reason.none; //标记上次退房是因为什么导致的
    }


    private static class InstanceHolder {
        private static EnlightenMccQuotaCacheMgr instance = new EnlightenMccQuotaCacheMgr();
    }

}
