package com.tormetra.lele.playback.courseimportant.model;

/**
 * One row of the playback's key-points list: a chapter (type 1) or an interaction inside it (type 2), each with
 * its span of the video in ms (an end of -1 means none was given) and its name; the list marks the selected row.
 */
public abstract class CourseImportantListData {
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_INTERACT = 2;

    private String name;
    private long startOffset;
    private long endOffset = -1;
    private transient boolean selected;
    private transient boolean selectedLoading;

    public abstract int getType();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedLoading() {
        return selectedLoading;
    }

    public void setSelectedLoading(boolean selectedLoading) {
        this.selectedLoading = selectedLoading;
    }

    /** A chapter of the lesson; inChapter marks the one the video is in now. */
    public static class ChapterData extends CourseImportantListData {
        private transient boolean inChapter;

        @Override
        public int getType() {
            return TYPE_CHAPTER;
        }

        public boolean isInChapter() {
            return inChapter;
        }

        public void setInChapter(boolean inChapter) {
            this.inChapter = inChapter;
        }
    }

    /** An interaction of the lesson: its id and the student's answer status (e.g. RIGHT, BLANK). */
    public static class InteractData extends CourseImportantListData {
        private String actId;
        private String status;

        @Override
        public int getType() {
            return TYPE_INTERACT;
        }

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
