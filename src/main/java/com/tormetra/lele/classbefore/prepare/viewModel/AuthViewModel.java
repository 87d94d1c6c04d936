/*
 * Uploads an image through AdultContentImageHelper and publishes the outcome as one string
 * LiveData: the image URL on success, an empty string on failure. The judge verdict arrives
 * separately as JSON through onJudgeResult, which passes a success flag and token back to the same
 * helper. onCleared releases the helper and nulls it, so later onJudgeResult calls return at the
 * null check.
 */
package com.tormetra.lele.classbefore.prepare.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.classbefore.prepare.helper.AdultContentImageHelper;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthViewModel extends BaseViewModel {
    public String TAG = "AuthViewModel";
    private AdultContentImageHelper adultContentImageHelper;
    private MutableLiveData<String> onJudgeResponse;
    public LiveData<String> getJudgeResponse() {
        return onJudgeResponse;
    }
    public AuthViewModel(Application application) {
        super(application);
        onJudgeResponse = new MutableLiveData<>();
        adultContentImageHelper = new AdultContentImageHelper();
    }

    /**
     * 上传图片到oss
     * @param filePath 图片路径
     */
    public void ossUploadImage(String filePath) {
        // The current time in milliseconds, as a string, is the first argument. The callbacks use
        // setValue, which LiveData only accepts on the main thread.
        adultContentImageHelper.uploadImage(System.currentTimeMillis() + "", filePath, "preClassAvatar", "basicImageIdentity", new AdultContentImageHelper.IOnJudgeResult() {
            @Override
            public void onJudgeSuccess(AdultContentImageHelper.JudgeResult result) {
                LogUtil.d(TAG, "onJudgeSuccess" +result.imageModel.url);
                onJudgeResponse.setValue(result.imageModel.url);
            }
            @Override
            public void onJudgeFail() {
                LogUtil.d(TAG, "onJudgeFail");
                // Observers tell failure apart from success by the empty string, because success
                // always delivers a URL.
                onJudgeResponse.setValue("");
            }
        });
    }
    /**
     * 处理图片审核结果
     */
    public void onJudgeResult(JSONObject json) {
        LogUtil.d(TAG, "onJudgeResult" + json);
        if(adultContentImageHelper == null || json == null) return;
        try {
            JSONObject body = json.getJSONObject("body");
            // Only the exact value "successful" counts as success. A missing body, verdict or
            // token throws JSONException, which is swallowed, so the helper is not told.
            boolean success = "successful".equals(body.getString("judgeResult"));
            String token = (String)body.get("token");
            adultContentImageHelper.onJudgeResult(success, token);
        }catch (JSONException ignored) {
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(adultContentImageHelper != null) {
            adultContentImageHelper.release();
            adultContentImageHelper = null;
        }
    }
}
