package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * A page's alert or toast request (JSON from the web page): the text to show and, for an alert,
 * the word on its one button. Keys as the fields are named (the tree names them nowhere else).
 */
public class JsAlert implements Serializable {
    private String content;
    private String buttonText;

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }
}
