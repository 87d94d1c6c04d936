/*
 * Extends InteractService with highlight-moment stage info from an ActionModel and stage
 * background visibility.
 */
package com.synenix.services.api.interact;

import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.synenix.services.api.abs.InteractService;

public interface IHighlightMomentService extends InteractService {
    void setHighlightMomentStageInfo(ActionModel actionModel);

    void setHighlightMomentStageBgVisible(boolean isVisible);
}
