/*
 * Turns student-area UI actions and live-status reports into tracking events by mapping each
 * status string to a fixed TrackManager event id. Only the report-send action and the live status
 * attach the content argument as an event property.
 */
package com.garrora.xol.newclass.online.model.logic;

import android.util.Log;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

public class StudentAreaTrackLogic {

    public static final String CLICK_TYPE_SHIELD = "shield";
    public static final String CLICK_TYPE_REPORT = "report";
    public static final String CLICK_TYPE_SHOW_UP = "show";
    public static final String CLICK_TYPE_REPORT_SEND = "report_send";
    /**
     * Handled only by livetatuSubumit; in statuSubumit it falls to the default branch and sends
     * nothing.
     */
    public static final String LIVE_STATUS = "live_status";
    public static final String CLICK_TYPE_SHIELD_ONESELF = "shield_oneself";

    /**
     * A switch on a String throws NullPointerException when status is null; unknown statuses send
     * nothing, and content is read only for report_send.
     */
    public static void statuSubumit(String status, String content) {
        Log.d("StudentAreaTrackLogic", "status " + status + " content " + content);
        switch (status) {
            //146-20学生端学生区选中字段页面,点击'仅屏蔽该词'按钮打点
            case CLICK_TYPE_SHIELD_ONESELF:
                TrackManager.track("146-20", null);
                break;
            //146-22学生端学生区选中字段页面,点击'屏蔽'按钮打点
            case CLICK_TYPE_SHIELD:
                TrackManager.track("146-22", null);
                break;

            //146-23学生端学生区选中字段页面,点击'举报'按钮打点
            case CLICK_TYPE_REPORT:
                TrackManager.track("146-23", null);
                break;

            //146-24学生端学生区选中字段页面,点击'发送'按钮打点
            case CLICK_TYPE_REPORT_SEND:
                HashMap<String, String> map = new HashMap<>();
                //content 举报原因
                map.put("tab_report_reason", content);
                TrackManager.track("146-24", map);
                break;

            //146-21  客户端学生区弹框页面加载完毕
            case CLICK_TYPE_SHOW_UP:
                TrackManager.track("146-21", null);
                break;


            default:
                break;
        }
    }

    public static void livetatuSubumit(String status, String content) {
        //146-73 视频流有效时长事件上报
        Log.d("livetatuSubumit", "status " + status + " quickMode " + content);
        // The constant-first equals is null-safe, so a null status is ignored, not thrown on.
        if (LIVE_STATUS.equals(status)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("hb_true_eff", content);
            TrackManager.track("146-73", map);
        }
    }
}
