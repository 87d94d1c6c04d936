/*
 * Maps a numeric online class code to its class type, falling back to the main type for codes it
 * does not know.
 */
package com.elbevio.cloudlearning.classlearn.util.dispatcher;

public enum OnlineClassType {
    MAIN_ONLINE_CLASS(-1),
    LELE_ONLINE_CLASS(110),
    XUELIAN_ONLINE_CLASS(120),
    ;

    public int code;

    OnlineClassType(int i) {
        code = i;
    }

    /**
     * Scans values() in order, comparing the long argument with each int code. So 110 gives
     * LELE_ONLINE_CLASS, while 999 or -1 give MAIN_ONLINE_CLASS.
     */
    public static OnlineClassType checkOnlineClassType(long code){
        OnlineClassType[] typeList = OnlineClassType.values();
        for (OnlineClassType type : typeList) {
            if(type.code == code){
                return type;
            }
        }
        return MAIN_ONLINE_CLASS;
    }
}
