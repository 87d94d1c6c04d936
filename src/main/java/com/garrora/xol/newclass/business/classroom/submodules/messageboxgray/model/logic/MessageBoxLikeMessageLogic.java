/*
 * Converts ChatMessage bodies into a like bundle for teacher likes, and into a direct-points
 * bundle listing the rewarded students. Both methods return null when the body is missing. Teacher
 * identity comes from the global teacher info, while points data is read straight from the body
 * Map.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.LikeMessageBundle;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointUserBundle;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointsBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageBoxLikeMessageLogic {

    public static LikeMessageBundle dealLikeData(TeacherPomeloManager.ChatMessage message) {
        Map body = message.body;
        if (body == null) {
            return null;
        }

        LikeMessageBundle mLikeMessageBundle = new LikeMessageBundle();
        UserBundle userBundle = new UserBundle();
        // role must be a String. lecture and tutor produce a bundle filled from the teacher info;
        // stu and any other role return null, so student likes produce no message.
        switch ((String)body.get("role")) {
            case "lecture": {
                userBundle.userId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
                userBundle.nickName = AppGlobal.getInstance().getmTeacherInfo().lecturerName;
                userBundle.headIcon = AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
                mLikeMessageBundle.messageFromType = MESSAGEFROMTYPE.LECTURE;

            }break;
            case "tutor": {
                userBundle.userId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
                userBundle.nickName = AppGlobal.getInstance().getmTeacherInfo().tutorName;
                userBundle.headIcon = AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
                mLikeMessageBundle.messageFromType = MESSAGEFROMTYPE.TUTOR;
            }break;
            case "stu": {
                mLikeMessageBundle.messageFromType = MESSAGEFROMTYPE.STUDENT;
                return null;
            }
            default: {
                return null;
            }
        }
        mLikeMessageBundle.user = userBundle;
        // The cast to long keeps only the whole part of a fractional sendTime.
        mLikeMessageBundle.sendTime = (long)message.sendTime;
        mLikeMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
        return mLikeMessageBundle;
    }

    public static DirectPointsBundle dealDirectPointsData(TeacherPomeloManager.ChatMessage message){
        Map body = message.body;
        if (body == null) {
            return null;
        }
        DirectPointsBundle directPointsBundle = new DirectPointsBundle();
        directPointsBundle.role = (String)body.get("role");
        // The cast requires a boxed Double, which is how Gson represents numbers in an untyped
        // Map, and then truncates it to int, so 5.0 becomes 5. A missing points value throws
        // NullPointerException on unboxing.
        directPointsBundle.points =(int)(double) body.get("points");
        directPointsBundle.radius = (String)body.get("radius");
        List<Map> stuListMap = (List<Map>)body.get("stuList");
        List<DirectPointUserBundle> userBundleList = new ArrayList<>();
        // A missing stuList leaves an empty list, never null. Each entry's stuId, stuName and
        // stuAvatar map, in order, into one DirectPointUserBundle, with stuId narrowed from Double
        // in the same way as points.
        if(stuListMap != null){
            for (int index = 0;index<stuListMap.size();index++){
                DirectPointUserBundle userBundle = new DirectPointUserBundle();
                Map tempUserMap = stuListMap.get(index);
                userBundle.stuId = (int)(double) tempUserMap.get("stuId");
                userBundle.stuName = (String) tempUserMap.get("stuName");
                userBundle.stuAvatar = (String) tempUserMap.get("stuAvatar");
                userBundleList.add(userBundle);
            }
        }
        directPointsBundle.userBundleList = userBundleList;
        return directPointsBundle;
    }
}
