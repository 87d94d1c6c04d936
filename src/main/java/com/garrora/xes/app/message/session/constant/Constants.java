package com.garrora.xes.app.message.session.constant;

import java.util.concurrent.atomic.AtomicBoolean;

/** Flags the chat screens share for the whole process. */
public class Constants {

    /**
     * Whether the adviser's working-hours tip is still to be shown. It starts set, and the first
     * reader that takes it (getAndSet(false)) shows the tip, so it shows once per process.
     */
    public static final AtomicBoolean flagShowAdviserTips = new AtomicBoolean(true);
}
