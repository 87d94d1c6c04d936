/*
 * Reads two figures for the current process: total PSS memory in megabytes from ActivityManager,
 * and the thread count parsed from the "Threads:" line of /proc/<pid>/status.
 */
package com.garrora.xol.base.business.utility;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessParmsUtil {
    public static float getProcessTotalMemPss(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = android.os.Process.myPid();
        int[] pids = new int[]{myPid};
        if (am != null) {
            android.os.Debug.MemoryInfo[] info = am.getProcessMemoryInfo(pids);
            android.os.Debug.MemoryInfo boostProcITem = info[0];
            // getTotalPss reports kilobytes, and dividing by 1024f gives megabytes, e.g. 204800 KB
            // becomes 200.0.
            final float totalKB = boostProcITem.getTotalPss() / 1024f; //总Pss = Native pss + Dalvik pss + Other pss；getTotalPss单位为KB，这里换算为MB
            return totalKB;
        }
        // Returns 0 when the activity service is unavailable.
        return 0;
    }

    public static int getThreadNum() {
        String fileName = "/proc/" + android.os.Process.myPid() + "/status";
        LogUtil.d("YH", () -> "fileName = " + fileName);
        List<String> lines = getLineFromFile(fileName);
        String threadLine = null;
        // If more than one line contains "Threads:", the last one wins.
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).contains("Threads:")) {
                threadLine = lines.get(i);
            }
        }
        if (threadLine == null) {
            return 0;
        }
        String subThreadLine = threadLine.substring(threadLine.indexOf("Threads:"));
        LogUtil.d("YH", () -> "subThreadsLine = " + subThreadLine);
        // Strips every non-digit, so "Threads:\t42" becomes "42" and then 42; a line with no
        // digits would make parseInt("") throw NumberFormatException.
        return Integer.parseInt(subThreadLine.replaceAll("\\D+", ""));
    }

    private static ArrayList<String> getLineFromFile(String fileName) {
        ArrayList<String> linesFromFile = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileName));
            // The first line is read and discarded, so only the lines after it are returned. On an
            // IOException, the lines read so far are returned, possibly none, and getThreadNum
            // then returns 0.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                linesFromFile.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return linesFromFile;
    }
}
