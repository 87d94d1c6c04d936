/*
 * Receives speed-test updates: periodic speed, final speed, timeout, or error message.
 */
package com.tormetra.lele.basic_business.online.netspeed;

public interface INetworkSpeedCallBack {
    public void onSpeed(long speed);
    public void onFinish(long speed);
    public void onTimeout(long speed);
    public void onErr(String msg);

}
