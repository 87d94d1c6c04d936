/*
 * A FileFilter that picks out numbered CPU folders by name alone.
 */
package com.tormetra.lele.lib_base.business.utility;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core folders cpu0, cpu1, ... under /sys/devices/system/cpu.
 */
public class CpuFilter implements FileFilter {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        // matches() needs the whole name, so cpufreq, cpuidle or a bare cpu are rejected.
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
