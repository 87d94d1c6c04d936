package com.garrora.xes.app.im.impl.cache;

/**
 * The UI kit's caches after a login: what a former account left is dropped, and profiles keep
 * following their changes. Runs off the main thread.
 */
public class DataCacheManager {

    public static void buildDataCacheAsync() {
        new Thread(DataCacheManager::buildDataCache, "nim-data-cache").start();
    }

    static void buildDataCache() {
        NimUserInfoCache.getInstance().clear();
        TeamDataCache.getInstance().clear();
        NimUserInfoCache.getInstance().registerObservers(false);
        NimUserInfoCache.getInstance().registerObservers(true);
    }
}
