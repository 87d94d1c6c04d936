/*
 * Live-room detail request filled at construction from the stored student id, the stored grade id
 * and the user's city code. Build a new one to pick up changes.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;

import java.io.Serializable;

public class LiveRoomDetailRequestBean implements Serializable{

    public String stuId = PreferenceUtil.getStr("student_id");
    public String areaCode = XesCityUtils.getUserCity().getCityCode(); //城市id
    public String gradeId = PreferenceUtil.getStr("py_select_cource_grade_id"); //年级id
}
