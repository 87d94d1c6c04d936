/*
 * Fetches the current student's total count for the live lesson and hands the parsed
 * StudentTotalCountModel, or an error text, to the caller. The tutor id, live id and student id
 * are read from AppGlobal when the request is built. The teacher, live and user info therefore
 * have to be set before this is called.
 */
package com.garrora.xol.newclass.newclassroom.navigation.mode;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.nav.model.StudentTotalCountModel;

public class NavigationTotalGoldLogic {
    private static final String TAG = "NavigationTotalGoldLogic";

    public interface NavigationTotalGoldCallBack {
        void onSuccess(StudentTotalCountModel goldTotalModel);

        void onError(String errorMsg);
    }

    public static void getStudentTotalGold(final NavigationTotalGoldCallBack callBack) {

        LogUtil.e(TAG, () -> "getStudentTotalGold");

        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getStudentCount(AppGlobal.getInstance().getmTeacherInfo().tutorId
                        , AppGlobal.getInstance().getmLiveInfo().liveId
                        , String.valueOf(AppGlobal.getInstance().getUserInfo().stuId)), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String string) {
                        // If Gson parsing yields null, the caller gets "model is null" and the raw
                        // response is logged so it can be inspected.
                        StudentTotalCountModel studentGoldTotalModel = GsonUtils.parseJsonWithGson(string, StudentTotalCountModel.class);
                        if (studentGoldTotalModel != null) {
                            callBack.onSuccess(studentGoldTotalModel);
                        } else {
                            callBack.onError("model is null");
                            OnlineLog.logI(TAG, "exception", "model is null, response:" + string);
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        // Unlike FaultReportLogic, the message is passed through unchanged and may
                        // be null. callBack is not null-checked, so it has to be non-null.
                        callBack.onError(t.getMessage());
                        OnlineLog.logI(TAG, "exception", "error message:" + t.getMessage());
                    }
                });
    }
}
