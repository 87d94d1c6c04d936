package com.garrora.xes.app.web.model;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.io.Serializable;

/**
 * The user's information told to a page (xesApp_base_getUserInfo): grade, city (chosen and located), ids, name,
 * sex, avatar and the tracking session; the bridge sets the login state and, for a guest, the device id.
 */
public class UserInfoForNews implements Serializable {

    public String gradeName;
    public String grade;
    public String city;
    public String event_initiated_obj_value;
    public String uid;
    public boolean isLogin;
    public boolean islogin;
    public String gid;
    public String tourist_uid;
    public String sex;
    public String cityName;
    public String user_name;
    public String user_card_id;
    public String avatar;
    public String local_city;
    public String local_city_id;
    public String stu_id;
    public String tal_id;
    public String session_id;
    public String seq_id;

    /** A snapshot of the stored user information (a later change does not reach it). */
    public static UserInfoForNews getUserInfoForNews(Context context) {
        UserInfoForNews userInfo = new UserInfoForNews();
        userInfo.gradeName = PreferenceUtil.getStr("user_grade_name");
        userInfo.grade = PreferenceUtil.getStr("user_grade_id");
        XesCityUtils.City userCity = XesCityUtils.Companion.getUserCity();
        userInfo.city = userCity.getCityCode();
        userInfo.cityName = userCity.getCityName();
        userInfo.event_initiated_obj_value = PreferenceUtil.getStr("student_id");
        userInfo.uid = PreferenceUtil.getStr("uid");
        userInfo.sex = PreferenceUtil.getStr("user_sex");
        userInfo.user_name = PreferenceUtil.getStr("user_name");
        userInfo.user_card_id = PreferenceUtil.getStr("user_card_id");
        userInfo.avatar = PreferenceUtil.getStr("py_avatar");
        XesCityUtils.City localCity = XesCityUtils.Companion.getLocalCity();
        userInfo.local_city = localCity.getCityName();
        userInfo.local_city_id = localCity.getCityCode();
        userInfo.stu_id = PreferenceUtil.getStr("student_id");
        userInfo.tal_id = PreferenceUtil.getStr("tal_id");
        userInfo.session_id = String.valueOf(TrackAgent.getInstance().getSession());
        userInfo.seq_id = String.valueOf(TrackAgent.getInstance().getSeqId());
        return userInfo;
    }
}
