/*
 * Request for recommended courses. City code and grade id are read when the object is built, so
 * only a new instance picks up later changes.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;

public class LiveRecommendListRequestBean {
    public String liveId;
    public String areaCode = XesCityUtils.getUserCity().getCityCode(); //城市id
    public String gradeId = PrefKey.getPYSelectcourceGradeid(); //年级id
}
