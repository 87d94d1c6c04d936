package com.garrora.xes.app.xeslaunchstarter;

/** A start-up task that runs on the main thread. */
public abstract class MainTask extends Task {
    @Override
    public final boolean runOnMainThread() {
        return true;
    }
}
