package com.garrora.xes.app.common.ktx.utils;

/**
 * <p>Description ： APM的性能打点
 */
public class ApmViewCountUtils {
    /**
     * Forwards with an empty customPropertyKey. startCreateView is passed unchanged into the
     * loadTime parameter.
     */
    public static void uploadViewCount(PageType pageType, String pageName, long startCreateView, boolean success) {
        uploadViewCount(pageType, pageName, "", startCreateView, success);
    }


    /**
     * 用于耗时埋点
     *
     * @param pageType        页面类型
     * @param pageName        页面地址
     * @param loadStartTime   启动时间
     * @param loadEndTime     结束时间
     * @param loadTime        启动耗时
     * @param success         本次是否成功
     */
    public static void apmLoading(PageType pageType, String pageName,
                                  long loadStartTime, long loadEndTime, long loadTime, boolean success) {
    }

    /**
     * 页面启动耗时统计
     *
     * @param pagetype          启动类型
     * @param pageName          页面地址
     * @param customPropertyKey 自定义启动类型标记
     * @param loadTime          启动耗时
     * @param success           本次是否成功
     */
    public static void uploadViewCount(PageType pagetype, String pageName, String customPropertyKey, long loadTime, boolean success) {
    }

    /**
     * Tells which kind of screen a timing belongs to.
     */
    public enum PageType {
        ACTIVITY,
        FRAGMENT,
        DIALOG
    }
}
