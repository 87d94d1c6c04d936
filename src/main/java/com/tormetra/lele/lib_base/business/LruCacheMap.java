package com.tormetra.lele.lib_base.business;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most maxSize entries; adding one more drops the entry used least recently.
 */
public class LruCacheMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruCacheMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
