/*
 * Declares a runner for graffiti work: immediate, delayed and periodic tasks, their removal, and
 * release.
 */
package com.garrora.online.graffiti.excutor;

/**
 * 涂鸦任务执行器：所有涂鸦任务在同一个线程上执行，并带一个固定周期的定时任务列表
 */
public interface IExecutor {

    void setTimerDuration(int duration);

    void executeByDelay(Runnable command, long delayMillis);

    /**
     * 添加定时任务，每个周期执行一次
     */
    void addFixedTimeTask(Runnable command);

    void removeTask(Runnable command);

    void removeTimerTask(Runnable command);

    void execute(Runnable command);

    void release();
}
