/*
 * Reports two runtime figures for the current process: its total PSS memory in MB, taken from
 * ActivityManager, and its thread count, read from the kernel's /proc/<pid>/status file.
 * getThreadNum reads that file through getLineFromFile, which returns every line after the first.
 * It then takes the number from the "Threads:" line.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessParmsUtil {

    /**
     * 获取当前进程大致占用的内存，单位为MB
     */
    public static float getProcessTotalMemPss(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        // getProcessMemoryInfo takes an array of pids and returns one MemoryInfo per entry, so
        // index 0 below is this process.
        int pids[] = new int[]{pid};
        if (activityManager != null) {
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(pids);
            // getTotalPss() is in KB. The float division keeps the fraction, so 2047 KB gives 1.999.
            return memoryInfo[0].getTotalPss() / 1024f;
        }

        // Reached only when the system service is unavailable, so callers get 0 MB instead of an
        // exception.
        return 0;
    }

    /**
     * 获取当前进程的线程数量
     */
    public static int getThreadNum() {
        int pid = android.os.Process.myPid();
        String fileName = "/proc/" + pid + "/status";
        LogUtil.d("YH", "fileName = " + fileName);
        // A failed read yields an empty list, so the loop finds nothing and 0 is returned.
        List<String> lineFromFile = getLineFromFile(fileName);
        int size = lineFromFile.size();
        String subThreadsLine = null;


        // The loop does not stop at the first match; if several lines contain "Threads:", the last
        // one is used.
        for (int i = 0; i < size; i++) {
            if (lineFromFile.get(i).contains("Threads:")) {
                subThreadsLine = lineFromFile.get(i);
            }
        }

        if (subThreadsLine == null) {
            return 0;
        }
        subThreadsLine = subThreadsLine.substring(subThreadsLine.indexOf("Threads:"));
        LogUtil.d("YH", "subThreadsLine = " + subThreadsLine);
        // All runs of non-digits are stripped, so "Threads:\t23" becomes "23" and parses to 23.
        return Integer.parseInt(subThreadsLine.replaceAll("\\D+", ""));
    }

    /**
     * Returns the lines after the first one. On an IOException it returns the lines gathered so
     * far, possibly none, and the reader is closed in finally on both paths.
     */
    private static ArrayList<String> getLineFromFile(String path) {
        BufferedReader br = null;
        ArrayList<String> linked = new ArrayList<>();
        try {
            br = new BufferedReader(new FileReader(path));
            // 跳过第一行
            String tmp = br.readLine();
            do {
                tmp = br.readLine();
                if (tmp == null) {
                    break;
                }
                linked.add(tmp);
            } while (tmp != null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return linked;
    }

}
