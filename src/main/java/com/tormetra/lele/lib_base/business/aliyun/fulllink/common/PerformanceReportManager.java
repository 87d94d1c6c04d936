/*
 * Samples app and device CPU and memory usage on a timer task built with NORMAL_SAMPLING_TIME and
 * sends them as a "device_perf" log batch after every two samples. init creates the CPU profiler,
 * resolves ActivityManager and schedules the task. Each tick appends a timestamp, CPU rates and
 * memory rates to parallel lists under a shared lock. getReportCpuMemInfo then serializes and
 * clears the lists once two timestamps exist. destroy cancels the task and clears the lists,
 * restart runs destroy(false) then init, and ticks also restart NetReportManager about once a
 * minute when it is not reporting.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.tormetra.lele.cpu_profiler.CpuProfiler;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.PerformanceReportModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.FileUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.SafeConvertUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceReportManager {
    private final String TAG = "PerformanceReportManager";

    /**
     * 30 000 ms between samples; together with REPORT_COUNT of 2, each sent batch spans about one
     * minute.
     */
    private static final int NORMAL_SAMPLING_TIME = 1000 * 30;
    //上次CPU时间片数
    private long mLastCpuTime;
    //上次自身CPU时间片数
    private long mLastAppCpuTime;
    //上次总的CPU空闲时间
    private long mLastCpuIdleTime;


    /**
     * One entry per tick in each list. The CPU lists always get one, because both CPU sources
     * return a two-element array. The memory lists get none on ticks where mActivityManager is
     * null or an exception is caught, so they can end up shorter than mCpuTimeList.
     */
    private ArrayList<Integer> mAppCpuRateList = new ArrayList<>();
    private ArrayList<Integer> mTotalCpuRateList = new ArrayList<>();
    private ArrayList<Integer> mAppMemRateList = new ArrayList<>();
    private ArrayList<Integer> mTotalMemRateList = new ArrayList<>();
    /**
     * Timestamps from SyncTimerManager, one per tick; the size of this list alone decides when a
     * batch is sent.
     */
    private ArrayList<Long> mCpuTimeList = new ArrayList<>();


    /**
     * Null while nothing is scheduled; init creates a task only when this is null, so calling it
     * twice does not add a second schedule.
     */
    private AbTimerTask timerTask;
    private ActivityManager mActivityManager;

    private CpuProfiler cpuProfiler;


    /**
     * Set to true on every tick and to false by destroy; exposed through isReport().
     */
    private boolean isReport;


    private final int REPORT_COUNT = 2;//上报时间段内包含的时间数值， 如30秒采样, 2次上报为 上报 一分钟内的信息

    /**
     * Reset by init and after each NetReportManager wake-up, which keeps wake-ups more than 60 s
     * apart.
     */
    private long startTime;//开始时间

    /**
     * Guards the five sample lists across the timer thread and the destroy path; init and restart
     * synchronize on the instance instead.
     */
    private final Object lock = new Object();

    private PerformanceReportManager() {

    }

    /**
     * Only destroy(true) sets this; init clears it again.
     */
    private boolean isDestroy = false;

    /**
     * Holder idiom: the instance is created once, when getInstance first loads this nested class.
     */
    private static class Holder {
        private static PerformanceReportManager INSTANCE = new PerformanceReportManager();
    }

    public static PerformanceReportManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A failing cpuProfiler.init() is only logged, and cpuProfiler stays non-null, so
     * getCpuDataForO still goes through the profiler afterwards.
     */
    public synchronized void init() {
        isDestroy = false;
        if (cpuProfiler == null) {
            cpuProfiler = new CpuProfiler();
        }
        try {
            cpuProfiler.init();
        } catch (Exception exception) {
            AliyunLogManager.logger().addMainModule(TAG)
                    .addSubModule("cpu性能 初始化异常 init")
                    .addObjContent(exception.getMessage())
                    .log();
        }

        // Without an application context mActivityManager keeps its previous value, and memory
        // sampling is skipped while it is null.
        if (AppGlobal.application != null) {
            mActivityManager = (ActivityManager) AppGlobal.application.getSystemService(Context.ACTIVITY_SERVICE);
        }
        startTime = System.currentTimeMillis();

        if (timerTask == null) {
            timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, NORMAL_SAMPLING_TIME, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    // Lets a tick that is already queued do nothing after a user destroy, even if
                    // cancelling has not taken effect yet.
                    if (isDestroy) {
                        return;
                    }
                    // If ticks land exactly at 0, 30, 60 and 90 s, the 60 s tick gives a
                    // difference of exactly 60 000, which is not greater, so the first wake-up
                    // happens on the 90 s tick.
                    if (System.currentTimeMillis() - startTime > 1000 * 60) {//每60秒 唤醒 联网性能采样#{@link NetReportManager#isReport}
                        wakeUpNetReport();

                        startTime = System.currentTimeMillis();
                    }

                    // Appending under the lock keeps clearCpuMemData from running between the
                    // timestamp and the rate entries of one sample.
                    synchronized (lock) {
                        isReport = true;
                        mCpuTimeList.add(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
                        executeCpuData();
                        executeMemoryData();
                    }

                    // Runs outside the block because getReportCpuMemInfo takes the lock itself. It
                    // returns null until two timestamps exist, so odd ticks only collect and even
                    // ticks send and clear.
                    reportCpuMemInfo(getReportCpuMemInfo());
                }
            };
            timerTask.setName("CpuInfoReportTask");
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(timerTask);
        }
    }

    /**
     * Restarts NetReportManager only when it reports that it is not sampling.
     */
    private void wakeUpNetReport() {
        if (!NetReportManager.getInstance().isReport()) {
            NetReportManager.getInstance().restart();
        }
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * destroy(false) leaves isDestroy as it is, and init then sets it to false. Any failure is
     * sent as a one-field "error" JSON through the same log channel.
     */
    public synchronized void restart() {
        try {
            destroy(false);
            init();
        } catch (Throwable e) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "重启NetReportManager 失败  exception" + e);
                reportCpuMemInfo(jsonObject);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        }
    }


    /**
     * Sets isDestroy, so a tick that still fires returns at once.
     */
    public void destroy() {
        destroy(true);
    }

    /**
     * isUser is false when called from restart. The mLast* CPU counters are not reset, so the
     * first getCPUData rate after a restart covers the whole gap. init builds a new profiler
     * because the reference is dropped here.
     */
    public void destroy(boolean isUser) {
        if (isUser) {
            isDestroy = true;
        }
        isReport = false;
        if (timerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(timerTask);
            timerTask = null;
        }

        clearCpuMemData();
        if (cpuProfiler != null) {
            cpuProfiler = null;
        }
    }

    /**
     * Returns null below REPORT_COUNT timestamps. Otherwise the model is given the live list
     * objects, serialized with nulls kept and parsed into a JSONObject, then the lists are
     * cleared. If parsing fails, the batch is still cleared and null is returned.
     */
    private JSONObject getReportCpuMemInfo() {
        JSONObject reportJson = null;

        synchronized (lock) {
            if (mCpuTimeList == null
                    || mCpuTimeList.size() < REPORT_COUNT) {
                return null;
            }

            PerformanceReportModel reportModel = new PerformanceReportModel("device_perf",
                    new PerformanceReportModel.EventContent(mCpuTimeList, mTotalCpuRateList, mAppCpuRateList
                            , mTotalMemRateList, mAppMemRateList));

            try {
                reportJson = new JSONObject(GsonUtils.toJsonWithSerializeNulls(reportModel));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            // Nested synchronized on the same lock is reentrant, so this call does not block.
            clearCpuMemData();
        }

        return reportJson;
    }


    private void reportCpuMemInfo(JSONObject reportJson) {
        if (reportJson == null) {
            return;
        }

        LeleAliyunLogManager.getInstance().commonLog("time_task", reportJson);
    }

    private void clearCpuMemData() {
        synchronized (lock) {
            mAppCpuRateList.clear();
            mTotalCpuRateList.clear();
            mAppMemRateList.clear();
            mTotalMemRateList.clear();
            mCpuTimeList.clear();
        }
    }

    /**
     * On Android O and later the profiler or top is used, otherwise /proc is read. Math.round maps
     * +Infinity to Integer.MAX_VALUE and -Infinity to Integer.MIN_VALUE, which become -1, and maps
     * NaN to 0. For example, 12.6f is stored as 13.
     */
    private void executeCpuData() {
        float[] cpuRet;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cpuRet = getCpuDataForO();
        } else {
            cpuRet = getCPUData();
        }

        if (cpuRet.length == 2) {
            Integer appCpuRate = Math.round(cpuRet[0]) == Integer.MAX_VALUE ? -1 : Math.round(cpuRet[0]);
            Integer totalCpuRate = Math.round(cpuRet[1]) == Integer.MIN_VALUE ? -1 : Math.round(cpuRet[1]);


            mAppCpuRateList.add(appCpuRate);
            mTotalCpuRateList.add(totalCpuRate);
        }
    }

    /**
     * 获取cpu运行情况
     * cpuInfo[0] app cpu
     * cpuInfo[1]  total cpu
     */
    private float[] getCPUData() {
        // {0, 0} is returned on the first call, when no time has passed, and on any exception.
        float cpuInfo[] = {0, 0};
        long cpuTime;
        long appCpuTime;
        RandomAccessFile procStatFile = null;
        RandomAccessFile appStatFile = null;
        try {
            procStatFile = new RandomAccessFile("/proc/stat", "r");
            appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");

            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();

            // The first /proc/stat line has two spaces after "cpu", so index 1 is empty and
            // indexes 2 to 8 hold user, nice, system, idle, iowait, irq and softirq. Indexes 13
            // and 14 of the process stat line are utime and stime.
            String procStats[] = procStatString.split(" ");
            String appStats[] = appStatString.split(" ");

            LogUtil.d(TAG, "getCPUData()-procStats[]: " + GsonUtils.toJsonWithSerializeNulls(procStats));
            LogUtil.d(TAG, "getCPUData()-appStats[]: " + GsonUtils.toJsonWithSerializeNulls(appStats));

            cpuTime = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3]) + Long.parseLong(procStats[4])
                    + Long.parseLong(procStats[5]) + Long.parseLong(procStats[6]) + Long.parseLong(procStats[7])
                    + Long.parseLong(procStats[8]);
            appCpuTime = Long.parseLong(appStats[13]) + Long.parseLong(appStats[14]);

            long cpuIdleTime = Long.parseLong(procStats[5]);

            // All-zero counters mean no baseline yet: store the current values and report 0 for
            // this tick.
            if (mLastCpuTime == 0 && mLastAppCpuTime == 0 && mLastCpuIdleTime == 0) {
                this.mLastCpuTime = cpuTime;
                this.mLastAppCpuTime = appCpuTime;
                this.mLastCpuIdleTime = cpuIdleTime;
                return cpuInfo;
            }

            long cpuTimeDiff = cpuTime - mLastCpuTime;
            if (cpuTimeDiff == 0) {
                cpuInfo[0] = 0.0f;
                cpuInfo[1] = 0.0f;
                return cpuInfo;
            }

            // Example: a total delta of 1000 ticks with an app delta of 50 gives 5.0. A busy
            // (non-idle) delta of 300 gives 30.0 for the total.
            cpuInfo[0] = (appCpuTime - mLastAppCpuTime) / (float) cpuTimeDiff * 100.0f;
            cpuInfo[1] = ((cpuTime - cpuIdleTime) - (mLastCpuTime - mLastCpuIdleTime)) / (float) cpuTimeDiff * 100.0f;

            this.mLastCpuTime = cpuTime;
            this.mLastAppCpuTime = appCpuTime;
            this.mLastCpuIdleTime = cpuIdleTime;

            LogUtil.d(TAG, "getCPUData()-mLastCpuTime: " + mLastCpuTime + ", mLastAppCpuTime: " + mLastAppCpuTime +
                    ", mLastCpuIdleTime: " + mLastCpuIdleTime + ", appRate: " + cpuInfo[0] + ", totalRate: " + cpuInfo[1]);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(procStatFile, appStatFile);
        }

        return cpuInfo;
    }

    /**
     * With a profiler, its latest rates are returned even when sampleProc throws. Without one,
     * "top -n 1" is parsed, and the total rate is always 0.
     */
    private float[] getCpuDataForO() {
        if (cpuProfiler != null) {
            try {
                cpuProfiler.sampleProc();
            } catch (Exception exception) {
                AliyunLogManager.logger().addMainModule(TAG)
                        .addSubModule("cpu性能参数异常 getCpuDataForO")
                        .addObjContent(exception.getMessage())
                        .log();
            }

            LogUtil.d(TAG, "getCpuRate() " + cpuProfiler.getCpuRate() + " getAppRate " + cpuProfiler.getAppRate());
            return new float[]{cpuProfiler.getAppRate(), cpuProfiler.getCpuRate()};
        }
        Process process = null;
        try {
            float cpu_usage = 0;
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            int index = -1;
            while ((line = bufferedReader.readLine()) != null) {

                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                LogUtil.d(TAG, "getCpuDataForO - line:" + line);
                // A header line sets the column index that later process rows are read at.
                int tempIndex = getCPUIndex(line);
                if (tempIndex != -1) {
                    index = tempIndex;
                    continue;
                }

                // Rows are used only after a header has been seen; if several rows match, the last
                // one wins.
                if (line.startsWith(String.valueOf(android.os.Process.myPid()))) {
                    if (index == -1) {
                        continue;
                    }
                    String[] temp = line.split("\\s+");
                    if (temp.length <= index) {
                        continue;
                    }
                    String cpu_index = temp[index];
                    if (cpu_index.endsWith("%")) {
                        cpu_index = cpu_index.substring(0, cpu_index.lastIndexOf("%"));
                    }
                    LogUtil.d(TAG, "getCpuDataForO()-appCpu: " + SafeConvertUtil.StrToFloat(cpu_index));

                    // The top value is divided across cores: 80% on 8 cores gives 10.
                    cpu_usage = SafeConvertUtil.StrToFloat(cpu_index) / Runtime.getRuntime().availableProcessors();
                }
            }

            LogUtil.d(TAG, "getCpuDataForO()-appRate: " + cpu_usage);
            return new float[]{cpu_usage, 0};
        } catch (Exception e) {
            LogUtil.d(TAG, "getCpuDataForO - Exception");
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return new float[]{0, 0};
    }

    /**
     * Returns the position of the first whitespace-separated token containing "CPU", e.g. 2 for
     * "PID USER %CPU NAME", or -1 for lines that are not headers.
     */
    private int getCPUIndex(String line) {
        if (line.contains("CPU")) {
            String[] titles = line.split("\\s+");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].contains("CPU")) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取当前App占用用户空间的内存
     */
    private float getMemoryData() {
        // Above API 28 the current process is read through Debug.getMemoryInfo, otherwise through
        // ActivityManager. If neither gives a result, the null dereference is caught and 0 is
        // returned.
        float memory = 0;
        try {
            Debug.MemoryInfo memoryInfo = null;
            if (Build.VERSION.SDK_INT > 28) {
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            } else if (mActivityManager != null) {
                int pid = android.os.Process.myPid();
                Debug.MemoryInfo[] memoryInfoArray = mActivityManager.getProcessMemoryInfo(new int[]{pid});
                if (memoryInfoArray != null && memoryInfoArray.length > 0) {
                    memoryInfo = memoryInfoArray[0];
                }
            }
            // getTotalPss is in kilobytes, so 204 800 becomes 200.0 MB.
            int pid = memoryInfo.getTotalPss();
            memory = pid >= 0 ? pid / (float) 1024 : 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.d(TAG, "getMemoryData(): " + memory);
        return memory;
    }

    /**
     * Bytes are converted to MB, and the rates are percentages of total RAM. Example: 8192 MB
     * total with 2048 MB available gives 75, and an app PSS of 200 MB gives 2.44, stored as 2.
     */
    private void executeMemoryData() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (mActivityManager != null) {
                mActivityManager.getMemoryInfo(memoryInfo);
                long availMem = memoryInfo.availMem;
                long totalMem = memoryInfo.totalMem;

                float max = (float) (totalMem * 1.0 / (1024 * 1024));
                float availMemory = (float) (availMem * 1.0 / (1024 * 1024));

                float totalMemoryRate = ((max - availMemory) * 100 / max);
                float appMemRate = getMemoryData() * 100 / max;
                LogUtil.d(TAG, "totalMem: " + max + ", availMem: " + availMemory +
                        ", totalRate: " + totalMemoryRate + ", appRate: " + appMemRate);
                mTotalMemRateList.add(Math.round(totalMemoryRate));
                mAppMemRateList.add(Math.round(appMemRate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
