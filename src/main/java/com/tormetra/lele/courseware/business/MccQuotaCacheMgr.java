/*
 * Persists quota data for the courseware, together with the time and reason of the first destroy
 * since the last reset, as one JSON record in MMKV under a single key. A lazily loaded in-memory
 * copy is changed by cacheMccQuotaData and updateDestroyTimeAndReason and written back after every
 * change. generateMccCacheData reads the stored record rather than the memory copy, so it reports
 * only what was last persisted.
 */
package com.tormetra.lele.courseware.business;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配额信息本地缓存的管理类
 */
public class MccQuotaCacheMgr {

    private static final String mcc_quota_cache = "mcc_quota_cache";
    /**
     * The holder class creates the single instance when this class is first initialised.
     */
    private static final MccQuotaCacheMgr instance = InstanceHolder.instance;
    private MccQuotaCache mccQuotaCache;

    public static MccQuotaCacheMgr getInstance() {
        return instance;
    }

    /**
     * Loads the stored record once; if nothing is stored or it fails to parse, a default record
     * with no data, time 0 and reason "none" is used.
     */
    private void tryInit() {
        if (mccQuotaCache == null) {
            mccQuotaCache = GsonUtils.parseJsonWithGson(MMKVUtils.Companion.getInstance().getString(mcc_quota_cache), MccQuotaCache.class);
        }
        if (mccQuotaCache == null) {
            mccQuotaCache = new MccQuotaCache();
        }
    }

    /**
     * 缓存MccQuota配额数据
     *
     * @param mccQuotaJsonObject mcc配额数据
     */
    public void cacheMccQuotaData(JSONObject mccQuotaJsonObject) {
        tryInit();

        // Null or empty input resets all three fields. Non-empty input only replaces data, so any
        // destroy time and reason already recorded are kept.
        if (mccQuotaJsonObject == null || mccQuotaJsonObject.length() == 0) {
            mccQuotaCache.data = null;
            mccQuotaCache.lastDestroyTime = 0;
            mccQuotaCache.reason = Reason.none;
        } else {
            mccQuotaCache.data = mccQuotaJsonObject.toString();
        }
        cache();
    }

    /**
     * 更新 最后一次销毁时间戳 和 销毁原因
     *
     * @param reason 销毁原因
     */
    public void updateDestroyTimeAndReason(String reason) {
        tryInit();
        // Only the first destroy after a reset is recorded. For example, "refresh" at time T sets
        // T, and a later "crash" leaves T and "refresh" unchanged until empty quota data resets
        // the time to 0.
        if (mccQuotaCache.lastDestroyTime == 0) {
            mccQuotaCache.reason = reason;
            mccQuotaCache.lastDestroyTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        }
        cache();
    }

    private synchronized void cache() {
        MMKVUtils.Companion.getInstance().put(mcc_quota_cache, GsonUtils.toJsonWithSerializeNulls(mccQuotaCache));
    }

    /**
     * 生成MCC配额缓存信息
     * 包含配额数据、上次销毁时间和销毁原因
     */
    public JSONObject generateMccCacheData() {
        // This is parsed fresh from storage, independent of the in-memory copy, and falls back to
        // the default record the same way.
        MccQuotaCache mccQuotaCache = GsonUtils.parseJsonWithGson(MMKVUtils.Companion.getInstance().getString(mcc_quota_cache), MccQuotaCache.class);
        if (mccQuotaCache == null) {
            mccQuotaCache = new MccQuotaCache();
        }
        JSONObject result = new JSONObject();
        try {
            // When the stored data is empty, put with null removes the "data" key, so the result
            // holds only lastDestroyTime and reason.
            result.put("data", TextUtils.isEmpty(mccQuotaCache.data) ? null : new JSONObject(mccQuotaCache.data));
            result.put("lastDestroyTime", mccQuotaCache.lastDestroyTime);
            result.put("reason", mccQuotaCache.reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These are the string values stored as the destroy reason; "none" marks a record that has
     * been reset.
     */
    public @interface Reason {
        String none = "none";
        String refresh = "refresh";
        String gl_lost = "gl_lost";
        String quit_room = "quit_room";
        String crash = "crash";
    }

    private static class MccQuotaCache {
        String data;
        long lastDestroyTime = 0;
        String reason = Reason.none;
    }

    private static class InstanceHolder {
        private static MccQuotaCacheMgr instance = new MccQuotaCacheMgr();
    }
}
