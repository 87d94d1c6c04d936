/*
 * Share actions keyed by the numeric code a web page sends; only the code is kept, and the label
 * text is dropped.
 */
package com.garrora.saas.webbusiness.bridge.share;

public enum ShareType {

    SAVE(1001, "保存图片"),
    COPY(1002, "复制链接"),
    WEIXIN(1, "分享微信"),
    WEIXIN_CIRCLE(2, "分享朋友圈");

    public final int code; //代码
    ShareType (int code, String str) {
        this.code = code;
    }
}
