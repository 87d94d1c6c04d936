/*
 * Restores a saved answering session onto a list of question bundles. getAnswerList pairs each
 * bundle with its saved record through getAnswerQuestion, then fills the user answer, score and
 * correctness in a shape that depends on the bundle's concrete class. getScore reads a score that
 * may arrive as a String or a Double. getPosition and dealAnswerTime work out where to resume,
 * either from the last recorded question id or from elapsed time measured against per-question
 * answer times. getQueTypeToNumType maps type strings to numeric codes; all methods are static,
 * share no state, and getAnswerList changes the bundles it is given in place.
 */
package com.garrora.xol.newclass.interact.question.model.logic;

import android.text.TextUtils;

import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.questiononlinetest.model.RevertQuesBean;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAnswerLogic {


    /**
     * @param recoverAnswerStateMode 恢复答题状态bean
     * @param list                   题目列表
     * @return 填充答案后的题目列表，列表为空时返回null
     */
    public static List<BaseQuestionBundle> getAnswerList(RevertAnswerStateMode recoverAnswerStateMode, List<BaseQuestionBundle> list) {

        // A null or empty list yields null rather than the list, so callers must null-check the
        // result.
        if (list == null || list.size() == 0) {
            return null;
        }

        // Without saved state the bundles are returned untouched, with no answers filled.
        if (recoverAnswerStateMode == null) {//没有答题记录的情况
            return list;
        }

        // queList may be null; getAnswerQuestion then returns null for every bundle and nothing is
        // filled.
        List<Map> recoverQueList = recoverAnswerStateMode.queList;
        for (BaseQuestionBundle bundle : list) {
            // Only the first matching record is used, so a later record with the same id is
            // ignored.
            Map map = getAnswerQuestion(bundle, recoverQueList);

            if (map == null) {
                //没有对应的答案
                continue;
            }

            // Only the first branch whose instanceof test passes runs, and a bundle matching none
            // of these classes is left as it was.
            if (bundle instanceof PaperQuestionBundle) {
                try {
                    // Each branch has its own try block, so a cast or parse failure is logged and
                    // the loop moves on to the next bundle, possibly leaving this one partly
                    // filled.
                    String answer = (String) map.get("answer");
                    int score = getScore(map, "score");
                    int realScore = getScore(map, "realScore");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userData", answer);

                    // For these two types, ext must be a map whose blankAnswer holds a JSON array
                    // string; otherwise the exception skips the rest of this bundle.
                    if (TextUtils.equals(bundle.queType, "spellTheWord") || TextUtils.equals(bundle.queType, "blankFilling")) {
                        //当题目为拼词/填空的题型，extra传入ext/blankAnswer的答案
                        String ext = (String) ((Map) (map.get("ext"))).get("blankAnswer");
                        jsonObject.put("extra", new JSONArray(ext));
                    }
                    bundle.userAnswerBundle = new UserAnswerBundle();
                    // Only exactly 100 counts as right, so a score of 80 leaves isRight false.
                    bundle.isRight = score == 100;
                    bundle.userAnswerBundle.score = score;
                    // -1 is getScore's value for a missing or unreadable score, so such a record
                    // is flagged as not answered.
                    jsonObject.put("isAnwserData", score != -1);
                    ((PaperQuestionBundle) bundle).setPaperAnswer(jsonObject);
                    bundle.userAnswerBundle.realScore = realScore;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (bundle instanceof PaperNewQuestionBundle) {
                try {
                    String answer = (String) map.get("answer");

                    // The raw list is copied so that it can later be wrapped as a JSONArray when
                    // the plain answer is empty.
                    List answers = new ArrayList();
                    if (map.containsKey("answers")) {
                        answers.addAll((List) map.get("answers"));
                    }

                    // This repeats getScore inline, but realScore overrides score below; for
                    // example score "60" with realScore 100.0 ends as 100, and isRight becomes
                    // true.
                    int score = -1;
                    if (map.containsKey("score")) {
                        if (map.get("score") instanceof String) {
                            String scoreStr = (String) (map.get("score"));
                            if (scoreStr != null) {
                                score = Integer.parseInt(scoreStr);
                            }
                        } else {
                            // A non-String value is expected to be a Double; any other boxed
                            // number type throws ClassCastException, which is caught below.
                            score = (int) ((double) (map.get("score")));
                        }
                    }
                    //存在realScore时覆盖score
                    if (map.containsKey("realScore")) {
                        if (map.get("realScore") instanceof String) {
                            String realScoreStr = (String) (map.get("realScore"));
                            if (realScoreStr != null) {
                                score = Integer.parseInt(realScoreStr);
                            }
                        } else {
                            score = (int) ((double) (map.get("realScore")));
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONObject answerJson = new JSONObject();
                    // The answers array is used only when answer is null or empty and answers has
                    // entries; otherwise the answer string is stored as given.
                    if(TextUtils.isEmpty(answer) && !answers.isEmpty()){
                        answerJson.put("data", new JSONArray(answers));
                    }else {
                        answerJson.put("data", answer);
                    }
                    // Here isAnwserData sits inside userData, whereas the PaperQuestionBundle
                    // branch puts it on the outer object.
                    answerJson.put("isAnwserData", score != -1);
                    jsonObject.put("userData", answerJson);
                    if (TextUtils.equals(bundle.queType, "spellTheWord") || TextUtils.equals(bundle.queType, "blankFilling")) {
                        //当题目为拼词/填空的题型，extra传入ext/blankAnswer的答案
                        String ext = (String) ((Map) (map.get("ext"))).get("blankAnswer");
                        jsonObject.put("extra", new JSONArray(ext));
                    }
                    bundle.userAnswerBundle = new UserAnswerBundle();
                    bundle.isRight = score == 100;
                    bundle.userAnswerBundle.score = score;
                    // realScore is fixed at -1 because any realScore has already been folded into
                    // score above.
                    bundle.userAnswerBundle.realScore = -1;
                    ((PaperNewQuestionBundle) bundle).setPaperAnswer(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bundle instanceof BlankQuestionBundle) {

                try {
                    String answer = (String) map.get("answer");
                    int score = getScore(map, "score");
                    int realScore = getScore(map, "realScore");
                    bundle.userAnswerBundle = new UserAnswerBundle();
                    bundle.userAnswerBundle.answer = new ArrayList<List<String>>();
                    bundle.userAnswerBundle.score = score;
                    bundle.userAnswerBundle.realScore = realScore;
                    bundle.userAnswerBundle.queId = bundle.queId;
                    // The answer string is parsed as a JSON array of arrays, replacing the empty
                    // list set a few lines up; a null or malformed answer throws and is caught.
                    bundle.userAnswerBundle.answer = (List<List<String>>) (List) GsonUtils.parseJsonArrayWithGson(answer, List.class);
                    // This is called only after answer, scores and queId are all set on
                    // userAnswerBundle.
                    JudgeLogic.processAnswerList(bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bundle instanceof ChoiceQuestionBundle) {
                try {
                    String answer = (String) map.get("answer");
                    int score = getScore(map, "score");
                    int realScore = getScore(map, "realScore");
                    bundle.userAnswerBundle = new UserAnswerBundle();
                    bundle.userAnswerBundle.answer = new ArrayList<List<String>>();
                    bundle.userAnswerBundle.score = score;
                    bundle.userAnswerBundle.realScore = realScore;
                    bundle.userAnswerBundle.queId = bundle.queId;
                    List<String> answerList = new ArrayList<String>();
                    // Choices are comma separated, so "A,C" becomes one group ["A","C"]; a null
                    // answer throws NullPointerException, which is caught.
                    String answers[] = answer.split(",");
                    for (int i = 0; i < answers.length; i++) {
                        answerList.add(answers[i]);
                    }
                    bundle.userAnswerBundle.answer.add(answerList);
                    JudgeLogic.processAnswerList(bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bundle instanceof SpeechQuestionBundle) {
                try {
                    String answer = (String) map.get("answer");
                    int score = getScore(map, "score");
                    int realScore = getScore(map, "realScore");
                    bundle.userAnswerBundle = new UserAnswerBundle();
                    bundle.userAnswerBundle.answer = new ArrayList<List<String>>();
                    bundle.userAnswerBundle.score = score;
                    bundle.userAnswerBundle.realScore = realScore;
                    bundle.userAnswerBundle.queId = bundle.queId;
                    List<String> answerList = new ArrayList<String>();
                    // The whole answer string is kept as the single entry of a single group.
                    answerList.add(answer);
                    bundle.userAnswerBundle.answer.add(answerList);
                    JudgeLogic.processAnswerList(bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    private static int getScore(Map map, String key) {

        // -1 is returned when the map is null, the key is absent, or the value cannot be read.
        int score = -1;
        try {
            if (map != null && map.containsKey(key)) {
                if (map.get(key) instanceof String) {
                    String scoreStr = (String) (map.get(key));
                    if (scoreStr != null) {
                        score = Integer.parseInt(scoreStr);
                    }
                } else {
                    // A Double is truncated toward zero, so 85.9 becomes 85.
                    score = (int) ((double) (map.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }


    /**
     * Compound questions are matched through ext.parentQueId and all others through queId,
     * returning the first match or null.
     */
    private static Map getAnswerQuestion(BaseQuestionBundle baseQuestionBundle, List<Map> recoverQueList) {
        if (recoverQueList == null) {
            return null;
        }
        try {
            for (int i = 0; i < recoverQueList.size(); i++) {
                Map map = recoverQueList.get(i);//获取答案map
                String recoverQueId = (String) map.get("queId");
                // A null queType throws here, and the catch below turns that into a null result.
                if (baseQuestionBundle.queType.equals("compound")) {
                    //组合题比较parentQueId
                    Object objExt = map.get("ext");
                    if (objExt != null && objExt instanceof Map) {
                        Map mapExt = (Map) objExt;
                        if (mapExt.containsKey("parentQueId")) {
                            String parentQueId = (String) mapExt.get("parentQueId");
                            if (TextUtils.equals(baseQuestionBundle.queId, parentQueId)) {
                                //如果是组合题question
                                return map;
                            }
                        }
                    }
                } else { //非组合题
                    if (TextUtils.equals(baseQuestionBundle.queId, recoverQueId)) {
                        return map;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 定位当前index
     *
     * @param recoverAnswerStateMode
     * @param list
     * @return
     */
    public static int getPosition(RevertAnswerStateMode recoverAnswerStateMode, List<BaseQuestionBundle> list) {
        // Returns the index after the recorded question, but stays on the last one and falls back
        // to 0 when nothing matches; for ids [a,b,c], recorded b gives 2, c gives 2, and x gives
        // 0.
        int position = 0;

        for (int i = 0; i < list.size(); i++) {
            String queId = list.get(i).queId;
            if (TextUtils.equals(queId, recoverAnswerStateMode.recorerQueId)) {
                position = i;
                if (position == list.size() - 1) {//最后一个的时候
                    return position;
                }
                position = position + 1;
                break;
            }
        }
        return position;
    }

    /**
     * 逆向推导耗时计算题目耗时
     *
     * @param recoverAnswerStateMode
     * @param list
     * @return
     */
    public static RevertQuesBean dealAnswerTime(RevertAnswerStateMode recoverAnswerStateMode, List<BaseQuestionBundle> list) {
        RevertQuesBean revertQuesBean = new RevertQuesBean();

        // Elapsed seconds between the activity start and the saved timestamp, both in
        // milliseconds.
        int passTime = (int) (recoverAnswerStateMode.timestamp - recoverAnswerStateMode.actStartTime) / 1000;
        int allTime = 0;
        int allTimeOld = 0;

        // Each question owns the interval [allTimeOld, allTime); for answer times [30,20,40] and
        // passTime 45, index 1 matches with allTimeOld 30, giving curQuesPassTime 15.
        for (int i = 0; i < list.size(); i++) {
            allTimeOld = allTime;

            allTime = allTime + list.get(i).answerTime;
            if (passTime >= allTimeOld && passTime < allTime) {
                //限定范围内的耗时
                revertQuesBean.curQuesIndex = i;
                revertQuesBean.curQuesPassTime = passTime - allTimeOld;
            }

        }
        // The comparison is strict, so a passTime equal to the total matches no interval and also
        // leaves timeFinish unset.
        if (passTime > allTime) {
            //超过整个答题时间
            revertQuesBean.timeFinish = true;
        }
        return revertQuesBean;
    }

    /**
     * String queType : singleChoice选择题, multipleChoice多选题, blankFilling填空题, compound阅读题,
     * sayItLoudly跟读, spellTheWord拼词 ;
     * int numQueType：  1:选择题,   2:多选题 ,4:填空题   9:阅读理解  11:跟读   10:拼词; -1:未知
     *
     * @param queType
     * @return
     */
    public static int getQueTypeToNumType(String queType) {
        // A null or unrecognised type falls through to -1.
        if ("singleChoice".equals(queType)) {
            return 1;
        } else if ("multipleChoice".equals(queType)) {
            return 2;
        } else if ("blankFilling".equals(queType)) {
            return 4;
        } else if ("compound".equals(queType)) {
            return 9;
        } else if ("sayItLoudly".equals(queType)) {
            return 11;
        } else if ("spellTheWord".equals(queType)) {
            return 10;
        }
        return -1;
    }

}
