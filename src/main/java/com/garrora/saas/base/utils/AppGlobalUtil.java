/*
 * Holds process-wide live, user, course, class and teacher info. Each is cached in memory and
 * mirrored to preferences as Gson JSON under its own key. Getters load the stored JSON on first
 * access while the field is null, and setters update the field and the stored copy together. The
 * course task and the after-class game type live only in memory.
 */
package com.garrora.saas.base.utils;

import android.text.TextUtils;

import com.garrora.saas.base.bean.ClassInfo;
import com.garrora.saas.base.bean.CourseInfo;
import com.garrora.saas.base.bean.CourseTask;
import com.garrora.saas.base.bean.LiveInfo;
import com.garrora.saas.base.bean.TeacherInfo;
import com.garrora.saas.base.bean.UserInfo;
import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * App公用信息存储类
 */

public class AppGlobalUtil {

    //sp 中的key，因为存在不同online中公用同一个字段，所以，添加命名空间前缀。
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG = "common_business_climb_game_app_global_serverconfig";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG_SMALL_TEACHER = "]common_business_climb_game_app_global_serverconfig_small_teacher";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO = "common_business_climb_game_app_global_liveinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO = "common_business_climb_game_app_global_userinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO = "common_business_climb_game_app_global_courseinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO = "common_business_climb_game_app_global_classinfo";
    public static final String ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO = "common_business_climb_game_app_global_teacherinfo";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static AppGlobalUtil sInstance;

    private LiveInfo mLiveInfo;           //直播间信息
    private UserInfo mUserInfo;           //用户信息
    private CourseInfo mCourseInfo;       //课程信息
    private ClassInfo mClassInfo;         //班级信息
    private TeacherInfo mTeacherInfo;     //老师信息

    private CourseTask mCourseTask;
    private String classAfterGameType;

    public static AppGlobalUtil getInstance() {
        if (sInstance == null) {
            synchronized (AppGlobalUtil.class) {
                if (sInstance == null) {
                    sInstance = new AppGlobalUtil();
                }
            }
        }
        return sInstance;
    }

    private AppGlobalUtil(){
    }

    /**
     * Serializes with nulls kept. A null object writes nothing, so the previously stored JSON
     * remains and a later getter can reload it.
     */
    public <T> void saveObjectJson(String key, T object){
        if(object == null){
            return;
        }
        PreferenceUtil.put(key, GsonUtils.toJsonWithSerializeNulls(object));
    }

    /**
     * Returns null when the key is missing or empty, otherwise the Gson result for the given
     * class.
     */
    public static <T> T recoveryObjectFromJson(String key, Class<T> clazz){
        String result = PreferenceUtil.getStr(key);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return GsonUtils.parseJsonWithGson(result, clazz);
    }


    /**
     * reset clears only these preference entries. Fields already loaded in the instance keep
     * their values.
     */
    private static final String[] allKeys = new String[]{
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_SERVERCONFIG_SMALL_TEACHER,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO,
            ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO
    };
    public static void reset() {
        PreferenceUtil.clearKey(allKeys);
    }

    public LiveInfo getmLiveInfo() {
        // While nothing is stored, this stays null and the preference read repeats on each call.
        if(mLiveInfo == null){
            mLiveInfo = recoveryObjectFromJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO, LiveInfo.class);
        }
        return mLiveInfo;
    }

    public void setmLiveInfo(LiveInfo mLiveInfo) {
        this.mLiveInfo = mLiveInfo;
        saveObjectJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO, mLiveInfo);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        // Stored so getUserInfo can restore the user once the in-memory field is empty.
        saveObjectJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO, userInfo);
    }

    /**
     * The upload manager reads stuId from this to name uploaded files.
     */
    public UserInfo getUserInfo() {
        if(mUserInfo == null){
            mUserInfo = recoveryObjectFromJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_USERINFO, UserInfo.class);
        }
        return mUserInfo;
    }

    public CourseInfo getCourseInfo() {
        if(mCourseInfo == null){
            mCourseInfo = recoveryObjectFromJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO, CourseInfo.class);
        }
        return mCourseInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.mCourseInfo = courseInfo;
        saveObjectJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_COURSEINFO, courseInfo);
    }

    public ClassInfo getmClassInfo() {
        if(mClassInfo == null){
            mClassInfo = recoveryObjectFromJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO, ClassInfo.class);
        }
        return mClassInfo;
    }

    public void setmClassInfo(ClassInfo mClassInfo) {
        this.mClassInfo = mClassInfo;
        saveObjectJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSINFO, mClassInfo);
    }

    /**
     * Memory only: not saved to preferences and not restored.
     */
    public void setCourseTask(CourseTask courseTask) {
        this.mCourseTask = courseTask;
    }

    public CourseTask getCourseTask() {
        return mCourseTask;
    }

    public String getClassAfterGameType() {
        // Null is replaced by an empty string and kept, so callers never receive null.
        if (this.classAfterGameType == null) {
            this.classAfterGameType = "";
        }
        return classAfterGameType;
    }

    public void setClassAfterGameType(String classAfterGameType) {
        this.classAfterGameType = classAfterGameType;
    }

    public TeacherInfo getmTeacherInfo() {
        // Same lazy restore as the other getters; a teacher set to null is read back here from the
        // last stored JSON.
        if(mTeacherInfo == null){
            mTeacherInfo = recoveryObjectFromJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO, TeacherInfo.class);
                }
        return mTeacherInfo;
    }

    public void setTeacherInfo(TeacherInfo teacherInfo) {
        this.mTeacherInfo = teacherInfo;
        saveObjectJson(ONLINE_PREFERENCE_KEY_APP_GLOBAL_TEACHERINFO, teacherInfo);
    }
}
