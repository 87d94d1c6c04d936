/*
 * Requests the stored answer result of an interaction over HTTP and parses it into a
 * BackInteractAnswerModel. It works only in playback and recorded-lesson modes, and the outcome is
 * delivered through a two-method callback.
 */
package com.tormetra.lele.interact.base.utility;

import com.tormetra.lele.interact.base.model.logic.BackInteractAnswerModel;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

//请求答题结果
public class InteractAnswerResultLogic {
    public  static final String TAG ="InteractAnswerResultLogic";

    /**
     * Exactly one of these methods is called per request in the normal path. In other modes,
     * requestError is called synchronously, before any network call.
     */
    public interface InteractAnswerResultCallBack{
        void requestSuccess(BackInteractAnswerModel model);
        void requestError();
    }
    public static void requestInteractAnswerResult(final String acdId, final InteractAnswerResultCallBack interactAnswerResultCallBack){
        String channel;
        // The course status type must be set, because equals is called on it directly. PLAYBACK
        // maps to "VOD" and RECORD_LESSON maps to "RECORD_MODE"; any other mode fails at once.
        if (AppGlobal.getInstance().getCourseStatusType().equals(CourseStatusType.PLAYBACK)) {
            channel = "VOD";
        } else if (AppGlobal.getInstance().getCourseStatusType().equals(CourseStatusType.RECORD_LESSON)) {
            channel = "RECORD_MODE";
        }else {
           interactAnswerResultCallBack.requestError();
            return;
        }

        AnyNetWorkManager.getInstance().request( AnyNetWorkManager.getInstance().getApi().getInteractAnswerResult(acdId,channel), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                final String answerContent = response;
                InteractLog.log(TAG,"getInteractAnswerResult="+answerContent);

                try{
                    // requestSuccess runs inside the same try, so an exception thrown from it is
                    // also caught and leads to a requestError call after the success call.
                    BackInteractAnswerModel backInteractAnswerModel = GsonUtils.parseJsonWithGson(answerContent, BackInteractAnswerModel.class);
                    interactAnswerResultCallBack.requestSuccess(backInteractAnswerModel);
                }catch (Exception e){
                    InteractLog.log(TAG,"getInteractAnswerResult=解析异常+"+e.toString());
                    interactAnswerResultCallBack.requestError();
                }
            }
            @Override
            public void onErr(Throwable throwable) {
                // Network or server failures go only to the log and requestError, and the
                // throwable is not passed on.
                InteractLog.log(TAG,"getInteractAnswerResult=异常+"+throwable.getMessage());
                interactAnswerResultCallBack.requestError();
            }
        });
    }
}
