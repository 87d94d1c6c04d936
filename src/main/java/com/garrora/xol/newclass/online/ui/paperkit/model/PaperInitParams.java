/*
 * Holds the options for one paper render and serializes them into the JSON string that
 * X5PaperProxy sends with renderQuestion.
 */
package com.garrora.xol.newclass.online.ui.paperkit.model;

import org.json.JSONObject;

public class PaperInitParams {

    /**
     * Values for type: SHOW_RESULT for analysis of saved answers, USER_ANSWER for answering.
     * X5PaperProxy picks one from its analysis flag.
     */
    public static final String SHOW_RESULT = "2";
    public static final String USER_ANSWER = "1";

    private String type;
    private boolean isSingle;
    /**
     * 答题结果数据
     */
    private String userData;
    private JSONObject questionData;
    private String submitBottonText = "";
    /**
     * 隐藏交卷按钮
     */
    private boolean isHideSubmit;

    private String questionType = "";
    /**
     * 是否使用默认交卷
     */
    private boolean isDefaultSubmit;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setSubmitBottonText(String submitBottonText) {
        this.submitBottonText = submitBottonText;
    }

    public void setHideSubmit(boolean hideSubmit) {
        isHideSubmit = hideSubmit;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public Object getQuestionData() {
        return questionData;
    }

    public void setQuestionData(JSONObject questionData) {
        this.questionData = questionData;
    }

    public void setDefaultSubmit(boolean defaultSubmit) {
        isDefaultSubmit = defaultSubmit;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Builds a new JSON object on each call. org.json drops a key whose value is null, so an unset
     * type, userData or questionData is left out rather than sent as null. Returns an empty string
     * if building fails.
     */
    public String getParams() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("isSingle", isSingle);
            jsonObject.put("userData", userData);
            jsonObject.put("questionData", questionData);
            jsonObject.put("isHideSubmit", isHideSubmit);
            jsonObject.put("submitBottonText", submitBottonText);
            jsonObject.put("questionType", questionType);
            jsonObject.put("isDefaultSubmit", isDefaultSubmit);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
