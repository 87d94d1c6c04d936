/*
 * Fetches the Nps evaluation configuration over the network and passes the parsed result to a
 * callback the caller supplies. The static method builds the request from the shared
 * AnyNetWorkManager API, logs each outcome to AliyunLogManager, and turns the raw response string
 * into an NpsBean with GsonUtils. A parse exception and a transport error both end in onError with
 * the exception message.
 */
package com.garrora.xol.newclass.newclassroom.feedback.playback.model;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;

public class FeedbackNetWorkLogic {

    /**
     * The result is delivered later through these methods, not returned from
     * getFeedbackNetWorkInfo.
     */
    public interface FeedbackNetWorkCallBack {
        void onSuccess(NpsBean baseBean);

        void onError(String message);
    }

    public static void getFeedbackNetWorkInfo(final FeedbackNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getEvaluateNpsConfig(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String string) {
                // The whole raw response is logged before parsing, so a malformed payload can
                // still be inspected.
                AliyunLogManager.logger().addMainModule("FeedbackNetWorkLogic").addSubModule("getFeedbackNetWorkInfo").addObjContent("onResponse " + string).log();
                try {
                    NpsBean feedbackBean = GsonUtils.parseJsonWithGson(string, NpsBean.class);
                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is also caught and reported through onError.
                    callBack.onSuccess(feedbackBean);
                } catch (Exception e) {
                    AliyunLogManager.logger().addMainModule("FeedbackNetWorkLogic").addSubModule("getFeedbackNetWorkInfo").addObjContent("parse error").log();
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable e) {
                AliyunLogManager.logger().addMainModule("FeedbackNetWorkLogic").addSubModule("getFeedbackNetWorkInfo").addObjContent("onErr").log();
                // getMessage() can be null, so onError must accept a null message.
                callBack.onError(e.getMessage());
            }
        });
    }
}
