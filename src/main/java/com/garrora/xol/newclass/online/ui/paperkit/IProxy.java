package com.garrora.xol.newclass.online.ui.paperkit;

import org.json.JSONObject;

/**
 * What a paper web view's proxy does for its page (PaperProxy for the pad, PhonePaperProxy for the
 * phone, and their X5 twins): the setters keep the render's parameters and chain, load() sends
 * them to the page, prepare() readies the page before the first load.
 */
public interface IProxy {
    IProxy setSingle(boolean single);

    IProxy setAnalysis(boolean showResult);

    IProxy setCacheData(String data);

    IProxy setSubmitBottonText(String text);

    IProxy setHideSubmit(boolean isHideSubmit);

    IProxy setQuestionType(String questionType);

    IProxy setIsDefaultSubmit(boolean isDefaultSubmit);

    IProxy setQuestionData(String data);

    IProxy setQuestionData(JSONObject data);

    IProxy startSubmit();

    IProxy endSubmit();

    IProxy resetHtml();

    void load();

    void prepare();

    void showBtn(boolean isShow, boolean isDisabled);
}
