/*
 * Finds the CPU model name in /proc/cpuinfo, returning an empty string when no such line exists or
 * reading fails.
 */
package com.tormetra.lele.lib_base.business.utility;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtil {

    /**
     * 获取CPU型号
     */
    public static String getCpuName() {
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String text;
            while ((text = br.readLine()) != null) {
                // The line is lower-cased and split once at a colon followed by whitespace, so
                // "Model name : X" gives "model name " and "x", and the result comes back
                // lower-case.
                String[] array = text.toLowerCase().split(":\\s+", 2);
                if (array[0].startsWith("model name")) {
                    return array[1];
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
