/*
 * Wraps four student-area HTTP calls sent through AnyNetWorkManager, each reporting to its own
 * callback interface. The two fetches parse the raw response string with GsonManager into a model
 * and pass it to onSuccess. Report and shield build a JSON request body from the arguments plus
 * global user and teacher info, using fallbacks when that info is null, and ignore the response
 * content. Every network error is reduced to a bare onError.
 */
package com.garrora.xol.newclass.online.model.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;
import com.tormetra.lele.lib_base.model.StudentAreaGroupInfoModel;
import com.tormetra.lele.lib_base.model.StudentAreaPersonalInfoModel;

public class StudentAreaLogic {

     public static   interface IGroupInfoNetWorkCallBack {
        void onSuccess(StudentAreaGroupInfoModel info);

        void onError();
    }
    
    /**
     * The parsed model is passed on as GsonManager returns it; callBack is used without a null
     * check, so it must not be null.
     */
    public static void getGroupInfo(final IGroupInfoNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getGroupInfo(), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String s) {
                StudentAreaGroupInfoModel info = GsonManager.getModel(StudentAreaGroupInfoModel.class, s);
                callBack.onSuccess(info);
            }

            @Override
            public void onErr(Throwable e) {
                callBack.onError();
            }
        });
    }

     public static    interface IPersonalInfoNetWorkCallBack {
        void onSuccess(StudentAreaPersonalInfoModel info);

        void onError();
    }

    public static void getPersonalInfo(final IPersonalInfoNetWorkCallBack callBack) {

        // Works like getGroupInfo, but parses into the personal info model.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getPersonalInfo(), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String s) {
                StudentAreaPersonalInfoModel info = GsonManager.getModel(StudentAreaPersonalInfoModel.class, s);
                callBack.onSuccess(info);
            }

            @Override
            public void onErr(Throwable e) {
                callBack.onError();
            }
        });
    }

    public interface IReportGroupMemberNetWorkCallBack {
        void onSuccess();

        void onError();
    }

    public static void reportGroupMember(String cause, int stuId, final IReportGroupMemberNetWorkCallBack callBack) {
        JsonObject map = new JsonObject();
        map.addProperty("cause",cause);
        // reporterId falls back to 0 when no user info is loaded.
        map.addProperty("reporterId", AppGlobal.getInstance().getUserInfo()==null?0:AppGlobal.getInstance().getUserInfo().stuId);
        map.addProperty("stuId",stuId);
        // Uses a raw subscriber because the response body is never read; any reply counts as
        // success.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportGroupMember(map), new CustomResourceSubscriber() {

            @Override
            public void onResponse(Object o) {
                callBack.onSuccess();
            }

            @Override
            public void onErr(Throwable e) {
                callBack.onError();
            }
        });
    }

    public interface IShieldGroupMemberNetWorkCallBack {
        void onSuccess(String shieldStuId,String shieldType);

        void onError();
    }

    public static void shieldGroupMember(int stuId,String type, final IShieldGroupMemberNetWorkCallBack callBack) {
        JsonObject map = new JsonObject();
        // notifyUserId falls back to an empty string when no teacher info is loaded.
        map.addProperty("notifyUserId", AppGlobal.getInstance().getmTeacherInfo()==null?"":AppGlobal.getInstance().getmTeacherInfo().tutorId);
        map.addProperty("role","student");
        // The API field takes a list, so the single stuId is wrapped in a one-element array.
        JsonArray id = new JsonArray();
        id.add(stuId);
        map.add("shieldStuIds",id);
        map.addProperty("shieldType",type);
        map.addProperty("userId",AppGlobal.getInstance().getUserInfo()==null?0:AppGlobal.getInstance().getUserInfo().stuId);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().shieldGroupMember(map), new CustomResourceSubscriber() {

            @Override
            public void onResponse(Object o) {
                // Echoes the request back as strings, e.g. stuId 123 and type "x" give
                // onSuccess("123", "x"); the callback is optional here.
                if(callBack!=null)callBack.onSuccess(String.valueOf(stuId),type);
            }

            @Override
            public void onErr(Throwable e) {
                if(callBack!=null)callBack.onError();
            }
        });
    }

}
