/*
 * Fetches the stage-game resource list through Retrofit, parses it with GsonUtils and reports the
 * result to a NetWorkCallBack. It also downloads resource packages through DownLoadManager,
 * creating a marker file in each package's unzip directory once that package downloads
 * successfully. Downloads report nothing back to the caller.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load;

import android.util.Log;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameRes;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StageGameResLogic {

    private static final String TAG = "StageGameResLogic";


    //获取上台微课资源列表
    public static void getStageGameResData(final NetWorkCallBack<List<StageGameRes>> callBack) {

        // The request is enqueued, so this method returns at once and the callback runs later.
        AnyNetWorkManager.getInstance().getApi().getStageGameResource().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to onError with the HTTP status message.
                if (response.code() == 200) {
                    try {
                        // The body is read whole as UTF-8; read failures and IllegalStateException
                        // during parsing are passed to onError as a full stack trace string.
                        String string = response.body().source().readUtf8();
                        StageGameUtility.alLog(TAG, "getStageGameResData", "获取上台游戏资源 " + string);
                        List<StageGameRes> stageGameRes = GsonUtils.parseJsonArrayWithGson(string, StageGameRes.class);
                        callBack.onSuccess(stageGameRes);
                    } catch (IOException | IllegalStateException e) {
                        callBack.onError(Log.getStackTraceString(e));
                    }
                } else {
                    callBack.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures pass only the throwable's message, which may be null.
                callBack.onError(t.getMessage());
            }
        });
    }

    //执行资源下载，下载成功后在解压目录创建标识文件localSuccess
    public static void startDown(List<DownLoadManager.DownLoadBean> downloadList, String localSuccess) {
        // Each successfully downloaded bean gets a marker file named localSuccess in its unzip
        // directory, and an existing marker is left alone. If creating the marker fails, the error
        // is only printed, so that package stays without a marker.
        StageGameUtility.alLog(TAG, "startDown", "开始下载：" + downloadList.toString());
        DownLoadManager.downloadFile(downloadList, new DownLoadManager.SimpleDownLoadCallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownLoadBean downLoadBean) {
                StageGameUtility.alLog(TAG, "startDown", "下载成功：" + downLoadBean.md5);
                File successFile = new File(downLoadBean.unZipPath, localSuccess);
                if (!successFile.exists()) {
                    try {
                        successFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Callback for getStageGameResData: the parsed list, or an error string.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T response);

        void onError(String errMsg);
    }

}
