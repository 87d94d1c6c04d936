/*
 * Adds teacher and venue filters, each an id plus a display name, on top of the online filter
 * request.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;

public class SecondFilterFaceReqBean extends SecondFilterOnlineReqBean {
    /**
     * Ids start empty and names start as the hk_unlimit string resource. These initializers run
     * after the superclass constructor has already called initCommonParam; because that method
     * sets only inherited fields, the copy cannot overwrite these defaults.
     */
    private String teaId = "";
    private String venueId = "";
    /**
     * Reading the resource needs XesApplicationUtil.application to be set before any instance is
     * built.
     */
    private String teaName = XesApplicationUtil.application.getString(R.string.hk_unlimit);
    private String venueName = XesApplicationUtil.application.getString(R.string.hk_unlimit);

    public SecondFilterFaceReqBean(PYSecondFilterRequestParam mRequestParam) {
        super(mRequestParam);
    }

    public SecondFilterFaceReqBean() {
        super();
    }

    public String getTeaId() {
        return teaId;
    }

    public void setTeaId(String teaId) {
        this.teaId = teaId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
