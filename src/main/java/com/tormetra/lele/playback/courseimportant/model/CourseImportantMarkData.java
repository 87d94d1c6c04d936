/*
 * Groups one ChapterData with the InteractData rows inside it. Both are filled only through the
 * setters or by deserialisation, and either stays null until set, so check both before building
 * list rows from them.
 */
package com.tormetra.lele.playback.courseimportant.model;

import java.util.List;

/** One chapter of the key-points list and the interactions inside it. */
public class CourseImportantMarkData {
    private CourseImportantListData.ChapterData chapters;
    private List<CourseImportantListData.InteractData> interacts;

    public CourseImportantListData.ChapterData getChapters() {
        return chapters;
    }

    public void setChapters(CourseImportantListData.ChapterData chapters) {
        this.chapters = chapters;
    }

    public List<CourseImportantListData.InteractData> getInteracts() {
        return interacts;
    }

    public void setInteracts(List<CourseImportantListData.InteractData> interacts) {
        this.interacts = interacts;
    }
}
