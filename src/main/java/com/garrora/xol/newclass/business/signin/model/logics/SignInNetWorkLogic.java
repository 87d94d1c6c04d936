/*
 * Wraps the sign-in screen's server calls as static methods. Each one builds a request, sends it
 * through the AnyNetWorkManager singleton with a CustomResourceSubscriber, and hands the parsed
 * reply to a per-call callback interface whose onError receives the throwable's message. Request
 * fields come from the AppGlobal singleton's user and teacher info, read at call time, so that
 * state should be set before calling. arriveAttend, arrive and getGroupsListInfo also fire a
 * "sign_in" report through FaultReportLogic just before their request; its outcome is only logged
 * and does not gate or delay the main call. shieldGroupMember takes no callback and only logs its
 * outcome.
 */
package com.garrora.xol.newclass.business.signin.model.logics;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.Toasty;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.AttendModel;
import com.tormetra.lele.basic_business.online.signal.model.ChangeGroupModel;
import com.garrora.xol.newclass.business.signin.model.SignInGroupListModel;
import com.tormetra.lele.basic_business.online.signal.model.XStudentInfoModel;
import com.garrora.xol.newclass.newclassroom.navigation.mode.FaultReportLogic;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInNetWorkLogic {

    /**
     * Result contract for arriveAttend and arrive: onSuccess gets the reply parsed as ArriveModel,
     * and onError gets the failure's message, which is null when the throwable carries none.
     */
    public interface ArriveNetWorkCallBack {
        void onSuccess(ArriveModel arriveModel);

        void onError(String err);
    }

    /**
     * Posts the student's avatar and name to the arriveAttend endpoint. When AppGlobal holds no
     * user info, the body goes out as an empty JSON object instead of the call being skipped. An
     * exception thrown while building or starting the request is only printed, so the callback is
     * not called in that case; network errors reach onError through the subscriber.
     */
    public static void arriveAttend(ArriveNetWorkCallBack callBack) {
        try {
            JsonObject jsonObject = new JsonObject();
            if (AppGlobal.getInstance().getUserInfo() != null) {
                jsonObject.addProperty("avatar", AppGlobal.getInstance().getUserInfo().avatar);
                jsonObject.addProperty("stuName", AppGlobal.getInstance().getUserInfo().userName);
            }
            // Started independently of the request below, which does not wait for it; its success
            // or failure is only written to the debug log.
            FaultReportLogic.stuAfterReport("sign_in", new FaultReportLogic.NetResult<String>() {
                @Override
                public void onSuccess(String data) {
                    Log.d("signin+++", "onSuccess: " + data);

                }

                @Override
                public void onErr(String tip) {
                    Log.d("signin+++", "onErr: " + tip);
                }
            });
            AnyNetWorkManager.getInstance()
                    .request(AnyNetWorkManager.getInstance().getApi().arriveAttend(jsonObject), new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String data) {
                            // No null or content check is made here, unlike getGroupsListInfo, so
                            // the callback receives whatever the parser returns.
                            ArriveModel arriveModel = GsonUtils.parseJsonWithGson(data, ArriveModel.class);
                            callBack.onSuccess(arriveModel);
                        }

                        @Override
                        public void onErr(Throwable t) {
                            callBack.onError(t.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body, report and error handling as arriveAttend; only the API method called differs.
     */
    public static void arrive(ArriveNetWorkCallBack callBack) {
        try {
            JsonObject jsonObject = new JsonObject();
            if (AppGlobal.getInstance().getUserInfo() != null) {
                jsonObject.addProperty("avatar", AppGlobal.getInstance().getUserInfo().avatar);
                jsonObject.addProperty("stuName", AppGlobal.getInstance().getUserInfo().userName);
            }
            FaultReportLogic.stuAfterReport("sign_in", new FaultReportLogic.NetResult<String>() {
                @Override
                public void onSuccess(String data) {
                    Log.d("signin+++", "onSuccess: " + data);

                }

                @Override
                public void onErr(String tip) {
                    Log.d("signin+++", "onErr: " + tip);
                }
            });
            AnyNetWorkManager.getInstance()
                    .request(AnyNetWorkManager.getInstance().getApi().arrive(jsonObject), new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String data) {
                            ArriveModel arriveModel = GsonUtils.parseJsonWithGson(data, ArriveModel.class);
                            callBack.onSuccess(arriveModel);
                        }

                        @Override
                        public void onErr(Throwable t) {
                            callBack.onError(t.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result contract for gotoClass, delivering the reply parsed as AttendModel.
     */
    public interface AttendNetWorkCallBack {
        void onSuccess(AttendModel attendModel);

        void onError(String err);
    }

    /**
     * Requests the attend endpoint with no body. Unlike the arrive methods, it sends no fault
     * report and has no try/catch, so an exception while starting the request propagates to the
     * caller.
     */
    public static void gotoClass(AttendNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().attend(), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        AttendModel attendModel = GsonUtils.parseJsonWithGson(data, AttendModel.class);
                        callBack.onSuccess(attendModel);
                    }

                    @Override
                    public void onErr(Throwable t) {
                        callBack.onError(t.getMessage());
                    }
                });
    }

    public interface GroupsListNetWorkCallBack {
        void onSuccess(SignInGroupListModel signInGroupListModel);

        void onError(String err);
    }

    /**
     * Fetches the sign-in group list, firing the same "sign_in" report first.
     */
    public static void getGroupsListInfo(GroupsListNetWorkCallBack callBack) {
        FaultReportLogic.stuAfterReport("sign_in", new FaultReportLogic.NetResult<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d("signin+++", "onSuccess: " + data);

            }

            @Override
            public void onErr(String tip) {
                Log.d("signin+++", "onErr: " + tip);
            }
        });
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getSignInGroups(), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        SignInGroupListModel signInGroupListModel = GsonUtils.parseJsonWithGson(data, SignInGroupListModel.class);
                        // A null parse result, a missing groupList or an empty one all go to
                        // onError with a fixed message, so onSuccess only sees a model with at
                        // least one group. For example, a reply whose groupList is [] ends in
                        // onError, not onSuccess.
                        if (signInGroupListModel == null || signInGroupListModel.groupList == null || signInGroupListModel.groupList.size() == 0) {
                            callBack.onError("获取组列表信息为空");
                        } else {
                            callBack.onSuccess(signInGroupListModel);
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        callBack.onError(t.getMessage());
                    }
                });
    }

    public interface ChangeGroupNetWorkCallBack {
        void onSuccess(ChangeGroupModel changeGroupModel);

        void onError(String err);
    }

    /**
     * Asks the server to move the student into the group targetId. The body is built with org.json
     * and wrapped in an OkHttp RequestBody with a JSON media type, while the other calls pass a
     * Gson JsonObject to the API directly.
     */
    public static void changeGroup(String targetId, ChangeGroupNetWorkCallBack callBack) {
        try {
            JSONObject param = new JSONObject();
            param.put("targetGroupId", targetId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
            AnyNetWorkManager.getInstance()
                    .request(AnyNetWorkManager.getInstance().getApi().changeGroup(body), new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String data) {
                            ChangeGroupModel changeGroupModel = GsonUtils.parseJsonWithGson(data, ChangeGroupModel.class);
                            callBack.onSuccess(changeGroupModel);
                        }

                        @Override
                        public void onErr(Throwable t) {
                            callBack.onError(t.getMessage());
                        }
                    });
        } catch (JSONException e) {
            // A JSONException from building the parameters is shown as a toast with the exception
            // text, and the callback is not called.
            Toasty.showToast(OnlineApplication.APPLICATION, "changeGroup:" + e.toString());
        }
    }

    public interface XClassInfoListNetWorkCallBack {
        void onSuccess(List<XStudentInfoModel> xStudentInfoModels);

        void onError(String err);
    }

    /**
     * Fetches class info as a JSON array and parses it into a list of XStudentInfoModel, which
     * goes to onSuccess without any emptiness check.
     */
    public static void getXClassInfo(XClassInfoListNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getXClassInfo(), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        List<XStudentInfoModel> xStudentInfoModels = GsonUtils.parseJsonArrayWithGson(data, XStudentInfoModel.class);
                        callBack.onSuccess(xStudentInfoModels);
                    }

                    @Override
                    public void onErr(Throwable t) {
                        callBack.onError(t.getMessage());
                    }
                });
    }

    /**
     * Fire-and-forget request that shields one student, shieldId, for the given shieldType on
     * behalf of the current student. Missing teacher info sends an empty notifyUserId, and missing
     * user info sends userId 0, instead of aborting. The role is fixed to "student".
     */
    public static void shieldGroupMember(int shieldId, String shieldType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("notifyUserId", AppGlobal.getInstance().getmTeacherInfo() == null ? "" : AppGlobal.getInstance().getmTeacherInfo().tutorId);
        jsonObject.addProperty("role", "student");
        JsonArray shieldStuIds = new JsonArray();
        // The server field is an array, but this method puts exactly one id in it.
        shieldStuIds.add(shieldId);
        jsonObject.add("shieldStuIds", shieldStuIds);
        jsonObject.addProperty("shieldType", shieldType);
        jsonObject.addProperty("userId", AppGlobal.getInstance().getUserInfo() == null ? 0 : AppGlobal.getInstance().getUserInfo().stuId);
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().shieldGroupMember(jsonObject),
                        new CustomResourceSubscriber<Object>() {
                            @Override
                            public void onResponse(Object data) {
                                // Success and failure are only recorded through AliyunLogManager;
                                // nothing is reported back to the caller.
                                AliyunLogManager.logger().addMainModule("SignInNetWorkLogic").addSubModule("shieldGroupMember").
                                        addObjContent("shieldId", shieldId).addObjContent("shieldType", shieldType).log();
                            }

                            @Override
                            public void onErr(Throwable t) {
                                AliyunLogManager.logger().addMainModule("SignInNetWorkLogic").addSubModule("shieldGroupMember").
                                        addObjContent("onErr", t).log();
                            }
                        });
    }
}
