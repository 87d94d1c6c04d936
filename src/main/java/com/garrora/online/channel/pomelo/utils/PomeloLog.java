package com.garrora.online.channel.pomelo.utils;

import com.garrora.xol.base.business.utility.LogUtil;

/**
 * The channel connection's log (OnlineChannelConnect): info lines under the caller's tag.
 */
public class PomeloLog {

    public static void logI(String tag, String msg) {
        LogUtil.i(tag, () -> msg);
    }
}
