/*
 * Requests the initial bubble list at most once until release() is called, guarded by the static
 * hasRequest flag. The first line of a successful response body is parsed with Gson into
 * LiveReadyNowModel. The callback gets onSuccess only for a non-null model with a non-empty list.
 * Every other outcome, including HTTP errors, read failures and network failures, gets onError
 * with an empty message.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveReadyNowLogic {// 首次拉取课中气泡消息列表

    private static final String TAG = "LiveReadyNowLogic";
    /**
     * Set before the request is sent and not reset on failure, so after an error no second request
     * goes out until release() runs.
     */
    private static boolean hasRequest;

    public static void liveReadyNow(final LiveReadyNowLogicCallBack callBack) {
        if(hasRequest){
            return;
        }
        hasRequest = true;
        Call<ResponseBody> call = AnyNetWorkManager.getInstance().getApi().liveReadyNow(new HashMap<>());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Only the text up to the first line break is parsed, so the whole JSON is
                        // expected on one line.
                        String result = response.body().source().readUtf8Line();

                        LiveReadyNowModel liveReadyNowModel = GsonUtils. parseJsonWithGson(result, LiveReadyNowModel.class);
                        if (callBack != null  && liveReadyNowModel != null
                                && liveReadyNowModel.warmUpBubbleList != null && liveReadyNowModel.warmUpBubbleList.size() > 0) {
                            callBack.onSuccess(liveReadyNowModel);
                        }else {
                            if(callBack != null) {
                                callBack.onError("");
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        if(callBack != null) {
                            callBack.onError("");
                        }
                    } finally {
                        // Once the success branch is entered, the body is closed whether parsing
                        // finished or threw.
                        response.body().close();
                    }
                } else if (callBack != null) {
                    callBack.onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(callBack != null) {
                    callBack.onError("");
                }
            }
        });
    }

    public static void release() {
        hasRequest = false;
    }


    public interface LiveReadyNowLogicCallBack {
        void onSuccess(LiveReadyNowModel liveReadyNowModel);

        void onError(String msg);
    }

}
