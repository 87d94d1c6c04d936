package com.garrora.xol.base.business.classdispatch.model.logics;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;

public class ClassDispatchHelpLogic {
    /**
     * true when the stored live info's class type is one this client does not know; false when
     * it is known or no live info is stored yet.
     */
    public static boolean isUnknownLiveClassType() {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
            return liveType.equals(LiveInfo.LiveType.UNKNOWN);
        }
        return false;
    }
}
