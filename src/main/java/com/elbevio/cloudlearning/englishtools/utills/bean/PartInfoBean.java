package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * One part of a finished lesson: its name, status (3: done), how many questions it has and how many were right.
 */
public class PartInfoBean implements Serializable {
    private String pName;
    private int pStatus;
    private int pQCnt;
    private int rightQCnt;

    public String getPName() {
        return pName;
    }

    public int getPStatus() {
        return pStatus;
    }

    public int getPQCnt() {
        return pQCnt;
    }

    public int getRightQCnt() {
        return rightQCnt;
    }
}
