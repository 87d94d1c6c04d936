/*
 * Holds shared chat constants: two negative error codes for send and fetch failures, string
 * identifiers named for emotion-panel and NIM data-update messages, app key fields, and fixed
 * integer values.
 */
package com.garrora.xol.base.nim.kit.chatkit.ui.model;

public class ChatConstants {

    public static final int ERROR_CODE_SEND_MSG = -10001;
    public static final int ERROR_CODE_FETCH_MSG = -10002;

    public static final String EMOTION_INSERT_MSG = "emotion_insert_msg";
    public static final String EMOTION_DEL_MSG = "emotion_del_msg";
    public static final String EMOTION_SEND_MSG = "emotion_send_msg";
    public static final String EMOTION_P_SHOW_LAYOUT_MSG = "emotion_p_show_layout_msg";
    public static final String EMOTION_P_HIDE_LAYOUT_MSG = "emotion_p_hide_layout_msg";
    public static final String EMOTION_C_HIDE_LAYOUT_MSG = "emotion_c_hide_layout_msg";
    public static final String EMOTION_UPDATE_UI_MSG = "emotion_update_ui_msg";
    public static final String NIM_DATA_UPDATE = "nim_data_update";
    public static final String NIM_DATA_UPDATE_UNREAD = "nim_data_update_unread";

    /**
     * Unlike the other members, these two are not final, so any code can reassign them at runtime
     * and later reads see the latest assignment.
     */
    public static String ONLINE_NIM_APPKEY_RELEASE = "YOUR_NIM_APPKEY_RELEASE";
    public static String ONLINE_NIM_APPKEY_TEST = "YOUR_NIM_APPKEY_TEST";
    
    public static final int temLoginStatus = 1;
    public final static int NIM_PHOTO_ALUM = 300;
    public final static int NIM_PHOTO_TAKE = 301;
}
