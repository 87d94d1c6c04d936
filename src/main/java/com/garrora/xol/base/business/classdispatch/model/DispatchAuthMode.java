/*
 * Plain holder grouping the old class JSON, the upgrade info and the classroom type, all public
 * and mutable.
 */
package com.garrora.xol.base.business.classdispatch.model;

import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import org.json.JSONObject;

public class DispatchAuthMode {
    public JSONObject mOldClassJson;
    public UpgradeInfo mUpgradeInfo;

    public ClassroomType mClassroomType;
}
