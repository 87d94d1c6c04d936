/*
 * Checks LruCacheMap eviction at capacity 2: reading key 1 makes key 2 the least recently used, so
 * putting 3 evicts 2 and leaves keys 1 then 3.
 */
package com.tormetra.lele.lib_base.business;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.ArrayList;

import org.junit.Test;

public class LruCacheMapTest {

    @Test
    public void addingPastTheLimitDropsTheLeastRecentlyUsed() {
        LruCacheMap<Integer, String> map = new LruCacheMap<>(2);
        map.put(1, "a");
        map.put(2, "b");
        map.get(1);
        map.put(3, "c");

        assertEquals(new ArrayList<>(List.of(1, 3)), new ArrayList<>(map.keySet()));
    }
}
