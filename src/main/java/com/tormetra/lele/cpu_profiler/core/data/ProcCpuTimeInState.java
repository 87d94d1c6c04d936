/*
 * Holds CPU time per frequency for one CPU, or for no specific CPU when cpuIndex is -1, and sums
 * it on request.
 */
package com.tormetra.lele.cpu_profiler.core.data;

import java.util.LinkedHashMap;

/**
 * 每种工作频率的 CPU Time
 */
public class ProcCpuTimeInState {

    private final LinkedHashMap<Long, Long> frequencyTimes;
    private int cpuIndex = -1;

    //构造函数
    public ProcCpuTimeInState() {
        this.frequencyTimes = new LinkedHashMap<>();
        this.cpuIndex = -1;
    }

    public ProcCpuTimeInState(int cpuIndex) {
        this.frequencyTimes = new LinkedHashMap<>();
        this.cpuIndex = cpuIndex;
    }

    public void setTime(long frequency, long time) {
        // Setting the same frequency again replaces its time instead of adding to it.
        frequencyTimes.put(frequency, time);
    }

    public long totalTime() {
        // With no frequencies recorded the total is 0.
        long totalTimes = 0L;
        for (Long time : frequencyTimes.values()) {
            totalTimes += time;
        }
        return totalTimes;
    }
}
