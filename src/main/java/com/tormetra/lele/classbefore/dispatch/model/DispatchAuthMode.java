/*
 * Holds one auth result: the upgrade decision, the classroom kind that picks the entry path, and a
 * raw JSON object.
 */
package com.tormetra.lele.classbefore.dispatch.model;

import com.tormetra.lele.lib_base.business.global.UpgradeInfo;

import org.json.JSONObject;

public class DispatchAuthMode {
  public UpgradeInfo mUpgradeInfo;
  public ClassroomType mClassroomType;
  public JSONObject mOldClassJson;
}
