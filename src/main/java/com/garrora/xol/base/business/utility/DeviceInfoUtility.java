/*
 * Reads device details from /proc files, from sysfs frequency files through a cat child process,
 * and from ActivityManager, StatFs and XesSafeSystemUtils. All methods are independent; the only
 * shared state is phoneMode, a lazily filled static model string. getPhoneModel and
 * getSystemVersion read OnlineApplication.APPLICATION and fall back to UNKNOWN when it is null.
 * getStorageInfo reads AppGlobal.application for external storage. Units differ by method: bytes
 * as text, MB, KB, or raw sysfs frequency values.
 */
package com.garrora.xol.base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class DeviceInfoUtility {

    /**
     * Returned in place of a real value whenever OnlineApplication.APPLICATION is null.
     */
    private final static String UNKNOWN = "unKnown by not init Application";

    // 获取CPU名字
    public static String getCpuName() {
        // Reads only the first line of /proc/cpuinfo and splits it once at a colon followed by
        // whitespace, so "Processor\t: ABC rev 4" yields "ABC rev 4". Returns null when that line
        // has no such separator or the file cannot be read.
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String text = br.readLine();
            String[] array = text.split(":\\s+", 2);
            if (array.length > 1) {
                return array[1];
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the raw byte count rendered through a double, so 3,221,225,472 bytes become
     * "3.221225472E9". A null context yields "0".
     */
    public static String getTotalMemory(Context context) {
        if (context == null) {
            return "0";
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        Log.e("totalMem  ==== ", mi.totalMem + "");
        return (double) mi.totalMem + "";
    }

    /**
     * 获取所有CPU核心最大频率之和
     */
    public static long getMaxCpuFreq() {
        // Sums cpuinfo_max_freq over every directory under /sys/devices/system/cpu that CpuFilter
        // accepts, so four cores at 1,800,000 give 7,200,000. A core whose read fails adds 0. The
        // constant 2200 is returned when the sum is 0, the listing is null, or an exception
        // occurs.
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            if (null != files) {
                long maxFreq = 0;
                for (File file : files) {
                    // The log lambda calls getCpuFreq a second time, starting another cat process
                    // whenever LogUtil evaluates it.
                    LogUtil.d("wwzhang", () -> "getMaxCpuFreq:" + getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_max_freq"));
                    maxFreq += getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_max_freq");
                }
                if (maxFreq > 0) {
                    return maxFreq;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2200;
    }

    /**
     * Uses the same scheme as getMaxCpuFreq, over cpuinfo_min_freq, and returns 1200 when the sum
     * is 0 or the scan fails.
     */
    public static long getMinCpuFreq() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            if (null != files) {
                LogUtil.d("wwzhang", () -> "" + files.length);
                long minFreq = 0;
                for (File file : files) {
                    LogUtil.d("wwzhang", () -> "getMinCpuFreq:" + getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_min_freq"));
                    minFreq += getCpuFreq(file.getAbsolutePath() + "/cpufreq/cpuinfo_min_freq");
                }
                if (minFreq > 0) {
                    return minFreq;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1200;
    }

    /**
     * Runs cat with stderr merged into stdout, so an error message from cat reaches the parser,
     * fails as a NumberFormatException and gives 0. Each 24-byte chunk is appended whole. For
     * "1804800\n", the rest of the fresh buffer is zero bytes, which trim() strips along with the
     * newline, leaving 1804800.
     */
    private static long getCpuFreq(String path) {
        Process process = null;
        StringBuilder sb = new StringBuilder();
        try {
            String[] cmd = new String[]{"/system/bin/cat", path};
            ProcessBuilder processBuilder = new ProcessBuilder(cmd);
            process = processBuilder.redirectErrorStream(true).start();
            InputStream inputStream = process.getInputStream();
            byte[] b = new byte[24];
            while ((inputStream.read(b)) != -1) {
                sb.append(new String(b));
            }
            inputStream.close();
            return Long.parseLong(sb.toString().trim());
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (process != null) {
                // The child process is destroyed on every path, including after a parse failure.
                process.destroy();
            }
        }
    }


    /**
     * The first line of /proc/meminfo, such as "MemTotal:  3809124 kB", splits into three tokens.
     * The second token is kilobytes and is scaled to 3,900,542,976 bytes, which Formatter renders
     * as a short readable size. If the file cannot be opened, 0 bytes is formatted.
     */
    public static String getDeviceFullTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            arrayOfString = firstLine.split("\\s+");

            for (String num : arrayOfString) {
                // Logs every token, using the whole line as the tag.
                Log.i(firstLine, num + "\t");
            }

            initial_memory = Long.valueOf(arrayOfString[1]) * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte

            localBufferedReader.close();

        } catch (IOException e) {
        }
        return Formatter.formatFileSize(context, initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    //内存
    private String getTotalMemory() {

        // Returns an empty string on every path. The parsed number from the first meminfo line is
        // discarded, so the only effects are the log output and any exception the parse throws.
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件

        String firstLine;

        String[] arrayOfString;

        try {
            FileReader localFileReader = new FileReader(memInfoPath);

            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);

            firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            arrayOfString = firstLine.split("\\s+");

            for (String num : arrayOfString) {
                Log.i(firstLine, num + "\t");
            }

            Integer.valueOf(arrayOfString[1]).intValue();

            localBufferedReader.close();

        } catch (IOException e) {

        }

        return "";
    }

    /**
     * Builds the model once from two XesSafeSystemUtils values, URI-encodes each, joins them with
     * a space and caches the result in phoneMode. While OnlineApplication.APPLICATION is null,
     * UNKNOWN is used and nothing is cached, so a later call tries again. With isEncryption, the
     * chosen text goes through XesSafeSystemUtils.getAesStr.
     */
    public static String getPhoneModel(boolean isEncryption) {
        String model = phoneMode;
        if (TextUtils.isEmpty(model)) {
            if (OnlineApplication.APPLICATION != null) {
                phoneMode = Uri.encode(XesSafeSystemUtils.xesAppOnlySm(OnlineApplication.APPLICATION, false)) + " " + Uri.encode(XesSafeSystemUtils.xesAppOnlyDb(OnlineApplication.APPLICATION, false));
                model = phoneMode;
            } else {
                model = UNKNOWN;
            }
        }
        if (isEncryption) {
            return XesSafeSystemUtils.getAesStr(model);
        }
        return model;
    }

    /**
     * Passes the encryption flag to XesSafeSystemUtils. Without an application, it returns a fixed
     * encoded constant when encryption is requested and UNKNOWN otherwise. Nothing is cached.
     */
    public static String getSystemVersion(boolean isEncryption) {
        if (OnlineApplication.APPLICATION != null) {
            return XesSafeSystemUtils.xesAppOnlyV(OnlineApplication.APPLICATION, isEncryption);
        } else {
            if (isEncryption) {
                return "UFKnN34P68Y9G6c1gyBcuSFyGFcTZ6KIPxbEMnXK1HM=";
            }
            return UNKNOWN;
        }
    }

    /**
     * Stays empty until the first getPhoneModel call made while an application is present; it is
     * shared by all callers.
     */
    private static String phoneMode;

    /**
     * 获取当前可用内存大小
     *
     * @return Byte 转换为 MB
     */
    public static long getAvailMemory(final Context activity) {
        // Integer division drops the remainder, e.g. 1,610,612,736 bytes give 1536.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem / (1024 * 1024);
    }


    /**
     * 获取系统总内存
     *
     * @return KB 转换为 MB
     */
    public static long getTotalMemory2() {
        // Parses the MemTotal kilobyte figure from the first meminfo line and rounds the megabyte
        // value up, e.g. 3809124 / 1024 = 3719.84, returned as 3720. Returns 0 when the file or
        // the token cannot be read.
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String memTotal = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String memTotalText = bufferedReader.readLine();
            String[] arrayOfString = memTotalText.split("\\s+");

            memTotal = arrayOfString[1];
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed here whether parsing succeeded or not.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return memTotal != null ? (long) Math.ceil(Float.valueOf(memTotal) / 1024) : 0;
    }

    /**
     * Sizes are in KB, multiplied in long before dividing, e.g. 1,000,000 blocks × 4096 / 1024 =
     * 4,000,000. External storage that is unmounted or has no files dir gives zeros. The internal
     * branch measures the data partition.
     */
    public static StorageInfo getStorageInfo(boolean isExternal) {
        if (isExternal) {
            final String state = Environment.getExternalStorageState();
            final boolean isMounted = Environment.MEDIA_MOUNTED.equals(state);
            StorageInfo storageInfo = new StorageInfo();
            if (isMounted) {
                // Requires AppGlobal.application. The first directory returned lies on the primary
                // external storage, which is the volume measured.
                File[] files = ContextCompat.getExternalFilesDirs(AppGlobal.application, null);
                if (files.length > 0) {
                    File path = files[0];
                    android.os.StatFs statFs = new android.os.StatFs(path.getPath());
                    long blockSize = statFs.getBlockSizeLong();//Block的大小
                    long blockCount = statFs.getBlockCountLong();//Block数量
                    long availableCount = statFs.getAvailableBlocksLong();//可使用Block数量
                    storageInfo.totalSize = blockCount * blockSize / 1024;
                    storageInfo.availSize = availableCount * blockSize / 1024;
                }
            }
            return storageInfo;
        } else {
            StorageInfo storageInfo = new StorageInfo();
            File path = Environment.getDataDirectory();
            android.os.StatFs statFs = new android.os.StatFs(path.getPath());
            long blockSize = statFs.getBlockSizeLong();//Block的大小
            long blockCount = statFs.getBlockCountLong();//Block数量
            long availableCount = statFs.getAvailableBlocksLong();//可使用Block数量
            storageInfo.totalSize = blockCount * blockSize / 1024;
            storageInfo.availSize = availableCount * blockSize / 1024;
            return storageInfo;
        }
    }

    /**
     * Both fields default to 0, which is what an unmounted external volume reports.
     */
    public static class StorageInfo {
        public long totalSize;//KB
        public long availSize;//KB

        @Override
        public String toString() {
            return "总大小:" + totalSize + "KB,可用大小:" + availSize + "KB";
        }
    }
}
