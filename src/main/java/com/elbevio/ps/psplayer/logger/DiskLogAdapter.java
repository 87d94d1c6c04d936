package com.elbevio.ps.psplayer.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the player's log lines, from info up, to psplayer/psplayer.log in the app's cache
 * folder (java.io.tmpdir is the app's cache folder on Android).
 */
public class DiskLogAdapter implements LogAdapter {

    private final File file = new File(new File(System.getProperty("java.io.tmpdir"), "psplayer"), "psplayer.log");
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public boolean isLoggable(int priority, String tag) {
        return priority >= Log.INFO;
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time.format(new Date()) + " " + tag + " " + message + "\n");
        } catch (IOException e) {
            Log.w(tag, "player log not written: " + e.getMessage());
        }
    }
}
