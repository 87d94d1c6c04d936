/*
 * Gathers a one-off snapshot of the current user's profile, city, login state and tracking ids
 * into a serializable object. getUserInfoForNews builds a fresh instance on every call, reading
 * stored preferences, the city helpers, the guest flag and the tracking agent at that moment, so
 * the result does not follow later changes to any of them.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil;

import java.io.Serializable;

/**
 * 获取一些必要的用户信息
 */
public class UserInfoForNews implements Serializable {

    public String gradeName;
    public String grade = null;
    public String city = null;
    public String event_initiated_obj_value = null;
    public String uid = null;
    public boolean islogin;
    public String gid;
    public String sex;
    public String province;
    public String cityName;
    public String age;
    public String user_name;
    public String user_card_id;
    public String avatar;
    public String local_city;
    public String local_city_id;
    public String stu_id;
    public String tal_id;

    public String session_id;
    public String seq_id;

    /**
     * 获取一些必要的数据，给的是当前 usercard_id 的数据
     */
    public static UserInfoForNews getUserInfoForNews(){
        UserInfoForNews userInfo = new UserInfoForNews();
        userInfo.gradeName = PreferenceUtil.getStr("user_grade_name");
        userInfo.city = XesCityUtils.getUserCity().getCityCode();
        userInfo.event_initiated_obj_value= PreferenceUtil.getStr("student_id");
        userInfo.uid = PreferenceUtil.getStr("uid");
        userInfo.islogin = !GuestBean.isGuest();
        // Guests get a device-based gid and a grade from CheckNullUtil given an empty id;
        // logged-in users get the stored grade id and leave gid null.
        if(GuestBean.isGuest()){
            userInfo.gid = AppCacheUtil.getWebCacheDeviceId();
            userInfo.grade = CheckNullUtil.checkGradeId("");
        }else {
            userInfo.grade = PreferenceUtil.getStr("user_grade_id");
        }
        userInfo.sex = PreferenceUtil.getStr("user_sex");
        userInfo.cityName = XesCityUtils.getUserCity().getCityName();
        userInfo.user_name = PreferenceUtil.getStr("user_name");
        userInfo.user_card_id = PreferenceUtil.getStr("user_card_id");
        userInfo.avatar = PreferenceUtil.getStr("py_avatar");
        //手机本地定位城市
        userInfo.local_city = XesCityUtils.getLocalCity().getCityName();
        userInfo.local_city_id = XesCityUtils.getLocalCity().getCityCode();
        //添加用户id
        userInfo.stu_id =  PreferenceUtil.getStr("student_id");
        userInfo.tal_id = PrefKey.getTalId();

        // A thrown exception is printed and swallowed, so the object is still returned; whichever
        // of session_id and seq_id was not yet assigned stays null.
        try {
            userInfo.session_id = String.valueOf(TrackAgent.getInstance().getSession());
            userInfo.seq_id = String.valueOf(TrackAgent.getInstance().getSeqId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;
    }
}
