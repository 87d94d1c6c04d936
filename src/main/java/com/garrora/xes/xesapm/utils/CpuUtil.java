package com.garrora.xes.xesapm.utils;

import android.os.Process;
import android.os.SystemClock;

/**
 * The app's CPU use: cpuTime() gives the share of one core the process used since the previous
 * call (from the process's CPU time and the elapsed real time).
 */
public class CpuUtil {
    private static final CpuUtil INSTANCE = new CpuUtil();
    private long lastCpuMillis = Process.getElapsedCpuTime();
    private long lastRealMillis = SystemClock.elapsedRealtime();

    public static class CpuTime {
        public final double cpuRate;

        CpuTime(double cpuRate) {
            this.cpuRate = cpuRate;
        }
    }

    public static CpuUtil getInstance() {
        return INSTANCE;
    }

    public synchronized CpuTime cpuTime() {
        long cpu = Process.getElapsedCpuTime();
        long real = SystemClock.elapsedRealtime();
        long realDelta = real - lastRealMillis;
        double rate = realDelta > 0 ? (double) (cpu - lastCpuMillis) / realDelta : 0;
        lastCpuMillis = cpu;
        lastRealMillis = real;
        return new CpuTime(Math.max(0, rate));
    }
}
