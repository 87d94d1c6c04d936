/*
 * PK panel contract that takes PK open and end flags with a hint string, the team's student list
 * and the current student.
 */
package com.synenix.services.api.incentive;

import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.garrora.service_provider.IService;

import java.util.List;

public interface IncentivePKPanelService extends IService {
    void handlePkInteractStatus(boolean isPkOpen, boolean isPkEnd, String hintInfo);

    void handleTeamStudentList(List<UserInfo> students);

    void setCurrentStudentInfo(UserInfo student);
}
