package com.garrora.xes.app.trackerautosdk;

import android.app.Application;

import com.garrora.xes.app.trackerautosdk.db.TrackerUpdateSQLite;

/**
 * The visual tracker's agent (missing from the tree; written from its callers, TrackUtil at the start and the
 * navigator's first page): init opens the local table of visual tracking events (TrackerUpdateSQLite) once; the
 * first page calls it again later with its third argument set, which re-reads the table's events (name chosen:
 * "reload").
 */
public class VisualizedTrackAgent {
    private static final VisualizedTrackAgent INSTANCE = new VisualizedTrackAgent();
    private Application application;
    private boolean isDebug;
    private boolean initialized;

    public static VisualizedTrackAgent getInstance() {
        return INSTANCE;
    }

    public void init(Application app, boolean isDebug) {
        init(app, isDebug, false);
    }

    public synchronized void init(Application app, boolean isDebug, boolean reload) {
        if (initialized && !reload) {
            return;
        }
        this.application = app;
        this.isDebug = isDebug;
        TrackerUpdateSQLite.init(app);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isDebug() {
        return isDebug;
    }
}
