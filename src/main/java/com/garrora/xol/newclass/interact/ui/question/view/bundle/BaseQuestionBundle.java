/*
 * Holds one interactive question's data and the user's answer, and derives from them whether the
 * question was answered and what the answer is as a string. isAnswer and getUserAnswer first check
 * the runtime type: paper bundles read a JSON answer object from the subclass and return early,
 * while every other bundle reads the nested string lists in userAnswerBundle. For compound
 * questions, isCompoundAnswer and isCompoundNoDoing look only at each child's score. The display
 * flags isShowAnalysis and isShowCommit are public and set by callers; the report card sets them
 * for every bundle it shows.
 */
package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.tormetra.lele.lib_base.business.global.StemModel;
import com.garrora.xol.newclass.interact.handwriting.model.bean.Extra;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.online.keyboard.SubmitButtonType;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动题 基
 */
public class BaseQuestionBundle implements Serializable {

    /**
     * 题目数据来源
     */
    public enum  QueSource{
        PAPER,//试卷题加载
        CONFIG //配置题加载
    }

    //专门为试卷题设置的变量
    public int currIndex;

    public String  tempQueId;//区分子题
    public String queId;    //题目编号
    public String queType;  //题库类型body type

    public  SubmitButtonType submitButtonType; //试题布局相关变量

    public QueSource queSource ;//数据来源的变量

    public StemModel stem; //题干

    /**
     * Added to the report card's point total only when isRight is true.
     */
    public int point;  //获得积分

    public int answerTime; //答题时间

    public String analysis; //答案解析、

    public UserAnswerBundle userAnswerBundle;//用户答案

    /**
     * The report card counts bundles with this flag to get its accuracy percentage.
     */
    public boolean isRight;//是否正确

    public boolean isShowAnalysis;//是否显示解析

    public boolean isShowCommit;//是否显示提交结果按钮

    /**
     * Read by isCompoundAnswer and isCompoundNoDoing through each child's score; when null or
     * empty, both return false.
     */
    public List<ChildQuestionBundle> childTasks;//组合题的各个子题目

    /**
     * 子题使用的原始题目数据
     */
    public InteractionTemplateInfo.QueBodyModel originModel;
    /**
     * Starts at -1 until a parent index is assigned.
     */
    public int parentIndex = -1 ;//题目父类下标
    public List<Extra> extras;//额外题
    public String answer;//答案
    /** A paper question's data (its JSON as a map), as the paper page takes it. */
    public Map<String, Object> paper;

    /**
     * Returns whether the user gave any answer. Paper bundles decide only from their JSON answer
     * object and never reach userAnswerBundle; a missing key or a JSON error leaves the result
     * false.
     */
    public boolean isAnswer() {
        boolean answered = false;

        if (this instanceof PaperQuestionBundle) {
            JSONObject paperAnswer = ((PaperQuestionBundle) this).getPaperAnswer();
            if (paperAnswer != null && paperAnswer.has("isAnwserData")) {
                try {
                    answered = paperAnswer.getBoolean("isAnwserData");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return answered;
        } else if (this instanceof PaperNewQuestionBundle) {
            JSONObject paperAnswer = ((PaperNewQuestionBundle) this).getPaperAnswer();
            // userData may be a single object or an array of objects; a null value or any other
            // type ends with false.
            if (paperAnswer != null && paperAnswer.has("userData")) {
                try {
                    Object userData = paperAnswer.opt("userData");
                    if (userData != null) {
                        if (userData instanceof JSONObject) {
                            JSONObject data = paperAnswer.optJSONObject("userData");
                            if (data != null && data.has("isAnwserData")) {
                                answered = data.getBoolean("isAnwserData");
                            }
                        }else if (userData instanceof JSONArray){
                            // For an array, every element must be an object with isAnwserData
                            // true: the loop stops at the first element that is false, lacks the
                            // key or is not an object. For example [{isAnwserData:true},{}] gives
                            // false, and an empty array stays false.
                            JSONArray userDatas = paperAnswer.optJSONArray("userData");
                            if (userDatas != null && userDatas.length() != 0) {
                                answered = false;
                                for (int i = 0; i < userDatas.length(); i++) {
                                    JSONObject data = userDatas.optJSONObject(i);
                                    if (data != null && data.has("isAnwserData")) {
                                        answered = data.optBoolean("isAnwserData");
                                        if (!answered) {
                                            break;
                                        }
                                    } else {
                                        answered=false;
                                        break;
                                    }
                                }
                            }
                        }
                        return  answered;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return answered;
        }

        // For other bundles, answered means at least one non-empty entry anywhere in the nested
        // lists; for example [["", null],["B"]] returns true on reaching "B".
        if (userAnswerBundle == null || userAnswerBundle.answer == null || userAnswerBundle.answer.size() == 0) {
            return false;
        }
        for (int i = 0; i < userAnswerBundle.answer.size(); i++) {
            if (userAnswerBundle.answer.get(i) != null && userAnswerBundle.answer.get(i).size() > 0) {
                for (int j = 0; j < userAnswerBundle.answer.get(i).size(); j++) {
                    if (!TextUtils.isEmpty(userAnswerBundle.answer.get(i).get(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 子题是否全部作答
     */
    public boolean isCompoundAnswer() {
        // Stays true only if every child has a score of 0 or more; the first negative score stops
        // the loop with false. No children gives false, so an empty compound never counts as all
        // answered.
        boolean allAnswered = false;
        if (childTasks != null && childTasks.size() > 0) {
            for (int i = 0; i < childTasks.size(); i++) {
                if (childTasks.get(i).score >= 0) {
                    allAnswered = true;
                } else {
                    allAnswered = false;
                    break;
                }
            }
        }

        return allAnswered;
    }


    /**
     * 子题是否全部没有做
     */
    public boolean isCompoundNoDoing() {
        // Counts children whose score is exactly -1 and returns true only when that count equals
        // the number of children; other negative scores are not counted as not done here.
        boolean noneDone = false;
        if (childTasks != null && childTasks.size() > 0) {
            int nodoingSize = 0;
            for (int i = 0; i < childTasks.size(); i++) {
                if (childTasks.get(i).score == -1) {
                    nodoingSize++;
                }
            }

            if (nodoingSize == childTasks.size()) {
                noneDone = true;
            }
        }
        return noneDone;
    }

    /**
     * Builds the user's answer as a string, empty when there is none. Paper bundles return early
     * from their JSON answer; other bundles are formatted according to queType.
     */
    public String getUserAnswer() {
        String userAnswer = "";

        if (this instanceof PaperQuestionBundle) {
            JSONObject paperAnswer = ((PaperQuestionBundle) this).getPaperAnswer();
            if (paperAnswer != null) {
                try {
                    // A missing userData key throws and is caught, so the result stays empty.
                    userAnswer = paperAnswer.getString("userData");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return userAnswer;
        } else if (this instanceof PaperNewQuestionBundle) {
            JSONObject paperAnswer = ((PaperNewQuestionBundle) this).getPaperAnswer();
            if (paperAnswer != null) {
                try {
                    Object userData = paperAnswer.opt("userData");
                    if (userData != null) {
                        // An object gives its "data" string, and an array gives the whole array's
                        // JSON text; anything else leaves the result empty.
                        if (userData instanceof JSONObject) {
                            JSONObject data = paperAnswer.optJSONObject("userData");
                            if (data != null) {
                                userAnswer = data.optString("data", "");
                            }
                        } else if (userData instanceof JSONArray) {
                            JSONArray userDatas = paperAnswer.optJSONArray("userData");
                            if (userDatas != null && userDatas.length() != 0) {
                                userAnswer = userDatas.toString();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return userAnswer;
        }

        StringBuilder answer = new StringBuilder();
        switch (queType) {
            case "singleChoice":
            case "multipleChoice":
                if (userAnswerBundle == null || userAnswerBundle.answer == null || userAnswerBundle.answer.size() == 0
                        || userAnswerBundle.answer.get(0) == null) {
                    answer.append("");
                } else {
                    // Joins only the first answer list with commas; for example [["A","C"]] gives
                    // "A,C".
                    for (int i = 0; i < userAnswerBundle.answer.get(0).size(); i++) {
                        if (i > 0) {
                            answer.append(",");
                        }
                        answer.append(userAnswerBundle.answer.get(0).get(i));
                    }
                }
                break;
            case "blankFilling":
            case "spellTheWord":
                if (userAnswerBundle == null || userAnswerBundle.answer == null || userAnswerBundle.answer.size() == 0) {
                    answer.append("");
                } else {
                    // Serializes every answer list as a nested JSON array, so [["cat"],["dog"]]
                    // gives the text [["cat"],["dog"]].
                    answer.append(new JSONArray(userAnswerBundle.answer).toString());
                }
                break;
            case "sayItLoudly":
                if (userAnswerBundle == null || userAnswerBundle.answer == null || userAnswerBundle.answer.size() == 0) {
                    answer.append("");
                } else {
                    if (userAnswerBundle.answer.get(0) == null || userAnswerBundle.answer.get(0).size() == 0) {
                        answer.append("");
                    } else {
                        // Only the first entry of the first list is used.
                        answer.append(userAnswerBundle.answer.get(0).get(0));
                    }
                }
                break;
            // Any other question type gives an empty string.
            default:
                break;
        }
        return answer.toString();
    }


    @Override
    public String toString() {
        return "BaseQuestionBundle{" +
                "queId='" + queId + '\'' +
                ", queType='" + queType + '\'' +
                ", stem=" + stem +
                ", point=" + point +
                ", answerTime=" + answerTime +
                ", analysis='" + analysis + '\'' +
                ", userAnswerBundle=" + userAnswerBundle +
                ", isRight=" + isRight +
                ", isShowAnalysis=" + isShowAnalysis +
                ", isShowCommit=" + isShowCommit +
                '}';
    }



}
