/*
 * Response body that getPraiseData parses with Gson into a list of RankModel.Stu.
 */
package com.tormetra.lele.interact.interact.pk.model;

import java.io.Serializable;
import java.util.List;

/**
 * 根据acid获取学生列表model
 */
public class StudentListModel implements Serializable {
    public List<RankModel.Stu> studentList;
}
