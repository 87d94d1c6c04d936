package com.garrora.xol.base.business.global;

public class CourseMode {

    /**
     * 普通
     */
    public static final int NORMAL = 0;

    /**
     * 小组模式
     */
    public static final int GROUP = 1;

    /**
     * 判断是否是小组模式
     * @param value
     * @return
     */
    public static boolean isGroup(int value) {
        return GROUP == value;
    }

    /**
     * Only the exact string "start" gives GROUP; null, other case or any other value gives NORMAL.
     */
    public static int convertFromGroupDiscuss(String groupDiscussStatus) {
        return "start".equals(groupDiscussStatus) ? GROUP : NORMAL;
    }
}
