/*
 * Measures the display frame rate: as a Choreographer frame callback it counts frames and keeps
 * the latest frame time, posting itself again on each frame while monitoring is on, and a
 * single-thread scheduler turns the count into frames per second once a second and passes the
 * value to registered listeners. The frame counter, timestamps and listener list are shared
 * between the Choreographer thread and the scheduler thread and guarded by the instance monitor.
 * The single instance is created through the holder class. startMonitor must be called on a thread
 * with a Looper, because Choreographer.getInstance() belongs to the calling thread.
 */
package com.garrora.xol.base.business.utility;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FpsPlugin implements Choreographer.FrameCallback {
    private static final String TAG = "FpsPlugin";
    private long mLastFrameTimeNanos = 0;
    private long mFrameTimeNanos = 0;
    private int mFpsCount = 0;
    private boolean startFlag;
    private ScheduledExecutorService executor;
    private List<OnFpsListener> fpsListeners = new ArrayList<>();

    private FpsPlugin() {
    }

    public boolean isMonitorStarted() {
        return startFlag;
    }

    public synchronized void addFpsListener(OnFpsListener fpsListener) {
        if (fpsListener != null) {
            fpsListeners.add(fpsListener);
        }
    }

    public synchronized void removeFpsListener(OnFpsListener fpsListener) {
        if (fpsListener != null) {
            fpsListeners.remove(fpsListener);
        }
    }

    public static FpsPlugin getInstance() {
        return Holder.INSTANCE;
    }

    public void startMonitor() {
        if (startFlag) {
            // A restart first shuts down the old scheduler and removes the pending callback, so
            // only one of each stays active.
            stopMonitor();
        }
        synchronized (this) {
            // Starting the window now keeps it from measuring from an old frame time; a value of 0
            // is what calculateFPS treats as not yet set.
            mLastFrameTimeNanos = System.nanoTime();
            mFpsCount = 0;
        }
        startFlag = true;
        executor = Executors.newSingleThreadScheduledExecutor();
        // With an initial delay of 0 the first run comes before any frame, finds mFpsCount at 0
        // and returns early.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                calculateFPS();
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);

        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stopMonitor() {
        startFlag = false;
        if (executor != null) {
            executor.shutdownNow();
        }
        Choreographer.getInstance().removeFrameCallback(this);
    }

    private synchronized void calculateFPS() {
        if (mLastFrameTimeNanos == 0) {
            mLastFrameTimeNanos = mFrameTimeNanos;
            return;
        }
        // Elapsed time spans the frame timestamps, e.g. 58 frames over 0.97 s gives (int)(58 /
        // 0.97) = 59.
        float timeNano = ((float) (mFrameTimeNanos - mLastFrameTimeNanos)) / 1000000000;

        // Returns when there are no frames or no elapsed time.
        if (mFpsCount <= 0 || timeNano <= 0) {
            return;
        }
        int fps = (int) (mFpsCount / timeNano);
        LogUtil.d(TAG, () -> "当前帧数：" + mFpsCount + ", 时间为：" + timeNano + ", 帧率为：" + fps);
        if (fpsListeners != null && fpsListeners.size() > 0) {
            // A copy is iterated so the list can change during callbacks, and a listener that
            // throws does not stop the rest.
            for (OnFpsListener listener : new ArrayList<>(fpsListeners)) {
                try {
                    listener.onFps(fps);
                } catch (RuntimeException e) {
                    LogUtil.d(TAG, () -> "onFps failed: " + e);
                }
            }
        }
        // The next window starts at the last counted frame time.
        mLastFrameTimeNanos = mFrameTimeNanos;
        mFpsCount = 0;

    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            mFpsCount++;
            mFrameTimeNanos = frameTimeNanos;
            if (startFlag) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    }

    /**
     * 帧率回调
     */
    public interface OnFpsListener {
        void onFps(int fps);
    }

    private static class Holder {
        private static FpsPlugin INSTANCE = new FpsPlugin();
    }
}
