package com.elbevio.classroom.mvp.schedule.model;

import java.io.Serializable;

/**
 * @description 课程卡片上的一种未完成任务：名称和个数（显示为 "名称 x个数"）
 */
public class CardListBean implements Serializable {
    /** 任务名称 */
    public String cardName;
    /** 任务个数 */
    public int cardNumber;
}
