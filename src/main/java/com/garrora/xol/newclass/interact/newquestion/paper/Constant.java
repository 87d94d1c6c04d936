/*
 * Holds the handler names used on the JavaScript bridge of the paper web view. The RECEIVE_ names
 * and SWITCH_SUB_QUES are registered for calls the page makes into the app, and most of the others
 * are passed to callHandler by the two proxies.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

public class Constant {
    /**
     * Each of these values must match the name the page calls, since PaperWebView registers a
     * PaperHandler under it and PaperHandler switches on the same constant.
     */
    public static final String RECEIVE_TAKE_PHOTO = "uploadMyAnswer";
    public static final String RECEIVE_LOAD_FINISH = "loadFinshedCallBack";
    public static final String RECEIVE_FINISH_CALL = "handleFinishCallback";
    public static final String RECEIVE_DELETE_PHOTO = "deleteMyAnswer";
    public static final String RECEIVE_PREVIEW_PHOTO = "showQuestionImage";
    public static final String SWITCH_SUB_QUES = "switchSubQues";


    public static final String SEND_DISPOSE = "dispose"; // 释放试卷SDK
    public static final String SEND_CLEAR = "clear"; //清空试卷SDK
    public static final String SEND_RENDER_ANALYSIS = "renderAnalyze"; //  渲染试卷数据
    public static final String SEND_GET_ANSWER = "getUserData"; //获取用户答案
    public static final String SEND_SET_ANSWER = "setUserData"; //渲染答案
    public static final String SCROLL_TO_QUESTION = "scrollToQuestion"; //跳转到题
    public static final String GET_USERDATA_COMPLEX_SWITCHING = "getUserDataComplexSwitching"; //查询用户答案

    public static final String SEND_UPLOAD_PHOTO = "myAnswerUploaded"; //拍照之后

}
