/*
 * Builds one answer submission for a list of question bundles and sends it over the Pomelo long
 * connection. If that fails it posts the same content over HTTP, and if HTTP fails too it may put
 * the message in an async upload queue. commit turns each bundle into one or more entries in
 * answerList: a paper answer whose userData is an array becomes one entry per sub-question, and
 * other bundles become a single entry. It then wraps that list in a body, a content object and an
 * envelope with topic interaction_up. processMsg stamps uploadType into the serialized body for
 * the QUESTION_EXAM type, httpCommit is the fallback, and addQueue decides which types get queued.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no state of its own; user, teacher, class and live
 * data come from the AppGlobal singleton at send time.
 */
public class QuestionPomeloLogic {
    /**
     * Compared with the "code" field of the socket response; any other value, or a response that
     * cannot be parsed, sends the message down the HTTP path.
     */
    private static final int SEND_SUCCESS = 200;
    /**
     * Same value as the literal -1000 that the socket response handler uses as its fallback code
     * when parsing fails.
     */
    private static final int SEND_ERR = -1000;
    /**
     * The only code passed to CallBack.onSendError, and only from the HTTP failure path.
     */
    private static final int SEND_TIME_OUT = -1001;
    public static final String TAG = "QuestionPomeloLogic";

    /**
     * Convenience overload that maps the type string to an InteractVersion with version "0.0".
     */
    public static void commit(boolean isCommitAll, List<BaseQuestionBundle> list,
                              String actId, String actTempId, String type, JsonObject mExt, CallBack callBack) {
        // Version "0.0" matters later: addQueue skips queuing QUESTION_CHALLENGE and
        // QUESTION_ONLINE_TEST messages that carry that version.
        commit(isCommitAll, list, actId, actTempId,
                new InteractVersion(InteractEventType.getInteractType(type), "0.0"), mExt, callBack);
    }

    /**
     * 最新提交答案
     * @param isCommitAll  是否整卷提交
     * @param list  题目列表
     * @param actId
     * @param actTempId
     * @param mExt  题目扩展信息
     * @param callBack 提交回调接口
     */
    public static void commit(boolean isCommitAll, List<BaseQuestionBundle> list,
                              String actId, String actTempId, InteractVersion interactVersion, JsonObject mExt, CallBack callBack) {
        // A null or empty list returns at once, so nothing is sent and the callback is never
        // called.
        if (list == null || list.size() == 0) {
            return;
        }
        // reset for each question; only paper questions set it
        boolean isPaper = false;
        JsonObject answerBody;
        JsonObject content;
        JsonObject msg;
        // Shared by every bundle in the list; a single paper bundle can add several entries here,
        // one per sub-question.
        JsonArray answerList = new JsonArray();
        BaseQuestionBundle questionBundle;
        PaperNewQuestionBundle paperNewQuestionBundle;
        JsonObject answer;  //单个答案对象
        JsonObject answer2;  //子题答案对象
        String fKey;
        JSONArray jsonArray;
        JSONObject jsonObject;
        JsonObject extJson;

        JSONObject body;
        // Counts bundles whose isRight is set, not sub-entries. It feeds the 60% threshold used
        // for excitationDesc.
        int rightCount = 0;
        for (int i = 0; i < list.size(); i++) {
            questionBundle = list.get(i);
            answer = new JsonObject();
            isPaper = false;
            if (questionBundle instanceof PaperNewQuestionBundle) {
                paperNewQuestionBundle = (PaperNewQuestionBundle) questionBundle;
                // The paper answer JSON is read as either an object whose userData is an array of
                // sub-answers, or some other shape that is treated as a single question.
                body = paperNewQuestionBundle.getPaperAnswer();
                List<String> subQueIds = new ArrayList<>();
                int length = 0;

                if (body != null) {
                    try {
                        // When userData is missing or not an array, the entry keeps the parent
                        // queId and queType and goes through the single-question branches below.
                        // isPaper stays false there, so getUserAnswer is sent.
                        if (!(body.opt("userData") instanceof JSONArray)) {
                            answer.addProperty("queId", paperNewQuestionBundle.queId);
                            answer.addProperty("queType", paperNewQuestionBundle.queType);
                            isPaper = false;
                        } else {
                            JSONArray userDataArray = body.optJSONArray("userData");
                            // Remembered outside the try block: on a whole-paper submit, the
                            // compound fill step compares it with the number of child tasks.
                            length = userDataArray == null ? 0 : userDataArray.length();
                            if (userDataArray != null && userDataArray.length() > 0) {
                                int score = 0;

                                for (int j = 0; j < userDataArray.length(); j++) {
                                    answer2 = new JsonObject();
                                    fKey = "";

                                    JSONObject jsonObject1 = userDataArray.optJSONObject(j);
                                    // Null items in userData are skipped entirely. Their ids are
                                    // not added to subQueIds, so the compound fill step can add
                                    // placeholders for them.
                                    if (jsonObject1 != null) {
                                        fKey = jsonObject1.optString("queId", "");
                                        String tempData = jsonObject1.optString("data", "");
                                        answer2.addProperty("queId", fKey);
                                        subQueIds.add(fKey);
                                        // queType is taken from childTasks by position j, so it is
                                        // only right when userData is in the same order as
                                        // childTasks. When childTasks is shorter than userData,
                                        // the entry has no queType.
                                        if (!paperNewQuestionBundle.childTasks.isEmpty() && paperNewQuestionBundle.childTasks.size() > j) {
                                            answer2.addProperty("queType", paperNewQuestionBundle.childTasks.get(j).queType);
                                        }

                                        // Every sub-entry first gets the parent bundle's score.
                                        // realScore is -1 unless a matching item in extra
                                        // overrides both values below.
                                        if (paperNewQuestionBundle.userAnswerBundle != null) {
                                            answer2.addProperty("answer", tempData);
                                            answer2.addProperty("score", paperNewQuestionBundle.userAnswerBundle.score);
                                            answer2.addProperty("realScore", -1);
                                            score += paperNewQuestionBundle.userAnswerBundle.score;

                                            // extra is read as an array of arrays. Elements that
                                            // are not arrays are skipped, and each inner array is
                                            // searched for items whose queId equals this
                                            // sub-question's id.
                                            if (body.opt("extra") instanceof JSONArray) {
                                                JSONArray extraJSONArray = body.optJSONArray("extra");
                                                if (extraJSONArray != null && extraJSONArray.length() > 0) {
                                                    for (int l = 0; l < extraJSONArray.length(); l++) {
                                                        Object extraObj = extraJSONArray.get(l);
                                                        if (!(extraObj instanceof JSONArray)) {
                                                            continue;
                                                        }
                                                        JSONArray extraItem = extraJSONArray.optJSONArray(l);
                                                        if (extraItem != null && extraItem.length() > 0) {
                                                            for (int k = 0; k < extraItem.length(); k++) {
                                                                JSONObject extraQueItem = extraItem.optJSONObject(k);
                                                                // Example: fKey "q1" and an inner array holding
                                                                // {queId:"q1", score:50} set both score and
                                                                // realScore to 50. A matching item without a score
                                                                // gives -1 for both.
                                                                if (extraQueItem != null && fKey.equals(extraQueItem.optString("queId", "")) ) {

                                                                    answer2.addProperty("score", extraQueItem.optInt("score", -1));
                                                                    answer2.addProperty("realScore",extraQueItem.optInt("score", -1));

                                                                    extJson = new JsonObject();
                                                                    // blankArray is built from the whole inner array,
                                                                    // not only the matching item. It is attached only
                                                                    // when the child at position j is blankFilling, but
                                                                    // the parent ids are added to ext for every type.
                                                                    JsonArray blankArray = getJSONArrayTo(extraItem);
                                                                    if (blankArray != null && paperNewQuestionBundle.childTasks.size() > j && paperNewQuestionBundle.childTasks.get(j).queType
                                                                            .equals("blankFilling")){
                                                                        extJson.addProperty("blankAnswer", blankArray.toString());
                                                                    }
                                                                    extJson.addProperty("parentQueId", paperNewQuestionBundle.queId);
                                                                    extJson.addProperty("parentQueType", paperNewQuestionBundle.queType);
                                                                    // addProperty and add replace existing keys, so if
                                                                    // several items match the same queId, the last one
                                                                    // decides score, realScore and ext.
                                                                    answer2.add("ext", extJson);
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        } else {
                                            // With no user answer on the parent bundle, every
                                            // sub-entry is sent as unanswered with -1 scores and
                                            // an empty answer, and extra is not read.
                                            answer2.addProperty("score", -1);
                                            answer2.addProperty("realScore", -1);
                                            answer2.addProperty("answer", "");
                                        }
                                        answerList.add(answer2);
                                    }
                                }

                                if (paperNewQuestionBundle.childTasks != null && paperNewQuestionBundle.childTasks.size() > 0) {
                                    int sumScore = paperNewQuestionBundle.childTasks.size() * 100;
                                }
                            }
                            // Reached even when userData is an empty array, so the parent's
                            // getUserAnswer is not sent for this bundle.
                            isPaper = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPaper = true;
                    }
                }

                if (paperNewQuestionBundle.queType.equals("compound") && paperNewQuestionBundle.childTasks != null) {
                    // Placeholders for missing child questions are only added on a whole-paper
                    // submit; a single-question submit sends only what was answered.
                    if (isCommitAll) {
                        // fill in empty answers for child questions that were not answered
                        if (body == null || paperNewQuestionBundle.childTasks.size() != length) {
                            for (int k = 0; k < paperNewQuestionBundle.childTasks.size(); k++) {
                                if (!subQueIds.contains(paperNewQuestionBundle.childTasks.get(k).queId)) {
                                    answer2 = new JsonObject();
                                    answer2.addProperty("queId", paperNewQuestionBundle.childTasks.get(k).queId);
                                    answer2.addProperty("queType", paperNewQuestionBundle.childTasks.get(k).queType);
                                    answer2.addProperty("answer", "");
                                    answer2.addProperty("score", -1);
                                    answer2.addProperty("realScore", -1);
                                    extJson = new JsonObject();
                                    extJson.addProperty("parentQueId", paperNewQuestionBundle.queId);
                                    extJson.addProperty("parentQueType", paperNewQuestionBundle.queType);
                                    answer2.add("ext", extJson);
                                    answerList.add(answer2);
                                }
                            }
                        }
                        // Set for every compound bundle on a whole-paper submit, whether or not
                        // placeholders were added, so getUserAnswer is not sent for it.
                        isPaper = true;
                    }
                }
            }

            // Subjective questions always start as unanswered with realScore 0, whatever
            // userAnswerBundle holds. For a new paper bundle, the answers are read from
            // userData.data, which must be a JSON array string.
            if (TextUtils.equals(questionBundle.queType, "subjective")) {
                answer.addProperty("score", -1);
                answer.addProperty("realScore", 0);
                answer.addProperty("answer", "");
                answer.add("answers", new JsonArray());
                if (questionBundle instanceof PaperNewQuestionBundle) {
                    JsonArray answersArray = new JsonArray();
                    paperNewQuestionBundle = (PaperNewQuestionBundle) questionBundle;
                    body = paperNewQuestionBundle.getPaperAnswer();
                    if (body != null) {
                        jsonObject = body.optJSONObject("userData");
                        if (jsonObject != null) {
                            String data = jsonObject.optString("data");
                            jsonArray = null;
                            try {
                                // A data string that is not a JSON array only prints the
                                // exception; answers stays empty and score stays -1.
                                jsonArray = new JSONArray(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int l = 0; l < jsonArray.length(); l++) {
                                    answersArray.add(jsonArray.optString(l));
                                }
                                // Any non-empty array sets score to 100, whatever its contents;
                                // each element is sent as a string.
                                answer.addProperty("score", 100);
                                answer.add("answers", answersArray);
                            }
                        }
                    }
                }
            } else if (questionBundle.userAnswerBundle == null) {
                // A non-subjective bundle with no user answer is sent as unanswered.
                answer.addProperty("score", -1);
                answer.addProperty("realScore", -1);
                answer.addProperty("answer", "");
            } else {

                // Compound bundles get no score here; their scores live in the sub-entries.
                if (!questionBundle.queType.equals("compound")) {
                    answer.addProperty("score", questionBundle.userAnswerBundle.score);
                }
                // Example: a compound paper bundle whose userData was an array still has an empty
                // answer object here. It skips realScore, isPaper blocks the answer text, and the
                // empty object is dropped below, so only its sub-entries are sent.
                if(answer.size() > 0) {
                    answer.addProperty("realScore", questionBundle.userAnswerBundle.realScore);
                }
                // isPaper is set only by this question's own paper handling. While it is
                // true, getUserAnswer is not sent for this entry.
                if (!isPaper) {
                    answer.addProperty("answer", questionBundle.getUserAnswer());
                }
                // For spellTheWord and blankFilling types, this adds the paper's extra array as
                // ext.blankAnswer on the parent entry.
                if (questionBundle instanceof PaperQuestionBundle) {
                    setPaperBlankExtra((PaperQuestionBundle)questionBundle, answer);
                }
                if (questionBundle instanceof PaperNewQuestionBundle) {
                    setNewPaperBlankExtra((PaperNewQuestionBundle)questionBundle, answer);
                }

            }

            // The bundle's own queId is filled in only when the entry is non-empty and the
            // userData fallback did not already set one.
            if (answer.size() > 0 && !answer.has("queId") && answer.get("queId") == null) {
                answer.addProperty("queId", questionBundle.queId);
            }
            if (answer.size() > 0 && !answer.has("queType") && answer.get("queType") == null) {
                answer.addProperty("queType", questionBundle.queType);
            }
            // Empty answer objects are never sent; this is how parent entries that are fully
            // covered by sub-entries disappear.
            if (answer.size() > 0) {
                answerList.add(answer);
            }
            if (questionBundle.isRight) {
                rightCount++;
            }
        }
        answerBody = new JsonObject();
        // The timestamp comes from SyncTimerManager, not directly from the device clock.
        answerBody.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        answerBody.addProperty("actId", actId);
        answerBody.addProperty("actTempId", actTempId);
        // A whole-paper submit sends 0 and a single-question submit sends 1.
        answerBody.addProperty("isCommitAll", !isCommitAll ? 1 : 0);
        answerBody.add("answerList", answerList);
        // Example: 3 of 5 bundles right gives 0.6, which counts as "right"; 2 of 5 gives 0.4,
        // which is "wrong".
        boolean isCorrect1 = ((double) rightCount / (double) list.size() >= 0.6);
        // mExt must be non-null. The caller's object is changed in place and embedded in the body.
        if (AppGlobal.getInstance().isExamCourse() && InteractEventType.QUESTION_ONLINE_EXAM.getType().equals(interactVersion.type.getType())) {
            mExt.addProperty("excitationDesc", "");
        } else {
            mExt.addProperty("excitationDesc", isCorrect1 ? "right" : "wrong");
        }
        answerBody.add("ext", mExt);

        // The body is stored as a serialized string, not a nested object, which is why processMsg
        // has to parse it and write it back.
        content = new JsonObject();
        content.addProperty("type", interactVersion.type.getType());
        content.addProperty("parentType", "interaction");
        // One trace id is shared by the socket send, the HTTP fallback and both tracking calls, so
        // they can be linked.
        String onlineTraceId = IDGeneratorUtil.getUniqueId();
        content.addProperty("online_trace_id", onlineTraceId);
        content.addProperty("module", "ANSWER");
        content.addProperty("command", "ANSWER");
        content.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        content.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        content.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        content.addProperty("body", answerBody.toString());

        msg = new JsonObject();
        JsonObject from = new JsonObject();
        from.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        from.addProperty("fromRole", "1");
        from.addProperty("to", "*");
        // Example: tutorId "t1" and liveId "L9" give channelId "t1_L9".
        from.addProperty("channelId",
                AppGlobal.getInstance().getmTeacherInfo().tutorId + "_" +
                        AppGlobal.getInstance().getmLiveInfo().liveId);
        from.addProperty("channelType", 2);
        from.addProperty("source", OnlineApplication.TERMINAL);

        from.add("content", content);
        msg.addProperty("topic", "interaction_up");
        msg.addProperty("tag", "ANSWER");
        msg.add("body", from);
        // These final references are captured by the callbacks below; the same envelope object
        // later goes to httpCommit and addQueue.
        JsonObject finalMsg = msg;
        String finalOnlineTraceId = onlineTraceId;
        // Runs before logging and sending, so the logged and sent envelope already carries
        // uploadType 0 for QUESTION_EXAM. addQueue later overwrites it with 1 on the same object.
        processMsg(interactVersion.type.getType(), finalMsg, false);

        AliyunLogManager.logger()
                .addMainModule("QuestionPomeloLogic")
                .addSubModule("sendMessage")
                .addObjContent(finalMsg.toString())
                .log();

        LogUtil.d(TAG, ()-> "commit() : list = " + list + ", list.size() = " + list.size());
        LogUtil.d(TAG, ()-> "commit() : actId = " + actId + "; actTempId = " + actTempId + "; interactVersion = " + interactVersion + "; mExt = " + mExt);
        LogUtil.d(TAG, ()-> "commit() : TutorPomeloManager.getInstance().postInteractMessage() : msg = " + finalMsg);
        LogUtil.e("InteractAnswerPomeloLogic", () -> "commitmsg===" + finalMsg.toString());
        // Exactly one of the two callback methods decides whether the HTTP fallback runs.
        TutorPomeloManager.getInstance().postInteractMessage(finalMsg, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                // Stays -1000 when the body or its code cannot be read, which routes the message
                // to HTTP.
                int errCode = -1000;
                try {
                    JSONObject bodyJson = message.getBodyJson();
                    errCode = bodyJson.getInt("code");

                    AliyunLogManager.logger()
                            .addMainModule("QuestionGamePresenter")
                            .addSubModule("sendMessage")
                            .addObjContent(bodyJson)
                            .log();
                } catch (Exception e) {
                    errCode = -1000;
                    e.printStackTrace();
                }

                // Only a non-200 response takes the else branch and is posted again over HTTP.
                if (errCode == SEND_SUCCESS) {
                    // On the socket success path the callback may be null; success is reported
                    // only when one is given.
                    if (callBack != null) {
                        callBack.onSendSuccess();
                    }
                    // More than one bundle is treated as a whole-paper submit. Single-question
                    // messages queued for this actId are removed so they are not uploaded later.
                    if (list.size() > 1){
                        LogUtil.e(TAG, ()-> "整卷提交成功，移除异步提交队列里面该互动的单题提交消息 - 互动id：" + actId);
                        AliyunLogManager.logger()
                                .addMainModule(TAG)
                                .addSubModule("commit")
                                .addObjContent("整卷提交成功，移除异步提交队列里面该互动的单题提交消息 - 互动id：" + actId)
                                .log();
                        AsyncUploadAnswerManager.getInstance().removeSingleMsg(actId);
                    }
                } else {
                    // The callback is not called here; httpCommit reports the outcome.
                    httpCommit(list, actId, interactVersion, finalMsg, finalOnlineTraceId, callBack);
                }
                LogUtil.e(TAG, () -> "直播上报SUBMIT_ANSWER事件-2");
                //直播交互全链路-提交答案
                InteractUtility.trackFullLinkSubmitAnswer(true, actId, interactVersion.type.getType(), finalOnlineTraceId, finalMsg.toString());
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                // A connection error goes straight to HTTP with the same envelope and trace id.
                httpCommit(list, actId, interactVersion, finalMsg, finalOnlineTraceId, callBack);
                //直播交互全链路-提交答案
                InteractUtility.trackFullLinkSubmitAnswer(false, actId, interactVersion.type.getType(), finalOnlineTraceId, finalMsg.toString());

            }
        });
    }

    /**
     * Converts each element of an org.json array into a Gson object with index, answer and score.
     * A missing index or score becomes 0 and a missing answer becomes an empty string. An element
     * that is not an object makes getJSONObject throw, and the method then returns null instead of
     * a partial array.
     */
    public static JsonArray getJSONArrayTo(JSONArray curJSONArray){
        try {
            JsonArray childAnsArr = new JsonArray();
            for (int p = 0; p < curJSONArray.length(); p++) {
                int index = curJSONArray.getJSONObject(p).optInt("index");
                String answer = curJSONArray.getJSONObject(p).optString("answer", "");
                int score = curJSONArray.getJSONObject(p).optInt("score");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("index", index);
                jsonObject.addProperty("answer", answer);
                jsonObject.addProperty("score", score);
                childAnsArr.add(jsonObject);
            }
            return childAnsArr;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 消息体增加 uploadType
     *
     * @param type       互动类型
     * @param msg        上报的消息体
     * @param isAsupload 是否异步上报到延迟队列
     */
    public static void processMsg(String type, JsonObject msg, boolean isAsupload) {
        // Only QUESTION_EXAM messages are changed. Every other type, or an envelope without body
        // or content, is left as it is.
        if (msg == null) {
            return;
        }
        if (!TextUtils.equals(type, InteractEventType.QUESTION_EXAM.getType())) {
            return;
        }
        JsonObject jsonObjectBody = (JsonObject) msg.get("body");
        if (jsonObjectBody == null) {
            return;
        }
        JsonObject content = (JsonObject) jsonObjectBody.get("content");
        if (content == null) {
            return;
        }
        // content.body must be a JSON string holding an object. It is parsed so that uploadType
        // can be added, then written back as a new string.
        String body = content.get("body").getAsString();
        JsonParser parser = new JsonParser();
        JsonObject answerJson = parser.parse(body).getAsJsonObject();
        if (answerJson == null) {
            return;
        }
        if (isAsupload) {
            answerJson.addProperty("uploadType", 1);
        } else {
            answerJson.addProperty("uploadType", 0);
        }
        // Replaces the string in the caller's content object, so the caller's msg is changed in
        // place and nothing is returned.
        content.addProperty("body", answerJson.toString());
    }

    /**
     * onSendSuccess follows a socket code of 200 or any HTTP response. onSendError is only called
     * with SEND_TIME_OUT when the HTTP request fails.
     */
    public interface CallBack {
        void onSendSuccess();

        void onSendError(int code);
    }

    /**
     * QUESTION_EXAM messages are always queued. QUESTION_CHALLENGE and QUESTION_ONLINE_TEST
     * messages are queued only when their version is not "0.0". All other types are dropped after
     * an HTTP failure.
     */
    private static void addQueue(InteractVersion interactVersion, JsonObject jsonObject) {

        if ( TextUtils.equals(interactVersion.type.getType(), InteractEventType.QUESTION_EXAM.getType())) {
            // Stamps uploadType 1 on the envelope before storing it, replacing the 0 written
            // during the first send.
            processMsg(interactVersion.type.getType(), jsonObject, true);
            //将上报存储到异步上报队列中
            AsyncUploadAnswerManager.getInstance().addAsyncMessage(jsonObject);
        } else if (TextUtils.equals(interactVersion.type.getType(), InteractEventType.QUESTION_CHALLENGE.getType()) ||
                TextUtils.equals(interactVersion.type.getType(), InteractEventType.QUESTION_ONLINE_TEST.getType())) {
            if (!TextUtils.equals(interactVersion.version, "0.0")) {
                processMsg(interactVersion.type.getType(), jsonObject, true);
                //将上报存储到异步上报队列中
                AsyncUploadAnswerManager.getInstance().addAsyncMessage(jsonObject);
            }
        }
    }

    /**
     * Copies the paper answer's extra array into ext.blankAnswer as a string, replacing any ext
     * already on the entry. A missing paper answer or extra key is caught, and the entry then gets
     * no ext.
     */
    public static void setPaperBlankExtra(PaperQuestionBundle paperQuestionBundle, JsonObject answerJson) {
        if (TextUtils.equals(paperQuestionBundle.queType, "spellTheWord") || TextUtils.equals(paperQuestionBundle.queType, "blankFilling")) {
            try {
                JSONObject jsonObject = paperQuestionBundle.getPaperAnswer();
                JSONArray jsonArray = jsonObject.getJSONArray("extra");
                JsonParser parser = new JsonParser();
                JsonArray asJsonArray = parser.parse(jsonArray.toString()).getAsJsonArray();
                JsonObject extJson = new JsonObject();
                extJson.addProperty("blankAnswer", asJsonArray.toString());
                answerJson.add("ext", extJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as setPaperBlankExtra but for PaperNewQuestionBundle; in commit it only affects the
     * parent entry, not the sub-entries built from userData.
     */
    public static void setNewPaperBlankExtra(PaperNewQuestionBundle paperQuestionBundle, JsonObject answerJson) {
        if (TextUtils.equals(paperQuestionBundle.queType, "spellTheWord") || TextUtils.equals(paperQuestionBundle.queType, "blankFilling")) {
            try {
                JSONObject jsonObject = paperQuestionBundle.getPaperAnswer();
                JSONArray jsonArray = jsonObject.getJSONArray("extra");
                JsonParser parser = new JsonParser();
                JsonArray asJsonArray = parser.parse(jsonArray.toString()).getAsJsonArray();
                JsonObject extJson = new JsonObject();
                extJson.addProperty("blankAnswer", asJsonArray.toString());
                answerJson.add("ext", extJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any HTTP response is treated as success, whatever its contents. Any error is reported as
     * SEND_TIME_OUT and then passed to addQueue. msg is the whole envelope; only its body.content
     * is posted over HTTP, while the queue keeps the envelope.
     */
    public static void httpCommit(List<BaseQuestionBundle> list,
                                  String actId,
                                  InteractVersion interactVersion, JsonObject msg, String onlineTraceId, CallBack callBack) {
        // The envelope must contain body.content as objects; only that content object is posted,
        // carrying the serialized answer body and the ids.
        JsonObject content = msg.getAsJsonObject("body").getAsJsonObject("content");
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().sendPomeloAnswerMsg(content),
                        new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Queue removal for whole-paper submits runs inside the callback
                                // check, so it only happens when a callback was given.
                                if (callBack != null) {
                                    callBack.onSendSuccess();
                                    if (list.size() > 1){
                                        LogUtil.e(TAG, ()-> "整卷提交成功，移除异步提交队列里面该互动的单题提交消息 - 互动id：" + actId);
                                        AliyunLogManager.logger()
                                                .addMainModule(TAG)
                                                .addSubModule("commit")
                                                .addObjContent("整卷提交成功，移除异步提交队列里面该互动的单题提交消息 - 互动id：" + actId)
                                                .log();
                                        AsyncUploadAnswerManager.getInstance().removeSingleMsg(actId);
                                    }
                                }
                                LogUtil.e(TAG, () -> "直播上报SUBMIT_ANSWER事件-2-2");
                                //直播交互全链路-提交答案
                                InteractUtility.trackFullLinkSubmitAnswer(true, actId, interactVersion.type.getType(), onlineTraceId, content.toString());

                            }

                            @Override
                            public void onErr(Throwable t) {
                                if (callBack != null) {
                                    callBack.onSendError(SEND_TIME_OUT);
                                }
                                // The whole envelope, not only its content, is handed on so that
                                // the async queue can resend it later under addQueue's type rules.
                                addQueue(interactVersion, msg);
                            }
                        });

    }
}
