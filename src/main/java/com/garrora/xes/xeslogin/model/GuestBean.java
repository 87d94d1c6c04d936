package com.garrora.xes.xeslogin.model;

import android.text.TextUtils;

import com.elbevio.business.util.AppCacheUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The guest (a device with nobody logged in): what the guest sync (/v2/im/tourist) is sent, the city,
 * grade and subjects the guest chose, and what it answers, the guest's token and id. A device is a guest
 * until the login flow stores a user ("have_login"). Keys chosen: the JSON names are the field names.
 */
public class GuestBean {
    /** The guest's token: the requests of a guest carry it. */
    public String token;
    /** The guest's id on the server. */
    public String tourist_uid;
    /** The device the guest is (the guest lookup goes by it). */
    public String touristId;
    public String city_code;
    public String city_name;
    public String grade_id;
    public String grade_name;
    public String local_city_id;
    public String local_city_name;
    public List<String> subject_ids;

    /** The guest as stored on the device. */
    public static GuestBean getInstance() {
        GuestBean bean = new GuestBean();
        bean.token = PreferenceUtil.getStr("guest_token");
        bean.tourist_uid = PreferenceUtil.getStr("tourist_uid");
        bean.touristId = AppCacheUtil.getCacheDeviceId();
        bean.city_code = PreferenceUtil.getStr("user_city_code");
        bean.city_name = PreferenceUtil.getStr("user_city_name");
        bean.grade_id = PreferenceUtil.getStr("user_grade_id");
        bean.grade_name = PreferenceUtil.getStr("user_grade_name");
        bean.local_city_id = PreferenceUtil.getStr("local_city");
        bean.local_city_name = PreferenceUtil.getStr("local_city_name");
        return bean;
    }

    /** The body of a guest sync: this device with the city, grade, located city and subjects to keep. */
    public GuestBean getGuestBean(String cityCode, String cityName, String gradeId, String gradeName,
                                  String localCityId, String localCityName, List<String> subjectIds) {
        GuestBean bean = new GuestBean();
        bean.token = token;
        bean.tourist_uid = tourist_uid;
        bean.touristId = AppCacheUtil.getCacheDeviceId();
        bean.city_code = cityCode;
        bean.city_name = cityName;
        bean.grade_id = gradeId;
        bean.grade_name = gradeName;
        bean.local_city_id = localCityId;
        bean.local_city_name = localCityName;
        bean.subject_ids = subjectIds;
        return bean;
    }

    /** Whether nobody is logged in on this device. */
    public static boolean isGuest() {
        return !PreferenceUtil.getBoolFalse("have_login");
    }

    /**
     * Keeps the guest the server answered: its token and id, and, while nobody is logged in, its token as the
     * one requests carry and its city and grade as the user's. Null (no guest could be had) drops the stored
     * guest's token and id.
     */
    public static void guestInfo(GuestBean bean) {
        if (bean == null) {
            PreferenceUtil.clearKey("guest_token", "tourist_uid");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(bean.token)) {
            map.put("guest_token", bean.token);
        }
        if (!TextUtils.isEmpty(bean.tourist_uid)) {
            map.put("tourist_uid", bean.tourist_uid);
        }
        if (isGuest()) {
            if (!TextUtils.isEmpty(bean.token)) {
                map.put("token", bean.token);
            }
            if (!TextUtils.isEmpty(bean.city_code) && !TextUtils.isEmpty(bean.city_name)) {
                map.put("user_city_code", bean.city_code);
                map.put("user_city_name", bean.city_name);
            }
            if (!TextUtils.isEmpty(bean.grade_id) && !TextUtils.isEmpty(bean.grade_name)) {
                map.put("user_grade_id", bean.grade_id);
                map.put("user_grade_name", bean.grade_name);
            }
        }
        PreferenceUtil.put(map, false);
        if (isGuest()) {
            initUserCenterGuest(bean);
        }
    }

    /** Hands the guest (null: as stored) to the user center. */
    public static void initUserCenterGuest(GuestBean bean) {
        GuestBean guest = bean == null ? getInstance() : bean;
        UserInfo info = new UserInfo.Build()
                .token(TextUtils.isEmpty(guest.token) ? PreferenceUtil.getStr("token") : guest.token)
                .touristId(guest.tourist_uid)
                .city(PreferenceUtil.getStr("user_city_name"))
                .cityCode(PreferenceUtil.getStr("user_city_code"))
                .gradeId(PreferenceUtil.getStr("user_grade_id"))
                .gradeName(PreferenceUtil.getStr("user_grade_name"))
                .localCityId(PreferenceUtil.getStr("local_city"))
                .localCityName(PreferenceUtil.getStr("local_city_name"))
                .deviceId(AppCacheUtil.getCacheDeviceId())
                .isGuest(true)
                .build();
        UserInfoHelper.setUserInfo(XesApplicationUtil.application, info);
    }

    /**
     * Hands the logged-in user (null: as stored) to the user center, and to the cloud-learning library once the start
     * has set it up (BcmptInitorTask): its pages and requests read the learner there. Grade type and score: nothing
     * the app keeps holds them (the English pages set the grade type from the learner's class).
     */
    public static void initUserCenterUser(UserBean user) {
        String token = user != null && !TextUtils.isEmpty(user.tal_token) ? user.tal_token : PreferenceUtil.getStr("token");
        UserInfo info = new UserInfo.Build()
                .token(token)
                .uid(PreferenceUtil.getStr("uid"))
                .phone(PreferenceUtil.getStr("user_cellphone"))
                .card(PreferenceUtil.getStr("user_card_id"))
                .city(PreferenceUtil.getStr("user_city_name"))
                .cityCode(PreferenceUtil.getStr("user_city_code"))
                .gradeId(PreferenceUtil.getStr("user_grade_id"))
                .gradeName(PreferenceUtil.getStr("user_grade_name"))
                .studentId(PreferenceUtil.getStr("student_id"))
                .studentName(PreferenceUtil.getStr("user_name"))
                .userSex(PreferenceUtil.getStr("user_sex"))
                .localCityId(PreferenceUtil.getStr("local_city"))
                .localCityName(PreferenceUtil.getStr("local_city_name"))
                .deviceId(AppCacheUtil.getCacheDeviceId())
                .isGuest(false)
                .build();
        UserInfoHelper.setUserInfo(XesApplicationUtil.application, info);
        if (BcmptInitor.context != null) {
            BcmptInitor.getInstance().setUserInfoAndConfig(token, PreferenceUtil.getStr("uid"),
                    PreferenceUtil.getStr("student_id"), PreferenceUtil.getStr("user_name"),
                    PreferenceUtil.getStr("py_avatar"), PreferenceUtil.getStr("user_grade_id"), "",
                    PreferenceUtil.getStr("user_city_code"), "");
        }
    }
}
