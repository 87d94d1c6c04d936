/*
 * Request bean for fetching practice detail for an H5 page, carrying question, paper and task ids
 * plus an int source code on top of BaseRequest, with plain getters and setters.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.request;

public class GetPracticeDetailH5Request extends BaseRequest {
    private String queId;
    private String paperId;
    /**
     * Int source code; an unset value reads 0, which equals From.TO_SUBMIT in
     * OnlineHomeworkConstant.
     */
    private int from;
    private String taskId;

    public String getQueId() {
        return queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
