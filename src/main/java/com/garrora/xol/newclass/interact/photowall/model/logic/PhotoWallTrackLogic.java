/*
 * Reports photo-wall user actions and results to TrackManager, with one static method per event
 * id. Most methods pass the caller's common attributes as the first map and null as the second.
 * The upload and review methods build their own maps from raw values, and the review method
 * reports nothing when its inputs are incomplete.
 */
package com.garrora.xol.newclass.interact.photowall.model.logic;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

public class PhotoWallTrackLogic {

    /**
     * 进入页面
     */
    public static void photoWallReceive(HashMap<String, String> commonAttr) {
        // The event id names the action, and commonAttr is passed through unchanged.
        TrackManager.track("146-55",
                commonAttr, null);
    }

    /**
     * 拍摄照片
     */
    public static void photoWallWTWTool(HashMap<String, String> commonAttr) {
        TrackManager.track("click_SknM0oNV",
                commonAttr, null);
    }

    /**
     * 确认上传
     */
    public static void photoWallWTWCommit(HashMap<String, String> commonAttr) {
        TrackManager.track("click_qaMxWiIl",
                commonAttr, null);
    }

    /**
     * 题目点击
     */

    public static void photoWallWT(HashMap<String, String> commonAttr) {
        // Sends the same event id as photoWallWTWCommit, so the two calls look identical in the
        // tracked data.
        TrackManager.track("click_qaMxWiIl",
                commonAttr, null);

    }

    /**
     * 拍照提交讨论
     */
    public static void photoWallGoPhoto(HashMap<String, String> commonAttr) {
        TrackManager.track("146-56",
                commonAttr, null);

    }

    /**
     * 开始拍照
     */
    public static void photoWallTakePhoto(HashMap<String, String> commonAttr) {
        TrackManager.track("146-57",
                commonAttr, null);
    }

    /**
     * 重拍
     */
    public static void photoWallReTakePhoto(HashMap<String, String> commonAttr) {
        TrackManager.track("146-58",
                commonAttr, null);
    }

    /**
     * 提交照片
     */
    public static void photoWallSubmit(HashMap<String, String> commonAttr) {
        TrackManager.track("146-59",
                commonAttr, null);
    }


    /**
     * 点评结束
     */
    public static void photoWallEnd(HashMap<String, String> commonAttr) {
        TrackManager.track("146-60",
                commonAttr, null);
    }

    /**
     * 赞
     */
    public static void photoWallLike(HashMap<String, String> commonAttr) {
        TrackManager.track("146-66",
                commonAttr, null);
    }

    /**
     * 没思路
     */
    public static void photoWallDisLike(HashMap<String, String> commonAttr) {
        TrackManager.track("146-67",
                commonAttr, null);
    }


    /**
     * 图片上传的结果
     *
     * @param func_id  互动ID
     * @param result   上传结果
     */
    public static void photoWallUploadImage(String func_id, String result) {
        // The upload result goes in the second map and func_id in the first, matching the
        // positions photoWallImageJudge uses for its common and detail maps.
        HashMap<String, String> track_data = new HashMap<>();
        track_data.put("photo_submited_result", result);
        HashMap<String, String> status_data = new HashMap<>();
        status_data.put("func_id", func_id);
        TrackManager.track("146-1647", status_data, track_data);
    }

    /**
     * 图片审核结果上报
     * photo_check_result: judgeResultNo
     * photo_check_time: requestTime
     * photo_check_company: vendorNo
     *
     * @param subMap    后端返回的子map
     */
    public static void photoWallImageJudge(HashMap<String, String> trackData, Map subMap, String photo_sensitive_content) {
        if (subMap != null) {
            try {
                HashMap<String, String> statusDate = new HashMap<>();
                // Values are cast to Number, so both integer and floating-point JSON values are
                // accepted; any other type throws, is caught below, and nothing is reported.
                Number vendorNo = (Number) subMap.get("vendorNo");
                Number requestTime = (Number) subMap.get("requestTime");
                Number judgeResultNo = (Number) subMap.get("judgeResultNo");
                // All three keys must be present, otherwise nothing is reported.
                if (vendorNo == null || requestTime == null || judgeResultNo == null) {
                    return;
                }
                // The sensitive-content field is added only for results other than 1:
                // judgeResultNo 2 includes it, while 1 does not.
                if (judgeResultNo.intValue() != 1) {
                    statusDate.put("photo_sensitive_content", photo_sensitive_content);
                }

                // Values are reported as decimal strings with any fraction dropped; for example, a
                // requestTime parsed as 1234.0 becomes "1234".
                statusDate.put("photo_check_result", "" + judgeResultNo.intValue());
                statusDate.put("photo_check_time", "" + requestTime.longValue());
                statusDate.put("photo_check_company", "" + vendorNo.intValue());
                TrackManager.track("146-1646", trackData, statusDate);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 答案面板展开
     */
    public static void photoWallOpenPanel(HashMap<String, String> photoWallOpenPanelMap) {
        TrackManager.track("146-1645", photoWallOpenPanelMap, null);
    }

}
