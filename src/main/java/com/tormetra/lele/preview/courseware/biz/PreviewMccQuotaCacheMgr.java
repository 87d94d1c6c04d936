/*
 * Keeps one persisted record in MMKV storage, made of the latest courseware mcc payload plus the
 * time and reason of the last courseware destroy, serialized as JSON with Gson. cacheMccQuotaData
 * and updateDestroyTimeAndReason both call tryInit to load the record lazily, change the in-memory
 * copy, and then rewrite the whole record through cache(). generateMccCacheData reads straight
 * from storage rather than from the in-memory copy and turns the stored record into a JSONObject.
 * A destroy is recorded only once until an empty payload resets the record.
 */
package com.tormetra.lele.preview.courseware.biz;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件 mcc 数据缓存
 */
public class PreviewMccQuotaCacheMgr {
    /**
     * Storage key under which the whole serialized record is written and read back.
     */
    private final static String mcc_quota_cache = "mcc_quota_cache";
    /**
     * Single shared instance, taken from the nested holder when this class is initialized.
     */
    private final static PreviewMccQuotaCacheMgr instance = InstanceHolder.instance;
    /**
     * In-memory copy of the record; it stays null until the first tryInit call.
     */
    private MccQuotaCache mccQuotaCache;

    public static PreviewMccQuotaCacheMgr getInstance() {
        return instance;
    }

    /**
     * Parses the stored JSON on first use; if parsing yields null, it starts from a fresh record
     * with reason none and time 0.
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
     * 新的参数指令到来时更新，不论新指令中附带的参数是否不同，直接更新为最新的内容，若包含空或者{} 则数据全部清空
     */
    public void cacheMccQuotaData(JSONObject data) {
        tryInit();
        // An empty or null payload clears all three fields, and resetting lastDestroyTime to 0
        // lets updateDestroyTimeAndReason record the next destroy.
        if (data == null || data.length() == 0) {
            mccQuotaCache.data = null;
            mccQuotaCache.lastDestroyTime = 0;
            mccQuotaCache.reason = Reason.none;
        } else {
            // A non-empty payload only replaces data, so an already recorded destroy time and
            // reason are kept.
            mccQuotaCache.data = data.toString();
        }
        cache();
    }

    /**
     * 课件被销毁时，更新销毁时间，如果此时已经有一个销毁时间记录存在，不再记录
     */
    public void updateDestroyTimeAndReason(String reason) {
        tryInit();
        // Only the first destroy after a reset is kept: a crash followed by quit_room leaves
        // "crash" and the crash timestamp in place.
        if (mccQuotaCache.lastDestroyTime == 0) {
            mccQuotaCache.reason = reason;
            mccQuotaCache.lastDestroyTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        }
        cache();
    }

    /**
     * Nulls are serialized, so a cleared data field is written as an explicit null rather than
     * left out.
     */
    private synchronized void cache() {
        MMKVUtils.Companion.getInstance().put(mcc_quota_cache, GsonUtils.toJsonWithSerializeNulls(mccQuotaCache));
    }

    public JSONObject generateMccCacheData() {
        MccQuotaCache temp = GsonUtils.parseJsonWithGson(MMKVUtils.Companion.getInstance().getString(mcc_quota_cache), MccQuotaCache.class);
        if (temp == null) {
            temp = new MccQuotaCache();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // With empty data, put receives null, which in org.json drops the "data" key; if the
            // stored data fails to parse, the exception skips the lastDestroyTime and reason puts.
            jsonObject.put("data", TextUtils.isEmpty(temp.data) ? null : new JSONObject(temp.data));
            jsonObject.put("lastDestroyTime", temp.lastDestroyTime);
            jsonObject.put("reason", temp.reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * String constants used as destroy reasons; none is the value stored when nothing has been
     * destroyed.
     */
    public @interface Reason {
        String crash = "crash";
        String gl_lost = "gl_lost";
        String refresh = "refresh";
        String quit_room = "quit_room";
        String none = "none";
    }

    private static class MccQuotaCache {
        String data;
        //记录课件销毁原因
        String reason = Reason.none;
        //记录课件销毁时间（时间戳单位ms），上次课件销毁时间，没有记录可为0
        long lastDestroyTime = 0;
    }

    private static class InstanceHolder {
        private static PreviewMccQuotaCacheMgr instance = new PreviewMccQuotaCacheMgr();
    }
}
