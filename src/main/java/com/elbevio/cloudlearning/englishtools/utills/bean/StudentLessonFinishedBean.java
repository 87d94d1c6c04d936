package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lesson the learner finished: its parts.
 */
public class StudentLessonFinishedBean implements Serializable {
    private List<PartInfoBean> pInfo;

    public List<PartInfoBean> getPInfo() {
        return pInfo;
    }
}
