/*
 * Three distinct integer codes used as works wall screen-sync style values.
 */
package com.tormetra.lele.interact.interact.workswall.helper;

public class WorksWallConstant {

    //监听作品墙的背景样式
    public static final int NO_SYNC_SCREEN = 1;// 不同步
    public static final int SYNC_SCREEN_LIST = 2;// 同步列表题样式
    public static final int SYNC_SCREEN_STU = 3;// 同步个人答案列表样式
}
