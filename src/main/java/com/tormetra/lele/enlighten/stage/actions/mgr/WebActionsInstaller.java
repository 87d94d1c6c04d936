/*
 * Registers the stage's handlers for web messages with an FeActionsManager. Ten handler classes
 * are collected in a fixed order, business messages first and game evaluation ones after, and each
 * is passed to register in that order. No state is kept between calls, so a second call registers
 * the same ten classes again.
 */
package com.tormetra.lele.enlighten.stage.actions.mgr;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.enlighten.stage.actions.StageCommitAnswerResultWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageFrameReadyWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageGameEvaluateCancelWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageGameEvaluateEndWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageGameEvaluateStartWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageGetCatalogueInfoWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageInitParamsWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageSetNextPageIdWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageStartFinishWebAction;
import com.tormetra.lele.enlighten.stage.actions.StageWebGlContextLostWebAction;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {

    /**
     * A null manager throws NullPointerException at the first register call, because the list is
     * never empty.
     */
    public static void installWebAction(FeActionsManager manager){

        // A raw Class list lets handler classes of different types share one list.
        List<Class> webActions = new ArrayList<>();
        //业务JS消息
        webActions.add(StageInitParamsWebAction.class);
        webActions.add(StageGetCatalogueInfoWebAction.class);
        webActions.add(StageFrameReadyWebAction.class);
        webActions.add(StageCommitAnswerResultWebAction.class);
        webActions.add(StageSetNextPageIdWebAction.class);
        webActions.add(StageStartFinishWebAction.class);
        webActions.add(StageWebGlContextLostWebAction.class);
        //游戏评价
        webActions.add(StageGameEvaluateStartWebAction.class);
        webActions.add(StageGameEvaluateEndWebAction.class);
        webActions.add(StageGameEvaluateCancelWebAction.class);

        for (Class feAction : webActions) {
            manager.register(feAction);
        }
    }



}
