/*
 * Sends the class's network requests through AnyNetWorkManager and turns each String reply into a
 * callback. Every public static method builds one API call and pairs it with its own
 * CustomResourceSubscriber subclass that holds the caller's NetWorkCallBack. The four query
 * subscribers read the top-level "data" field, parse it with Gson into the target entity and call
 * onSuccess, or call onError on a JSON or network failure. The four report subscribers only log
 * the reply or the error.
 */
package com.tormetra.lele.enlighten.init.logics;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.enlighten.init.logics.model.GradedSettlementEntity;
import com.tormetra.lele.enlighten.init.logics.model.StageSettlementEntity;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启蒙网络请求模块：
 *
 * 有涉及到 所有的 api 请求尽量都在这里放一份。
 */
public class EnlightenClassNetLogic {
    /**
     * Shared by every nested subscriber, so their log entries are told apart only by the bracketed
     * label in each message.
     */
    private static final String TAG = "EnlightenClassNetLogic";

    /**
     * The question list reaches the caller only through callBack, as a LevelPracticeQueEntity or
     * an error message.
     */
    public static void queryQuestionList(String taskGroupId, String taskId, NetWorkCallBack<LevelPracticeQueEntity> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().queryLevelPracticeQueList(taskGroupId, taskId, false), new QuestionResourceSubscriberImpl(callBack));
    }


    private static class QuestionResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        /**
         * May be null; every call on it is guarded, so a null callback just drops the result.
         */
        private final NetWorkCallBack<LevelPracticeQueEntity> callBack;

        QuestionResourceSubscriberImpl(NetWorkCallBack<LevelPracticeQueEntity> callBack) {
            this.callBack = callBack;
        }


        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[queryQuestionList] s == " + s);
            // An empty or null body returns without calling either callback, so the caller gets no
            // result at all for it.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Starts empty so it has a value on every path; the catch returns, so it is only read
            // after a successful parse.
            String data = "";
            // If the body is not valid JSON, the parse error is sent to onError and onSuccess
            // is not called.
            try {
                JSONObject json = new JSONObject(s);
                // optString returns the value as text: for a body {"code":0,"data":{"list":[]}}
                // data becomes {"list":[]}, and a missing "data" key gives an empty string.
                data = json.optString("data");

            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError(e.getMessage());
                }
                return;
            }
            // The Gson parse sits outside the try, so an unparseable or empty data string is
            // handled by GsonUtils.parseJsonWithGson, and whatever it returns goes to onSuccess
            // unchanged.
            LevelPracticeQueEntity entity = GsonUtils.parseJsonWithGson(data, LevelPracticeQueEntity.class);
            if (callBack != null) {
                callBack.onSuccess(entity);
            }
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[queryQuestionList] t == " + t);
            if (callBack != null) {
                // A null throwable is passed on as a null message here, while the settlement
                // subscribers pass "err" instead.
                callBack.onError(t == null ? null : t.getMessage());
            }
        }
    }

    /**
     * Sends the student answer payload; the subscriber only logs the reply or error, so callBack
     * hears of neither.
     */
    public static void reportStuAnswerData(JsonObject param, NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportStuAnswerData(param), new AnswerResourceSubscriberImpl(callBack));
    }

    private static class AnswerResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<String> callBack;

        AnswerResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[reportStuAnswerData] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[reportStuAnswerData] t == " + t);
        }
    }

    /**
     * Asks for the graded settlement of one task group and task; the boxed Integer ids go to
     * gradedSettlement as given.
     */
    public static void getGradedSettlement(Integer taskGroupId, Integer taskId, NetWorkCallBack<GradedSettlementEntity> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().gradedSettlement(taskGroupId, taskId), new SettlementResourceSubscriberImpl(callBack));
    }

    /**
     * Same unwrap steps as the question list, parsing into GradedSettlementEntity, but the reply
     * is logged at info level and failures at error level.
     */
    private static class SettlementResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<GradedSettlementEntity> callBack;

        SettlementResourceSubscriberImpl(NetWorkCallBack<GradedSettlementEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logI(TAG, "[getGradedSettlement] s == " + s);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String data = "";
            try {
                JSONObject json = new JSONObject(s);
                data = json.optString("data");

            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError(e.getMessage());
                }
                return;
            }
            // This follows the same unwrap rule as the question list. An empty body calls no
            // callback, and unparseable JSON is sent to onError.
            GradedSettlementEntity entity = GsonUtils.parseJsonWithGson(data, GradedSettlementEntity.class);
            if (callBack != null) {
                callBack.onSuccess(entity);
            }
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logE(TAG, "[getGradedSettlement] t == " + t);
            if (callBack != null) {
                // With a null throwable the caller gets the message "err" rather than null.
                callBack.onError(t == null ? "err" : t.getMessage());
            }
        }
    }

    /**
     * Loads graded questions for one task id; the reply is unwrapped like the question list into
     * GradedQueEntity.
     */
    public static void getGradedQueList(String taskId, NetWorkCallBack<GradedQueEntity> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getGradedQuestList(taskId), new GradedQueResourceSubscriberImpl(callBack));
    }

    private static class GradedQueResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<GradedQueEntity> callBack;

        GradedQueResourceSubscriberImpl(NetWorkCallBack<GradedQueEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[getGradedQueList] s == " + s);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String data = "";
            try {
                JSONObject json = new JSONObject(s);
                data = json.optString("data");

            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError(e.getMessage());
                }
                return;
            }
            GradedQueEntity entity = GsonUtils.parseJsonWithGson(data, GradedQueEntity.class);
            if (callBack != null) {
                callBack.onSuccess(entity);
            }
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[getGradedQueList] t == " + t);
            if (callBack != null) {
                // As with the question list, a null throwable yields a null error message.
                callBack.onError(t == null ? null : t.getMessage());
            }
        }
    }

    /**
     * The stage settlement comes from getStagePracticeResource and is unwrapped into
     * StageSettlementEntity the same way as the graded settlement.
     */
    public static void getStageSettlement(int taskId, NetWorkCallBack<StageSettlementEntity> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getStagePracticeResource(taskId), new StagePracticeResourceSubscriberImpl(callBack));
    }

    private static class StagePracticeResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<StageSettlementEntity> callBack;

        StagePracticeResourceSubscriberImpl(NetWorkCallBack<StageSettlementEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logI(TAG, "[getStageSettlement] s == " + s);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String data = "";
            try {
                JSONObject json = new JSONObject(s);
                data = json.optString("data");

            } catch (JSONException e) {
                if (callBack != null) {
                    callBack.onError(e.getMessage());
                }
                return;
            }
            StageSettlementEntity entity = GsonUtils.parseJsonWithGson(data, StageSettlementEntity.class);
            if (callBack != null) {
                callBack.onSuccess(entity);
            }
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logE(TAG, "[getStageSettlement] t == " + t);
            if (callBack != null) {
                // As with the graded settlement, a null throwable becomes "err".
                callBack.onError(t == null ? "err" : t.getMessage());
            }
        }
    }

    /**
     * Reports stage answers; the subscriber logs under the same "[reportStuAnswerData]" label as
     * reportStuAnswerData, so the two look alike in the log.
     */
    public static void reportStageStuAnswerData(JsonObject param, NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportStageStuAnswerData(param), new StageAnswerResourceSubscriberImpl(callBack));
    }

    private static class StageAnswerResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<String> callBack;

        StageAnswerResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[reportStuAnswerData] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[reportStuAnswerData] t == " + t);
        }
    }

    /**
     * Reports the level's current video page through reportCurrentLevelVideoPage; the reply and
     * any error are only logged.
     */
    public static void reportLevelVideoStatus(JsonObject param, NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportCurrentLevelVideoPage(param), new LevelVideoResourceSubscriberImpl(callBack));
    }

    private static class LevelVideoResourceSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<String> callBack;

        LevelVideoResourceSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[reportLevelVideoStatus] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[reportLevelVideoStatus] t == " + t);
        }
    }

    /**
     * Reports reward status; the reply and any error are only logged, and callBack is not notified
     * of either.
     */
    public static void reportRewordStatusData(JsonObject param, NetWorkCallBack<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportRewordStatusData(param), new RewordStatueSubscriberImpl(callBack));
    }

    private static class RewordStatueSubscriberImpl extends CustomResourceSubscriber<String> {
        private final NetWorkCallBack<String> callBack;

        RewordStatueSubscriberImpl(NetWorkCallBack<String> callBack) {
            this.callBack = callBack;

        }

        @Override
        public void onResponse(String s) {
            EnlightenLog.logD(TAG, "[上报奖励 onResponse] s == " + s);
        }

        @Override
        public void onErr(Throwable t) {
            EnlightenLog.logD(TAG, "[上报奖励 onErr] t == " + t);

        }
    }

    /**
     * For the query methods, each onResponse calls at most one of these, and an empty body calls
     * neither.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T data);

        /**
         * errMsg can be null, from a null throwable or from an exception that carries no message.
         */
        void onError(String errMsg);
    }


}
