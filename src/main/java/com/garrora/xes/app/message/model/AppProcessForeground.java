package com.garrora.xes.app.message.model;

/**
 * Posted when the app's process comes to the foreground (true) or goes to the background (false).
 */
public class AppProcessForeground {
    private final boolean foreground;

    public AppProcessForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public String toString() {
        return "AppProcessForeground{" +
                "foreground=" + foreground +
                '}';
    }
}
