/*
 * Sends red-packet tracking events through TrackManager, each under its own fixed event id
 * together with the caller's info map. receiveRedBag maps the message kind to a code string stored
 * under redpacket_received_type, and showRedBag records the shown amount.
 */
package com.garrora.xol.newclass.interact.redbag.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

/**
 * 红包打点类
 */
public class RedBagTrackLogic {


    /**
     * 收到红包
     */
    public static void receiveRedBag(String interactMsg, HashMap<String, String> infoMap) {

        HashMap<String, String> ext = new HashMap<>();
        String pushMsg = "";
        // An unknown kind does not skip the event; it is still tracked with an empty
        // redpacket_received_type.
        switch (interactMsg) {
            case "arrive":
                // 抢后推送
                pushMsg = "2";
                break;
            case "normal":
                // 正常下发
                pushMsg = "1";
                break;
            case "finish":
                // 结束消息
                pushMsg = "3";
                break;
            case "resume":
                // 恢复
                pushMsg = "4";
                break;
            case "excellent":
                // 正常下发（提高）
                pushMsg = "5";
                break;
            default:
                break;
        }
        ext.put("redpacket_received_type", pushMsg);
        TrackManager.track("146-41", infoMap, ext);
    }

    /**
     * 打开红包
     */
    public static void openRedBag(HashMap<String, String> infoMap) {

        TrackManager.track("146-42", infoMap, null);
    }

    /**
     * 展示红包
     */
    public static void showRedBag(int point, HashMap<String, String> infoMap) {

        HashMap<String, String> ext = new HashMap<>();
        // The point count is sent as its decimal string, e.g. 30 becomes "30".
        ext.put("redpacket_show_amount", "" + point);
        TrackManager.track("146-43", infoMap, ext);
    }

    /**
     * 关闭红包
     */
    public static void closeRedBag(HashMap<String, String> infoMap) {

        TrackManager.track("146-44", infoMap, null);
    }

}
