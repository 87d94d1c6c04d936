/*
 * Keeps a single id/url pair, persisted through SpUtil under one key as "id&&url". save overwrites
 * the pair. get returns the url only when the stored id matches, and otherwise clears the entry.
 * The instance is a lazy singleton, and both methods take their context from
 * OnlineApplication.APPLICATION on first use.
 */
package com.garrora.xol.newclass.interact.coursegame.webview;

import android.app.Application;
import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;

public class GameCacheManager {

    private Application mContext;

    private static final String SP_KEY = "GameCacheManager";

    private static final String divideSymbol = "&&";

    /**
     * The holder idiom builds the instance on the first getInstance call, and JVM class
     * initialisation makes that creation happen only once.
     */
    private static class Holder {
        static final GameCacheManager INSTANCE = new GameCacheManager();
    }

    private GameCacheManager() {
    }

    public static GameCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    public void save(String id, String url) {
        if (mContext == null) {
            mContext = OnlineApplication.APPLICATION;
        }
        // If the application is not yet set, nothing is written.
        if (OnlineApplication.APPLICATION == null) {
            LogUtil.e("GameCacheManager", () -> "OnlineApplication.APPLICATION is not set");
            return;
        }
        SpUtil.getInstance(mContext).put(SP_KEY, id + divideSymbol + url);
    }

    /**
     * 返回与 id 对应的缓存值；id 不匹配时清空缓存并返回空串
     */
    public String get(String id) {
        if (mContext == null) {
            mContext = OnlineApplication.APPLICATION;
        }
        if (OnlineApplication.APPLICATION == null) {
            LogUtil.e("GameCacheManager", () -> "OnlineApplication.APPLICATION is not set");
            return "";
        }

        String data = SpUtil.getInstance(mContext).getSring(SP_KEY, "");
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        // "a1&&" splits to ["a1"] because the trailing empty part is dropped, giving length 1. An
        // id or url containing "&&" gives three or more parts. Either case returns "" but leaves
        // the entry stored.
        String[] datas = data.split(divideSymbol);
        if (datas.length != 2) {
            return "";
        }
        // A mismatch wipes the stored pair, so asking for any other id discards the cached url of
        // the previous one.
        if (TextUtils.equals(datas[0], id)) {
            return datas[1];
        } else {
            SpUtil.getInstance(mContext).put(SP_KEY, "");
            return "";
        }

    }

}
