package com.tormetra.lele.basic_business.online.nav.network;

/**
 * 自定义的网络类型
 */
public class NetType {
    /** 未知 */
    public static final int UNKNOWN = 0;
    /** 2G */
    public static final int MOBILE_2G = 1;
    /** 3G */
    public static final int MOBILE_3G = 2;
    /** 4G */
    public static final int MOBILE_4G = 4;
    /** 5G */
    public static final int MOBILE_5G = 8;

    /** 有线-模式 */
    public static final int ETHERNET = 1 << 18;
    /** WIFI-模式 */
    public static final int WIFI = 1 << 16;
    /** 移动数据-模式 */
    public static final int CELLULAR = 1 << 17;
    /** 网络-模式转换 */
    public static final int MODE_SHIFT = 16;

    /** 没网 */
    public static final int NONE = -1;

    /** 是未知网络 */
    public static boolean isUnknown(int type) {
        // True only for exactly 0. A cellular value with generation bits is not "unknown".
        return type == UNKNOWN;
    }

    /** 是没网 */
    public static boolean isNone(int type) {
        return type == NONE;
    }

    /** 是WIFI */
    public static boolean isWifi(int type) {
        // NONE is -1, so every bit is set. Without the NONE guard, each bit test would match it.
        return type != NONE && (type & WIFI) == WIFI;
    }

    /** 是移动数据 */
    public static boolean isCellular(int type) {
        return type != NONE && (type & CELLULAR) == CELLULAR;
    }

    /** 是有线网络 */
    public static boolean isEthernet(int type) {
        return type != NONE && (type & ETHERNET) == ETHERNET;
    }

    /** 是2G网络 */
    public static boolean isMobile2G(int type) {
        return type != NONE && (type & MOBILE_2G) == MOBILE_2G;
    }

    /** 是3G网络 */
    public static boolean isMobile3G(int type) {
        return type != NONE && (type & MOBILE_3G) == MOBILE_3G;
    }

    /** 是4G网络 */
    public static boolean isMobile4G(int type) {
        return type != NONE && (type & MOBILE_4G) == MOBILE_4G;
    }

    /** 是5G网络 */
    public static boolean isMobile5G(int type) {
        return type != NONE && (type & MOBILE_5G) == MOBILE_5G;
    }

    /** 网络类型具体是什么 */
    public static String getName(int type) {
        // Order decides mixed values: Wifi wins over Ethernet, and Ethernet over Cellular. A
        // cellular value with no generation bit gives "Mobile".
        if (isNone(type)) {
            return "None";
        } else if (isWifi(type)) {
            return "Wifi";
        } else if (isEthernet(type)) {
            return "Ethernet";
        } else if (isCellular(type)) {
            if (isMobile2G(type)) {
                return "Mobile 2G";
            } else if (isMobile3G(type)) {
                return "Mobile 3G";
            } else if (isMobile4G(type)) {
                return "Mobile 4G";
            } else if (isMobile5G(type)) {
                return "Mobile 5G";
            } else {
                return "Mobile";
            }
        } else {
            return "Unknown";
        }
    }

}
