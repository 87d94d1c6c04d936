package com.garrora.xes.app.resource.base.queue;

/**
 * One fragment-transaction step a screen queues (ActionQueue); its type says what it does (4: load several root
 * fragments, XesBaseActivity).
 */
public abstract class Action {
    public final int action;

    public Action(int action) {
        this.action = action;
    }

    public abstract void run();
}
