/*
 * Holds the id that startup tasks use to fetch the shared application-start time monitor.
 */
package com.elbevio.jazhanghui.activity.startspeed;

public final class TimeMonitorConfig {

    public static final int TIME_MONITOR_ID_APPLICATION_START = 0x01;
}
