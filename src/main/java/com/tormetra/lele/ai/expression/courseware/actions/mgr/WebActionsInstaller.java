/*
 * Builds a fixed list of web action classes for the courseware page and registers each one, in
 * list order, with the FeActionsManager it is given. AIExpressionWebView calls it once on a new
 * manager before it adds the JavaScript bridge, so every action is in place before the page can
 * send a command.
 */
package com.tormetra.lele.ai.expression.courseware.actions.mgr;

import com.tormetra.lele.ai.expression.courseware.actions.AICommandSendEventDataAction;
import com.tormetra.lele.ai.expression.courseware.actions.AICommandSendSyncDataAction;
import com.tormetra.lele.ai.expression.courseware.actions.AICommitAnswerResultWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIDiscontinueSpeechWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIExpressEndSpeechWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIExpressFrameReadyWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIExpressInitParamsWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIExpressStartSpeechWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIExpressaiLinkBrokenWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIGetCatalogueInfoWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AISetNextPageIdWebAction;
import com.tormetra.lele.ai.expression.courseware.actions.AIWebGlContextLostWebAction;
import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {

    /**
     * Must run before any message is dispatched, because a class left off this list is never found
     * by the manager, and AIExpressionWebView ignores a command that has no action.
     */
    public static void installWebAction(FeActionsManager feActionsManager){
        // Raw Class is used because the list holds many action types; adding an action means
        // adding one line here.
        List<Class> installList = new ArrayList<>();
        installList.add(AIExpressInitParamsWebAction.class);
        installList.add(AIGetCatalogueInfoWebAction.class);
        installList.add(AIExpressFrameReadyWebAction.class);
        installList.add(AICommitAnswerResultWebAction.class);
        installList.add(AIExpressStartSpeechWebAction.class);
        installList.add(AIExpressEndSpeechWebAction.class);
        installList.add(AIExpressaiLinkBrokenWebAction.class);
        installList.add(AIDiscontinueSpeechWebAction.class);
        installList.add(AISetNextPageIdWebAction.class);
        installList.add(AIWebGlContextLostWebAction.class);
        //增加向web低层发消息及接收消息的能力
        installList.add(AICommandSendSyncDataAction.class);
        installList.add(AICommandSendEventDataAction.class);

        for(Class webActionClass : installList){
            feActionsManager.register(webActionClass);
        }
    }
}
