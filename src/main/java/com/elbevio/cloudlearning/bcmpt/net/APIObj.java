package com.elbevio.cloudlearning.bcmpt.net;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import retrofit2.Retrofit;

/**
 * desc: API 工厂
 */
public class APIObj {
    /**
     * Keys are the interface class name, '#' and the base URL, so one interface gets a separate
     * proxy for each base URL.
     */
    private static final ConcurrentMap<String, Object> map = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz, String baseUrl) {
        if (map.containsKey(clazz.getName() + "#" + baseUrl)) {
            return (T) map.get(clazz.getName() + "#" + baseUrl);
        }
        Retrofit retrofit = BcmptInitor.getInstance().getRetrofit(baseUrl);
        T api = retrofit.create(clazz);
        map.put(clazz.getName() + "#" + baseUrl, api);
        return api;
    }

    public static void clear(){
        map.clear();
    }

    public static <T> void remove(Class<T> clazz){
        for (String key : map.keySet()) {
            if (key.startsWith(clazz.getName() + "#")) {
                map.remove(key);
            }
        }
    }
}
