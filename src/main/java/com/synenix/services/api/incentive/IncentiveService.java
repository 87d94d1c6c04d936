/*
 * Incentive contract, also ICommon, that takes the current student, team panel visibility and
 * interaction feedback as a JSON object.
 */
package com.synenix.services.api.incentive;

import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

import org.json.JSONObject;

public interface IncentiveService extends IService, ICommon {
    void handleCurrentStudentInfo(UserInfo student);

    void handleTeamPanelVisibility(boolean isVisible);

    void handleInteractFeedBackMsg(JSONObject jsonObject);
}
