/*
 * Network check state. isPass needs a download speed of at least 1048576 bytes per second, so the
 * initial 0 fails.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>网络检测结果对象<br>
 */
public class NetworkResult {
    public long downloadSpeedByte;
    public boolean isChecking;

    public boolean isPass() {
        return downloadSpeedByte >= MB;
    }

    private final long MB = 1024 * 1024;
}
