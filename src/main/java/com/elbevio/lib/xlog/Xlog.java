package com.elbevio.lib.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File appender behind Log. appenderOpen names the level, the write mode (0 async: lines are
 * buffered until a flush; 1 sync: each line is written at once), the cache and log folders and
 * the file-name prefix; lines go to {logDir}/{prefix}_yyyyMMdd[_n].xlog. setMaxFileSize(0) keeps
 * one file a day, otherwise a new numbered file starts once the size is reached; files older than
 * setMaxAliveTime seconds are removed when the appender opens.
 */
public class Xlog implements Log.LogImp {

    public static final int AppenderModeAsync = 0;
    public static final int AppenderModeSync = 1;

    private static final Object LOCK = new Object();
    private static boolean consoleLogOpen = true;
    private static long maxFileSize;
    private static long maxAliveSeconds = 10L * 24 * 60 * 60;

    private static int level = Log.LEVEL_NONE;
    private static int mode = AppenderModeAsync;
    private static File logDir;
    private static String namePrefix;
    private static final StringBuilder pending = new StringBuilder();
    private static boolean open;

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public static void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    public static void setMaxAliveTime(long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    /**
     * cacheDays and pubKey are taken for the call's shape; lines are kept plain in the log folder
     * (or the cache folder when no log folder is given).
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        synchronized (LOCK) {
            Xlog.level = level;
            Xlog.mode = mode;
            Xlog.logDir = new File(logDir != null ? logDir : cacheDir);
            Xlog.logDir.mkdirs();
            Xlog.namePrefix = namePrefix;
            pending.setLength(0);
            open = true;
            removeExpired();
        }
    }

    static int toPriority(int level) {
        switch (level) {
            case Log.LEVEL_VERBOSE:
                return android.util.Log.VERBOSE;
            case Log.LEVEL_DEBUG:
                return android.util.Log.DEBUG;
            case Log.LEVEL_INFO:
                return android.util.Log.INFO;
            case Log.LEVEL_WARNING:
                return android.util.Log.WARN;
            default:
                return android.util.Log.ERROR;
        }
    }

    @Override
    public void log(int logLevel, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(toPriority(logLevel), tag, msg == null ? "null" : msg);
        }
        synchronized (LOCK) {
            if (!open || logLevel < level) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            pending.append('[').append(logLevel).append("][").append(time).append("][").append(tag)
                    .append("] ").append(msg).append('\n');
            if (mode == AppenderModeSync) {
                writePending();
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            if (open) {
                writePending();
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            if (open) {
                writePending();
                open = false;
            }
        }
    }

    private static void writePending() {
        if (pending.length() == 0) {
            return;
        }
        File file = currentFile();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(pending.toString());
            pending.setLength(0);
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write " + file + " failed", e);
        }
    }

    private static File currentFile() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String base = namePrefix + "_" + day;
        File file = new File(logDir, base + ".xlog");
        int n = 1;
        while (maxFileSize > 0 && file.length() >= maxFileSize) {
            file = new File(logDir, base + "_" + n++ + ".xlog");
        }
        return file;
    }

    private static void removeExpired() {
        File[] files = logDir.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        for (File f : files) {
            if (f.getName().startsWith(namePrefix) && f.lastModified() < oldest) {
                f.delete();
            }
        }
    }
}
