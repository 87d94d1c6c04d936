/*
 * Page signal cache that reads each page file with a plain SimplePageLoader and keeps all base
 * caching behavior.
 */
package com.tormetra.lele.signal_simulator.cache;

import com.tormetra.lele.signal_simulator.cache.loader.SignalPageLoader;
import com.tormetra.lele.signal_simulator.cache.loader.SimplePageLoader;

public class GraffitiSignalCache extends PageSignalCache {
    @Override
    protected SignalPageLoader configPagerLoader() {
        return new SimplePageLoader();
    }
}
