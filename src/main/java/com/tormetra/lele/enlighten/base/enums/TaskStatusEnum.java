/*
 * Names the statuses a task can take, each with a mixed-case code string and a display
 * description; unlike the answer-state enum, it offers no lookup from a code.
 */
package com.tormetra.lele.enlighten.base.enums;

/**
 * 任务状态枚举
 */
public enum TaskStatusEnum {
    NOTSUBMITTED("NotSubmitted", "未提交"),
    TOBECORRECTED("ToBeCorrected", "待订正"),
    AWAITINGGRADING("AwaitingGrading", "待批改"),
    COMPLETED("Completed", "已完成"),
    GOCHECK("GoCheck", "去查看"),
    EXPIRED("Expired", "已失效"),
    LOCKED("Locked", "未解锁");

    private final String code;
    private final String description;

    TaskStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
