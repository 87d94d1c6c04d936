package com.elbevio.classroom.mvp.schedule.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 一个班级的未完成任务：班级id和它的卡券（任务）列表
 */
public class UnfinishedTaskBean implements Serializable {
    /** 班级id */
    public String classId;
    /** 未完成任务的卡券列表 */
    public ArrayList<CardListBean> cardList;
}
