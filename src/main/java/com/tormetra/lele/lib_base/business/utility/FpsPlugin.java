/*
 * Measures the app's frame rate by counting Choreographer frame callbacks and, once a second on a
 * scheduled background thread, dividing that count by the time between frame timestamps. doFrame
 * runs on the looper thread and calculateFPS on the executor thread, so both synchronize on this
 * instance for the counter and timestamps. startMonitor and stopMonitor use
 * Choreographer.getInstance, which belongs to the calling thread's Looper, so both should be
 * called on the same looper thread, usually the main one.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FpsPlugin implements Choreographer.FrameCallback {

    private static final String TAG = "FpsPlugin";
    private boolean startFlag;
    private ScheduledExecutorService executor;
    private long mLastFrameTimeNanos = 0;
    private long mFrameTimeNanos = 0;
    private int mFpsCount = 0;

    private List<OnFpsListener> fpsListeners = new ArrayList<>();

    private FpsPlugin(){
    }

    public interface OnFpsListener{
        void onFps(int fps);
    }

    /**
     * Holder-class idiom: the single instance is created on first getInstance call.
     */
    private static class Holder{
        private static FpsPlugin INSTANCE = new FpsPlugin();
    }

    public boolean isMonitorStarted(){
        return startFlag;
    }

    public synchronized void addFpsListener(OnFpsListener fpsListener){
        if (fpsListener != null){
            fpsListeners.add(fpsListener);
        }
    }

    public synchronized void removeFpsListener(OnFpsListener fpsListener){
        if (fpsListener != null){
            fpsListeners.remove(fpsListener);
        }
    }

    public static FpsPlugin getInstance(){
        return Holder.INSTANCE;
    }

    public void startMonitor(){
        if (startFlag){
            // Restarting shuts down the old executor and callback so only one sampling loop runs.
            stopMonitor();
        }
        synchronized (this){
            mLastFrameTimeNanos = System.nanoTime();
            mFpsCount = 0;
        }
        startFlag = true;
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                calculateFPS();
            }
        },0,1000, TimeUnit.MILLISECONDS);
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stopMonitor(){
        startFlag = false;
        if (executor != null){
            executor.shutdownNow();
        }
        Choreographer.getInstance().removeFrameCallback(this);
    }

    /**
     * Example: 58 frames counted between timestamps 0.97 s apart gives 58 / 0.97 = 59.79,
     * truncated to 59. With no frames, or no time passed, it reports nothing and keeps the count
     * for the next tick.
     */
    private synchronized void calculateFPS(){
        if (mLastFrameTimeNanos == 0){
            mLastFrameTimeNanos = mFrameTimeNanos;
            return;
        }
        float during = (mFrameTimeNanos - mLastFrameTimeNanos) /1000000000f;
        if (mFpsCount <= 0 || during <= 0){
            return;
        }
        int fps = (int) (mFpsCount / during);
        //回调帧率
        LogUtil.d(TAG,"当前帧数：" + mFpsCount +", 时间为：" + during + ", 帧率为：" + fps);
        if (fpsListeners != null && fpsListeners.size() > 0){
            // Iterates over a copy so a listener may add or remove listeners inside onFps; a
            // listener that throws does not stop the others.
            for (OnFpsListener fpsListener : new ArrayList<>(fpsListeners)) {
                try {
                    fpsListener.onFps(fps);
                } catch (RuntimeException e) {
                    LogUtil.d(TAG, "onFps failed: " + e);
                }
            }
        }
        mLastFrameTimeNanos = mFrameTimeNanos;
        mFpsCount = 0;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this){
            ++mFpsCount;
            mFrameTimeNanos = frameTimeNanos;
            if (startFlag){
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    }
}
