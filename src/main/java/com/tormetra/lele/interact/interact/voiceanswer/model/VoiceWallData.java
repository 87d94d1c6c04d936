/*
 * Pairs a flag with a list of DanmuItem entries; VoiceAnswerVM builds one for each rank update and
 * publishes it through LiveData, and both fields can be replaced through setters.
 */
package com.tormetra.lele.interact.interact.voiceanswer.model;

import com.tormetra.lele.interact.base.danmu.DanmuItem;

import java.util.List;

/**
 * 数据结果封装 包含是否允许举手   list<排行数据>
 */
public class VoiceWallData {


    /**
     * 是否允许举手
     */
    private boolean isStar;

    /**
     * Stored as given, not copied; VoiceAnswerVM always passes a non-null list, which may be
     * empty.
     */
    private List<DanmuItem> stuList;

    public VoiceWallData(boolean star, List<DanmuItem> stuList) {
        isStar = star;
        this.stuList = stuList;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public List<DanmuItem> getStuList() {
        return stuList;
    }

    public void setStuList(List<DanmuItem> stuList) {
        this.stuList = stuList;
    }
}
