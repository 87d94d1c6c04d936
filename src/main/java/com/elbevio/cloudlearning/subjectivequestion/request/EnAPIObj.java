package com.elbevio.cloudlearning.subjectivequestion.request;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches one Retrofit service per interface and base URL. The key is the class name followed
 * by '#' and the URL.
 */
public class EnAPIObj {
    private static final ConcurrentMap<String, Object> map = new ConcurrentHashMap<>();

    /**
     * Returns the cached service if there is one; otherwise it creates a service from the Retrofit
     * built for baseUrl and stores it.
     */
    public static <T> T getInstance(Class<T> cls, String baseUrl) {
        if (map.containsKey(cls.getName() + "#" + baseUrl)) {
            return (T) map.get(cls.getName() + "#" + baseUrl);
        }
        T t = BcmptInitor.getInstance().getRetrofit(baseUrl).create(cls);
        map.put(cls.getName() + "#" + baseUrl, t);
        return t;
    }
    public static void clear() {
        map.clear();
    }

    /**
     * Drops the cached entries for cls under every base URL.
     */
    public static <T> void remove(Class<T> cls) {
        // keys are class name + '#' + base url
        map.keySet().removeIf(key -> key.startsWith(cls.getName() + "#"));
    }
}
