/*
 * Wraps the playback screens' HTTP calls as static methods. Each one reads ids and the live type
 * from the AppGlobal singleton and sends the request, either through AnyNetWorkManager with a
 * CustomResourceSubscriber or as a Retrofit Call with enqueue. It then parses the JSON reply with
 * GsonUtils or org.json and reports through the NetWorkCallBack interface at the end. Most
 * handlers split failures the same way: UnknownHostException or ConnectException go to onNetErr,
 * and any other Throwable goes to onError with its message. initAIRecord chains into
 * getAIDataFromUrl, which completes the result, and initAccompany writes part of its reply back
 * into the global AccompanyInfo. The report methods send data and then ignore the reply or only
 * log it.
 */
package com.garrora.xol.online.playback.common.model.logics;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.model.ChargeEnergyBean;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;
import com.garrora.xol.online.playback.common.model.AIRecordModel;
import com.garrora.xol.online.playback.common.model.AccompanyStudent;
import com.garrora.xol.online.playback.common.model.AccompanyTeacherStateBean;
import com.garrora.xol.online.playback.common.model.AllCountPointModel;
import com.garrora.xol.online.playback.common.model.DiagnosticReportModel;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlayProgressModel;
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean;
import com.garrora.xol.online.playback.common.model.PlaybackModel;
import com.garrora.xol.online.playback.common.model.RealRecordModel;

import io.reactivex.Flowable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaybackNetLogic {


    private static final String TAG = "PlaybackNetLogic";

    /**
     * Sends the playback init request for the given version and parses the JSON reply into a
     * PlaybackModel. A null parse result becomes onError with the fixed parse-error message. The
     * outer catch only covers exceptions thrown while the request is built or handed to
     * AnyNetWorkManager, and it is the one place in this method that checks callBack for null.
     */
    public static void initPlayback(final NetWorkCallBack<PlaybackModel> callBack, String version) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().initPlayback(version), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {

                    // The raw reply is logged both before and after the callback runs, under two
                    // sub-module labels that differ only in their separator, so a log search has
                    // to match both.
                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback:onSuccess")
                            .addContent(s).log();
                    LogUtil.d(TAG, () -> "initPlayback result "+s);
                    PlaybackModel model = GsonUtils.parseJsonWithGson(s, PlaybackModel.class);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback,onSuccess")
                            .addContent(String.valueOf(s)).log();
                }

                @Override
                public void onErr(Throwable t) {
                    LogUtil.d(TAG, () -> "initPlayback Throwable "+t.getMessage());
                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback:onErr")
                            .addContent(t.getMessage()).log();
                    // Only UnknownHostException and ConnectException count as network errors; any
                    // other Throwable, for example a SocketTimeoutException, goes to onError with
                    // its message.
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        LogUtil.d(TAG, () -> "网络错误！！");
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Same flow as initPlayback, but for self-study: the request is keyed by the pos field of the
     * global course info, and the logs reuse the initPlayback labels. If getCourseInfo() returns
     * null, the resulting exception is caught below and reported through onError.
     */
    public static void initSelfStudy(final NetWorkCallBack<PlaybackModel> callBack) {
        try {
            int courseId = AppGlobal.getInstance().getCourseInfo().pos;
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().initSelfStudy(courseId), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {

                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback:onSuccess")
                            .addContent(s).log();
                    LogUtil.d(TAG, () -> "initPlayback result "+s);
                    PlaybackModel model = GsonUtils.parseJsonWithGson(s, PlaybackModel.class);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback,onSuccess")
                            .addContent(String.valueOf(s)).log();
                }

                @Override
                public void onErr(Throwable t) {
                    LogUtil.d(TAG, () -> "initPlayback Throwable "+t.getMessage());
                    AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initPlayback:onErr")
                            .addContent(t.getMessage()).log();
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        LogUtil.d(TAG, () -> "网络错误！！");
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Fetches the real-record init data and parses it into RealRecordModel. Unlike initPlayback it
     * logs through the private log helper, once per outcome, and uses t.toString() so the
     * exception class name is kept next to its message.
     */
    public static void initRealRecord(final NetWorkCallBack<RealRecordModel> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().initRecordPlayback(), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    log("initRealRecord:onResponse", s);
                    RealRecordModel model = GsonUtils.parseJsonWithGson(s, RealRecordModel.class);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                }

                @Override
                public void onErr(Throwable t) {
                    log("initRealRecord:onErr", t.toString());
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * 初始化接口，成功后再拉取资源列表
     */
    public static void initAIRecord(final NetWorkCallBack<AIRecordModel> callBack) {
        try {
            Flowable<String> flowable = null;
            // The endpoint depends on the live type. RECORD_V2_MODE and RECORD_CLASS_SKU use the
            // AI record init; every other type uses the online real-record init keyed by the
            // task's realRecordId, which is sent as an empty string when null. Live info and task
            // info are read without checks, so a null there throws and lands in the catch below.
            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU) {
                flowable = AnyNetWorkManager.getInstance().getApi().initAIRecordPlayback();
            } else {
                flowable = AnyNetWorkManager.getInstance().getApi().initOnlineRealRecordPlayback(AppGlobal.getInstance().getmTaskInfo().realRecordId==null?"":AppGlobal.getInstance().getmTaskInfo().realRecordId);
            }
            AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    log("initAIRecordPlayback:onResponse", s);
                    AIRecordModel model = GsonUtils.parseJsonWithGson(s, AIRecordModel.class);
                    // The init reply is only a pointer to the resources. A model without
                    // resourcesUrl is treated as a parse failure; otherwise a second request
                    // fetches the resource list, and the callback fires from getAIDataFromUrl, not
                    // from here.
                    if (model != null && !TextUtils.isEmpty(model.resourcesUrl)) {
                        getAIDataFromUrl(model, model.resourcesUrl, callBack);
                    } else {
                        callBack.onError("数据解析异常");
                    }

                }

                @Override
                public void onErr(Throwable t) {
                    log("initAIRecordPlayback:onErr", t.toString());
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * 目录课件接口
     */
    public static void getCatalogData(final NetWorkCallBack<PlaybackCoursewareBean> callBack) {
        // realRecordId stays empty unless the live type is REAL_RECORD_CLASS and both the task
        // info and its id are present. For example, a SELF_STUDY_CLASS session sends an empty id.
        String  realRecordId = "";
        if(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS
                && AppGlobal.getInstance().getmTaskInfo() != null
                && AppGlobal.getInstance().getmTaskInfo().realRecordId != null){
            realRecordId = AppGlobal.getInstance().getmTaskInfo().realRecordId;
        }
        // There is no try around building this request, so a null live, teacher or user info
        // throws in the caller instead of reaching callBack.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCatalogResource(
                AppGlobal.getInstance().getmLiveInfo().liveId,
                AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName(),
                AppGlobal.getInstance().getmTeacherInfo().lecturerId,
                AppGlobal.getInstance().getmTeacherInfo().tutorId,
                AppGlobal.getInstance().getUserInfo().stuId,
                OnlineApplication.PROTOCOL_VERSION, realRecordId)
                , new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String json) {
                // A null body produces no callback at all. The reply is an envelope, and only its
                // "data" member is parsed; a missing member yields the empty default, which is
                // passed to Gson. Any exception, such as a JSONException for a body that is not an
                // object, becomes onError with the parse-error message. A successful parse is
                // passed on without a null check.
                if (json != null) {
                    try {
                        String str = new JSONObject(json).optString("data", "");
                        PlaybackCoursewareBean bean = GsonUtils.parseJsonWithGson(str, PlaybackCoursewareBean.class);

                        callBack.onSuccess(bean);
                    } catch (Exception e) {
                        callBack.onError("数据解析异常");
                        return;
                    }
                }
            }

            @Override
            public void onErr(Throwable t) {
                // A null Throwable is ignored, so the caller gets no result for it.
                if (t != null) {
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Second step of initAIRecord: downloads the JSON array at url, stores it in
     * aiRecordModel.resources (replacing any previous list) and hands that same model to
     * onSuccess. Whatever GsonUtils returns for the array is stored and reported as success
     * without a check.
     */
    private static void getAIDataFromUrl(AIRecordModel aiRecordModel,String url, NetWorkCallBack<AIRecordModel> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAIResource(url), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    log("getAIDataFromUrl:onResponse", s);
                    aiRecordModel.resources = GsonUtils.parseJsonArrayWithGson(s, AIRecordModel.Resource.class);
                    callBack.onSuccess(aiRecordModel);
                }

                @Override
                public void onErr(Throwable t) {
                    log("getAIDataFromUrl:onErr", t.toString());
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }

    }

    /**
     * Reads the total point count. The reply is parsed into AllCountPointModel and only its point
     * field is passed on, so the receiver sees a plain Integer. The log entries use the
     * initRealRecord labels.
     */
    public static void getAllCountPoint(final NetWorkCallBack<Integer> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAllCountPoint(), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    log("initRealRecord:onResponse", s);
                    AllCountPointModel model = GsonUtils.parseJsonWithGson(s, AllCountPointModel.class);
                    if (model != null) {
                        callBack.onSuccess(model.point);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                }

                @Override
                public void onErr(Throwable t) {
                    log("initRealRecord:onErr", t.toString());
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Private shorthand that fixes the main module to this class's name; the public three-argument
     * overload lets callers log under their own module.
     */
    private static void log(String subModule, String string) {
        AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule(subModule)
                .addContent(string).log();
    }

    public static void log(String mainModule, String subModule, String string) {
        AliyunLogManager.logger().addMainModule(mainModule).addSubModule(subModule)
                .addContent(string).log();
    }

    /**
     * Sends the playback progress in jsonObject as a JSON body to one of three endpoints chosen by
     * live type: self-study; record (REAL_RECORD_CLASS, RECORD_CLASS_SKU or RECORD_V2_MODE); or,
     * for every other type, the plain playback endpoint. Both outcomes are ignored, so the caller
     * never learns whether the report arrived. jsonObject must be non-null, since it is read by
     * the first log call before any check.
     */
    public static void reportPlaybackTime(JSONObject jsonObject) {
        LogUtil.d(TAG, () -> "reportPlaybackTime jsonObject "+jsonObject.toString());
        // Without an API instance the report is dropped and only logged; nothing is queued to be
        // sent later.
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("reportPlaybackTime")
                    .addContent("api is null").log();
            return;
        }
        // The body is built once, before the branch, and whichever endpoint is chosen receives the
        // same JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        if(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SELF_STUDY_CLASS){
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportelfStudyPlayTime(body), new CustomResourceSubscriber() {
                @Override
                public void onResponse(Object o) {

                }

                @Override
                public void onErr(Throwable t) {
                }
            });
        }  else if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE) {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportRecordPlayTime(body), new CustomResourceSubscriber() {
                @Override
                public void onResponse(Object o) {

                }

                @Override
                public void onErr(Throwable t) {
                }
            });
        }else {
            //回放
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportPlayTime(body), new CustomResourceSubscriber() {
                @Override
                public void onResponse(Object o) {

                }

                @Override
                public void onErr(Throwable t) {
                }
            });
        }
    }

    /**
     * Looks up the saved play position for stuId in tsId, using the self-study endpoint for
     * SELF_STUDY_CLASS and the regular one otherwise. Unlike most methods here, both branches send
     * every failure to onError, so a lost connection never reaches onNetErr. When the API is
     * missing, the method returns without any callback.
     */
    public static void getLastPlayTime(String stuId, String tsId, final NetWorkCallBack<PlayProgressModel> callBack) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getLastPlayTime")
                    .addContent("api is null").log();
            return;
        }
        if(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SELF_STUDY_CLASS){
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSelfStudyLastPlayTime(stuId, tsId),new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    LogUtil.d(TAG, () -> "getLastPlayTime result "+s);
                    // The model is logged before the null check, so a failed parse logs the text
                    // null.
                    PlayProgressModel model = GsonUtils.parseJsonWithGson(s, PlayProgressModel.class);
                    LogUtil.d(TAG, () -> "getLastPlayTime model "+model);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                }

                @Override
                public void onErr(Throwable t) {
                    callBack.onError(t.getMessage());
                }
            });
        }else {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getLastPlayTime(stuId, tsId),new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    LogUtil.d(TAG, () -> "getLastPlayTime result "+s);
                    PlayProgressModel model = GsonUtils.parseJsonWithGson(s, PlayProgressModel.class);
                    LogUtil.d(TAG, () -> "getLastPlayTime model "+model);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("数据解析异常");
                    }
                }

                @Override
                public void onErr(Throwable t) {
                    callBack.onError(t.getMessage());
                }
            });
        }
    }

    /**
     * Loads the interaction time points for the current protocol version. Failures always go to
     * onError, and a missing API ends the call without any callback.
     */
    public static void getInteractionTimes(final NetWorkCallBack<List<PlayBackInteractionTimesModel>> callBack) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getInteractionTimes")
                    .addContent("api is null").log();
            return;
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getInteractionTimes(OnlineApplication.PROTOCOL_VERSION), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.d(TAG, () -> "getInteractionTimes result "+s);
                // The reply is parsed as a bare JSON array, with no envelope to unwrap.
                List<PlayBackInteractionTimesModel> models = GsonUtils.parseJsonArrayWithGson(s, PlayBackInteractionTimesModel.class);

                if (models != null) {
                    LogUtil.d(TAG, () -> "getInteractionTimes models "+models.size());
                    if (!models.isEmpty()) {
                        // Entries with a negative start offset are removed in place through the
                        // iterator, which avoids a ConcurrentModificationException. For start
                        // offsets -1, 30 and 120, the receiver gets the two entries at 30 and 120.
                        // An empty list still counts as a success.
                        for (Iterator<PlayBackInteractionTimesModel> iterator = models.iterator(); iterator.hasNext();) {
                            PlayBackInteractionTimesModel model = iterator.next();
                            if (model.getStartOffset() < 0) {
                                iterator.remove();
                            }
                        }
                    }
                    LogUtil.d(TAG, () -> "now models "+models.size());
                    callBack.onSuccess(models);
                } else {
                    callBack.onError("数据解析异常");
                }
            }

            @Override
            public void onErr(Throwable t) {
                callBack.onError(t.getMessage());
            }
        });
    }

    /**
     * Requests the accompany-room setup for the current accompany session. It sends accompanyId,
     * accompanyTeacherId and a fixed clientType of "2"; if the accompany info bean is missing,
     * both ids go out as empty strings. This uses a direct Retrofit call rather than
     * AnyNetWorkManager, so the result arrives through Retrofit's Callback.
     */
    public static void initAccompany(final NetWorkCallBack<AccompanyInfo> callBack){
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("initAccompany")
                    .addContent("api is null").log();
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("accompanyId",AppGlobal.getInstance().getAccompanyInfoBean()==null?"":AppGlobal.getInstance().getAccompanyInfoBean().accompanyId);
        map.put("accompanyTeacherId",AppGlobal.getInstance().getAccompanyInfoBean()==null?"":AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId);
        map.put("clientType","2");
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // readUtf8Line reads only up to the first line break, so the JSON reply
                        // has to arrive on a single line.
                        String s = response.body().source().readUtf8Line();
                        String data = "";
                        try {
                            JSONObject obj = new JSONObject(s);
                            // A JSONException is only printed and leaves data as the empty string,
                            // which is then handed to Gson unchanged.
                            data = obj.getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AccompanyInfo model = GsonUtils.parseJsonWithGson(data, AccompanyInfo.class);
                        // The reply is merged into the global AccompanyInfo rather than replacing
                        // it. Only rtcInfo, roomInfo, cloudConfig and teacherRoomInfo are copied;
                        // the global's other fields stay as they were. If no global object exists
                        // yet, the reply is discarded and reported as a parse error. The receiver
                        // gets the freshly parsed model, not the merged global.
                        AccompanyInfo compony = AppGlobal.getInstance().getmCompanyLearningInfo();

                        if (model != null && compony != null ) {
                            compony.rtcInfo = model.rtcInfo;
                            compony.roomInfo = model.roomInfo;
                            compony.cloudConfig = model.cloudConfig;
                            compony.teacherRoomInfo = model.teacherRoomInfo;
                            AppGlobal.getInstance().setmCompanyLearningInfo(compony);
                            callBack.onSuccess(model);
                        } else {
                            callBack.onError("数据解析异常");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError(e.getMessage());
                    }
                }
            }

            // A non-2xx response ends without any callback.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        };

        // enqueue runs the call asynchronously, so this method returns before either callback
        // method runs.
        AnyNetWorkManager.getInstance().getApi().initCompanyStudent(map).enqueue(callback);
    }

    /**
     * Fetches the student list for the current accompany session, sending the same id pair as
     * initAccompany but no clientType.
     */
    public static void getAccompanyStudents(final NetWorkCallBack<List<AccompanyStudent>> callBack){
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getAccompanyStudents")
                    .addContent("api is null").log();
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("accompanyId",AppGlobal.getInstance().getAccompanyInfoBean()==null?"":AppGlobal.getInstance().getAccompanyInfoBean().accompanyId);
        map.put("accompanyTeacherId",AppGlobal.getInstance().getAccompanyInfoBean()==null?"":AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId);


        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().source().readUtf8Line();
                        String data = "";
                        try {
                            JSONObject obj = new JSONObject(s);
                            // The list sits two levels deep, under data.studentList. If either
                            // level is missing or is not JSON, data is reset to empty before
                            // parsing.
                            data = obj.getString("data");
                            JSONObject obj1 = new JSONObject(data);
                            data = obj1.getString("studentList");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            data = "";
                        }

                        List<AccompanyStudent> resultList = GsonUtils.parseJsonArrayWithGson(data, AccompanyStudent.class);

                        if (resultList != null) {
                            callBack.onSuccess(resultList);
                        } else {
                            callBack.onError("数据解析异常");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        };
        AnyNetWorkManager.getInstance().getApi().getAccompanyStudentList(map).enqueue(callback);
    }


    //获取回放课同学座位信息
    public static void getPlaybackClassmateSeatInfo(final NetWorkCallBack<PlaybackSeatInfo> callBack) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getPlaybackClassmateSeatInfo")
                    .addContent("api is null").log();
            return;
        }
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    LogUtil.e(TAG, () -> "获取同学座位席成功");
                    PlaybackSeatInfo positionInfo = null;
                    // Any exception from reading or parsing is swallowed here, so that the null
                    // check below turns it into onError with the parse-error message.
                    try {
                        String s = response.body().source().readUtf8Line();
                        positionInfo = GsonUtils.parseJsonWithGson(s, PlaybackSeatInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (positionInfo != null) {
                        callBack.onSuccess(positionInfo);
                    } else {
                        callBack.onError("数据解析异常");
                    }

                }
            }

            // A failure is logged and reported to the receiver.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e(TAG, () -> "获取同学座位席失败");
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        };
        AnyNetWorkManager.getInstance().getApi().getPlayBackSeatInfo(true).enqueue(callback);
    }

    /**
     * Fire-and-forget report with no parameters: both outcomes are ignored, and a missing API is
     * only logged.
     */
    public static void reportLastInteraction() {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("reportLastInteraction")
                    .addContent("api is null").log();
            return;
        }
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().reportLastInteraction(),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                    }

                    @Override
                    public void onErr(Throwable t) {
                    }
                });
    }

    /**
     * Fetches the diagnostic report as a DiagnosticReportModel through a direct Retrofit call.
     * Network failures are also logged to the remote log before the callback runs.
     */
    public static void getDiagnosticReport(final NetWorkCallBack<DiagnosticReportModel> callBack) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getDiagnosticReport")
                    .addContent("api is null").log();
            return;
        }
        AnyNetWorkManager.getInstance().getApi().getDiagnosticReport().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an exact 200 is parsed. Any other code is reported through onError.
                // Unlike the other direct calls, readUtf8 reads the whole body, and the
                // parsed model goes to onSuccess without a null check.
                if (response.code() == 200) {
                    try {
                        String json = response.body().source().readUtf8();
                        DiagnosticReportModel model = GsonUtils.parseJsonWithGson(json, DiagnosticReportModel.class);
                        callBack.onSuccess(model);
                    } catch (IOException | IllegalStateException e) {
                        // The error text is the full stack trace from Log.getStackTraceString, not
                        // the short exception message.
                        callBack.onError(Log.getStackTraceString(e));
                    }
                } else {
                    callBack.onError(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getDiagnosticReport:onErr")
                        .addContent(t.getMessage()).log();
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    LogUtil.d(TAG, () -> "网络错误！！");
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * Requests the end-of-playback settlement for the curriculum id and number stored in
     * AppGlobal. Exceptions inside onResponse are caught and sent to onError with their message. A
     * null model gives the text "model is null" instead of the parse-error message used elsewhere.
     * Errors are logged under the getStudentCompleteStatus label.
     */
    public static void finishPlaybackSettlement(final NetWorkCallBack<FinishSettlementBean> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                    .finishPlaybackSettlement(AppGlobal.getInstance().getCurriculumId(), AppGlobal.getInstance().getCurriculumNo()),
                    new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                LogUtil.e("FinishSettlementControl", () -> s);
                                FinishSettlementBean model = GsonUtils.parseJsonWithGson(s, FinishSettlementBean.class);
                                if (model != null) {
                                    callBack.onSuccess(model);
                                } else {
                                    callBack.onError("model is null");
                                }
                            } catch (Exception e) {
                                callBack.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onErr(Throwable t) {
                            log("getStudentCompleteStatus:onErr", t.toString());
                            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                                callBack.onNetErr();
                            } else {
                                callBack.onError(t.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Reads the current playback energy and parses it into ChargeEnergyBean, with the same result
     * rules as finishPlaybackSettlement. There is no outer try, so an exception while building the
     * request, for example when getApi() returns null, propagates to the caller.
     */
    public static void chargeEnergy(final NetWorkCallBack<ChargeEnergyBean> callBack) {

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                .getCurrentEnergyPlayback(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e("FinishSettlementControl", () -> s);
                    ChargeEnergyBean model = GsonUtils.parseJsonWithGson(s, ChargeEnergyBean.class);
                    if (model != null) {
                        callBack.onSuccess(model);
                    } else {
                        callBack.onError("model is null");
                    }
                } catch (Exception e) {
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable t) {
                log("chargeEnergy:onErr", t.toString());
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        });

    }

    /**
     * Fetches the current title reached in playback as a FinishCurrentTitleBean, with the same
     * null and exception handling as finishPlaybackSettlement.
     */
    public static void finishPlaybackcurrentTitle(final NetWorkCallBack<FinishCurrentTitleBean> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                    .getCurrentTitlePlayback(), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        LogUtil.e("FinishSettlementControl", () -> s);
                        FinishCurrentTitleBean model = GsonUtils.parseJsonWithGson(s, FinishCurrentTitleBean.class);
                        if (model != null) {
                            callBack.onSuccess(model);
                        } else {
                            callBack.onError("model is null");
                        }
                    } catch (Exception e) {
                        callBack.onError(e.getMessage());
                    }
                }

                @Override
                public void onErr(Throwable t) {
                    log("finishPlaybackcurrentTitle:onErr", t.toString());
                    if (t instanceof UnknownHostException || t instanceof ConnectException) {
                        callBack.onNetErr();
                    } else {
                        callBack.onError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Reads the student's completion status from the top level of the reply. optInt yields 0 when
     * the key is missing or not numeric, so {"studentCompleteStatus":2} delivers 2 and {} delivers
     * 0, both as successes. Only a body that is not a JSON object reaches onError.
     */
    public static void getStudentCompleteStatus(final NetWorkCallBack<Integer> callBack) {
        try {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getStudentCompleteStatus(),
                    new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int studentCompleteStatus = jsonObject.optInt("studentCompleteStatus");
                                callBack.onSuccess(studentCompleteStatus);
                            } catch (Exception e) {
                                callBack.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onErr(Throwable t) {
                            log("getStudentCompleteStatus:onErr", t.toString());
                            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                                callBack.onNetErr();
                            } else {
                                callBack.onError(t.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
        }
    }

    /**
     * Polls the accompany teacher's current action state for the accompanyId and
     * accompanyTeacherId pair, unwrapping the "data" member before parsing into
     * AccompanyTeacherStateBean. As in getAccompanyStudents, an unreadable body or a non-2xx
     * response gives no callback.
     */
    public static void getAccompanyTeacherActionStatus(final NetWorkCallBack<AccompanyTeacherStateBean> callBack) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("getAccompanyTeacherActionStatus")
                    .addContent("api is null").log();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() == null ? "" : AppGlobal.getInstance().getAccompanyInfoBean().accompanyId);
        map.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean() == null ? "" : AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId);
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().source().readUtf8Line();
                        String data = "";
                        try {
                            JSONObject object = new JSONObject(s);
                            data = object.getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AccompanyTeacherStateBean resultList = GsonUtils.parseJsonWithGson(data, AccompanyTeacherStateBean.class);
                        if (resultList != null) {
                            callBack.onSuccess(resultList);
                        } else {
                            callBack.onError("数据解析异常");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        };
        AnyNetWorkManager.getInstance().getApi().getAccompanyTeacherActionStatus(map).enqueue(callback);
    }

    /**
     * Tells the server that the interaction interactionId of type actType has finished. The
     * outcome is only logged; the caller gets no result, and a missing API drops the report.
     */
    public static void reportInteractionFinish(String actType, String interactionId) {
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            AliyunLogManager.logger().addMainModule("PlaybackNetLogic").addSubModule("reportInteractionFinish")
                    .addContent("api is null").log();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("actType", actType);
        map.put("interactionId", interactionId);
        LogUtil.e(TAG, () -> "reportInteractionFinish actType " + actType + " interactionId " + interactionId);
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    LogUtil.e(TAG, () -> "=== reportInteractionFinish success");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e(TAG, () -> "=== reportInteractionFinish fail");
            }
        };
        AnyNetWorkManager.getInstance().getApi().reportInteractionFinish(map).enqueue(callback);
    }

    /**
     * Signals that the student is ready in an accompany playback session. Unlike the other direct
     * calls, it does not check for a missing API instance first, and both outcomes are ignored.
     */
    public static void playBackAccompanyReadyNow() {
        Map<String, String> map = new HashMap<>();
        map.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");
        map.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "");
        // liveId and liveType are sent only when live info exists, and tutorId only when teacher
        // info exists; null values inside those objects go out as empty strings. liveType here
        // comes from liveTypeString, not from getLiveType().
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            map.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId != null ? AppGlobal.getInstance().getmLiveInfo().liveId : "");
            map.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString != null ? AppGlobal.getInstance().getmLiveInfo().liveTypeString : "");
        }
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            map.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId != null ? AppGlobal.getInstance().getmTeacherInfo().tutorId : "");
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        };
        AnyNetWorkManager.getInstance().getApi().playBackAccompanyReadyNow(map).enqueue(callback);
    }

    /**
     * Loads all resources of a study room for the current liveId. The live info is read without a
     * check and there is no outer try, so a missing live info throws in the caller.
     */
    public static void initStudyRoom(final NetWorkCallBack<VideoAllResourceModel> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                .getStudyRoomAllResource(AppGlobal.getInstance().getmLiveInfo().liveId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    // Only code 0 is parsed. Any other code is reported through onError. A missing
                    // "code" or "data" throws and is reported through onError.
                    if (code == 0) {
                        VideoAllResourceModel model = GsonUtils.parseJsonWithGson(jsonObject.getString("data"), VideoAllResourceModel.class);
                        if (model != null) {
                            callBack.onSuccess(model);
                        } else {
                            callBack.onError("数据解析异常");
                        }
                    } else {
                        callBack.onError(String.valueOf(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    callBack.onNetErr();
                } else {
                    callBack.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * Result sink shared by every request above. onSuccess carries the parsed model. onError
     * carries a message: an exception message, a status or envelope code, or one of the fixed
     * strings. onNetErr reports a host lookup or connection failure without details. Some methods
     * never call onNetErr, and some paths end without calling any of the three.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T model);

        void onError(String errMsg);

        void onNetErr();
    }

}
