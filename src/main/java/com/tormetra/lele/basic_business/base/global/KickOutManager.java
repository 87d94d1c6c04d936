/*
 * Reports whether the Pomelo channel starter singleton marks the current session as kicked out.
 */
package com.tormetra.lele.basic_business.base.global;

import com.synenix.channel.api.pomelo.PomeloChannelStarter;

public class KickOutManager {

    public static boolean isKickOut() {
        return PomeloChannelStarter.getInstance().isKickOut();
    }

}
