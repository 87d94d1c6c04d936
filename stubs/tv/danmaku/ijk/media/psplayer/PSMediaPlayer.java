package tv.danmaku.ijk.media.psplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tv.danmaku.ijk.media.psplayer.pragma.DebugLog;

/**
 * Stand-in for the ijkplayer-based PSMediaPlayer (a native media player, not served by any
 * registry). No decoder is here: the player keeps the calls and callbacks flowing as a device
 * would: prepareAsync reports prepared on the main looper (or an error when there is no source),
 * start begins the clock and reports the first frame once a display is set, and the position moves
 * with the clock times the speed. A stream's length can't be read without a decoder, so the
 * player never reaches an end by itself: a stream plays on until it is paused or stopped (the SDK
 * above ends a clip at the length its media item gives).
 * The PS service behind login and the download cache is a server that is not here: login answers
 * that the service can't be reached (so no account passes), preloads fail and nothing is cached.
 */
public class PSMediaPlayer {

    /** Error code for a source that can't be opened. */
    public static final int ERROR_SOURCE = -1004;
    /** Error code for a PS service that can't be reached. */
    public static final int ERROR_SERVICE = -1;

    public interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface LogoutCallback {
        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    /**
     * Preload results. The SDK's builds report them in a short form (url, error) or a long form
     * with segment counts, sizes and speed; an implementation overrides one form, the other hands
     * on to it (segment counts unknown: -1, sizes and speed 0).
     */
    public interface PreloadListener {
        default void preloadSuccess(String url) {
            preloadSuccess(url, -1, -1, -1, 0, 0, 0);
        }

        default void preloadFail(String url, int error) {
            preloadFail(url, error, -1, -1, -1, 0, 0, 0);
        }

        void preloadProgress(String url, int progress);

        default void preloadSuccess(String id, int curIndex, int total, int downloadSegs, long downloadSizeKB,
                                    long curSegSizeKB, long curSpeedKBps) {
            preloadSuccess(id);
        }

        default void preloadFail(String id, int errorCode, int curIndex, int startIndex, int endIndex,
                                 long downloadSizeKB, long curSegSizeKB, long curSpeedKBps) {
            preloadFail(id, errorCode);
        }
    }

    /** Receives the SDK's log lines at or above the level switched on. */
    public interface LogListener {
        void recvLogMsg(int level, String msg);
    }

    /** The SDK's log levels, by the number psSetLogCallbackSwitch takes. */
    public enum PSLogLevel {
        PSLogLevel_Debug(3),
        PSLogLevel_Info(4),
        PSLogLevel_Warn(5),
        PSLogLevel_Error(6);

        private final int level;

        PSLogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    /** A part of a media file to download ahead: from pos, for duration. */
    public static class CacheItem {
        public String url;
        public long pos;
        public long duration;
    }

    /** What the cache holds of a file at a position. */
    public static class CacheInfo {
        public long pos;
        public long cacheDuration;
        public boolean isCache;
        public boolean isFinish;
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Set<String> preloading = new CopyOnWriteArraySet<>();
    private static volatile boolean loggedIn;
    private static volatile PreloadListener preloadListener;
    private static volatile String userId = "";
    private static volatile String cacheAppId = "";
    private static volatile int cachePath;

    public static void login(Context context, String appId, String appKey, String psId, String password, String uuid,
                             LoginCallback callback) {
        mainHandler.post(() -> {
            loggedIn = false;
            DebugLog.e("PSMediaPlayer", "login " + appId + ": the PS service can't be reached");
            log(PSLogLevel.PSLogLevel_Error.getLevel(), "login " + appId + ": the PS service can't be reached");
            if (callback != null) {
                callback.onError(ERROR_SERVICE, "PS service not reachable");
            }
        });
    }

    public static boolean isLogin() {
        return loggedIn;
    }

    public static void logout(LogoutCallback callback) {
        mainHandler.post(() -> {
            loggedIn = false;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static void setUserInfo(String name, String id) {
        userId = id;
    }

    public static void setCacheConfig(String appId, int path) {
        cacheAppId = appId;
        cachePath = path;
    }

    public static void setPreloadListener(PreloadListener listener) {
        preloadListener = listener;
    }

    /** Each item's download needs the PS service: each is reported failed. */
    public static void preloadStart(CacheItem[] items, int use8Ports) {
        if (items == null) {
            return;
        }
        for (CacheItem item : items) {
            preloading.add(item.url);
            mainHandler.post(() -> {
                if (preloading.remove(item.url) && preloadListener != null) {
                    preloadListener.preloadFail(item.url, ERROR_SERVICE);
                }
            });
        }
    }

    /** Preloads segments first..last of one item: like the array form, it is reported failed. */
    public static void preloadStart(CacheItem item, int firstSegment, int lastSegment) {
        if (item != null) {
            preloadStart(new CacheItem[]{item}, 0);
        }
    }

    private static volatile LogListener logListener;
    private static volatile int logLevel = PSLogLevel.PSLogLevel_Info.getLevel();

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void psSetLogCallbackSwitch(int level) {
        logLevel = level;
    }

    /** Hands a log line to the listener when its level is switched on. */
    private static void log(int level, String msg) {
        LogListener listener = logListener;
        if (listener != null && level >= logLevel) {
            listener.recvLogMsg(level, msg);
        }
    }

    public static void preloadStop() {
        preloading.clear();
    }

    public static void cleanCacheData(String url) {
        preloading.remove(url);
    }

    /** Nothing is cached: the info says so for any file and position. */
    public static CacheInfo getCacheInfo(String url, long pos) {
        CacheInfo info = new CacheInfo();
        info.pos = pos;
        return info;
    }

    public interface OnPreparedListener {
        void onPrepared(PSMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PSMediaPlayer player, int what, String msg);
    }

    /** The first video frame after start is on the display. */
    public interface OnRenderingStartListener {
        void onRenderingStart(PSMediaPlayer player);
    }

    /** Decoded audio handed to the app: returns 0 when the frame was taken. */
    public interface AudioPCMCallback {
        int onPCM(PSMediaPlayer player, byte[] buffer, int sampleRate, int channels, int samples);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AudioPCMCallback> audioCallbacks = new ArrayList<>();
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnRenderingStartListener onRenderingStartListener;
    private String dataSource;
    private SurfaceHolder display;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private boolean renderedSinceStart;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private float volume = 1f;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
        prepared = false;
        playing = false;
        basePosition = 0;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) {
                return;
            }
            if (TextUtils.isEmpty(dataSource)) {
                DebugLog.e("PSMediaPlayer", "no data source");
                if (onErrorListener != null) {
                    onErrorListener.onError(this, ERROR_SOURCE, "no data source");
                }
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || playing || released) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!renderedSinceStart && display != null) {
            renderedSinceStart = true;
            handler.post(() -> {
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart(this);
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
        prepared = false;
        renderedSinceStart = false;
    }

    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        audioCallbacks.clear();
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    public void setSpeed(float speed) {
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public void setVolume(float left, float right) {
        volume = Math.max(left, right);
    }

    public void addAudioPCMCallback(AudioPCMCallback callback) {
        if (callback != null && !audioCallbacks.contains(callback)) {
            audioCallbacks.add(callback);
        }
    }

    /** Told of each SEI (supplemental enhancement information) payload a decoded stream carries. */
    public interface SEIInfoListener {
        void onSEIInfo(byte[] seiData, int seiDataSize, long seiPts, long curPresentPts);
    }

    private static SEIInfoListener seiInfoListener;
    private boolean seiCallbackEnabled;

    /** One listener for all players (null clears it). No decoder is here, so no payload reaches it. */
    public static void setSEIInfoListener(SEIInfoListener listener) {
        seiInfoListener = listener;
    }

    /** Whether this player hands the SEI payloads it decodes to the listener. */
    public void enableSEICallBack(boolean enable) {
        seiCallbackEnabled = enable;
    }

    /**
     * Receives the frames a preview player decodes: RGB24 pixels (data_size bytes, width x height),
     * with the frame's pts and its time base num/den.
     */
    public interface PreviewInfoListener {
        void dataSuccess(byte[] data, int data_size, int width, int height, int pts, int num, int den);
    }

    /** Told of the player's state; the tree only ever clears it (null). */
    public interface PlayerStateListener {
    }

    private String previewUrl;
    private int previewWidth;
    private int previewHeight;
    private PreviewInfoListener previewInfoListener;
    private PlayerStateListener playerStateListener;

    /**
     * Opens url as a preview source (the key kv and the vector iv decrypt it) whose frames come at
     * width x height. No decoder is here: the source is only kept.
     */
    public void configPreview(String url, String kv, String iv, int width, int height) {
        previewUrl = url;
        previewWidth = width;
        previewHeight = height;
    }

    public void setOnPreviewCallbackListener(PreviewInfoListener listener) {
        previewInfoListener = listener;
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        playerStateListener = listener;
    }

    /**
     * Asks for the preview frame at pos of the configured source. Without a decoder no frame is
     * made, so the listener receives none.
     */
    public void preview(float pos) {
        DebugLog.e("PSMediaPlayer", "preview " + pos + " of " + previewUrl + " (" + previewWidth + "x"
                + previewHeight + "): no decoder, no frame");
    }

}
