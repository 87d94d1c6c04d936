/*
 * Plain holder for a flag that starts true and a JSONObject that stays null until assigned.
 */
package com.tormetra.lele.lib_base.business.global;

import org.json.JSONObject;

public class IntroductoryClassCacheInfo {

    //是否体验课
    public boolean isIntroductoryClass = true;

    public JSONObject mccRecoverData;

}
