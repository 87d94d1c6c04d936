/*
 * Holds the result of a successful start-recording call: whether it was a re-record, and the
 * record id that CourseInfoVM later sends when stopping.
 */
package com.tormetra.lele.ai.expression.courseinfo.vm;

/**
 * aI录音数据对象
 */
public class RecordBean {

    /**
     * 是否重录
     */
    private boolean again;

    /**
     * 录音id
     */
    private String recordId;

    /**
     * recordId is the raw string returned by the start call and is stored as given.
     */
    public RecordBean(boolean again, String recordId) {
        this.again = again;
        this.recordId = recordId;
    }

    public boolean isAgain() {
        return again;
    }

    public void setAgain(boolean again) {
        this.again = again;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
