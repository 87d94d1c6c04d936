/*
 * Runs queued actions one at a time in queue order on the main thread; a call from another thread
 * is posted through the given handler first.
 */
package com.garrora.xes.app.resource.base.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * The screen's fragment-transaction queue: actions run one after another, in the order queued, on the main thread.
 */
public class ActionQueue {
    private final LinkedList<Action> queue = new LinkedList<>();
    private final Handler mainHandler;

    public ActionQueue(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void enqueue(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add(action);
        } else {
            mainHandler.post(() -> add(action));
        }
    }

    private void add(Action action) {
        queue.add(action);
        if (queue.size() == 1) {
            runNext();
        }
    }

    private void runNext() {
        while (!queue.isEmpty()) {
            // The head stays queued while it runs, so an action enqueued during run sees a size
            // above 1 and is run by this loop afterwards rather than nested inside it.
            queue.peek().run();
            queue.poll();
        }
    }
}
