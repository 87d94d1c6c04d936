/*
 * Fetches class-rank and achievement-rank data over the network and delivers the parsed models to
 * caller-supplied callbacks. getClassRank receives the body as a String through
 * AnyNetWorkManager.request. getNewClassRank and getAchievementRank enqueue Retrofit calls and
 * read the response body themselves. Each path logs what it receives, parses it with GsonManager,
 * and then calls onSuccess or onError on the callback.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model;

import android.util.Log;

import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EncourageCardLogic {

    private static final String TAG = "EncourageCardLogic";

    /**
     * 获取课堂班级排名
     */
    @Deprecated
    public static void getClassRank(final IClassRankNetWorkCallBack callBack) {
        // The subscriber receives the response body already as a String, so no body reading is
        // needed here.
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getClassRank(),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {


                        LogUtil.d(TAG, () -> "getClassRank onResponse  " + response);
                        aliyunLog("getClassRank ", "课堂班级排名 " + response);

                        // Parsing and the callback share one try block, so an exception thrown
                        // inside callBack.onSuccess is also caught and is followed by a call to
                        // onError.
                        try {
                            ClassRankModel model = GsonManager.getModel(ClassRankModel.class, response);
                            // A null result from GsonManager is reported through onError instead
                            // of passing a null model on.
                            if (model !=null) {
                                // Every callback here is null-checked, so passing null just
                                // discards the result.
                                if (callBack != null) {
                                    callBack.onSuccess(model);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onError();
                                }
                            }
                        } catch (Exception e) {
                            aliyunLog("getClassRank ", "课堂班级排名 error " + Log.getStackTraceString(e));
                            if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    }

                    // Transport errors are logged and reported to the callback through onError.
                    @Override
                    public void onErr(Throwable e) {
                        LogUtil.d(TAG, () -> "getClassRank onErr  " + Log.getStackTraceString(e));
                        aliyunLog("getClassRank ", "课堂班级排名 onErr " + Log.getStackTraceString(e));
                        if (callBack != null) {
                            callBack.onError();
                        }
                    }
                });
    }

    /**
     * 获取课堂班级排名
     */
    @Deprecated
    public static void getNewClassRank(final IClassRankNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance().getApi().getNewClassRank().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtil.d(TAG, () -> "课堂班级排名 onResponse  " + response);
                aliyunLog("getClassRank", "获取课堂班级排名 onResponse " + response);
                // Non-2xx HTTP codes go straight to onError without reading the body.
                if (response.isSuccessful()) {
                    try {
                        // Only the text up to the first line break is read, so the JSON must
                        // arrive on a single line; readUtf8Line returns null when the body is
                        // empty.
                        String result = response.body().source().readUtf8Line();
                        aliyunLog("getClassRank", "获取课堂班级排名 body " + result);
                        // The parsed model is handed on even when it is null, unlike getClassRank.
                        ClassRankModel model = GsonManager.getModel(ClassRankModel.class, result);

                        // The callback is not null-checked on this path, so callers must pass a
                        // non-null callback.
                        callBack.onSuccess(model);
                    } catch (IOException | IllegalStateException e) {
                        LogUtil.e(TAG, () -> "获取课堂班级排名 onResponse IOException  ");
                        aliyunLog("getClassRank", "课堂班级排名 onResponse Exception " + Log.getStackTraceString(e));

                        callBack.onError();
                    }
                } else {
                    callBack.onError();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e(TAG, () -> "课堂班级排名 onErr  " + t.getMessage());
                aliyunLog("getClassRank", "课堂班级排名 onErr " + t.getMessage());
                // A transport failure carries no detail to the caller; only the throwable's
                // message is logged.
                callBack.onError();
            }
        });
    }

    /**
     * 获取成就排行榜
     */
    public static void getAchievementRank(final IAchievementRankNetWorkCallBack callBack) {
        // Same flow as getNewClassRank, including single-line body reading and a required non-null
        // callback, but it parses an AchievementRankModel.
        AnyNetWorkManager.getInstance().getApi().getAchievementRank().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtil.d(TAG, () -> "成就排行榜 onResponse  " + response);
                aliyunLog("getAchievementRank", "获取成就排行榜 onResponse " + response);
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().source().readUtf8Line();
                        LogUtil.d(TAG, () -> "获取成就排行榜   " + result);
                        aliyunLog("getAchievementRank", "获取成就排行榜 body " + result);

                        AchievementRankModel model = GsonManager.getModel(AchievementRankModel.class, result);

                        callBack.onSuccess(model);
                    } catch (IOException | IllegalStateException e) {
                        LogUtil.e(TAG, () -> "获取成就排行榜 onResponse IOException  ");
                        aliyunLog("getAchievementRank", "成就排行榜 onResponse Exception " + Log.getStackTraceString(e));

                        callBack.onError();
                    }
                } else {
                    callBack.onError();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e(TAG, () -> "获取成就排行榜 onErr  " + t.getMessage());
                aliyunLog("getAchievementRank", "获取成就排行榜 onErr " + t.getMessage());
                callBack.onError();
            }
        });
    }


    @Deprecated
    public interface IClassRankNetWorkCallBack {
        /**
         * Receives the parsed model from getClassRank, which never passes null, or from
         * getNewClassRank, which may pass null.
         */
        void onSuccess(ClassRankModel classRankModel);

        void onError();
    }

    public interface IAchievementRankNetWorkCallBack {
        void onSuccess(AchievementRankModel classRankModel);

        void onError();
    }

    /**
     * Fills an AliyunLogModel, using TAG as the main module and the calling method's label as the
     * sub-module.
     */
    private static void aliyunLog(String method, String log) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = method;
        model.content = log;
    }
}
