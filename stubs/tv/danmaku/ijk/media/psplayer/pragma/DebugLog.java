package tv.danmaku.ijk.media.psplayer.pragma;

/**
 * Stand-in for the PS media player's (ijkplayer) log hook: the lines the player writes (here the
 * stand-in's own, such as a source that can't be opened) go to the callback the app sets.
 */
public final class DebugLog {

    public interface OnLogCallback {
        void onLog(int level, String tag, String message);

        void onLog(int level, String tag, String message, Throwable tr);
    }

    private static volatile OnLogCallback callback;

    private DebugLog() {
    }

    public static void setLogCallback(OnLogCallback logCallback) {
        callback = logCallback;
    }

    public static void e(String tag, String message) {
        OnLogCallback current = callback;
        if (current != null) {
            current.onLog(android.util.Log.ERROR, tag, message);
        }
    }
}
