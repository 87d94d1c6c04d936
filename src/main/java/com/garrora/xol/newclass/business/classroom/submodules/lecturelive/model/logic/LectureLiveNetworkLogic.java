/*
 * Fetches the teacher information for the current live class and hands the parsed result, or the
 * error, to an IGetTeacherInfoCallback. getTeacherInfo picks a line value from the class type
 * through ClassTypeUtil hooks. requestTeacherInfo sends that value with the fixed "pull" argument
 * and the current area id, then converts the string reply with GsonManager.
 */
package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.logic;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.LectureLiveTeacherInfoModel;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.viewmodel.LectureLiveViewModel;

public class LectureLiveNetworkLogic {

    public static void getTeacherInfo(IGetTeacherInfoCallback getTeacherInfoCallback) {
        // The anonymous ClassTypeUtil is not stored; a request goes out only from whichever
        // overridden hook ClassTypeUtil invokes, with "aiLine" for small and combined small
        // classes and "line" for the other three kinds.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                requestTeacherInfo("aiLine", getTeacherInfoCallback);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                requestTeacherInfo("aiLine", getTeacherInfoCallback);
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                requestTeacherInfo("line", getTeacherInfoCallback);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                requestTeacherInfo("line", getTeacherInfoCallback);
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                requestTeacherInfo("line", getTeacherInfoCallback);
            }
        };
    }

    private static void requestTeacherInfo(String line ,IGetTeacherInfoCallback getTeacherInfoCallback) {
        // Without live info the area id is sent as an empty string instead of reading areaId from
        // null.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getTeacherInfo("pull",AppGlobal.getInstance().getmLiveInfo() == null ?"":AppGlobal.getInstance().getmLiveInfo().areaId,line),new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                LectureLiveViewModel.aliyunLog("LectureLiveNetworkLogic ", "getTeacherInfo response " + s);
                // The model is forwarded exactly as GsonManager returns it, with no null check,
                // after the raw reply is logged.
                LectureLiveTeacherInfoModel model = GsonManager.getModel(LectureLiveTeacherInfoModel.class, s);
                getTeacherInfoCallback.onResponse(model);
            }

            @Override
            public void onErr(Throwable throwable) {
                getTeacherInfoCallback.onErr(throwable);
            }
        });
    }


    public interface IGetTeacherInfoCallback {
        void onResponse(LectureLiveTeacherInfoModel lectureLiveTeacherInfoModel);

        void onErr(Throwable throwable);
    }
}
