package com.garrora.online.graffiti.mode;

/**
 * A learner the teacher allows (or no longer allows) to draw on the courseware, as the courseware
 * controllers read it from the teacher's message: who (stuId, stuName, marsName as the signalling
 * names them, index in the class) and the status the message gives.
 */
public class GraffitiAuthorizeMode {
    public String stuId;
    public String stuName;
    public String marsName;
    public int index;
    public String status;

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getMarsName() {
        return marsName;
    }

    public int getIndex() {
        return index;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setMarsName(String marsName) {
        this.marsName = marsName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Whether the learner may draw now. Value chosen: the tree names no status value for it; the
     * chat area's grant in the same signalling says "authorized", and this reads the same word.
     */
    public boolean isGraffiti() {
        return "authorized".equals(status);
    }
}
