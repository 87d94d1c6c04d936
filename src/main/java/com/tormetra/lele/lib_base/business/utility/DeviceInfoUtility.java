/*
 * Collects hardware facts about the device. CPU name and summed core frequencies come from /proc
 * and /sys, memory from ActivityManager or /proc/meminfo, storage from StatFs, and model and
 * system strings from XesSafeSystemUtils. Most readers catch their errors and fall back to an
 * empty string, zero or a fixed frequency. The only shared state is the static phoneMode cache
 * used by getPhoneModel, which is filled once OnlineApplication.APPLICATION exists. Storage
 * figures come back in a StorageInfo holder in KB.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class DeviceInfoUtility {
    /**
     * Returned, or passed through getAesStr, while OnlineApplication.APPLICATION is still null.
     */
    private static final String UNKNOWN = "unKnown by not init Application";
    /**
     * Holds the encoded model string after the first call made with an application present; later
     * calls reuse it.
     */
    private static String phoneMode;

    /**
     * Scans /proc/cpuinfo for the first "Hardware" line that has a value after ": " and returns
     * that value trimmed. Returns "" when no such line exists or reading fails.
     */
    public static String getCpuName() {
        String cpuName = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = br.readLine();
                if (line == null)
                    break;
                if (line.startsWith("Hardware")) {
                    String[] arrayOfString = line.split(": ");
                    // A "Hardware" line with no value does not stop the scan; later lines are
                    // still checked.
                    if (arrayOfString.length <= 1) {
                        continue;
                    }
                    cpuName = arrayOfString[1].trim();
                    break;
                }
            }
        } catch (IOException localIOException) {
            // Stack traces are printed only when LogUtil logging is on; otherwise the error is
            // dropped silently.
            if (LogUtil.isOpenLog())
                localIOException.printStackTrace();
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException ex) {
                if (LogUtil.isOpenLog())
                    ex.printStackTrace();
            }
        }
        return cpuName;
    }

    /**
     * Returns total RAM in bytes as the string form of a double, so large values use exponent
     * notation. Example: 4000000000 becomes "4.0E9". The context must be non-null.
     */
    public static String getTotalMemory(Context context) {


        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        activityManager.getMemoryInfo(memoryInfo);

        LogUtil.e("totalMem  ==== ", "" + memoryInfo.totalMem);


        return "" + (double) memoryInfo.totalMem;

    }

    //获取所有CPU最大频率之和
    public static long getMaxCpuFreq() {
        long maxFreq = 0;
        try {
            // Lists the entries that CpuFilter accepts under the cpu directory. listFiles returns
            // null if the directory cannot be read.
            File[] cpuInfoFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuFilter());

            if (cpuInfoFiles != null) {
                for (File file : cpuInfoFiles) {
                    // Each frequency file is read twice, once for this log line and once for the
                    // sum, so each core costs two child processes.
                    LogUtil.d("wwzhang", "getMaxCpuFreq:" + getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_max_freq"));
                    // Adds each core's value as the kernel reports it. A core whose read fails
                    // adds 0.
                    maxFreq += getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_max_freq");
                }
                if (maxFreq > 0) {
                    LogUtil.d("wwzhang", "" + maxFreq);
                    return maxFreq;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when no entries are found, every read gives 0, or an exception escapes.
        return 2200;
    }

    //获取所有CPU最小频率之和
    public static long getMinCpuFreq() {
        long minFreq = 0;
        try {
            File[] cpuInfoFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuFilter());
            if (cpuInfoFiles != null) {

                LogUtil.d("wwzhang", "" + cpuInfoFiles.length);

                for (File file : cpuInfoFiles) {
                    // As in getMaxCpuFreq, each file is read once for logging and again for the
                    // sum.
                    LogUtil.d("wwzhang", "getMinCpuFreq:" + getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_min_freq"));
                    minFreq += getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_min_freq");
                }
                if (minFreq > 0) {
                    return minFreq;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback for getMinCpuFreq under the same conditions as getMaxCpuFreq's.
        return 1200;
    }

    /**
     * Runs cat on the path as a child process with stderr merged into stdout, then parses the
     * output as a long. Returns 0 when the process cannot start or the output is not a number, for
     * example an error message from cat.
     */
    private static long getCpuFreq(String filePathString) {
        long cpuFreq = 0;
        try {
            String[] command = {"/system/bin/cat", filePathString};
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();

            InputStream inputStream = process.getInputStream();
            try {
                byte[] buffer = new byte[24];
                String resultString1 = "";
                while (inputStream.read(buffer) != -1) {
                    resultString1 = resultString1 + (new String(buffer));
                }
                // trim removes the trailing newline and the zero bytes that pad an unfilled buffer
                // before parsing.
                cpuFreq = Long.parseLong(resultString1.trim());
            } finally {
                // The process is destroyed and the stream closed even when parsing throws.
                process.destroy();
                inputStream.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
        return cpuFreq;
    }

    /**
     * 取得设备的总内存，并格式化为可读的大小
     *
     * @param context
     * @return 格式化后的内存大小
     */

    public static String getDeviceFullTotalMemory(Context context) {
        // Reads the first line of /proc/meminfo, for example "MemTotal: 3882464 kB". Splitting on
        // whitespace puts the number at index 1; the kB figure is multiplied by 1024 and formatted
        // with Formatter. An IOException gives the formatted size of 0. A non-numeric value throws
        // out of the method.
        long totalram = 0;
        try {

            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            String firstLine = localBufferedReader.readLine();

            String[] temp = firstLine.split("\\s+");

            for (int i = 0; i < temp.length; i++) {
                // Logs each token with the whole first line as the tag.
                Log.i(firstLine, temp[i] + "\t");
            }
            totalram = Long.valueOf(temp[1]) * 1024L;

            localBufferedReader.close();
            return Formatter.formatFileSize(context, totalram);
        } catch (IOException localIOException) {

        }
        return Formatter.formatFileSize(context, totalram);
    }

    private String getTotalMemory() {
        try {

            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            String firstLine = localBufferedReader.readLine();

            String[] temp = firstLine.split("\\s+");

            for (int i = 0; i < temp.length; i++) {
                Log.i(firstLine, temp[i] + "\t");
            }
            int totalram2 = Integer.valueOf(temp[1]).intValue();

            localBufferedReader.close();


        } catch (IOException localIOException) {

        }
        return "";
    }

    /**
     * Builds the model string from the two XesSafeSystemUtils values, each percent-escaped by
     * Uri.encode and joined by a space, and caches it. Without an application it returns UNKNOWN
     * without caching, so a later call tries again. When isbase64 is true the result goes through
     * getAesStr.
     */
    public static String getPhoneModel(boolean isbase64) {
        String model;
        if (TextUtils.isEmpty(phoneMode)) {
            if (null != OnlineApplication.APPLICATION) {
                phoneMode = Uri.encode(XesSafeSystemUtils.xesAppOnlySm(OnlineApplication.APPLICATION, false)) + " " + Uri.encode(XesSafeSystemUtils.xesAppOnlyDb(OnlineApplication.APPLICATION, false));
                model = phoneMode;
            } else {
                // 未初始化时不缓存，等待 Application 初始化后再获取
                model = UNKNOWN;
            }
        } else {
            model = phoneMode;
        }
        if (isbase64) {
            return XesSafeSystemUtils.getAesStr(model);
        } else {
            return model;
        }
    }

    /**
     * 获取手机厂商和型号,如：Meizu,xxx
     *
     * @return 手机厂商和型号
     */
    public static String getDeviceName() {
        // Raw Build fields joined by a comma, with no encoding or caching.
        return Build.MANUFACTURER + "," + Build.MODEL;
    }

    public static String getSystemVersion(boolean isbase64) {
        if (null != OnlineApplication.APPLICATION) {
            // The isbase64 flag is passed straight through, so the XesSafeSystemUtils call handles
            // any encoding.
            return XesSafeSystemUtils.xesAppOnlyV(OnlineApplication.APPLICATION, isbase64);
        }
        if (isbase64) {
            return XesSafeSystemUtils.getAesStr(UNKNOWN);
        }
        return UNKNOWN;
    }


    public static long getAvailMemory(final Context activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Converts bytes to MB by integer division, which rounds down. Example: 2147483648 gives
        // 2048.
        return mi.availMem / (1024 * 1024);
    }

    /**
     * Returns MemTotal in MB, rounded up, or 0 when the file cannot be read or parsed.
     */
    public static long getTotalMemory2() {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] arrayOfString;
        String initial_memory = null;
        FileReader localFileReader = null;
        BufferedReader localBufferedReader = null;
        try {
            localFileReader = new FileReader(memInfoPath);
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            arrayOfString = firstLine.split("\\s+");
            initial_memory = arrayOfString[1];// 获得系统总内存，单位是KB
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != localBufferedReader) {
                    localBufferedReader.close();
                }
                if (localFileReader != null) {
                    localFileReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Example: 3882464 kB / 1024 = 3791.47, and the ceiling gives 3792.
        return initial_memory != null ? (long) Math.ceil(Float.valueOf(initial_memory) / 1024F) : 0;
    }


    /**
     * When isExtral is true, measures the first app-specific external files directory, but only if
     * external storage is mounted; otherwise both sizes stay 0. When false, measures the data
     * partition. AppGlobal.application must be set for the external branch.
     */
    public static StorageInfo getStorageInfo(boolean isExtral) {
        if (isExtral) {
            String status = Environment.getExternalStorageState();

            StorageInfo storageInfo = new StorageInfo();

            if (status.equals(Environment.MEDIA_MOUNTED)) {
                File[] fs = ContextCompat.getExternalFilesDirs(AppGlobal.application, null);
                // With no external directories the holder is returned with zero sizes.
                if (fs.length > 0) {
                    File f = fs[0];
                    StatFs stat = new StatFs(f.getPath());
                    long blockSize = stat.getBlockSizeLong();
                    long totalCounts = stat.getBlockCountLong();
                    long availabeCounts = stat.getAvailableBlocksLong();
                    //获取总大小，单位KB
                    storageInfo.totalSize = (totalCounts * blockSize) / 1024;
                    //获取可用大小，单位KB
                    storageInfo.availSize = (availabeCounts * blockSize) / 1024;
                }
            }
            return storageInfo;
        } else {
            StorageInfo storageInfo = new StorageInfo();
            //获取数据目录所在分区
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalCounts = stat.getBlockCountLong();
            long availabeCounts = stat.getAvailableBlocksLong();
            //获取总大小，单位KB
            storageInfo.totalSize = (totalCounts * blockSize) / 1024;
            //获取可用大小，单位KB
            storageInfo.availSize = (availabeCounts * blockSize) / 1024;
            return storageInfo;
        }
    }

    /**
     * Sizes in KB; both default to 0 when nothing is measured.
     */
    public static class StorageInfo {
        public long availSize;
        public long totalSize;

        @Override
        public String toString() {
            return "总大小:" + totalSize + "KB,可用大小:" + availSize + "KB";
        }

    }

}
