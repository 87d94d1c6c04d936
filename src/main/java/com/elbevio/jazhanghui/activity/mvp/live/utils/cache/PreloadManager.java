package com.elbevio.jazhanghui.activity.mvp.live.utils.cache;

import android.content.Context;
import android.text.TextUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the start of the short videos beside the one playing (ShortVideoActivity's vertical pager,
 * VerticalViewPagerAdapter): each page adds its video's url with its position and removes it when the page goes.
 * A task fetches the first {@link #PRELOAD_BYTES} of the video into the app's cache (one file per url). While the
 * user swipes, pausePreload stops the tasks of the pages the swipe moves away from; resumePreload starts again those
 * ahead of the current page in the swipe's direction, at most {@link #PRELOAD_LENGTH} pages away.
 */
public class PreloadManager {

    /** How many pages ahead of the current one are preloaded. */
    public static final int PRELOAD_LENGTH = 2;
    /** How much of each video is preloaded. */
    public static final int PRELOAD_BYTES = 512 * 1024;

    private static PreloadManager sInstance;

    private final File mCacheDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> mTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "short-video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Adds the video at the pager's position and starts fetching its head. */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || mTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mTasks.put(rawUrl, task);
        task.start();
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        Iterator<Map.Entry<String, PreloadTask>> it = mTasks.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().cancel();
            it.remove();
        }
    }

    /**
     * Stops the tasks behind the swipe: for a swipe forward those before position, for a reverse swipe those after
     * it (and all further away than PRELOAD_LENGTH).
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) {
            if (!isAhead(task.mPosition, position, isReverseScroll)) {
                task.cancel();
            }
        }
    }

    /** Starts again the tasks ahead of position in the swipe's direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) {
            if (isAhead(task.mPosition, position, isReverseScroll)) {
                task.start();
            }
        }
    }

    private static boolean isAhead(int taskPosition, int position, boolean isReverseScroll) {
        int distance = isReverseScroll ? position - taskPosition : taskPosition - position;
        return distance > 0 && distance <= PRELOAD_LENGTH;
    }

    /** The file the head of rawUrl is preloaded into. */
    public File getCacheFile(String rawUrl) {
        return new File(mCacheDir, md5(rawUrl));
    }

    /** Whether the head of rawUrl is already in the cache. */
    public boolean isPreloaded(String rawUrl) {
        // A head is fetched into a ".part" file and renamed only when complete.
        return getCacheFile(rawUrl).isFile();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }

    private final class PreloadTask implements Runnable {
        final String mRawUrl;
        final int mPosition;
        private Future<?> mFuture;
        private volatile boolean mCanceled;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void start() {
            if (mFuture != null && !mFuture.isDone()) {
                return;
            }
            if (isPreloaded(mRawUrl)) {
                return;
            }
            mCanceled = false;
            mFuture = mExecutor.submit(this);
        }

        void cancel() {
            mCanceled = true;
            if (mFuture != null) {
                mFuture.cancel(true);
            }
        }

        @Override
        public void run() {
            File target = getCacheFile(mRawUrl);
            File part = new File(target.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) {
                    return;
                }
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                int read = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8 * 1024];
                    int n;
                    while (!mCanceled && read < PRELOAD_BYTES && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        read += n;
                    }
                }
                if (!mCanceled) {
                    part.renameTo(target);
                }
            } catch (IOException e) {
                part.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
