package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

/**
 * Transfer queue status. A leftTime of 597 is just under ten minutes.
 */
public class QueryQuenBean implements Serializable {

    /**
     * leftTime : 597
     * changeClassId : 1004638680
     * changeClassType : 2
     */

    public int leftTime;//剩余排队时间（秒）
    public String changeClassId;   //转班队列排队模式，返回的已预占课程
    public int changeClassType;     //排队类型 1.未预占重新排队 2.预占排队


}
