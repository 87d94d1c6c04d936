/*
 * Subclasses of this abstract base get one callback based on the live type of the current LiveInfo
 * held by AppGlobal, and construction is what runs it. SMALL_CLASS, COMBINE_SMALL_CLASS_MODE and
 * LOCAL_CLASS_MODE call their hook directly, while GROUP_CLASS and X_CLASS call theirs only when
 * isV2MixMode() is true. Any other live type calls nothing.
 */
package com.garrora.xol.base.business.utility;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;

public abstract class ClassTypeUtil {

    public abstract void onSmallClass(@NonNull LiveInfo liveInfo);

    public abstract void onNewLargeClass(@NonNull LiveInfo liveInfo);

    /**
     * Unlike the other hooks this one has an empty body, so a subclass overrides it only when it
     * needs to act on a local class.
     */
    public void onLocalClass(@NonNull LiveInfo liveInfo){
    }


    public abstract void onNewAttendLargeClass(@NonNull LiveInfo liveInfo);
    public abstract void onCombineSmallClass(@NonNull LiveInfo liveInfo);

    @NonNull
    public static String getLiveType() {
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo != null) {
            return liveInfo.getLiveType().getLiveTypeName();
        }
        return "null";
    }


    /**
     * The constructor dispatches at once, so a subclass callback runs before that subclass's own
     * field initializers and constructor body. With no LiveInfo in AppGlobal, nothing is called.
     */
    public ClassTypeUtil() {
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo == null) {
            return;
        }
        switch (liveInfo.getLiveType()) {
            case SMALL_CLASS:
                onSmallClass(liveInfo);
                break;
            case GROUP_CLASS:
                // A GROUP_CLASS that is not in V2 mix mode gets no callback at all, and neither
                // does an X_CLASS below.
                if (liveInfo.isV2MixMode()) {
                    onNewLargeClass(liveInfo);
                }
                break;
            case X_CLASS:
                if (liveInfo.isV2MixMode()) {
                    onNewAttendLargeClass(liveInfo);
                }
                break;
            case COMBINE_SMALL_CLASS_MODE:
                onCombineSmallClass(liveInfo);
                break;
            case LOCAL_CLASS_MODE:
                onLocalClass(liveInfo);
                break;
            default:
                break;
        }
    }
}
