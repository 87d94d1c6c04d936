/*
 * Adds a tutor filter, made of an id and a display name, to the face-to-face filter request; both
 * constructors delegate upward.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;

public class SecondFilterDoubleReqBean extends SecondFilterFaceReqBean {
    //助教
    private String tutorTeaId = "";
    /**
     * Defaults to the hk_unlimit string resource, which is read when the object is built, so
     * XesApplicationUtil.application must already be set. The tutor id starts empty.
     */
    private String tutorTeaName = XesApplicationUtil.application.getString(R.string.hk_unlimit);

    public SecondFilterDoubleReqBean(PYSecondFilterRequestParam mRequestParam) {
        super(mRequestParam);
    }

    public SecondFilterDoubleReqBean() {
        super();
    }

    public String getTutorTeaName() {
        return tutorTeaName;
    }

    public void setTutorTeaName(String tutorTeaName) {
        this.tutorTeaName = tutorTeaName;
    }

    public String getTutorTeaId() {
        return tutorTeaId;
    }

    public void setTutorTeaId(String tutorTeaId) {
        this.tutorTeaId = tutorTeaId;
    }
}
