/*
 * Restores a saved answering session from a map of parsed JSON and writes the saved answers back
 * onto question bundles. getRevertAnswerStateMode turns the raw map into a RevertAnswerStateMode.
 * That result is then passed to setRevertAnswerQuestion, which finds the position to resume from,
 * and to RevertAnswerData, which matches saved entries to bundles by queId. RevertAnswerData sends
 * each bundle to revertPaperAnswer if it is a PaperQuestionBundle and to revertConfigAnswer
 * otherwise. In both paths, numbers that may arrive as Double or as text become ints through
 * safeDoubleToInt.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.SafeConvertUtil;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionRevertAnswerLogic {
    public static RevertAnswerStateMode getRevertAnswerStateMode(Map map){
        try {
            RevertAnswerStateMode revertAnswerStateMode = new RevertAnswerStateMode();
            // Each number is unboxed as Double and then narrowed, so a missing key or a non-Double
            // value throws, and the method returns null; callers must handle null.
            revertAnswerStateMode.actStartTime = (long) (double)map.get("actStartTime");
            revertAnswerStateMode.commitAllTime = (long) (double)map.get("commitAllTime");
            revertAnswerStateMode.timestamp = (long) (double)map.get("timestamp");
            revertAnswerStateMode.isCommitAll = (int) (double)map.get("isCommitAll");
            revertAnswerStateMode.isCommit = (int) (double)map.get("isCommit");
            // answerTime must be a String of integer text, unlike the other numeric fields.
            revertAnswerStateMode.answerTime = Integer.parseInt((String) map.get("answerTime"));
            revertAnswerStateMode.actTime =(int) (double) map.get("actTime");

            revertAnswerStateMode.queList = (List<Map>) map.get("queList");
            // String.valueOf turns a missing id into the text "null", which
            // setRevertAnswerQuestion will not match.
            revertAnswerStateMode.recorerQueId= String.valueOf(map.get("recorerQueId"));
            revertAnswerStateMode.queSource = (String) map.get("queSource");
            RevertAnswerStateMode.RivalInfo rivalInfo = revertAnswerStateMode.new RivalInfo();
            Map maprivalInfo = (Map) map.get("rivalInfo");
            // rivalInfo is attached only when the rival map exists and is non-empty; otherwise the
            // field keeps its default.
            if (maprivalInfo != null && maprivalInfo.size() > 0) {
                rivalInfo.rivalName = ((String) maprivalInfo.get("rivalName"));
                rivalInfo.rivalAvatar = ((String) maprivalInfo.get("rivalAvatar"));
                rivalInfo.isCommitAll = (int) (double) maprivalInfo.get("isCommitAll");
                rivalInfo.commitAllTime = (long) (double) maprivalInfo.get("commitAllTime");
                rivalInfo.queList = ((List<Map>) maprivalInfo.get("queList"));
                revertAnswerStateMode.rivalInfo = rivalInfo;
            }
            return revertAnswerStateMode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 设置本地答题的题目
     */
    public static int setRevertAnswerQuestion(List<BaseQuestionBundle> questionBundles, RevertAnswerStateMode revertAnswerStateMode) {
        // "0" means no question was recorded, and -1 is returned as a separate marker.
        if (TextUtils.equals("0",revertAnswerStateMode.recorerQueId)){
            return -1;
        }
        int currenPostion = 0;
        // The loop does not stop at a match, so the last matching question wins, and the result is
        // the index after it. With ids [a, b, c] and recorded b, it returns 2; with no match, it
        // returns 0.
        for (int i = 0; i < questionBundles.size(); i++) {
            if (TextUtils.equals(questionBundles.get(i).queId, revertAnswerStateMode.recorerQueId)) {
                currenPostion = i + 1;//当前的下标是应该从这个开始
            }
        }
        return currenPostion;
    }


    /**
     * Linear search that returns the first entry whose queId equals the bundle's; a null list, no
     * match or a cast failure gives null.
     */
    private static Map getAnswerQuestion(BaseQuestionBundle baseQuestionBundle, List<Map> list) {
        if (list == null) {
            return null;
        }
        try {
            for (int i = 0; i < list.size(); i++) {
                Map map = list.get(i);
                String queId = (String) map.get("queId");
                if (TextUtils.equals(baseQuestionBundle.queId, queId)) {
                    return map;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 答案数据回渲
     */
    public static void RevertAnswerData(List<BaseQuestionBundle> questionBundleList, RevertAnswerStateMode revertAnswerStateMode) {
        List<Map> queList = revertAnswerStateMode.queList;
        if(queList == null){
            return;
        }
        // Each bundle is handled on its own: a paper bundle with no saved entry receives a null
        // map and is left unchanged, and other bundles are only changed when an entry matches.
        if (questionBundleList.size() > 0) {
            for (int i = 0; i < questionBundleList.size(); i++) {//遍历题目数据
                if (questionBundleList.get(i) instanceof PaperQuestionBundle) {
                    revertPaperAnswer((PaperQuestionBundle) questionBundleList.get(i), getAnswerQuestion(questionBundleList.get(i), queList));
                } else {/**模拟试卷恢复答案*/
                    revertConfigAnswer(questionBundleList.get(i), queList);
                }
            }
        }
    }


    /**
     * 模拟试卷恢复答案
     */
    private static void revertConfigAnswer(BaseQuestionBundle questionBundle, List<Map> queList) {
        String queId;
        // Matching does not stop at the first hit, so a later entry with the same queId overwrites
        // the bundle's answer.
        for (int j = 0; j < queList.size(); j++) {
            queId = (String) queList.get(j).get("queId");
            if (TextUtils.equals(questionBundle.queId, queId)) {
                UserAnswerBundle userAnswerBundle = new UserAnswerBundle();
                userAnswerBundle.queId = queId;
                userAnswerBundle.realScore = safeDoubleToInt(queList.get(j).get("realScore"));
                userAnswerBundle.score = safeDoubleToInt(queList.get(j).get("score"));
                String queType = (String) queList.get(j).get("queType");
                List list = new ArrayList();
                String answer = (String) queList.get(j).get("answer");
                // A null queType ends the whole method, so later entries are skipped for this
                // bundle.
                if (queType == null) {
                    return;
                }
                // Answers become a list of lists. blankFilling parses the whole JSON array text;
                // sayItLoudly wraps the raw string as [[answer]]; a choice string "A,C" becomes
                // [["A","C"]]. Unknown types leave an empty list.
                switch (queType) {
                    case "blankFilling": {
                        list = GsonUtils.parseJsonArrayWithGson(answer, List.class);
                        break;
                    }
                    case "sayItLoudly": {
                        List listsay = new ArrayList();
                        listsay.add(answer);
                        list.add(listsay);
                        break;
                    }
                    case "multipleChoice":
                    case "singleChoice": {
                        List listchoice = new ArrayList();
                        // A null choice answer gives [[]] rather than throwing.
                        String[] arr = answer == null ? new String[0] : answer.split(",");
                        for (String str : arr) {
                            listchoice.add(str);
                        }
                        list.add(listchoice);
                        break;
                    }
                }
                userAnswerBundle.answer = list;
                questionBundle.userAnswerBundle = userAnswerBundle;
            }
        }

    }

    /**
     * 试卷库恢复答案
     */
    private static boolean revertPaperAnswer(PaperQuestionBundle paperQuestionBundle, Map map) {
        // A null map leaves the bundle untouched and still returns true; RevertAnswerData ignores
        // the return value.
        if (map != null) {
            try {
                String answer = (String) map.get("answer");
                int score = safeDoubleToInt(map.get("score"));
                int realScore = safeDoubleToInt(map.get("realScore"));

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userData", answer);
                // The blank-answer extra is added only for spellTheWord and blankFilling
                // questions.
                if (TextUtils.equals(paperQuestionBundle.queType, "spellTheWord") ||
                        TextUtils.equals(paperQuestionBundle.queType, "blankFilling")) {
                    revertPaperExtra(jsonObject, map);
                }
                paperQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                // Only a score of exactly 100 counts as right; 99 does not.
                paperQuestionBundle.isRight = score == 100;
                paperQuestionBundle.userAnswerBundle.score = score;

                // A score of -1 marks the question as unanswered, which matches the adapter's -1
                // check.
                jsonObject.put("isAnwserData",score != -1);

                paperQuestionBundle.setPaperAnswer(jsonObject);
                paperQuestionBundle.userAnswerBundle.realScore = realScore;
            } catch (Exception e) {
                // On failure, the error is logged and false is returned; any fields assigned
                // before the exception keep their new values.
                AliyunLogManager.logger().addMainModule("QuestionPaperRevertAnswerLogic").addSubModule("setRevertAnswerEndQuestion").
                        addObjContent("恢复答题错误").log();
                return false;
            }
        }
        return true;
    }

    /**
     * A Double is used directly; any other value goes through its string form with 0d as the
     * fallback. The cast truncates toward zero, so 99.7 becomes 99.
     */
    private static int safeDoubleToInt(Object object){
        double value=0;
        if(object instanceof Double){
            value=(double)object;
        }else{
            value=SafeConvertUtil.StrToDouble(String.valueOf(object),0d);
        }
        return (int) value;
    }

    /**
     * Expects an "ext" map whose blankAnswer is JSON array text; a missing ext or bad JSON is
     * caught, and no extra is added.
     */
    private static void revertPaperExtra(JSONObject jsonObject, Map map) {
        try {
            String blankAnswer = (String) ((Map) map.get("ext")).get("blankAnswer");
            jsonObject.put("extra", new JSONArray(blankAnswer));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
