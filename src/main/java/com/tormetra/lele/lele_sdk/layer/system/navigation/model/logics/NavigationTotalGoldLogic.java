/*
 * Fetches a student's total gold count and passes the parsed result to a callback supplied by the
 * caller. The request is keyed by the tutor id, live id and student id read from AppGlobal at call
 * time. The JSON reply is parsed into StudentTotalCountModel. A null parse result and a network
 * error both go to onError, and the reason is also written to the online log.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.model.logics;

import com.tormetra.lele.basic_business.online.nav.model.StudentTotalCountModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class NavigationTotalGoldLogic {
    private static final String TAG = "NavigationTotalGoldLogic";


    public interface NavigationTotalGoldCallBack {
        void onSuccess(StudentTotalCountModel model);
        void onError(String message);
    }

    /**
     * callBack is used in both handlers with no null check, so it must not be null. Each response
     * leads to exactly one of onSuccess or onError.
     */
    public static void getStudentTotalGold(final NavigationTotalGoldCallBack callBack) {
        LogUtil.e(TAG,"getStudentTotalGold");
        // Teacher info, live info and user info are dereferenced without checks, so all three must
        // be set in AppGlobal first. The numeric stuId is turned into a string here.
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getStudentCount(
                        AppGlobal.getInstance().getmTeacherInfo().tutorId,
                        AppGlobal.getInstance().getmLiveInfo().liveId,
                        String.valueOf(AppGlobal.getInstance().getUserInfo().stuId)),
                new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                StudentTotalCountModel studentTotalCountModel = GsonUtils.parseJsonWithGson(response, StudentTotalCountModel.class);
                // A null parse result is treated as an error, so onSuccess only ever receives a
                // non-null model.
                if (studentTotalCountModel != null) {
                    callBack.onSuccess(studentTotalCountModel);
                }else {
                    callBack.onError("model is null");
                    OnlineLog.logI(TAG, "exception", "model is null, response:" + response);
                }
            }

            @Override
            public void onErr(Throwable e) {
                // e.getMessage() can be null, so callers of onError must accept a null message.
                callBack.onError(e.getMessage());
                OnlineLog.logI(TAG,"exception","error message:" + e.getMessage());
            }
        });
    }
}
