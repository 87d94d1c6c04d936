/*
 * Fetches splash ads for a logged-in student, downloads their images one after another, then
 * caches the ad list as JSON in preferences. fetchCacheSplashAds sends the request and passes a
 * successful list to preSerialDownloadPics. That method walks the list by index and saves it once
 * the index reaches the end. getCacheSplashAdFile later finds an image already downloaded into the
 * cache.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.start.model.ImageInfo;
import com.elbevio.jazhanghui.activity.mvp.start.model.SplashAd;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SplashAdHelper {
    /**
     * Preference key under which the downloaded ad list is saved as JSON.
     */
    private static final String SPLASH_AD = "splash_ad";


    /**
     * An eagerly created singleton, and the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static SplashAdHelper INSTANCE = new SplashAdHelper();

    private SplashAdHelper() {
    }

    public static SplashAdHelper getInstance() {
        return INSTANCE;
    }

    public void fetchCacheSplashAds() {
        // No request is made without a stored student_id.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().requestCacheSplashAds(), new NetSubscriber<BaseResponse<List<SplashAd>>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<List<SplashAd>> s) {
                // Only statusCode 0 with non-null data starts the downloads, and any other
                // response leaves the saved list unchanged.
                if (s != null && s.getStatusCode() == 0 && s.getData() != null) {
                    preSerialDownloadPics(0, s.getData());
                }
            }

        }, 3000L, new NetHelper.DelayListener() {
            @Override
            public void onRequestStart() {
                // Records when the request starts, both in the log and as a tracking event.
                LogUtil.e("FirstPageRequestCacheSplashAds" + System.currentTimeMillis());
                HashMap map = new HashMap<>();
                map.put("FirstPageRequestCacheSplashAds", System.currentTimeMillis() + "");
                TrackUtil.track("first_page_optimize_event", map);
            }
        });
    }

    /**
     * Moves to the next index on success, on failure or on a null entry, so one failed image does
     * not stop the rest. The list is saved only in the call whose index equals its size, e.g. a
     * 2-item list saves at offsetIndex 2. An empty list saves at once, and if a download never
     * calls back the list is never saved.
     */
    private void preSerialDownloadPics(final int offsetIndex, final List<SplashAd> s) {
        if (s != null) {
            if (s.size() > offsetIndex) {
                final SplashAd splashAd = s.get(offsetIndex);
                if (splashAd != null) {
                    GlideDownload.getInstance(XesApplicationUtil.application).download(splashAd, new GlideDownload.OnStatusResult() {
                        @Override
                        public void onSuccess() {
                            preSerialDownloadPics(offsetIndex + 1, s);
                        }

                        @Override
                        public void onFailure() {
                            preSerialDownloadPics(offsetIndex + 1, s);
                        }
                    });
                } else {
                    preSerialDownloadPics(offsetIndex + 1, s);
                }
            }
            if (offsetIndex == s.size()) {
                PreferenceUtil.put(SPLASH_AD, GsonUtil.gson().toJson(s));
            }
        }
    }


    /**
     * Returns null for an empty URL, or when the cache holds no existing file for it.
     */
    public File getCacheSplashAdFile(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        File f = GlideDownload.getInstance(XesApplicationUtil.application).getCacheFile(imgUrl);
        if (f != null && f.exists()) {
            return f;
        }
        return null;
    }

    /**
     * Returns true whatever adInfo holds, since adInfo is not read.
     */
    public boolean isFullScreen(ImageInfo adInfo) {
        return true;
    }
}
