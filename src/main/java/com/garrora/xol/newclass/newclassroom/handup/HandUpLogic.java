/*
 * Reports raising and lowering a hand to the server and records tracking events with timing for
 * them. The two timestamps are static, so every caller in the process shares one raise/lower
 * cycle. reportsWithTrack is the usual entry: for source "1" it records a tracking event first,
 * then calls reports, which sends the request. The lower-hand event reads handUpTime, so it must
 * follow the matching raise and come before any clearData call.
 */
package com.garrora.xol.newclass.newclassroom.handup;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.track.TrackManager;
import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;

import java.util.HashMap;
import java.util.Map;

/***********************************************
 * 用于上下课举手的逻辑处理
 *********************************************/
public class HandUpLogic {

    //举手的时间
    private static long     handUpTime   = 0;
    //放手的时间
    private static long     handDownTime = 0;

    /**
     * 清除所有数据
     */
    public static void clearData(){

        // Resetting both to 0 means the next lower-hand duration is measured from 0 unless a new
        // raise sets handUpTime first.
        handUpTime=0;
        handDownTime=0;
    }

    /**
     * 举手的相关操作
     * @param state down 表示放手、up表示举手
     * @param uuid   来源标识
     */
    public static void reports(String state, String uuid, OnlineNetCallBack<String> callBack) {

        // Only the state goes into the request; uuid is not sent.
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        // The times are cleared before the request is sent, so this happens even if the request
        // later fails.
        if ("down".equals(state)){
            clearData();
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().handUpOrDown(map),new CustomResourceSubscriber<String>(){
            @Override
            public void onResponse(String s) {
                // A null callback is allowed; the state is passed back so a shared callback can
                // tell raise from lower.
                if (callBack!=null) callBack.onSuccess(s,state);
            }

            @Override
            public void onErr(Throwable e) {
                if (callBack!=null) callBack.onError(e,state);
            }
        });

    }

    /**
     * 上报举手/放手，来源为 "1" 时同时记录埋点
     */
    public static void reportsWithTrack(String state, String uuid, OnlineNetCallBack<String> callBack){

        // Only source "1" is tracked; other sources just send the request.
        if ("1".equals(uuid)) {
            if ("up".equals(state)) {
                handUpTime = System.currentTimeMillis();
                trackHandUp(handUpTime+"","0");
            } else {
                trackHandDown("0");
            }
        }
        // Runs after tracking: for "down", reports clears the times again, which is harmless
        // because trackHandDown has already read and cleared them.
        reports(state,uuid,callBack);
    }

    public static void trackHandUp(String rHTime,String rHIsRaise){

        HashMap<String,String>  handUpParams = new HashMap<>();
        handUpParams.put("raise_hands_timestamp",rHTime);
        handUpParams.put("raise_hands_israisehands",rHIsRaise);
        TrackManager.track("146-2829",handUpParams);
    }

    public static void trackHandDown(String rDHTime,String rHDuration,String rHandType){

        HashMap<String,String>  handUpParams = new HashMap<>();
        handUpParams.put("putdown_hands_timestamp",rDHTime);
        handUpParams.put("raise_hands_time",rHDuration);
        handUpParams.put("raise_hands_type",rHandType);
        TrackManager.track("146-2828",handUpParams);
    }

    /**
     * Duration is now minus the stored raise time, e.g. raise at 1000 and lower at 4500 gives
     * "3500". Clearing afterwards stops a repeated lower from reusing the same raise time.
     */
    public static void trackHandDown(String handType){

        handDownTime = System.currentTimeMillis();
        trackHandDown(handDownTime+"",(handDownTime-handUpTime)+"",handType);
        clearData();
    }
}
