package com.tormetra.lele.playback.timeline.model;

/**
 * Mutable data holder for one timeline node: its parentType, type and templateId strings and three
 * long offsets for start, stop and finish, exposed through plain getters and setters with no
 * checks, so any value, including null or a negative number, is stored as given.
 */
public class TimeLineNodeModel {

    private String parentType;
    private String type;
    private String templateId;
    /**
     * The offsets stay 0 until they are set, so an unset node cannot be told apart from one at
     * offset 0.
     */
    private long startOffset;
    private long stopOffset;
    private long finishOffset;

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getStopOffset() {
        return stopOffset;
    }

    public void setStopOffset(long stopOffset) {
        this.stopOffset = stopOffset;
    }

    public long getFinishOffset() {
        return finishOffset;
    }

    public void setFinishOffset(long finishOffset) {
        this.finishOffset = finishOffset;
    }

    @Override
    public String toString() {
        // Unset string fields print as 'null'.
        return "TimeLineNodeModel{" +
                "parentType='" + parentType + '\'' +
                ", type='" + type + '\'' +
                ", templateId='" + templateId + '\'' +
                ", startOffset=" + startOffset +
                ", stopOffset=" + stopOffset +
                ", finishOffset=" + finishOffset +
                '}';
    }
}
