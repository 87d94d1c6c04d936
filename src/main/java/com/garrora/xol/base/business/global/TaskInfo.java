package com.garrora.xol.base.business.global;

/**
 * Holder for one task. taskType is numeric and taskTypeString is a separate text field, and start
 * and end times stay as strings.
 */
public class TaskInfo {
    public String taskId;
    public int taskType;
    public String taskTypeString;
    public String coursewareId;
    public String taskName;
    public String taskStartTime;
    public String taskEndTime;
    public String realRecordId;
}
