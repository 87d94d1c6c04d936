/*
 * Registers a fixed set of action classes with a FeActionsManager so their @FeAction names can
 * later be resolved by findWebAction. Registration goes through register, which skips any class
 * without the annotation and stores each class under one key in a HashMap, so if two listed
 * classes share a key, the one added later wins. The method keeps no state of its own and can be
 * run on any manager; running it again, for example after clear, puts the same entries back.
 */
package com.tormetra.lele.courseware.components.webview.actions.mgr;

import com.tormetra.lele.courseware.components.webview.actions.CheckSourcesWebAction;
import com.tormetra.lele.courseware.components.webview.actions.CommitAnswerResultWebAction;
import com.tormetra.lele.courseware.components.webview.actions.CommitGameInteractClickWebAction;
import com.tormetra.lele.courseware.components.webview.actions.CourseWareLoadProgressWebAction;
import com.tormetra.lele.courseware.components.webview.actions.CourseWareReadyWebAction;
import com.tormetra.lele.courseware.components.webview.actions.CoursewarePlayOverWebAction;
import com.tormetra.lele.courseware.components.webview.actions.GetCatalogueInfoWebAction;
import com.tormetra.lele.courseware.components.webview.actions.GetCloudControlWebAction;
import com.tormetra.lele.courseware.components.webview.actions.GetStorageWebAction;
import com.tormetra.lele.courseware.components.webview.actions.InitParamsWebAction;
import com.tormetra.lele.courseware.components.webview.actions.LiveGameEvaluateCancelWebAction;
import com.tormetra.lele.courseware.components.webview.actions.LiveGameEvaluateEndWebAction;
import com.tormetra.lele.courseware.components.webview.actions.LiveGameEvaluateStartWebAction;
import com.tormetra.lele.courseware.components.webview.actions.PageLoadEndWebAction;
import com.tormetra.lele.courseware.components.webview.actions.PageLoadStartWebAction;
import com.tormetra.lele.courseware.components.webview.actions.PutStorageWebAction;
import com.tormetra.lele.courseware.components.webview.actions.SendTeacherPomeloMessageWebAction;
import com.tormetra.lele.courseware.components.webview.actions.StoreMccQuotaWebAction;
import com.tormetra.lele.courseware.components.webview.actions.WebGlContextLostMonitorWebAction;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {
    public static void installWebAction(FeActionsManager manager) {
        // A raw List is used because each literal such as InitParamsWebAction.class has its own
        // Class type, which Java generics will not accept where register asks for
        // Class<WebAction>.
        List list = new ArrayList<>();
        list.add(InitParamsWebAction.class);
        list.add(CheckSourcesWebAction.class);
        list.add(GetStorageWebAction.class);
        list.add(CourseWareLoadProgressWebAction.class);
        list.add(GetCatalogueInfoWebAction.class);
        list.add(CourseWareReadyWebAction.class);
        list.add(GetCloudControlWebAction.class);
        list.add(CommitAnswerResultWebAction.class);
        list.add(SendTeacherPomeloMessageWebAction.class);
        list.add(PutStorageWebAction.class);
        list.add(CoursewarePlayOverWebAction.class);
        list.add(PageLoadStartWebAction.class);
        list.add(PageLoadEndWebAction.class);
        list.add(WebGlContextLostMonitorWebAction.class);
        list.add(CommitGameInteractClickWebAction.class);
        list.add(StoreMccQuotaWebAction.class);
        list.add(LiveGameEvaluateStartWebAction.class);
        list.add(LiveGameEvaluateEndWebAction.class);
        list.add(LiveGameEvaluateCancelWebAction.class);
        // The unchecked cast to List<Class> lets each raw Class be passed to register; nothing
        // here checks that a listed class extends WebAction.
        for (Class clazz : (List<Class>) list)
            manager.register(clazz);
    }
}
