/*
 * Turns the launch Intent of an introductory lesson into global session state and a flat map of
 * string fields for logging. handleData first stores the curriculum number, a fresh UserInfo and a
 * fresh CourseInfo in the AppGlobal singleton. It then resets the lesson cache and updates or
 * creates the LiveInfo from the chapter id. Next it reads those same AppGlobal objects back to
 * fill the map and adds terminal, version and device fields. Because the map is filled from what
 * the three setters just wrote, they must run first.
 */
package com.tormetra.lele.lele_sdk.introductory_class.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassCacheInfo;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IntroductoryDataHandler {

    /**
     * Besides building the map, this replaces the global user, course, cache and course-status
     * values, so a second call discards whatever the previous call stored; the returned map is a
     * new HashMap owned by the caller.
     */
    public Map<String, String> handleData(Intent data){
        setCurriculumNo(data);
        setUserInfo(data);
        setCourseInfo(data);
        // A new empty cache object replaces any cache left from an earlier lesson.
        IntroductoryClassCacheInfo cacheInfo = new IntroductoryClassCacheInfo();
        AppGlobal.getInstance().setIntroductoryClassCacheInfo(cacheInfo);
        Map<String,String> commonLogMap = new HashMap<>();
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        // An existing LiveInfo is reused with only its type name and id overwritten, so its other
        // fields carry over.
        if (liveInfo == null){
            liveInfo = new LiveInfo();
        }
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        // A missing chapterId extra leaves liveId null here; the cleanup pass below turns that
        // into an empty string in the result.
        liveInfo.liveId = data.getStringExtra("chapterId");
        // Called only after liveTypeString holds the small-class type name, so it sees that name.
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        commonLogMap.put("liveId",liveInfo.liveId);
        commonLogMap.put("liveType",liveInfo.liveTypeString);
        commonLogMap.put("courseMode", "IntroductoryLesson");
        // Reads back the CourseInfo stored by setCourseInfo above, whose only field taken from the
        // Intent is stdCourseId.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        if (courseInfo != null) {
            commonLogMap.put("stdCourseId", courseInfo.stdCourseId);
            commonLogMap.put("branchId", courseInfo.branchId);
            // Concatenating with an empty string turns the grade into text; for example a grade of
            // 3 becomes "3".
            commonLogMap.put("stdGrade", "" + courseInfo.stdGrade);
            commonLogMap.put("stdSubject", courseInfo.stdSubject);
        }
        // ClassInfo and TeacherInfo are not set by this class, so their keys appear only if other
        // code stored those objects earlier.
        ClassInfo classInfo = AppGlobal.getInstance().getmClassInfo();
        if (classInfo != null){
            commonLogMap.put("stdClassId",classInfo.stdClassId);
        }
        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        if (teacherInfo != null){
            commonLogMap.put("tutorId",teacherInfo.tutorId);
            commonLogMap.put("lecturerId",teacherInfo.lecturerId);
        }
        // The UserInfo stored by setUserInfo normally supplies stuId; the ClUserInfo uid is used
        // only when the global user is null.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            commonLogMap.put("stuId", "" + AppGlobal.getInstance().getUserInfo().stuId);
        }else {
            commonLogMap.put("stuId", ClUserInfo.getInstance().getUid());
        }
        commonLogMap.put("tma", XesSafeSystemUtils.getAesStr(OnlineApplication.TERMINAL));
        if (AppGlobal.getInstance() != null){
            commonLogMap.put("version",AppGlobal.getInstance().getOnlineAppVersion());
        }
        commonLogMap.put("expireTime","112233233");
        commonLogMap.put("lang","ch");
        commonLogMap.put("semdv", DeviceInfoUtility.getPhoneModel(true));
        commonLogMap.put("semvs", DeviceInfoUtility.getSystemVersion(true));
        String cpuName = DeviceInfoUtility.getCpuName();
        // A null CPU name is written as an empty string here; the other device values rely on the
        // cleanup pass below.
        commonLogMap.put("deviceCpuType",cpuName==null?"":cpuName);
        commonLogMap.put("deviceMemory", DeviceInfoUtility.getTotalMemory(OnlineApplication.APPLICATION));
        commonLogMap.put("classMode","");
        // The cleanup works on a copy, so commonLogMap keeps its raw values. Writing a new value
        // for an existing key adds or removes no keys, so the keySet loop keeps the same entries
        // while it writes. For example, a null liveId and an empty stdClassId both end up as "".
        Map<String,String> resultMap = new HashMap<>(commonLogMap);
        Set<String> keySet = resultMap.keySet();
        for(String key : keySet){
            if(TextUtils.isEmpty(resultMap.get(key))){
                resultMap.put(key,"");
            }
        }
        return resultMap;
    }

    /**
     * Stores the curriculumNo extra, or an empty string when it is missing, so AppGlobal is never
     * given null for it.
     */
    private void setCurriculumNo(Intent data) {
        String curriculum = data.getStringExtra("curriculumNo");
        if (curriculum == null){
            curriculum = "";
        }
        AppGlobal.getInstance().setCurriculumNo(curriculum);
    }

    /**
     * Builds a new UserInfo from the userName, uid and token extras, with a missing name or token
     * stored as an empty string.
     */
    private void setUserInfo(Intent data) {
        String userName = data.getStringExtra("userName");
        String stuId = data.getStringExtra("uid");
        String token = data.getStringExtra("token");
        if(userName == null){
            userName = "";
        }
        if (token == null){
            token = "";
        }
        UserInfo userInfo = new UserInfo();

        userInfo.setToken(token);
        userInfo.userName = userName;
        // A non-numeric uid such as "abc" makes parseInt throw, which skips the photo lookup and
        // leaves stuId unset with an empty avatar; the name and token are already set and are
        // still stored.
        try{
            if (stuId != null){
                userInfo.stuId = Integer.parseInt(stuId);
            }
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
        }catch (Exception e){
            userInfo.avatar = "";
        }
        LogUtil.d("YH","userInfo = "+userInfo);
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    /**
     * Only stdCourseId comes from the Intent and may be null; the course status is always the
     * introductory-lesson type, whatever the extras hold.
     */
    private void setCourseInfo(Intent data){
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.stdCourseId = data.getStringExtra("courseId");
        AppGlobal.getInstance().setCourseInfo(courseInfo);
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.INTRODUCTORY_LESSON.getName());
    }
}
