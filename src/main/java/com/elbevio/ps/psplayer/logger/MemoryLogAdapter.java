/*
 * Keeps a bounded FIFO of tagged lines and accepts every priority.
 */
package com.elbevio.ps.psplayer.logger;

import java.util.ArrayDeque;

/** Keeps the player's most recent log lines (the last 500) in memory. */
public class MemoryLogAdapter implements LogAdapter {

    private static final int MAX_LINES = 500;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        // At 500 lines the oldest is dropped before the new one is added, so the 501st line evicts
        // the first.
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(tag + ": " + message);
    }
}
