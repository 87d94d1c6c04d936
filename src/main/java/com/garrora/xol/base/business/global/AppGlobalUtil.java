/*
 * Persists global classroom objects in MMKV as JSON text under fixed string keys and restores them
 * by key and target class. saveObjectJson and recoveryObjectFromJson are the matching write and
 * read for a key. reset clears the in-memory AppGlobal together with the stored copies listed in
 * allKeys. getLiveType reads the current live type from AppGlobal and falls back to UNKNOWN.
 */
package com.garrora.xol.base.business.global;

import android.text.TextUtils;

import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.MMKVUtils;

/**
 * AppGlobal 工具类
 */
public class AppGlobalUtil {

    // 持久化 key
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO = "online_preference_key_app_global_liveinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO = "online_preference_key_app_global_teacherinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO = "online_preference_key_app_global_userinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHINGFRAME = "online_preference_key_app_global_mteachingframe";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_COMPANYLEARNINGINFO = "online_preference_key_app_global_companylearninginfo";

    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO = "online_preference_key_app_global_courseinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO = "online_preference_key_app_global_classinfo";

    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_PLAYBACKSEATINFO = "online_preference_key_app_global_playbackseatinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_STS_TOKEN = "online_preference_key_app_global_sts_token";

    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERPLANBEAN = "online_preference_key_app_global_serverplanbean";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_UUID = "online_preference_key_app_global_uuid";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG = "online_preference_key_app_global_serverconfig";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_WHITELISTBEAN = "online_preference_key_app_global_whitelistbean";
    /**
     * Unlike the other keys, this value is upper case, and stored data is found only under this
     * exact string, so changing its text leaves earlier entries unread.
     */
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG = "ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSSTATUSANDCONF = "online_preference_key_app_global_classstatusandconf";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_BELL_BEGIN = "online_preference_key_app_global_class_bell_begin";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_TITLE_UPDATA = "online_preference_key_app_global_class_title_updata";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_COURSEWARE_DOWNLOAD_DATA = "courseware_need_download_data";

    public static final String ONLINE_PREFERENCE_KEY_INTRODUCTORY_CLASS_CACHE = "introductory_class_cache";
    public static final String ONLINE_PREFERENCE_KEY_INTRODUCTORY_CLASS_RECOVERY_PROGRESS = "introductory_class_Recovery_progress";
    /**
     * These two keys, along with the STS token and UUID keys, are not in allKeys, so reset leaves
     * their stored values in place.
     */
    public static final String ONLINE_KEY_LELE_GROUP_AVATAR = "lele_group_avatar";
    public static final String ONLINE_KEY_LELE_DOWNLOAD_TIP = "lele_download_tip";
    /**
     * 需要清空的缓存
     */
    private static final String[] allKeys = {
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSSTATUSANDCONF,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERPLANBEAN,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_WHITELISTBEAN,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHINGFRAME,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_COMPANYLEARNINGINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_PLAYBACKSEATINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_BELL_BEGIN,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_TITLE_UPDATA,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASS_COURSEWARE_DOWNLOAD_DATA,
            ONLINE_PREFERENCE_KEY_INTRODUCTORY_CLASS_CACHE,
            ONLINE_PREFERENCE_KEY_INTRODUCTORY_CLASS_RECOVERY_PROGRESS,
    };

    /**
     * 获取课程类型
     *
     * @return class_type
     */
    public static LiveInfo.LiveType getLiveType() {
        // UNKNOWN is what callers get when the read fails: any Exception from getInstance,
        // getmLiveInfo or getLiveType, such as a null live info, is caught and printed instead of
        // thrown.
        LiveInfo.LiveType liveType = LiveInfo.LiveType.UNKNOWN;
        try {
            liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveType;
    }

    public static <T> void saveObjectJson(String key, T t) {
        // Saving null writes nothing, so a value already stored under the key stays in place
        // rather than being cleared.
        if (t == null) {
            return;
        }

        String jsonStr = GsonUtils.toJsonWithSerializeNulls(t);
        MMKVUtils.Companion.getInstance().put(key, jsonStr);
    }

    public static <T> T recoveryObjectFromJson(String key, Class<T> cls) {
        // Reads the raw JSON text that saveObjectJson wrote under the same key; the class passed
        // in must match the type that was saved.
        String jsonStr = MMKVUtils.Companion.getInstance().getString(key);

        // A missing or empty stored string returns null, not a default instance, so every caller
        // must handle null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        return GsonUtils.parseJsonWithGson(jsonStr, cls);
    }

    public static void reset() {
        // The in-memory globals are released first, then every key in allKeys is removed from MMKV
        // in one clearKey call.
        AppGlobal.release();

        MMKVUtils.Companion.getInstance().clearKey(allKeys);
    }
}
