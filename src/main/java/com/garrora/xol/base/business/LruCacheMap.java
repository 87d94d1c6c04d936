package com.garrora.xol.base.business;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map holding at most maxSize entries: putting one more drops the least recently used entry.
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
