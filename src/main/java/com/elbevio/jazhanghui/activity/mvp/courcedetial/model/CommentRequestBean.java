/*
 * Request parameters for a paged comment query: page number and size, tag id, tutor number and an
 * array of teacher numbers.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.io.Serializable;

public class CommentRequestBean extends CommonRequestParam implements Serializable {
    public int pageNum;
    public String[] teacherEmpNos;
    public int tagId;
    public String tutorEmpNo;

    public CommentRequestBean(String[] teacherEmpNos, int pageNum, int pageSize, int tagId, String tutorEmpNo) {
        this.pageNum = pageNum;
        // pageSize is not declared here; it is the field inherited from CommonRequestParam.
        this.pageSize = pageSize;
        this.tagId = tagId;
        this.tutorEmpNo = tutorEmpNo;
        this.teacherEmpNos = teacherEmpNos;
    }
}
