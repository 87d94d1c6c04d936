/*
 * Builds answer submissions for classroom interactions, sends them to the server, and turns the
 * response into callbacks and LiveDataBus events. Every commit overload wraps its data in an
 * envelope of routing fields plus live, teacher, student and class ids read from AppGlobal. It
 * serializes its payload into the string field body and ends in commit(JsonObject, CallBack),
 * which sends the envelope through AnyNetWorkManager. On response, a point excitation is reported
 * first, then onSuccess, then any answerState from ext is published keyed by the actId read back
 * out of body.
 */
package com.garrora.xol.newclass.interact.utility;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InteractAnswerHttpLogic {

    private static String TAG = "InteractAnswerHttpLogic";

    public static void commit(JsonObject body, String type, CallBack callBack) {
        // Module and command both default to ANSWER.
        commit( body,  type,  "ANSWER",  "ANSWER",  "ANSWER",callBack);
    }

    public static void commit(JsonObject body, String type, String module, String command, String tag, CallBack callBack) {
        JsonObject param = new JsonObject();
        param.addProperty("type", type);
        param.addProperty("parentType", "interaction");
        param.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        param.addProperty("module", module);
        param.addProperty("command", command);

        // These ids are read from AppGlobal at call time, so its live, teacher, user and class
        // info must be set before any commit.
        param.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        param.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        param.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        param.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        param.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        // The payload is sent as a JSON string, not a nested object; the response handler reads it
        // back with getAsString and reparses it to find actId.
        param.addProperty("body", body.toString());
        commit(param, callBack);
    }

    public static void commit(List<BaseQuestionBundle> mBundleList, String actId, String actTempId, String type, JsonObject exits, CallBack callBack) {
        // Resolves the interaction type from the type string and pairs it with version 0.0; only
        // the type is read when the request is built.
        commit(mBundleList, actId, actTempId, new InteractVersion(InteractEventType.getInteractType(type), "0.0"), exits, callBack);
    }

    /**
     * @param mBundleList 需要提交作答的题目数据
     * @param actId        互动 id
     * @param actTempId    互动模版 id
     */
    public static void commit(List<BaseQuestionBundle> mBundleList, String actId, String actTempId, InteractVersion interactVersion, JsonObject ext, CallBack callBack) {
        // For a null or empty list nothing is sent and callBack is never invoked.
        if (mBundleList == null || mBundleList.size() == 0) {
            return;
        }
        //作答列表
        JsonArray jsonArray = new JsonArray();
        for (BaseQuestionBundle questionBundle : mBundleList) {
            JsonObject bodyChild = new JsonObject();
            bodyChild.addProperty("queId", questionBundle.queId);
            bodyChild.addProperty("queType", questionBundle.queType);
            // An unanswered question is still sent, with score -1, realScore 0 and an empty
            // answer, so answerList has one entry per bundle in list order.
            if (questionBundle.userAnswerBundle == null) {
                bodyChild.addProperty("score", -1);
                bodyChild.addProperty("realScore", 0);
                bodyChild.addProperty("answer", "");
            } else {
                bodyChild.addProperty("score", questionBundle.userAnswerBundle.score);
                bodyChild.addProperty("realScore", questionBundle.userAnswerBundle.realScore);
                bodyChild.addProperty("answer", questionBundle.getUserAnswer());
                // The two paper checks are independent, so a bundle matching both gets both sets
                // of blank fields added by QuestionPomeloLogic.
                if (questionBundle instanceof PaperQuestionBundle) {
                    QuestionPomeloLogic.setPaperBlankExtra((PaperQuestionBundle) questionBundle, bodyChild);
                }
                if (questionBundle instanceof PaperNewQuestionBundle) {
                    QuestionPomeloLogic.setNewPaperBlankExtra((PaperNewQuestionBundle) questionBundle, bodyChild);
                }
            }
            jsonArray.add(bodyChild);
        }
        JsonObject question = new JsonObject();
        // The timestamp comes from SyncTimerManager rather than the device clock.
        question.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        question.addProperty("actId", actId);
        question.addProperty("actTempId", actTempId);
        question.add("answerList", jsonArray);
        // Gson stores a null ext as JSON null.
        question.add("ext", ext);

        JsonObject param = new JsonObject();
        param.addProperty("type", interactVersion.type.getType() );
        param.addProperty("parentType", "interaction");
        param.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        param.addProperty("module", "ANSWER");
        param.addProperty("command", "ANSWER");
        param.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        param.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        param.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        param.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        param.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        param.addProperty("body", question.toString());
        commit(param, callBack);
    }


    /**
     * Every overload ends here; when the response carries an answerState, msg must contain a
     * string field body, which onResponse reads back.
     */
    public static void commit(JsonObject msg, CallBack callBack) {
        InteractUtility.alLog(TAG, "commit", msg.toString());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().sendAnswerMsg(msg), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                InteractUtility.alLog(TAG, "onResponse", response);
                // A response that fails to parse yields null and is reported through onError with
                // the text null.
                AnswerHttpModel answerHttpModel = GsonUtils.parseJsonWithGson(response, AnswerHttpModel.class);
                if (answerHttpModel != null) {
                    // Only the point excitation type is handled; onExcitation fires for any value,
                    // including zero, while the bus event below is posted only for a positive
                    // value.
                    if (answerHttpModel.excitation != null && TextUtils.equals(answerHttpModel.excitation.excitationType, "point")) {
                        int excitationValue = answerHttpModel.excitation.excitationValue;
                        IncentiveBundle incentiveBundle = new IncentiveBundle();
                        incentiveBundle.pointNum = excitationValue;
                        incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
                        if (callBack != null) {
                            callBack.onExcitation(incentiveBundle);
                        }
                        if(answerHttpModel.excitation.excitationValue > 0){
                            //积分激励
                            LiveDataBus.get().with("playback_interact_excitation_msg").postValue(answerHttpModel.excitation);
                        }
                    }
                    // onSuccess follows onExcitation, so a callback sees the points before the
                    // full result.
                    if (callBack != null) {
                        callBack.onSuccess(answerHttpModel);
                    }
                    //答题状态
                    if(answerHttpModel.ext != null){
                        String answerState = "";
                        // A missing or non-string answerState throws here; the exception is
                        // swallowed and answerState stays empty, so no state is published.
                        try {
                            answerState = answerHttpModel.ext.get("answerState").getAsString();
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(answerState)) {
                            String bodyString = msg.get("body").getAsString();
                            String actId = null;
                            try {
                                // If body has no actId, as can happen with payloads from the
                                // six-argument overload, actId stays null and the map below is
                                // keyed by null, which HashMap allows.
                                actId = new JSONObject(bodyString).getString("actId");
                            } catch (Exception e) {
                            }
                            String finalActId = actId;
                            String finalAnswerState = answerState;
                            LogUtil.d(TAG, () -> "回放互动提交成功，互动id " + finalActId + ", 做答状态 " + finalAnswerState );
                            Map<String, String> answerStateMap = new HashMap<>();
                            answerStateMap.put(actId, answerState);
                            // Published with setValue, unlike the excitation event above, which
                            // uses postValue.
                            LiveDataBus.get().with("playback_interact_answer_state", Map.class).setValue(answerStateMap);
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError("null");
                    }
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                InteractUtility.alLog(TAG, "onResponse", throwable.toString());
                // Network or request failures reach the callback as the throwable's toString text.
                if (callBack != null) {
                    callBack.onError(throwable.toString());
                }
            }
        });
    }


    /**
     * For a parsed response, onExcitation (if any) comes before onSuccess; onError receives either
     * the literal null for an unparsable response or the failure text.
     */
    public interface CallBack {
        void onSuccess(AnswerHttpModel answerHttpModel);

        void onExcitation(IncentiveBundle incentiveBundle);

        void onError(String msg);
    }

    /**
     * Implements every method as a no-op, so callers override only the callbacks they need.
     */
    public static class CallBackAdapter implements CallBack {
        @Override
        public void onSuccess(AnswerHttpModel answerHttpModel) {
        }

        @Override
        public void onExcitation(IncentiveBundle incentiveBundle) {

        }

        @Override
        public void onError(String msg) {
        }
    }


}
