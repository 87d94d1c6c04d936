/*
 * Registers the courseware's JS message handlers with a given FeActionsManager in a single call.
 * The fourteen handler classes are collected into a list in a fixed order, and each class is then
 * passed to register. The classes whose code is shown each name the message they handle through
 * their FeAction annotation.
 */
package com.tormetra.lele.enlighten.courseware.actions.mgr;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.enlighten.courseware.actions.H5CloudControlWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5CommitAnswerResultWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5GameEvaluateCancelWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5GameEvaluateEndWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5GameEvaluateStartWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5GetCatalogueInfoWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5GetStorageWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5InitParamsWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5LoadProgressWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5ReadyWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5SetNextPageIdWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5SetPageIdResultWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5StoreMccQuotaWebAction;
import com.tormetra.lele.enlighten.courseware.actions.H5WebGlContextLostWebAction;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {
    /**
     * A handler class is registered by this method only if it is added to this list, so a new
     * action class needs its own add line here.
     */
    public static void installWebAction(FeActionsManager mgr){
        List<Class<?>> actions = new ArrayList<>();

        // 课件按照功能点拆开.
        actions.add(H5InitParamsWebAction.class);
        actions.add(H5ReadyWebAction.class);
        actions.add(H5SetPageIdResultWebAction.class);
        actions.add(H5GetStorageWebAction.class);
        actions.add(H5CloudControlWebAction.class);
        actions.add(H5StoreMccQuotaWebAction.class);
        actions.add(H5GetCatalogueInfoWebAction.class);
        actions.add(H5LoadProgressWebAction.class);
        actions.add(H5CommitAnswerResultWebAction.class);
        actions.add(H5SetNextPageIdWebAction.class);
        actions.add(H5WebGlContextLostWebAction.class);
        actions.add(H5GameEvaluateStartWebAction.class);
        actions.add(H5GameEvaluateEndWebAction.class);
        actions.add(H5GameEvaluateCancelWebAction.class);

        // Classes are registered rather than instances, in the same order they were added to the
        // list.
        for (Class action : actions) {
            mgr.register(action);
        }
    }
}
