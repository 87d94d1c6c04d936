/*
 * Reads the live info held in the AppGlobal singleton and reports whether its live type is
 * UNKNOWN; when no live info is stored yet, it answers false, not true.
 */
package com.tormetra.lele.classbefore.dispatch.model.logics;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;

public class ClassDispatchHelpLogic {
    /**
     * true 未知的lf  false 不是
     */
    public static boolean isUnknownLiveClassType(){
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
            return liveType.equals(LiveInfo.LiveType.UNKNOWN);
        }
        return false;
    }
}
