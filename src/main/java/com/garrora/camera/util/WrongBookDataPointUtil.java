package com.garrora.camera.util;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics events of the wrong-book photo search: the take-photo and crop pages viewed, and their shutter and
 * confirm buttons clicked (sent through the cloud pages' TrackUtil with the signed-in student).
 */
public class WrongBookDataPointUtil {
    public static final WrongBookDataPointUtil _instance = new WrongBookDataPointUtil();

    public void sensorsTakePhotoEntrance() {
        track("view", "wrongbook_takephoto_view");
    }

    public void sensorsTakePhotoClick() {
        track("click", "wrongbook_takephoto_click");
    }

    public void sensorsCropEntrance() {
        track("view", "wrongbook_crop_view");
    }

    public void sensorsCropBtnClick() {
        track("click", "wrongbook_crop_click");
    }

    private void track(String type, String eventName) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("event_name", eventName);
        params.put("user_id", ClUserInfo.getInstance().getUid());
        params.put("stu_id", ClUserInfo.getInstance().getStudentId());
        TrackUtil.track(type, eventName, params);
    }
}
