/*
 * Page signal cache whose loader is a subclass of SimplePageLoader that adds nothing to it.
 */
package com.tormetra.lele.signal_simulator.cache;

import com.tormetra.lele.signal_simulator.cache.loader.SignalPageLoader;
import com.tormetra.lele.signal_simulator.cache.loader.SimplePageLoader;

public class ClassroomSignalCache extends PageSignalCache {

    public ClassroomSignalCache() {
        // Replaces the loader that the base field initializer already got from configPagerLoader
        // with a new one of the same type.
        signalPageLoader = new ClassroomSignalLoader();
    }

    @Override
    protected SignalPageLoader configPagerLoader() {
        return new ClassroomSignalLoader();
    }

    private static class ClassroomSignalLoader extends SimplePageLoader {

    }
}
