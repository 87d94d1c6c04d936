/*
 * Carries three lists of course items: markList of CourseImportantMarkData, and noMarkList and
 * gameDemoMarkList of interaction entries. The accessors are plain get/set pairs that store and
 * return the list objects directly.
 */
package com.tormetra.lele.playback.courseimportant.model;

import java.util.List;

public class CourseImportantData {

    /**
     * Null until setMarkList is called; the same holds for the two lists below.
     */
    private List<CourseImportantMarkData> markList;
    private List<CourseImportantListData.InteractData> noMarkList;
    private List<CourseImportantListData.InteractData> gameDemoMarkList;

    public List<CourseImportantMarkData> getMarkList() {
        return markList;
    }

    public void setMarkList(List<CourseImportantMarkData> markList) {
        this.markList = markList;
    }

    public List<CourseImportantListData.InteractData> getNoMarkList() {
        return noMarkList;
    }

    public void setNoMarkList(List<CourseImportantListData.InteractData> noMarkList) {
        this.noMarkList = noMarkList;
    }

    public List<CourseImportantListData.InteractData> getGameDemoMarkList() {
        return gameDemoMarkList;
    }

    public void setGameDemoMarkList(List<CourseImportantListData.InteractData> gameDemoMarkList) {
        this.gameDemoMarkList = gameDemoMarkList;
    }
}
