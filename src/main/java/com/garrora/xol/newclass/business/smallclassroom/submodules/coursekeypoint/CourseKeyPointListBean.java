package com.garrora.xol.newclass.business.smallclassroom.submodules.coursekeypoint;

import java.util.List;

/**
 * The lesson's outline (course key points) as the key-point request answers it: every point in
 * list order. A point has its level (1: a section, else a page), its parent (0 at the top), its
 * name, its start and stop offsets in the video (seconds; the label shows the calculated start),
 * its tags ("selfMarking" when the learner marked it) and whether it is highlighted now.
 */
public class CourseKeyPointListBean {
    private List<CourseKeyPointBean> all;

    public List<CourseKeyPointBean> getAll() {
        return all;
    }

    public static class CourseKeyPointBean {
        private int levelIndex;
        private long parentId;
        private String name;
        private long startOffset;
        private long stopOffset;
        private long calculatedStartOffset;
        private List<String> tagList;
        private boolean highlight;

        public int getLevelIndex() {
            return levelIndex;
        }

        public long getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public long getStartOffset() {
            return startOffset;
        }

        public long getStopOffset() {
            return stopOffset;
        }

        public long getCalculatedStartOffset() {
            return calculatedStartOffset;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }
    }
}
