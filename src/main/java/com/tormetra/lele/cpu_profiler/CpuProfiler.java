package com.tormetra.lele.cpu_profiler;

import android.os.Process;

import com.tormetra.lele.cpu_profiler.core.data.ProcCpuTimeInState;
import com.tormetra.lele.cpu_profiler.core.data.ProcStatSummary;
import com.tormetra.lele.cpu_profiler.util.CpuLogger;
import com.tormetra.lele.cpu_profiler.util.CpuUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU use without /proc/stat (closed to apps since Android O): the app's CPU time comes from /proc/self/stat, the
 * cores' time from each core's cpufreq time_in_state (time spent at each frequency, in 10 ms units). Between two
 * samples, appRate = app CPU time / elapsed core time and cpuRate = time the cores ran / elapsed core time, both in
 * percent.
 */
public class CpuProfiler {
    private static final long TIME_IN_STATE_UNIT_MS = 10L;

    private long lastAppCpuMs = -1;
    private long lastCoreRunMs = -1;
    private long lastWallMs = -1;
    private float appRate;
    private float cpuRate;

    /** Takes the first sample; rates are known from the next {@link #sampleProc()}. */
    public synchronized void init() throws IOException {
        appRate = 0f;
        cpuRate = 0f;
        takeSample();
    }

    public synchronized void sampleProc() throws IOException {
        long prevApp = lastAppCpuMs;
        long prevCore = lastCoreRunMs;
        long prevWall = lastWallMs;
        takeSample();
        if (prevWall < 0) {
            return;
        }
        long elapsedCoreMs = (lastWallMs - prevWall) * CpuUtils.getCpuCoreCount();
        if (elapsedCoreMs <= 0) {
            return;
        }
        appRate = Math.max(0f, (lastAppCpuMs - prevApp) * 100f / elapsedCoreMs);
        cpuRate = Math.min(100f, Math.max(0f, (lastCoreRunMs - prevCore) * 100f / elapsedCoreMs));
        CpuLogger.d("appRate=" + appRate + " cpuRate=" + cpuRate);
    }

    public synchronized float getAppRate() {
        return appRate;
    }

    public synchronized float getCpuRate() {
        return cpuRate;
    }

    private void takeSample() throws IOException {
        lastWallMs = System.currentTimeMillis();
        lastAppCpuMs = readProcStat(Process.myPid()).getTotalCpuMillSecondsTime();
        lastCoreRunMs = readCoreRunMs();
    }

    private static ProcStatSummary readProcStat(int pid) throws IOException {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"))) {
            line = reader.readLine();
        }
        if (line == null) {
            throw new IOException("empty /proc/" + pid + "/stat");
        }
        // The name (field 2) is in parentheses and may hold spaces; the fields after it are space separated.
        int nameEnd = line.lastIndexOf(')');
        String[] fields = line.substring(nameEnd + 2).split(" ");
        ProcStatSummary summary = new ProcStatSummary();
        summary.setPid(line.substring(0, line.indexOf(' ')));
        summary.setName(line.substring(line.indexOf('(') + 1, nameEnd));
        summary.setState(fields[0]);
        summary.setUtime(Long.parseLong(fields[11]));
        summary.setStime(Long.parseLong(fields[12]));
        summary.setNice(fields[16]);
        summary.setNumThreads(Integer.parseInt(fields[17]));
        summary.setStartTime(fields[19]);
        summary.setVsize(Long.parseLong(fields[20]));
        return summary;
    }

    private static long readCoreRunMs() {
        long total = 0;
        for (int i = 0; i < CpuUtils.getCpuCoreCount(); i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/stats/time_in_state");
            if (!file.canRead()) {
                continue;
            }
            ProcCpuTimeInState state = new ProcCpuTimeInState(i);
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length == 2) {
                        state.setTime(Long.parseLong(parts[0]), Long.parseLong(parts[1]));
                    }
                }
            } catch (IOException | NumberFormatException e) {
                CpuLogger.e("time_in_state of cpu" + i, e);
                continue;
            }
            total += state.totalTime() * TIME_IN_STATE_UNIT_MS;
        }
        return total;
    }
}
