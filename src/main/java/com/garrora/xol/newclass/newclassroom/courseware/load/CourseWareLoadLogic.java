/*
 * Wraps the asynchronous Retrofit calls that fetch course resource metadata and turns each reply
 * into a callback: the shared resource list, a student's course-ware list, a diff-download list, a
 * live lesson's resource check, and an in-class single course-ware. Every request reads only the
 * first UTF-8 line of the body and parses it into models. The four package requests also tag the
 * outcome in CourseFullLinkUtils: 1001 for success, 1000 for a local or transport failure,
 * otherwise the HTTP status. Some replies write shared state: package MD5s go to SpUtil
 * preferences, and path definitions and raw resource JSON go to the AppGlobal singleton. The diff
 * request falls back to one repeat call when its first attempt fails.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassPlayerPahtDefinition;
import com.tormetra.lele.lib_base.business.global.DifferenceDownLoadRequestBean;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 课件网络逻辑
 */
public class CourseWareLoadLogic {


    /**
     * Used as the tag for local logs and as the main module of every remote log entry built by
     * aliyunLog.
     */
    private static final String TAG = "CourseWareLoadLogic";

    /**
     * 获取公共资源包网络接口
     *
     * @param callBack IResourcePackageNetWorkCallBack
     */
    public static void getCommonResourcePackage(IResourcePackageNetWorkCallBack callBack) {
        // enqueue makes the call asynchronous, so this method returns at once and callBack is
        // invoked later from onResponse or onFailure, with one callback per outcome.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallCommonResourcePackage()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取公共资源包 onResponse  " + response);
                        // Only status 200 counts as success here. Any other status, e.g. 204 or
                        // 304, goes to onError, and the full-link tag records that status instead
                        // of 1000 or 1001.
                        if (response.code() == 200) {
                            try {
                                // readUtf8Line reads only up to the first line break, so the JSON
                                // array is expected on a single line. A 200 reply is assumed to
                                // carry a non-null body.
                                List<CommonResourceModel> commonResourceModelList = GsonUtils.parseJsonArrayWithGson(response.body().source().readUtf8Line(), CommonResourceModel.class);
                                // A null parse result is replaced with an empty list so onSuccess
                                // never receives null.
                                if (commonResourceModelList == null) {
                                    commonResourceModelList = new ArrayList<>();
                                }
                                // MD5 values are stored before the callback runs, so the caller
                                // already sees the updated preference inside onSuccess.
                                processSaveCommonMd5(commonResourceModelList);
                                callBack.onSuccess(commonResourceModelList);
                                // The success tag is recorded only after the callback has
                                // returned.
                                CourseFullLinkUtils.setLoadFullLinkTag(1001, response.message(), "preload_public_package_request");
                            } catch (IOException e) {
                                LogUtil.e(TAG, () -> "获取公共资源包 onResponse IOException  ");
                                aliyunLog("getCommonResourcePackage", "获取公共资源包 onResponse IOException ");
                                callBack.onError();
                                CourseFullLinkUtils.setLoadFullLinkTag(1000, "onResponse IOException", "preload_public_package_request");
                            } finally {
                                // Closes the body on both the success path and the IOException
                                // path, releasing the connection.
                                response.body().close();
                            }
                        } else {
                            callBack.onError();
                            CourseFullLinkUtils.setLoadFullLinkTag(response.code(), response.message(), "preload_public_package_request");
                        }
                    }


                    // Transport-level failures with no HTTP reply land here and are tagged 1000
                    // with the throwable's message.
                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        t.printStackTrace();
                        LogUtil.e(TAG, () -> "获取公共资源包 onFailure  " + t);
                        aliyunLog("getCommonResourcePackage", "获取公共资源包 onFailure " + t);
                        callBack.onError();
                        CourseFullLinkUtils.setLoadFullLinkTag(1000, t.getMessage(), "preload_public_package_request");
                    }
                });

    }

    /**
     * 获取一组课件资源包
     *
     * @param stuId    String
     * @param callBack ICourseResourcePackageNetWorkCallBack
     */
    public static void getCourseWareResourcePackage(String stuId, ICourseResourcePackageNetWorkCallBack callBack) {
        // Same pattern as the shared-resource request. The second query argument is the fixed
        // string "2", sent alongside stuId.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallCourseResourcePackage(stuId, "2")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取课件资源包 onResponse  " + response);
                        // Unlike the shared request, the raw Response summary goes to the remote
                        // log before the status check, so every reply is logged.
                        aliyunLog("getCourseWareResourcePackage", "获取课件资源包 onResponse " + response);
                        if (response.code() == 200) {
                            try {

                                // The first line is kept in body so it can be logged after
                                // parsing. No MD5 or AppGlobal state is written for this list.
                                String body = response.body().source().readUtf8Line();
                                List<CourseWareModel> courseWareModelList = GsonUtils.parseJsonArrayWithGson(body, CourseWareModel.class);
                                if (courseWareModelList == null) {
                                    courseWareModelList = new ArrayList<>();
                                }
                                String finalBody = body;
                                LogUtil.d(TAG, () -> "获取课件资源包 body  " + finalBody);
                                aliyunLog("getCourseWareResourcePackage", "获取课件资源包 body " + finalBody);
                                // Success is reported before the 1001 tag is recorded, and a null
                                // parse result has already become an empty list.
                                callBack.onSuccess(courseWareModelList);
                                CourseFullLinkUtils.setLoadFullLinkTag(1001, response.message(), "preload_package_request");
                            } catch (IOException e) {
                                LogUtil.e(TAG, () -> "获取课件资源包 onResponse IOException  ");
                                aliyunLog("getCourseWareResourcePackage", "获取课件资源包 onResponse IOException ");
                                callBack.onError();
                                CourseFullLinkUtils.setLoadFullLinkTag(1000, "onResponse IOException", "preload_package_request");
                            } finally {
                                response.body().close();
                            }
                        } else {
                            callBack.onError();
                            CourseFullLinkUtils.setLoadFullLinkTag(response.code(), response.message(), "preload_package_request");
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        t.printStackTrace();
                        LogUtil.e(TAG, () -> "获取课件资源包 onFailure  " + t);
                        aliyunLog("getCourseWareResourcePackage", "获取课件资源包 onFailure " + t.getMessage());
                        callBack.onError();
                        CourseFullLinkUtils.setLoadFullLinkTag(1000, t.getMessage(), "preload_package_request");
                    }
                });
    }

    /**
     * Stores a course-ware's page resource in AppGlobal as JSON and replaces the class-player path
     * definition when one is present. It then runs handlerMccMd5 over the resource's common list.
     * A null page resource leaves AppGlobal untouched, and a null path definition keeps the
     * previous value.
     */
    private static void handlerMccPath(final CourseWareModel courseWareModel) {
        CourseWareModel.CourseWarePageResource resourcePackage = courseWareModel.getCourseWarePageResource();
        if (resourcePackage != null) {
            // Serialized with nulls kept, so absent fields appear as null in the stored JSON.
            AppGlobal.getInstance().setmResourceCheckModel(GsonUtils.toJsonWithSerializeNulls(resourcePackage));
            ClassPlayerPahtDefinition pahtDefinition = resourcePackage.getClassPlayerPathDefinition();
            if (pahtDefinition != null) {
                AppGlobal.getInstance().setmClassPlayerPahtDefinition(pahtDefinition);
            }
            List<ResourceCheckModel.GameResource> list = resourcePackage.getCommonResourceList();
            handlerMccMd5(list);
        }
    }

    /**
     * Walks the common resources of a page resource. For three custom identity ids, it pushes the
     * entry's path definition into AppGlobal and stores the entry's zip MD5 in preferences. A null
     * list does nothing, and entries whose id is empty or unmatched are ignored. If two entries
     * share an id, the later entry's MD5 and its non-null path overwrite the earlier ones.
     */
    private static void handlerMccMd5(final List<ResourceCheckModel.GameResource> list) {
        if (list != null) {
            for (ResourceCheckModel.GameResource gameResource : list) {
                // 保存各公共包的md5
                if (TextUtils.isEmpty(gameResource.getZipMd5())) {
                    // The remote log uses processSaveCommonMd5 as its sub module, so logs from
                    // both MD5 paths share that name.
                    aliyunLog("processSaveCommonMd5", "缺md5");
                    continue;
                }
                if (!TextUtils.isEmpty(gameResource.getCustomIdentityId())) {
                    if (TextUtils.equals(gameResource.getCustomIdentityId(), "classPlayer")) {
                        // The stored MD5 is written only when it differs from the server value.
                        // Because empty server MD5s were skipped above, an absent entry (default
                        // "") always differs, and the first server value gets written.
                        String localMcc_md5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_mcc_new_md5", "");
                        aliyunLog("processSaveCommonMd5", "获取服务mcc_md5 " + gameResource.getZipMd5() + " local mcc md5 " + localMcc_md5);
                        LogUtil.d(TAG, () -> "processSaveCommonMd5 common 服务mcc md5 " + gameResource.getZipMd5() + " local mcc md5 " + localMcc_md5);
                        // The path definition is applied before the MD5 comparison and regardless
                        // of its result. A null definition keeps whatever AppGlobal already holds.
                        if (gameResource.getPathDefinition() != null) {
                            AppGlobal.getInstance().setmClassPlayerPahtDefinition(gameResource.getPathDefinition());
                        }
                        if (!TextUtils.equals(localMcc_md5, gameResource.getZipMd5())) {
                            SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_mcc_new_md5", gameResource.getZipMd5());
                        }
                    } else if (TextUtils.equals(gameResource.getCustomIdentityId(), "workbook-webview")) {
                        // The read and the write in this branch use the identical key string,
                        // trailing space included. Changing either one alone would make every
                        // comparison see the default and rewrite the value.
                        String localWorkbook_md5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_workbook_webview ", "workbook-webview ");
                        aliyunLog("processSaveCommonMd5", "获取服务全屏手写url " + gameResource.getZipMd5() + " local 全屏 md5 " + localWorkbook_md5);
                        LogUtil.d(TAG, () -> "processSaveCommonMd5 common 服务全屏手写url " + gameResource.getZipMd5() + " local 全屏 md5 " + localWorkbook_md5);
                        if (gameResource.getPathDefinition() != null) {
                            AppGlobal.getInstance().setmWebviePahtDefinition(gameResource.getPathDefinition());
                        }
                        if (!TextUtils.equals(localWorkbook_md5, gameResource.getZipMd5())) {
                            SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_workbook_webview ", gameResource.getZipMd5());
                        }
                    } else if (TextUtils.equals(gameResource.getCustomIdentityId(), "handwriting-webview")) {
                        // Uses the same read-compare-write scheme as the branch above, under this
                        // identity's own key and default, and sets the half-screen path
                        // definition.
                        String localWorkbook_md5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_handwriting_webview ", "handwriting-webview");
                        aliyunLog("processSaveCommonMd5", "获取服务半屏手写url " + gameResource.getZipMd5() + " local 半屏 md5 " + localWorkbook_md5);
                        LogUtil.d(TAG, () -> "processSaveCommonMd5 common 服务半屏 md5 " + gameResource.getZipMd5() + " local 半屏 md5 " + localWorkbook_md5);
                        if (gameResource.getPathDefinition() != null) {
                            AppGlobal.getInstance().setmWebvieHalfPahtDefinition(gameResource.getPathDefinition());
                        }
                        if (!TextUtils.equals(localWorkbook_md5, gameResource.getZipMd5())) {
                            SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_handwriting_webview ", gameResource.getZipMd5());
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取一组差量资源包
     *
     * @param diffRequestBeans List<DifferenceDownLoadRequestBean>
     * @param callBack         IDiffCourseResourcePackageNetWorkCallBack
     */
    public static void getDifferentCourseWareResourcePackage(List<DifferenceDownLoadRequestBean> diffRequestBeans, IDiffCourseResourcePackageNetWorkCallBack callBack) {
        // Posts the list of diff requests. Any failure here is not reported to callBack: a non-200
        // status, an IOException while reading, or a transport failure is handed to
        // getNewDifferentCourseWareResourcePackage with the same arguments. That method repeats
        // the call and reports the final result. Only the success path records a full-link tag
        // here.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallDiffCourseResourcePackage(diffRequestBeans)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取差量课件资源包 onResponse  " + response);
                        aliyunLog("getDifferentCourseWareResourcePackage", "获取差量课件资源包 onResponse " + response);
                        if (response.code() == 200) {
                            try {
                                String body = response.body().source().readUtf8Line();
                                String data = "";
                                try {
                                    // The array sits under the "result" key of a JSON object, and
                                    // a null body is parsed as an empty string. A JSONException,
                                    // such as a missing key, is only printed and leaves data
                                    // empty. A malformed body therefore still ends in onSuccess,
                                    // not in the repeat request.
                                    data = new JSONObject(body == null ? "" : body).getString("result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A null parser result becomes an empty list below, so a reply
                                // without a usable result still counts as success.
                                List<CourseWareDifferenceDownLoadBean> courseWareModelList = GsonUtils.parseJsonArrayWithGson(data, CourseWareDifferenceDownLoadBean.class);
                                if (courseWareModelList == null) {
                                    courseWareModelList = new ArrayList<>();
                                }

                                callBack.onSuccess(courseWareModelList);
                                aliyunLog("getDifferentCourseWareResourcePackage", "获取差量课件资源包 result  " + data);
                                CourseFullLinkUtils.setLoadFullLinkTag(1001, response.message(), "preload_package_request");
                            } catch (IOException e) {
                                LogUtil.e(TAG, () -> "获取差量课件资源包 onResponse IOException  ");
                                aliyunLog("getDifferentCourseWareResourcePackage", "获取差量课件资源包 onResponse IOException ");
                                // This is the fallback after a read failure. The finally block
                                // below still closes this first response.
                                getNewDifferentCourseWareResourcePackage(diffRequestBeans, callBack);
                            } finally {
                                response.body().close();
                            }
                        } else {
                            // On a non-200 status, onError is not called here; the repeat request
                            // decides the outcome.
                            getNewDifferentCourseWareResourcePackage(diffRequestBeans, callBack);
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        t.printStackTrace();
                        LogUtil.e(TAG, () -> "获取差量课件资源包 onFailure  " + t);
                        aliyunLog("getDifferentCourseWareResourcePackage", "获取差量课件资源包 onFailure " + t.getMessage());
                        getNewDifferentCourseWareResourcePackage(diffRequestBeans, callBack);
                    }
                });
    }

    /**
     * 差量资源包请求失败后的重新请求
     */
    public static void getNewDifferentCourseWareResourcePackage(List<DifferenceDownLoadRequestBean> diffRequestBeans, IDiffCourseResourcePackageNetWorkCallBack callBack) {
        // Issues the same diff request again through getCallDiffCourseResourcePackage. Unlike the
        // first attempt, it reports every failure straight to callBack.onError and never calls
        // itself, so a request started by the method above makes at most two calls.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallDiffCourseResourcePackage(diffRequestBeans)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取新域名差量课件资源包 onResponse  " + response);
                        aliyunLog("getNewDifferentCourseWareResourcePackage", "获取新域名差量课件资源包 onResponse " + response);
                        // This attempt accepts any 2xx status through isSuccessful, but the tag
                        // below still checks for exactly 200. For example, a 204 reply is parsed
                        // and passed to onSuccess but tagged 204, not 1001.
                        if (response.isSuccessful()) {
                            try {
                                String body = response.body().source().readUtf8Line();
                                String data = "";
                                try {
                                    data = new JSONObject(body == null ? "" : body).getString("result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                List<CourseWareDifferenceDownLoadBean> courseWareModelList = GsonUtils.parseJsonArrayWithGson(data, CourseWareDifferenceDownLoadBean.class);
                                if (courseWareModelList == null) {
                                    courseWareModelList = new ArrayList<>();
                                }
                                String finalData = data;
                                LogUtil.d(TAG, () -> "获取新域名差量课件资源包 result  " + finalData);
                                callBack.onSuccess(courseWareModelList);
                            } catch (IOException e) {
                                e.printStackTrace();
                                callBack.onError();
                            } finally {
                                response.body().close();
                            }
                        } else {
                            callBack.onError();
                        }
                        // Runs after both branches, so every reply records a tag, success or not.
                        if (response.code() == 200) {
                            CourseFullLinkUtils.setLoadFullLinkTag(1001, response.message(), "preload_package_request");
                        } else {
                            CourseFullLinkUtils.setLoadFullLinkTag(response.code(), response.message(), "preload_package_request");
                        }
                    }

                    // A transport failure on the repeat request ends the chain with onError and
                    // tag 1000.
                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        LogUtil.e(TAG, () -> "获取新域名差量课件资源包 Throwable  " + t.getMessage());
                        aliyunLog("getNewDifferentCourseWareResourcePackage", "获取新域名差量课件资源包 onErr " + t.getMessage());
                        callBack.onError();
                        CourseFullLinkUtils.setLoadFullLinkTag(1000, t.getMessage(), "preload_package_request");
                    }
                });
    }

    /**
     * 获取一个课件的资源包
     *
     * @param stuId    String
     * @param liveId   String
     * @param callBack ILiveCheckNetWorkCallBack
     */
    public static void getCourseWareResourceCheck(String stuId, String liveId, ILiveCheckNetWorkCallBack callBack) {
        // Fetches one live lesson's resource check and updates AppGlobal from it before calling
        // back. Errors pass the Response or the Throwable to the callback: onError(response, null)
        // for a non-200 status or any exception while parsing, and onError(null, t) for a
        // transport failure. No full-link tag is recorded.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallLiveCourseResourceCheck(stuId, liveId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取直播资源检验 onResponse  " + response);
                        if (response.code() == 200) {
                            try {
                                String body = response.body().source().readUtf8Line();
                                aliyunLog("getCourseWareResourceCheck", "获取直播资源检验 onResponse 200 " + body);
                                // 获取 courseWarePageResource 字段的原始JSON
                                String courseWarePageResourceJson = new JSONObject(body).getString("courseWarePageResource");

                                // 解析整个响应
                                ResourceCheckModelV2 resourceCheckResponse = GsonManager.getModel(ResourceCheckModelV2.class, body);
                                // 获取课件资源
                                ResourceCheckModel courseWareModel = resourceCheckResponse.getCourseWarePageResource();

                                // A null page resource skips every AppGlobal and MD5 update, but
                                // onSuccess is still called with null, so callers must handle a
                                // null model.
                                if (courseWareModel != null) {
                                    // Unlike handlerMccPath, this sets the path definition even
                                    // when it is null. A classPlayer entry in the common list,
                                    // processed next, can still replace it.
                                    AppGlobal.getInstance().setmClassPlayerPahtDefinition(courseWareModel.getClassPlayerPathDefinition());
                                    // 存储原始的 courseWarePageResource JSON字符串
                                    AppGlobal.getInstance().setmResourceCheckModel(courseWarePageResourceJson);
                                    handlerMccMd5(courseWareModel.getCommonResourceList());

                                    // The top-level new video resource is copied onto the
                                    // page-resource model so the callback receives everything
                                    // through one object. A null value leaves the model's own
                                    // field as it was.
                                    if (resourceCheckResponse.getNewVideoResource() != null) {
                                        courseWareModel.setNewVideoResource(resourceCheckResponse.getNewVideoResource());
                                    }
                                }
                                callBack.onSuccess(response, courseWareModel);
                            } catch (Exception e) {
                                LogUtil.e(TAG, () -> "获取直播资源检验 onResponse IOException  ");
                                aliyunLog("getCourseWareResourceCheck", "获取直播资源检验 onResponse IOException " + Log.getStackTraceString(e));
                                callBack.onError(response, null);
                            }
                        } else {
                            callBack.onError(response, null);
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        t.printStackTrace();
                        LogUtil.e(TAG, () -> "获取直播资源检验 onFailure  " + t + " ==== " + Arrays.toString(t.getStackTrace()));
                        aliyunLog("getCourseWareResourceCheck", "获取直播资源检验 onFailure " + t.getMessage());
                        callBack.onError(null, t);
                    }
                });
    }

    /**
     * 课堂内下载资源包
     */
    public static void getCourseWareResourceLiveClass(String stuId, String liveId, ICourseResourcePackageNetWorkCallBack callBack) {
        // Uses the same live resource-check endpoint but parses the whole body as one
        // CourseWareModel and delivers it through onSuccessSingle. That method's default does
        // nothing, so a callback must override it to receive the result. No AppGlobal, preference
        // or full-link state is written.
        AnyNetWorkManager
                .getInstance()
                .getApi()
                .getCallLiveCourseResourceCheck(stuId, liveId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        LogUtil.d(TAG, () -> "获取课堂内下载 onResponse  " + response);
                        aliyunLog("getCourseWareResourceLiveClass", "获取课堂内下载 onResponse " + response);
                        if (response.code() == 200) {
                            try {
                                String body = response.body().source().readUtf8Line();
                                // No null substitution is made here, unlike the list requests; the
                                // parsed model is passed on as returned.
                                CourseWareModel courseWareModel = GsonUtils.parseJsonWithGson(body, CourseWareModel.class);
                                aliyunLog("getCourseWareResourceLiveClass", "获取课堂内下载数据 " + body);
                                callBack.onSuccessSingle(courseWareModel);
                                LogUtil.d(TAG, () -> "获取课堂内下载 body  " + body);
                            } catch (Exception e) {
                                LogUtil.e(TAG, () -> "获取课堂内下载 onResponse IOException  ");
                                aliyunLog("getCourseWareResourceLiveClass", "获取课堂内下载 onResponse IOException " + Log.getStackTraceString(e));
                                callBack.onError();
                            }
                        } else {
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        LogUtil.e(TAG, () -> "获取课堂内下载 onFailure  " + t + " ==== " + Arrays.toString(t.getStackTrace()));
                        aliyunLog("getCourseWareResourceCheck", "获取课堂内下载 onFailure " + t.getMessage());
                        callBack.onError();
                    }
                });
    }

    /**
     * 保存新的MD5
     *
     * @param commonResourceModelList List<CommonResourceModel>
     */
    private static void processSaveCommonMd5(List<CommonResourceModel> commonResourceModelList) {
        // Only type 2 entries are considered. Each one with a non-empty MD5 overwrites the stored
        // common_resource_online_md5 when it differs, so with several such entries the last one
        // wins. A null list and null entries are skipped.
        if (commonResourceModelList != null) {
            for (CommonResourceModel commonResourceModel : commonResourceModelList) {
                if (commonResourceModel != null) {
                    if (commonResourceModel.getType() == 2) {
                        LogUtil.d(TAG, () -> "processSaveCommonMd5 : type2");
                        if (TextUtils.isEmpty(commonResourceModel.getZipMd5())) {
                            // A missing MD5 is reported to the full-link log with code -1, and the
                            // entry is skipped, leaving the stored value unchanged.
                            CourseFullLinkUtils.setFullLinkLog(-1, "缺md5", "2", "2", "zip_info_error");
                            continue;
                        }

                        String localMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_online_md5", "");
                        aliyunLog("processSaveCommonMd5", "获取服务online_md5 " + commonResourceModel.getZipMd5() + " local md5 " + localMd5);
                        LogUtil.d(TAG, () -> "processSaveCommonMd5 common 服务online md5 " + commonResourceModel.getZipMd5() + " local md5 " + localMd5);
                        // For example, with "" stored and "abc" from the server, the values differ
                        // and "abc" is written. A later reply with "abc" writes nothing.
                        if (!TextUtils.equals(localMd5, commonResourceModel.getZipMd5())) {
                            SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_online_md5", commonResourceModel.getZipMd5());
                        }
                    }
                }
            }
        }
        // 记录当前保存的md5
        String onlineMd5 = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_online_md5", "");
        // The value is read back and logged even when nothing was written, so the logs show the
        // MD5 in effect after every shared-resource reply.
        LogUtil.d(TAG, () -> "processSaveCommonMd5 保存common_resource_online_md5 " + onlineMd5);
        aliyunLog("processSaveCommonMd5", "保存common_resource_online_md5 " + onlineMd5);
    }

    /**
     * 获取资源包回调接口(多个)
     */
    public interface IResourcePackageNetWorkCallBack {
        /**
         * Receives the parsed list, never null, and runs after the type 2 MD5s are already stored.
         */
        void onSuccess(List<CommonResourceModel> commonResourceModelList);

        /**
         * Called for a non-200 status, an IOException while reading, or a transport failure; no
         * detail is passed.
         */
        void onError();
    }

    /**
     * 获取课件资源回调
     */
    public interface ICourseResourcePackageNetWorkCallBack {
        /**
         * Receives the course-ware list from getCourseWareResourcePackage, or an empty list when
         * parsing gives null.
         */
        void onSuccess(List<CourseWareModel> courseWareModelList);

        /**
         * Only getCourseWareResourceLiveClass calls this. With the empty default, an implementer
         * that does not override it never sees that result.
         */
        default void onSuccessSingle(CourseWareModel courseWareModel) {
        }

        /**
         * Shared by both methods using this interface, for a non-200 status, a read or parse
         * failure, or a transport failure.
         */
        void onError();
    }

    /**
     * 获取直播课件
     */
    public interface ILiveCheckNetWorkCallBack {
        /**
         * resourceCheckModel may be null when the reply has no page resource.
         */
        void onSuccess(Response<ResponseBody> response, ResourceCheckModel resourceCheckModel);

        /**
         * Exactly one argument is non-null: response for an HTTP or parse error, t for a transport
         * failure.
         */
        void onError(Response<ResponseBody> response, Throwable t);
    }

    /**
     * 获取差量课件资源回调
     */
    public interface IDiffCourseResourcePackageNetWorkCallBack {
        /**
         * Receives the list from whichever attempt succeeds, the first or the repeat.
         */
        void onSuccess(List<CourseWareDifferenceDownLoadBean> courseWareDifferenceDownLoadBeanList);

        /**
         * When reached through getDifferentCourseWareResourcePackage, this means both attempts
         * failed.
         */
        void onError();
    }

    /**
     * Builds one remote log entry with TAG as main module and the given method name as sub module,
     * then hands it to AliyunLogManager.
     */
    private static void aliyunLog(String method, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = method;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }
}
