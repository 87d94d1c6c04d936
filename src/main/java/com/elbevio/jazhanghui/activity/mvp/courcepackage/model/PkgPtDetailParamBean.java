/*
 * Request parameters for the group-buy detail query. Class-type codes are kept as ints, and the
 * first two are also kept as strings.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import com.garrora.xes.app.common.utils.XesCityUtils;

import java.io.Serializable;

public class PkgPtDetailParamBean implements Serializable {
    public static final int CLASSTYPE_ONLINE = 1;
    public static final int CLASSTYPE_SHUANGSHI = 2;
    public static final int CLASSTYPE_FACE = 4;
    public static final String CLASSTYPE_ONLINE_STR = "1";
    public static final String CLASSTYPE_SHUANGSHI_STR = "2";

    public String class_type;
    public String teacher_id;
    public String course_id;
    public String activity_id;
    /**
     * 所在区域
     */
    public String area_code;
    public String local_area_code;

    /**
     * Fills both city codes, local and user, at the moment the object is built, so they hold the
     * values current at that time.
     */
    public PkgPtDetailParamBean() {
        local_area_code = XesCityUtils.getLocalCity().getCityCode();
        area_code = XesCityUtils.getUserCity().getCityCode();
    }
}
