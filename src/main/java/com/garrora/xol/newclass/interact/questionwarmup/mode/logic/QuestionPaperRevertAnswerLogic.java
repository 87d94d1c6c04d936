/*
 * Restores saved answer state from a raw interaction map onto question bundles.
 * getRevertAnswerStateMode turns the map into a RevertAnswerStateMode, or null if parsing fails.
 * Its queList then feeds one of two restore paths: setRevertAnswerEndQuestion for the observer, or
 * setRevertAnswerQuestion for a participant. Both paths find each bundle's record by queId with
 * getAnswerQuestion. revertPaperAnswer then parses the score and builds the answer JSON, adding
 * blank-answer extras for spelling and fill-in questions, and stores it on the bundle.
 */
package com.garrora.xol.newclass.interact.questionwarmup.mode.logic;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionPaperRevertAnswerLogic {

    /**
     * Every field is read with a hard cast or unboxing, so a missing key or an unexpected type
     * throws. The catch logs the message and returns null, so callers must null-check the result.
     */
    public static RevertAnswerStateMode getRevertAnswerStateMode(Map map) {
        try {
            RevertAnswerStateMode revertAnswerStateMode = new RevertAnswerStateMode();
            // The value must be a Double, so 12345.0 becomes 12345L; a Long or Integer value
            // throws ClassCastException here.
            revertAnswerStateMode.actStartTime = (long) (double) map.get("actStartTime");
            // 有可能是double 也有可能是String
            Object commitAll = map.get("commitAllTime");
            // If commitAllTime is absent or of any other type, no branch runs and the field is
            // left unassigned.
            if (commitAll instanceof String) {
                revertAnswerStateMode.commitAllTime = Long.parseLong((String) commitAll);
            } else if (commitAll instanceof Double) {
                double keyValue = (double) commitAll;
                revertAnswerStateMode.commitAllTime = (long) keyValue;
            }
            // double 是不是提交
            double isCommitAllTime = (double) map.get("isCommitAll");
            revertAnswerStateMode.isCommitAll = (int) isCommitAllTime;
            double isCommitTime = (double) map.get("isCommit");
            revertAnswerStateMode.isCommit = (int) isCommitTime;
            Object timestamp = map.get("timestamp");
            // Unlike the other numeric fields, any Number subtype is accepted here.
            long timestampValue = ((Number) timestamp).longValue();
            revertAnswerStateMode.timestamp = timestampValue;
            // answerTime must be a numeric String; null or text such as "abc" throws, and the
            // whole parse returns null.
            String answerTime = (String) map.get("answerTime");
            revertAnswerStateMode.answerTime = Integer.parseInt(answerTime);
            // 总答题时间
            revertAnswerStateMode.actTime = (int) (double) map.get("actTime");

            // The cast is unchecked; element types are only checked later, when getAnswerQuestion
            // reads "queId".
            List<Map> queList = (List<Map>) map.get("queList");
            revertAnswerStateMode.queList = queList;

            List<String> queIds = (List<String>) map.get("queIds");
            // 恢复当前参与答题字段
            Object recorerQueIdSteing = map.get("recorerQueId");
            // A numeric recorerQueId becomes "-1", so setRevertAnswerQuestion keeps index 0 unless
            // some bundle's queId is "-1".
            if (recorerQueIdSteing instanceof Double) {
                revertAnswerStateMode.recorerQueId = "-1";
            } else {
                revertAnswerStateMode.recorerQueId = (String) recorerQueIdSteing;
            }
            revertAnswerStateMode.queIds = queIds;

            revertAnswerStateMode.actTempId = (String) map.get("actTempId");
            revertAnswerStateMode.queSource = (String) map.get("queSource");
            revertAnswerStateMode.actId = (String) map.get("actId");

            // 拓展
            Map extMap = (Map) map.get("actExt");
            revertAnswerStateMode.ext = extMap;
            return revertAnswerStateMode;
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("QuestionPaperRevertAnswerLogic")
                    .addSubModule("getRevertAnswerStateMode")
                    .addContent(e.getMessage())
                    .log();
            return null;
        }
    }

    /**
     * 恢复观察者答题
     */
    public static boolean setRevertAnswerEndQuestion(List<BaseQuestionBundle> questionBundles, RevertAnswerStateMode revertAnswerStateMode) {
        // Bundles that are not PaperQuestionBundle are skipped. Each paper bundle is switched to
        // show its analysis before its answer is restored.
        List<Map> queList = revertAnswerStateMode.queList;
        for (BaseQuestionBundle baseQuestionBundle : questionBundles) {
            if (baseQuestionBundle instanceof PaperQuestionBundle) {
                PaperQuestionBundle paperQuestionBundle = (PaperQuestionBundle) baseQuestionBundle;
                paperQuestionBundle.isShowAnalysis = true;
                Map question = getAnswerQuestion(baseQuestionBundle, queList);
                // Stops at the first failed restore: earlier bundles stay modified and later ones
                // are left untouched.
                if (!revertPaperAnswer(paperQuestionBundle, question)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 恢复参与者答题 return 返回当前做到哪一道题目
     */
    public static int setRevertAnswerQuestion(List<BaseQuestionBundle> questionBundles, RevertAnswerStateMode revertAnswerStateMode) {
        List<Map> queList = revertAnswerStateMode.queList;
        // Stays 0 when no queId matches; if several bundles match, the last one wins.
        int recoreIndex = 0;
        for (int i = 0; i < questionBundles.size(); i++) {
            BaseQuestionBundle baseQuestionBundle = questionBundles.get(i);
            if (TextUtils.equals(baseQuestionBundle.queId, revertAnswerStateMode.recorerQueId)) {
                recoreIndex = i;
            }
            if (baseQuestionBundle instanceof PaperQuestionBundle) {
                PaperQuestionBundle paperQuestionBundle = (PaperQuestionBundle) baseQuestionBundle;
                Map question = getAnswerQuestion(baseQuestionBundle, queList);
                // The result is ignored here, so one failed question does not stop the remaining
                // restores.
                revertPaperAnswer(paperQuestionBundle, question);
            }
        }
        return recoreIndex;
    }

    /**
     * 从答题记录中查找与题目 queId 对应的答案
     */
    private static Map getAnswerQuestion(BaseQuestionBundle baseQuestionBundle, List<Map> question) {
        // A null list means no record, and revertPaperAnswer treats that as success with nothing
        // restored.
        if (question == null) {
            return null;
        }
        // A null entry or a non-String queId throws, and the catch ends the search early with
        // null.
        try {
            for (int i = 0; i < question.size(); i++) {
                Map map = question.get(i);
                String queId = (String) map.get("queId");
                // The first record with an equal queId is returned; later duplicates are never
                // reached.
                if (TextUtils.equals(baseQuestionBundle.queId, queId)) {
                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean revertPaperAnswer(PaperQuestionBundle paperQuestionBundle, Map question) {
        if (question == null) {
            // A question with no saved record counts as success and keeps its current state.
            return true; // 当前 que 未找到答案
        }
        try {
            String answer = (String) question.get("answer");
            // 可能是 String 也可能是数字
            Object scoreObj = question.get("score");
            Object realScoreObj = question.get("realScore");
            int score = 0;
            int realScore = 0;
            // Accepts "100" or 100.0, both giving 100; a missing or other-typed score stays 0.
            if (scoreObj instanceof String) {
                score = Integer.parseInt((String) scoreObj);
            } else if (scoreObj instanceof Number) {
                score = ((Number) scoreObj).intValue();
            }
            if (realScoreObj instanceof String) {
                realScore = Integer.parseInt((String) realScoreObj);
            } else if (realScoreObj instanceof Number) {
                realScore = ((Number) realScoreObj).intValue();
            }

            // 恢复状态
            JSONObject answerObj = new JSONObject();
            // 用户答案
            answerObj.put("userData", answer);
            // Only these two question types carry blank-answer extras; all other types get
            // userData alone.
            if (TextUtils.equals(paperQuestionBundle.queType, "spellTheWord")
                    || TextUtils.equals(paperQuestionBundle.queType, "blankFilling")) {
                revertPaperExtra(answerObj, question);
            }
            paperQuestionBundle.userAnswerBundle = new UserAnswerBundle();
            // Only an exact 100 counts as right. A score of -1 marks the question as unanswered,
            // so a record with score -1 gives isRight false and isAnwserData false, while 0 gives
            // answered but wrong.
            paperQuestionBundle.isRight = (score == 100);
            paperQuestionBundle.userAnswerBundle.score = score;
            // Put before setPaperAnswer so the flag is part of the object handed to the bundle.
            answerObj.put("isAnwserData", score != -1);
            paperQuestionBundle.setPaperAnswer(answerObj);
            paperQuestionBundle.userAnswerBundle.realScore = realScore;
        } catch (Exception e) {
            e.printStackTrace();
            AliyunLogManager.logger().addMainModule("QuestionPaperRevertAnswerLogic")
                    .addSubModule("setRevertAnswerEndQuestion")
                    .addObjContent("恢复答题错误").log();
            return false;
        }
        return true;
    }

    /**
     * extra 不同对象
     */
    private static void revertPaperExtra(JSONObject paperAnswerObj, Map question) {
        try {
            // Expects "ext" to hold a map whose "blankAnswer" is a JSON array string such as
            // ["a","b"]. Any failure is swallowed, so the answer is still restored, just without
            // the "extra" key.
            Map map = (Map) question.get("ext");
            String blankAnswer = (String) map.get("blankAnswer");
            JSONArray array = new JSONArray(blankAnswer);
            paperAnswerObj.put("extra", array);
            LogUtil.d(() -> "revertPaperExtra:" + paperAnswerObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
