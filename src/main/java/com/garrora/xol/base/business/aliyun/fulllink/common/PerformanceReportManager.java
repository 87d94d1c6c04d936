/*
 * Samples this process's and the device's CPU and memory use on a repeating 30-second timer, then
 * logs the buffered samples as one JSON "device_perf" event through FullLinkLogManager. init
 * schedules the task. Each run appends a timestamp, a CPU pair and a memory pair to parallel lists
 * under lock, and getReportCpuMemInfo serializes and empties the lists once two timestamps have
 * built up. The same run restarts NetReportCloudControlManager when more than 60 seconds have
 * passed since startTime and that manager is not reporting. destroy cancels the task and clears
 * the buffers, and restart is destroy(false) followed by init.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.PerformanceReportModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SafeConvertUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @description 性能埋点采集、上报
 */
public class PerformanceReportManager {

    /**
     * cpu usage 与 内存使用高低
     * 卡的场景 , 结合业务模块日志, 瞬间崩溃, 倒推
     *
     */

    private final String TAG = "PerformanceReportManager";
    /**
     * Set in init before the task is scheduled. executeMemoryData, which runs only from that task,
     * uses it for the device memory query and, at API P and below, for the per-process query.
     */
    private ActivityManager mActivityManager;
    //惰性单例
    private static class Holder {

        /**
         * Built the first time getInstance touches Holder, relying on JVM class initialization.
         */
        private static PerformanceReportManager INSTANCE = new PerformanceReportManager();
    }

    private PerformanceReportManager() {
    }

    public static PerformanceReportManager getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * Static so other code can read it without the instance. Each successful memory sample
     * overwrites it.
     */
    public static boolean isLowMemory = false;


    /**
     * Synchronized with restart so a destroy/init pair is not interleaved with another init.
     * Because of the timerTask null check, a second init without destroy keeps the running task
     * and only resets isDestroy and startTime.
     */
    public synchronized void init() {
        isDestroy = false;
        mActivityManager = (ActivityManager) AppGlobal.application.getSystemService(Context.ACTIVITY_SERVICE);
        startTime = System.currentTimeMillis();
        if (timerTask == null) {
            // Repeats every NORMAL_SAMPLING_TIME, 30,000 ms, on the IO timer type.
            timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, NORMAL_SAMPLING_TIME, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    // Set by destroy(true), this makes any run after a full destroy return without
                    // sampling.
                    if (isDestroy) {
                        return;
                    }
                    // Fires on the first run more than 60 s after init or the last wake-up, then
                    // starts a new 60 s window.
                    if (System.currentTimeMillis() - startTime > 60*1000){
                        //time up
                        wakeUpNetReport();
                        startTime = System.currentTimeMillis();
                    }
                    // The timestamp, CPU and memory lists are filled together under lock, so
                    // getReportCpuMemInfo and clearCpuMemData never see a half-appended sample.
                    synchronized (lock) {
                        isReport = true;
                        mCpuTimeList.add(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
                        executeCpuData();
                        executeMemoryData();
                    }
                    // Runs outside the sampling block because getReportCpuMemInfo takes the lock
                    // itself. It returns null until REPORT_COUNT timestamps exist, and
                    // reportCpuMemInfo skips null.
                    reportCpuMemInfo(getReportCpuMemInfo());
                }
            };
            timerTask.setName("CpuInfoReportTask");
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(timerTask);
        }
    }

    /**
     * Called from the timer task, so the other manager's reporting is revived on this task's
     * schedule whenever it has stopped.
     */
    private void wakeUpNetReport() {
        if (!NetReportCloudControlManager.getInstance().isReport()){
            NetReportCloudControlManager.getInstance().restart();
        }
    }

    /**
     * Turns true on the first sample after init and false in destroy; read through isReport().
     */
    private boolean isReport = false;

    public boolean isReport() {
        return isReport;
    }

    /**
     * Any Throwable from teardown or rescheduling is caught and written as a performance log entry
     * instead of propagating.
     */
    public synchronized void restart() {
        try {
            // Passing false leaves isDestroy as it is, and init sets it back to false before
            // scheduling.
            destroy(false);
            init();
        } catch (Throwable e) {
            reportCpuMemInfo("重启NetReportManager 失败  exception" + e);
        }
    }

    /**
     * Marks the manager destroyed so a run that still starts returns early, then cancels the task
     * and clears the buffers.
     */
    public void destroy() {
        destroy(true);
    }

    private long startTime = 0;

    /**
     * Nulls timerTask so a later init schedules a new task, and drops unsent samples. The CPU
     * baselines in mLastCpuTime and its siblings are kept.
     */
    public void destroy(boolean isFlag) {
        if (isFlag) {
            isDestroy = true;
        }
        isReport=false;
        if (timerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(timerTask);
            timerTask = null;
        }
        clearCpuMemData();
    }

    //采样间隔
    private static final int NORMAL_SAMPLING_TIME = 30 * 1000;

    /**
     * With one timestamp per 30-second run, two samples means a report about every 60 seconds.
     */
    private final int REPORT_COUNT = 2;
    //采样数据缓存
    private ArrayList<Integer> mAppCpuRateList = new ArrayList<>();
    private ArrayList<Integer> mTotalCpuRateList = new ArrayList<>();
    private ArrayList<Integer> mAppMemRateList = new ArrayList<>();
    private ArrayList<Integer> mTotalMemRateList = new ArrayList<>();

    /**
     * Gets one entry per run, in seconds from SyncTimerManager, and its size decides when a report
     * is built.
     */
    private ArrayList<Long> mCpuTimeList = new ArrayList<>();

    /**
     * Guards the five sample lists between the timer thread and callers of destroy or restart.
     */
    private final Object lock = new Object();


    /**
     * Previous /proc readings. All three at zero means no baseline yet, and getCPUData then only
     * stores the current values.
     */
    private long mLastCpuTime;
    private long mLastAppCpuTime;
    private long mLastCpuIdleTime;;
    private boolean isDestroy = false;
    private AbTimerTask timerTask;



    private String getReportCpuMemInfo() {
        synchronized (lock) {
            if (mCpuTimeList == null || mCpuTimeList.size() < REPORT_COUNT) {
                return null;
            }
            PerformanceReportModel.EventContent eventContent = new PerformanceReportModel.EventContent(mCpuTimeList, mTotalCpuRateList,
                    mAppCpuRateList, mTotalMemRateList, mAppMemRateList);
            PerformanceReportModel performanceReportModel = new PerformanceReportModel("device_perf", eventContent);
            // Serialized with nulls kept, before the clear, so the JSON holds this batch even
            // though the same lists are emptied right after.
            String msg = GsonUtils.toJsonWithSerializeNulls(performanceReportModel);
            clearCpuMemData();
            return msg;
        }
    }

    /**
     * Skips null or empty text, which is what getReportCpuMemInfo returns before two samples
     * exist.
     */
    private void reportCpuMemInfo(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            FullLinkLogManager.logger().setBusinessType(0).setFirstLogType("1")
                    .setSecondLogType("3").setContent(msg).log();
        }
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
     * Below Android O the rates come from getCPUData. From O onward both lists get -1, which keeps
     * them the same length as mCpuTimeList.
     */
    private void executeCpuData() {
        float[] data = new float[]{0,0};
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            data = getCPUData();
        }
        if (data.length == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAppCpuRateList.add(-1);
                mTotalCpuRateList.add(-1);
            }else {
                mAppCpuRateList.add(Math.round(data[0]));
                mTotalCpuRateList.add(Math.round(data[1]));
            }
        }
    }
    /**
     * 获取cpu 占用率
     * 采用读文件的方式, 读取cpu 时间
     * cpu使用率为CPU实际使用时间占总消耗时间的百分比，该值为前后两次读取值计算后得到
     */
    private float[] getCPUData() {
        RandomAccessFile procStatFile = null;
        RandomAccessFile appStatFile = null;

        float appCpuTime;
        float totalCpuTime;
        try {
            procStatFile = new RandomAccessFile("/proc/stat", "r");
            appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();
            // The first line of /proc/stat starts with "cpu" and two spaces, so a single-space
            // split leaves an empty token at index 1. That puts user, nice, system, idle, iowait,
            // irq and softirq at indexes 2 to 8.
            String[] procStats = procStatString.split(" ");
            String[] appStats = appStatString.split(" ");
            LogUtil.d(TAG, () -> "getCPUData()-procStats[]: " + GsonUtils.toJsonWithSerializeNulls(procStats));
            LogUtil.d(TAG, () -> "getCPUData()-appStats[]: " + GsonUtils.toJsonWithSerializeNulls(appStats));
            long cpuTime = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3]) + Long.parseLong(procStats[4])
                    + Long.parseLong(procStats[5]) + Long.parseLong(procStats[6])
                    + Long.parseLong(procStats[7]) + Long.parseLong(procStats[8]);
            // Indexes 13 and 14 of /proc/<pid>/stat are this process's utime and stime, in clock
            // ticks.
            long appClockTime = Long.parseLong(appStats[13]) + Long.parseLong(appStats[14]);
            long cpuIdleTime = Long.parseLong(procStats[5]);
            // The first reading only stores the baseline and returns 0 for both rates, since a
            // rate needs two readings.
            if (mLastCpuTime == 0 && mLastAppCpuTime == 0 && mLastCpuIdleTime == 0) {
                mLastCpuTime = cpuTime;
                mLastAppCpuTime = appClockTime;
                mLastCpuIdleTime = cpuIdleTime;
                return new float[]{0,0};
            }
            //TOTAL (用户态cpu占用率 + 系统态cpu占用率 + 空闲等待态cpu占用率 +
            // 后台任务cpu占用率 + 软终端cpu占用率 + 硬终断cpu占用率)
            totalCpuTime = cpuTime - mLastCpuTime;
            // Avoids dividing by zero when no ticks passed between readings. In that case the
            // baseline is left unchanged.
            if (totalCpuTime == 0){
                return new float[]{0, 0};
            }
            // Example: 1,000 total ticks since the last reading and 50 app ticks give 50 / 1000 *
            // 100 = 5 percent.
            appCpuTime  = (appClockTime - mLastAppCpuTime) / totalCpuTime * 100;
            // Busy ticks are total minus idle. If 600 of those 1,000 ticks were idle, the device
            // rate is (1000 - 600) / 1000 * 100 = 40 percent.
            totalCpuTime = ((cpuTime - cpuIdleTime) - (mLastCpuTime - mLastCpuIdleTime)) / totalCpuTime * 100;
            mLastCpuTime = cpuTime;
            mLastAppCpuTime = appClockTime;
            mLastCpuIdleTime = cpuIdleTime;
            return new float[]{appCpuTime, totalCpuTime};
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            FileUtil.close(procStatFile, appStatFile);
        }
        // Reached when a file cannot be read or a field does not parse, and the baselines are not
        // updated then.
        return new float[]{0,0};
    }

    /**
     * 8.0 以上系统获取cpu使用值
     */
    private float[] getCpuDataForO() {
        Process process = null;
        float cpuRate = 0;
        try {
            // Runs top once and scans its output. A line containing "CPU" fixes the column index,
            // and a later line starting with this process id supplies the value.
            String sb = "top -n 1";
            process = Runtime.getRuntime().exec(sb);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            int cpuIndex = -1;
            String line = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                int tempIndex = getCPUIndex(line);
                if (tempIndex != -1) {
                    cpuIndex = tempIndex;
                    continue;
                }
                if (line.startsWith(String.valueOf(android.os.Process.myPid())) && cpuIndex != -1) {
                    String[] param = line.split("\\s+");
                    if (param.length <= cpuIndex) {
                        continue;
                    }
                    // The percent sign is stripped and the value divided by availableProcessors,
                    // so 200% on 8 cores gives 25. The last matching line wins, and the second
                    // element is always 0.
                    String cpu = param[cpuIndex];
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                    }
                    // 返回的数值需要根据核数相除得到真实的cpu值
                    cpuRate = SafeConvertUtil.StrToFloat(cpu) / Runtime.getRuntime().availableProcessors();
                }
            }
            return new float[]{cpuRate, 0};
        } catch (Exception e) {
            LogUtil.d(TAG, () -> "getCpuDataForO - Exception");
            e.printStackTrace();
        } finally {
            // The top process is destroyed whether or not parsing succeeded.
            if (process != null) {
                process.destroy();
            }
        }
        return new float[]{0, 0};
    }

    /**
     * 获取cpu信息中CPU列的index
     *
     * @param line
     */
    private int getCPUIndex(String line) {
        // Returns the index of the first whitespace-separated token containing "CPU", such as 8
        // when the ninth column is "%CPU". Any other line gives -1.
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
     * 获取pss
     */
    private float getMemoryData() {
        // Returns this process's total PSS in megabytes, because getTotalPss reports kilobytes.
        // Above API P it reads Debug.getMemoryInfo for the current process, and otherwise it asks
        // ActivityManager for this pid.
        Debug.MemoryInfo info = null;
        try {
            float totalMemory = 0;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                info = new Debug.MemoryInfo();
                Debug.getMemoryInfo(info);
            } else {
                android.os.Debug.MemoryInfo[] memInfo = mActivityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (memInfo != null && memInfo.length > 0) {
                    info = memInfo[0];
                }
            }
            int mem = info.getTotalPss();
            // A negative PSS is reported as 0.
            if (mem >= 0) {
                totalMemory = mem / 1024f;
            }
            return totalMemory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 内存使用
     */
    private void executeMemoryData() {
        // Converts availMem and totalMem from bytes to megabytes. Example: 4,096 MB total with
        // 1,024 available gives (4096 - 1024) * 100 / 4096 = 75 percent used. A 256 MB PSS then
        // gives 6.25, rounded to 6. An exception skips both lists and leaves isLowMemory
        // unchanged.
        try {
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(outInfo);
            // 系统可用内存
            float availMem = (float) (outInfo.availMem * 1.0 / (1024 * 1024));
            // 全部系统内存大小
            float totalMem = (float) (outInfo.totalMem * 1.0 / (1024 * 1024));
            //用了占比
            float totalMemRate = (totalMem - availMem) * 100 / totalMem;
            //app内存占比
            float appMemRate = getMemoryData() * 100 / totalMem;
            LogUtil.d(TAG, () -> "totalMem: " + totalMem + ", availMem: " + availMem + ", totalRate: " + totalMemRate + ", appRate: " + appMemRate);
            mTotalMemRateList.add(Math.round(totalMemRate));
            mAppMemRateList.add(Math.round(appMemRate));
            // More than 80 percent of device memory in use sets the shared low-memory flag.
            if (totalMemRate > 80) {
                isLowMemory = true;
            } else {
                isLowMemory = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
