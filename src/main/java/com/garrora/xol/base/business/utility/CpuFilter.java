/*
 * File filter whose accept matches the whole name against "cpu" plus one or more digits.
 */
package com.garrora.xol.base.business.utility;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core folders of /sys/devices/system/cpu/ (cpu0, cpu1, ...).
 */
public class CpuFilter implements FileFilter {

    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        // matches() needs the full name to fit, so "cpu3" and "cpu12" pass while "cpufreq" and
        // "cpuidle" fail.
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
