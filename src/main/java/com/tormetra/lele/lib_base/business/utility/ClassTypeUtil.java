/*
 * Reads the current live info from AppGlobal. A static helper returns its live type name, and each
 * subclass instance runs onSmallClass during construction when the type is small class mode.
 */
package com.tormetra.lele.lib_base.business.utility;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;

public abstract class ClassTypeUtil {

    public static String getLiveType(){
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if(liveInfo != null ){
            return liveInfo.getLiveType().getLiveTypeName();
        }else{
            // Returns the literal text "null", not a null reference, when no live info is set.
            return "null";
        }
    }


    public ClassTypeUtil(){

        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo == null) {
            return;
        }
        switch (liveInfo.getLiveType()){
            case LE_SMALL_CLASS_MODE:
                // This runs inside the superclass constructor, before the subclass's own field
                // initializers.
                onSmallClass(liveInfo);
                break;

            default:
                break;
        }
    }



    public abstract void onSmallClass(LiveInfo liveInfo);
}
