/*
 * Fetches the courseware resource list with an asynchronous network call and hands the parsed
 * result or an error to a callback supplied by the caller. A 200 status has its body's first UTF-8
 * line logged, parsed with GsonManager into PeiQiSourceModel and reported as success. Any other
 * status, a read or parse failure, or a transport failure is reported through onError. Each
 * outcome except a read or parse failure is also recorded with XyzPlayFullLinkUtils.setFullLinkLog
 * under the same trailing tags.
 */
package com.garrora.xol.peiqi.api.network;

import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.XyzPlayFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * Description:
 * 配齐远程课件业务处理类
 */

public class PeiQiSourceLogic {

    private static final String TAG = "PeiQiSourceLogic";

    /**
     * Returns as soon as the call is enqueued, so the result only ever arrives through
     * iPeiQiSourceCallBack. The callback must be non-null, because every outcome calls it.
     */
    public static void getPeiQiCourseWareResource(IPeiQiSourceCallBack iPeiQiSourceCallBack) {
        AnyNetWorkManager.getInstance().getApi().getPeiQICourseResource().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtil.d(TAG, () -> "获取配齐课件 onResponse  " + response);
                aliyunLog("getPeiQiCourseWareResource", "获取配齐课件 onResponse " + response);
                int code = response.code();
                if (code == 200) {
                    try {
                        // The payload must fit on one line, because readUtf8Line stops at the
                        // first line break and returns null at the end of the stream.
                        String result = response.body().source().readUtf8Line();
                        aliyunLog("getPeiQiCourseWareResource", "获取配齐课件 " + result);
                        PeiQiSourceModel model = GsonManager.getModel(PeiQiSourceModel.class, result);
                        // Success is reported before the full-link log is written. If onSuccess
                        // itself throws an IllegalStateException, the catch below also delivers
                        // onError.
                        iPeiQiSourceCallBack.onSuccess(response, model);
                        XyzPlayFullLinkUtils.setFullLinkLog(code, "", result, "3", "1", "all_resource_request");
                    } catch (IOException | IllegalStateException ex) {
                        LogUtil.e(TAG, () -> "获取配齐课件 onResponse IOException  " + Log.getStackTraceString(ex));
                        aliyunLog("getPeiQiCourseWareResource", "获取配齐课件 onResponse IOException " + Log.getStackTraceString(ex));
                        // Response is null here, so callers can tell a read or parse failure from
                        // an HTTP error by which argument is non-null.
                        iPeiQiSourceCallBack.onError(null, ex);
                    } finally {
                        // Runs after both success and failure, so the body is already closed once
                        // onSuccess returns.
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                } else {
                    // The throwable is null here, and the failing Response carries the status for
                    // the caller.
                    iPeiQiSourceCallBack.onError(response, null);
                    XyzPlayFullLinkUtils.setFullLinkLog(code, response.message(), "", "3", "1", "all_resource_request");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                iPeiQiSourceCallBack.onError(null, t);
                LogUtil.e(TAG, () -> "获取配齐课件 onFailure  " + t + " ==== " + Arrays.toString(t.getStackTrace()));
                // 1000 stands in for an HTTP code when no response exists, and the stack trace
                // text takes the message slot.
                XyzPlayFullLinkUtils.setFullLinkLog(1000, Arrays.toString(t.getStackTrace()), "", "3", "1", "all_resource_request");
            }
        });
    }


    /**
     * Tags each remote log entry with this class as the main module and the caller's label as the
     * sub module.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "PeiQiSourceLogic";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * In every call of onError exactly one argument is non-null. The Response given to onSuccess
     * has its body closed after the callback returns, so only its status and headers stay usable.
     */
    public interface IPeiQiSourceCallBack {
        void onSuccess(Response<ResponseBody> response, PeiQiSourceModel pkMatchModel);

        void onError(Response<ResponseBody> response, Throwable throwable);
    }
}
