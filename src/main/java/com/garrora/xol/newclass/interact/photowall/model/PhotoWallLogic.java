/*
 * Holds photo-wall helpers that log a question error to the Aliyun logger and the console, and
 * that read tracking fields from a map.
 */
package com.garrora.xol.newclass.interact.photowall.model;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Des:    通用逻辑处理
 */
public class PhotoWallLogic {

    /**
     * 题目出错时记录日志
     */
    public void onQuestionErr() {
        AliyunLogManager.logger().addMainModule("PhotoWallFragment")
                .addSubModule("onQuestionErr").log();
        LogUtil.e(() -> "onQuestionErr");

    }

    /**
     * 设置共用track详情页参数
     */
    public void setTrackMap(Map bundle) {
        if (bundle == null) {
            return;
        }
        Map map = new HashMap();
        // Either cast throws if its value is not a String; the exception is printed and the map is
        // left partly filled.
        try {
            map.put("func_id", (String) bundle.get("actId"));
            map.put("func_source", (String) bundle.get("online_client_tutor"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
