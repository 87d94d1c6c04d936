/*
 * Int constants for the business type of a full-link log; FullLinkLogManager keys its log-id
 * counters by them.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BusinessType {

    /** 【业务】基础业务 0 */
    int COMMON = 0;
    /** 【业务】直播 1 */
    int LIVE = 1;
    /** 【业务】互动1.0 2 */
    int INTERACTION = 2;
    /** 【业务】涂鸦 3 */
    int GRAFFITI = 3;
    /** 【业务】基础组件 4 */
    int XBASE = 4;
    /** 【业务】回放 5 */
    int PLAYBACK = 5;
    /** 【业务】API 6 */
    int API = 6;
    /** 【业务】课件 7 */
    int COURSEWARE = 7;
    /** 【业务】互动2.0 8 */
    int POMELO = 8;
    /** 【业务】mars信令 11 */
    int MARS = 11;

    /** 【业务】佩奇 19 */
    int PEIQI = 19;

}
