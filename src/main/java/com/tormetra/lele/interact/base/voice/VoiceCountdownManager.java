/*
 * Counts down a recording time limit by posting a Runnable to the main looper. Each tick
 * recomputes the remaining time from the wall clock instead of decrementing a counter, so late
 * ticks do not add up to drift. start sets the reference time, and pause saves the remaining time
 * and stops posting. resume shifts the reference time forward by the paused span. stop, or running
 * out of time, clears the running flag, and every listener call happens on the main thread.
 */
package com.tormetra.lele.interact.base.voice;

import android.os.Handler;
import android.os.Looper;

/**
 * 录音倒计时管理器
 * 专用于录音互动课程的倒计时处理
 */
public class VoiceCountdownManager {
    private static final int DEFAULT_TOTAL_TIME = 60; // 默认总时长(秒)
    private static final int DEFAULT_WARNING_TIME = 3; // 默认预警时间(秒)
    private static final int DEFAULT_UPDATE_INTERVAL = 500; // 默认更新间隔(毫秒)
    
    private Handler handler;
    private Runnable timerRunnable;
    private OnCountdownListener listener;
    
    private int totalTime = DEFAULT_TOTAL_TIME;
    private int warningTime = DEFAULT_WARNING_TIME;
    private int updateInterval = DEFAULT_UPDATE_INTERVAL;
    private boolean isRunning = false;
    private boolean isPaused = false;
    /**
     * Reference point for elapsed time. resume moves it forward by the pause length so paused time
     * is not counted.
     */
    private long startTimeMillis = 0;
    private long pauseTimeMillis = 0;
    /**
     * Snapshot read only by getRemainingSeconds while paused; the tick loop does not use it.
     */
    private long remainingMillisWhenPaused = 0;
    
    /**
     * 倒计时监听器
     */
    public interface OnCountdownListener {
        /**
         * 倒计时更新
         * @param remainingSeconds 剩余秒数
         * @param remainingMillis 剩余毫秒数(用于动画等精确场景)
         */
        void onTick(int remainingSeconds, long remainingMillis);
        
        /**
         * 预警时间到达
         * @param remainingSeconds 剩余秒数
         */
        void onWarning(int remainingSeconds);
        
        /**
         * 倒计时结束
         */
        void onFinish();
    }
    
    public VoiceCountdownManager() {
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 设置总时长
     * @param seconds 时长(秒)
     */
    public void setTotalTime(int seconds) {
        this.totalTime = seconds;
    }
    
    /**
     * 设置预警时间
     * @param seconds 预警开始时的剩余秒数
     */
    public void setWarningTime(int seconds) {
        this.warningTime = seconds;
    }
    
    /**
     * 设置更新间隔
     * @param milliseconds 更新间隔(毫秒)
     */
    public void setUpdateInterval(int milliseconds) {
        this.updateInterval = milliseconds;
    }
    
    /**
     * 设置倒计时监听器
     * @param listener 监听器
     */
    public void setListener(OnCountdownListener listener) {
        this.listener = listener;
    }
    
    /**
     * 开始倒计时
     */
    public void start() {
        // A second start while running is ignored and does not reset the clock; reset does that.
        if (isRunning) {
            return;
        }
        
        isRunning = true;
        isPaused = false;
        startTimeMillis = System.currentTimeMillis();
        
        startTimerLoop();
    }
    
    /**
     * 暂停倒计时
     */
    public void pause() {
        if (!isRunning || isPaused) {
            return;
        }
        
        isPaused = true;
        pauseTimeMillis = System.currentTimeMillis();
        // Example: with totalTime 60 and a pause 12.3 s after start, this is 60000 - 12300 = 47700
        // ms, which getRemainingSeconds reports as 47.
        remainingMillisWhenPaused = totalTime * 1000L - (pauseTimeMillis - startTimeMillis);
        
        handler.removeCallbacks(timerRunnable);
    }
    
    /**
     * 恢复倒计时
     */
    public void resume() {
        if (!isRunning || !isPaused) {
            return;
        }
        
        isPaused = false;
        long pauseDuration = System.currentTimeMillis() - pauseTimeMillis;
        // Example: after a 5000 ms pause, startTimeMillis moves 5000 ms later, so the next tick
        // computes elapsed time as if the pause had not happened.
        startTimeMillis += pauseDuration;
        
        startTimerLoop();
    }
    
    /**
     * 停止倒计时
     */
    public void stop() {
        // No listener call here; onFinish only comes from the tick loop when time runs out.
        isRunning = false;
        isPaused = false;
        
        if (timerRunnable != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }
    
    /**
     * 释放资源
     */
    public void release() {
        stop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * 重置倒计时
     */
    public void reset() {
        // stop clears isRunning so the following start is not ignored and takes a fresh start
        // time.
        stop();
        start();
    }
    
    /**
     * 获取是否正在运行
     */
    public boolean isRunning() {
        return isRunning;
    }
    
    /**
     * 获取是否已暂停
     */
    public boolean isPaused() {
        return isPaused;
    }
    
    /**
     * 获取当前剩余秒数
     */
    public int getRemainingSeconds() {
        // When not running, including after the countdown has finished, this reports the full
        // totalTime.
        if (!isRunning) {
            return totalTime;
        }
        
        if (isPaused) {
            return (int)(remainingMillisWhenPaused / 1000);
        }
        
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        long remaining = totalTime * 1000L - elapsed;
        // Integer division truncates, so 4999 ms remaining reads as 4.
        return (int)(remaining / 1000);
    }
    
    private void startTimerLoop() {
        // Removing the earlier runnable keeps a resume or restart from leaving two loops posting
        // at once.
        if (timerRunnable != null) {
            handler.removeCallbacks(timerRunnable);
        }
        
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Guards a tick that was already queued when pause or stop ran.
                if (!isRunning || isPaused) {
                    return;
                }
                
                long currentTime = System.currentTimeMillis();
                long elapsed = currentTime - startTimeMillis;
                long remaining = totalTime * 1000L - elapsed;
                
                // isRunning is cleared before onFinish, so the listener can call start again, and
                // no further tick is posted.
                if (remaining <= 0) {
                    isRunning = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                
                int remainingSeconds = (int)(remaining / 1000);
                
                if (listener != null) {
                    listener.onTick(remainingSeconds, remaining);
                }
                
                // 触发预警
                if (remainingSeconds <= warningTime && listener != null) {
                    listener.onWarning(remainingSeconds);
                }
                
                // The interval only sets how often ticks happen, because the remaining time is
                // read from the clock on the next tick.
                handler.postDelayed(this, updateInterval);
            }
        };
        
        handler.post(timerRunnable);
    }
}
