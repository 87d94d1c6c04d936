/*
 * Navigation contract, also IEnlightenCommon, covering auto navigation, visibility of all or part
 * of the nav, and titles. Progress is given as a question id and a question total.
 */
package com.synenix.services.api.enlighten;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

public interface IEnlightenNavService extends IService, IEnlightenCommon {
    void handleAutoNav();

    void handleAllNavVisible(boolean isVisible);

    void handleNavVisible(boolean isVisible);

    void handleNavTitle(String title);

    void handleUpdateProcess(int quesId, int quesSum);

    void handleNavLevelTitle(int position, String textTitle);
}
