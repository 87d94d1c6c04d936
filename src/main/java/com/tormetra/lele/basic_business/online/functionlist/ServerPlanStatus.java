/*
 * Both methods return true unless the stream plan strategy is "1". A missing entry yields "-1",
 * which also gives true.
 */
package com.tormetra.lele.basic_business.online.functionlist;

import android.text.TextUtils;

public class ServerPlanStatus {
    public static boolean getSeatStreamStatus(){
        return !TextUtils.equals(FunctionListManager.getFunctionStrategy(FunctionListManager.STREAM),"1");
    }

    public static boolean getStageStreamStatus(){
        return !TextUtils.equals(FunctionListManager.getFunctionStrategy(FunctionListManager.STREAM),"1");
    }
}
