/*
 * Reports seat and stage stream status as the inverse of the global low-device flag, so both
 * methods always return the same value.
 */
package com.garrora.xol.newclass.online.functionlist;

public class ServerPlanStatus {

    /**
     * 座席流状态
     */
    public static boolean getSeatStreamStatus(){
        return !FunctionListManager.isLow(FunctionListManager.STREAM);
    }

    /**
     * 舞台流状态
     */
    public static boolean getStageStreamStatus(){
        return !FunctionListManager.isLow(FunctionListManager.STREAM);
    }

}
