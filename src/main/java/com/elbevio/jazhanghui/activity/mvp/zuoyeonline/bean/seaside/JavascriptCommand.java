/*
 * String constants for talking to the seaside H5 page, each a "javascript:" URL of the form a
 * WebView can load to pause, stop or enable the page's media player, clear its local storage or
 * blur its inputs.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;

/**
 * 与seaside h5通信command
 */
public final class JavascriptCommand {

    /**
     * Scheme prefix that every command string here starts with.
     */
    public static final String PREFIX = "javascript:";

    //JS关闭播放组件
    public static final String DISABLE_MEDIA_PLAY = "javascript:";

    //JS暂停播放组件
    public static final String PAUSE_MEDIA_PLAY = "javascript:$.practice.media.pause();";

    //JS停止播放组件
    public static final String STOP_MEDIA_PLAY = "javascript:$.practice.media.stop();";

    //JS打开播放组件
    public static final String ENABLE_MEDIA_PLAY = "javascript:$.practice.media.enablePlay();";

    //清除本地缓存
    public static final String CLEAR_CACHE = "javascript:$.practice.client.clearLocalStorage()";

    //使输入框blur
    public static final String INPUT_BLUR = "javascript:$('input').blur();";

    /**
     * Private constructor keeps this all-static holder from being instantiated.
     */
    private JavascriptCommand() {
    }
}
