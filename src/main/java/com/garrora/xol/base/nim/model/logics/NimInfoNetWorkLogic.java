/*
 * Requests the accompany-study IM info from the server and stores it in the app-wide AccompanyInfo
 * that AppGlobal holds. Request parameters come from AppGlobal's accompany info bean. The response
 * is unwrapped by hand through JSONObject down to data.imInfo, then mapped to ImInfo with Gson.
 * The result reaches the caller only through the callback's onSuccess or onError.
 */
package com.garrora.xol.base.nim.model.logics;

import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ImInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NimInfoNetWorkLogic {

    public interface AccompanyStudyImInfoCallBack {
        void onSuccess();

        void onError();
    }

    public static void getAccompanyStudyImInfo(AccompanyStudyImInfoCallBack callBack) {
        if (null == callBack) {
            return;
        }
        // Parameters are added only when an accompany id exists; otherwise the request is sent
        // with an empty map.
        Map<String, String> tmpParamsMap = new HashMap<>();
        if (null != AppGlobal.getInstance().getAccompanyInfoBean() && null != AppGlobal.getInstance().getAccompanyInfoBean().accompanyId) {
            tmpParamsMap.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean().accompanyId);
            tmpParamsMap.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId);
            tmpParamsMap.put("clientType", "2");
        }
        AnyNetWorkManager.getInstance().getApi().initAccompanyIm(tmpParamsMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try (ResponseBody responseBody = response.body()) {
                        // Only the first line of the body is read, so the JSON must arrive on a
                        // single line.
                        String body = responseBody.source().readUtf8Line();
                        JSONObject jsonObject = new JSONObject(body);
                        // A missing data or imInfo key throws JSONException, which ends in onError
                        // below.
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String imInfo = dataObject.getString("imInfo");
                        ImInfo im = GsonUtils.parseJsonWithGson(imInfo, ImInfo.class);
                        // When Gson yields null, the stored info is left unchanged, but onSuccess
                        // is still called.
                        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
                        if (null != im) {
                            accompanyInfo.imInfo = im;
                            AppGlobal.getInstance().setmCompanyLearningInfo(accompanyInfo);
                        }
                        callBack.onSuccess();
                    } catch (Exception e) {
                        callBack.onError();
                    }
                } else {
                    callBack.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError();
            }
        });
    }
}
