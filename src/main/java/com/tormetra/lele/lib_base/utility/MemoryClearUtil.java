package com.tormetra.lele.lib_base.utility;

import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.tormetra.lele.lib_base.business.OnlineApplication;

/**
 * Frees the image memory cache when the system runs short of memory or a screen closes. Level 1 (memory
 * getting low while running) trims the cache; level 2 (memory critical, app in the background) and level 3
 * (a screen destroyed) empty it. Must be called on the main thread (Glide's rule); elsewhere nothing is
 * freed.
 */
public class MemoryClearUtil {

    public static void clearMemory(int level) {
        if (OnlineApplication.APPLICATION == null || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        Glide glide = Glide.get(OnlineApplication.APPLICATION);
        if (level <= 1) {
            glide.trimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        } else {
            glide.clearMemory();
        }
    }
}
