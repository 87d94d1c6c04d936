/*
 * Page signal cache using an unmodified SimplePageLoader, so pages load exactly as in
 * GraffitiSignalCache.
 */
package com.tormetra.lele.signal_simulator.cache;

import com.tormetra.lele.signal_simulator.cache.loader.SignalPageLoader;
import com.tormetra.lele.signal_simulator.cache.loader.SimplePageLoader;

public class ItsSignalCache extends PageSignalCache {

    @Override
    protected SignalPageLoader configPagerLoader() {
        return new SimplePageLoader();
    }
}
