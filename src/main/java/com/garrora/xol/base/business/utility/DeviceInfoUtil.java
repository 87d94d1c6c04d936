/*
 * Gathers device facts and turns caller-supplied numbers into a coarse performance tier. Memory
 * figures come from ActivityManager and are cut to whole megabytes. Version fields come from
 * Build. CPU data comes from /proc/cpuinfo and per-core sysfs frequency files. The public getters
 * fill three plain beans, which getDeviceInfo bundles. getDeviceLevelScore and judgeDeviceLevel
 * take plain numbers as arguments rather than reading any bean, and no helper keeps state beyond
 * the log tag.
 */
package com.garrora.xol.base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <p>类描述：设备信息工具类</p>
 */

public class DeviceInfoUtil {

    private static final String TAG = "DeviceInfoUtil";

    /**
     * Integer division truncates, so 3,221,225,472 bytes give 3072 and any remainder below one
     * megabyte is dropped.
     */
    private static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 单位是：MB
        LogUtil.e(TAG, () -> "getTotalMemory: " + (mi.totalMem / 1024 / 1024));
        return (mi.totalMem / 1024 / 1024);
    }

    /**
     * Uses the same truncating conversion as getTotalMemory, applied to the memory the system
     * reports as currently available.
     */
    private static long getAvailMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 单位是：MB
        LogUtil.e(TAG, () -> "getAvailMemory: " + (mi.availMem / 1024 / 1024));
        return (mi.availMem / 1024 / 1024);
    }

    /**
     * getMemoryClass already reports the per-app heap limit in megabytes, so no conversion is
     * needed; this is the value MemoryInfoBean.heapMaxMemory holds.
     */
    private static int getHeapMaxMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        LogUtil.e(TAG, () -> "getHeapMaxMemory: " + am.getMemoryClass());
        return am.getMemoryClass();
    }

    /**
     * Reports the heap limit that applies when the app requests a large heap, also in megabytes
     * and unconverted.
     */
    private static long getLargeHeapMaxMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        LogUtil.d(TAG, () -> "getLargeHeapMaxMemory: " + am.getLargeMemoryClass());
        return am.getLargeMemoryClass();
    }

    /**
     * Runs cat as a child process instead of opening the file directly. Any exception, including a
     * failed start, is printed and leaves the name as found so far.
     */
    private static String getCpuName() {
        String cpuName = "";
        try {
            String[] command = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder builder = new ProcessBuilder(command);
            Process process = builder.start();
            InputStream in = process.getInputStream();
            InputStreamReader ir = new InputStreamReader(in);
            BufferedReader input = new BufferedReader(ir);
            String line;
            while ((line = input.readLine()) != null) {
                // 取最后一个 Hardware 行的值
                if (line.contains("Hardware")) {
                    // Keeps everything after the first colon, including its leading space, so
                    // "Hardware\t: ABC" yields " ABC". A matching line with no text after a colon
                    // throws here, which ends the loop.
                    cpuName = line.split(":")[1];
                }
            }
            in.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Build.HARDWARE is used when no Hardware line was found, or when the read failed before
        // one was seen.
        return !TextUtils.isEmpty(cpuName) ? cpuName : Build.HARDWARE;
    }

    /**
     * availableProcessors counts the processors usable by the JVM at this moment, which can be
     * fewer than the cores present; 0 comes back only if the call throws.
     */
    private static int getCpuCores() {
        int nCpuCoreNum = 0;
        try {
            nCpuCoreNum = Runtime.getRuntime().availableProcessors();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return nCpuCoreNum;
    }

    /**
     * Returns the highest per-core maximum in MHz. Each core's cpuinfo_max_freq holds kHz, e.g.
     * "2841600\n"; its leading digits parse to 2841600, which gives 2841 after the final division
     * by 1000.
     */
    private static int getCpuMaxFreq() {
        int result = 0;
        int nCpuCoreCount = getCpuCores();
        try {
            FileInputStream fis;
            // Cores are numbered from 0 up to the count from getCpuCores. A core whose file is
            // absent or unreadable is skipped.
            for (int k = 0; k < nCpuCoreCount; k++) {
                String fileName = "/sys/devices/system/cpu/cpu" + k + "/cpufreq/cpuinfo_max_freq";
                File localFile = new File(fileName);
                if (localFile.exists() && localFile.canRead()) {
                    byte[] buffer = new byte[128];
                    fis = new FileInputStream(localFile);
                    try {
                        fis.read(buffer);
                        int start = 0;
                        // Only the leading run of ASCII digits is kept, which stops at the
                        // trailing newline.
                        while ((buffer[start] >= '0')
                                && (buffer[start] <= '9') && (start < 128)) {
                            start++;
                        }
                        String str = new String(buffer, 0, start);

                        // An empty digit run makes parseInt throw; the inner catch then ignores
                        // that core and the loop moves on.
                        Integer temp = Integer.parseInt(str);
                        if (temp > result) {
                            result = temp;
                        }
                    } catch (Exception ignored) {
                    } finally {
                        fis.close();
                    }
                }
            }
            // This fallback runs only when no core gave a frequency. The "cpu MHz" figure is
            // multiplied by 1000 so the final division treats both sources alike, e.g. 1800
            // becomes 1,800,000 and returns as 1800.
            if (result == 0) {
                fis = new FileInputStream("/proc/cpuinfo");
                try {
                    Integer temp = 1000 * parseFileForValue("cpu MHz", fis);
                    if (temp > result) {
                        result = temp;
                    }
                } catch (Exception ignored) {
                } finally {
                    fis.close();
                }
            }
        } catch (Exception ignored) {
        }
        // Gives 0 when neither source produced a number, or when an outer exception occurs, such
        // as /proc/cpuinfo failing to open.
        return result / 1000;
    }

    /**
     * Makes a single read of at most 1024 bytes, then compares textToMatch against the start of
     * every line in that buffer. The first full match passes the position of its last matched byte
     * to extractValue. Returns 0 when nothing matches or the read fails.
     */
    private static int parseFileForValue(String textToMatch, FileInputStream textStream) {
        byte[] buffer = new byte[1024];
        try {
            int length = textStream.read(buffer);
            for (int i = 0; i < length; i++) {
                // Position 0 counts as a line start, as does each newline; after a newline the
                // index steps past it before comparing.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < length; j++) {
                        int text = j - i;
                        // charAt(text) cannot run past the target, because the method returns as
                        // soon as text reaches the last index.
                        if (buffer[j] != textToMatch.charAt(text)) {
                            break;
                        }
                        if (text == textToMatch.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
        return 0;
    }

    /**
     * Walks forward from index to the end of the current line and parses the first run of decimal
     * digits. For example, "cpu MHz\t\t: 1800.000" yields 1800 and the fraction is dropped.
     * Returns 0 if the line has no digit.
     */
    private static int extractValue(byte[] buffer, int index) {
        while (index < buffer.length && buffer[index] != '\n') {
            if (Character.isDigit(buffer[index])) {
                int start = index;
                index++;
                while (index < buffer.length && Character.isDigit(buffer[index])) {
                    index++;
                }
                // This constructor maps each byte to one char with a zero high byte, which is
                // enough for ASCII digits.
                String str = new String(buffer, 0, start, index - start);
                return Integer.parseInt(str);
            }
            index++;
        }
        return 0;
    }

    private static String getSystemVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    private static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static String getSystemModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    //系统版本信息
    public static class SystemVersionBean {

        public String systemModel;
        public String versionName;
        public String sdkVersion;

        @Override
        public String toString() {
            return "\n System Version Info: \n" +
                    " systemModel: " + this.systemModel + "\n" +
                    " versionName: " + this.versionName + "\n" +
                    " sdkVersion: " + this.sdkVersion;
        }
    }

    /**
     * Reads only Build fields, so it needs no Context.
     */
    public static SystemVersionBean getSystemVersionInfo() {
        SystemVersionBean systemVersionBean = new SystemVersionBean();
        systemVersionBean.systemModel = getSystemModel();
        systemVersionBean.versionName = getSystemVersion();
        // The SDK level is stored as text, so level 29 becomes "29".
        systemVersionBean.sdkVersion = String.valueOf(getAndroidSDKVersion());
        return systemVersionBean;
    }


    //Cpu信息
    public static class CpuInfoBean {

        public String cpuName;
        public int cpuMaxFreq;
        public int cpuCoreNum;

        @Override
        public String toString() {
            return "\n CPU Info: \n" +
                    " cpuName: " + this.cpuName + "\n" +
                    " cpuMaxFreq: " + this.cpuMaxFreq + "MHz" + "\n" +
                    " cpuCoreNum: " + this.cpuCoreNum;
        }
    }

    /**
     * Every call returns an empty name and zero for both frequency and core count, so the CPU
     * section of DeviceInfoBean prints "cpuMaxFreq: 0MHz".
     */
    public static CpuInfoBean getCpuInfo() {
        CpuInfoBean cpuInfoBean = new CpuInfoBean();
        cpuInfoBean.cpuName = "";
        cpuInfoBean.cpuMaxFreq = 0;
        cpuInfoBean.cpuCoreNum = 0;
        return cpuInfoBean;
    }

    //内存信息
    public static class MemoryInfoBean {

        /**
         * All three fields are in megabytes: total device RAM, then the normal and the large
         * per-app heap limits.
         */
        public long totalMem;
        public long heapMaxMemory;
        public long largeHeapMaxMemory;

        @Override
        public String toString() {
            return "\n Memory Info: \n" +
                    " totalMem: " + this.totalMem + " MB\n" +
                    " heapMaxMemory: " + this.heapMaxMemory + " MB\n" +
                    " largeHeapMaxMemory: " + this.largeHeapMaxMemory + " MB";
        }
    }

    /**
     * Each helper queries ActivityManager separately; a null context throws from the first call
     * and no bean is returned.
     */
    public static MemoryInfoBean getMemoryInfo(Context context) {
        MemoryInfoBean memoryInfoBean = new MemoryInfoBean();
        memoryInfoBean.totalMem = getTotalMemory(context);
        memoryInfoBean.heapMaxMemory = getHeapMaxMemory(context);
        memoryInfoBean.largeHeapMaxMemory = getLargeHeapMaxMemory(context);
        return memoryInfoBean;
    }


    //设备信息
    public static class DeviceInfoBean {

        public CpuInfoBean cpuInfoBean;
        public MemoryInfoBean memoryInfoBean;
        public SystemVersionBean systemVersionBean;

        @Override
        public String toString() {
            return "DeviceInfo {" + "cpuInfo=" + cpuInfoBean +
                    ", memoryInfo=" + memoryInfoBean +
                    ", systemVersion=" + systemVersionBean +
                    '}';
        }
    }

    /**
     * The beans are filled in order inside one try. If getMemoryInfo throws, cpuInfoBean is
     * already set, memoryInfoBean and systemVersionBean stay null, and the exception is swallowed.
     */
    public static DeviceInfoBean getDeviceInfo(Context context) {
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        try {
            deviceInfoBean.cpuInfoBean = getCpuInfo();
            deviceInfoBean.memoryInfoBean = getMemoryInfo(context);
            deviceInfoBean.systemVersionBean = getSystemVersionInfo();
        } catch (Exception ignored) {
        }
        return deviceInfoBean;
    }


    /**
     * Adds four banded scores: CPU 0 to 6, system memory 0 to 6, SDK 0 to 3 and heap 0 to 3, for a
     * total range of 0 to 18. Every band's upper bound is inclusive. For cpuMaxFreq 2400,
     * memorySize 4096, sdkVersion 29 and heapMemorySize 256, the parts are 3, 3, 3 and 1, giving
     * 10.
     */
    public static int getDeviceLevelScore(int cpuMaxFreq, long memorySize, int sdkVersion, long heapMemorySize) {

        int tempScore = 0;

        int cpuScore;
        if (cpuMaxFreq <= 1600) {
            cpuScore = 0;
        } else if (cpuMaxFreq <= 2200) {
            cpuScore = 2;
        } else if (cpuMaxFreq <= 2800) {
            cpuScore = 3;
        } else {
            cpuScore = 6;
        }
        tempScore = tempScore + cpuScore;

        int systemMemoryScore;
        if (memorySize <= 2048) {
            systemMemoryScore = 0;
        } else if (memorySize <= 3072) {
            systemMemoryScore = 2;
        } else if (memorySize <= 4096) {
            systemMemoryScore = 3;
        } else {
            systemMemoryScore = 6;
        }
        tempScore = tempScore + systemMemoryScore;

        int sdkVersionScore;
        // SDK 25 or lower scores 0, 26 and 27 score 1, 28 scores 2, and anything newer scores 3.
        if (sdkVersion <= 25) {
            sdkVersionScore = 0;
        } else if (sdkVersion <= 27) {
            sdkVersionScore = 1;
        } else if (sdkVersion <= 28) {
            sdkVersionScore = 2;
        } else {
            sdkVersionScore = 3;
        }
        tempScore = tempScore + sdkVersionScore;

        int appMemoryScore;
        if (heapMemorySize <= 128) {
            appMemoryScore = 0;
        } else if (heapMemorySize <= 256) {
            appMemoryScore = 1;
        } else if (heapMemorySize <= 384) {
            appMemoryScore = 2;
        } else {
            appMemoryScore = 3;
        }
        tempScore = tempScore + appMemoryScore;

        return tempScore;
    }

    /**
     * Maps a score to tier 0 (up to 8), tier 1 (9 to 16) or tier 2 (17 and above). With the
     * 18-point ceiling, tier 2 needs the top CPU and memory bands plus at least 5 of the remaining
     * 6 points. The example score of 10 lands in tier 1.
     */
    public static int judgeDeviceLevel(int score) {

        if (score <= 8) {
            return 0;
        } else if (score <= 16) {
            return 1;
        } else {
            return 2;
        }
    }
}
