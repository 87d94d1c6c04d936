package com.cytato.livereporter.timer.task;

/**
 * A report made on a timer for a listener L: the timer ticks every delayTime seconds; every needTimes-th tick the
 * task performs its report (performTask) with what was gathered since the last one. Starting the task clears what
 * was gathered before (resetInfo).
 */
public abstract class ReportTask<L> {
    private int delayTime = 1;
    private int needTimes = 1;
    private int ticks;

    public void setDelayTime(int seconds) {
        this.delayTime = Math.max(1, seconds);
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setNeedTimes(int needTimes) {
        this.needTimes = Math.max(1, needTimes);
    }

    /** The timer starts the task: gathered data is cleared; true lets it run. */
    public boolean onStartTask(L callback) {
        ticks = 0;
        resetInfo();
        return true;
    }

    /** One tick of the timer; the report is made every needTimes ticks. */
    public void run(L callback) {
        ticks++;
        if (ticks >= needTimes) {
            ticks = 0;
            performTask(callback);
        }
    }

    protected abstract void performTask(L callback);

    /** Clears what the task gathered. */
    protected abstract void resetInfo();
}
