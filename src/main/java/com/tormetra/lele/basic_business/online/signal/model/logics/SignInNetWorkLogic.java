/*
 * Sends the sign-in and attend requests and hands the parsed replies to callback interfaces.
 * arrive builds a JSON body from the global user info and picks its endpoint by course type
 * through getFlowable. On a reply it copies the non-empty name, group and avatar back into that
 * same shared user info before calling onSuccess. gotoClass calls attend with no body and changes
 * no global state.
 */
package com.tormetra.lele.basic_business.online.signal.model.logics;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.AttendModel;
import com.tormetra.lele.basic_business.online.signal.model.SignInGroupListModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

import io.reactivex.Flowable;

public class SignInNetWorkLogic {

    /**
     * 点击签到按钮 走签到接口
     */
    public static void arrive(ArriveNetWorkCallBack callBack) {
        ServerLog.log("课前","签到","去签到API");
        try {
            JsonObject body = new JsonObject();
            // stuName is added only when user info exists, while avatar is added in every case,
            // whatever getLeleAvatar returns.
            if (AppGlobal.getInstance().getUserInfo() != null) {
                body.addProperty("stuName", AppGlobal.getInstance().getUserInfo().userName);
            }
            body.addProperty("avatar", AppGlobal.getInstance().getLeleAvatar());
            // getFlowable returns null for any course type other than the four it handles, and
            // that null is what gets passed to request.
            Flowable flowable = getFlowable(body);
            //直播课程和学习舱的走arriveV2  回放课程和录播课的走playbackArriveV2签到
            AnyNetWorkManager.getInstance().request(flowable,
                    new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String response) {
                            LogUtil.e("[arrive] arrive == " + response);
                            ServerLog.log("课前","签到 onResponse ",response);
                            // sigInfo reaches onSuccess even when it is null, so callbacks have to
                            // handle a null model.
                            ArriveModel sigInfo = GsonUtils.parseJsonWithGson(response, ArriveModel.class);
                            // Each field is copied only when the reply carries it, so missing
                            // values keep the stored ones; for example, a reply with groupId 3 and
                            // an empty stuName updates only groupId.
                            if (sigInfo != null && AppGlobal.getInstance().getUserInfo() != null) {
                                if (!TextUtils.isEmpty(sigInfo.stuName)) {
                                    AppGlobal.getInstance().getUserInfo().userName = sigInfo.stuName;
                                }
                                if (sigInfo.groupId != null) {
                                    AppGlobal.getInstance().getUserInfo().groupId = sigInfo.groupId;
                                }
                                if (!TextUtils.isEmpty(sigInfo.avatar)) {
                                    AppGlobal.getInstance().getUserInfo().avatar = sigInfo.avatar;
                                }
                            }
                            callBack.onSuccess(sigInfo);
                        }

                        @Override
                        public void onErr(Throwable err) {
                            // Only the exception message reaches the callback, and it can be null
                            // for exceptions created without one.
                            callBack.onError(err.getMessage());
                            ServerLog.log("课前","签到 onErr",err.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building the body or starting the request is only printed
            // here, so the callback never runs in that case.
            e.printStackTrace();
        }
    }

    private static Flowable getFlowable(JsonObject jsonObject) {
        Flowable<String> flowable = null;
        // A null course status makes this enum switch throw NullPointerException, which arrive's
        // catch block then absorbs.
        switch(AppGlobal.getInstance().getCourseStatusType()){
            case LIVE_CLASS:
            case STUDY_ROOM:
                flowable = AnyNetWorkManager.getInstance().getApi().arriveV2(jsonObject);
                break;
            case PLAYBACK:
            case RECORD_LESSON:
                flowable = AnyNetWorkManager.getInstance().getApi().playbackArriveV2(jsonObject);
                break;
        }
        return flowable;
    }

    /**
     * 点击去上课按钮 走attend接口
     */
    public static void gotoClass(AttendNetWorkCallBack callBack) {
        ServerLog.log("SignInNetWorkLogic","attend","去attend到API");
        // Unlike arrive, this request is not wrapped in try/catch, and the parsed AttendModel goes
        // straight to the callback whether or not it is null.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().attend(),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("[gotoClass] gotoClass == " + response);
                        AttendModel attendInfo = GsonUtils.parseJsonWithGson(response, AttendModel.class);
                        callBack.onSuccess(attendInfo);
                    }

                    @Override
                    public void onErr(Throwable t) {
                        callBack.onError(t.getMessage());
                    }
                });
    }

    public interface ArriveNetWorkCallBack {

        void onSuccess(ArriveModel arriveModel);

        void onError(String msg);

    }

    public interface AttendNetWorkCallBack {

        void onSuccess(AttendModel attendModel);

        void onError(String msg);

    }

    /**
     * Callback shape for a parsed SignInGroupListModel or an error message, matching the other two
     * interfaces.
     */
    public interface GroupsListNetWorkCallBack {

        void onSuccess(SignInGroupListModel signInGroupListModel);

        void onError(String msg);

    }

}
