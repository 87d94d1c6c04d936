package com.elbevio.cloudlearning.bcmpt.bean;

/** An event on the app's bus (Rx2Bus / EventBus): what happened (code) and its text (tips). */
public class EventBusBean {
    private int code;
    private String tips;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
