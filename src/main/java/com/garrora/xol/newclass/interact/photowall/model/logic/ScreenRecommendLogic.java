/*
 * Fetches recommended screen answers for an activity over the network. It parses the JSON response
 * into a RecommendAnswerModel and passes either the model or an error message to the caller's
 * callback.
 */
package com.garrora.xol.newclass.interact.photowall.model.logic;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.photowall.model.RecommendAnswerModel;

public class ScreenRecommendLogic {

    public static void getScreenRecommendAnswers(String actId, int recommendNum, RecommendNetCallback recommendNetCallback) {


        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                .getScreenRecommendAnswers(recommendNum, actId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.d(() -> "推荐--" + result);
                RecommendAnswerModel model = GsonUtils.parseJsonWithGson(result, RecommendAnswerModel.class);
                // A parse that yields null is reported as an error with a fixed message, so
                // onSuccess never receives null.
                if (model == null) {
                    recommendNetCallback.onErr("解析异常");
                } else {
                    recommendNetCallback.onSuccess(model);
                }


            }

            @Override
            public void onErr(Throwable t) {

                // Only the throwable's message is passed on, and that message may be null.
                recommendNetCallback.onErr(t.getMessage());

            }
        });
    }

    public interface RecommendNetCallback {
        void onSuccess(RecommendAnswerModel recommendAnswerModel);

        void onErr(String msg);

    }
}
