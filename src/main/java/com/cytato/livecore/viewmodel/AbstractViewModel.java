package com.cytato.livecore.viewmodel;

import com.cytato.livecore.utils.CoreLog;

/**
 * What the room's view models share: their lines in the room's log.
 */
public abstract class AbstractViewModel implements ViewModel {

    protected void log(String format, Object... args) {
        CoreLog.logInfo(format, args);
    }

    protected void loge(String format, Object... args) {
        CoreLog.e(format, args);
    }
}
