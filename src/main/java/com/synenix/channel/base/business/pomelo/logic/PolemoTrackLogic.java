/*
 * Sends connection tracking events to the Aliyun log service. pomeloTrack builds a small property
 * map from the running state and channel type, then for chosen event names passes the map's string
 * form to aliYunLog. aliYunLog files that string under this class's TAG as main module and the
 * event name as sub-module.
 */
package com.synenix.channel.base.business.pomelo.logic;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;

import java.util.HashMap;

public class PolemoTrackLogic {
    private static final String TAG = "PolemoTrackLogic";

    public enum  RunningGround{
        FOREGROUND,BACKGROUND;
    }

    public enum EventName{
        pomelo_connect,pomelo_reconnect,pomelo_timeout,pomelo_heartbeat
    }

    /**
     * eventName must be non-null, since switching on a null enum throws NullPointerException. A
     * null ground leaves is_bg_running out of the map, and a null or empty channelType leaves
     * channel_type out.
     */
    public static void pomeloTrack(EventName eventName, RunningGround ground, String channelType){
        HashMap objectObjectHashMap = new HashMap();
        if(ground == RunningGround.FOREGROUND){
            objectObjectHashMap.put("is_bg_running","1");
        } else if (ground == RunningGround.BACKGROUND){
            objectObjectHashMap.put("is_bg_running","0");
        }
        if(!TextUtils.isEmpty(channelType))
            objectObjectHashMap.put("channel_type",channelType);
        // Only pomelo_connect and pomelo_timeout reach the log; pomelo_reconnect and
        // pomelo_heartbeat build the map and send nothing. The content is HashMap.toString, for
        // example {is_bg_running=1, channel_type=x}, and its key order is not fixed.
        switch (eventName){
            case pomelo_connect:
                aliYunLog("pomelo_connect",objectObjectHashMap.toString());
                break;
            case pomelo_timeout:
                aliYunLog("pomelo_timeout",objectObjectHashMap.toString());
                break;
        }
    }

    public static void aliYunLog(String subModule,String content){
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule(subModule)
                .addObjContent(content)
                .log();
    }
}
