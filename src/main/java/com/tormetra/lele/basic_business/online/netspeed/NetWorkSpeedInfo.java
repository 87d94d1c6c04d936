/*
 * Mutable progress record written by the downloader and read by the manager's timer.
 */
package com.tormetra.lele.basic_business.online.netspeed;

public class NetWorkSpeedInfo {

    public long speed = 0;
    public long hadFinishedBytes = 0;
    public long totalBytes = 1024;
    public int downloadPercent = 0;
    public String msg = "";
}
