package com.garrora.xol.online.incentive.newclass.notestamp.bean;

import java.util.List;

/**
 * The logged-in student's note-stamp result at the end of a note task: the stamps' images, the
 * stamp level and the points won.
 */
public class NoteStampFinishViewData {

    private int stuId;
    private List<String> sealImgs;
    private int level;
    private int point;

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public List<String> getSealImgs() {
        return sealImgs;
    }

    public void setSealImgs(List<String> sealImgs) {
        this.sealImgs = sealImgs;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
