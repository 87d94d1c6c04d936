/*
 * Measures answering progress and reports submission results. The two getAnswerNum overloads build
 * an "answered/total" string, one from a saved session and one from live bundles. The tracking
 * methods tally right, wrong and unanswered questions, either from bundles or from a parsed submit
 * message, and pass the counts to QuestionTrackLogic. commitIsInQueue looks in the
 * AsyncUploadAnswerManager upload queue for a pending commit with a given activity id.
 */
package com.garrora.xol.newclass.interact.question.model.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.track.QuestionTrackLogic.QuestionType;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.interact.asyncpost.model.AllCommitBean;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuestionUtils {


    /**
     * 是否全部答题
     *
     * @param list
     * @return
     */
    public static boolean isAllAnswer(List<BaseQuestionBundle> list) {
        // An empty list counts as fully answered and returns true.
        for (BaseQuestionBundle bundle : list) {
            if (!bundle.isAnswer()) {
                return false;
            }
        }
        return true;
    }


    //答题是否全部
    public static String getAnswerNum(RevertAnswerStateMode recoverAnswerStateMode) {
        // A record counts as answered when its "answer" is non-empty, so 3 such records out of 5
        // give "3/5"; a null state throws here.
        List<Map> recoverQueList = recoverAnswerStateMode.queList;

        // An empty or missing queue returns "" rather than "0/0".
        if (recoverQueList == null || recoverQueList.size() == 0) {
            return "";
        }
        int answerInt = 0;
        for (int i = 0; i < recoverQueList.size(); i++) {
            String answer = (String) recoverQueList.get(i).get("answer");
            if (!TextUtils.isEmpty(answer)) {
                answerInt = answerInt + 1;
            }
        }

        return answerInt + "/" + recoverQueList.size();
    }

    //答题是否全部----------新
    public static String getAnswerNum(List<BaseQuestionBundle> list) {

        // Like the overload above, an empty or null list gives "", and otherwise answered is
        // judged by isAnswer().
        if (list == null || list.size() == 0) {
            return "";
        }
        int answerInt = 0;
        for (BaseQuestionBundle b : list
                ) {

            if (b.isAnswer()) {
                answerInt = answerInt + 1;
            }
        }

        return answerInt + "/" + list.size();
    }


    /**
     * @param jsonObject
     */
    public static void trackCommitAllSuccessParseMessage(JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        //拆结构轨道拼接
        JsonObject body = (JsonObject) jsonObject.get("body");
        int rightQueImteNumber = 0;
        int wrongQueImteNumber = 0;
        int unAnswerQueImteNumber = 0;
        String actId = null;
        String actType = null;
        if (body != null) {
            JsonObject content = (JsonObject) body.get("content");
            if (content != null) {
                actType = content.get("type").getAsString();
                String bodyjson = content.get("body").getAsString();
                JsonObject bodyObject = new JsonParser().parse(bodyjson).getAsJsonObject();
                if (bodyObject != null) {
                    actId = bodyObject.get("actId").getAsString();
                    JsonArray answerList = bodyObject.get("answerList").getAsJsonArray();
                    if (answerList != null && answerList.size() > 0) {
                        for (JsonElement element : answerList
                                ) {
                            JsonObject answerItem = element.getAsJsonObject();
                            // -1 is unanswered, 0 is wrong, and any other score counts as right,
                            // so 50 is tallied as right here.
                            int queScore = answerItem.get("score").getAsInt();
                            if (queScore == -1) {//未答
                                unAnswerQueImteNumber = unAnswerQueImteNumber + 1;
                            } else if (queScore == 0) {//错题
                                wrongQueImteNumber = wrongQueImteNumber + 1;
                            } else {//正确
                                rightQueImteNumber = rightQueImteNumber + 1;
                            }
                        }
                    }
                }
            }
        }

        // An unknown or missing activity type reaches the tracker as a null QuestionType, while
        // the counts are still sent.
        QuestionType questionType = parseType(actType);


        QuestionTrackLogic.testSubmitSuccess(questionType
                , actId, rightQueImteNumber, wrongQueImteNumber, unAnswerQueImteNumber);
    }


    private static QuestionType parseType(String type) {
        if (type == null) {
            return null;
        }
        // Only these five type strings map to a QuestionType, and every other string returns null.
        switch (type) {
            case "battle":
                return QuestionType.BATTLE;
            case "challenge":
                return QuestionType.CHALLENGESINGLE;
            case "quickReviewing":
                return QuestionType.WARMUP;
            case "practiceOnlineTest":
                return QuestionType.ONLINETEST;
            case "exam":
                return QuestionType.EXAM;
        }
        return null;
    }

    /**
     * @param mList
     * @param paperType
     * @param actId
     */
    public static void trackCommitSuccess(List<BaseQuestionBundle> mList, String actId, QuestionType paperType) {
        int rightQueImteNumber = 0;
        int wrongQueImteNumber = 0;
        int unAnswerQueImteNumber = 0;
        for (BaseQuestionBundle bundle : mList
                ) {
            // isRight is consulted only for answered bundles, so an unanswered bundle always
            // counts as unanswered.
            if (bundle.isAnswer()) {
                if (bundle.isRight) {
                    rightQueImteNumber = rightQueImteNumber + 1;
                } else {
                    wrongQueImteNumber = wrongQueImteNumber + 1;
                }
            } else {
                unAnswerQueImteNumber = unAnswerQueImteNumber + 1;
            }
        }
        QuestionTrackLogic.testSubmitSuccess(paperType, actId, rightQueImteNumber, wrongQueImteNumber, unAnswerQueImteNumber);
    }

    /**
     * 连答都没有答的时候不调用
     *
     * @param mList
     * @param paperType
     */
    public static void trackTestFinish(List<BaseQuestionBundle> mList, String actId, QuestionType paperType) {
        // The finish event is sent only when at least one bundle is answered.
        boolean hasAnswer = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isAnswer()) {
                hasAnswer = true;
                break;
            }
        }
        if (hasAnswer) {
            QuestionTrackLogic.testFinish(paperType, actId);
        }
    }

    /**
     * 答案是否还在队列中上传
     *
     * @param actId
     * @return
     */
    public static boolean commitIsInQueue(String actId) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed by the
        // uploader meanwhile cause no ConcurrentModificationException.
        CopyOnWriteArrayList<AllCommitBean> copyOnWriteArrayList
                = AsyncUploadAnswerManager.getInstance().getAllCommitList();

        if (copyOnWriteArrayList == null || copyOnWriteArrayList.size() == 0) {
            //队列里面都没有,不存在
            return false;
        }
        for (AllCommitBean bean : copyOnWriteArrayList
                ) {
            // TextUtils.equals treats two nulls as equal, so a null actId matches a queued bean
            // whose actId is also null.
            if (TextUtils.equals(bean.actId, actId)) {
                return true;
            }
        }
        return false;

    }


}
